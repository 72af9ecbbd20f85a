/*
 * Shows a paged list of facility bookings and loads more pages as the user scrolls. onCreateView
 * builds the list and adapter, attaches a PageScrollListener and requests the first page.
 * fetchBookings sends club admins and managers to the admin endpoint and everyone else to the user
 * endpoint. Each request is a GET carrying the stored token, the current page and per_page=25, and
 * this fragment receives both the success and the failure callbacks. onResponse parses each page
 * with Gson and appends it to the list shared with the adapter, so pages build up in order.
 */
package app.torvolin.ui;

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
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.facility.Facilitylist.BookedFacilities;
import com.lorvarel.SunteckReality.model.facility.Facilitylist.FacilityBooking;

import app.cache.UserDataCache;
import app.facility.adapters.FacilityBookingAdapter;
import app.network.NetworkManager;
import app.permissions.MenuPermissions;
import app.prefs.AppPrefs;
import app.photo.AppUtils;


import java.util.ArrayList;

import org.json.JSONObject;

public class BookedFacilityFragment extends Fragment implements
        Response.Listener, Response.ErrorListener {

  public ProgressBar progressBar;
  public TextView errorText;
  public RecyclerView recyclerView;
  public FacilityBookingAdapter bookingAdapter;
  public AppPrefs session;
  /**
   * This is the same list instance the adapter displays. Responses only append to it and it is
   * never cleared, so each loaded page adds to the end.
   */
  public ArrayList<FacilityBooking> bookings;
  /**
   * Starts at 1. PageScrollListener overwrites it before each follow-up fetchBookings call.
   */
  public int page = 1;
  /**
   * Set to "admin_role" or "user_role" by fetchBookings and copied into the adapter after each
   * parsed response.
   */
  public String role = "user_role";
  public NetworkManager apiRequester;

  /** Fetch booked facilities from server based on user role. */
  public final void fetchBookings() {
    // Admins are checked first, then managers; both take the admin path, and any other user takes
    // the user path.
    if (MenuPermissions.isClubAdmin) {
      role = "admin_role";
      fetchAdminBookings();
    } else if (MenuPermissions.isClubManager) {
      role = "admin_role";
      fetchAdminBookings();
    } else {
      role = "user_role";
      // Does nothing while the fragment is detached, because the network check, the toast and
      // NetworkManager all need the activity.
      if (getActivity() != null) {
        if (AppHelper.isNetworkAvailable(getActivity())) {
          progressBar.setVisibility(View.VISIBLE);

          // The page number is inserted into the URL. For example, page 2 gives
          // "...&page=2&per_page=25".
          String urlJsonObj = "https://www.portal.example/crm/facility_bookings.json?token="
              + session.getString(session.getUserTokenKey()) + "&page=" + page + "&per_page=25";

          apiRequester = NetworkManager.getInstance(getActivity());
          // Passing this twice routes the result to onResponse or onErrorResponse.
          apiRequester.sendJsonRequest("BookedFacilityFragment", Method.GET, urlJsonObj, null, this, this);
        } else AppUtils.showToast(getActivity(),
                getActivity().getResources().getString(R.string.internet_connection_error));
      }
    }
  }

  /** Get List Of booked Facility by Admin for display */
  public void fetchAdminBookings() {
    // This is the admin counterpart of the user branch in fetchBookings. It does not set role
    // itself; fetchBookings sets it before calling this method.
    if (getActivity() != null) {
      if (AppHelper.isNetworkAvailable(getActivity())) {
        progressBar.setVisibility(View.VISIBLE);

        String urlJsonObj = "https://www.portal.example/crm/admin/facility_bookings.json?token=" + session
            .getString(session.getUserTokenKey())
            + "&page=" + page + "&per_page=25";


        apiRequester = NetworkManager.getInstance(getActivity());
        apiRequester.sendJsonRequest("BookedFacilityFragment", Method.GET, urlJsonObj, null, this, this);
      } else AppUtils.showToast(getActivity(),
              getActivity().getResources().getString(R.string.internet_connection_error));
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_booked_facility,
        container, false);
    // The list is created before the adapter so both share the one instance that onResponse fills.
    bookings = new ArrayList<FacilityBooking>();
    progressBar = (ProgressBar) view.findViewById(R.id.mProgressBarView);
    UserDataCache.getInstance();
    session = new AppPrefs(getActivity());

    errorText = (TextView) view.findViewById(R.id.mTxtError);
    recyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
    LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity(),
        LinearLayoutManager.VERTICAL, false);

    recyclerView.setLayoutManager(layoutmanager);
    recyclerView.addOnScrollListener(new PageScrollListener(this));
    // At this point role still holds its default "user_role", because fetchBookings runs
    // afterwards. onResponse updates the adapter's userRole.
    bookingAdapter = new FacilityBookingAdapter(getActivity(), role,
        bookings);
    recyclerView.setAdapter(bookingAdapter);

    // Requests page 1 at once, using the current value of page.
    fetchBookings();

    return view;
  }

  @SuppressLint("LongLogTag")
  @Override
  public void onResponse(Object response) {
    JSONObject object = (JSONObject) response;
    // A response that arrives after the fragment is detached is ignored.
    if (getActivity() != null) {
      try {
        progressBar.setVisibility(View.GONE);
        // A body without "facility_bookings" leaves the list unchanged, but the empty-state check
        // below still runs.
        if (object.has("facility_bookings")) {
          Gson builder = new Gson();
          BookedFacilities bookedFacilities = builder.fromJson(object.toString(), BookedFacilities.class);
          // An empty page adds nothing, so earlier rows stay as they were.
          if (bookedFacilities.getFacilityBookings().size() > 0)
            bookings.addAll(bookedFacilities.getFacilityBookings());
          bookingAdapter.notifyDataSetChanged();
          // Keeps the adapter's role in step with the endpoint that was used.
          bookingAdapter.userRole = role;
        }
        // The empty state depends on the accumulated list, so an empty later page keeps the
        // earlier rows visible.
        if (bookings.size() > 0) {
          recyclerView.setVisibility(View.VISIBLE);
          errorText.setVisibility(View.GONE);
        } else {
          recyclerView.setVisibility(View.GONE);
          errorText.setVisibility(View.VISIBLE);
          errorText.setText(R.string.no_data_error);
        }
      } catch (Exception r) {
        // Parsing failures are only printed. The progress bar was already hidden before parsing
        // started.
        r.printStackTrace();
      }
    }

  }

  @Override
  public void onResume() {
    super.onResume();
    d.c.a.b_2.b("Booked Facility List");
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    if (getActivity() != null) {
      progressBar.setVisibility(View.GONE);
      // The list is left unchanged; AppHelper presents the Volley error.
      AppHelper.showRequestError(getActivity(), error);
    }

  }
}
