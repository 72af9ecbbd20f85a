/*
 * Turns the row chosen in the user-group dialog into the activity's shareType by looking that row
 * up in the stored group list.
 */
package app.admin.event.listeners;

import android.content.DialogInterface;

import com.lorvarel.SunteckReality.Admin.Event.activity.AdminCreateEventActivty;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserGroupClickListener implements DialogInterface.OnClickListener {
    public final AdminCreateEventActivty activity;

    public UserGroupClickListener(AdminCreateEventActivty activty) {
        this.activity = activty;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int position) {
        try {
            // The stored JSON is parsed again on each click. The dialog's rows must be in the same
            // order as the "usergroups" array, because position indexes that array directly.
            JSONObject json = new JSONObject(activity.sessionManager.getGroupList());
            JSONArray jsonArray = json.getJSONArray("usergroups");
            String groupId = jsonArray.getJSONObject(position).getString("id");
            // A position outside the array or a missing key throws JSONException and leaves
            // shareType unchanged. A non-numeric id throws NumberFormatException, which this catch
            // does not handle.
            activity.shareType = Integer.valueOf(groupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
