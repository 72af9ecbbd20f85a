/*
 * Marker interface with no methods, so implementers take on no obligations.
 */
package app.listeners;

public interface TagListener {
}
