/*
 * Shows a paged list of expected-visitor records fetched from a JSON web endpoint. loadVisitors
 * builds the request for pageNumber, and the reply comes back to onResponse, which parses the
 * "gatekeepers" array with Gson and appends each entry to visitors, the list given to
 * GuestListAdapter. VisitorCornerScrollListener raises pageNumber while it is below totalPages, so
 * each load-more callback adds one page. onUpdate, and onResume when needsReload is set, clear the
 * list and start again at page 1. The views and session set up in onViewCreated must exist before
 * any load runs.
 */
package app.visitor.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.expectedVisitor.GatekeeperExpected;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.UpdateListener;
import app.network.NetworkManager;
import app.photo.AppUtils;
import app.prefs.AppPrefs;
import app.ui.adapter.GuestListAdapter;
import app.util.TextHelper;

public class VisitorCornerFragment extends Fragment implements Response.ErrorListener, Response.Listener, UpdateListener {

    /**
     * Checked in onResume. When set, the list restarts from page 1, and the flag is cleared after that
     * reload starts.
     */
    public static boolean needsReload;
    public RecyclerView recyclerView;
    public AppCompatActivity activity;
    public AppPrefs session;
    /**
     * pageNumber is the page the next loadVisitors call asks for; pageSize is sent as per_page.
     */
    public int pageNumber = 1, pageSize = 15;
    /**
     * This is taken from "pages" in each reply that has entries; until then it stays 0, which
     * stops the scroll listener from loading more.
     */
    public int totalPages;
    public ProgressBar progressBar;
    public GuestListAdapter adapter;
    public ArrayList<GatekeeperExpected> visitors;
    public NetworkManager request;
    public TextView errorText;
    /**
     * These are static, so each onViewCreated points them at the newest layout, and they can be
     * reached without this instance.
     */
    public static LinearLayout shareLayout;
    public static TextView shareText1, shareText2, shareText3, shareText4, shareText5,otpText;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        activity = (AppCompatActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_visitor_corner, container, false);
    }

    @Override
    public void onUpdate() {
        // Clears the list and resets pageNumber, so the reload starts again from page 1.
        visitors.clear();
        pageNumber = 1;
        // loadVisitors appends to visitors, so the clear above is what keeps old rows from
        // repeating.
        loadVisitors();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        shareLayout = (LinearLayout) view.findViewById(R.id.shareIMG);
        shareText1 = (TextView) view.findViewById(R.id.shareTXTX1);
        shareText2 = (TextView) view.findViewById(R.id.shareTXTX2);
        shareText3 = (TextView) view.findViewById(R.id.shareTXTX3);
        shareText4 = (TextView) view.findViewById(R.id.shareTXTX4);
        shareText5 = (TextView) view.findViewById(R.id.shareTXTX5);
        otpText = (TextView) view.findViewById(R.id.otpTXTX);

        session = new AppPrefs(activity);
        visitors = new ArrayList<>();
        session = new AppPrefs(activity);
        progressBar = (ProgressBar) view.findViewById(R.id.mProgressBarView);
        recyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is given visitors; onResponse adds to that same list and then calls
        // notifyDataSetChanged.
        adapter = new GuestListAdapter(activity, visitors, activity.getSupportFragmentManager());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new VisitorCornerScrollListener(this));

        errorText = view.findViewById(R.id.mTxtError);
        // The first page loads as soon as the view is ready.
        loadVisitors();
    }

    public final void loadVisitors() {
        // activity is null before onAttach; then nothing happens, not even the spinner.
        if (activity != null) {
            progressBar.setVisibility(View.VISIBLE);
            // A society id of "blank" means no request is sent, only the not-in-society message is
            // shown.
            if (!session.getSocietyId().equals("blank")) {
                if (AppHelper.isNetworkAvailable(activity)) {
                    StringBuilder url = TextHelper.newBuilderFrom("https://api.example/gatekeepers.json?token=");
                    TextHelper.appendKeyWithSuffix(session, url, "&society_id=");
                    TextHelper.appendValueWithSuffix(session, url, "&page=");
                    // With pageNumber 2 and pageSize 15, the URL ends in "&page=2&per_page=15".
                    url.append(pageNumber).append("&per_page=").append(pageSize);
                    request = NetworkManager.getInstance(activity);
                    // This fragment is passed as both listeners, so the reply arrives in
                    // onResponse or in onErrorResponse.
                    request.sendJsonRequest("VisitorCornerFragment", 0, url.toString(), null, this, this);
                } else {
                    progressBar.setVisibility(View.GONE);
                    AppUtils.showToast(activity, activity.getResources().getString(R.string.internet_connection_error));
                }
            } else {
                progressBar.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(R.string.not_in_society);
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The spinner is hidden even when activity is null; only the error display needs the
        // activity.
        progressBar.setVisibility(View.GONE);
        if (activity != null) {
            AppHelper.showRequestError(activity, error);
        }
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        if (activity != null) {
            progressBar.setVisibility(View.GONE);
            try {
                // A missing or empty array shows the no-data text, also when a later page comes
                // back empty.
                if (jsonObject != null && jsonObject.has("gatekeepers") && jsonObject.getJSONArray("gatekeepers").length() > 0) {
                    // This is read before the loop, so a missing "pages" throws JSONException and
                    // none of this page's items are added.
                    totalPages = jsonObject.getInt("pages");
                    JSONArray jsonArray = jsonObject.getJSONArray("gatekeepers");
                    Gson mapper = new Gson();
                    for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                        // Each element is turned back into a string for Gson and appended after
                        // the earlier pages, so pages build up in order.
                        GatekeeperExpected expected = mapper.fromJson(jsonArray.getJSONObject(i1).toString(), GatekeeperExpected.class);
                        visitors.add(expected);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(R.string.no_data_error);
                }
            } catch (JSONException e) {
                // A parse failure is only printed; the spinner is already hidden and the list
                // keeps what it had.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.trackEvent(getActivity(), "Visitor List");
        // needsReload is static and shared, so the first instance to resume while it is set does
        // the reload and clears it.
        if (needsReload) {
            pageNumber = 1;
            if (!visitors.isEmpty()) {
                visitors.clear();
            }
            if (adapter != null) {
                // Notifying after the clear removes the old rows at once, before the new page
                // arrives.
                adapter.notifyDataSetChanged();
            }
            loadVisitors();
            needsReload = false;
        }
    }
}
