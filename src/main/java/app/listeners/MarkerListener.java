/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package app.listeners;

public interface MarkerListener {
}
