/*
 * Loads upcoming events page by page from a JSON endpoint into a RecyclerView, with
 * swipe-to-refresh and endless scrolling. onCreateView creates upcomingEvents, gives that same
 * list to an EventListAdapter2, sets appPrefs and requests page 1; the scroll listener asks for
 * further pages while currentPage is below totalPages. onResponse appends parsed rows to the
 * shared list, and onRefresh cancels pending requests by their tag, clears the list and restarts
 * at page 1. onErrorResponse steps currentPage back so a failed page can be requested again, and
 * card taps open the detail screen.
 */
package app.event.list;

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
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Event.Activity.UserEventDetailActivity;
import com.lorvarel.SunteckReality.model.EventModel.UpComingPastEvent;

import d.c.a.b_2;
import app.photo.AppUtils;
import app.photo.EndlessScrollListener;
import app.event.rsvp.EventListAdapter2;
import app.listeners.callbacks.RemoveListener;
import app.network.NetworkManager;
import app.prefs.AppPrefs;
import app.util.TextHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A {@link Fragment} subclass.
 */
public class UpcomingEventsFragment extends Fragment implements Response.Listener, Response.ErrorListener,
        RemoveListener, SwipeRefreshLayout.OnRefreshListener {

    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public EventListAdapter2 upcomingAdapter;
    public ArrayList<UpComingPastEvent> upcomingEvents;

    public AppPrefs appPrefs;
    public TextView emptyText;
    public FloatingActionButton fab;
    public SwipeRefreshLayout swipeRefresh;

    public NetworkManager networkManager;
    /**
     * currentPage is 1-based and is sent with perPage as per_page; totalPages stays 0 until a
     * response with upcoming rows sets it, so the scroll listener requests nothing before then.
     */
    public int currentPage = 1, perPage = 15, totalPages;

    public UpcomingEventsFragment() {
        // Required empty public constructor
    }


    @Override
    public void onRemove(View view, int position) {
        switch (view.getId()) {
            case R.id.mEventCardView:
                Intent intent = new Intent(getActivity(), UserEventDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("from", "UPCOMING");
                intent.putExtra("event_id", "" + upcomingEvents.get(position).getId());
                startActivity(intent);
                break;

        }
    }

    /**
     * Relies on onCreateView having set appPrefs, which is read here but not created. The URL is
     * the base with token=, extended by the two TextHelper calls from appPrefs with the given
     * suffixes, then currentPage and per_page; with currentPage 3 it ends in 3&per_page=15.
     */
    public final void loadUpcomingEvents() {
        if (AppHelper.isNetworkAvailable(getActivity())) {

            progressBar.setVisibility(View.VISIBLE);

            StringBuilder stringBuilder = new StringBuilder("https://www.api-host.example/upcoming_events_new.json?token=");
            TextHelper.appendKeyWithSuffix(appPrefs, stringBuilder, "&society_id=");
            TextHelper.appendValueWithSuffix(appPrefs, stringBuilder, "&page=");
            String url = stringBuilder.append(currentPage)
                    .append("&per_page=")
                    .append(perPage)
                    .toString();

            networkManager = NetworkManager.getInstance(getActivity());
            // The tag must match the literal that onRefresh cancels by; both listener arguments
            // are this fragment, so results arrive in onResponse or onErrorResponse.
            networkManager.sendJsonRequest("UpCommingEventFragment", Request.Method.GET, url, null, this, this);
        } else {
            AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event, container, false);

        // Created before the adapter because the adapter is given this list, and later adds and
        // clears on it show up after notifyDataSetChanged.
        upcomingEvents = new ArrayList<>();

        progressBar = (ProgressBar) view.findViewById(R.id.mProgressBarView);
        recyclerView = (RecyclerView) view.findViewById(R.id.eventList);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        upcomingAdapter = new EventListAdapter2(getActivity(), upcomingEvents, this, false);
        recyclerView.setAdapter(upcomingAdapter);

        emptyText = (TextView) view.findViewById(R.id.mTxtError);

        // Must be set before the loadUpcomingEvents call below, which reads it.
        appPrefs = new AppPrefs(getActivity());
        fab = (FloatingActionButton) view.findViewById(R.id.fab);
        fab.setVisibility(View.GONE);

        swipeRefresh.setOnRefreshListener(this);
        loadUpcomingEvents();

        // If the last response had pages 4, scrolling asks for pages 2, 3 and 4 in turn, then
        // stops once currentPage equals totalPages.
        recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {

                if (currentPage < totalPages) {
                    // Raised before the request so the next page is sent; onErrorResponse lowers
                    // it again if that request fails.
                    currentPage += 1;
                    loadUpcomingEvents();
                }
            }
        });
        return view;
    }

    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(false);
        // The old rows must be cleared and page 1 reset before loading, otherwise the fresh
        // results would be appended to the stale ones.
        // A page request still pending would otherwise land after the clear.
        NetworkManager.getInstance(getActivity()).getRequestQueue().cancelAll("UpCommingEventFragment");
        upcomingEvents.clear();
        upcomingAdapter.notifyDataSetChanged();
        currentPage = 1;
        loadUpcomingEvents();
    }

    /**
     * Rows are appended only when the upcoming array exists and is non-empty. A missing or empty
     * array shows the empty text only if no rows were loaded before, so a later empty page leaves
     * the shown list alone. If upcoming has rows but pages is missing, the error is caught and
     * printed before any row is added.
     */
    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        progressBar.setVisibility(View.GONE);
        jsonObject.toString();
        // Views change only while the fragment is attached to an activity; a detached fragment
        // drops the response.
        if (null != getActivity()) {
            try {
                // An empty JSON object shows the empty text even when earlier pages loaded rows.
                if (jsonObject.length() > 0) {
                    if (jsonObject.has("upcoming") && jsonObject.getJSONArray("upcoming").length() > 0) {
                        totalPages = jsonObject.getInt("pages");
                        JSONArray jsonArray = jsonObject.getJSONArray("upcoming");
                        Gson mapper = new Gson();
                        for (int i = 0; i < jsonArray.length(); i++) {

                            // Gson maps each element to an UpComingPastEvent in array order,
                            // appended after the rows of earlier pages.
                            UpComingPastEvent upComingPastEvent = mapper.fromJson(jsonArray.getJSONObject(i).toString(), UpComingPastEvent.class);
                            upcomingEvents.add(upComingPastEvent);
                        }
                        upcomingAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyText.setVisibility(View.GONE);
                    } else if (upcomingEvents.isEmpty()) {
                        recyclerView.setVisibility(View.GONE);
                        emptyText.setVisibility(View.VISIBLE);
                        emptyText.setText(R.string.no_data_error);}
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyText.setVisibility(View.VISIBLE);
                    emptyText.setText(R.string.no_data_error);}
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
            super.onResume();
            b_2.b("Event Upcoming List");
    }

    /**
     * Undoes the step made by the scroll listener so the next scroll asks for the same page again;
     * page 1 stays at 1. The progress bar is hidden and the error shown only while the fragment is
     * attached.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (currentPage > 1) {
            currentPage -= 1;
        }
        if (getActivity() != null) {
            progressBar.setVisibility(View.GONE);
            AppHelper.showRequestError(getActivity(), error);
        }
    }
}
