/*
 * Shows facility setups as rows in a RecyclerView: name, timings, an image and a capitalised type
 * label. The image URL comes from the facility's documents or its cover image and is loaded with
 * Picasso over a placeholder. Each row stores its position as a tag and gets a
 * FacilityClickListener, which indexes into this adapter's list to open the detail screen.
 */
package facility.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.facility.FacilitySetup.FacilityDocument;
import com.lorvarel.SunteckReality.model.facility.FacilitySetup.FacilitySetup;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.util.TextHelper;

import java.util.ArrayList;

public class FacilitySetupAdapter extends RecyclerView.Adapter{

    /**
     * The list is held by reference. FacilityListFragment builds a new adapter around each parsed
     * list instead of mutating this one.
     */
    public ArrayList<FacilitySetup> facilities;
    public Context context;

    public FacilitySetupAdapter(Context context, ArrayList<FacilitySetup> facilities){
        this.facilities = facilities;
        this.context = context;

    }
    @Override
    public int getItemCount() {
        return facilities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FacilitySetupViewHolder viewHolder = (FacilitySetupViewHolder) holder;
        viewHolder.nameView.setText(TextHelper.newBuilderFrom("").append(facilities.get(position).getFacName()).toString());
        viewHolder.timingView.setText(TextHelper.newBuilderFrom("").append(facilities.get(position).getTimings()).toString());
        // The cover image wins over the first document
        String imageUrl = null;
        // getDocuments must not return null. An empty list leaves imageUrl null unless a cover
        // image exists.
        if(facilities.get(position).getDocuments().size()>0){
            imageUrl = ((FacilityDocument) facilities.get(position).getDocuments().get(0)).getDocument();
        }
        if(facilities.get(position).getCoverImage()!=null){
            imageUrl = facilities.get(position).getCoverImage().getDocument();
        }
        // The chosen URL, which may be null, goes to Picasso. The no_image placeholder is set on
        // the request before into binds it to the row's ImageView with no callback.
        RequestCreator loadRequest = Picasso.get().load(imageUrl);
        loadRequest.deferred = true;
        loadRequest.placeholder(R.drawable.no_image);
        loadRequest.into(viewHolder.imageView,null);

        viewHolder.detailView.setTag(position);
        // The type text is trimmed and its first letter upper-cased, so " gym " becomes "Gym". A
        // null or blank type hides the detail view instead.
        String str  = facilities.get(position).getFacType();
        if(str!=null && str.trim().length()>0) {
            str = str.trim();
            // The substring calls are safe here because the trimmed string has at least one
            // character.
            String newStr = str.substring(0, 1).toUpperCase() + str.substring(1);
            viewHolder.detailView.setVisibility(View.VISIBLE);
            viewHolder.detailView.setText(newStr);
        }else{
            viewHolder.detailView.setVisibility(View.GONE);
        }

        // FacilityClickListener reads this position tag. A new listener is set on every bind, so a
        // rebound row follows its current position.
        viewHolder.layoutMain.setTag(position);
        viewHolder.layoutMain.setOnClickListener(new FacilityClickListener(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.facility_list_adapter_child, parent,false);
        return new FacilitySetupViewHolder(v);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each row its own type, so holders are not
        // shared between positions.
        return position;
    }

    public class FacilitySetupViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView, timingView,detailView;
        public LinearLayout layoutMain;
        public ImageView imageView;
        public FacilitySetupViewHolder(View itemView) {
            super(itemView);
            layoutMain = (LinearLayout)itemView.findViewById(R.id.layoutMain);
            imageView = (ImageView)itemView.findViewById(R.id.imgFacilityImage);
            nameView = (TextView) itemView.findViewById(R.id.txtFacilityName);
            timingView = (TextView) itemView.findViewById(R.id.txtOpenTimeValue);
            detailView = (TextView) itemView.findViewById(R.id.txtFacilityDetail);
        }
    }
}
