/*
 * Sends approve 0 for an approved membership when its disable button is tapped. The body is
 * {"user_society":{"approve":0}}, and the URL puts the membership id in the path and the session
 * token at the end. The adapter stores the position, then receives the reply; a non-empty reply
 * restarts AdminUserManageActivity.
 */
package admin.manageuser.ui;

import android.view.View;
import android.widget.Toast;

import app.util.AppHelper;
import com.lorvarel.SunteckReality.R;

import app.network.NetworkManager;
import app.photo.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DisableUserClickListener implements View.OnClickListener {

    public final ApprovedUserAdapter adapter;
    public final String userId;
    public final int position;


    public DisableUserClickListener(ApprovedUserAdapter adapter, int position, String userId) {
        this.adapter = adapter;
        this.position = position;
        this.userId = userId;
    }


    @Override
    public void onClick(View view) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jUser = new JSONObject();
        try {
            // The flag is the number 0 here, while RejectUserClickListener sends the string "0".
            jUser.put("approve", 0);
            jsonObject.put("user_society", jUser);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        disableUserRequest(position, userId, jsonObject);
    }


    private void disableUserRequest(int position, String id, JSONObject jsonObject) {
        this.adapter.selectedPosition = position;
        // The token is added only at send time, right after "token=".
        String url = "https://www.portal.example/user_societies/" + id + ".json?token=";
        // A society id of "blank" stops here with a long toast and no network call.
        if (adapter.session.getSocietyId().equals("blank")) {
            Toast.makeText(adapter.context, "You are not associated with any society", Toast.LENGTH_LONG).show();
        } else {
            // When AppHelper.isNetworkAvailable returns false, an internet-connection toast is shown instead. Code 2 is
            // passed, and the adapter receives both the reply and the error.
            if (AppHelper.isNetworkAvailable(adapter.context))
                NetworkManager.getInstance(adapter.context).sendJsonRequest(adapter.logTag, 2, url + adapter.session.getToken(), jsonObject, adapter, adapter);
            else
                AppUtils.showToast(adapter.context, adapter.context.getResources().getString(R.string.internet_connection_error));

        }
    }


}
