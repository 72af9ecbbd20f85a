/*
 * Loads the user's torvolin requests from the server once, when the view is created, and shows
 * them in a vertical RecyclerView. The request goes through NetworkManager with this fragment as
 * both listeners, so the reply lands in onResponse() or onErrorResponse(). onResponse() maps each
 * element of the "torvolin_requests" array with Gson and appends it to torvolinRequests, which is
 * the same list object the TorvolinAdapter reads, then notifies the adapter. An empty reply or an
 * empty array swaps the list for an error text. Each bound row gets a TorvolinItemClickListener
 * that opens the detail screen, and the floating button opens the creation screen.
 */
package app.torvolin.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.NetworkManager;
import app.photo.AppUtils;
import app.prefs.AppPrefs;
import app.util.AppHelper;
import app.util.TextHelper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Torvolin.activity.CreateTorvolinActivity;
import com.lorvarel.SunteckReality.model.torvolin.TorvolinRequest;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the user's torvolin requests fetched from the server. The floating button opens the screen
 * for creating a new request.
 */
public class TorvolinListFragment extends Fragment implements View.OnClickListener, Response.ErrorListener, Response.Listener {

    /**
     * Reads torvolinRequests by reference, so items appended in onResponse() appear after
     * notifyDataSetChanged() without handing the adapter a new list.
     */
    public TorvolinAdapter adapter;
    public ArrayList<TorvolinRequest> torvolinRequests;
    public AppPrefs session;
    public RecyclerView recyclerView;
    public TextView errorText;
    public FloatingActionButton addButton;
    public ProgressBar progressBar;
    public NetworkManager apiClient;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_torvolin, container, false);
        // Created before the adapter so both hold the same list; assigning a new list to this
        // field later would leave the adapter on the old one.
        torvolinRequests = new ArrayList<>();
        errorText = v.findViewById(R.id.mTxtError);

        recyclerView = v.findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        progressBar = v.findViewById(R.id.mProgressBarView);

        session = new AppPrefs(getActivity());
        adapter = new TorvolinAdapter(getActivity(), torvolinRequests);
        recyclerView.setAdapter(adapter);
        addButton = v.findViewById(R.id.fab);
        addButton.setOnClickListener(this);
        // With no attached activity nothing is fetched and no message is shown; the view comes
        // back with an empty list.
        if (getActivity() != null) {
            if (AppHelper.isNetworkAvailable(getActivity())) {
                // The progress bar is shown before the request and hidden in onResponse() when any response
                // arrives.
                StringBuilder urlBuilder = TextHelper.setVisibilityAndBuild(progressBar, View.VISIBLE, "https://www.portal.example/torvolin_requests.json?token=");
                String url = TextHelper.appendKey(session, urlBuilder);
                apiClient = NetworkManager.getInstance(getActivity());
                // Passing this fragment as both the success and the error listener routes the
                // reply to onResponse() or onErrorResponse().
                apiClient.sendJsonRequest("TorvolinFragment", 0, url, null, this, this);
            } else {
                AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }
        }
        return v;
    }

    @Override
    public void onResponse(Object response) {
        // A reply that is not a JSONObject would throw here; a null reply passes the cast and
        // reaches the null check below.
        JSONObject resObject = (JSONObject) response;

        TextHelper.buildText("", resObject);
        // Hidden before the attached check, so the spinner goes away even when the fragment has
        // been detached.
        if (progressBar.getVisibility() == View.VISIBLE)
            progressBar.setVisibility(View.GONE);

        // Skips all list and error-text updates once the fragment is no longer attached.
        if (getActivity() != null) {
            // Both a null reply and a JSON object with no keys lead to the empty-state message.
            if (resObject != null && resObject.length() > 0) {
                try {

                    // getJSONArray throws when "torvolin_requests" is missing. The catch below then
                    // leaves the list unchanged and shows no empty-state message.
                    if (resObject.getJSONArray("torvolin_requests").length() > 0) {
                        JSONArray jsonArray = resObject.getJSONArray("torvolin_requests");
                        Gson jsonMapper = new Gson();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            // Each element is mapped on its own from its JSON text into a
                            // TorvolinRequest.
                            TorvolinRequest torvolinRequest = jsonMapper.fromJson(jsonObject.toString(), TorvolinRequest.class);
                            // Items are appended to what the list already holds; it is not cleared
                            // first, so it grows with each reply handled.
                            torvolinRequests.add(torvolinRequest);
                        }
                        // Called once after the whole array is added; for a three-element array
                        // the adapter is told once and then reports three rows.
                        adapter.notifyDataSetChanged();
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText(R.string.no_data_error);
                    }
                } catch (Exception e) {
                    // If one element fails to parse, the ones added before it stay in the list but
                    // notifyDataSetChanged() is not reached.
                    e.printStackTrace();
                }


            } else {
                recyclerView.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(R.string.no_data_error);
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Only the floating button is handled; other ids do nothing.
        switch (v.getId()) {
            case R.id.fab:
                Intent torvolinIntent = new Intent(getActivity(), CreateTorvolinActivity.class);
                startActivity(torvolinIntent);
                break;
        }
    }


    /**
     * No reload happens here, so on returning from another screen the list keeps what was loaded
     * in onCreateView().
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Every failure shows the same connection-error toast, whatever the error; the toast is
     * skipped when detached, but the progress bar is still hidden.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (progressBar.getVisibility() == View.VISIBLE)
            progressBar.setVisibility(View.GONE);
        if (getActivity() != null) {
            AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * context is used to inflate rows and by TorvolinItemClickListener to start the detail
     * activity; fitouts is the fragment's torvolinRequests list.
     */
    public class TorvolinAdapter extends RecyclerView.Adapter {
        public Context context;
        public final ArrayList<TorvolinRequest> fitouts;


        public TorvolinAdapter(Context mContext, ArrayList<TorvolinRequest> fitouts) {
            this.context = mContext;
            this.fitouts = fitouts;
            fitouts.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.torvolin_list_child, parent, false);
            TorvolinViewHolder holder = new TorvolinViewHolder(v);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder mHolder, final int position) {
            TorvolinViewHolder holder = (TorvolinViewHolder) mHolder;
            if (fitouts.size() > 0) {
                // The id is shown after a hash sign, e.g. id 42 reads "#42".
                holder.torvoLinNumber.setText(TextHelper.newBuilderFrom("#").append(fitouts.get(position).getId()).toString());
                holder.titleText.setText(fitouts.get(position).getCategoryName());
                holder.startDateText.setText(AppUtils.formatShortDateAndTime(fitouts.get(position).getCreatedAt()));

                // A null or empty pay mode is shown as "ONLINE".
                if (fitouts.get(position).getPayMode() != null && !fitouts.get(position).getPayMode().equals("")) {
                    holder.paymentModeText.setText(fitouts.get(position).getPayMode());
                } else {
                    holder.paymentModeText.setText("ONLINE");
                }


                // With no lock payment the status reads "Pending". With a lock payment whose
                // status is null or empty, it also reads "Pending".
                if (fitouts.get(position).getLockPayment() != null) {
                    if (fitouts.get(position).getLockPayment().getPaymentStatus() != null && !fitouts.get(position).getLockPayment().getPaymentStatus().equals(""))
                        holder.paymentStatusText.setText(fitouts.get(position).getLockPayment().getPaymentStatus());
                    else
                        holder.paymentStatusText.setText("Pending");
                } else {
                    holder.paymentStatusText.setText("Pending");
                }
                // Unlike pay mode, only null falls back to "Pending"; an empty status name is
                // shown as empty text.
                if (fitouts.get(position).getStatusName() != null) {
                    holder.statusText.setText(TextHelper.newBuilderFrom("").append(fitouts.get(position).getStatusName()).toString());
                } else {
                    holder.statusText.setText("Pending");
                }
            }

            // The position is stored as the tag so TorvolinItemClickListener can find the item. A
            // new listener is created on every bind.
            holder.torvolinLayout.setTag(position);
            holder.torvolinLayout.setOnClickListener(new TorvolinItemClickListener(this));
        }

        @Override
        public int getItemCount() {
            return fitouts.size();
        }

        /**
         * Looks up the row's views once per holder, so binding only sets text; torvolinLayout is
         * the row's click target.
         */
        public class TorvolinViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout torvolinLayout;
            public TextView torvoLinNumber, paymentModeText, paymentStatusText, titleText, startDateText, statusText;

            public TorvolinViewHolder(View itemView) {
                super(itemView);
                torvolinLayout = itemView.findViewById(R.id.torvolinLayout);
                torvoLinNumber = itemView.findViewById(R.id.mTxtTorvoLinNumber);
                paymentModeText = itemView.findViewById(R.id.mTxtPaymentMode);
                paymentStatusText = itemView.findViewById(R.id.mTxtPaymentStatus);
                titleText = itemView.findViewById(R.id.mTxtTorvoLinTitle);
                startDateText = itemView.findViewById(R.id.mTxtTorvoLinStart);
                TextView typeText = itemView.findViewById(R.id.mTxtTorvoLinType);
                statusText = itemView.findViewById(R.id.mTxtTorvoLinStatus);
                TextView endDateText = itemView.findViewById(R.id.mTxtTorvoLinEnd);
            }
        }

    }
}
