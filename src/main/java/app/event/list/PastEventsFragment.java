/*
 * Loads past events page by page from a JSON endpoint into a RecyclerView, with swipe-to-refresh
 * and endless scrolling. onCreateView creates the backing list and adapter and requests page 1;
 * the scroll listener asks for more pages while currentPage is below totalPages, which the last
 * response set. onResponse parses the past array with Gson and appends rows to pastEvents, which
 * the adapter shares. Requests carry requestTag so onRefresh can cancel pending ones before
 * restarting at page 1, and onErrorResponse steps currentPage back so a failed page can be asked
 * for again.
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
import app.event.rsvp.EventListAdapter;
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
public class PastEventsFragment extends Fragment implements Response.Listener, Response.ErrorListener,
        RemoveListener, SwipeRefreshLayout.OnRefreshListener {

    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public ArrayList<UpComingPastEvent> pastEvents;
    public EventListAdapter pastEventsAdapter;
    public AppPrefs appPrefs;
    /**
     * Every page request carries this tag, and onRefresh cancels by it, so a request sent with
     * another tag would survive a refresh.
     */
    public String requestTag = "PastEventFragment";

    /**
     * currentPage is 1-based and is sent with perPage as per_page; totalPages stays 0 until a
     * response with rows sets it from pages, so no further page is requested before then.
     */
    public int currentPage = 1, perPage = 15, totalPages;
    public TextView emptyText;
    public FloatingActionButton fab;
    public SwipeRefreshLayout swipeRefresh;

    public PastEventsFragment() {
        //Default Constructor
    }

    /**
     * Called by the adapter with the tapped view and its row position; a tap on the card opens
     * UserEventDetailActivity with from set to PAST and the row's event id.
     */
    @Override
    public void onRemove(View view, int position) {
        switch (view.getId()) {
            case R.id.mEventCardView:
                Intent intent = new Intent(getActivity(), UserEventDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("from", "PAST");
                // The id is sent as a String extra, not as a number.
                intent.putExtra("event_id", "" + pastEvents.get(position).getId());
                startActivity(intent);
                break;

            case R.id.mEventLikeImageView:
                if (pastEvents.get(position).getIsLiked()) {
                } else {
                }
                break;
        }
    }

    /**
     * After the token= prefix, the two TextHelper calls extend the builder using appPrefs and the
     * given parameter suffixes, and currentPage and per_page close the URL; with currentPage 2 it
     * ends in 2&per_page=15. Without a network, only a toast is shown and no request is sent.
     */
    public void loadPastEvents() {
        if (AppHelper.isNetworkAvailable(getActivity())) {
            progressBar.setVisibility(View.VISIBLE);
            appPrefs = new AppPrefs(getActivity());
            StringBuilder stringBuilder = new StringBuilder("https://www.api-host.example/past_events_new.json?token=");
            TextHelper.appendKeyWithSuffix(appPrefs, stringBuilder, "&society_id=");
            TextHelper.appendValueWithSuffix(appPrefs, stringBuilder, "&page=");
            String url = stringBuilder.append(currentPage)
                    .append("&per_page=")
                    .append(perPage)
                    .toString();

            // Both listener arguments are this fragment, so success lands in onResponse, where the
            // result is cast to JSONObject, and failure lands in onErrorResponse.
            NetworkManager.getInstance(getActivity()).sendJsonRequest(requestTag, Request.Method.GET, url, null, this, this);
        } else {
            AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event, container, false);

        // Created before the adapter because the adapter is given this same list, and later adds
        // and clears reach the screen through notifyDataSetChanged.
        pastEvents = new ArrayList<>();

        recyclerView = (RecyclerView) view.findViewById(R.id.eventList);
        progressBar = (ProgressBar) view.findViewById(R.id.mProgressBarView);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        pastEventsAdapter = new EventListAdapter(getActivity(), pastEvents, this);
        recyclerView.setAdapter(pastEventsAdapter);

        emptyText = (TextView) view.findViewById(R.id.mTxtError);

        appPrefs = new AppPrefs(getActivity());
        fab = (FloatingActionButton) view.findViewById(R.id.fab);
        fab.setVisibility(View.GONE);

        swipeRefresh.setOnRefreshListener(this);
        // The first page loads as soon as the view is built.
        loadPastEvents();

        // Scrolling requests nothing while totalPages is 0; if the last response had pages 3,
        // scrolling asks for pages 2 and 3 in turn and then stops.
        recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {

                if (currentPage < totalPages) {
                    // Raised before the request so loadPastEvents sends the next page;
                    // onErrorResponse lowers it again if that request fails.
                    currentPage += 1;
                    loadPastEvents();
                }
            }
        });

        return view;
    }

    @Override
    public void onRefresh() {
        // Only the swipe spinner is stopped here; progressBar shows the load that follows.
        swipeRefresh.setRefreshing(false);
        // The old rows must be cleared and page 1 reset before loading, otherwise the fresh
        // results would be appended to the stale ones.
        // A page request still pending would otherwise land after the clear.
        NetworkManager.getInstance(getActivity()).getRequestQueue().cancelAll(requestTag);
        pastEvents.clear();
        pastEventsAdapter.notifyDataSetChanged();
        currentPage = 1;
        loadPastEvents();
    }

    /**
     * Rows are appended only when the past array is non-empty and no code key is present. A
     * non-empty past array with a code key, or an empty past array, shows the empty text instead.
     * A missing past key throws inside the try, where the error is only printed and the shown rows
     * stay as they were.
     */
    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        // Hidden before the activity check, so the spinner stops even when the fragment is
        // detached.
        progressBar.setVisibility(View.GONE);
        if (null != getActivity()) {
            try {
                if (jsonObject != null && jsonObject.length() > 0 && jsonObject.getJSONArray("past").length() > 0) {
                    if (jsonObject.has("code")) {
                        emptyText.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        // pages bounds the endless scroll and is read again on every page that
                        // returns rows.
                        totalPages = jsonObject.getInt("pages");
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyText.setVisibility(View.GONE);
                        JSONArray jsonArray = jsonObject.getJSONArray("past");
                        Gson mapper = new Gson();
                        // Gson maps each element to an UpComingPastEvent in array order and
                        // appends it after existing rows, so page 2 follows page 1.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            UpComingPastEvent upComingPastEvent = mapper.fromJson(jsonArray.getJSONObject(i).toString(), UpComingPastEvent.class);
                        pastEvents.add(upComingPastEvent);
                        }
                        pastEventsAdapter.notifyDataSetChanged();
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyText.setVisibility(View.VISIBLE);
                    emptyText.setText(R.string.no_data_error);}
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(R.string.no_data_error);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        b_2.b("Event Past List");
    }

    /**
     * Undoes the page step made by the scroll listener so the next scroll retries the same page;
     * page 1 is never lowered. The error is shown only while the fragment is attached to an
     * activity.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        progressBar.setVisibility(View.GONE);
        if (currentPage > 1) {
            currentPage -= 1;
        }
        if (getActivity() != null) {
            AppHelper.showRequestError(getActivity(), error);
        }
    }
}
