/*
 * Success callback for the delete request from GuestListAdapter. It reopens VisitorsTabActivity
 * from the adapter's context when the reply confirms the deletion.
 */
package app.ui.adapter;

import android.content.Intent;

import com.android.volley.Response;
import com.lorvarel.SunteckReality.ResidentUser.Visitor.activity.VisitorsTabActivity;
import app.util.TextHelper;


import org.json.JSONObject;

public class VisitorDeleteListener implements Response.Listener {
      public final GuestListAdapter activity;

    public VisitorDeleteListener(GuestListAdapter activity)
    {this.activity = activity;}

    @Override
    public void onResponse(Object response) {

        // The reply must be a JSONObject; any other type fails at this cast.
        JSONObject jsonObject1 = (JSONObject) response;

        TextHelper.concatJsonToString("", jsonObject1);

        // Navigation to VisitorsTabActivity happens only for a non-empty response with both
        // "code" and "message".
        if (jsonObject1 != null && jsonObject1.length() > 0) {
            if (jsonObject1.has("code") && jsonObject1.has("message")) {
                Intent intent = new Intent(activity.context, VisitorsTabActivity.class);
                // CLEAR_TOP brings an existing VisitorsTabActivity forward and finishes the
                // activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.context.startActivity(intent);
            }
        }

    }

}
