/*
 * Shows the user's referrals in a RecyclerView. onAttach keeps the host Activity, and onCreateView
 * builds the views and calls loadReferrals, which sends a tagged JSON request with this fragment
 * as both listeners. onResponse maps each referrals entry to Referral with Gson, sets a new
 * ReferralAdapter and shows or hides the error text by how many were parsed.
 * ReferralRefreshListener calls loadReferrals again on swipe and works on the same referrals list,
 * recycler view and progress bar.
 */
package app.crm.personal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.Home.activity.CRMActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.Referal.Referral;

import app.network.NetworkManager;
import app.photo.AppUtils;
import app.prefs.AppPrefs;
import app.society.adapter.ReferralAdapter;
import app.util.TextHelper;

import d.c.a.b_2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyReferralFragment extends Fragment implements Response.ErrorListener, Response.Listener {

    public ProgressBar progressBar;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public ArrayList<Referral> referrals;
    public SwipeRefreshLayout swipeRefresh;
    public AppPrefs prefs;
    public TextView errorText;
    public Activity activity;

    public MyReferralFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must be an Activity, or the cast throws. It is used for prefs, networking
        // and toasts, and onResponse checks it for null.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_referal, container, false);
        prefs = new AppPrefs(activity);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        progressBar = (ProgressBar) v.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        errorText = (TextView) v.findViewById(R.id.errorMsg);
        // Called before swipeRefresh is looked up; loadReferrals needs only activity and prefs,
        // both set above.
        loadReferrals();
        swipeRefresh = (SwipeRefreshLayout) v.findViewById(R.id.mSwipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(new ReferralRefreshListener(this));
        // CRMActivity.toolbarTitle is static, so this fragment writes the host's toolbar title
        // directly.
        CRMActivity.toolbarTitle.setText("My Referral");
        CRMActivity.toolbarTitle.setVisibility(View.VISIBLE);
        return v;
    }

    /**
     * When online, sends the referrals request to the token URL completed by TextHelper.appendKey.
     * Offline it only toasts the connection error and leaves the progress bar as the caller set
     * it.
     */
    public void loadReferrals() {
        if (AppHelper.isNetworkAvailable(activity)) {
            StringBuilder builder = TextHelper.newBuilderFrom("https://www.app.example/referrals.json?token=");
            String url = TextHelper.appendKey(prefs, builder);

            NetworkManager manager = NetworkManager.getInstance(activity);

            manager.sendJsonRequest("MyReferelFragment", 0, url, null, this, this);
        } else {
            TextHelper.toastFromResource(activity, R.string.internet_connection_error, activity);
        }
    }

    @Override
    public void onResponse(Object response) {
        JSONObject mJsonObject = (JSONObject) response;
        // The progress bar is hidden before the activity check, so every response hides it.
        progressBar.setVisibility(View.GONE);
        if (activity != null) {
            Gson objectMapper = new Gson();
            // Each response builds a fresh list, so no rows carry over from an earlier load.
            referrals = new ArrayList<>();
            try {
                // Only a reply holding referrals sets a new adapter; a reply with code, message
                // and otp toasts its message, and any other reply leaves the current adapter in
                // place.
                if (mJsonObject.has("referrals") && mJsonObject.length() > 0) {
                    JSONArray referalArray = mJsonObject.getJSONArray("referrals");
                    for (int mIndex = 0; mIndex < referalArray.length(); mIndex++) {
                        int arrayLength = referalArray.length();
                        JSONObject e = referalArray.getJSONObject(mIndex);
                        Referral referral = objectMapper.fromJson(e.toString(), Referral.class);
                        referrals.add(referral);
                    }
                    String result = "" + referrals;
                    ReferralAdapter adapter = new ReferralAdapter(activity, referrals);
                    recyclerView.setAdapter(adapter);
                } else if (mJsonObject.has("code") && mJsonObject.has("message") && mJsonObject.has("otp")) {
                    AppUtils.showToast(activity, mJsonObject.getString("message"));
                }

                // The error text shows whenever no referral was parsed, such as for an empty array
                // or an otp reply; a JSONException above skips this step.
                if (referrals != null && referrals.size() > 0) {
                    errorText.setVisibility(View.GONE);
                } else {
                    errorText.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        // marks the lifecycle callback as handled by the base class
        mCalled = true;
        b_2.b("My Referrals List");
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error text is shown, but any adapter already set is kept.
        progressBar.setVisibility(View.GONE);
        errorText.setVisibility(View.VISIBLE);
    }
}
