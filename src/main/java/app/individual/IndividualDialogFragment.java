/*
 * Shows a bottom-anchored dialog listing the individuals passed in the fragment arguments under
 * "IndividualList" and lets the user remove them one by one. onAttach keeps the activity, onCreate
 * reads the list, and onCreateDialog builds the RecyclerView over that same list, so removals
 * through onRemove change it directly. When the dialog is dismissed, the ids of the individuals
 * still listed are put into a JSON array and passed to selectionCallback, which must be set before
 * then.
 */
package app.individual;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.R;

import app.individuals.adapters.SelectedIndividualAdapter;
import app.individuals.model.Individual;
import app.listeners.callbacks.JsonArrayListener;
import app.listeners.callbacks.RemoveListener;

import java.util.ArrayList;

import org.json.JSONArray;

public class IndividualDialogFragment extends DialogFragment implements RemoveListener {
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public Activity activity;
    public ArrayList<Individual> individuals;
    public JSONArray selectedIds;
    public SelectedIndividualAdapter adapter;
    public Dialog dialog;
    public View contentView;
    public JsonArrayListener selectionCallback;

    public Window window;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated against a throwaway LinearLayout without attaching, so layout parameters are
        // generated for the root view while the view itself is added only by setContentView below.
        contentView = getActivity().getLayoutInflater().inflate(R.layout.fragment_slected_individual_dialog, new LinearLayout(getActivity()), false);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AlerrtDialogTheme);

        recyclerView = (RecyclerView) contentView.findViewById(R.id.mAttachmentRecycler);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Created fresh with each dialog; onDismiss fills it from the individuals that remain.
        selectedIds = new JSONArray();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // With an empty list no adapter is set, so the RecyclerView shows nothing.
        if (individuals.size() > 0) {
            adapter = new SelectedIndividualAdapter(activity, individuals, this);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Full width, content height, pinned to the bottom with the activity dimmed behind it.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.BOTTOM;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        dialog.getWindow().setAttributes(wmlp);
        dialog.setContentView(contentView);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle inBundle = getArguments();
        if (inBundle != null) {
            // The arguments must hold this list: onCreateDialog and onDismiss read individuals
            // without checking it for null.
            individuals = inBundle.getParcelableArrayList("IndividualList");
            individuals.size();
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only individuals not removed through onRemove remain here, so the array holds the kept
        // ids in list order.
        for (int i = 0; i < individuals.size(); i++) {
            selectedIds.put(individuals.get(i).id);
        }
        selectedIds.toString();
        selectionCallback.onJsonArray(selectedIds);
        dialog.dismiss();

    }

    @Override
    public void onRemove(View v, int pos) {
        switch (v.getId()) {
            // Only the remove button acts; after the first removal, touching outside no longer
            // closes the dialog.
            case R.id.mRemoveDetail:
                dialog.setCanceledOnTouchOutside(false);
                individuals.remove(pos);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // If mDialog is null there is no window to style, so nothing below is applied.
        if (mDialog == null)
            return;

        window = mDialog.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Dims the screen behind the dialog to 75 percent and applies the DialogAnimation style to
        // its window.
        windowParams.dimAmount = 0.75f;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(windowParams);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
    }


}
