// Stand-in for androidx.appcompat.app.AppCompatActivity: a FragmentActivity whose support action bar works on the Toolbar given to setSupportActionBar.
package androidx.appcompat.app;

import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    private ActionBar actionBar;
    private Toolbar toolbar;

    public void setSupportActionBar(Toolbar toolbar) {
        if (toolbar == null) {
            actionBar = null;
            return;
        }
        actionBar = new ActionBar(toolbar);
        this.toolbar = toolbar;
        toolbar.post(this::invalidateOptionsMenu);
        toolbar.setTitle(getTitle());
        toolbar.setNavigationOnClickListener(v -> {
            MenuItem home = new PopupMenu(this, toolbar).getMenu().add(0, android.R.id.home, 0, "");
            onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, home);
        });
    }

    /**
     * Null until a Toolbar is given to setSupportActionBar; AppCompat instead supplies a window
     * action bar when the theme asks for one.
     */
    public ActionBar getSupportActionBar() {
        return actionBar;
    }

    /** The options menu goes on the support action bar's Toolbar, built again on each invalidation. */
    @Override
    public void invalidateOptionsMenu() {
        if (toolbar == null) {
            super.invalidateOptionsMenu();
            return;
        }
        Menu menu = new PopupMenu(this, toolbar).getMenu();
        if (onCreateOptionsMenu(menu)) {
            onPrepareOptionsMenu(menu);
            toolbar.setMenu(menu, item -> onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item));
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (actionBar != null) actionBar.setWindowTitle(title);
    }
}
