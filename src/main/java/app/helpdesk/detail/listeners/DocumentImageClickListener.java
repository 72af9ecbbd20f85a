/*
 * Opens a complaint's first document in ShowImage. The clicked view's tag must hold an Integer
 * index into activity.complaints. A complaint with no documents ignores the click, and only
 * document 0's URL is passed, as the imageUrlString extra.
 */
package app.helpdesk.detail.listeners;

import android.content.Intent;
import android.view.View;

import com.lorvarel.SunteckReality.CommonFiles.utils.ShowImage;
import com.lorvarel.SunteckReality.ResidentUser.Helpdesk.activity.HelpDeskDetailViewActivity;

public class DocumentImageClickListener implements View.OnClickListener {
    public final HelpDeskDetailViewActivity activity;

    public DocumentImageClickListener(HelpDeskDetailViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The tag must be set to the row's Integer position when the view is bound, because this
        // cast unboxes it.
        int position = (int) view.getTag();
        if (activity.complaints.get(position).getHelpDeskDocuments().size() != 0) {
            Intent imageIntent = new Intent(activity.getApplicationContext(), ShowImage.class);
            imageIntent.putExtra("imageUrlString", activity.complaints.get(position).getHelpDeskDocuments().get(0).getDocument());
            activity.startActivity(imageIntent);
        }

    }
}
