/*
 * Handles a tap on a society in UserSocietiesAdapter. It stores the chosen society's label and ids
 * in shared preferences. Then, when the network is available, it sends a request to change the
 * user's active society, and the owning adapter receives both the response and any error.
 */
package app.society.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.util.AppHelper;
import com.lorvarel.SunteckReality.R;

import app.util.TextHelper;
import app.network.NetworkManager;

public class SocietySwitchClickListener implements View.OnClickListener {
    public final int position;
    public final UserSocietiesAdapter owner;
    public SocietySwitchClickListener(UserSocietiesAdapter owner, int position){
        this.owner = owner;
        this.position = position;
    }
    @Override
    public void onClick(View v) {

        SharedPreferences prefs = owner.context.getSharedPreferences("LORVAREL_PREFS", Context.MODE_PRIVATE);

        // The label is block, "/", flat, "-" and building name, so block "A", flat "101" and
        // building "Tower" give "A/101-Tower". Each commit writes its value synchronously before
        // the next step.
        prefs.edit().putString("societyame", owner.societies.get(position).getUserFlat().getBlock() + "/" + owner.societies.get(position).getUserFlat().getFlat() + "-" + owner.societies.get(position).getSociety().getBuildingName()).commit();
        prefs.edit().putString("SocietyId", owner.societies.get(position).getIdSociety()).commit();
        prefs.edit().putInt("UserSocietyId", owner.societies.get(position).getId()).commit();

        Context context = owner.context;
        // The user society id stored above is also sent to the server as user_society_id, together
        // with the token from the owner's prefs.
        int userSocietyId = owner.societies.get(position).getId();
        // Ask the server to switch the user's active society, or report a missing connection
        if (AppHelper.isNetworkAvailable(context)) {
            String url = TextHelper.newBuilderFrom("https://www.society-portal.example/change_user_society.json?token=").append(owner.prefs.getToken())
                    .append("&user_society_id=").append(userSocietyId).toString();
            NetworkManager.getInstance(context).sendRequest("HomeActivityUserSocieties", 0, url, null, owner, owner);
        } else {
            TextHelper.showMessage(context, R.string.internet_connection_error, context);
        }
    }
}
