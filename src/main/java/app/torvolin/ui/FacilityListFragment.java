/*
 * Loads the facility setups once when the view is created and lists them. A GET with the stored
 * token is sent only if the membership preference allows it and a network is available. A
 * membership flag stored as false shows a text message instead and sends no request. Each response
 * builds a new FacilityListAdapter from the Gson-parsed FacilityList, or shows the no-data message
 * when the array is missing or empty. Request errors are passed to AppHelper while the fragment is
 * attached.
 */
package app.torvolin.ui;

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
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.facility.FacilitySetup.FacilityList;

import app.facility.adapters.FacilityListAdapter;
import app.network.NetworkManager;
import app.photo.AppUtils;
import app.prefs.AppPrefs;


import org.json.JSONObject;

public class FacilityListFragment extends Fragment implements Response.Listener, Response.ErrorListener {

	public ProgressBar progressBar;
	public TextView errorText;
	public RecyclerView recyclerView;
	public String role = "user_role";
	public FacilityListAdapter facilityAdapter;
	public AppPrefs session;
	public FacilityList facilityList;
	public NetworkManager apiRequester;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_facility_list,
				container, false);

		session = new AppPrefs(getActivity());

		progressBar = (ProgressBar) view
				.findViewById(R.id.mProgressBarView);
		errorText = (TextView) view
				.findViewById(R.id.mTxtError);
		recyclerView = (RecyclerView) view
				.findViewById(R.id.mRecyclerView);
		LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);

		recyclerView.setLayoutManager(layoutmanager);
		
		// The default of true means a missing key counts as an active membership; only a stored
		// false blocks the request.
		if(session !=null && session.prefs.getBoolean(session.clubMembershipKey, true)) {
			if (AppHelper.isNetworkAvailable(getActivity())) {
			   progressBar.setVisibility(View.VISIBLE);

				String urlJsonObj = "https://www.portal.example/crm/admin/facility_setups.json"
						+ "?token="
						+ session
						.getString(session.getUserTokenKey());

                apiRequester = NetworkManager.getInstance(getActivity());
                // This fragment is both listener and error listener, under the tag
                // "FACILITY_REQUEST_TAG".
                apiRequester.sendJsonRequest("FACILITY_REQUEST_TAG", Method.GET, urlJsonObj, null, this, this);
			} else
				AppUtils.showToast(getActivity(), getResources().getString(R.string.internet_connection_error));
		}
		else{
			recyclerView.setVisibility(View.GONE);
			errorText.setVisibility(View.VISIBLE);
			errorText.setText("Mebership expire");
		}

		return view;
	}

	@Override
	public void onResponse(Object response) {
		JSONObject jsonObject = (JSONObject) response;
		Gson builder = new Gson();
		// The progress bar is hidden before the body is checked, so both outcomes leave it hidden.
		progressBar.setVisibility(View.GONE);
		// Data is shown only when the key exists and its array has at least one entry.
		if (jsonObject.has("facility_setups") && jsonObject.optJSONArray("facility_setups").length() > 0) {
			facilityList = builder.fromJson(jsonObject.toString(), FacilityList.class);
			// A new adapter is created for every response instead of updating an existing one.
			facilityAdapter = new FacilityListAdapter(getActivity(),
					facilityList.getFacilitySetups());
			recyclerView.setAdapter(facilityAdapter);
			facilityAdapter.notifyDataSetChanged();
		} else {
			// The list is hidden and the shared no-data message is shown in its place.
			recyclerView.setVisibility(View.GONE);
			errorText.setVisibility(View.VISIBLE);
			errorText.setText(R.string.no_data_error);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		d.c.a.b_2.b("Facility List");
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Errors arriving after the fragment is detached are ignored.
		if (getActivity() != null) {
			progressBar.setVisibility(View.GONE);
			AppHelper.showRequestError(getActivity(), error);
		}
	}
}
