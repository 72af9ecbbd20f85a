/*
 * Binds each UserSociety in userSocieties to a row built from adapter_approved_user. Each bind
 * also gives the row fresh click listeners with its position and membership id. The list object is
 * shared with ApprovedUserFragment until filterUsers swaps in a filtered copy. A non-empty JSON
 * reply to a disable request restarts AdminUserManageActivity on the approved page, and an error
 * reply goes to AppHelper.showRequestError.
 */
package admin.manageuser.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.Admin.ManageUser.activity.AdminUserManageActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.ManageUserModel.UserSociety;

import app.prefs.AppPrefs;
import app.photo.AppUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Lists approved memberships. A row tap opens details, and the disable button sends approve 0. The
 * adapter itself receives that request's reply through onResponse and onErrorResponse.
 */
public class ApprovedUserAdapter extends RecyclerView.Adapter implements Response.ErrorListener, Response.Listener {
    /**
     * DisableUserClickListener passes this tag to NetworkManager.sendJsonRequest with each disable
     * request.
     */
    public String logTag = "ApprovedUserAdapterSample";
    /**
     * DisableUserClickListener stores the tapped row's position here before it checks the society
     * id, so the value is set even when no request goes out.
     */
    public int selectedPosition;
    public Context context;
    public AppPrefs session;
    /**
     * This starts as the fragment's own list, so the fragment's refill in onResponse shows up
     * here. Once filterUsers assigns a new list, later refills of the fragment's list appear only
     * after the next filter.
     */
    public ArrayList<UserSociety> userSocieties;


    public ApprovedUserAdapter(Context context, ArrayList<UserSociety> userSocieties) {
        this.context = context;
        this.userSocieties = userSocieties;
        // DisableUserClickListener reads the society id and token from these saved session values.
        session = new AppPrefs(context);
    }

    @Override
    public int getItemCount() {
        // Counts whichever list userSocieties points at now, full or filtered.
        return userSocieties.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ApprovedUserViewHolder holder = (ApprovedUserViewHolder) viewHolder;
        // Any exception while binding, such as a null user or flat, is printed. The row is then
        // cleared so it keeps no text or listeners from an earlier row that used the same view.
        try {
            String firstName = session.getFirstName();
            String lastName = session.getLastName();
            // String concatenation turns a missing name part into the word null, so a null last
            // name shows as "<first> null".
            String name = this.userSocieties.get(i).getUser().getFirstname() + " " + this.userSocieties.get(i).getUser().getLastname();
            holder.dateText.setText(AppUtils.formatDateSlash(this.userSocieties.get(i).getCreatedAt()));

            holder.nameText.setText(name);
            holder.phoneText.setText(this.userSocieties.get(i).getUser().getMobile());

            String ownership = this.userSocieties.get(i).getUserFlat().getOwnership();
            // The label hides when the value is null, empty or the text null in any letter case.
            // INVISIBLE keeps its space, so the row layout does not shift.
            if ((ownership == null) || (ownership.length() <= 0) || (ownership.equalsIgnoreCase("null"))) {
                holder.ownershipText.setVisibility(View.INVISIBLE);
            } else {
                holder.ownershipText.setVisibility(View.VISIBLE);
                holder.ownershipText.setText(ownership);
            }

            String block = this.userSocieties.get(i).getUserFlat().getBlock();
            String flat = this.userSocieties.get(i).getUserFlat().getFlat();
            // Block "B" with flat "204" shows "B/204". A null, empty or exactly "null" block shows
            // the flat alone; this check is case-sensitive, unlike the ownership one.
            if ((block != null) && (!block.equals("null")) && (!block.equals(""))) {
                holder.flatText.setText(block + "/" + flat);
            } else {
                holder.flatText.setText(flat);
            }

            // Appending "" turns the membership id into text for the disable URL path.
            String id = this.userSocieties.get(i).getId() + "";
            // Both listeners are replaced at every bind, so a reused view carries the position and
            // id of the row it now shows.
            holder.mainLayout.setOnClickListener(new ApprovedUserDetailsClickListener(ApprovedUserAdapter.this, i));
            holder.disableButton.setOnClickListener(new DisableUserClickListener(ApprovedUserAdapter.this, i, id));
        } catch (Exception e) {
            e.printStackTrace();
            holder.nameText.setText("");
            holder.phoneText.setText("");
            holder.dateText.setText("");
            holder.flatText.setText("");
            holder.ownershipText.setVisibility(View.INVISIBLE);
            holder.mainLayout.setOnClickListener(null);
            holder.disableButton.setOnClickListener(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.adapter_approved_user, viewGroup, false);
        return new ApprovedUserViewHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }


    public class ApprovedUserViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mainLayout;
        public TextView ownershipText;
        public TextView nameText;
        public TextView dateText;
        public TextView disableButton;
        public TextView phoneText;
        public TextView flatText;

        public ApprovedUserViewHolder(View itemView) {
            super(itemView);
            this.mainLayout = (LinearLayout) itemView.findViewById(R.id.mainView);
            this.ownershipText = (TextView) itemView.findViewById(R.id.txtType);
            this.nameText = (TextView) itemView.findViewById(R.id.nameValue);
            this.dateText = (TextView) itemView.findViewById(R.id.mTextDate);
            this.disableButton = (TextView) itemView.findViewById(R.id.disable);
            this.phoneText = (TextView) itemView.findViewById(R.id.phoneValue);
            this.flatText = (TextView) itemView.findViewById(R.id.flatValue);
        }
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        // Only a non-null, non-empty object counts as success; anything else does nothing and
        // leaves the list as it was.
        if ((jsonObject != null) && (jsonObject.length() > 0)) {
            try {
                Intent intent = new Intent(context, AdminUserManageActivity.class);
                // CLEAR_TOP finishes the activities above an existing AdminUserManageActivity in
                // the task. AdminUserPosition 1 is the approved page's index in
                // ManageUserPagerAdapter.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("AdminUserPosition", 1);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (context != null) {
            AppHelper.showRequestError(context, error);
        }
    }
}
