/*
 * Shows a list of plain strings in a RecyclerView, one row per string, using the society_amenities
 * row layout and its amenitiesName text view. AboutComplexFragment's populateLists passes its
 * apartment-name list here.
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

public class AmenityNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	public Context context;
	public ArrayList<String> items;
	
	//constructor
	public AmenityNameAdapter(Context context, ArrayList<String> items) {
		this.context = context;
		// The list is stored by reference, so changes made to it by the caller change what later
		// binds show.
		this.items = items;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context)
				.inflate(R.layout.society_amenities, parent, false);
		
		return new AmenityViewHolder(view);
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		AmenityViewHolder amenityViewHolder = (AmenityViewHolder) holder;
		
		// The row position must be below items.size(), which getItemCount reports.
		amenityViewHolder.amenityName.setText(items.get(position));
	}
	
	@Override
	public int getItemCount() {
		return items.size();
	}
	
	public class AmenityViewHolder extends RecyclerView.ViewHolder {
		
		public TextView amenityName;
		
		public AmenityViewHolder(View view) {
			super(view);
			
			amenityName = view.findViewById(R.id.amenitiesName);
			// Turns off all-caps so each string appears with the casing it was given.
			amenityName.setAllCaps(false);
		}
	}
	
	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
	}
}
