/*
 * Callback that receives a chosen value together with its key, value first.
 */
package app.listeners;

public interface ValuesListener {

    void onValuesChosen(String value, String key);
}
