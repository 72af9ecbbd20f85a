/*
 * Shows the admin's upcoming events, fetched in pages of 15, and lets an approved society admin
 * start creating a new event. loadEvents builds the paged request URL from the stored token, the
 * society id and currentPage. onResponse parses the "upcoming" array with Gson into events, the
 * list shared with EventListAdapter2. A reply for page 1 replaces any rows already present, and a
 * later page is appended. Scrolling near the end loads the next page while pages remain,
 * pull-to-refresh restarts at page 1, a card tap opens the detail screen and the floating button
 * opens the create screen.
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
import com.lorvarel.SunteckReality.Admin.Event.activity.AdminCreateEventActivty;
import com.lorvarel.SunteckReality.Admin.Event.activity.AdminEventDetailActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.EventModel.UpComingPastEvent;

import com.google.gson.Gson;

import app.listeners.callbacks.RemoveListener;
import app.network.NetworkManager;
import app.prefs.AppPrefs;
import app.photo.AppUtils;
import app.photo.EndlessScrollListener;
import app.permissions.MenuPermissions;
import app.event.rsvp.EventListAdapter2;
import app.util.TextHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpcomingEventFragment extends Fragment implements RemoveListener,
        Response.Listener, Response.ErrorListener, View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    public RecyclerView eventList;
    public EventListAdapter2 eventAdapter;
    public TextView errorText;
    public ProgressBar progressBar;
    public ArrayList<UpComingPastEvent> events;
    public FloatingActionButton fab;
    public AppPrefs apiHelper;
    public NetworkManager requester;
    /**
     * totalPages is 0 until the first reply sets it from "pages", which blocks scroll loading
     * until then.
     */
    public int currentPage = 1, totalPages, perPage = 15;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_event, container, false);
        apiHelper = new AppPrefs(getActivity());

        events = new ArrayList<>();

        progressBar = (ProgressBar) view.findViewById(R.id.mProgressBarView);
        eventList = (RecyclerView) view.findViewById(R.id.eventList);
        errorText = (TextView) view.findViewById(R.id.mTxtError);
        fab = (FloatingActionButton) view.findViewById(R.id.fab);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        LinearLayoutManager LayoutManager = new LinearLayoutManager(getActivity());
        LayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        eventList.setLayoutManager(LayoutManager);
        eventList.setHasFixedSize(true);
        eventAdapter = new EventListAdapter2(getActivity(), events, this, true);
        eventList.setAdapter(eventAdapter);

        fab.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        // The create button is shown only when both the society-admin flag and the stored approval
        // hold; otherwise it stays hidden.
        if (MenuPermissions.societyAdminIndex && apiHelper.isApproved()) {
            fab.setVisibility(View.VISIBLE);
        } else {
            fab.setVisibility(View.GONE);
        }

        loadEvents();

        eventList.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Example: with pages = 2, page 2 loads once on scroll, and after that currentPage
                // equals totalPages, so nothing more is requested.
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
        // Clearing before the reload empties the screen at once, and the page-1 check in
        // onResponse clears the list again if rows are present.
        swipeRefresh.setRefreshing(false);
        events.clear();
        eventAdapter.notifyDataSetChanged();
        currentPage = 1;
        loadEvents();
    }

    @Override
    public void onResponse(Object response) {
        UpComingPastEvent upevent;
        JSONObject json = (JSONObject) response;

        progressBar.setVisibility(View.GONE);
        json.toString();
        if (getActivity() != null) {
            try {
                // An empty object, or a missing or empty "upcoming" array, shows the no-data
                // message. A missing key does not throw here, because has is checked first.
                if (json.length() > 0) {
                    if (json.has("upcoming") && json.getJSONArray("upcoming").length() > 0) {
                        // Page 1 replaces the existing rows, so neither a first load nor a refresh
                        // duplicates the list.
                        if (currentPage == 1 && events.size() > 0) {
                            events.clear();
                        }
                        // A reply without "pages" throws JSONException here, before any row is
                        // added, and the catch leaves the list unchanged.
                        totalPages = json.getInt("pages");
                        JSONArray eventArray = json.getJSONArray("upcoming");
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
                    } else {
                        eventList.setVisibility(View.GONE);
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText(R.string.no_data_error);
                    }
                } else {
                    eventList.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(R.string.no_data_error);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Setting mCalled satisfies the Fragment base class's check after onResume returns; nothing is
     * reloaded on resume.
     */
    @Override
    public void onResume() {
        mCalled = true;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // After the fragment is detached nothing is touched; otherwise only the progress bar is
        // hidden and the error is reported.
        if (getActivity() != null) {
            progressBar.setVisibility(View.GONE);
            AppHelper.showRequestError(getActivity(), error);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Only the floating button is handled, and it opens the create-event screen in a new
            // task.
            case R.id.fab:
                Intent intent = new Intent(getActivity(), AdminCreateEventActivty.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRemove(View view, int position) {

        switch (view.getId()) {
            case R.id.mEventCardView:
                Intent intent = new Intent(getActivity(), AdminEventDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The list position is sent under the key "postion", spelled exactly this way,
                // next to the event id as a string.
                intent.putExtra("postion", position);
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
    public final void loadEvents() {
        String url;
        if (AppHelper.isNetworkAvailable(getActivity())) {
            StringBuilder builder = TextHelper.showProgressAndBuild(progressBar, View.VISIBLE,
                    "https://www.app-server.example/new_admin_upcoming_events.json?token=");
            TextHelper.appendToken(apiHelper, builder, "&society_id=");
            TextHelper.appendSocietyId(apiHelper, builder, "&page=");
            url = builder.append(currentPage)
                    .append("&per_page=")
                    .append(perPage).toString();
            requester = NetworkManager.getInstance(getActivity());
            // The fragment is both the success and the error listener; the first argument is the
            // request's tag.
            requester.sendRequest("UpCommingEventFragment", 0,
                    url, null, this,
                    this);
        } else {
            AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }

    }
}
