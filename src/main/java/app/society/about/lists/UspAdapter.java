/*
 * Shows the fragment's USP strings in a RecyclerView, one row per entry, with each row inflated
 * from the society_amenities layout. onBindViewHolder writes the string at the row position into
 * the amenitiesName text view, and getItemCount returns the list size.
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

public class UspAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	public Context context;
	
	// items list of string type
	public ArrayList<String> items;
	
	// constructor
	public UspAdapter(Context context, ArrayList<String> items) {
		this.context = context;
		// The caller's list object is kept, so changes the fragment makes to it appear in later
		// binds.
		this.items = items;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context)
				.inflate(R.layout.society_amenities, parent, false);
		
		return new UspViewHolder(view);
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		UspViewHolder uspViewHolder = (UspViewHolder) holder;
		
		// Each entry is shown exactly as stored, with no trimming or recasing.
		uspViewHolder.uspText.setText(items.get(position));
	}
	
	@Override
	public int getItemCount() {
		return items.size();
	}
	
	public class UspViewHolder extends RecyclerView.ViewHolder {
		
		public TextView uspText;
		
		public UspViewHolder(View view) {
			super(view);
			
			uspText = view.findViewById(R.id.amenitiesName);
			// Turns off all-caps so the longer USP sentences keep their original casing.
			uspText.setAllCaps(false);
		}
	}
	
	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
	}
}
