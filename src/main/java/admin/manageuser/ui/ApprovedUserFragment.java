/*
 * Shows the approved memberships of the admin's society and lets the search box narrow them.
 * onCreateView wires the views, an ApprovedUserAdapter that shares the userSocieties list, and an
 * ApprovedSearchWatcher. Each onStart requests the list from the portal again, and onResponse
 * parses the reply with Gson into the shared list and redraws it. filterUsers, called by the
 * watcher, gives the adapter a filtered copy and writes a result count into searchResultText.
 */
package admin.manageuser.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.AccountApiData.AccountData;
import com.lorvarel.SunteckReality.model.ManageUserModel.UserSociety;

import app.cache.UserDataCache;
import app.network.NetworkManager;
import app.prefs.AppPrefs;
import app.photo.AppUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApprovedUserFragment extends Fragment implements Response.ErrorListener, Response.Listener {
    public String logTag = "ApprovedUserFragment";
    public ProgressBar progressBar;
    public EditText searchEditText;
    public TextView searchResultText;
    public TextView noDataText;
    public RecyclerView recyclerView;
    public ApprovedUserAdapter adapter;
    /**
     * The full fetched list; filtering reads it but never changes it.
     */
    public ArrayList<UserSociety> userSocieties;
    public AppPrefs session;
    public NetworkManager apiClient;
    public UserDataCache accountManager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_approved_user, container, false);

        session = new AppPrefs(getActivity());
        accountManager = UserDataCache.getInstance();
        ArrayList<AccountData> accounts = accountManager.accounts;
        this.userSocieties = new ArrayList<>();
        searchEditText = (EditText) view.findViewById(R.id.searchEDT);
        searchResultText = view.findViewById(R.id.searchTXT);
        recyclerView = view.findViewById(R.id.recyclerView);
        noDataText = view.findViewById(R.id.noData);
        progressBar = view.findViewById(R.id.mProgressBarView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets this same list object, so onResponse only needs notifyDataSetChanged
        // after refilling it.
        this.adapter = new ApprovedUserAdapter(getActivity(), this.userSocieties);
        recyclerView.setAdapter(adapter);
        // The watcher is added after adapter is set because filterUsers writes into
        // fragment.adapter.
        searchEditText.addTextChangedListener(new ApprovedSearchWatcher(this));

        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // A saved society id of "blank" skips the request: the list is hidden and not_in_society
        // is shown instead.
        if (!session.getSocietyId().equals("blank")) {
            if (AppHelper.isNetworkAvailable(getActivity())) {
                // The bar stays visible until onResponse or onErrorResponse hides it. With no
                // network, only a toast appears and the bar is never shown.
                progressBar.setVisibility(View.VISIBLE);
                StringBuilder url = new StringBuilder();
                url.append("https://www.portal.example/approved_user_societies.json?society_id=");
                url.append(session.getSocietyId());
                url.append("&token=");
                url.append(session.getToken());
                apiClient = NetworkManager.getInstance(getActivity());
                // Sends method code 0 with a null body. Because this runs in onStart, the list is
                // fetched again each time the fragment starts.
                apiClient.sendJsonRequest(logTag, 0, url.toString(), null, this, this);
            } else {
                AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText(R.string.not_in_society);
        }
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        // The bar is hidden before the activity check, so it is cleared even for a reply that is
        // then ignored.
        progressBar.setVisibility(View.INVISIBLE);
        // A null activity means the fragment is detached, and the reply is dropped.
        if (getActivity() != null) {
            Gson mapper = new Gson();
            if ((jsonObject != null) && (jsonObject.length() > 0)) {
                try {
                    // getJSONArray throws JSONException when user_societies is missing or not an
                    // array. The catch prints it, and the views stay as they were.
                    if (jsonObject.getJSONArray("user_societies").length() > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("user_societies");
                        // The list is cleared only for a non-empty array. An empty array keeps the
                        // old rows in memory but hides the list behind no_data_error.
                        this.userSocieties.clear();
                        recyclerView.setVisibility(View.VISIBLE);
                        noDataText.setVisibility(View.GONE);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            jsonArray.length();
                            // Each element is turned back into a JSON string so Gson can map it
                            // onto UserSociety.
                            UserSociety user = mapper.fromJson(jsonArray.getJSONObject(i).toString(), UserSociety.class);
                            // Rows are appended to the list, which was cleared before the loop.
                            this.userSocieties.add(user);
                        }
                        // If a search has given the adapter its own copy, the new rows appear only
                        // when filterUsers runs again.
                        adapter.notifyDataSetChanged();
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        noDataText.setVisibility(View.VISIBLE);
                        noDataText.setText(R.string.no_data_error);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressBar.setVisibility(View.INVISIBLE);
        if (getActivity() != null) {
            AppHelper.showRequestError(getActivity(), error);
        }
    }

    /**
     * A row matches when the lowercased query occurs in the lowercased text of its toString, first
     * name, "first last", "last first", last name, mobile or flat; for example, query "b2" matches
     * flat "B204". An empty query matches every row, since any string contains "", and that is how
     * clearing the search box restores the full list.
     */
    public static void filterUsers(ApprovedUserFragment fragment, String query) {
        ArrayList<UserSociety> searchList = new ArrayList<>();
        query = query.toLowerCase();
        for (int i = 0; i < fragment.userSocieties.size(); i++) {
            String user = fragment.userSocieties.get(i).toString();
            String fullName = fragment.userSocieties.get(i).getUser().getFirstname() + " " + fragment.userSocieties.get(i).getUser().getLastname();
            String reverseFullName = fragment.userSocieties.get(i).getUser().getLastname() + " " + fragment.userSocieties.get(i).getUser().getFirstname();
            if (user.toLowerCase().contains(query) || (fragment.userSocieties.get(i).getUser().getFirstname() != null && fragment.userSocieties.get(i).getUser().getFirstname().toLowerCase().contains(query))
                    || (fullName != null && fullName.toLowerCase().contains(query)) || (reverseFullName != null && reverseFullName.toLowerCase().contains(query))
                    || (fragment.userSocieties.get(i).getUser().getLastname() != null && fragment.userSocieties.get(i).getUser().getLastname().toLowerCase().contains(query))
                    || (fragment.userSocieties.get(i).getUser().getMobile() != null && fragment.userSocieties.get(i).getUser().getMobile().toLowerCase().contains(query))
                    || (fragment.userSocieties.get(i).getUserFlat().getFlat() != null && fragment.userSocieties.get(i).getUserFlat().getFlat().toLowerCase().contains(query))) {
                searchList.add(fragment.userSocieties.get(i));
            }
        }
        // A new list is assigned each time, so filtering never alters the fragment's full list.
        fragment.adapter.userSocieties = new ArrayList<>();
        fragment.adapter.userSocieties.addAll(searchList);
        fragment.adapter.notifyDataSetChanged();
        int size = searchList.size();
        // 0 gives "No result found", 1 gives "1 result found" and 5 gives "5 results found". The
        // watcher decides whether the label is visible.
        if (size == 0)
            fragment.searchResultText.setText("No result found");
        else if (size == 1)
            fragment.searchResultText.setText(size + " result found");
        else
            fragment.searchResultText.setText(size + " results found");

    }
}
