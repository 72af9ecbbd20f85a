// Stand-in for androidx.appcompat.app.AppCompatActivity (obfuscated name c.b.k.l_2): a FragmentActivity whose support action bar works on the Toolbar given to S/setSupportActionBar; P() = getSupportActionBar().
package c.b.k;

import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.PopupMenu;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

public class l_2 extends c.n.d.e_2 {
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

    /** setSupportActionBar(Toolbar) */
    public void S(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return actionBar;
    }

    /** getSupportActionBar() */
    public ActionBar P() {
        return getSupportActionBar();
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
