/*
 * Shows the fragment's specification strings in a RecyclerView, one row per entry, each row
 * inflated from the society_amenities layout. The bind step copies the string at the row position
 * into the amenitiesName text view; the row count is the list size, so the list must be non-null.
 */
package app.society.about.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.R;

import java.util.ArrayList;

public class SpecificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	//context
	public Context context;
	
	public ArrayList<String> items;
	
	// constructor
	public SpecificationAdapter(Context context, ArrayList<String> items) {
		this.context = context;
		// The caller's list object is kept, not a copy, so refilling it affects rows bound
		// afterwards.
		this.items = items;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Specification rows reuse the amenity row layout, so they look like the amenity rows.
		View view = LayoutInflater.from(context)
				.inflate(R.layout.society_amenities, parent, false);
		
		return new SpecificationViewHolder(view);
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		SpecificationViewHolder specificationViewHolder = (SpecificationViewHolder) holder;
		
		specificationViewHolder.specificationText.setText(items.get(position));
	}
	
	@Override
	public int getItemCount() {
		return items.size();
	}
	
	public class SpecificationViewHolder extends RecyclerView.ViewHolder {
		
		// specification text view
		public TextView specificationText;
		
		public SpecificationViewHolder(View view) {
			super(view);
			
			specificationText = view.findViewById(R.id.amenitiesName);
			// Turns off all-caps so specification texts keep their mixed case.
			specificationText.setAllCaps(false);
		}
	}
	
	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
	}
}
