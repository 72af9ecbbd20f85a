/*
 * Shows the NotGoingList entries passed in the notgoinglist argument, or an empty-state text when
 * that list is empty. onCreate reads the list from the arguments, and onCreateView builds a
 * vertical RecyclerView with dividers and a fall-down layout animation, then attaches a
 * NotGoingAdapter over that same list. Callers must pass the notgoinglist argument, because
 * onCreateView reads the list's size with no null check.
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

import app.event.rsvp.list.NotGoingAdapter;
import app.photo.DividerItemDecoration;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.EventModel.NotGoingList;

import java.util.ArrayList;

public class NotGoingFragment extends Fragment {

    public RecyclerView recyclerView;
    public NotGoingAdapter notGoingAdapter;
    public TextView emptyText;


    /**
     * Comes only from the arguments in onCreate and is passed to the adapter as is.
     */
    public ArrayList<NotGoingList> notGoingList;

    public LinearLayoutManager layoutManager;
    public DividerItemDecoration itemDecoration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            notGoingList = bundle.getParcelableArrayList("notgoinglist");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_not_going, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.mEventFeedbackRecycler);
        emptyText = (TextView) view.findViewById(R.id.mEventNoList);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Dividers use the layout manager's vertical orientation.
        itemDecoration = new DividerItemDecoration(getActivity(), layoutManager.getOrientation());
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutAnimation(controller);
        // Runs the layout animation on the next layout pass, when the first rows are drawn.
        recyclerView.scheduleLayoutAnimation();

        // An empty list hides the RecyclerView without setting an adapter, leaving only the empty
        // text on screen.
        if (notGoingList.size() != 0) {
            emptyText.setVisibility(View.GONE);
            notGoingAdapter = new NotGoingAdapter(getActivity(), notGoingList);
            recyclerView.setAdapter(notGoingAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
