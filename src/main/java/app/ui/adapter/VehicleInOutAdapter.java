/*
 * Binds a list of VehicleInout records into rows showing the provider name, a visit date, the
 * provider icon and the vehicle number. The date comes from the in-time when one exists and falls
 * back to the expected time. Rows inflate through TextHelper.inflateLayout, and binding only reads
 * the list, with no click handling.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.expectedVisitor.VehicalInOut.VehicleInout;

import app.listeners.callbacks.RemoveListener;
import app.photo.AppUtils;
import app.util.TextHelper;


import java.util.ArrayList;

public class VehicleInOutAdapter extends RecyclerView.Adapter {
    /**
     * The constructor stores the caller's list reference, and the row count and each bind read it
     * directly.
     */
    public ArrayList<VehicleInout> vehicleInouts;
    public Context context;
    public RemoveListener listener;


    public VehicleInOutAdapter(Context context, RemoveListener removeListener, ArrayList<VehicleInout> vehicleInouts) {
        this.context = context;
        listener = removeListener;
        this.vehicleInouts = vehicleInouts;
    }

    @Override
    public int getItemCount() {
        return  vehicleInouts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VehicleViewHolder viewHolder = (VehicleViewHolder) holder;
        // Guards the get below when the list is empty, though getItemCount already reports zero
        // rows then.
        if (!vehicleInouts.isEmpty()) {
            VehicleInout inoutdetail = vehicleInouts.get(position);
            // The name view is hidden when there is no provider, so a recycled row never keeps
            // another record's name.
            if (inoutdetail.getDeliveryServiceProvider() != null) {
                viewHolder.visitorNameText.setVisibility(View.VISIBLE);
                viewHolder.visitorNameText.setText(inoutdetail.getDeliveryServiceProvider());
            }else {viewHolder.visitorNameText.setVisibility(View.GONE);}
            // Example: an in-time of "" or null falls back to the expected time; when both are
            // missing, the date view keeps its previous text.
            String visitedDate="";
            if(inoutdetail.getInTime()!=null && !inoutdetail.getInTime().equals(""))
            {
                 visitedDate = AppUtils.formatDateWithTime(inoutdetail.getInTime());
                viewHolder.visitedDateText.setText(visitedDate);
            }else if(inoutdetail.getExpectedAt()!=null)
            {
                visitedDate = AppUtils.formatDateWithTime(inoutdetail.getExpectedAt());
                viewHolder.visitedDateText.setText(visitedDate);
            }

            // The provider icon loads only when non-null, using RequestOptions().override(100, 100).
            if (inoutdetail.getDeliveryServiceProviderIcon() != null) {
                Glide.with(context).load(inoutdetail.getDeliveryServiceProviderIcon()).apply(new RequestOptions().override(100, 100)).into(viewHolder.vehicleImage);
            } else {
                // Clearing the drawable stops a recycled row from showing the previous record's
                // icon.
                viewHolder.vehicleImage.setImageDrawable(null);
            }
            // Example: vehicle number "AB12" displays as "Vehicle No : AB12". A null number leaves
            // the view's old text unchanged.
            if (inoutdetail.getVehicleNumber() != null) {
                viewHolder.vehicleNumberText.setText(TextHelper.newBuilderFrom("Vehicle No : ").append(inoutdetail.getVehicleNumber()).toString());
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row view is built by TextHelper.inflateLayout from vehical_in_out_child with
        // attachToRoot false.
        View layoutView = TextHelper.inflateLayout(parent, R.layout.vehical_in_out_child, parent, false);
        VehicleViewHolder vehicleViewHolder = new VehicleViewHolder(layoutView, listener);
        return vehicleViewHolder;
    }

    public class VehicleViewHolder extends RecyclerView.ViewHolder  {
        public TextView visitorNameText;
        public TextView visitedDateText;
        public TextView vehicleNumberText;
        public ImageView vehicleImage;

        public VehicleViewHolder(View itemView, RemoveListener listener) {
            super(itemView);
            visitorNameText = itemView.findViewById(R.id.mVisitorName);
            visitedDateText = itemView.findViewById(R.id.mVisitedDate);
            vehicleImage = itemView.findViewById(R.id.mImageViewVehical);
            vehicleNumberText = itemView.findViewById(R.id.mVisitorVehicaNo);
        }

    }
}
