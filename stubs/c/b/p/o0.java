// Stand-in for androidx.appcompat.widget.PopupMenu (obfuscated name c.b.p.o0) on the framework PopupMenu: a = context, b = menu, c_4 = popup helper, d = item click listener.
package c.b.p;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import androidx.appcompat.view.menu.MenuPopupHelper;

public class o0 {
    public final Context a;
    public final Menu b;
    public final MenuPopupHelper c_4;
    public b_2 d;

    public o0(Context context, View anchor) {
        a = context;
        PopupMenu popup = new PopupMenu(context, anchor);
        b = popup.getMenu();
        c_4 = new MenuPopupHelper(popup);
        popup.setOnMenuItemClickListener(item -> d != null && d.onMenuItemClick(item));
    }

    /** PopupMenu.OnMenuItemClickListener */
    public interface b_2 {
        boolean onMenuItemClick(MenuItem item);
    }
}
