// Stand-in for androidx.appcompat.app.ActionBarDrawerToggle: the toolbar's navigation button opens/closes the drawer, or, with the indicator off (setDrawerIndicatorEnabled(false)), runs the toolbar navigation click listener.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle {
    private final DrawerLayout drawer;
    private final Toolbar toolbar;
    private boolean indicatorEnabled = true;
    private View.OnClickListener navigationListener;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        this.drawer = drawerLayout;
        this.toolbar = toolbar;
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> {
                if (indicatorEnabled) {
                    if (drawer.isDrawerOpen(Gravity.START)) drawer.closeDrawer(Gravity.START);
                    else drawer.openDrawer(Gravity.START);
                } else if (navigationListener != null) {
                    navigationListener.onClick(v);
                }
            });
        }
    }

    /**
     * Only records the flag. The library's toggle also swaps the toolbar icon between the drawer
     * indicator and the up indicator.
     */
    public void setDrawerIndicatorEnabled(boolean enabled) {
        indicatorEnabled = enabled;
    }

    public void setHomeAsUpIndicator(int resId) {
        if (toolbar != null) toolbar.setNavigationIcon(resId);
    }

    public void setToolbarNavigationClickListener(View.OnClickListener listener) {
        navigationListener = listener;
    }

    public void syncState() {
        if (toolbar != null) toolbar.setNavigationShownCompat(true);
    }
}
