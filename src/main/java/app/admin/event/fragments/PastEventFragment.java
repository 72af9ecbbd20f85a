/*
 * Shows the admin's past events, fetched from the server in pages of 15. loadEvents builds the
 * request URL from the stored token, the society id and currentPage, and the reply comes back in
 * onResponse or onErrorResponse. onResponse parses the "past" array with Gson and appends the
 * items to events, the list the adapter also holds. Scrolling near the end asks for the next page
 * while currentPage is below totalPages, and pull-to-refresh empties the list and starts again at
 * page 1. Tapping a card opens the event detail screen.
 */
package app.admin.event.fragments;

import android.content.Intent;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvarel.SunteckReality.Admin.Event.activity.AdminEventDetailActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.EventModel.UpComingPastEvent;

import com.google.gson.Gson;

import app.listeners.callbacks.RemoveListener;
import app.network.NetworkManager;
import app.prefs.AppPrefs;
import app.photo.AppUtils;
import app.photo.EndlessScrollListener;
import app.event.rsvp.EventListAdapter;
import app.util.TextHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PastEventFragment extends Fragment implements Response.ErrorListener,
        RemoveListener, Response.Listener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    public String tag = "PastEventFragment";
    public ProgressBar progressBar;
    public TextView errorText;
    public RecyclerView eventList;
    public EventListAdapter eventAdapter;
    public AppPrefs apiHelper;
    public ArrayList<UpComingPastEvent> events;
    public FloatingActionButton fab;
    public NetworkManager requester;
    /**
     * currentPage is 1-based. totalPages stays 0 until a reply sets it from "pages", so no further
     * page can be requested before then.
     */
    public int currentPage = 1, totalPages, perPage = 15;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_event, container, false);
        events = new ArrayList<>();
        apiHelper = new AppPrefs(getActivity());
        progressBar = (ProgressBar) view.findViewById(R.id.mProgressBarView);
        eventList = (RecyclerView) view.findViewById(R.id.eventList);
        errorText = (TextView) view.findViewById(R.id.mTxtError);
        progressBar = (ProgressBar) view.findViewById(R.id.mProgressBarView);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        fab = (FloatingActionButton) view.findViewById(R.id.fab);

        LinearLayoutManager LayoutManager = new LinearLayoutManager(getActivity());
        LayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        eventList.setLayoutManager(LayoutManager);
        eventList.setHasFixedSize(true);
        eventAdapter = new EventListAdapter(getActivity(), events, this);
        eventList.setAdapter(eventAdapter);

        fab.setOnClickListener(this);
        // Past events have no create action: the button stays hidden and onClick handles no ids.
        fab.setVisibility(View.GONE);
        swipeRefresh.setOnRefreshListener(this);

        loadEvents();

        eventList.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Example: with pages = 3, page 1 loads on creation, then pages 2 and 3 load as
                // the user scrolls, and further scrolling sends nothing.
                if (currentPage < totalPages) {
                    currentPage = currentPage + 1;
                    loadEvents();
                }
            }
        });
        return view;
    }

    @Override
    public void onRefresh() {
        // The pull spinner is stopped at once, and loadEvents shows the progress bar for the new
        // request instead. The list is cleared before page 1 is asked for, so the reply does not
        // pile onto the old rows.
        swipeRefresh.setRefreshing(false);
        events.clear();
        eventAdapter.notifyDataSetChanged();
        currentPage = 1;
        loadEvents();
    }

    @Override
    public void onResponse(Object response) {

        JSONObject json = (JSONObject) response;
        progressBar.setVisibility(View.GONE);
        if (getActivity() != null) {
            try {
                // An empty object or an empty "past" array shows the no-data message. A missing
                // "past" key throws JSONException, which lands in the catch below; the views then
                // stay as they were, apart from the progress bar, which is already hidden.
                if (null != json && json.length() > 0 && json.getJSONArray("past").length() > 0) {
                    // A "code" key marks an error reply: the error text is shown and its message
                    // is left unchanged.
                    if (json.has("code")) {
                        errorText.setVisibility(View.VISIBLE);
                        eventList.setVisibility(View.GONE);
                    } else {
                        UpComingPastEvent upevent;
                        // Rows are always appended here; only onRefresh empties the list before
                        // page 1.
                        totalPages = json.getInt("pages");


                        JSONArray eventArray = json.getJSONArray("past");
                        Gson parser = new Gson();
                        for (int i = 0; i < eventArray.length(); i++) {
                            JSONObject eventObj = eventArray.getJSONObject(i);
                            String eventString = eventObj.toString();
                            upevent = parser.fromJson(eventString, UpComingPastEvent.class);
                            events.add(upevent);
                        }
                        eventAdapter.notifyDataSetChanged();
                        eventList.setVisibility(View.VISIBLE);
                        errorText.setVisibility(View.GONE);
                    }
                } else {
                    eventList.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(R.string.no_data_error);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            eventList.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(R.string.no_data_error);
        }
    }

    @Override
    public void onResume() {
        // Setting mCalled satisfies the Fragment base class's check after onResume returns; no
        // other resume work is done.
        mCalled = true;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (getActivity() != null) {
            progressBar.setVisibility(View.GONE);
            // Only the progress bar and an error message change; currentPage keeps its value and
            // the rows already loaded stay.
            AppHelper.showRequestError(getActivity(), error);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onRemove(View view, int position) {
        switch (view.getId()) {
            // The card's position indexes events directly. The detail screen gets the event id as
            // a string under "event_id" and "from" set to ADMIN_PAST.
            case R.id.mEventCardView:
                Intent intent = new Intent(getActivity(), AdminEventDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("from", "ADMIN_PAST");
                intent.putExtra("event_id", "" + events.get(position).getId());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * The URL takes the form base?token=…&society_id=…&page=N&per_page=15, and each helper is
     * handed the next query key to follow its value. Without a network only a toast is shown.
     */
    public void loadEvents() {
        String url;
        if (AppHelper.isNetworkAvailable(getActivity())) {
            StringBuilder builder = TextHelper.showProgressAndBuild(progressBar, View.VISIBLE,
                    "https://www.app-server.example/new_admin_past_events.json?token=");
            TextHelper.appendToken(apiHelper, builder, "&society_id=");
            TextHelper.appendSocietyId(apiHelper, builder, "&page=");
            url = builder.append(currentPage)
                    .append("&per_page=")
                    .append(perPage).toString();

            requester = NetworkManager.getInstance(getActivity());
            // This fragment is both the success listener and the error listener, so the reply
            // reaches onResponse or onErrorResponse; tag labels the request.
            requester.sendRequest(tag, 0, url, null, this, this);
        } else {
            AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }
}
