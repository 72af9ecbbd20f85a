/*
 * Renders a list of Referral records as RecyclerView cards from my_fedral_child. Each card shows
 * the referrer name, phone, a "#"-prefixed id, creation date, project name, lead stage and status.
 * The status string also picks the colour of a side strip and the drawable behind the status
 * label. Because getItemViewType returns the position, every row has its own view type, and
 * RecyclerView reuses a holder only for the same position.
 */
package app.society.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.Referal.Referral;

import app.util.TextHelper;
import app.photo.AppUtils;

import java.util.ArrayList;

public class ReferralAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<Referral> referrals;

    public ReferralAdapter(Context context, ArrayList<Referral> referrals) {
        this.context = context;
        this.referrals = referrals;
        LayoutInflater inflater = LayoutInflater.from(context);


    }


    @Override
    public int getItemCount() {
        return referrals.size();
    }

    @SuppressLint("Range")
    @Override

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ReferralViewHolder rViewHolder = (ReferralViewHolder) holder;

        String status = referrals.get(position).getStatus();

        // The leading empty string makes the concatenation accept a value of any type; a null
        // value prints as "null".
        rViewHolder.referrerText.setText("" + referrals.get(position).getRefName());

        // The id is appended after "#", so id 42 gives "#42".
        rViewHolder.complaintNoText.setText(TextHelper.newBuilderFrom("#").append(referrals.get(position).getId()).append("").toString());
        rViewHolder.mobileText.setText("" + referrals.get(position).getRefPhone());
        // The creation date is first turned into a string and then reformatted by
        // AppUtils.formatDateOnly.
        rViewHolder.postedOnText.setText(AppUtils.formatDateOnly("" + referrals.get(position).getCreatedAt()));
        // An empty lead stage hides the view. A non-empty lead stage shows it again.
        if (!referrals.get(position).getLeadStage().equalsIgnoreCase("")) {
            rViewHolder.visitedText.setText(referrals.get(position).getLeadStage());
            rViewHolder.visitedText.setVisibility(View.VISIBLE);
        } else {
            rViewHolder.visitedText.setVisibility(View.GONE);
        }


        // An empty status hides the label but still reaches the colour branch below, where it
        // falls to the default case.
        if (!status.equalsIgnoreCase("")) {
            rViewHolder.statusText.setText(status);
            rViewHolder.statusText.setVisibility(View.VISIBLE);
        } else {
            rViewHolder.statusText.setVisibility(View.GONE);
        }


        String projectName = referrals.get(position).getProjectName();

        // Besides null and empty, the literal text "null" in any letter case counts as no project
        // and clears the field.
        if (projectName != null && !projectName.equalsIgnoreCase("null") && projectName.length() > 0) {

            rViewHolder.projectNameText.setText(projectName);
        } else {

            rViewHolder.projectNameText.setText("");
        }


        // Hot, Warm and Cold are matched without regard to letter case, each with its own colour
        // and background. Any other status, such as "Closed", gets the primary colour with the
        // cold background.
        if (status.equalsIgnoreCase("Hot")) {
            rViewHolder.statusColorView.setBackgroundColor(context.getResources().getColor(R.color.hot_color));
            TextHelper.setBackgroundRes(context, R.drawable.hot_visite_back, rViewHolder.statusText);
        } else if (status.equalsIgnoreCase("Warm")) {
            rViewHolder.statusColorView.setBackgroundColor(context.getResources().getColor(R.color.warm_color));
            TextHelper.setBackgroundRes(context, R.drawable.warm_visite_back, rViewHolder.statusText);
        } else if (status.equalsIgnoreCase("Cold")) {
            rViewHolder.statusColorView.setBackgroundColor(context.getResources().getColor(R.color.cold_color));
            TextHelper.setBackgroundRes(context, R.drawable.cold_visite_back, rViewHolder.statusText);
        } else {
            rViewHolder.statusColorView.setBackgroundColor(context.getResources().getColor(R.color.primary));
            TextHelper.setBackgroundRes(context, R.drawable.cold_visite_back, rViewHolder.statusText);
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.my_fedral_child, viewGroup, false);
        ReferralViewHolder holder = new ReferralViewHolder(v);
        return holder;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row a distinct view type. Holders are therefore never
        // shared between positions, and onCreateViewHolder runs for each position that has no
        // holder yet.
        return position;
    }

    public class ReferralViewHolder extends RecyclerView.ViewHolder {

        public TextView complaintNoText;
        public TextView referrerText;
        public TextView projectNameText;
        public TextView postedOnText;
        public TextView mobileText;
        public TextView visitedText;
        public View statusColorView;
        public TextView statusText;


        public ReferralViewHolder(View itemView) {
            super(itemView);

            // The side strip is a plain View, so only its background colour is set.
            statusColorView = itemView.findViewById(R.id.viewLAI);

            complaintNoText = (TextView) itemView.findViewById(R.id.mComplaintNo);
            postedOnText = (TextView) itemView.findViewById(R.id.mPostedOn);
            referrerText = (TextView) itemView.findViewById(R.id.mTextByReferal);
            mobileText = (TextView) itemView.findViewById(R.id.txtMobile);
            projectNameText = (TextView) itemView.findViewById(R.id.mTextBuidName);
            statusText = (TextView) itemView.findViewById(R.id.mTextStatus);
            visitedText = (TextView) itemView.findViewById(R.id.mTextVisited);


        }


    }

}
