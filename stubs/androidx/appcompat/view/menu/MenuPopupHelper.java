// Stand-in for androidx.appcompat.view.menu.MenuPopupHelper (unnamed in the code; PopupMenu field mPopup), here on a framework PopupMenu.
package androidx.appcompat.view.menu;

import android.widget.PopupMenu;

public class MenuPopupHelper {
    private final PopupMenu popup;

    public MenuPopupHelper(PopupMenu popup) {
        this.popup = popup;
    }

    public boolean tryShow() {
        popup.show();
        return true;
    }
}
