/*
 * Loads the admin list of construction updates and shows them as cards. onCreateView inflates the
 * layout, wires the add button, and sends one JSON request only when a society id is stored and a
 * network is available. This fragment is both the success and the error listener for that request.
 * onResponse parses the reply with Gson into ConstructionList and binds it through the inner
 * ConstructionAdapter, or shows a no-data message. The add button opens
 * CreateConstructionActivity, and a card tap opens AdminConstructionDetailActivity with that
 * update's id. The request is made only while the view is being created.
 */
package app.dashboard.construction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.Admin.ConstructionUpdate.activity.AdminConstructionDetailActivity;
import com.lorvarel.SunteckReality.ResidentUser.ConstructionUpdate.activity.CreateConstructionActivity;
import com.lorvarel.SunteckReality.model.construction.ConstructionList;
import com.lorvarel.SunteckReality.model.construction.ConstructionUpdate;

import com.google.gson.Gson;

import app.util.TextHelper;
import app.prefs.AppPrefs;
import app.network.NetworkManager;
import app.photo.AppUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class AdminConstructionFragment extends Fragment implements Response.ErrorListener, Response.Listener, View.OnClickListener {

    /**
     * All views are looked up in onCreateView, and the response and error handlers use them afterwards.
     */
    public ProgressBar progressBar;
    public AppPrefs session;
    public RecyclerView recyclerView;
    public TextView emptyText;
    public ConstructionAdapter adapter;
    public FloatingActionButton fab;
    public NetworkManager loader;

    public AdminConstructionFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_admin_construction, container, false);

        FragmentActivity mContext = getActivity();
        // Read below for the society id and passed to TextHelper.appendKey when the request URL is
        // built.
        session = new AppPrefs(mContext);

        progressBar = (ProgressBar) view.findViewById(R.id.mProgressBarView);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        emptyText = (TextView) view.findViewById(R.id.noText);

        getActivity();
        // vertical orientation, not reversed
        LinearLayoutManager layoutManager = new LinearLayoutManager(1, false);

        recyclerView.setLayoutManager(layoutManager);

        fab = (FloatingActionButton) view.findViewById(R.id.fab);
        // Clicks reach this fragment's onClick, which handles only R.id.fab.
        fab.setOnClickListener(this);

        // Nothing is requested or shown when getActivity() returns null.
        if (getActivity() != null) {
            // "blank" is the stored marker for no society. Such users get a message and no
            // request. A null id would throw here, because equals is called on it.
            if (!session.getSocietyId().equals("blank")) {

                // Without a network only a toast appears: no request is sent, the progress bar is
                // never shown, and the list stays empty.
                if (AppHelper.isNetworkAvailable(getActivity())) {
                    // Building the URL also makes the progress bar visible. onResponse and onErrorResponse hide it again.
                    String url = TextHelper
                            .appendKey(session, TextHelper.setVisibilityAndBuild(progressBar, View.VISIBLE, "https://api.portal.example/api/admin_construction_updates.json?token="));
                    loader = NetworkManager.getInstance(getActivity());
                    // Passing `this` twice routes the result to onResponse or onErrorResponse
                    // below.
                    loader.sendJsonRequest("AdminConstructionFragment", 0, url, null, this, this);
                } else {
                    AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
                }
            } else {
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText("You are not associated with any society");
            }
        }
        return view;
    }

    @Override
    public void onResponse(Object response) {

        // The listener is implemented without a type argument, so the response arrives as Object.
        // This cast assumes the request yields a JSONObject.
        JSONObject object = (JSONObject) response;
        // Runs before the null check on getActivity(), so the spinner is hidden even when nothing else is
        // updated.
        progressBar.setVisibility(View.GONE);
        if (getActivity() != null) {
            try {
                Gson gson = new Gson();
                // A null or empty object changes no view: the spinner is already hidden and no
                // message is shown.
                if (object != null && object.length() > 0) {
                    // The body must carry "code" equal to 200. Any other code, or no code, shows
                    // the no-data message.
                    if (object.has("code") && object.getInt("code") == 200) {
                        // The "construction_updates" array must be present and non-empty. If that
                        // key holds something other than an array, getJSONArray throws, and the
                        // exception is caught below.
                        if (object.has("construction_updates") && object.getJSONArray("construction_updates").length() > 0) {
                            emptyText.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);

                            // The whole reply object, not only the array, is mapped onto
                            // ConstructionList. getConstructionUpdates then supplies the list the
                            // adapter keeps by reference.
                            ConstructionList construction = gson.fromJson(object.toString(),
                                    ConstructionList.class);


                            getChildFragmentManager();
                            // A fresh adapter replaces any earlier one on every successful
                            // response.
                            adapter = new ConstructionAdapter(getActivity(), construction.getConstructionUpdates());
                            recyclerView.setAdapter(adapter);
                            // notify the adapter's observers that the data changed
                            adapter.notifyDataSetChanged();

                        } else {
                            recyclerView.setVisibility(View.GONE);
                            emptyText.setVisibility(View.VISIBLE);
                            emptyText.setText(R.string.no_data_error);
                        }
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        emptyText.setVisibility(View.VISIBLE);
                        emptyText.setText(R.string.no_data_error);
                    }
                }
            } catch (Exception e) {
                // Any JSON or Gson failure is only printed. The views keep whatever state they
                // had, apart from the spinner already being hidden.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.fab:

                Intent intent = new Intent(getActivity(), CreateConstructionActivity.class);
                // The started activity receives the int extra "from" with value 1.
                intent.putExtra("from", 1);
                getActivity().startActivity(intent);


                break;
        }
    }

    @Override
    public void onResume() {
        // Setting mCalled satisfies the Fragment framework's check that the super method ran,
        // without running Fragment's own onResume. Nothing is reloaded here, so returning to this
        // screen does not refresh the list.
        mCalled = true;

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // When getActivity() is null, the error is ignored and the progress bar stays as it was.
        if (getActivity() != null) {
            progressBar.setVisibility(View.GONE);
            // AppHelper turns the Volley error into the message shown to the user.
            AppHelper.showRequestError(getActivity(), error);
        }
    }

    /**
     * Shows one card per update, in list order. The list is kept by reference and must not be
     * null, because getItemCount() calls size() on it.
     */
    public class ConstructionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

        public Context context;
        public ArrayList<ConstructionUpdate> constructionUpdates;


        public ConstructionAdapter(Context context, ArrayList<ConstructionUpdate> constructionUpdates) {

            this.context = context;
            this.constructionUpdates = constructionUpdates;

        }

        @Override
        public int getItemCount() {
            return constructionUpdates.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

            // Safe only because onCreateViewHolder always returns a ConstructionViewHolder.
            ConstructionViewHolder holder = (ConstructionViewHolder) viewHolder;
            try {

                // A null title, description or date gets a fallback text, so a recycled card never
                // keeps an earlier entry's values for these fields.
                if (constructionUpdates.get(position).getTitle() != null) {
                    holder.titleText.setText(constructionUpdates.get(position).getTitle());
                } else {
                    holder.titleText.setText("No Title");
                }

                if (constructionUpdates.get(position).getDescription() != null) {
                    holder.descriptionText.setText(constructionUpdates.get(position).getDescription());
                } else {
                    holder.descriptionText.setText("No Description");
                }
                if (constructionUpdates.get(position).getCreatedAt() != null) {
                    holder.dateText.setText(AppUtils.formatShortDateSafe(constructionUpdates.get(position).getCreatedAt()));

                } else {
                    holder.dateText.setText("");
                }
                // A shared value of 0 shows "General". Any other value, for example 1 or 2, shows
                // "Shared".
                if(constructionUpdates.get(position).getShared()==0)
                {
                    holder.shareText.setText("General");

                }else{
                    holder.shareText.setText("Shared");

                }
                // When the status is null, statusText is left untouched, so a recycled card keeps
                // the text and background of the entry it showed before.
                if (constructionUpdates.get(position).getStatus() != null) {
                    if (constructionUpdates.get(position).getStatus().equals("publish")) {
                        holder.statusText.setText("Publish");
                        // getResources() is the enclosing fragment's, so binding requires the
                        // fragment to be attached.
                        holder.statusText.setBackgroundDrawable(getResources().getDrawable(R.drawable.full_rounded_green));
                    } else
                    if (constructionUpdates.get(position).getStatus().equals("draft")) {
                        holder.statusText.setText("Draft");
                        holder.statusText.setBackgroundDrawable(getResources().getDrawable(R.drawable.full_rounded_yellow));
                    } else {
                        holder.statusText.setText("Disable");
                        holder.statusText.setBackgroundDrawable(getResources().getDrawable(R.drawable.full_rounded_uplod_button));
                    }
                }


                // The tag records the position at bind time. onClick reads it back to find the
                // item, so it is correct only while the list has not changed since this bind.
                holder.cardView.setTag(position);
                // One listener, the adapter, serves every card and tells them apart by their tags.
                holder.cardView.setOnClickListener(this);


            } catch (Exception e) {
                e.printStackTrace();
            }


        }



        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.cardView:
                    // The tag is an Integer set in onBindViewHolder, and it is unboxed here to
                    // index the list.
                    int notice_id = (int) v.getTag();
                    // Rebinds the tapped card before the detail screen opens.
                    notifyItemChanged(notice_id);
                    try {

                        Intent intent = new Intent(context, AdminConstructionDetailActivity.class);
                        // Only the update's id is passed. The detail activity receives it under
                        // the key "id".
                        intent.putExtra("id", constructionUpdates.get(notice_id).getId());
                        context.startActivity(intent);


                    } catch (Exception e) {
                        // A failure to build or start the intent is only printed, and no screen
                        // opens.
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public ConstructionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View summary = TextHelper.inflateLayout(parent, R.layout.construction_child_view, parent, false);
            return new ConstructionViewHolder(summary);
        }


        public class ConstructionViewHolder extends RecyclerView.ViewHolder {


            public TextView titleText;
            public TextView dateText;
            public TextView statusText;

            public CardView cardView;
            public TextView descriptionText,shareText;
            public ConstructionViewHolder(View view) {
                super(view);

                // Only the views kept in fields are used by onBindViewHolder. The other lookups
                // stay local to this constructor.
                cardView = (CardView) view.findViewById(R.id.cardView);
                TextView expiresText = (TextView) view.findViewById(R.id.mTxtExpiresOn);
                dateText = (TextView) view.findViewById(R.id.dateText);
                titleText = (TextView) view.findViewById(R.id.subjectName1);
                statusText = (TextView) view.findViewById(R.id.txtStatus);
                shareText = (TextView) view.findViewById(R.id.mShareStatus);
                TextView postName = (TextView) view.findViewById(R.id.postedName1);
                TextView detailsText = (TextView) view.findViewById(R.id.mDetailsView);
                descriptionText = (TextView) view.findViewById(R.id.descriptionText);


            }
        }
    }
}
