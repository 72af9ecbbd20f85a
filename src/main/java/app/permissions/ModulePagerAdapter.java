package app.permissions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import c.n.d.r;
import c.n.d.z;

/**
 * Pager adapter with a fixed page count that shows the same title for every page.
 */

public class ModulePagerAdapter extends z {
    /**
     * The count is fixed at construction, and getCount returns it unchanged.
     */
    public int pageCount = 0;
    public int titleIndex = 0;
    public String[] titles;
    public int selectedPosition   = 0;
    public Bundle savedState;

    @SuppressLint("WrongConstant")
    public ModulePagerAdapter(r fm, int pageCount, int titleIndex, int selectedPosition, String[] titles, Context context) {
        super(fm, 1);
        this.pageCount = pageCount;
        this.titleIndex = titleIndex;
        this.selectedPosition = selectedPosition;
        this.titles = titles;

        SharedPreferences prefs = context.getSharedPreferences("LORVAREL_PREFS", 0);
        SharedPreferences.Editor editor = prefs.edit();
    }

    @Override
    public int getItemPosition(Object object) {
        return -1;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position is ignored, so every page shows titles[titleIndex]. titles must therefore hold
        // more than titleIndex entries.
        return titles[titleIndex];
    }
}
