/*
 * Shows vehicle in/out records from one GET request in a vertical list. onAttach keeps the host
 * activity. onViewCreated then builds the empty list and adapter and sends the request with this
 * fragment as both callbacks. The response callback fills the shared cabList; the error callback
 * swaps the list for the error text. The views and the list those callbacks use are assigned only
 * in onViewCreated, so a reply cannot be handled before it runs.
 */
package app.visitor.create;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.callbacks.RemoveListener;
import app.network.NetworkManager;
import app.photo.AppUtils;
import app.prefs.AppPrefs;
import app.ui.adapter.VehicleInOutAdapter;
import app.util.AppHelper;
import app.util.TextHelper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.expectedVisitor.VehicalInOut.VehicleInout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists requested vehicle entries, fetched once when the view is created. onResponse receives the JSON
 * reply and onErrorResponse the request error.
 */
public class CabListFragment extends Fragment implements Response.ErrorListener, Response.Listener, RemoveListener {

    public AppCompatActivity activity;
    public NetworkManager requestManager;
    public LinearLayoutManager layoutManager;
    /**
     * Shared with cabAdapter. onResponse appends to it in place, so notifyDataSetChanged is enough
     * to show the new rows.
     */
    public ArrayList<VehicleInout> cabList;
    public RecyclerView cabRecycler;
    public VehicleInOutAdapter cabAdapter;
    public ProgressBar progressBar;
    public TextView errorText;
    /**
     * Tag given to the network manager along with the request.
     */
    public String tag = "CAB_LIST";
    public AppPrefs tokenHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be a AppCompatActivity, or this cast throws ClassCastException.
        activity = (AppCompatActivity) context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cab, container, false);

        return view;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject mJsonObject = (JSONObject) response;
        mJsonObject.toString();
        progressBar.setVisibility(View.GONE);
        try {
            // The key must be present and hold a non-empty array. A missing key and an empty array
            // both show the error text instead of the list. A non-array value throws
            // JSONException, which is caught below with only the progress bar hidden.
            if (mJsonObject.has("visitor_vehicle_in_outs")
                    && mJsonObject.getJSONArray("visitor_vehicle_in_outs").length() > 0) {
                JSONArray mJsonArray = mJsonObject.getJSONArray("visitor_vehicle_in_outs");
                for (int i = 0; i < mJsonArray.length(); i++) {
                    JSONObject mJsonObjectBlock = mJsonArray.getJSONObject(i);
                    // Each element is turned back into a JSON string and handed to Gson with
                    // the VehicleInout class.
                    VehicleInout vehicleModel = new Gson().fromJson(mJsonObjectBlock.toString(), VehicleInout.class);
                    // Rows are appended, never replaced. The list starts empty only because
                    // onViewCreated creates a new one.
                    cabList.add(vehicleModel);
                }
                cabAdapter.notifyDataSetChanged();
            } else {
                cabRecycler.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        mCalled = true;
        AppUtils.trackEvent(getActivity(), "Cab List");
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        // A new list for each created view, so a recreated view never shows rows from an earlier
        // response.
        cabList = new ArrayList<>();
        tokenHelper = new app.prefs.AppPrefs(activity);

        cabRecycler = (RecyclerView) v.findViewById(R.id.mCabRecycler);
        errorText = (TextView) v.findViewById(R.id.mTxtError);

        requestManager = NetworkManager.getInstance(activity);
        progressBar = (ProgressBar) v.findViewById(R.id.mProgressBarView);
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        cabRecycler.setLayoutManager(layoutManager);

        // The fragment doubles as the adapter's RemoveListener; its onRemove does nothing.
        cabAdapter = new VehicleInOutAdapter(activity, this, cabList);
        cabRecycler.setAdapter(cabAdapter);

        // The spinner stays until a callback hides it, or until the offline branch below hides it
        // at once.
        progressBar.setVisibility(View.VISIBLE);
        if (AppHelper.isNetworkAvailable(activity)) {
            // The stored token is appended to the base URL as the token query value.
            String mUrl = TextHelper.appendKey(tokenHelper, TextHelper.newBuilderFrom("https://www.app.example/requested_vehicles.json?token="));
            // Method 0 is Volley's GET, sent with no body. This fragment is passed as both the
            // success and the error listener.
            requestManager.sendJsonRequest(tag, 0, mUrl, null, this, this);
        } else {
            // Offline, no request is sent. The list stays empty and the error text stays hidden;
            // only the toast tells the user.
            progressBar.setVisibility(View.GONE);
            AppUtils.showToast(activity, this.getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Any request failure hides the list and shows the error text.
        progressBar.setVisibility(View.GONE);
        cabRecycler.setVisibility(View.GONE);
        errorText.setVisibility(View.VISIBLE);
        // Exceptions thrown while reporting the error are printed instead of escaping the
        // callback.
        try {
            AppHelper.showRequestError(activity, error);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRemove(View view, int position) {

    }
}
