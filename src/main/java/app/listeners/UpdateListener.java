/*
 * Callback with a single method that takes no arguments, signalling that something was updated.
 */
package app.listeners;

public interface UpdateListener{

    void onUpdate();
}
