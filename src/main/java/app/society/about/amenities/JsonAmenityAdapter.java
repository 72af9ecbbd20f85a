/*
 * Binds a JSON array of amenity objects to a RecyclerView, one row per element, each row inflated
 * from the society_amenities layout. onBindViewHolder reads the element at the row position, takes
 * its "name" string and shows it with the first letter of each space-separated word upper-cased
 * and the rest lower-cased. getItemCount reads the array length, so the array must be non-null
 * before the RecyclerView asks for rows.
 */
package app.society.about.amenities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.AccountApiData.AccountData;

import app.cache.UserDataCache;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonAmenityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	//context
	public Context context;
	
	//List of amenities
	public JSONArray amenities;
	
	public UserDataCache accountRepository;
	
	public JsonAmenityAdapter(Context context, JSONArray amenities) {
		this.context = context;
		this.amenities = amenities;
		
		accountRepository = UserDataCache.getInstance();
		ArrayList<AccountData> accountList = accountRepository.accounts;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context)
				.inflate(R.layout.society_amenities, parent, false);
		
		return new JsonAmenityViewHolder(view);
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		JsonAmenityViewHolder amenityViewHolder = (JsonAmenityViewHolder) holder;
		try {
			JSONObject jsonObject = amenities.getJSONObject(position);
			// Trimming first means the split below never yields an empty leading word, and a name
			// made only of spaces becomes empty and takes the single-word branch.
			String amenitiesName = jsonObject.getString("name").trim();
			
			if(amenitiesName.contains(" ")){
				StringBuilder builder = new StringBuilder();
				// Splitting on runs of spaces drops doubled gaps: "  swimming   POOL " is trimmed
				// and split into ["swimming", "POOL"], then rebuilt as "Swimming Pool " before the
				// final trim.
				String[] x = amenitiesName.split(" +");
				
				for (int j = 0; j < x.length; j++) {
					builder.append(x[j].substring(0, 1).toUpperCase()).append(x[j].substring(1)
							.toLowerCase()).append(" ");
				}
				
				amenityViewHolder.amenityText.setText(builder.toString().trim());
			}else {
				// A single word such as "GYM" becomes "Gym"; the empty check keeps substring(0, 1)
				// from failing on an empty name.
				amenityViewHolder.amenityText.setText(amenitiesName.isEmpty() ? amenitiesName : amenitiesName
						.substring(0, 1).toUpperCase() + amenitiesName.substring(1)
						.toLowerCase());
			}
			
		} catch (JSONException e) {
			// If the element at this position or its "name" key is missing, binding stops here and
			// the row's text is not set.
			e.printStackTrace();
		}
	}
	
	@Override
	public int getItemCount() {
		return amenities.length();
	}
	
	public class JsonAmenityViewHolder extends RecyclerView.ViewHolder {
		
		//amenity text view
		public TextView amenityText;
		
		public JsonAmenityViewHolder(View view) {
			super(view);
			
			amenityText = view.findViewById(R.id.amenitiesName);
		}
	}
	
	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
	}
}
