/*
 * Shows a checkable list of individuals and keeps each Individual's selected flag in step with its
 * checkbox. Binding copies the flag onto the box and the flat-member text onto the label. Toggling
 * the box writes the flag back into the shared list and reports the id, position and new state to
 * the listener, which must be an IndividualFragment.
 */
package app.individuals.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.R;

import java.util.ArrayList;

import app.individuals.IndividualFragment;
import app.individuals.model.Individual;
import app.listeners.callbacks.SelectionListener;

public class IndividualSearchAdapter extends RecyclerView.Adapter {

    public ArrayList<Individual> individuals;
    public SelectionListener listener;
    public Context context;

    public IndividualSearchAdapter(Context context, ArrayList<Individual> individuals, SelectionListener listener) {
        this.context = context;
        this.individuals = individuals;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return individuals.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only IndividualSearchViewHolder.
        IndividualSearchViewHolder viewholder = (IndividualSearchViewHolder) holder;
        String name = individuals.get(position).flatMemberText;
        if (individuals.get(position).selected) {
            // The holder's constructor already set the checkbox listener, so these setChecked
            // calls fire it whenever the box's state changes. The row is then reported to the
            // fragment just as if the user had toggled it.
            viewholder.checkBox.setChecked(true);
        } else {
            viewholder.checkBox.setChecked(false);
        }
        viewholder.societyText.setText(name);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.individual_search_list, parent, false);
        return new IndividualSearchViewHolder(view, listener);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports NO_ID, so rows carry no stable identity.
        return RecyclerView.NO_ID;
    }

    // Each position gets its own view type, so holders are never reused for another row.
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class IndividualSearchViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public TextView societyText;

        public IndividualSearchViewHolder(@NonNull View itemView, final SelectionListener listener) {
            super(itemView);

            checkBox = itemView.findViewById(R.id.selectIndividual);
            societyText = itemView.findViewById(R.id.mIndividualSociety);

            // Registered once per holder; getAdapterPosition inside the callback gives the row the
            // holder is currently bound to.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // The cast to IndividualFragment below throws ClassCastException for any
                        // other SelectionListener, because SelectionListener itself declares no
                        // method to call.
                        int individualId = individuals.get(getAdapterPosition()).id;
                        // Both branches leave selected equal to isChecked; the inner test only
                        // skips a write that would change nothing.
                        if (!individuals.get(getAdapterPosition()).selected) {
                            individuals.get(getAdapterPosition()).selected = isChecked;
                        }
                        ((IndividualFragment) listener).onIndividualSelected(individualId, getAdapterPosition(), isChecked);
                    } else {
                        int individualId = individuals.get(getAdapterPosition()).id;
                        if (individuals.get(getAdapterPosition()).selected) {
                            individuals.get(getAdapterPosition()).selected = isChecked;
                        }
                        ((IndividualFragment) listener).onIndividualSelected(individualId, getAdapterPosition(), isChecked);
                    }
                }
            });
        }
    }
}
