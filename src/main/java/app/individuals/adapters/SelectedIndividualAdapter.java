/*
 * Lists the currently selected individuals, each with a name label and a remove icon. The adapter
 * only shows selectedIndividuals and passes remove clicks, with the clicked view and row position,
 * to the RemoveListener. It never changes the list itself, so removing the entry and notifying the
 * adapter are up to the listener.
 */
package app.individuals.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.R;

import java.util.ArrayList;

import app.individuals.model.Individual;
import app.listeners.callbacks.RemoveListener;

public class SelectedIndividualAdapter extends RecyclerView.Adapter {

    public ArrayList<Individual> selectedIndividuals;
    public RemoveListener listener;
    public Context context;

    public SelectedIndividualAdapter(Context context, ArrayList<Individual> selectedIndividuals, RemoveListener listener) {
        this.context = context;
        this.selectedIndividuals = selectedIndividuals;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return selectedIndividuals.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only SelectedIndividualViewHolder.
        SelectedIndividualViewHolder viewholder = (SelectedIndividualViewHolder) holder;
        // When the list is empty the label is left as it is; otherwise it shows flatMemberText,
        // not fullName.
        if(selectedIndividuals.size()>0) {
            String name = selectedIndividuals.get(position).flatMemberText;
            viewholder.nameText.setText(name);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.selected_individual_list, parent, false);
        return new SelectedIndividualViewHolder(view, listener);
    }

    public class SelectedIndividualViewHolder extends RecyclerView.ViewHolder{
        public TextView nameText;
        public ImageView removeButton;

        public SelectedIndividualViewHolder(@NonNull View itemView, final RemoveListener listener) {
            super(itemView);

            nameText = itemView.findViewById(R.id.mIndividualName);
            removeButton = itemView.findViewById(R.id.mRemoveDetail);

            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so it reflects any changes the adapter
                    // has already been notified of.
                    listener.onRemove(view, getAdapterPosition());
                }
            });
        }
    }
}
