/*
 * Binds a list of BusinessDirectory records to rows from the bd_child layout, showing company
 * name, category/sub category, key offering and mobile number. The list is held by reference, so
 * its owner can clear or refill it and then call notifyDataSetChanged. Taps on the details, call
 * and know-more layouts go to the ContactViewHolder, which was built with the RemoveListener
 * passed in.
 */
package app.convenience.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.progress.ContactViewHolder;
import app.listeners.callbacks.RemoveListener;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.RetailModel.BusinessDirectory;

import java.util.ArrayList;

public class DirectoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<BusinessDirectory> directories;
    public RemoveListener listener;

    public DirectoryAdapter(ArrayList<BusinessDirectory> directories, Context context,
                            RemoveListener listener) {
        this.directories = directories;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Reads the shared list on every call, so the owner must announce each change with a
        // notify call before the list is used again.
        return directories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactViewHolder viewHolder = (ContactViewHolder) holder;
        final BusinessDirectory directory = this.directories.get(position);
        TextView industyType = (TextView) viewHolder.itemView.findViewById(R.id.mNameOfIndustry);
        TextView categories = (TextView) viewHolder.itemView.findViewById(R.id.categoryAndsubCategory);
        TextView typeOfWork = (TextView) viewHolder.itemView.findViewById(R.id.mTypeofWork);
        TextView directoryContactNo = (TextView) viewHolder.itemView.findViewById(R.id.mDirectoryContactNo);
        LinearLayout layoutClickRetailDetails = (LinearLayout) viewHolder.itemView.findViewById(R.id.clickRetailDetails);
        LinearLayout layoutCallVendor = (LinearLayout) viewHolder.itemView.findViewById(R.id.callByRtails);
        TextView seprate = (TextView) viewHolder.itemView.findViewById(R.id.keyOfferingHeding);
        LinearLayout layoutMoreDetails = (LinearLayout) viewHolder.itemView.findViewById(R.id.mKnowMoreAboutHotels);

        industyType.setText(directory.getCompanyName());
        // Joined with a slash; a null category or sub category shows as the word null, e.g.
        // Food/null.
        categories.setText(directory.getCategory() + "/" + directory.getSubCategory());
        // The key offering text shows only when it is non-null and non-empty. Otherwise the view
        // is INVISIBLE, so it keeps its space in the row instead of collapsing as GONE would.
        if (directory.getKeyOffering() != null && !directory.getKeyOffering().equals("")) {
            typeOfWork.setText(directory.getKeyOffering());
            typeOfWork.setVisibility(View.VISIBLE);
        } else {
            typeOfWork.setVisibility(View.INVISIBLE);
        }
        // A non-null mobile is written, a null one clears the text. An empty string is still written as is.
        if (directory.getMobile() != null) {
            directoryContactNo.setText(directory.getMobile());
        } else {
            directoryContactNo.setText("");
        }
        // These three ids are the ones the RemoveListener switches on in ClickToCallFragment, so
        // the layout ids and that switch must stay in step for taps to have an effect.
        layoutClickRetailDetails.setOnClickListener(viewHolder);
        layoutCallVendor.setOnClickListener(viewHolder);
        layoutMoreDetails.setOnClickListener(viewHolder);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Uses the context given to the constructor; the view type argument, named position here,
        // is not used.
        return new ContactViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.bd_child, parent, false), listener);
    }
}
