/*
 * Supplies the RSVP pages of an event from lists handed over at construction. getItem builds a new
 * fragment for the requested page and puts the matching list into its arguments. getCount reports
 * tabCount, and getPageTitle reads the titles array. The three lists are kept as passed and given
 * to a page each time its fragment is built.
 */
package app.event.rsvp;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorvarel.SunteckReality.model.EventModel.GoingList;
import com.lorvarel.SunteckReality.model.EventModel.MaybeList;
import com.lorvarel.SunteckReality.model.EventModel.NotGoingList;

import app.event.list.GoingFragment;
import app.event.list.MaybeGoingFragment;
import app.event.list.NotGoingFragment;

import java.util.ArrayList;

/**
 * Pager for an event's RSVP lists: page 0 going, 1 not going, 2 maybe. Each page gets its list
 * under the argument key its fragment reads.
 */
public class RsvpPagerAdapter extends FragmentPagerAdapter {

    public int tabCount;
    public String[] titles;
    public ArrayList<GoingList> goingList;
    public ArrayList<NotGoingList> notGoingList;
    public ArrayList<MaybeList> maybeList;

    public RsvpPagerAdapter(FragmentManager fm, int tabCount, String[] titles, ArrayList<GoingList> goingList,
                            ArrayList<NotGoingList> notGoingList, ArrayList<MaybeList> maybeList) {
        super(fm);
        this.tabCount = tabCount;
        this.titles = titles;
        this.goingList = goingList;
        this.notGoingList = notGoingList;
        this.maybeList = maybeList;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        Fragment page;
        // Any position other than 1 or 2, including 0 and anything higher, gives the going page.
        if (position == 1) {
            page = new NotGoingFragment();
            // The keys differ in spelling and case (notgoinglist, mayBelist, goingList) and must
            // match exactly what each fragment reads.
            args.putParcelableArrayList("notgoinglist", notGoingList);
        } else if (position == 2) {
            page = new MaybeGoingFragment();
            args.putParcelableArrayList("mayBelist", maybeList);
        } else {
            page = new GoingFragment();
            args.putParcelableArrayList("goingList", goingList);
        }
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        // tabCount is returned as given. With 3, each page appears once; with more, the extra
        // pages repeat the going list.
        return tabCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing titles array, or a position past its end, gives no title instead of throwing.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
