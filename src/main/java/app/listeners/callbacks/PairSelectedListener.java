/*
 * Callback that receives a selected value and its key, value first.
 */
package app.listeners.callbacks;

public interface PairSelectedListener {

    void onPairSelected(String value, String key);
}
