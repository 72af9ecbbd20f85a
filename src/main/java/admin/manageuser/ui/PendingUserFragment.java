/*
 * Lists the user-society entries of the current society, fetched from the server, in a searchable
 * RecyclerView with action buttons on each row. onCreateView builds the views and an adapter that
 * shares the userSocieties list. Each onResume asks the server again unless the society id is the
 * "blank" value, with the fragment as both response and error listener. onResponse maps the
 * returned user_societies array into that list with Gson and refreshes the adapter. filterUsers
 * narrows what the adapter shows to matching entries while userSocieties keeps the full set, and
 * the adapter's requestAction sends a follow-up request whose success reopens
 * AdminUserManageActivity with AdminUserPosition 0.
 */
package admin.manageuser.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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

public class PendingUserFragment extends Fragment implements Response.ErrorListener, Response.Listener {
    /**
     * Tag handed to NetworkManager with each request this fragment sends.
     */
    public String tag = "PendingUserFragment";

    /**
     * Fetched again from NetworkManager.getInstance on every resume that sends a request.
     */
    public NetworkManager apiClient;

    public RecyclerView recyclerView;
    public TextView noDataText;
    public EditText searchEditText;
    public TextView searchResultText;
    public PendingUserAdapter pendingUserAdapter;

    public AppPrefs prefs;

    /**
     * Full result of the last successful response; filterUsers always searches this list, not the
     * one the adapter is currently showing.
     */
    public ArrayList<UserSociety> userSocieties;
    public ProgressBar mprogressbar;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them, for
     * example after a configuration change.
     */
    public PendingUserFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_pending_user, container, false);

        // onResume dereferences prefs, mprogressbar and the list views assigned below, so they must be
        // set here first.
        prefs = new AppPrefs(getActivity());

        userSocieties = new ArrayList<>();

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        noDataText = (TextView) view.findViewById(R.id.noData);
        searchEditText = (EditText) view.findViewById(R.id.searchEDT);
        searchResultText = (TextView) view.findViewById(R.id.searchTXT);
        mprogressbar = (ProgressBar) view.findViewById(R.id.mProgressBarView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        // The adapter is given this exact list object, so entries that onResponse adds later
        // appear after notifyDataSetChanged, until filterUsers gives the adapter a list of its
        // own.
        pendingUserAdapter = new PendingUserAdapter(getActivity(), userSocieties);
        recyclerView.setAdapter(pendingUserAdapter);

        // Each edit of the search box goes to PendingSearchWatcher, which is given this fragment.
        searchEditText.addTextChangedListener(new PendingSearchWatcher(this));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The society id "blank" is treated as no society: no request is sent, and the list,
        // search box and result text are replaced by the not-in-society message. Because this runs
        // on every resume, the list is fetched again whenever the fragment returns to the
        // foreground.
        if (!prefs.getSocietyId().equals("blank")) {

            // When AppHelper.isNetworkAvailable fails, only a toast is shown and no request is sent.
            if (AppHelper.isNetworkAvailable(getActivity())) {
                // The request URL is built in three TextHelper steps from the base endpoint and
                // values read from prefs; mprogressbar is handed to the first step and is hidden
                // again by onResponse or onErrorResponse.
                StringBuilder builder = TextHelper.setVisibilityAndBuild(mprogressbar, View.VISIBLE, "https://portal.example/user_societies.json?society_id=");
                TextHelper.appendValueWithSuffix(prefs, builder, "&token=");
                final String url = TextHelper.appendKey(prefs, builder);
                apiClient = NetworkManager.getInstance(getActivity());
                // The fragment is passed as both the success and the error listener, so the reply
                // arrives in onResponse or onErrorResponse below; the null argument means no
                // request body.
                apiClient.sendJsonRequest(tag, 0, url, null, this, this);
            } else {
                AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }
        } else {

            recyclerView.setVisibility(View.GONE);
            searchEditText.setVisibility(View.GONE);
            searchResultText.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText(R.string.not_in_society);
        }

    }

    @Override
    public void onResponse(Object response) {

        // The reply must be a JSONObject, since the cast throws for any other type.
        JSONObject jsonObject = (JSONObject) response;

        // Hidden before the getActivity() check, so the bar goes away even after the fragment has
        // been detached.
        mprogressbar.setVisibility(View.GONE);

        // getActivity() returns null once the fragment is detached; the reply is then dropped and
        // no view is touched.
        if (getActivity() != null) {

            // A null object or one with no keys changes nothing on screen, so the previous list
            // stays in place.
            if (jsonObject != null && jsonObject.length() > 0) {

                Gson mapper = new Gson();

                try {

                    // getJSONArray throws JSONException when user_societies is missing or is not
                    // an array; the catch below only logs it, so the list stays as it was.
                    if (jsonObject.getJSONArray("user_societies").length() > 0) {

                        JSONArray mJsonArray = jsonObject.getJSONArray("user_societies");
                        userSocieties.clear();
                        // Showing the list and hiding the message undoes the state left by an
                        // earlier empty-array reply.
                        recyclerView.setVisibility(View.VISIBLE);
                        noDataText.setVisibility(View.GONE);

                        for (int i = 0; i < mJsonArray.length(); i++) {

                            int arraysize = mJsonArray.length();

                            // Each element is turned back into a string and mapped to UserSociety.
                            // Entries are appended to the list, which is cleared before the loop.
                            UserSociety userSociety = mapper.fromJson(mJsonArray.getJSONObject(i).toString(), UserSociety.class);
                            userSocieties.add(userSociety);
                        }
                        // notify data changes to list adapter
                        pendingUserAdapter.notifyDataSetChanged();
                    } else {
                        // An empty array shows the no-data message instead of the list.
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
        // The progress bar is hidden before the getActivity() check, whatever getActivity() returns.
        mprogressbar.setVisibility(View.INVISIBLE);

        if (getActivity() != null) {
            // AppHelper.showRequestError is given the Volley error to report.
            AppHelper.showRequestError(getActivity(), error);
        }
    }

    /**
     * Binds UserSociety entries into rows and also acts as the listener for the follow-up request
     * sent by requestAction. As an inner class, it keeps a reference to the enclosing fragment.
     */
    public class PendingUserAdapter extends RecyclerView.Adapter implements Response.ErrorListener, Response.Listener {

        /**
         * Tag passed to NetworkManager with the requests from requestAction.
         */
        public String tag = "PendingUserAdapterSample";
        public Context context;

        /**
         * Starts as the fragment's userSocieties object; filterUsers swaps in a new list of
         * matches.
         */
        public ArrayList<UserSociety> userSocieties;

        /**
         * These flags are set while binding and are fields shared by every row; nothing here
         * resets them.
         */
        public boolean nameSet = false, idSet = false, mobileSet = false, flatSet = false;
        public AppPrefs prefs;

        public PendingUserAdapter(Context context, ArrayList<UserSociety> userSocieties) {

            this.context = context;
            this.userSocieties = userSocieties;
            prefs = new AppPrefs(context);

        }

        @Override
        public int getItemCount() {
            // The count follows whichever list is assigned to userSocieties, so after a filter it
            // is the number of matches.
            return userSocieties.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // Rows are inflated with attachToRoot false because RecyclerView attaches them itself.
            View view = layoutInflater.inflate(R.layout.adapter_pending_user, viewGroup, false);

            return new PendingUserViewHolder(view);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            PendingUserViewHolder pendingUserViewHolder = (PendingUserViewHolder) holder;
            // Any exception while binding, such as one from an entry whose user or flat is null,
            // is caught and logged. The row then keeps whatever it showed before the failing step,
            // which may include values from a recycled row.
            try {

                String nameText = userSocieties.get(position).getCreatedAt();

                String modStr = "No Date";

                // A null value or the literal text "null" keeps "No Date".
                if (nameText != null && !nameText.equals("null")) {

                    SimpleDateFormat formatter;
                    Date oldDate;

                    // format of the date coming from server
                    formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

                    try {

                        // parse reads only the leading year-month-day part, so any time part after
                        // it is dropped from the shown text; text that does not start with that
                        // pattern throws ParseException and keeps "No Date".
                        oldDate = formatter.parse(nameText);
                        formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                        modStr = formatter.format(oldDate);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                pendingUserViewHolder.dateText.setText(modStr);

                // The entry id, as text, is what the two button listeners below receive.
                final String id = "" + userSocieties.get(position).getId();
                String name = userSocieties.get(position).getUser().getFirstname() + " " + userSocieties.get(position).getUser().getLastname();

                pendingUserViewHolder.nameText.setText(name);
                nameSet = true;

                // String concatenation turns a null ownership into the text "null", so type is
                // never null, and the check below hides the label for "null" or empty values.
                final String type = "" + userSocieties.get(position).getUserFlat().getOwnership();

                if (type != null && type.length() > 0 && !type.equalsIgnoreCase("null")) {

                    pendingUserViewHolder.ownershipText.setVisibility(View.VISIBLE);

                    String typeText = "" + userSocieties.get(position).getUserFlat().getOwnership();
                    pendingUserViewHolder.ownershipText.setText(typeText);
                } else {
                    // INVISIBLE, unlike GONE, keeps the label's space in the layout.
                    pendingUserViewHolder.ownershipText.setVisibility(View.INVISIBLE);
                }

                // Like type, a null block becomes "null". With block A and flat 101 the row shows
                // A/101; with a null or empty block it shows just 101.
                final String wing = "" + userSocieties.get(position).getUserFlat().getBlock();

                String flatTXT = userSocieties.get(position).getUserFlat().getFlat();

                if (wing != null && !wing.equals("null") && !wing.equals("")) {
                    pendingUserViewHolder.flatText.setText(wing + "/" + flatTXT);
                } else {
                    pendingUserViewHolder.flatText.setText(flatTXT);
                }
                flatSet = true;

                // Because of the concatenation, a null mobile shows as the text null.
                pendingUserViewHolder.phoneText.setText("" + userSocieties.get(position).getUser().getMobile());

                // The row listener gets this adapter and the bound position, which indexes the
                // list the adapter shows at that moment.
                pendingUserViewHolder.mainLayout.setOnClickListener(new PendingUserDetailsClickListener(this, position));

                // nameSet is set to true earlier in this method, so whenever binding reaches this
                // point the listener is attached.
                if (nameSet || idSet || mobileSet || flatSet) {
                    pendingUserViewHolder.viewDetailsButton.setOnClickListener(new ApproveUserClickListener(this, id));
                } else {
                    pendingUserViewHolder.viewDetailsButton.setEnabled(false);
                    pendingUserViewHolder.viewDetailsButton.setClickable(false);
                }

                // The second button gets a listener built with the same adapter and entry id.
                pendingUserViewHolder.contactButton.setOnClickListener(new RejectUserClickListener(this, id));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onResponse(Object response) {

            // The reply body is not read; any successful reply restarts AdminUserManageActivity.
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
            // context is the one given at construction; errors are reported through
            // AppHelper.showRequestError.
            if (context != null) {

                AppHelper.showRequestError(context, error);
            }
        }

        /**
         * Sends a request for a caller-supplied URL and JSON body, appending values from prefs
         * with "&id_society=" between them, and this adapter handles the reply. With no society or
         * no network it only shows a toast.
         */
        public void requestAction(String url, JSONObject jsonRequest) {
            if (!prefs.getSocietyId().equals("blank")) {
                if (AppHelper.isNetworkAvailable(context)) {
                    StringBuilder builder = TextHelper.newBuilderFrom(url);
                    TextHelper.appendKeyWithSuffix(prefs, builder, "&id_society=");
                    final String requestURL = TextHelper.appendValue(prefs, builder);
                    // Request code 2 is passed here, where the fragment's fetch passes 0; this
                    // adapter serves as both listeners.
                    NetworkManager.getInstance(context).sendJsonRequest(tag, 2, requestURL, jsonRequest, this, this);
                } else {
                    TextHelper.toastResource(context, R.string.internet_connection_error, context);
                }
            } else {
                // The "blank" society id gets a long toast with the not-in-society text.
                Toast.makeText(context, context.getResources().getString(R.string.not_in_society), Toast.LENGTH_LONG).show();
            }
        }

        public class PendingUserViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout mainLayout;
            public TextView nameText;
            public TextView flatText;
            public TextView phoneText;
            public TextView ownershipText;
            public TextView dateText;

            public TextView viewDetailsButton;
            public TextView contactButton;

            /**
             * Each row view is looked up once so binding does not repeat findViewById; a missing
             * id leaves its field null, and binding then fails inside its try block.
             */
            public PendingUserViewHolder(View itemView) {
                super(itemView);

                mainLayout = (LinearLayout) itemView.findViewById(R.id.mainView);
                nameText = (TextView) itemView.findViewById(R.id.nameValue);
                ownershipText = (TextView) itemView.findViewById(R.id.txtType);
                dateText = (TextView) itemView.findViewById(R.id.mTextDate);

                viewDetailsButton = (TextView) itemView.findViewById(R.id.mViewDetails);
                contactButton = (TextView) itemView.findViewById(R.id.mContactAuthor);

                phoneText = (TextView) itemView.findViewById(R.id.phoneValue);
                flatText = (TextView) itemView.findViewById(R.id.flatValue);

            }
        }
    }

    /**
     * Static so a search watcher can call it with the fragment; term must not be null.
     */
    public static void filterUsers(PendingUserFragment fragment, String term) {
        ArrayList<UserSociety> queriedEvents = new ArrayList<>();
        // Lower-casing both sides makes matching case-insensitive. An empty term matches every
        // entry, because contains("") is always true.
        term = term.toLowerCase();
        for (UserSociety userSociety : fragment.userSocieties) {
            // An entry that lacks a user or a flat is matched only on its toString() text, so
            // those parts are never dereferenced below.
            if (userSociety.getUser() == null || userSociety.getUserFlat() == null) {
                if (userSociety.toString().toLowerCase().contains(term)) {
                    queriedEvents.add(userSociety);
                }
                continue;
            }

            // Both name orders are built so that a term spanning the space still matches, e.g. "b
            // a" for first name A and last name B.
            final String text = (userSociety.getUser().getFirstname() + " " + userSociety.getUser().getLastname());
            final String reverse_text = userSociety.getUser().getLastname() + " " + userSociety.getUser().getFirstname();

            // An entry is kept if the term appears in any of the fields tried; e.g. the term "98"
            // keeps every entry whose mobile contains 98.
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
        // The adapter gets a new list of matches, while fragment.userSocieties stays the full set,
        // so the next search starts from every entry.
        PendingUserAdapter adapter = fragment.pendingUserAdapter;
        adapter.userSocieties = new ArrayList<>();
        adapter.userSocieties.addAll(queriedEvents);
        adapter.notifyDataSetChanged();

        //result set
        int count = queriedEvents.size();
        // E.g. 0 matches gives "No result found", 1 gives "1 result found" and 3 give "3 results
        // found".
        if (count == 0)
            fragment.searchResultText.setText("No result found");
        else if (count == 1)
            fragment.searchResultText.setText(count + " result found");
        else
            fragment.searchResultText.setText(count + " results found");
    }
}
