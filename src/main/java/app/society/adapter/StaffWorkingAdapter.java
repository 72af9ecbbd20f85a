/*
 * Shows StaffWorking entries in a RecyclerView using staff_working_list rows. Each row reads the
 * entry's nested staff record for name, approval state, work type, staff type, blacklist badge and
 * photo. Entries without a staff record are left unbound. Each holder sends taps on its
 * staffLayout to the RemoveListener given to the adapter, with the current adapter position. Since
 * getItemViewType returns the position, a holder is only reused for the same row.
 */
package app.society.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.AdminSocietyStaffAssign.StaffWorking;

import app.util.TextHelper;
import app.listeners.callbacks.RemoveListener;

import java.util.ArrayList;

public class StaffWorkingAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<StaffWorking> staffWorkings;

    public StaffWorkingAdapter(Context context, ArrayList<StaffWorking> staffWorkings, FragmentManager mFragmentManager,
                               RemoveListener listener) {
        this.context = context;
        this.staffWorkings = staffWorkings;
        this.listener = listener;
    }

    public RemoveListener listener;

    @Override
    public int getItemCount() {
        return staffWorkings.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.staff_working_list, viewGroup, false);
        StaffWorkingViewHolder holder = new StaffWorkingViewHolder(v, listener);

        return holder;


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        StaffWorkingViewHolder staffViewHolder = (StaffWorkingViewHolder) holder;

        // With no nested staff record, nothing in the row is set.
        if (staffWorkings.get(position).getStaff() != null) {


            staffViewHolder.nameText.setText(staffWorkings.get(position).getStaff().getFirstName() + " " + staffWorkings.get(position).getStaff().getLastName());

            // The active flag maps to a labelled pill. Null, or any value other than 0 and 1 (for
            // example 2), shows orange "Pending"; 1 shows green "Approved" and 0 shows red
            // "Rejected".
            if (staffWorkings.get(position).getStaff().getActive() == null) {
                staffViewHolder.activeText.setText("Pending");
                TextHelper.setBackgroundRes(context, R.drawable.full_rounded_orange, staffViewHolder.activeText);
            } else if (staffWorkings.get(position).getStaff().getActive() == 1) {
                staffViewHolder.activeText.setText("Approved");
                TextHelper.setBackgroundRes(context, R.drawable.full_rounded_green, staffViewHolder.activeText);
            } else if (staffWorkings.get(position).getStaff().getActive() == 0) {

                staffViewHolder.activeText.setText("Rejected");
                TextHelper.setBackgroundRes(context, R.drawable.full_rounded_red, staffViewHolder.activeText);
            } else {

                staffViewHolder.activeText.setText("Pending");
                TextHelper.setBackgroundRes(context, R.drawable.full_rounded_orange, staffViewHolder.activeText);
            }


            // Work type and staff type are only written when non-empty. Otherwise the text keeps
            // the layout default or whatever an earlier bind of this row set.
            if (staffWorkings.get(position).getStaff().getWorkType() != null && !staffWorkings.get(position).getStaff().getWorkType().equals("")) {
                staffViewHolder.workTypeText.setText(staffWorkings.get(position).getStaff().getWorkType());

            }
            if (staffWorkings.get(position).getStaff().getStaffType() != null && !staffWorkings.get(position).getStaff().getStaffType().equals("")) {
                staffViewHolder.staffTypeText.setText(staffWorkings.get(position).getStaff().getStaffType());
            }

            // The badge is shown for blocked staff and hidden for unblocked staff.
            if (staffWorkings.get(position).getStaff().getIsBlocked() == true) {

                // Blacklisted staff get a black rounded badge; the else branch hides it again, so
                // a rebound holder drops the badge.
                staffViewHolder.blacklistText.setText("Blacklisted");
                staffViewHolder.blacklistText.setVisibility(View.VISIBLE);
                TextHelper.setBackgroundRes(context, R.drawable.full_rounded_black, staffViewHolder.blacklistText);


            } else {
                staffViewHolder.blacklistText.setVisibility(View.GONE);
            }

            // Without a document, the image is left as it was. With one, Glide shows my_staff
            // while loading, with no fixed size, unlike SocietyStaffAdapter.
            if (staffWorkings.get(position).getStaff().getDocument() != null) {

                Glide.with(context).load(staffWorkings.get(position).getStaff().getDocument()).apply(new RequestOptions().placeholder(R.drawable.my_staff)).into(staffViewHolder.photoImage);


            }


        }


    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class StaffWorkingViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        public RemoveListener listener;
        public LinearLayout staffLayout;
        public TextView nameText;
        public TextView workTypeText;
        public TextView blacklistText;
        public TextView activeText;
        public TextView staffTypeText;
        public ImageView photoImage;


        public StaffWorkingViewHolder(View itemView, RemoveListener listener) {
            super(itemView);

            this.listener = listener;
            photoImage = (ImageView) itemView.findViewById(R.id.mImageViewVisitor);
            staffLayout = (LinearLayout) itemView.findViewById(R.id.staffLayout);
            nameText = (TextView) itemView.findViewById(R.id.mTextVisitorName);
            TextView numberText = (TextView) itemView.findViewById(R.id.mTextMobileNumber);
            // workTypeText is bound to mTextStaffType and staffTypeText to perShareTXT, so field
            // names and view ids do not match one to one.
            workTypeText = (TextView) itemView.findViewById(R.id.mTextStaffType);
            staffTypeText = (TextView) itemView.findViewById(R.id.perShareTXT);
            blacklistText = (TextView) itemView.findViewById(R.id.mTextStaffBlacklist);
            activeText = (TextView) itemView.findViewById(R.id.mTextStaffActive);


            // Only the staffLayout area is wired to onClick.
            staffLayout.setOnClickListener(this);


        }


        @Override
        public void onClick(View v) {

            // The current adapter position is passed; it can be NO_POSITION (-1) if the item was
            // removed before the layout caught up.
            listener.onRemove(v, getAdapterPosition());

        }
    }


}
