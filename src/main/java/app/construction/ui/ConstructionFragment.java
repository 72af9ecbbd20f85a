/*
 * Shows a vertical list of construction updates fetched from the server, with a floating button
 * that opens the create screen. onCreateView looks up the views and the prefs helper. Each
 * onResume then sends a GET request carrying the stored token, with this fragment as both success
 * and error listener. onResponse parses the JSON reply with Gson into a list model and builds a
 * fresh adapter, or shows a no-data message instead. onCreateView must run before onResume, since
 * onResume uses the fields that onCreateView sets.
 */
package app.construction.ui;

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

import app.network.NetworkManager;
import app.photo.AppUtils;
import app.prefs.AppPrefs;
import app.util.AppHelper;
import d.i.a.i.construction.adapter.ConstructionUpdateAdapter;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.ConstructionUpdate.activity.CreateConstructionActivity;
import com.lorvarel.SunteckReality.model.construction.ConstructionList;

import java.util.ArrayList;

import org.json.JSONObject;

public class ConstructionFragment extends Fragment implements Response.ErrorListener, Response.Listener,View.OnClickListener {
    public RecyclerView recyclerView;
    public AppPrefs constructionApi;
    public ProgressBar progressBar;
    public TextView errorText;
    public ConstructionUpdateAdapter constructionAdapter;
    /**
     * Obtained in onResume from NetworkManager.getInstance, the shared request sender.
     */
    public NetworkManager constructionRequest;
    public FloatingActionButton addButton;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_construction, container, false);

        ArrayList constructionUpdates = new ArrayList();

        constructionApi = new AppPrefs(getActivity());
        recyclerView = rootView.findViewById(R.id.constructList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, so it
        // can skip a full relayout on updates.
        recyclerView.setHasFixedSize(true);
        errorText = rootView.findViewById(R.id.mTxtError);
        progressBar = rootView.findViewById(R.id.mProgressBarView);
        addButton = rootView.findViewById(R.id.fab);
        addButton.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab:
                    // Opens the create screen with the int extra "from" set to 1.
                    startActivity(new Intent(getActivity(), CreateConstructionActivity.class).putExtra("from", 1));

                break;
        }
    }


    @Override
    public void onResponse(Object response) {
        // The spinner is hidden before the activity check, so it goes away even when the fragment
        // is already detached.
        progressBar.setVisibility(View.GONE);
        // A null activity means the fragment is no longer attached, and the reply is dropped.
        if (getActivity() != null) {
            try {
                Gson mapper = new Gson();
                response.toString();
                JSONObject complaintResult = (JSONObject) response;
                // An empty JSON object changes nothing on screen: neither the list nor the error
                // text is touched.
                if (complaintResult.length() > 0) {
                    // Only a "code" of 200 counts as success; a missing or different code shows
                    // the no-data text.
                    if (complaintResult.has("code") && complaintResult.getInt("code") == 200) {
                        // A present but empty construction_updates array is handled the same as no
                        // data.
                        if (complaintResult.has("construction_updates") && complaintResult
                                .getJSONArray("construction_updates").length() > 0) {
                            errorText.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // The whole reply is parsed again by Gson into the list model; the
                            // JSONObject checks above only pick the branch.
                            ConstructionList complaintItemClass = mapper.fromJson(response.toString(), ConstructionList.class);

                            getChildFragmentManager();
                            // Each successful reply gets a new adapter, so the list shows exactly
                            // the latest fetch.
                            constructionAdapter = new ConstructionUpdateAdapter(getActivity(), (ArrayList) complaintItemClass
                                    .getConstructionUpdates());
                            recyclerView.setAdapter(constructionAdapter);
                            constructionAdapter.notifyDataSetChanged();

                        } else {
                            recyclerView.setVisibility(View.GONE);
                            errorText.setVisibility(View.VISIBLE);
                            errorText.setText(R.string.no_data_error);
                        }
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText(R.string.no_data_error);
                    }
                }
            } catch (Exception e) {
                // Any exception, such as a JSONException from getInt or a ClassCastException when
                // the reply is not a JSONObject, is only printed. The list and text then keep
                // their previous state.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressBar.setVisibility(View.GONE);
        if (getActivity() != null) {
            AppHelper.showRequestError(getActivity(), error);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The spinner shows on every resume, so coming back from the create screen fetches the
        // list again.
        progressBar.setVisibility(View.VISIBLE);
        if (AppHelper.isNetworkAvailable(getActivity())) {
            StringBuilder complaintRequest_url = new StringBuilder("https://www.portal.example/api/construction_updates.json?token=");
            complaintRequest_url.append(constructionApi.getToken());

            constructionRequest = NetworkManager.getInstance(getActivity());
            // This fragment receives both the parsed JSON reply and any error, and the tag marks
            // the request as coming from this screen.
            constructionRequest.sendJsonRequest("ConstructionFragment", Request.Method.GET,
                    complaintRequest_url.toString(), null, this, this);

        } else {
            // When AppHelper.isNetworkAvailable returns false, no request is sent, the spinner is hidden and the
            // connection-error toast is shown.
            progressBar.setVisibility(View.GONE);
            AppUtils.showToast(getActivity(), getActivity().getResources()
                    .getString(R.string.internet_connection_error));
        }
    }
}
