package lib.common.filepicker.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import lib.common.filepicker.core.adapter.FolderCallbacks;

/**
 * The folder list that drops down under the picker's toolbar.
 */
public class ListPopup {

    public final PopupWindow popupWindow;
    public final FolderCallbacks folderCallbacks;

    public ListPopup(Context context) {
        folderCallbacks = new FolderCallbacks(context);
        ListView listView = new ListView(context);
        listView.setAdapter(folderCallbacks);
        listView.setBackgroundColor(Color.WHITE);
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /** Shows the list under anchor, or hides it when it is showing. */
    public void toggle(View anchor) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(anchor);
        }
    }
}
