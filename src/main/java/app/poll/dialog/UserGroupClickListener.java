/*
 * Turns a tap in the group dialog into CreatePollFragment.groupId. The tapped position indexes the
 * "usergroups" array of the group-list JSON kept in the session, and that entry's "id" string is
 * parsed as an int. On a JSON error, groupId keeps its previous value.
 */
package app.poll.dialog;

import android.content.DialogInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserGroupClickListener implements DialogInterface.OnClickListener {
    public final CreatePollFragment fragment;

    public UserGroupClickListener(CreatePollFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            //Here we are getting the group id of the selected group.
            JSONObject tempJsonObject = new JSONObject(fragment.session.getGroupList());
            JSONArray groupJsonArray = tempJsonObject.getJSONArray("usergroups");
            JSONObject jsonObject = groupJsonArray.getJSONObject(which);
            String groupidString = jsonObject.getString("id");
            fragment.groupId = Integer.valueOf(groupidString);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }
}
