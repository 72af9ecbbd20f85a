/*
 * Lists polls in a vertical RecyclerView backed by PollAdapter over the fragment's own polls list.
 * If the poll module is active and menu permissions allow, it GETs the society's polls; onResponse
 * parses each one with Gson into that same list and notifies the adapter. The floating button
 * opens poll creation, and PollRefreshListener empties the list and calls loadPolls again.
 */
package app.poll.fragment;

import android.annotation.SuppressLint;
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

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Notice.activity.CreatePollsActivity;
import com.lorvarel.SunteckReality.model.usermodel.Polls.AllPolls.AllPoll;

import app.permissions.MenuPermissions;
import app.permissions.ModulePermissionManager;
import app.photo.AppUtils;
import app.poll.adapter.PollAdapter;
import app.network.NetworkManager;
import app.util.NetworkUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Poll Fragment: Showing progress, handing user interaction for Poll listing
 *
 * Responsibilities:
 * 1. Submitting and Handling Response from Network
 * 2. Handing User interaction
 *
 **/

public class PollFragment extends Fragment implements View.OnClickListener, Response.ErrorListener, Response.Listener {

    /**
     * Shared by reference with the adapter, so it must stay the same object: responses append to
     * it and refresh clears it in place.
     */
    public ArrayList<AllPoll> polls;
    public RecyclerView pollsList;
    public PollAdapter adapter;
    public TextView errorText;
    public FloatingActionButton addButton;
    /**
     * Supplies the society id and token used to build the listing URL.
     */
    public app.prefs.AppPrefs requestHelper;
    public ProgressBar progressBar;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contactView = inflater.inflate(R.layout.fragment_poll, container, false);
        // Created before the adapter because the adapter keeps this exact reference.
        polls = new ArrayList<>();
        requestHelper = new app.prefs.AppPrefs(getActivity());

        pollsList = contactView.findViewById(R.id.mRecyclerView);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        pollsList.setLayoutManager(llm);
        errorText = contactView.findViewById(R.id.mTxtError);
        refreshLayout = contactView.findViewById(R.id.mSwipeRefreshLayout);
        progressBar = contactView.findViewById(R.id.mProgressBarView);
        addButton = contactView.findViewById(R.id.fab);
        addButton.setOnClickListener(this);

        adapter = new PollAdapter(getActivity(), polls, getChildFragmentManager());
        pollsList.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new PollRefreshListener(this));
        // When the poll module is inactive, no request is made and a configuration error replaces
        // the list.
        if (ModulePermissionManager.pollActive) {
            loadPolls();
        } else {
            pollsList.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(getActivity().getResources().getString(R.string.config_error));
        }

        return contactView;
    }

    @SuppressLint("RestrictedApi")
    public final void loadPolls() {
        if (MenuPermissions.pollsIndex) {
            if (MenuPermissions.pollsCreate) {
                addButton.setVisibility(View.VISIBLE);
            } else {
                addButton.setVisibility(View.GONE);
            }
            if (MenuPermissions.pollsShow) {
                if (NetworkUtils.isNetworkAvailable(getActivity())) {

                    // Setting progressbar visible
                    progressBar.setVisibility(View.VISIBLE);

                    // Create URL
                    StringBuilder urlBuilder = new StringBuilder("https://www.portal.example/polls.json?society_id=");
                    // The society id and token are appended as query values exactly as the prefs
                    // return them.
                    urlBuilder.append(requestHelper.getSocietyId())
                            .append("&token=")
                            .append(requestHelper.getToken());
                    String urlString = urlBuilder.toString();

                    // Send Network Request
                    NetworkManager networkRequester = NetworkManager.getInstance(getActivity());
                    // A GET with no body under the tag "PollFragment", with this fragment
                    // receiving both callbacks.
                    networkRequester.sendJsonRequest("PollFragment", Request.Method.GET, urlString, null, this, this);

                } else {
                    AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
                }
            } else {
                pollsList.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(R.string.no_permission_error);
            }
        }
    }

    @Override
    public void onResponse(Object jsonObject) {
        JSONObject object = (JSONObject)jsonObject;
        // Views are updated only while the fragment is attached to an activity.
        if (getActivity() != null) {
            progressBar.setVisibility(View.GONE);
            try {
                // A missing or empty polls array counts as no data and shows the no-data message
                // instead of the list.
                if (object != null && object.has("polls") && object.getJSONArray("polls").length() > 0)  {
                    JSONArray jsonArray = object.getJSONArray("polls");
                    Gson gson = new Gson();
                    for (int iter = 0; iter < jsonArray.length(); iter++) {
                        // Each element is turned back into a string so Gson can map it onto
                        // AllPoll.
                        AllPoll poll = gson.fromJson(jsonArray.getJSONObject(iter).toString(), AllPoll.class);
                        polls.add(poll);
                    }
                    pollsList.setVisibility(View.VISIBLE);
                    errorText.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                } else {
                    pollsList.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(R.string.no_data_error);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            pollsList.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(R.string.no_data_error);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab:
                Intent notice = new Intent(getActivity(), CreatePollsActivity.class);
                notice.putExtra("POLL_TYPE", "USER");
                startActivity(notice);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onErrorResponse(VolleyError apiError) {
        // The spinner is hidden and the error is shown only while attached, since both need the
        // activity.
        if(getActivity() != null) {
            progressBar.setVisibility(View.GONE);
            NetworkUtils.showApiError(getActivity(), apiError);

        }
    }
}
