/*
 * Shows facilities in a RecyclerView with name, timings, cover image and an optional type label.
 * onBindViewHolder fills each facility_list_adapter_child row from the FacilitySetup at that
 * position. It then attaches a FacilityListClickListener that holds the position and reads this
 * adapter's facilities list and context to open the detail screen.
 */
package app.facility.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.TextHelper;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.facility.FacilitySetup.FacilitySetup;


import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import java.util.ArrayList;

public class FacilityListAdapter extends RecyclerView.Adapter {
    public ArrayList<FacilitySetup> facilities;
    public Context context;

    /**
     * The raw ArrayList parameter is stored as ArrayList<FacilitySetup> without a check, so an
     * element of another type fails only when it is read.
     */
    public FacilityListAdapter(Context context, ArrayList facilities) {
        this.facilities = facilities;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.facilities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FacilityListViewHolder facilityListViewHolder = (FacilityListViewHolder) holder;
        facilityListViewHolder.name.setText(TextHelper.newBuilderFrom("").append(facilities.get(position).getFacName()).toString());
        facilityListViewHolder.openTime.setText(TextHelper.newBuilderFrom("").append(facilities.get(position).getTimings()).toString());

        // Without a cover image the url stays null. Picasso takes a null path as a request for no
        // image and shows the no_image placeholder instead.
        String url = null;
        if (facilities.get(position).getCoverImage() != null) {
            url = facilities.get(position).getCoverImage().getDocument();
        } else {
            url = null;
        }

        RequestCreator loadRequest = Picasso.get().load(url);
        loadRequest.deferred = true;
        loadRequest.placeholder(R.drawable.no_image);
        loadRequest.into(facilityListViewHolder.image, null);

        // Both the label and the row are tagged with the position, but the click listener uses the
        // position it stores itself.
        facilityListViewHolder.detail.setTag(position);
        facilityListViewHolder.layout.setTag(position);

        String detail = facilities.get(position).getFacType();
        // A null or blank type hides the label. Otherwise the text is trimmed and its first
        // character upper-cased, so "  gym hall " becomes "Gym hall".
        if (detail != null && detail.trim().length() > 0) {
            String capitalizedString = detail.trim();
            capitalizedString = capitalizedString.substring(0, 1).toUpperCase() + capitalizedString.substring(1);
            facilityListViewHolder.detail.setVisibility(View.VISIBLE);
            facilityListViewHolder.detail.setText(capitalizedString);
        } else {
            facilityListViewHolder.detail.setVisibility(View.GONE);
        }

        // A new listener holding this bind's position is created every time the row is bound.
        facilityListViewHolder.layout.setOnClickListener(new FacilityListClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.facility_list_adapter_child, parent, false);
        return new FacilityListViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are recycled only for the same position.
        return position;
    }

    public class FacilityListViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView name, openTime, detail;
        public LinearLayout layout;

        public FacilityListViewHolder(View view) {
            super(view);

            layout = view.findViewById(R.id.layoutMain);
            image = view.findViewById(R.id.imgFacilityImage);
            name = view.findViewById(R.id.txtFacilityName);
            openTime = view.findViewById(R.id.txtOpenTimeValue);
            detail = view.findViewById(R.id.txtFacilityDetail);
        }
    }
}
