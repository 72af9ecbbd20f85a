/*
 * Opens the first document attached to a complaint log entry in ShowImage when a view is tapped.
 * The tapped view's tag must hold the Integer index of the entry in the activity's complaintLogs
 * list. Entries with no documents are ignored.
 */
package app.helpdesk.document;

import android.content.Intent;
import android.view.View;

import com.lorvarel.SunteckReality.Admin.HelpDesk.activity.PendingComplaintsDetailViewActivity;
import com.lorvarel.SunteckReality.CommonFiles.utils.ShowImage;

public class DocumentClickListener implements View.OnClickListener {
    public final PendingComplaintsDetailViewActivity activity;

    public DocumentClickListener(PendingComplaintsDetailViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Casting the tag to int unboxes it, so a view with no tag throws here.
        int position = (int) view.getTag();
        if (activity.complaintLogs.get(position)
                .getHelpDeskDocuments().size() != 0) {
            Intent intent = new Intent(activity.getApplicationContext(), ShowImage.class);
            intent.putExtra("imageUrlString", activity.complaintLogs.get(position)
                    .getHelpDeskDocuments().get(0).getDocument());
            activity.startActivity(intent);
        }
    }
}
