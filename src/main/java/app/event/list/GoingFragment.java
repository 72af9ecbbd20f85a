/*
 * Shows the GoingList entries passed in the goingList argument, or an empty-state text when that
 * list has no entries. onCreate reads the list from the arguments, and onCreateView builds a
 * vertical RecyclerView with dividers and a fall-down layout animation, then attaches a
 * GoingAdapter over that same list. Callers must supply the goingList argument, since onCreateView
 * reads its size without a null check.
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

import app.event.rsvp.list.GoingAdapter;
import app.photo.DividerItemDecoration;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.EventModel.GoingList;

import java.util.ArrayList;

public class GoingFragment extends Fragment {

    public RecyclerView recyclerView;
    public GoingAdapter goingAdapter;
    public TextView emptyText;


    /**
     * Set only from the arguments in onCreate and handed to the adapter unchanged.
     */
    public ArrayList<GoingList> goingList;

    public LinearLayoutManager layoutManager;
    public DividerItemDecoration itemDecoration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            goingList = bundle.getParcelableArrayList("goingList");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_going, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.mEventFeedbackRecycler);
        emptyText = (TextView) view.findViewById(R.id.mEventNoList);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Dividers follow the same vertical orientation as the layout manager.
        itemDecoration = new DividerItemDecoration(getActivity(), layoutManager.getOrientation());
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutAnimation(controller);
        // The animation runs on the next layout pass, when the adapter's rows are first laid out.
        recyclerView.scheduleLayoutAnimation();

        // An empty list hides the RecyclerView and leaves it without an adapter, so only the empty
        // text is visible.
        if (goingList.size() != 0) {
            emptyText.setVisibility(View.GONE);
            goingAdapter = new GoingAdapter(getActivity(), goingList);
            recyclerView.setAdapter(goingAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
