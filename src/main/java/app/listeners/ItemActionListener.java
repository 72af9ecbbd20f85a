/*
 * Callback reporting an action on a list row, with its view, position and item type.
 */
package app.listeners;

import android.view.View;

public interface ItemActionListener {
    void onItemAction(View view, int position, int itemType);
}
