/*
 * Supplies a pager with two page fragments: the click-to-call directory at position 0 and the home
 * slider at position 1. The page count comes from the titles array.
 */
package app.convenience.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.convenience.fragments.ClickToCallFragment;
import app.convenience.fragments.HomeSliderFragment;

public class ConvineancePagerAdapter extends FragmentPagerAdapter {

    public FragmentManager fragmentManager;
    public String[] titles;

    /**
     * The context is not stored; fm goes to the superclass and is also kept in fragmentManager.
     */
    public ConvineancePagerAdapter(FragmentManager fm, String[] titles, Context context) {
        super(fm);
        fragmentManager = fm;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        switch (position) {
            case 0:
                return new ClickToCallFragment();
            case 1:
                return new HomeSliderFragment();
            // getCount follows titles.length, so a third title would reach this null branch.
            default:
                return null;

        }
    }
}
