/*
 * Lists builder projects fetched from the backend and lets the user open one or like it.
 * onCreateView wires a BuilderProjectAdapter over the shared projects list and calls loadProjects;
 * a swipe reloads through FragmentRefreshListener. Row taps return through onRemove: the card
 * opens the detail activity and the like area posts a like. Every reply arrives in the one
 * onResponse, which sorts it by the tag of the latest request and by its JSON keys. A project list
 * fills the adapter, a like reply with is_liked 1 leads to a referral post, and any other reply
 * clears and reloads the list.
 */
package app.ui.project.fragment;

import android.app.ProgressDialog;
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
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.OtherProjects.activity.OtherProjectDetailActivity;
import com.lorvarel.SunteckReality.model.Neelam.BuilderProject;

import app.listeners.callbacks.RemoveListener;
import app.network.NetworkManager;
import app.photo.AppUtils;
import app.prefs.AppPrefs;
import app.ui.project.adapter.BuilderProjectAdapter;
import app.util.TextHelper;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OtherProjectsFragment extends Fragment implements RemoveListener, Response.ErrorListener, Response.Listener {

    public AppPrefs session;
    public ArrayList<BuilderProject> projects;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public BuilderProjectAdapter adapter;
    public TextView errorText;
    public ProgressBar progressBar;
    /**
     * The tag of the list request; onResponse compares the latest request's tag with it.
     */
    public String responseTag = "OtherProjectsFragment";
    public String likeRequestTag = "Post";
    /**
     * The manager used for the most recent request; onResponse reads networkRequest.jsonRequest.p,
     * so this must be set before any reply arrives.
     */
    public NetworkManager networkRequest;
    public ProgressDialog progressDialog;
    /**
     * The index of the last tapped row. The referral built after a like reads the project name at
     * this index, so the list must not change between the like and its reply.
     */
    public int selectedPosition;

    public OtherProjectsFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_about_project, container, false);

        // This same list is handed to the adapter below, so later adds and clears here appear
        // after notifyDataSetChanged.
        projects = new ArrayList<BuilderProject>();
        session = new AppPrefs(getActivity());

        progressBar = view.findViewById(R.id.mProgressBarView);
        swipeRefreshLayout = view.findViewById(R.id.mSwipeRefreshLayout);
        recyclerView = view.findViewById(R.id.mRecyclerView);
        errorText = view.findViewById(R.id.mTxtError);

        LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity());
        linearLayout.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayout);
        recyclerView.setHasFixedSize(true);

        // The fragment is passed as the RemoveListener, so row taps come back to onRemove.
        adapter = new BuilderProjectAdapter(getActivity(), projects, getChildFragmentManager(), this);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(new FragmentRefreshListener(this));



        projects.clear();
        loadProjects();

        return view;
    }

    @Override
    public void onRemove(View v, int position) {
        Intent intent;
        switch (v.getId()) {
            case R.id.cardView:
                selectedPosition = position;
                intent = new Intent(getActivity(), OtherProjectDetailActivity.class);
                intent.putExtra("position",position);
                intent.putExtra("projectJsonObject", projects.get(position));
                startActivity(intent);
                break;
            case R.id.mLikeLayout:
                selectedPosition = position;
                // requireContext throws if the fragment is no longer attached.
                AppUtils.playBlinkAnimation(requireContext(), v);
                JSONObject likeThingObject = new JSONObject();
                JSONObject mainObject = new JSONObject();
                try {
                    likeThingObject.put("thing", "BuilderProject");
                    // Here the raw id is sent, so a project with id 7 gives
                    // {"like_thing":{"thing":"BuilderProject","thing_id":7}}.
                    likeThingObject.put("thing_id", projects.get(position).getId());
                    mainObject.put("like_thing", likeThingObject);
                    sendLike(mainObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        TextHelper.concatJsonToString("", jsonObject);
        // Both the progress bar and any progress dialog are hidden for every reply, whatever its
        // kind.
        progressBar.setVisibility(View.GONE);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            if(jsonObject.length() > 0) {
                // A reply whose request carries responseTag, or that holds builder_projects, is read
                // as the project list. Anything else is treated as a like or referral reply.
                if (networkRequest.jsonRequest.p.equals(responseTag) || jsonObject.has("builder_projects")) {
                    if (jsonObject.has("builder_projects")) {
                        // Projects are appended, not replaced, so every caller of loadProjects
                        // clears the list first. An empty array hides the list and shows the error
                        // text instead.
                        if (jsonObject.getJSONArray("builder_projects").length() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            errorText.setVisibility(View.GONE);
                            Gson mapper = new Gson();
                            JSONArray jsonArray = jsonObject.getJSONArray("builder_projects");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Gson maps each array element onto BuilderProject by matching
                                // field names.
                                BuilderProject newsPaperHome = mapper.fromJson(jsonArray.getJSONObject(i).toString(), BuilderProject.class);
                                projects.add(newsPaperHome);
                            }
                            adapter.notifyDataSetChanged();

                        } else {
                            recyclerView.setVisibility(View.GONE);
                            errorText.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    // A like reply is recognised by having id, thing and is_liked together. A
                    // reply with is_liked other than 1 is dropped without a refresh.
                    if (jsonObject.has("id") && jsonObject.has("thing") && jsonObject.has("is_liked")) {
                        if (jsonObject.getInt("is_liked") == 1) {
                            JSONArray jsonArray = new JSONArray();
                            JSONObject mainObject = new JSONObject();
                            JSONObject referralObject = new JSONObject();

                            // This builds {"referrals":[{ref_name, ref_phone, project_name,
                            // society_id}]}, with the project name taken from selectedPosition.
                            referralObject.put("ref_name", session.getUsername());
                            referralObject.put("ref_phone", session.getContactNumber());
                            referralObject.put("project_name", projects.get(selectedPosition).getName());
                            referralObject.put("society_id", session.getSocietyId());

                            jsonArray.put(referralObject);
                            mainObject.put("referrals", jsonArray);

                            // The referral reply carries the tag MY_REFERALL and normally none of
                            // the keys above, so it reaches the else branch below, which reloads
                            // the list and shows the new like state.
                            sendReferral(mainObject);
                        }
                    }else{
                        // Any other non-empty reply, such as the referral reply, clears the list
                        // and fetches it again.
                        projects.clear();
                        adapter.notifyDataSetChanged();
                        loadProjects();
                    }
                }
            } else {
                AppUtils.showToast(getActivity(), "No data To Display");
            }
        } catch (Exception e) {
            // Every exception, including JSON and index errors, is only printed; the UI is left as
            // it was after the indicators were hidden.
            e.printStackTrace();
        }

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors that arrive while getActivity() returns null are dropped without touching any views.
        if (getActivity() != null) {
            progressBar.setVisibility(View.GONE);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AppHelper.showRequestError(getActivity(), error);
        }
    }

    @Override
    public void onResume() {
        mCalled = true;
        d.c.a.b_2.b("Other Project List");
    }

    public void loadProjects() {
        // Does nothing when getActivity() is null. When offline, only a toast is shown and the progress bar
        // stays hidden.
        if (getActivity() != null) {
            if (AppHelper.isNetworkAvailable(getActivity())) {
                progressBar.setVisibility(View.VISIBLE);
                String url = TextHelper.appendKey(session,
                        new StringBuilder().append("https://www.backend-host.example/estate_builders/").append("7.json?token="));

                // Replacing networkRequest here is what lets onResponse match the reply against
                // responseTag.
                networkRequest = NetworkManager.getInstance(getActivity());
                // The list request is sent with no body.
                networkRequest.sendJsonRequest(responseTag, 0, url, null, this, this);
            } else {
                AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }
        }
    }

    public final void sendLike(JSONObject jsonObject) {
        String url = TextHelper.appendKey(session, TextHelper.newBuilder("https://www.backend-host.example/like_things.json?token="));
        if (AppHelper.isNetworkAvailable(getActivity())) {
            // The dialog is kept so onResponse or onErrorResponse can dismiss it. Each send replaces both this field and
            // networkRequest.
            progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
            networkRequest = NetworkManager.getInstance(getActivity());
            // The like reply is not tagged with responseTag, so onResponse sorts it by its keys.
            networkRequest.sendJsonRequest(likeRequestTag, 1, url, jsonObject, this, this);
        } else {
            AppUtils.showToast(getActivity(), getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Follows the same pattern as sendLike: a blocking dialog, a replaced networkRequest and the
     * fragment as listener, but posting to the referrals endpoint under its own tag.
     */
    public final void sendReferral(JSONObject jsonObject){
        String url = TextHelper.appendKey(session, TextHelper.newBuilder("https://www.backend-host.example/referrals.json?token="));
        if (AppHelper.isNetworkAvailable(getActivity())) {
            progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
            networkRequest = NetworkManager.getInstance(getActivity());
            networkRequest.sendJsonRequest("MY_REFERALL", 1, url, jsonObject, this, this);
        } else {
            AppUtils.showToast(getActivity(), getResources().getString(R.string.internet_connection_error));
        }
    }
}
