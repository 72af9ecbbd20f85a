/*
 * Binds a list of Flat objects to RecyclerView rows built from staff_working_child, showing each
 * flat as a block/flat label. Each FlatViewHolder keeps the RemoveListener handed to the adapter.
 * A click on the holder is reported to that listener with the holder's current adapter position.
 */
package app.society.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentManager;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.AdminSocietyStaffAssign.Flat;

import app.listeners.callbacks.RemoveListener;

import java.util.ArrayList;

public class FlatAdapter extends RecyclerView.Adapter {
    public final ArrayList<Flat> flats;
    public Context context;
    public RemoveListener listener;


    public FlatAdapter(Context context, RemoveListener listener, ArrayList<Flat> flats, FragmentManager mFragmentManager) {
        this.context = context;
        this.listener = listener;
        this.flats = flats;

        LayoutInflater inflater = LayoutInflater.from(context);

    }


    @Override
    public int getItemCount() {
        return flats.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.staff_working_child, viewGroup, false);
        FlatViewHolder holder = new FlatViewHolder(v, listener);

        return holder;


    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        FlatViewHolder flatViewHolder = (FlatViewHolder) holder;
        // Binding does nothing when the list is empty.
        if (flats.size() != 0) {

            // A missing flat number shows "Not Available" whatever the block is. Otherwise a
            // non-empty block is put in front, so block "B" and flat "12" give "B/ 12". A null or
            // empty block gives just "12".
            if (flats.get(position).getFlatNo() != null) {

                String flat = flats.get(position).getFlatNo();
                String block = flats.get(position).getBlockNo();


                if (flats.get(position).getBlockNo() != null && !flats.get(position).getBlockNo().equals("")) {
                    flatViewHolder.flatText.setText(block + "/ " + flat);
                } else {

                    flatViewHolder.flatText.setText(flat);

                }
            } else {
                flatViewHolder.flatText.setText("Not Available");
            }

        }
    }

    public class FlatViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        public RemoveListener listener;
        public TextView flatText;


        public FlatViewHolder(View itemView, RemoveListener listener) {
            super(itemView);
            this.listener = listener;
            flatText = (TextView) itemView.findViewById(R.id.flat);


        }


        @Override
        public void onClick(View v) {
            // getAdapterPosition reflects changes made since binding, so the listener gets the
            // row's present index.
            listener.onRemove(v, getAdapterPosition());

        }
    }


}
