/*
 * Binds Noticeboard records into rows of the admin notice list. Each row shows the heading, the
 * text, the author, a General or Shared status, the created date split across two views and an
 * optional expiry line. The list is held by reference, so the owning fragment adds or clears items
 * itself and then calls notifyDataSetChanged. Each bound row stores its position as its view tag
 * and gets a NoticeItemClickListener. That listener reads the tag, together with this adapter's
 * context and list, to open the detail screen for the tapped notice.
 */
package app.admin.notice.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentManager;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.AdminModel.Notices.Noticeboard;

import app.photo.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class AdminNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the same list object that the creating fragment fills. getItemCount and every bind
     * read it directly, and NoticeItemClickListener indexes into it with a row's tag.
     */
    public final ArrayList<Noticeboard> notices;
    /**
     * Used to inflate rows, and by the click listener to start the detail activity; the notice
     * fragments pass their activity here.
     */
    public Context context;

    public AdminNoticeAdapter(Context context, ArrayList<Noticeboard> notices, FragmentManager fragmentManager) {

        this.context = context;
        this.notices = notices;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the parent's layout params
        // while leaving attachment to RecyclerView.
        View v = LayoutInflater.from(context).inflate(R.layout.admin_pending_notice, parent, false);
        return new NoticeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder only ever creates NoticeViewHolder, so this cast holds for every row.
        NoticeViewHolder productHolder = (NoticeViewHolder) holder;
        Noticeboard mNoticeBoard = notices.get(position);

        productHolder.subjectView.setText(mNoticeBoard.getNoticeHeading());

        productHolder.postedNameView.setText(mNoticeBoard.getNoticeText());

        // Rows are recycled, so both branches set the expiry block's visibility explicitly;
        // otherwise a row reused from an expiring notice would keep showing a stale date.
        if (mNoticeBoard.getExpireTime() != null) {
            String inputExpireDate = AppUtils.formatDateOnly(mNoticeBoard.getExpireTime());

            // The formatted expiry text is parsed back with the same day/month/year pattern, which
            // yields a Date at the start of that day.
            java.text.DateFormat originalFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date convertedExpireDate = null;
            try {
                convertedExpireDate = originalFormat.parse(inputExpireDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            Date todayDate = new Date();
            // The comparison is against that day's midnight, so a notice whose expiry day is today
            // already reads "Expired on"; only a later day reads "Expires on".
            if (todayDate.after(convertedExpireDate)) {
                productHolder.expireLabel.setText("Expired on:-");
            } else {
                productHolder.expireLabel.setText("Expires on:-");

            }

            // The view shows the formatted text, not the parsed Date, so the displayed day always
            // matches the one used for the label.
            productHolder.expireDateView.setText(inputExpireDate);
            productHolder.expireLayout.setVisibility(View.VISIBLE);
        } else {
            productHolder.expireLayout.setVisibility(View.GONE);
        }

        // created date shows as "DD" in daysView and "MM YYYY" in dateView; a missing date or any
        // parse failure clears both fields
        try {
            if (mNoticeBoard.getCreatedAt() != null) {
                SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                Date date = inputFormat.parse(AppUtils.formatShortDateSafe(mNoticeBoard.getCreatedAt()));

                String day = (String) DateFormat.format("dd", date);
                String monthString = (String) DateFormat.format("MM", date);
                String year = (String) DateFormat.format("yyyy", date);

                productHolder.daysView.setText(day);
                productHolder.dateView.setText(monthString + " " + year);
            } else {
                productHolder.daysView.setText("");
                productHolder.dateView.setText("");
            }
        } catch (Exception e) {
            productHolder.daysView.setText("");
            productHolder.dateView.setText("");
        }

        String firstName = mNoticeBoard.getUser().getFirstname();
        String lastName = mNoticeBoard.getUser().getLastname();

        // A shared value of 0 means General; any other value shows Shared.
        if (mNoticeBoard.getShared() == 0) {
            productHolder.shareStatusView.setText("General");
        } else {
            productHolder.shareStatusView.setText("Shared");
        }

        productHolder.postedByView.setText(firstName + " " + lastName);

        // The tag is the position at bind time. A fresh listener is attached on every bind and
        // reads this tag when the row is tapped.
        productHolder.listLayout.setTag(position);
        productHolder.listLayout.setOnClickListener(new NoticeItemClickListener(this));
    }

    @Override
    public int getItemCount() {
        return notices.size();
    }

    /**
     * Looks up every row view once, when the holder is created, so that each bind only sets text
     * and visibility. The field names differ from the layout ids: expireLabel holds the expireDate
     * view, which carries the Expired/Expires label rather than the date.
     */
    public class NoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView expireLabel;
        public TextView subjectView;
        public TextView shareStatusView;
        public TextView postedNameView;
        public TextView daysView;
        public TextView dateView;
        public TextView expireDateView;
        public TextView postedByView;
        public LinearLayout listLayout;
        public LinearLayout expireLayout;

        public NoticeViewHolder(View v) {
            super(v);
            listLayout = (LinearLayout) v.findViewById(R.id.notice_list_layout);
            subjectView = (TextView) v.findViewById(R.id.subjectName1);
            shareStatusView = (TextView) v.findViewById(R.id.mShareStatus);
            expireLabel = (TextView) v.findViewById(R.id.expireDate);
            postedNameView = (TextView) v.findViewById(R.id.postedName1);
            daysView = (TextView) v.findViewById(R.id.daysText);
            dateView = (TextView) v.findViewById(R.id.dateText);
            postedByView = (TextView) v.findViewById(R.id.postedBy);

            expireDateView = (TextView) v.findViewById(R.id.mTxtExpiresOn);
            expireLayout = (LinearLayout) v.findViewById(R.id.mTxtExpiresOnLL);


        }
    }

}
