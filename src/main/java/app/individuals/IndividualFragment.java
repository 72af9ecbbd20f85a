/*
 * Lets the user tick individuals in a dialog built in code and returns the ticked ids.
 * onCreateView loads the list from the arguments, seeds selectedIds from rows already marked
 * selected, and adds a list and a Done button. The adapter reports each tick through
 * onIndividualSelected, which keeps selectedIds current. Done sends one JSONArray to whichever
 * listeners are set and closes the dialog, while a cancel only calls updateListener. The listener
 * fields must be assigned before the user acts, since null ones are skipped.
 */
package app.individuals;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.individuals.adapters.IndividualSearchAdapter;
import app.individuals.model.Individual;
import app.listeners.UpdateListener;
import app.listeners.callbacks.JsonArrayListener;
import app.listeners.callbacks.SelectionListener;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Picks individuals from the "user_society" list (ticked rows start ticked). "Done" hands the
 * ticked ids to selectionListener / arrayListener as a JSONArray; cancelling tells updateListener.
 */
public class IndividualFragment extends DialogFragment implements SelectionListener {

    public ArrayList<Individual> individuals = new ArrayList<Individual>();
    /**
     * A LinkedHashSet keeps each id once, in the order it was first added, and Done writes them in
     * that order. Ticking an id again does not duplicate it.
     */
    public final LinkedHashSet<Integer> selectedIds = new LinkedHashSet<Integer>();
    public UpdateListener updateListener;
    public JsonArrayListener selectionListener;
    public JsonArrayListener arrayListener;
    public RecyclerView recyclerView;
    public IndividualSearchAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without this argument the empty list from the field stays in place, and the dialog shows
        // no rows.
        if (args != null && args.getParcelableArrayList("user_society") != null) {
            individuals = args.getParcelableArrayList("user_society");
        }
        // Rows that arrive with selected set count as ticked even if the user never touches them.
        // For example, preselected ids 4 and 9 give [4,9] when nothing is changed.
        for (Individual individual : individuals) {
            if (individual.selected) {
                selectedIds.add(individual.id);
            }
        }
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new IndividualSearchAdapter(inflater.getContext(), individuals, this);
        recyclerView.setAdapter(adapter);
        // A height of 0 with weight 1 lets the list take all the space left above the Done button.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Button done = new Button(inflater.getContext());
        done.setText("Done");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONArray ids = new JSONArray();
                for (Integer id : selectedIds) {
                    ids.put(id);
                }
                // Null listeners are skipped. When both are set, they receive the same array
                // object.
                if (selectionListener != null) {
                    selectionListener.onJsonArray(ids);
                }
                if (arrayListener != null) {
                    arrayListener.onJsonArray(ids);
                }
                // dismiss does not go through onCancel, so updateListener is not told when Done is
                // pressed.
                dismiss();
            }
        });
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /** Called by IndividualSearchAdapter when a row's box is ticked or cleared. */
    public void onIndividualSelected(int individualId, int position, boolean checked) {
        if (checked) {
            selectedIds.add(individualId);
        } else {
            // Removing an id that was never added does nothing.
            selectedIds.remove(individualId);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (updateListener != null) {
            updateListener.onUpdate();
        }
    }
}
