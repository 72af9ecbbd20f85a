/*
 * Shows a full-screen dialog that lists either the feedback left on an event or the users who
 * liked it. onCreate reads the "TAG" argument and the matching parcelable list, and onCreateDialog
 * then builds a vertical RecyclerView with dividers and a fall-down layout animation and picks
 * FeedbackAdapter or LikedUsersAdapter from that tag. Arguments must be set before the fragment is
 * created, because onCreateDialog reads listTag and the chosen list. Touches outside the dialog do
 * not dismiss it, and the close button dismisses it.
 */
package event.feedback;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import app.event.rsvp.list.FeedbackAdapter;
import app.event.rsvp.list.LikedUsersAdapter;
import app.network.NetworkManager;
import app.photo.DividerItemDecoration;
import app.util.TextHelper;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.EventModel.Feedback;
import com.lorvarel.SunteckReality.model.EventModel.LikedUser;

import java.util.ArrayList;

public class EventFeedbackListDialog extends DialogFragment implements View.OnClickListener {

    public RecyclerView recyclerView;
    public ImageView closeButton;
    public TextView titleText;

    public LinearLayoutManager layoutManager;
    public DividerItemDecoration dividerDecoration;

    public Dialog dialog;

    /**
     * Filled only when TAG is "FeedBackList"; for "LikedList" it stays null and likedList is used.
     */
    public ArrayList<Feedback> feedbackList;
    public ArrayList<LikedUser> likedList;
    public FeedbackAdapter feedbackAdapter;
    public LikedUsersAdapter likedAdapter;

    /**
     * Either "FeedBackList" or "LikedList", set only in onCreate; any other tag leaves it null.
     */
    public String listTag;

    /**
     * Android recreates fragments through a public no-argument constructor, so the data comes from
     * arguments, not constructor parameters.
     */
    public EventFeedbackListDialog() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_feed_back_show_dilog, new ConstraintLayout(getActivity()), false);

        setStyle(0, R.style.AlerrtDialogTheme);

        SharedPreferences prefs = getActivity().getSharedPreferences("LORVAREL_PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        NetworkManager.getInstance(getActivity());

        closeButton = view.findViewById(R.id.mEventFeedBackClose);
        recyclerView = view.findViewById(R.id.mEventFeedbackRecycler);
        titleText = view.findViewById(R.id.mDialogTitle);


        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The divider takes its orientation from the layout manager, so lines are drawn between
        // vertically stacked rows.
        dividerDecoration = new DividerItemDecoration(getActivity(), layoutManager.getOrientation());
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(dividerDecoration);
        recyclerView.setLayoutAnimation(animation);
        // Schedules the fall-down animation to run on the list's next layout pass, when the
        // adapter's rows first appear.
        recyclerView.scheduleLayoutAnimation();

        closeButton.setOnClickListener(this);

        // Every tag other than "FeedBackList" falls into the liked-users branch.
        if (listTag.equals("FeedBackList")) {
            // An empty list leaves the RecyclerView without an adapter, so the dialog opens blank.
            if (feedbackList.size() != 0) {
                feedbackAdapter = new FeedbackAdapter(getActivity(), feedbackList, true);
                recyclerView.setAdapter(feedbackAdapter);
                feedbackAdapter.notifyDataSetChanged();
            }

        } else {
            if (likedList.size() != 0) {
                // The title changes only when there are liked users; otherwise the layout's own
                // title text stays.
                titleText.setText("People Who Liked");
                likedAdapter = new LikedUsersAdapter(getActivity(), likedList);
                recyclerView.setAdapter(likedAdapter);
                likedAdapter.notifyDataSetChanged();
            }
        }

        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        TextHelper.copyDialogAttributes(dialog, lp);
        // MATCH_PARENT makes this dialog fill the screen, unlike the wrap-content feedback dialog.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setAttributes(lp);
        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        if (bundle != null) {
            // The list keys differ in case from the tag values ("FeedbackList", "Likedlist"), so
            // callers must use these exact keys.
            if (getArguments().getString("TAG").equals("FeedBackList")) {
                listTag = getArguments().getString("TAG");
                feedbackList = getArguments().getParcelableArrayList("FeedbackList");
            } else if (getArguments().getString("TAG").equals("LikedList")) {
                listTag = getArguments().getString("TAG");
                likedList = getArguments().getParcelableArrayList("Likedlist");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mEventFeedBackClose:
                getDialog().dismiss();
                break;
        }
    }
}
