/*
 * Supplies the two invoice pages to a ViewPager: position 0 is the invoice list and position 1 is
 * the invoice receipt. Page titles come from the array passed in. The page count also comes from
 * the constructor, so titles must have at least that many entries or getPageTitle throws.
 */
package app.ui.invoice.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.invoice.ui.InvoiceListFragment;
import app.invoice.ui.InvoiceReceiptFragment;

public class InvoicePagerAdapter extends FragmentPagerAdapter {
    public int tabCount;
    public String[] titles;

    public InvoicePagerAdapter(FragmentManager fm, int tabCount, String[] titles, Context context) {
        super(fm);
        this.tabCount = tabCount;
        this.titles=titles;
    }

    @Override
    public int getCount() {
        return tabCount;
    }
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
    @Override
    public Fragment getItem(int position) {
        // based on the current position you can return the required Fragment
        switch (position) {
            case 0:
                return new InvoiceListFragment();
            case 1:
                return new InvoiceReceiptFragment();

            // Any position above 1 also returns the list fragment.
            default:
                return new InvoiceListFragment();
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_UNCHANGED together with position-based item ids makes the pager keep the page
        // fragments it has already created when the adapter is notified.
        return POSITION_UNCHANGED;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
