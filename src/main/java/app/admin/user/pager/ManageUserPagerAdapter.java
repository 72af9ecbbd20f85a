/*
 * Supplies the pages of the user-management pager: pending users at 0, approved at 1 and rejected
 * at 2. Any other index gets a new PendingUserFragment. The page count comes from the constructor;
 * headings are not kept, and getPageTitle returns null.
 */
package app.admin.user.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import admin.manageuser.ui.ApprovedUserFragment;
import admin.manageuser.ui.PendingUserFragment;
import admin.manageuser.ui.RejectedUserFragment;

public class ManageUserPagerAdapter extends FragmentPagerAdapter {
    public int pageCount;

    public ManageUserPagerAdapter(FragmentManager fm, int pageCount, String[] headings) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return new PendingUserFragment();

            case 1:
                return new ApprovedUserFragment();

            case 2:
                return new RejectedUserFragment();

            default:
                return new PendingUserFragment();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_UNCHANGED tells the pager to keep the existing page fragments when the data set
        // is reported as changed.
        return POSITION_UNCHANGED;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter uses this id to find a page's fragment, so getItem runs only for a
        // page that has no fragment yet.
        return position;
    }

}
