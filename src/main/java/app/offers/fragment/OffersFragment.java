/*
 * Shows offers in a one-column list, fetched as JSON over the network. onCreateView wires the
 * views and calls checkPermissionAndLoad. That method either calls loadOffers or shows the
 * no-permission text. onResume and pull-to-refresh run the same path after clearing the list. The
 * fragment is its own success and error listener: onResponse parses the reply with Gson and
 * installs a fresh adapter, and onErrorResponse hides the spinner and reports the error. onAttach
 * must set activity before onCreateView uses it. The views set in onCreateView must exist before
 * onResume, onRefresh or a reply touches them.
 */
package app.offers.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.offers.list.OffersAdapter;
import app.offers.model.Offer;
import app.offers.model.OffersResponse;
import app.permissions.MenuPermissions;
import app.photo.AppUtils;
import app.photo.EndlessScrollListener;
import app.network.NetworkManager;
import app.prefs.AppPrefs;
import app.util.AppHelper;
import app.util.TextHelper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.R;


import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OffersFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, Response.Listener, Response.ErrorListener{
	/**
	 * Set in onAttach; serves as the context for the layout manager, the prefs and each adapter.
	 */
	public Activity activity;
	public RecyclerView recyclerView;
	public ProgressBar progressBar;
	public List<Offer> offers;
	public AppPrefs offersApi;
	public SwipeRefreshLayout refreshLayout;
	public TextView errorText;
	public OffersAdapter adapter;
	public NetworkManager requestHelper;
	/**
	 * Reset to 1 by onRefresh and raised by the scroll listener while below totalPages.
	 */
	public int page = 1;
	public int totalPages;


	/**
	 * Does nothing when getActivity() is null. When AppHelper.isNetworkAvailable passes, it shows the progress bar and sends one
	 * request with the stored key appended; otherwise it shows the connection error toast.
	 */
	public final void loadOffers() {
		if (getActivity() != null) {
			if (AppHelper.isNetworkAvailable(getActivity())) {
				StringBuilder url = TextHelper.setVisibilityAndBuild(progressBar, ProgressBar.VISIBLE,
						"https://api.portal.example/log_offers.json?token=");
				String finalUrl = TextHelper.appendKey(offersApi, url);
				// Passing this twice routes the reply to onResponse on success and to
				// onErrorResponse on failure.
				requestHelper = NetworkManager.getInstance(getActivity());
				requestHelper.sendJsonRequest("OffersFragment",
						0, finalUrl, null, this,
						this);
			} else {
				AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
			}
		}
	}

	@SuppressLint("RestrictedApi")
	public final void checkPermissionAndLoad() {
		// The static flag is read on every load, so a change takes effect at the next resume or
		// refresh.
		if (MenuPermissions.offersShow) {
			loadOffers();
		} else { // If this page doesn't have permission
			errorText.setVisibility(View.VISIBLE);
			errorText.setText(R.string.no_permission_error);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast requires the host to be an Activity; any other Context throws
		// ClassCastException here.
		this.activity = (Activity)context;
	}

	@Override
	@SuppressLint("RestrictedApi")
	public View onCreateView(LayoutInflater inflater, ViewGroup rootView, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_offers, rootView, false);
		// The list must exist before refresh or onResume clear it.
		offers = new ArrayList();
		errorText = (TextView)view.findViewById(R.id.mTxtError);
		recyclerView = (RecyclerView)view.findViewById(R.id.mRecyclerView);
		// A span count of 1 lays the grid out as a single column.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this.activity, 1);
		recyclerView.setLayoutManager(gridLayoutManager);
		progressBar = (ProgressBar)view.findViewById(R.id.mProgressBarView);
		offersApi = new AppPrefs(activity);
		refreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.mSwipeRefreshLayout);
		refreshLayout.setOnRefreshListener(this);
		checkPermissionAndLoad();
		recyclerView.addOnScrollListener(new EndlessScrollListener() {
			@Override
			public void onLoadMore(int currentPage, int totalItemsCount) {
				if (page < totalPages) {
					page +=1;
					loadOffers();
				}
			}
		});
		return view;
	}

	@Override
	public void onRefresh() {
		// The swipe spinner is stopped at once; the progress bar shown by loadOffers marks the
		// load instead.
		refreshLayout.setRefreshing(false);
		offers.clear();
		// adapter stays null until the first response, so the notify is skipped before then.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		this.page = 1;
		checkPermissionAndLoad();
	}

	@Override
	@SuppressLint("RestrictedApi")
	public void onResponse(Object resObj) {
		JSONObject response = (JSONObject)resObj;
		if(progressBar.getVisibility() == ProgressBar.VISIBLE){
			progressBar.setVisibility(ProgressBar.GONE);
		}
		Gson mapper = new Gson();
		// Gson maps the "log_offers" key to logOffers through its SerializedName annotation.
		OffersResponse offersResponse= mapper.fromJson(response.toString(), OffersResponse.class);
		// Each response replaces the list and the adapter outright. A missing log_offers key
		// leaves offers empty.
		offers = offersResponse.logOffers;
		if (offers == null) {
			offers = new ArrayList();
		}
		// The adapter keeps this same list object, so a later offers.clear() also empties what it
		// shows.
		this.adapter = new OffersAdapter(this.activity, offers);
		recyclerView.setAdapter(this.adapter);
	}


	@Override
	public void onResume() {
		super.onResume();
		// This clears the list in place, and that list is the one the current adapter holds.
		offers.clear();
		checkPermissionAndLoad();
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// 0 and 8 are the values of View.VISIBLE and View.GONE.
		if(this.progressBar.getVisibility() == 0) {
			this.progressBar.setVisibility(8);
		}

		// getActivity() is null once the fragment is detached, and then the error is not shown.
		if (getActivity() != null) {
			AppHelper.showRequestError(getActivity(), error);
		}

	}
}
