/*
 * Binds a list of Noticeboard objects to RecyclerView rows and opens the detail screen for a
 * tapped row. The list is the one passed in, so the owning fragment adds or clears items and then
 * calls notifyDataSetChanged. onBindViewHolder fills each row's flag, expiry, date, subject, text
 * and share status, and stores the row position as the layout's tag. onClick reads that tag back
 * to find the notice id for NoticeDetailActivity.
 */
package app.notice.list;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Notice.activity.NoticeDetailActivity;
import com.lorvarel.SunteckReality.model.AdminModel.Notices.Noticeboard;

import app.photo.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class NoticeListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public ArrayList<Noticeboard> notices;
    public Context context;

    public NoticeListAdapter(Context context, ArrayList<Noticeboard> notices) {

        this.context = context;

        // The reference is kept, not copied, so the count and rows always reflect the caller's
        // current list.
        this.notices = notices;
    }

    @Override
    public int getItemCount() {
        String.valueOf(notices.size());
        return notices.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder creates only NoticeViewHolder instances, so this cast holds.
        NoticeViewHolder mViewHolder = (NoticeViewHolder) holder;

        // Any exception during binding is caught and logged, and the remaining views keep what an
        // earlier binding of the recycled holder left in them.
        try {
            mViewHolder.noticeLayout.setOnClickListener(this);

            mViewHolder.noticeLayout.setOnClickListener(this);

            if (notices.get(position).isImportant()) {
                mViewHolder.importantIcon.setVisibility(View.VISIBLE);
                mViewHolder.importantIcon.setImageResource(R.drawable.ic_star_notice_important);
            } else {
                mViewHolder.importantIcon.setVisibility(View.GONE);
            }

            // A null expiry time hides the expiry row.
            if (notices.get(position).getExpireTime() != null) {

                String mExpiredDate = AppUtils.formatDateOnly(notices.get(position).getExpireTime());

                if (mExpiredDate.contains("26/03/2019")) {

                }

                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

                // The parsed date is midnight at the start of the expiry day. From that midnight
                // onward the current time is after it, so the label reads "Expired on:-" for the
                // whole expiry day and "Expires on:-" on any earlier day.
                Date date = (Date) formatter.parse(mExpiredDate);

                if (new Date().after(date)) {
                    mViewHolder.expiryLabel.setText("Expired on:-");
                } else {
                    mViewHolder.expiryLabel.setText("Expires on:-");
                }

                mViewHolder.expiresOnText.setText(mExpiredDate);

                mViewHolder.expiresOnLayout.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.expiresOnLayout.setVisibility(View.GONE);
            }

            // A heading equal to the string "null" gets "No Subject". A heading that is an actual
            // null throws here and ends the binding through the catch.
            if (!notices.get(position).getNoticeHeading().equals("null")) {
                mViewHolder.descriptionText.setText(notices.get(position).getNoticeText());
            } else {
                mViewHolder.subjectText.setText("No Subject");
                mViewHolder.descriptionText.setText(notices.get(position).getNoticeText());
            }

            if ((notices.get(position).getCreatedAt() != null)) {

                // The creation time is reformatted to dd/MM/yyyy, parsed back and split. For
                // example, day 07 of month 03 gives dayText "07" and dateText "03 " followed by
                // the year.
                Date mmNoticeTime = (Date) new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(AppUtils.formatShortDateSafe(notices.get(position).getCreatedAt()));

                String mmcreatedDay = (String) DateFormat.format("dd", mmNoticeTime);

                String mmcreatedMonth = (String) DateFormat.format("MM", mmNoticeTime);

                String mmcreatedYear = (String) DateFormat.format("yyyy", mmNoticeTime);

                mViewHolder.dayText.setText(mmcreatedDay);

                mViewHolder.dateText.setText(mmcreatedMonth + " " + mmcreatedYear);

            } else {
                // With no creation time, dayText is left unchanged.
                mViewHolder.dateText.setText("");
            }

            // Headings that read "null" keep the "No Subject" set above.
            if (!notices.get(position).getNoticeHeading().equals("null")) {
                mViewHolder.subjectText.setText(notices.get(position).getNoticeHeading());
            }

            // A shared value of 0 shows "General"; any other value shows "Shared".
            if (notices.get(position).getShared() == 0) {
                mViewHolder.shareStatusText.setText("General");
            } else {
                mViewHolder.shareStatusText.setText("Shared");
            }

            // The tag holds the adapter position at bind time, and onClick uses it as the index
            // into notices, so it is rewritten on every bind.
            mViewHolder.noticeLayout.setTag(position);
            mViewHolder.noticeLayout.setOnClickListener(this);

            // postedNameText is written only when the notice text is "null"; otherwise it keeps
            // its layout or previous text.
            if (notices.get(position).getNoticeText().equals("null")) {
                mViewHolder.postedNameText.setText("No Post Available");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notice_child_view, parent, false));
    }

    /**
     * Holds the row's views, looked up once per inflated notice_child_view so binding does not
     * search the layout again.
     */
    public class NoticeViewHolder extends RecyclerView.ViewHolder {

        public ImageView importantIcon;
        public TextView dateText;
        public TextView dayText;
        public TextView subjectText;
        public TextView postedNameText;
        public TextView descriptionText;
        public TextView shareStatusText;
        public LinearLayout noticeLayout;
        public TextView expiresOnText;
        public LinearLayout expiresOnLayout;
        public TextView expiryLabel;

        public NoticeViewHolder(View v) {
            super(v);
            importantIcon = (ImageView) v.findViewById(R.id.readImageView);
            noticeLayout = (LinearLayout) v.findViewById(R.id.notice_list_layout);
            expiresOnText = (TextView) v.findViewById(R.id.mTxtExpiresOn);
            expiresOnLayout = (LinearLayout) v.findViewById(R.id.mTxtExpiresOnLL);
            expiryLabel = (TextView) v.findViewById(R.id.expireDate);
            dateText = (TextView) v.findViewById(R.id.dateText);
            dayText = (TextView) v.findViewById(R.id.daysText);
            subjectText = (TextView) v.findViewById(R.id.subjectName1);
            shareStatusText = (TextView) v.findViewById(R.id.mShareStatus);
            postedNameText = (TextView) v.findViewById(R.id.postedName1);
            TextView detailsView = (TextView) v.findViewById(R.id.mDetailsView);
            descriptionText = (TextView) v.findViewById(R.id.descriptionText);
        }
    }

    @Override
    public void onClick(View v) {
        // Only taps on the row layout are handled. The stored tag gives the list index, and that
        // notice's id is passed as a String extra named "notice_id".
        switch (v.getId()) {
            case R.id.notice_list_layout:
                int positionn = (int) v.getTag();
                Intent intent = new Intent(context, NoticeDetailActivity.class);
                notices.get(positionn).getId();
                intent.putExtra("notice_id", String.valueOf(notices.get(positionn).getId()));
                context.startActivity(intent);
                break;
        }
    }

}
