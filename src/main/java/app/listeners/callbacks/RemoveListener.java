/*
 * Callback asking to remove the row at a position; SelectedIndividualAdapter sends it the clicked
 * view and that position.
 */
package app.listeners.callbacks;

import android.view.View;

public interface RemoveListener {

    void onRemove(View view, int position);
}
