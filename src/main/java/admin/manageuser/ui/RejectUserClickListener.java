/*
 * Builds the body {"user_society":{"approve":"0"}} and a URL with the membership id in its path
 * that stops at "token=". When the reject control is tapped, both go to the PendingUserAdapter's
 * requestAction. Apart from the flag value, it matches ApproveUserClickListener.
 */
package admin.manageuser.ui;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public class RejectUserClickListener implements View.OnClickListener {

    public final PendingUserFragment.PendingUserAdapter holder;
    public final String userId;


    public RejectUserClickListener(PendingUserFragment.PendingUserAdapter holder, String userId) {
        this.holder = holder;
        this.userId = userId;
    }

    @Override
    public void onClick(View view) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jUser = new JSONObject();
        try {
            jUser.put("approve", "0");
            jsonObject.put("user_society", jUser);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringBuilder url = new StringBuilder();
        url.append("https://www.portal.example/user_societies/");
        url.append(userId);
        url.append(".json?token=");
        holder.requestAction(url.toString(), jsonObject);
    }
}
