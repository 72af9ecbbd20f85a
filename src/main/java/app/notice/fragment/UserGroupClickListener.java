/*
 * When an item is picked in the user group dialog, stores that group's id in the fragment's
 * selectedGroupId.
 */
package app.notice.fragment;

import android.content.DialogInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserGroupClickListener implements DialogInterface.OnClickListener {

    public final CreateNoticeFragment fragment;

    public UserGroupClickListener(CreateNoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The saved group list is reparsed on each click and the picked index is used directly
            // on "usergroups", so dialog items must follow that array's order. JSON errors are
            // only logged.
            JSONObject json_data = new JSONObject(fragment.sessionManager.getGroupList());
            JSONArray jArray = json_data.getJSONArray("usergroups");
            JSONObject object = jArray.getJSONObject(which);
            fragment.selectedGroupId = Integer.valueOf(object.getString("id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
