/*
 * Shows favourite visitors fetched from the server in a vertical list, with an empty-state text
 * when none come back. loadFavourites sends the request, and onResponse fills the list the adapter
 * shares. The adapter reports taps through onRemove. The delete icon asks for confirmation and
 * then sends a request to that favourite's URL, whose success goes to DeleteFavouriteCallback. A
 * card tap opens CreateVisitorFragment2 prefilled with the favourite. onErrorResponse handles
 * failures of both the load and deletions.
 */
package app.visitor.create;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.expectedVisitor.Favourite.FavouriteVisitors;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.callbacks.RemoveListener;
import app.network.NetworkManager;
import app.photo.AppUtils;
import app.prefs.AppPrefs;
import app.ui.adapter.FavouriteVisitorAdapter;

public class FavouriteVisitorsFragment extends Fragment implements RemoveListener, Response.ErrorListener, Response.Listener {

    /**
     * Used for both the list load and deletions; replies are told apart by which listener receives
     * them, not by this tag.
     */
    public String favouritesTag = "FAVOURITE_LIST";
    public AppCompatActivity activity;
    public RecyclerView favouriteRecycler;
    public LinearLayoutManager layoutManager;
    public FavouriteVisitorAdapter adapter;
    public ArrayList<FavouriteVisitors> favourites;
    public TextView emptyText;
    public AppPrefs session;
    public SwipeRefreshLayout refreshLayout;
    public ProgressBar progressBar;

    /**
     * No-argument constructor, which the framework uses when it recreates the fragment.
     */
    public FavouriteVisitorsFragment() {
    }

    @Override
    public void onRemove(View view, final int position) {
        switch (view.getId()) {
            case R.id.mDeleteFavouriteVisitor:
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogeTheme);
                    // The message and cancelable flag are set directly on builder.P, the
                    // parameters the builder applies on create. With cancelable false, only Yes or
                    // No closes the dialog.
                    builder.P.mMessage = " Are you sure you want to remove the favourite visitor  ?";
                    builder.P.mCancelable = false;
                    DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();

                            if (AppHelper.isNetworkAvailable(activity)) {
                                // position is read when Yes is tapped, both for the id in the URL
                                // and for the item DeleteFavouriteCallback captures.
                                String url = "https://www.visitorapp.example/favourite_visitors/" + favourites.get(position).getId() + ".json?token=" + session.getToken();
                                // Success goes to DeleteFavouriteCallback rather than this
                                // fragment, so onResponse here only ever handles list loads;
                                // failures still come back to onErrorResponse.
                                NetworkManager.getInstance(activity).sendJsonRequest(favouritesTag, 3, url, null,
                                        new DeleteFavouriteCallback(FavouriteVisitorsFragment.this, position),
                                        FavouriteVisitorsFragment.this);
                            } else {
                                AppUtils.showToast(activity, getResources().getString(R.string.internet_connection_error));
                            }
                        }
                    };
                    // yesParams and noParams are both builder.P, so both buttons end up on the one
                    // dialog.
                    AlertController.AlertParams yesParams = builder.P;
                    yesParams.mPositiveButtonText = "Yes";
                    yesParams.mPositiveButtonListener = yesListener;
                    DialogInterface.OnClickListener noListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    };
                    AlertController.AlertParams noParams = builder.P;
                    noParams.mNegativeButtonText = "No";
                    noParams.mNegativeButtonListener = noListener;
                    builder.create().show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.mFavouriteCard:
                Bundle bundle = new Bundle();
                // Opens the visitor form as a child dialog, passing "Guest" as visitor_type and
                // the tapped favourite as a Parcelable under isFavourite.
                CreateVisitorFragment2 createVisitorFragment = new CreateVisitorFragment2();
                bundle.putString("visitor_type", "Guest");
                bundle.putParcelable("isFavourite", favourites.get(position));
                createVisitorFragment.setArguments(bundle);
                createVisitorFragment.show(getChildFragmentManager(), "PreviewDialog");
                break;

            default:
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Host activity used as the context for the adapter, dialogs, requests and toasts; it is
        // set before the view is created.
        activity = (AppCompatActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_favourite_visitror, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        favourites = new ArrayList<>();
        session = new AppPrefs(activity);
        favouriteRecycler = (RecyclerView) view.findViewById(R.id.mFavouriteRecycler);
        emptyText = (TextView) view.findViewById(R.id.mTxtError);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.favouriteRefresh);
        progressBar = (ProgressBar) view.findViewById(R.id.mProgressBarView);
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        favouriteRecycler.setLayoutManager(layoutManager);

        // The adapter holds the same favourites instance, so additions here and removals in
        // DeleteFavouriteCallback appear after notifyDataSetChanged.
        adapter = new FavouriteVisitorAdapter(activity, this, favourites);
        favouriteRecycler.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new VisitorRefreshListener(this));
        // Loads once when the view is created; further loads come through the refresh listener.
        loadFavourites();

    }

    public final void loadFavourites() {
        // The progress bar is shown before the connectivity branch. The offline branch hides it
        // again and shows a toast.
        progressBar.setVisibility(View.VISIBLE);
        if (AppHelper.isNetworkAvailable(activity)) {
            String url = "https://www.visitorapp.example/favourite_visitors.json?token=" + session.getToken();
            NetworkManager.getInstance(activity).sendJsonRequest(favouritesTag, 0, url, null, this, this);
        } else {
            progressBar.setVisibility(View.GONE);
            AppUtils.showToast(activity, getResources().getString(R.string.internet_connection_error));
        }
    }


    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        jsonObject.toString();
        // Hidden for any reply, before parsing.
        progressBar.setVisibility(View.GONE);
        try {
            // A missing key or an empty array shows the empty text and hides the list.
            if (jsonObject.has("favourite_visitors") && jsonObject.getJSONArray("favourite_visitors").length() > 0) {
                favouriteRecycler.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.GONE);
                JSONArray array = jsonObject.getJSONArray("favourite_visitors");
                // Each element is parsed with Gson and appended to the existing entries, not put
                // in place of them.
                for (int i = 0; i < array.length(); i++) {
                    FavouriteVisitors visitor = new Gson().fromJson(array.getJSONObject(i).toString(), FavouriteVisitors.class);
                    favourites.add(visitor);
                }
                adapter.notifyDataSetChanged();
            } else {
                favouriteRecycler.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        mCalled = true;
        // Reports "Favourite List" through AppUtils.trackEvent each time the fragment resumes.
        AppUtils.trackEvent(getActivity(), "Favourite List");
    }

    @Override
    public void onErrorResponse(VolleyError apiError) {
        // Hides the progress bar and lets AppHelper report the error, for both list loads and
        // deletions.
        try {
            progressBar.setVisibility(View.GONE);
            AppHelper.showRequestError(activity, apiError);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
