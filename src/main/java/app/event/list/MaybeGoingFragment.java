/*
 * Shows the MaybeList entries passed in the mayBelist argument, or an empty-state text when that
 * list is empty. onCreate reads the list from the arguments, and onCreateView builds a vertical
 * RecyclerView with dividers and a fall-down layout animation, then attaches a MaybeAdapter over
 * that same list. The arguments must carry the mayBelist key, because the list's size is read in
 * both onCreate and onCreateView without a null check.
 */
package app.event.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.rsvp.list.MaybeAdapter;
import app.photo.DividerItemDecoration;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.EventModel.MaybeList;

import java.util.ArrayList;

public class MaybeGoingFragment extends Fragment {

    public RecyclerView recyclerView;
    public MaybeAdapter maybeAdapter;
    public TextView emptyText;


    /**
     * Filled only from the arguments in onCreate; the adapter receives this same list.
     */
    public ArrayList<MaybeList> maybeList;

    public LinearLayoutManager layoutManager;
    public DividerItemDecoration itemDecoration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            maybeList =  bundle.getParcelableArrayList("mayBelist");
            maybeList.size();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_may_be_going, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.mEventFeedbackRecycler);
        emptyText = (TextView) view.findViewById(R.id.mEventNoList);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Divider orientation is taken from the layout manager, so both stay vertical.
        itemDecoration = new DividerItemDecoration(getActivity(), layoutManager.getOrientation());
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutAnimation(controller);
        // Queues the fall-down animation for the next layout, when the rows first appear.
        recyclerView.scheduleLayoutAnimation();

        // With no entries, the RecyclerView is hidden and never gets an adapter, and the empty
        // text is shown instead.
        if (maybeList.size() != 0) {
            emptyText.setVisibility(View.GONE);
            maybeAdapter = new MaybeAdapter(getActivity(), maybeList);
            recyclerView.setAdapter(maybeAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
