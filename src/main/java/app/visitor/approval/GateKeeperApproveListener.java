/*
 * A Volley success callback for a visitor approval request; the work is done with the context it
 * was given at construction.
 */
package app.visitor.approval;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.lorvarel.SunteckReality.CommonFiles.pushnotification.broadcastlisteners.VisitorApproveRejectReceiver;
import com.lorvarel.SunteckReality.ResidentUser.Visitor.activity.NewExpectedVisitorInDetailView;


import org.json.JSONObject;

/**
 * Saves the gatekeeper id and opens the visitor detail screen each time onResponse is invoked.
 */
public class GateKeeperApproveListener implements Response.Listener {
    public final Context context;
    public final String gateKeeperId;

    public GateKeeperApproveListener(VisitorApproveRejectReceiver visitorApproveRejectReceiver, Context context, String str) {
        this.context = context;
        this.gateKeeperId = str;
    }

    @Override
    public void onResponse(Object obj) {
        // The cast throws ClassCastException if the response is not a JSONObject.
        JSONObject jSONObject = (JSONObject) obj;
        Context context = this.context;
        // commit() writes synchronously, so the stored id is saved before the detail activity
        // starts and can read it.
        context.getSharedPreferences("LORVAREL_PREFS", 0).edit().putString("gateKeeper_id", this.gateKeeperId).commit();
        Intent intent = new Intent(this.context, NewExpectedVisitorInDetailView.class);
        // The detail screen is opened with a null "gatekeeper" list, origin "My Guests" and
        // position 0.
        intent.putParcelableArrayListExtra("gatekeeper", null);
        intent.putExtra("from", "My Guests");
        intent.putExtra("position", 0);
        intent.addFlags(268435456);
        this.context.startActivity(intent);
    }
}
