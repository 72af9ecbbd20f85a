/*
 * Lists society members after two gates pass. onCreateView binds a DirectoryMemberAdapter to the
 * shared members list and reads the spree_mysociety index permission from the stored roles JSON
 * into societyId. onResume sends the request only when neither the stored society id nor societyId
 * is "blank", and otherwise shows the not_in_society text. Each entry of the reply's
 * user_societies array is mapped to UserSociety with Gson and appended to members before the
 * adapter is notified.
 */
package app.crm.personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.util.AppHelper;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.usermodel.Directory.MembersDirectory.UserSociety;

import app.network.JsonRequest;
import app.network.NetworkManager;
import app.photo.AppUtils;
import app.prefs.AppPrefs;
import app.society.adapter.DirectoryMemberAdapter;
import app.util.TextHelper;


import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the approved members of the user's society. The request is made in onResume and the list is
 * filled in onResponse.
 */
public class MembersDirectoryFragment extends Fragment implements Response.ErrorListener, Response.Listener {

    public RequestQueue requestQueue;
    public DirectoryMemberAdapter adapter;
    public ProgressBar progressBar;
    public ListView listView;
    public TextView errorText;
    /**
     * Shared with the adapter: rows added here show after notifyDataSetChanged, and onResume
     * clears the list before each request.
     */
    public ArrayList<UserSociety> members;
    public AppPrefs prefs;
    /**
     * Set once in onCreateView; a value of "blank" blocks the request in onResume.
     */
    public String societyId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_members_directory, container, false);
        members = new ArrayList<>();
        prefs = new AppPrefs(getActivity());
        progressBar = (ProgressBar) v.findViewById(R.id.mProgressBarView);
        listView = (ListView) v.findViewById(R.id.listView);
        errorText = (TextView) v.findViewById(R.id.errorMsg);
        adapter = new DirectoryMemberAdapter(getActivity(), members);
        listView.setAdapter(adapter);

        // A stored society id other than "blank" must be digits, or parseInt throws; a null or
        // "blank" id shows not_in_society at once.
        if (prefs.getSocietyId() != null && !prefs.getSocietyId().equals("blank")) {
            int id = Integer.parseInt(prefs.getSocietyId());
            members.clear();
        } else {
            listView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(R.string.not_in_society);
        }

        try {
            // The result, either "blank" or the permission's index value, gates the request in onResume.
            societyId = getPermissionIndex();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    /**
     * Walks the permissions array of the stored roles JSON and takes the index string of each
     * spree_mysociety section, so the last match wins. Example: one entry with section
     * spree_mysociety and permission {index:"1"} returns "1". It returns "blank" when the roles
     * are null, "blank" or unparsable, or when no section matches.
     */
    public String getPermissionIndex() {
        String index = "blank";
        if (prefs.getRolesJson() != null && !prefs.getRolesJson().equals("blank")) {
            try {
                JSONObject response = new JSONObject(prefs.getRolesJson());
                for (int i = 0; i < response.getJSONArray("permissions").length(); i++) {
                    JSONObject sectionObj = response.getJSONArray("permissions").getJSONObject(i);
                    // A matching section without a permission object throws here, which ends the
                    // scan and keeps any index already found.
                    if (sectionObj.has("section") && sectionObj.getString("section").equals("spree_mysociety") && sectionObj.getJSONObject("permission").has("index")) {
                        index = sectionObj.getJSONObject("permission").getString("index");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return index;
    }

    @Override
    public void onResponse(Object response) {
        // The cast throws ClassCastException for a non-JSONObject response.
        JSONObject o = (JSONObject) response;
        // The progress bar is hidden before the getActivity() check, so every response hides it.
        progressBar.setVisibility(View.INVISIBLE);
        if (getActivity() != null) {
            // A null or empty object shows no_data_error instead of the list.
            if (o != null && o.length() > 0) {
                try {
                    // A response without "user_societies" throws here and lands in the catch. The
                    // list is hidden and the no_data_error text is shown.
                    if (o.getJSONArray("user_societies").length() > 0) {
                        JSONArray directoryList = o.getJSONArray("user_societies");
                        Gson jsonMapper = new Gson();
                        for (int i = 0; i < directoryList.length(); i++) {
                            // Entries are appended, not replaced; the list starts empty only
                            // because onResume cleared it before the request.
                            UserSociety eachList = jsonMapper.fromJson(directoryList.getJSONObject(i).toString(), UserSociety.class);
                            members.add(eachList);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        listView.setVisibility(View.GONE);
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText(R.string.no_data_error);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    listView.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(R.string.no_data_error);
                }
            } else {
                listView.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(R.string.no_data_error);
            }
        }
    }

    @Override
    public void onResume() {
        // marks the lifecycle callback as handled by the base class
        mCalled = true;
        AppUtils.trackEvent(getActivity(), "Member Directory List");
        // Cleared on every resume, before any gate, so a returning screen does not keep old rows
        // in the list.
        members.clear();
        // Both the stored society id and the permission index must be other than "blank"; if
        // either one is "blank", not_in_society is shown.
        if (!prefs.getSocietyId().equals("blank")) {
            if (!societyId.equals("blank")) {
                if (AppHelper.isNetworkAvailable(getActivity())) {
                    // The builder also sets the progress bar visible; appendValueWithSuffix then
                    // adds a value from prefs followed by "&token=", and appendKey finishes the
                    // URL.
                    StringBuilder builder = TextHelper.newBuilderWithVisibility(progressBar, View.VISIBLE,
                            "https://www.app.example/approved_user_societies.json?society_id=");
                    TextHelper.appendValueWithSuffix(prefs, builder, "&token=");
                    String url = TextHelper.appendKey(prefs, builder);
                    requestQueue = NetworkManager.getInstance(getActivity()).getRequestQueue();
                    // The request is built here and added straight to the shared queue; p is set
                    // to the fragment name as its tag.
                    JsonRequest jsonRequest = new JsonRequest(0, url, null, this, this);
                    jsonRequest.p = "MembersDirectoryFragment";
                    requestQueue.add(jsonRequest);
                } else {
                    String errorMessage = getActivity().getResources().getString(R.string.internet_connection_error);
                    AppUtils.showToast(getActivity(),errorMessage);
                }
            } else {
                listView.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(R.string.not_in_society);
            }
        } else {
            listView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(R.string.not_in_society);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only the progress bar is hidden; the list and the error text stay as they were.
        progressBar.setVisibility(View.GONE);
        if (getActivity() != null) {
            AppHelper.showRequestError(getActivity(), error);
        }
    }
}
