/*
 * Declares an empty interface with no methods or constants.
 */
package app.facility.adapters;

public interface Marker {
}
