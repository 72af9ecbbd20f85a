// Stand-in for androidx.appcompat.widget.Toolbar: a horizontal LinearLayout with a navigation button and a title before the views the layout puts in it.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no subtitle, logo or ActionMenuView as the library's Toolbar does. Children sit in one row
 * in add order: navigation button, title, layout views, then menu items.
 */
public class Toolbar extends LinearLayout {
    private final ImageButton navButton;
    private final TextView titleView;
    private boolean titleShown = true;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        navButton = new ImageButton(context);
        navButton.setBackground(null);
        navButton.setVisibility(GONE);
        navButton.setContentDescription("Navigate up");
        addView(navButton, new LayoutParams((int) (48 * density), (int) (48 * density)));
        titleView = new TextView(context);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(20);
        titleView.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        titleView.setVisibility(GONE);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
        updateTitleVisibility();
    }

    public void setTitle(int resId) {
        setTitle(getContext().getText(resId));
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleShownCompat(boolean shown) {
        titleShown = shown;
        updateTitleVisibility();
    }

    private void updateTitleVisibility() {
        titleView.setVisibility(titleShown && !TextUtils.isEmpty(titleView.getText()) ? VISIBLE : GONE);
    }

    public void setNavigationIcon(Drawable icon) {
        navButton.setImageDrawable(icon);
        navButton.setVisibility(icon != null ? VISIBLE : GONE);
    }

    public void setNavigationIcon(int resId) {
        setNavigationIcon(resId != 0 ? getContext().getDrawable(resId) : null);
    }

    public Drawable getNavigationIcon() {
        return navButton.getDrawable();
    }

    public void setNavigationShownCompat(boolean shown) {
        navButton.setVisibility(shown ? VISIBLE : GONE);
    }

    public void setNavigationOnClickListener(View.OnClickListener listener) {
        navButton.setOnClickListener(listener);
    }

    /** Shows the visible items of the activity's options menu at the end of the bar; a tap selects the item. */
    public void setMenu(Menu menu, MenuItem.OnMenuItemClickListener listener) {
        // Not part of the library's Toolbar. Menu items become plain title text views, with no
        // icons, overflow or showAsAction handling.
        for (View old : menuViews) {
            removeView(old);
        }
        menuViews.clear();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView view = new TextView(getContext());
            view.setText(item.getTitle());
            view.setPadding(titleView.getPaddingLeft(), 0, titleView.getPaddingLeft(), 0);
            view.setOnClickListener(v -> listener.onMenuItemClick(item));
            menuViews.add(view);
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private final List<View> menuViews = new ArrayList<>();
}
