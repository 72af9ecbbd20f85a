/*
 * Loads facility bookings from the CRM and shows them in a RecyclerView through
 * AdminBookingAdapter. onCreateView builds an empty list, binds the adapter to it, and sends a GET
 * request when the network is available, with this fragment as both the success and error
 * listener. onResponse maps each entry of the facility_bookings array with Gson into that same
 * list, then toggles between the list and a no-data message. onErrorResponse hides the spinner and
 * shows the request error. Both callbacks check getActivity(), so a response that arrives after
 * the fragment detaches changes nothing.
 */
package facility.fragment;

import android.annotation.SuppressLint;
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
import com.lorvarel.SunteckReality.model.facility.Facilitylist.FacilityBooking;


import app.cache.UserDataCache;
import app.network.NetworkManager;
import app.photo.AppUtils;
import app.prefs.AppPrefs;
import app.util.TextHelper;

import facility.adapter.AdminBookingAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BookedFacilityFragment extends Fragment implements Response.Listener, Response.ErrorListener{
    public NetworkManager requestHandle;
    public RecyclerView recyclerView;
    public AdminBookingAdapter adapter;
    public ProgressBar progressBar;
    public AppPrefs presenter;
    public TextView errorView;

    public BookedFacilityFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_booked_facility, container, false);
        // The list must exist before the adapter is built, because the adapter keeps this
        // reference and onResponse appends into it.
        bookings = new ArrayList<>();
        progressBar = rootView.findViewById(R.id.mProgressBarView);
        UserDataCache.getInstance();
        presenter = new AppPrefs(this.getActivity());
        errorView = rootView.findViewById(R.id.mTxtError);
        recyclerView = rootView.findViewById(R.id.mRecyclerView);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new AdminBookingAdapter(getActivity(),bookings);
        recyclerView.setAdapter(adapter);
        // Without an activity no request is sent, and the list stays empty.
        if (getActivity() != null) {
            if (AppHelper.isNetworkAvailable(getActivity())) {
                progressBar.setVisibility(View.VISIBLE);
                StringBuilder urlBuilder = new StringBuilder("https://crm.app-host.example/crm/admin/facility_bookings.json?token=");
                // TextHelper.appendKey completes the token URL from the stored preferences, and
                // its result is the URL requested.
                String url = TextHelper.appendKey(presenter, urlBuilder);
                requestHandle = NetworkManager.getInstance(getActivity());
                requestHandle.sendJsonRequest("BookedFacilityFragment", Request.Method.GET, url, null, this, this);
            } else {
                // When offline, only a toast is shown, and the empty list stays in place with no
                // retry.
                AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }
        }
        return rootView;
    }

    /**
     * Only onResponse fills this list, and it appends, so a second response adds to the earlier
     * entries rather than replacing them.
     */
    public ArrayList<FacilityBooking> bookings;
    @Override
    @SuppressLint("LongLogTag")
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        String str = ""+jsonObject;

        if(getActivity()!=null){
            try {
                // The spinner is hidden before parsing, so it stays hidden even when the catch
                // below swallows a failure.
                progressBar.setVisibility(View.GONE);

                // A missing or empty array skips parsing entirely. The size check below then
                // decides what to show.
                if(jsonObject.has("facility_bookings") && jsonObject.getJSONArray("facility_bookings").length()>0){
                      Gson jsonMapper = new Gson();
                      JSONArray jsonArray = jsonObject.getJSONArray("facility_bookings");
                      for(int i=0;i<jsonArray.length();i++){
                          // Each element is turned back into a string and mapped by Gson one at a
                          // time.
                          FacilityBooking booking = jsonMapper.fromJson(jsonArray.getJSONObject(i).toString(),FacilityBooking.class);
                          bookings.add(booking);
                      }
                      adapter.notifyDataSetChanged();
                }
                // This checks the list rather than the response. Zero parsed bookings show
                // no_data_error, and three show the list.
                if(bookings.size()>0){
                    recyclerView.setVisibility(View.VISIBLE);
                    errorView.setVisibility(View.GONE);
                }else{
                    recyclerView.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                    errorView.setText(R.string.no_data_error);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The guard skips UI work when the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            progressBar.setVisibility(View.GONE);
            AppHelper.showRequestError(getActivity(), error);
        }
    }
}
