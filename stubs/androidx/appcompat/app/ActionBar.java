// Stand-in for androidx.appcompat.app.ActionBar (never named in the code; returned by getSupportActionBar()): works on the activity's Toolbar.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

public class ActionBar {
    private final Toolbar toolbar;
    private boolean homeAsUp;
    private int upIndicator;
    private boolean titleSet;

    public ActionBar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        homeAsUp = enabled;
        if (enabled && upIndicator != 0) toolbar.setNavigationIcon(upIndicator);
        toolbar.setNavigationShownCompat(enabled);
    }

    public void setDisplayShowTitleEnabled(boolean enabled) {
        toolbar.setTitleShownCompat(enabled);
    }

    public void setDisplayShowHomeEnabled(boolean enabled) {
    }

    public void setHomeAsUpIndicator(int resId) {
        upIndicator = resId;
        if (homeAsUp) {
            toolbar.setNavigationIcon(resId);
            toolbar.setNavigationShownCompat(true);
        }
    }

    public void setTitle(CharSequence title) {
        titleSet = true;
        toolbar.setTitle(title);
    }

    /** The activity's title, shown unless a title was set on the action bar. */
    public void setWindowTitle(CharSequence title) {
        if (!titleSet) toolbar.setTitle(title);
    }

    public CharSequence getTitle() {
        return toolbar.getTitle();
    }
}
