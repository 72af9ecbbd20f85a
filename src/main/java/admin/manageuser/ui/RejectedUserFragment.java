/*
 * Lists the rejected user-society entries of the current society in a searchable RecyclerView.
 * onCreateView builds the views and an adapter that shares the users list. Each onResume fetches
 * the rejected entries unless the society id is "blank", and the fragment handles the reply.
 * onResponse maps the user_societies array into users with Gson, and filterUsers swaps the
 * adapter's list for the entries that match a search term while users keeps the full set. Tapping
 * a row hands the shown list and its position to RejectedUserClickListener.
 */
package admin.manageuser.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.Admin.ManageUser.activity.AdminUserManageActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.ManageUserModel.UserSociety;


import com.google.gson.Gson;

import app.util.TextHelper;
import app.network.NetworkManager;
import app.prefs.AppPrefs;
import app.photo.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RejectedUserFragment extends Fragment implements Response.ErrorListener, Response.Listener {

    /**
     * Tag handed to NetworkManager with this fragment's request.
     */
    public String tag = "PendingUserFragment";
    public NetworkManager apiClient;

    public RecyclerView recyclerView;
    public TextView noDataText;
    public EditText searchEditText;
    public TextView searchResultText;

    public RejectedUserAdapter adapter;

    /**
     * Full set from the last successful response; filterUsers always searches this list.
     */
    public ArrayList<UserSociety> users;
    public ProgressBar progressBar;
    public AppPrefs prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_rejected_user, container, false);

        // onResume dereferences prefs, adapter and the views assigned here, so they must be set first.
        prefs = new AppPrefs(getActivity());

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        noDataText = (TextView) view.findViewById(R.id.noData);
        progressBar = (ProgressBar) view.findViewById(R.id.mProgressBarView);

        users = new ArrayList<>();
        searchEditText = (EditText) view.findViewById(R.id.searchEDT);
        searchResultText = (TextView) view.findViewById(R.id.searchTXT);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter keeps users by reference until filterUsers assigns it a new list, so entries
        // added in onResponse show after notifyDataSetChanged.
        adapter = new RejectedUserAdapter(getActivity(), users);
        recyclerView.setAdapter(adapter);

        // Search box edits go to RejectedSearchWatcher, which calls filterUsers with this
        // fragment.
        searchEditText.addTextChangedListener(new RejectedSearchWatcher(this));

        return view;
    }

    @Override
    public void onResponse(Object response) {

        // The cast requires a JSONObject reply, and any other type throws.
        JSONObject jsonObject = (JSONObject) response;
        // INVISIBLE here, unlike GONE, keeps the bar's space in the layout.
        progressBar.setVisibility(View.INVISIBLE);

        // getActivity() is null once the fragment is detached, and the reply is then dropped.
        if (getActivity() != null) {

            Gson mapper = new Gson();
            // A null or empty object leaves the current list on screen.
            if (jsonObject != null && jsonObject.length() > 0) {


                try {

                    // A missing or non-array user_societies throws JSONException, which is only
                    // logged below.
                    if (jsonObject.getJSONArray("user_societies").length() > 0) {

                        JSONArray mJsonArray = jsonObject.getJSONArray("user_societies");
                        users.clear();
                        // Showing the list and hiding the message undoes the state left by an
                        // earlier empty-array reply.
                        recyclerView.setVisibility(View.VISIBLE);
                        noDataText.setVisibility(View.GONE);

                        for (int i = 0; i < mJsonArray.length(); i++) {

                            int arraysize = mJsonArray.length();

                            // Entries are appended to users, which was cleared before the loop.
                            UserSociety userSociety = mapper.fromJson(mJsonArray.getJSONObject(i).toString(), UserSociety.class);
                            users.add(userSociety);
                        }
                        // notify data changes to list adapter
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty array shows the no-data message in place of the list.
                        recyclerView.setVisibility(View.GONE);
                        noDataText.setVisibility(View.VISIBLE);
                        noDataText.setText(R.string.no_data_error);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Hidden before the getActivity() check, so the bar goes away even after the fragment has
        // been detached.
        progressBar.setVisibility(View.INVISIBLE);
        if (getActivity() != null) {

            AppHelper.showRequestError(getActivity(), error);
        }
    }

    /**
     * Binds rejected entries into rows; it also implements the Volley listeners, restarting
     * AdminUserManageActivity on a successful reply.
     */
    public class RejectedUserAdapter extends RecyclerView.Adapter implements Response.ErrorListener, Response.Listener {

        public Context context;

        public ArrayList<UserSociety> users;

        /**
         * Keeps users by reference, so entries the fragment adds appear after
         * notifyDataSetChanged.
         */
        public RejectedUserAdapter(Context context, ArrayList<UserSociety> users) {

            this.context = context;
            this.users = users;

            SharedPreferences sp = this.context.getSharedPreferences("LORVAREL_PREFS", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();


        }

        @Override
        public int getItemCount() {
            // Counts whichever list is assigned, so after a filter it is the number of matches.
            return users.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View view = layoutInflater.inflate(R.layout.adapter_rejected_user, viewGroup, false);

            return new RejectedUserViewHolder(view);

        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            RejectedUserViewHolder approvedUserViewHolder = (RejectedUserViewHolder) holder;
            // Any exception during binding, e.g. from an entry with a null user or flat, is
            // logged, and the row keeps what it showed before the failing step.
            try {

                String nameText = users.get(position).getCreatedAt();

                String modStr = "No Date";

                // A null value or the literal text "null" keeps "No Date".
                if (nameText != null && !nameText.equals("null")) {

                    SimpleDateFormat formatter;
                    Date oldDate;

                    // format of the date coming from server
                    formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

                    try {

                        // Only the leading year-month-day part is read, so a trailing time part is
                        // dropped; a value that does not start with that pattern throws
                        // ParseException and keeps "No Date".
                        oldDate = formatter.parse(nameText);
                        formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                        modStr = formatter.format(oldDate);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                approvedUserViewHolder.dateText.setText(modStr);

                final String id = "" + users.get(position).getId();
                String name = users.get(position).getUser().getFirstname() + " " + users.get(position).getUser().getLastname();

                approvedUserViewHolder.nameText.setText(name);

                // Concatenation turns a null ownership into "null". The check treats that like an
                // empty value and hides the label while keeping its space.
                final String type = "" + users.get(position).getUserFlat().getOwnership();

                if (type != null && type.length() > 0 && !type.equalsIgnoreCase("null")) {

                    approvedUserViewHolder.ownershipText.setVisibility(View.VISIBLE);

                    String typeText = "" + users.get(position).getUserFlat().getOwnership();
                    approvedUserViewHolder.ownershipText.setText(typeText);
                } else {
                    approvedUserViewHolder.ownershipText.setVisibility(View.INVISIBLE);
                }

                // With block A and flat 101 the row shows A/101; a null block becomes "null", and
                // then only 101 is shown.
                final String wing = "" + users.get(position).getUserFlat().getBlock();

                String flatTXT = users.get(position).getUserFlat().getFlat();

                if (wing != null && !wing.equals("null") && !wing.equals("")) {
                    approvedUserViewHolder.flatText.setText(wing + "/" + flatTXT);
                } else {
                    approvedUserViewHolder.flatText.setText(flatTXT);
                }

                // Unlike in the pending list, the mobile is set directly, so a null value shows as
                // empty text.
                approvedUserViewHolder.phoneText.setText(users.get(position).getUser().getMobile());

                // Only the row itself gets a listener here; it is built with this adapter and the
                // bound position.
                approvedUserViewHolder.mainLayout.setOnClickListener(new RejectedUserClickListener(this, position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onResponse(Object response) {

            // The reply body is unused; any successful reply restarts AdminUserManageActivity.
            JSONObject jsonObject = (JSONObject) response;
            if (context != null) {

                try {

                    // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing
                    // AdminUserManageActivity in the task, and AdminUserPosition 0 is passed as an
                    // extra.
                    Intent mIntent = new Intent(context, AdminUserManageActivity.class);
                    mIntent.putExtra("AdminUserPosition", 0);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(mIntent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // While the context is set, errors are reported through AppHelper.showRequestError.
            if (context != null) {

                AppHelper.showRequestError(context, error);
            }
        }

        public class RejectedUserViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout mainLayout;
            public TextView nameText;
            public TextView dateText;
            public TextView ownershipText;

            public TextView phoneText;
            public TextView flatText;

            /**
             * Each row view is looked up once; a missing id leaves its field null, and binding
             * then fails inside its try block.
             */
            public RejectedUserViewHolder(View itemView) {
                super(itemView);

                mainLayout = (LinearLayout) itemView.findViewById(R.id.mainView);
                nameText = (TextView) itemView.findViewById(R.id.nameValue);
                dateText = (TextView) itemView.findViewById(R.id.mTextDate);
                TextView viewDetailsButton = (TextView) itemView.findViewById(R.id.mViewDetails);
                ownershipText = (TextView) itemView.findViewById(R.id.txtType);
                phoneText = (TextView) itemView.findViewById(R.id.phoneValue);
                flatText = (TextView) itemView.findViewById(R.id.flatValue);

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The "blank" society id sends nothing and shows the not-in-society message; unlike in the
        // pending list, the search box stays visible.
        if (!prefs.getSocietyId().equals("blank")) {

            if (AppHelper.isNetworkAvailable(getActivity())) {
                // TextHelper assembles the URL from the rejected-users endpoint and values from
                // prefs; progressBar is handed to the first step and hidden again by onResponse or
                // onErrorResponse.
                StringBuilder builder = TextHelper.setVisibilityAndBuild(progressBar, View.VISIBLE, "https://portal.example/rejected_user_societies.json?society_id=");
                TextHelper.appendValueWithSuffix(prefs, builder, "&token=");
                final String url = TextHelper.appendKey(prefs, builder);
                apiClient = NetworkManager.getInstance(getActivity());
                // This fragment receives the reply in onResponse or onErrorResponse; the null
                // argument means no body.
                apiClient.sendJsonRequest(tag, 0, url, null, this, this);
            } else {
                AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }

            // Runs whether or not the request was sent, rebinding the rows currently in the
            // adapter's list.
            adapter.notifyDataSetChanged();
        } else {
            recyclerView.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText(R.string.not_in_society);
        }
    }

    /**
     * Static helper called by RejectedSearchWatcher. term must not be null, and every entry must
     * have a user and a flat, since both are read without a check.
     */
    public static void filterUsers(RejectedUserFragment fragment, String term) {
        ArrayList<UserSociety> queriedEvents = new ArrayList<>();
        // Matching is case-insensitive, and an empty term matches every entry because contains("")
        // is always true.
        term = term.toLowerCase();
        for (UserSociety userSociety : fragment.users) {

            // Both name orders let a term that spans the space still match, e.g. "b a" for first
            // name A and last name B.
            final String text = (userSociety.getUser().getFirstname() + " " + userSociety.getUser().getLastname());
            final String reverse_text = userSociety.getUser().getLastname() + " " + userSociety.getUser().getFirstname();

            // An entry is kept when any tried field contains the term; e.g. "101" keeps every
            // entry whose flat contains 101.
            if (userSociety.toString().toLowerCase().contains(term)
                    || (userSociety.getUser().getFirstname() != null && userSociety.getUser().getFirstname().toLowerCase().contains(term))
                    || (text != null && text.toLowerCase().contains(term))
                    || (reverse_text != null && reverse_text.toLowerCase().contains(term))
                    || (userSociety.getUser().getLastname() != null && userSociety.getUser().getLastname().toLowerCase().contains(term))
                    || (userSociety.getUser().getMobile() != null && userSociety.getUser().getMobile().toLowerCase().contains(term))
                    || (userSociety.getUserFlat().getFlat() != null && userSociety.getUserFlat().getFlat().toLowerCase().contains(term))) {
                queriedEvents.add(userSociety);
            }
        }
        // The adapter gets a fresh list of matches, and users is left as the full set for the next
        // search.
        RejectedUserAdapter adapter = fragment.adapter;
        adapter.users = new ArrayList<>();
        adapter.users.addAll(queriedEvents);
        adapter.notifyDataSetChanged();

        //result set
        int count = queriedEvents.size();
        // E.g. 0 matches shows "No result found", 1 shows "1 result found" and 4 show "4 results
        // found".
        if (count == 0)
            fragment.searchResultText.setText("No result found");
        else if (count == 1)
            fragment.searchResultText.setText(count + " result found");
        else
            fragment.searchResultText.setText(count + " results found");
    }
}
