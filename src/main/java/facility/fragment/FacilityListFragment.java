/*
 * Loads facility setups from the CRM and shows them in a RecyclerView. onCreateView wires the
 * views and sends a GET request when the network is available, with this fragment handling both
 * the result and the error. A non-empty facility_setups array causes the whole response to be
 * mapped by Gson into a FacilityList. A new FacilitySetupAdapter is then attached around its list.
 * Otherwise the list is hidden and a no-data message is shown.
 */
package facility.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.facility.FacilitySetup.FacilityList;


import app.photo.AppUtils;
import app.prefs.AppPrefs;
import app.network.NetworkManager;
import app.util.TextHelper;

import facility.adapter.FacilitySetupAdapter;

import org.json.JSONObject;

public class FacilityListFragment extends Fragment implements Response.Listener, Response.ErrorListener{
    public RecyclerView recyclerView;
    public FacilitySetupAdapter adapter;
    public AppPrefs presenter;
    public FacilityList facilityList;
    public TextView errorView;
    public ProgressBar progressBar;
    public FacilityListFragment() {
        // Required empty public constructor
    }

    public NetworkManager requestHandle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_facility_list, container, false);
        presenter = new AppPrefs(getActivity());
        progressBar = rootView.findViewById(R.id.mProgressBarView);
        errorView = rootView.findViewById(R.id.mTxtError);
        recyclerView = rootView.findViewById(R.id.mRecyclerView);

        // The RecyclerView gets its layout manager here, but it has no adapter until a non-empty
        // response arrives.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(mLayoutManager);

        if (AppHelper.isNetworkAvailable(getActivity())) {
            progressBar.setVisibility(View.VISIBLE);
            StringBuilder urlBuilder = new StringBuilder("https://crm.app-host.example/crm/admin/facility_setups.json?token=");
            // TextHelper.appendKey completes the token URL from the stored preferences.
            String url = TextHelper.appendKey(presenter, urlBuilder);

            requestHandle = NetworkManager.getInstance(getActivity());
            requestHandle.sendJsonRequest("FACILITY_REQUEST_TAG", Request.Method.GET, url, null, this, this);
        } else {
            // When offline, only a toast is shown and no request is made.
            AppUtils.showToast(getActivity(), getResources().getString(R.string.internet_connection_error));
        }
        return rootView;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        String str = ""+jsonObject;

        Gson jsonMapper = new Gson();
        progressBar.setVisibility(View.GONE);
        // The array is checked only for content. The mapping below reads the whole response
        // object, not just this array.
        if(jsonObject.has("facility_setups") && jsonObject.optJSONArray("facility_setups").length()>0){
            facilityList = jsonMapper.fromJson(jsonObject.toString(),FacilityList.class);
            // A new adapter is created for each non-empty response, so any earlier list is
            // replaced rather than appended to.
            adapter = new FacilitySetupAdapter(getActivity(),facilityList.getFacilitySetups());
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }else{
            // An empty or missing array hides the list and shows no_data_error.
            recyclerView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(R.string.no_data_error);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The guard skips UI work once the fragment has no activity.
        if (getActivity() != null) {
            progressBar.setVisibility(View.GONE);
            AppHelper.showRequestError(getActivity(), error);
        }
    }
}
