/*
 * Binds each GatekeeperExpected entry of a shared list into a visitor row showing name and
 * category, approval status, image, pass validity, created and expected dates, favourite state and
 * temperature/mask checks. Every clickable child is tagged with its adapter position and routed to
 * onClick, which opens the detail screen or sends a network request through NetworkManager to
 * favourite, delete, approve, reject or accompany the visitor. Approve, reject and accompany
 * replies come back to this adapter's own onResponse and onErrorResponse, where the approved and
 * rejected flags set in onClick pick the toast before VisitorsTabActivity is reopened. Delete
 * replies go to the separate VisitorDeleteListener and VisitorDeleteErrorListener classes.
 * Favourite replies are handled by inline listeners that update the model flag and the tapped
 * icon.
 */
package app.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Visitor.activity.NewExpectedVisitorInDetailView;
import com.lorvarel.SunteckReality.ResidentUser.Visitor.activity.VisitorsTabActivity;
import com.lorvarel.SunteckReality.model.expectedVisitor.GatekeeperExpected;

import app.network.NetworkManager;
import app.photo.AppUtils;
import app.prefs.AppPrefs;
import app.util.TextHelper;


import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p><h2>Used to show list of my guests</h2></p>
 */


public class GuestListAdapter extends RecyclerView.Adapter implements View.OnClickListener,

        Response.ErrorListener, Response.Listener {
    /**
     * Holds the constructor's context cast to Activity, so building the adapter with a context
     * that is not an Activity throws ClassCastException.
     */
    public Activity activity;
    public Context context;
    /**
     * Scratch value rewritten on every bind; it holds the approve code of the row being bound and
     * is read only by the status switch in onBindViewHolder.
     */
    public String approveStatus;
    //for api calling
    public NetworkManager requestManager;
    /**
     * The constructor stores the caller's list reference. Rows, click handlers and the favourite
     * callback all index into it by adapter position, so the list must keep the same entries
     * between a bind and the later click or response.
     */
    public ArrayList<GatekeeperExpected> visitorArrayList;

    /**
     * Assigned in onBindViewHolder and again in the delete, approve, reject and accompany branches
     * of onClick; markFavourite reads it but never assigns it.
     */
    public AppPrefs session;
    public String visitorFilter, searchText;
    /**
     * Tag handed to NetworkManager with the favourite request only; the other requests pass a null
     * tag.
     */
    public String favouriteTag = "create favourite";
    /*To show approved or rejected toast*/
    public boolean approved = false, rejected = false;


    public GuestListAdapter(Context context, ArrayList<GatekeeperExpected> visitors, FragmentManager fm) {
        this.context = context;
        activity = (Activity) context;
        this.visitorArrayList = visitors;
        LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // The row count follows the backing list directly, so any change to that list needs a
        // matching notify call before RecyclerView lays out again.
        return visitorArrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates GuestViewHolder.
        GuestViewHolder viewHolder = (GuestViewHolder) holder;
        session = new AppPrefs(context);

        viewHolder.mobileText.setText(visitorArrayList.get(position).getGuestNumber());
        viewHolder.outIcon.setVisibility(View.GONE);
        viewHolder.inIcon.setVisibility(View.GONE);

        // With a guest name, the name becomes the title and the category line is built from the
        // provider and the staff category. Example: staff category "Delivery" and provider
        // "Courier" give "Delivery - Courier"; an empty staff category gives just "Courier"; no
        // provider shows only the staff category; neither hides the line.
        if (visitorArrayList.get(position).getGuestName() != null && !visitorArrayList.get(position).getGuestName().equals("")) {
            viewHolder.visitorNameText.setText(visitorArrayList.get(position).getGuestName());
            if (visitorArrayList.get(position).getDeliveryServiceProvider() != null &&
                    !visitorArrayList.get(position).getDeliveryServiceProvider().equals("")) {
                String staffCategory = visitorArrayList.get(position).getSupportStaffCategory();
                String category = (staffCategory != null && !staffCategory.equals("") ? staffCategory + " - " : "")
                        + visitorArrayList.get(position).getDeliveryServiceProvider();
                viewHolder.categoryText.setText(category);
            } else if (visitorArrayList.get(position).getSupportStaffCategory() != null &&
                    !visitorArrayList.get(position).getSupportStaffCategory().equals("")) {
                viewHolder.categoryText.setText(visitorArrayList.get(position).getSupportStaffCategory());
            } else {
                viewHolder.categoryText.setVisibility(View.GONE);
            }
        } else {
            // Without a guest name, the provider takes the title with the staff category beneath
            // it; failing that, the staff category becomes the title and the category line is
            // hidden. With neither value, both views keep whatever they held before.
            if (visitorArrayList.get(position).getDeliveryServiceProvider() != null && !visitorArrayList.get(position).getDeliveryServiceProvider().equals("")) {
                viewHolder.visitorNameText.setText(visitorArrayList.get(position).getDeliveryServiceProvider());
                viewHolder.categoryText.setText(visitorArrayList.get(position).getSupportStaffCategory());
            } else if (visitorArrayList.get(position).getSupportStaffCategory() != null &&
                    !visitorArrayList.get(position).getSupportStaffCategory().equals("")) {
                viewHolder.visitorNameText.setText(visitorArrayList.get(position).getSupportStaffCategory());
                viewHolder.categoryText.setVisibility(View.GONE);

            }
        }

        // The invite icon appears only for a visitor who has an expected time but no entry time
        // yet; the rejected case in the status switch hides it again.
        if (visitorArrayList.get(position).getExpectedAt() != null && visitorArrayList.get(position).getGuestEntryTime() == null) {
            viewHolder.inviteIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.inviteIcon.setVisibility(View.GONE);
        }
        /*Add Host Approval*/
        if (visitorArrayList.get(position).getVisitorHosts().size() > 0) {
            // When hosts exist, every pass overwrites approveStatus, so the status shown comes
            // from the last host in the list. With no hosts, the visitor's own approve value is
            // used instead.
            for (int i = 0; i < visitorArrayList.get(position).getVisitorHosts().size(); i++) {
                approveStatus = TextHelper.newBuilderFrom("").append(visitorArrayList.get(position).getVisitorHosts().get(i).getApprove()).toString();
                visitorArrayList.get(position).getVisitorHosts().get(i).getStatus();
            }
        } else {
            approveStatus = TextHelper.newBuilderFrom("").append(visitorArrayList.get(position).getApprove()).toString();
        }

        // "0" is pending and shows the approve and reject controls. "1" is approved and is
        // labelled accompany when accompany is "1". "2" is rejected. Any other string matches no
        // case and leaves the status views as they were.
        switch (approveStatus) {
            case "0":
                //Pending
                viewHolder.statusLayout.setVisibility(View.VISIBLE);
                viewHolder.approveText.setVisibility(View.VISIBLE);
                viewHolder.rejectText.setVisibility(View.VISIBLE);
                viewHolder.statusText.setText(context.getResources().getString(R.string.status_pending));
                viewHolder.statusText.setBackgroundResource(R.drawable.pending_rounded_green);
                break;
            case "1":
                //Approved
                viewHolder.statusLayout.setVisibility(View.GONE);
                viewHolder.approveText.setVisibility(View.GONE);
                viewHolder.rejectText.setVisibility(View.GONE);
                String accompany = visitorArrayList.get(position).getAccompany();
                if (accompany != null && accompany.equals("1"))
                    viewHolder.statusText.setText(context.getResources().getString(R.string.status_accompany));
                else
                    viewHolder.statusText.setText(context.getResources().getString(R.string.status_approve));
                viewHolder.statusText.setBackgroundResource(R.drawable.approved_rounded_green);
                break;
            case "2":
                //Rejected
                viewHolder.statusLayout.setVisibility(View.GONE);
                viewHolder.approveText.setVisibility(View.GONE);
                viewHolder.rejectText.setVisibility(View.GONE);
                viewHolder.statusText.setText(context.getResources().getString(R.string.status_reject));
                viewHolder.inviteIcon.setVisibility(View.GONE);
                viewHolder.statusText.setBackgroundResource(R.drawable.rejected_rounded_green);
                break;
        }

        // Image sources are tried in order: provider icon, then staff category icon, then the
        // visitor's own image, each cropped to centre with the loading placeholder. When none is
        // set, no load is made and the image view keeps its current content.
        if (visitorArrayList.get(position).getDeliveryServiceProviderIcon() != null && !visitorArrayList.get(position).getDeliveryServiceProviderIcon().equals("")) {
            String imageUrl = visitorArrayList.get(position).getDeliveryServiceProviderIcon();
            Glide.with(context).load(imageUrl).apply((new RequestOptions().centerCrop()).placeholder(R.drawable.loading))
                    .into( viewHolder.visitorImage);
        } else if (visitorArrayList.get(position).getSupportStaffCategoryIcon() != null && !visitorArrayList.get(position).getSupportStaffCategoryIcon().equals("")) {
            String imageUrl = visitorArrayList.get(position).getSupportStaffCategoryIcon();
            Glide.with(context).load(imageUrl).apply((new RequestOptions().centerCrop()).placeholder(R.drawable.loading))
                    .into( viewHolder.visitorImage);
        } else if (visitorArrayList.get(position).getImage() != null && !visitorArrayList.get(position).getImage().equals("")) {
            String imageUrl = visitorArrayList.get(position).getImage();
            Glide.with(context).load(imageUrl).apply((new RequestOptions().centerCrop()).placeholder(R.drawable.loading))
                    .into( viewHolder.visitorImage);
        }

        // The pass icon appears only for pass holders, switching between the valid and expired
        // drawables by isPassValid.
        if (visitorArrayList.get(position).isPassHolder()) {
            viewHolder.passIcon.setVisibility(View.VISIBLE);
            if (visitorArrayList.get(position).isPassValid()) {
               //Pass Valid
                viewHolder.passIcon.setImageResource(R.drawable.ic_pass_valid);
            } else {
                //Pass Expired
                viewHolder.passIcon.setImageResource(R.drawable.ic_pass_expired);
            }
        } else {
            viewHolder.passIcon.setVisibility(View.GONE);
        }

        // Both dates are formatted with AppUtils.formatShortDateWithTime; a null or empty value
        // shows "NA" instead.
        if (visitorArrayList.get(position).getCreatedAt() != null && (!visitorArrayList.get(position).getCreatedAt().equals(""))) {
            viewHolder.createdOnText.setText(AppUtils.formatShortDateWithTime(visitorArrayList.get(position).getCreatedAt()));
        } else {
            viewHolder.createdOnText.setText("NA");
        }

        if (visitorArrayList.get(position).getExpectedAt() != null && (!visitorArrayList.get(position).getExpectedAt().equals(""))) {

            viewHolder.expectedOnText.setText(AppUtils.formatShortDateWithTime(visitorArrayList.get(position).getExpectedAt()));
        } else {
            viewHolder.expectedOnText.setText("NA");

        }


        if ((visitorArrayList.get(position).getGuestEntryTime() != null) && (visitorArrayList.get(position).getGuestExitTime() != null)) {
            viewHolder.outIcon.setVisibility(View.GONE);
        } else {
            if ((visitorArrayList.get(position).getGuestEntryTime() != null) && (visitorArrayList.get(position).getGuestExitTime() == null)) {
                viewHolder.inIcon.setVisibility(View.GONE);
            } else {
                if ((visitorArrayList.get(position).getGuestEntryTime() == null) && (visitorArrayList.get(position).getGuestExitTime() != null)) {
                    viewHolder.outIcon.setVisibility(View.GONE);
                }
            }
        }

        // Each tagged view carries its adapter position, which onClick reads back with an int
        // cast. A view reaching onClick without an Integer tag would fail at that cast.
        viewHolder.deleteIcon.setTag(position);
        viewHolder.deleteIcon.setOnClickListener(this);
        viewHolder.rejectText.setTag(position);
        viewHolder.rejectText.setOnClickListener(this);
        viewHolder.approveText.setTag(position);
        viewHolder.approveText.setOnClickListener(this);
        viewHolder.cardView.setTag(position);
        viewHolder.cardView.setOnClickListener(this);
        viewHolder.accompanyText.setTag(position);
        viewHolder.accompanyText.setOnClickListener(this);
        // The invite icon gets its own GatePassShareListener bound to this position instead of a
        // tag, so its taps never reach onClick.
        viewHolder.inviteIcon.setOnClickListener(new GatePassShareListener(this, position));
        // Favourite handling applies only to guest type "Guest"; every other type hides the icon.
        // The filled drawable is set only when the visitor is already a favourite, otherwise the
        // layout's default image stays.
        if (visitorArrayList.get(position).getGuestType() != null && visitorArrayList.get(position).getGuestType().equals("Guest")) {
            if (visitorArrayList.get(position).isFavouritevisitor()) {
                viewHolder.favouriteIcon.setImageResource(R.drawable.ic_visitor_favourites);
            }
            viewHolder.favouriteIcon.setTag(position);
            viewHolder.favouriteIcon.setOnClickListener(this);
        } else {
            viewHolder.favouriteIcon.setVisibility(View.GONE);
        }
        /*Set Temperature and Mask*/
        if (visitorArrayList.get(position).getTemperature() == null && visitorArrayList.get(position).getMaskChecked() == null) {
            viewHolder.tempMaskLayout.setVisibility(View.GONE);
        } else {
            if (visitorArrayList.get(position).getMaskChecked() != null && visitorArrayList.get(position).getMaskChecked())
                viewHolder.maskIcon.setImageResource(R.drawable.ic_mask);
            else
                viewHolder.maskIcon.setImageResource(R.drawable.ic_no_mask);

            if (visitorArrayList.get(position).getTemperature() != null && visitorArrayList.get(position).getTemperature() != 0.0) {
                // Example: a temperature of 98.6 displays as " 98.6" followed by the
                // temperature_symbol string resource.
                viewHolder.temperatureText.setText(TextHelper.newBuilderFrom(" ").append(visitorArrayList.get(position).getTemperature()).append(context.getResources().getString(R.string.temperaure_symbol)).toString());
            } else {
                viewHolder.temperatureText.setText(" NA");

            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        View layoutView = LayoutInflater.from(context).inflate(R.layout.visitor_in_list_child, parent, false);
        GuestViewHolder viewHolder = new GuestViewHolder(layoutView);
        return viewHolder;
    }

    /**
     * Sends the visitor's name, number, vehicle, purpose and the given image URL as a favourite
     * "Guest". When AppHelper.isNetworkAvailable(context) is false, only the connection error toast appears and nothing
     * is sent. session must already be set by a bind before this runs.
     */
    public final void markFavourite(final int position, View view, String url) {
        // The tapped view must be an ImageView, since the success callback swaps its drawable.
        final ImageView imageView = (ImageView) view;
        final Dialog dialog = AppUtils.createCustomDialog(context);
        final String visitorName = visitorArrayList.get(position).getGuestName();
        final String visitorMobileNumber = visitorArrayList.get(position).getGuestNumber();
        final String visitorVehicaleNumber = visitorArrayList.get(position).getGuestVehicleNumber();
        final String purposeOfVisit = visitorArrayList.get(position).getVisitPurpose();
        final String guestType = "Guest";
        final String urlImage = url;

        // Connectivity is checked before the progress dialog opens, so the offline path never
        // shows or dismisses a dialog.
        if (AppHelper.isNetworkAvailable(context)) {

            dialog.show();
            // The body has the shape {"favourite_visitor": {guest_name, guest_number,
            // guest_vehicle_number, visit_purpose, guest_type "Guest", image}}, with image set to
            // the URL argument, which can be a single space.
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObject1 = new JSONObject();
            try {
                jsonObject1.put("guest_name", visitorName);
                jsonObject1.put("guest_number", visitorMobileNumber);
                jsonObject1.put("guest_vehicle_number", visitorVehicaleNumber);
                jsonObject1.put("visit_purpose", purposeOfVisit);
                jsonObject1.put("guest_type", guestType);
                jsonObject1.put("image", urlImage);
                jsonObject.put("favourite_visitor", jsonObject1);
                // The session token goes into the query string. If session was never assigned,
                // this line throws, and the catch below dismisses the dialog and prints the trace.
                String visitorUrl = "https://www.visitors.example/favourite_visitors.json?token=" + session.getToken();

                requestManager = NetworkManager.getInstance(context);
                requestManager.sendJsonRequest(favouriteTag, 1, visitorUrl, jsonObject, new Response.Listener() {
                    @Override
                    public void onResponse(Object response1) {
                        JSONObject jsonObject = (JSONObject) response1;
                        jsonObject.toString();
                        dialog.dismiss();
                        // The model flag is set on any successful reply, before its content is
                        // checked. A later tap is therefore ignored by onClick even when the toast
                        // and icon change below did not happen.
                        GuestListAdapter.this.visitorArrayList.get(position).setFavouritevisitor(true);
                          // The toast and filled icon need both "message" and "favourite_visitor"
                          // keys in the reply.
                          if (jsonObject.has("message") && jsonObject.has("favourite_visitor")) {
                               AppUtils.showToast(context, "Visitor has been marked as Favourite");
                            imageView.setImageResource(R.drawable.ic_visitor_favourites);
                        } }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The dialog closes before the error is shown, so a failed request never
                        // leaves it open.
                        dialog.dismiss();
                        AppHelper.showRequestError(context, error);
                    }
                });

            }catch (Exception e) {dialog.dismiss(); e.printStackTrace();}
        }else {
            // Offline path: only the connection error toast is shown and no request is built.
            TextHelper.toastResource(context, R.string.connection_error, context);
        }

    }
    @Override
    public void onResponse(Object response) {
        // Shared success callback for approve, reject and accompany. Only a reply containing "id"
        // counts as success; any other reply is ignored silently.
        JSONObject jsonObject = (JSONObject) response;
        if (jsonObject.has("id")) {
            // The flags keep the values from the last approve or reject tap, and accompany never
            // changes them. After an accompany, the toast therefore matches whichever of approve
            // or reject was tapped earlier, or none.
            if (approved) TextHelper.toastResource(context, R.string.visitor_approved, context);
            if (rejected) TextHelper.toastResource(context, R.string.visitor_rejected, context);
            Intent intent = new Intent(context, VisitorsTabActivity.class);
            // CLEAR_TOP brings an existing VisitorsTabActivity in the task forward and finishes
            // the activities above it, rather than stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        // Every view routed here has its adapter position as tag, set during the bind.
        final int position = (int) v.getTag();

        switch (v.getId()) {
            case R.id.mAddFavouriteVisitor:
                // Taps on a visitor who is already a favourite do nothing. With an image, Glide
                // first loads it as a Bitmap into a GatePassImageTarget that receives the adapter,
                // the position and the tapped view. Without an image, markFavourite runs at once
                // with a single-space URL.
                if (!visitorArrayList.get(position).isFavouritevisitor()) {
                    //No need to change the image if already favourite
                    //if an image is present, load it as a bitmap first
                    if (visitorArrayList.get(position).getImage() != null && !visitorArrayList.get(position).getImage().equals("")) {
                        RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
                        requestBuilder.load(visitorArrayList.get(position).getImage());
                        requestBuilder.into(new GatePassImageTarget(this, position, v));

                    } else {
                        String url = " ";
                        markFavourite(position, v, url);
                    }
                }
                break;
            case R.id.mCardView:
                // The detail screen receives the whole list, its source label, the position and
                // the visitor id. NEW_TASK lets startActivity work even when context is not an
                // Activity.
                Intent intent = new Intent(context, NewExpectedVisitorInDetailView.class);
                intent.putParcelableArrayListExtra("gatekeeper", visitorArrayList);
                intent.putExtra("from","My Guests");
                intent.putExtra("position", position);
                intent.putExtra("gateKeeperId", visitorArrayList.get(position).getId());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case R.id.mImageDelete:
                // The delete URL ends in "token=" and TextHelper.appendKey completes it from
                // session. No body is sent, and the reply is handled by VisitorDeleteListener and
                // VisitorDeleteErrorListener, both holding this adapter.
                int visitorId = visitorArrayList.get(position).getId();
                session = new AppPrefs(context);
                StringBuilder deleteBuilder = new StringBuilder().append("https://www.visitors.example/gatekeepers/")
                        .append(visitorId).append(".json?token=");
                String url = TextHelper.appendKey(session, deleteBuilder);

                requestManager = NetworkManager.getInstance(context);
                requestManager.sendJsonRequest(null, 3, url, null, new VisitorDeleteListener(this), new VisitorDeleteErrorListener(this));
                break;
            case R.id.mTextApprove:
                // The flags are set before the request goes out, so the shared onResponse shows
                // the approved toast. The host id comes from the first host only; with no hosts it
                // stays empty and the URL carries "host_id=&token=".
                int gateKeeperId = visitorArrayList.get(position).getId();
                approved = true;
                rejected = false;
                session = new AppPrefs(context);
                JSONObject jsonObject = new JSONObject();
                String hostId = "";
                if (visitorArrayList.get(position).getVisitorHosts().size() > 0) {
                    hostId = TextHelper.newBuilderFrom("").append(visitorArrayList.get(position).getVisitorHosts().get(0).getId()).toString();
                }
                // The body is {"gatekeeper": {"approve": "1"}}. If a put throws, the trace is
                // printed and the request still goes out with whatever jsonObject holds at that
                // point.
                try {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("approve", "1");
                    jsonObject.put("gatekeeper", jsonObject1);
                } catch (JSONException e) {
                    e.toString();
                    e.printStackTrace();
                }
                StringBuilder approvalBuilder = new StringBuilder().append("https://www.visitors.example/update_visitor_host/")
                        .append(gateKeeperId).append(".json?host_id=").append(hostId).append("&token=");
                String approvalUrl = TextHelper.appendKey(session, approvalBuilder);
                requestManager = NetworkManager.getInstance(context);
                requestManager.sendJsonRequest(null, 2, approvalUrl, jsonObject, this, this);

                break;
            case R.id.textAcompany:
                // Accompany sends approve "1" plus accompany "1" to the gatekeeper record URL, not
                // the host-update URL. It leaves the approved and rejected flags unchanged.
                int gId = visitorArrayList.get(position).getId();
                session = new AppPrefs(context);
                JSONObject jsonObject3 = new JSONObject();
                try {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("approve", "1");
                    jsonObject1.put("accompany", "1");
                    jsonObject3.put("gatekeeper", jsonObject1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                StringBuilder accompanyBuilder = new StringBuilder().append("https://www.visitors.example/gatekeepers/")
                        .append(gId).append(".json?token=");
                String accompanyUrl = TextHelper.appendKey(session, accompanyBuilder);

                requestManager = NetworkManager.getInstance(context);
                requestManager.sendJsonRequest(null, 2, accompanyUrl, jsonObject3, this, this);
                break;
            case R.id.textReject:
                // Mirrors the approve branch with the flags swapped and approve "2" in the body,
                // using the first host's id in the same way.
                int gatekeeperId = visitorArrayList.get(position).getId();
                rejected = true;
                approved = false;
                session = new AppPrefs(context);
                JSONObject jsonObject2 = new JSONObject();
                String hostID = "";
                if (visitorArrayList.get(position).getVisitorHosts().size() > 0) {
                    hostID = TextHelper.newBuilderFrom("").append(visitorArrayList.get(position).getVisitorHosts().get(0).getId()).toString();
                }
                try {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("approve", "2");
                    jsonObject2.put("gatekeeper", jsonObject1);
                } catch (JSONException e) {
                    e.toString();
                    e.printStackTrace();
                }
                StringBuilder rejectBuilder = new StringBuilder().append("https://www.visitors.example/update_visitor_host/")
                        .append(gatekeeperId).append(".json?host_id=").append(hostID).append("&token=");
                String rejectUrl = TextHelper.appendKey(session, rejectBuilder);
                requestManager = NetworkManager.getInstance(context);
                requestManager.sendJsonRequest(null, 2, rejectUrl, jsonObject2, this, this);
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Shared error callback for approve, reject and accompany. It shows the error through
        // AppHelper and leaves the approved and rejected flags as they were.
        AppHelper.showRequestError(context, error);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not tied to a particular visitor and change
        // whenever entries shift.
        return position;
    }

    // Each position gets its own view type, so holders are not shared between items
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Looks each row view up once per inflated row; bind writes to these fields directly on every
     * call.
     */
    public class GuestViewHolder extends RecyclerView.ViewHolder {
        public TextView visitorNameText;
        public TextView statusText;
        public TextView mobileText;
        public TextView createdOnText;
        public TextView expectedOnText;
        public TextView approveText, categoryText;
        public TextView rejectText;
        public TextView accompanyText;
        public LinearLayout statusLayout;
        public ImageView outIcon;
        public ImageView inIcon;
        public ImageView visitorImage;
        public ImageView deleteIcon, passIcon, inviteIcon, favouriteIcon,maskIcon;
        public LinearLayout cardView, tempMaskLayout;
        public TextView temperatureText;

        public GuestViewHolder(View itemView) {
            super(itemView);
            RelativeLayout relativeLayout = itemView.findViewById(R.id.listItem);
            cardView = itemView.findViewById(R.id.mCardView);
            categoryText = itemView.findViewById(R.id.mTextCategory);
            statusLayout = itemView.findViewById(R.id.mStatusLayout);
            outIcon = itemView.findViewById(R.id.mImageViewOut);
            inIcon =  itemView.findViewById(R.id.mImageViewIn);
            visitorImage =  itemView.findViewById(R.id.mImageViewVisitor);
            approveText = itemView.findViewById(R.id.mTextApprove);
            expectedOnText = itemView.findViewById(R.id.mTxtExpectedOn);
            createdOnText = itemView.findViewById(R.id.mTxtCreatedOn);
            rejectText = itemView.findViewById(R.id.textReject);
            statusText = itemView.findViewById(R.id.mStatus);
            accompanyText = itemView.findViewById(R.id.textAcompany);
            TextView moveInImageText = itemView.findViewById(R.id.mImageMoveIn);
            visitorNameText = itemView.findViewById(R.id.mTextVisitorName);
            mobileText = itemView.findViewById(R.id.mTextMobileNumber);
            deleteIcon =  itemView.findViewById(R.id.mImageDelete);
            inviteIcon =  itemView.findViewById(R.id.inviteIMGTXT);
            passIcon = itemView.findViewById(R.id.mPassIsValidIMG);
            favouriteIcon = itemView.findViewById(R.id.mAddFavouriteVisitor);
            LinearLayout maskLayout = itemView.findViewById(R.id.mMaskLYT);
            LinearLayout tempLayout = itemView.findViewById(R.id.mTempLYT);
            maskIcon = itemView.findViewById(R.id.maskIMG);
            temperatureText = itemView.findViewById(R.id.mTXTtemprature);
            TextView wearingMaskText = itemView.findViewById(R.id.mTXTWearingMask);
            tempMaskLayout = itemView.findViewById(R.id.mTempMaskLYT);
        }
    }

}
