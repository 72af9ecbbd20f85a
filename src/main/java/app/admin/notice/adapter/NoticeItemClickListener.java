/*
 * Opens the detail screen for a tapped notice row. The row's tag gives its adapter position, which
 * picks the Noticeboard out of the adapter's list to pass as the "data" extra.
 */
package app.admin.notice.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvarel.SunteckReality.Admin.Notice.activity.AdminNoticeDetailActivity;
import com.lorvarel.SunteckReality.model.AdminModel.Notices.Noticeboard;

import java.util.ArrayList;

public class NoticeItemClickListener implements View.OnClickListener {
    public final AdminNoticeAdapter adapter;

    public NoticeItemClickListener(AdminNoticeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        try {
            int position = (int) v.getTag();
            // Asks the adapter to rebind the tapped row before the detail screen opens.
            adapter.notifyItemChanged(position);
            Context context = adapter.context;
            ArrayList<Noticeboard> notices = adapter.notices;
            Intent intent = new Intent(context, AdminNoticeDetailActivity.class);
            // Passing an object through putExtra requires Noticeboard to be Serializable or
            // Parcelable.
            intent.putExtra("data", notices.get(position));
            context.startActivity(intent);
        } catch (Exception ex) {
            // A missing or non-integer tag, or a position no longer in the list, lands here: it is
            // printed and the tap does nothing.
            ex.printStackTrace();
        }
    }
}
