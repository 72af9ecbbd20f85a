/*
 * Declares no methods; IndividualSearchAdapter casts its SelectionListener to IndividualFragment
 * to report selections.
 */
package app.listeners.callbacks;

public interface SelectionListener {
}
