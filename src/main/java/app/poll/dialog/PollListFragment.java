/*
 * Lists the society's polls and lets a user with create permission start a new one. onCreateView
 * builds the RecyclerView and adapter, then calls loadPolls only when
 * ModulePermissionManager.pollActive is set. loadPolls checks the MenuPermissions flags and sends
 * the request, and the JSON reply comes back to onResponse, which parses the "polls" array with
 * Gson into a fresh list and adapter. PollRefreshListener calls loadPolls again on a swipe, and
 * the floating button opens CreatePollsActivity with POLL_TYPE "USER".
 */
package app.poll.dialog;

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

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Notice.activity.CreatePollsActivity;
import com.lorvarel.SunteckReality.model.usermodel.Polls.AllPolls.AllPoll;

import d.c.a.b_2;
import com.google.gson.Gson;
import app.permissions.MenuPermissions;
import app.permissions.ModulePermissionManager;
import app.photo.AppUtils;
import app.network.NetworkManager;
import app.poll.adapter2.PollAdapter;
import app.prefs.AppPrefs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PollListFragment extends Fragment implements View.OnClickListener, Response.ErrorListener, Response.Listener {

    public FloatingActionButton addButton;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public TextView errorText;
    public ProgressBar progressBar;
    /**
     * Shared with the adapter built from it and with PollRefreshListener, which clears or
     * recreates it; onResponse swaps in a new list on every reply.
     */
    public ArrayList<AllPoll> polls;
    public PollAdapter pollAdapter;

    public AppPrefs session;

    @SuppressLint("RestrictedApi")
    public final void loadPolls() {
        if (MenuPermissions.pollsIndex) {
            if (MenuPermissions.pollsCreate) {
                addButton.setVisibility(View.VISIBLE);
            } else {
                addButton.setVisibility(View.GONE);
            }

            if (MenuPermissions.pollsShow) {
                if (AppHelper.isNetworkAvailable(getActivity())) {
                    progressBar.setVisibility(View.VISIBLE);
                    // The society id and the token go in the query string, and the request carries
                    // no body.
                    StringBuilder url = new StringBuilder("https://www.community-portal.example/polls.json?society_id=");
                    url.append(session.getSocietyId());
                    url.append("&token=");
                    url.append(session.getToken());
                    String stringBuffer = url.toString();
                    NetworkManager.getInstance(getActivity()).sendJsonRequest("PollFragment", 0, stringBuffer, null, this, this);
                } else {
                    AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
                }
            } else {
                recyclerView.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(R.string.no_permission_error);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_poll, container, false);
        polls = new ArrayList<>();
        session = new AppPrefs(getActivity());

        recyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        errorText = (TextView) view.findViewById(R.id.mTxtError);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.mSwipeRefreshLayout);
        progressBar = (ProgressBar) view.findViewById(R.id.mProgressBarView);

        addButton = (FloatingActionButton) view.findViewById(R.id.fab);
        addButton.setOnClickListener(this);
        pollAdapter = new PollAdapter(getActivity(), polls, getChildFragmentManager());
        recyclerView.setAdapter(pollAdapter);

        refreshLayout.setOnRefreshListener(new PollRefreshListener(this));

        if (ModulePermissionManager.pollActive) {
            loadPolls();

        } else {
            recyclerView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(getActivity().getResources().getString(R.string.config_error));
        }

        return view;
    }

    @Override
    public void onResponse(Object responseObject) {

        JSONObject response = (JSONObject) responseObject;

        if (getActivity() != null) {

            progressBar.setVisibility(View.GONE);

            // A new list and adapter are built on every reply, so a refresh replaces the previous
            // polls rather than appending to them.
            polls = new ArrayList<>();
            recyclerView.setAdapter(null);
            pollAdapter = new PollAdapter(getActivity(), polls, getChildFragmentManager());
            recyclerView.setAdapter(pollAdapter);

            try {
                // A missing, null or empty "polls" array shows the no-data message. Any parse
                // error is only logged, after the progress bar has already been hidden.
                if (response != null && response.has("polls") && response.getJSONArray("polls").length() > 0) {

                    JSONArray array = response.getJSONArray("polls");
                    Gson mapper = new Gson();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        // Each element is turned back into a string and mapped by Gson onto
                        // AllPoll by field name.
                        AllPoll poll = mapper.fromJson(object.toString(), AllPoll.class);
                        polls.add(poll);
                    }
                    pollAdapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.VISIBLE);
                    errorText.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(R.string.no_data_error);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // When no activity is attached, the list is hidden and the no-data message is shown
            // instead of parsing the reply.
            recyclerView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(R.string.no_data_error);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab:
                Intent intent = new Intent(getActivity(), CreatePollsActivity.class);
                intent.putExtra("POLL_TYPE", "USER");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        b_2.b("Poll List");
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        // The progress bar is hidden and the error is reported only while the fragment is
        // attached; a detached fragment ignores the error.
        if (getActivity() != null) {
            progressBar.setVisibility(View.GONE);
            AppHelper.showRequestError(getActivity(), error);
        }
    }
}
