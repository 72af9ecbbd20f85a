/*
 * Shows helpdesk tickets a page at a time and, when the newest ticket is closed without a rating,
 * asks for feedback. onResume, onRefresh and onUpdate clear the shared complaints list and reset
 * to page 1. They then reach setupAdapter, which picks an adapter from the MenuPermissions flags,
 * and loadComplaints, which builds a request URL from the session prefs and sends it through
 * NetworkManager with this fragment as both listeners. onResponse parses each page with Gson and
 * appends it to the list the adapters hold; updateFeedbackView then chooses between the add
 * button, the feedback notice and the feedback dialog. Scrolling to the end asks for the next page
 * while currentPage is below the totalPages of the last reply, and the two inner adapters draw the
 * same list in two different row layouts.
 */
package app.helpdesk.complaint;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppHelper;
import app.util.TextHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Helpdesk.activity.HelpDeskActivity;
import com.lorvarel.SunteckReality.ResidentUser.Helpdesk.activity.HelpDeskDetailViewActivity;
import com.lorvarel.SunteckReality.model.AdminModel.AdminComplaints.Complaint;
import com.lorvarel.SunteckReality.model.AdminModel.AdminComplaints.Feedback;

import com.google.gson.Gson;
import app.listeners.UpdateListener;
import app.network.NetworkManager;
import app.osr.appointment2.OsrFeedbackDialog;
import app.permissions.MenuPermissions;
import app.permissions.ModulePermissionManager;
import app.photo.AppUtils;
import app.photo.EndlessScrollListener;
import app.prefs.AppPrefs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists helpdesk tickets for the signed-in role, perPage at a time. The fragment is its own
 * response, error, refresh and update listener, so every reply lands in onResponse or onErrorResponse.
 */
public class HelpDeskFragment extends Fragment implements View.OnClickListener, UpdateListener, Response.ErrorListener, Response.Listener, SwipeRefreshLayout.OnRefreshListener, d.i.a.d.b.a.e_2 {
    /**
     * False sends onResponse's notifications to helpDeskAdapter and true sends them to
     * complaintAdapter, so the adapter it selects must already exist when a reply arrives.
     */
    public boolean useAdminList = false;
    public AppPrefs sessionManager;
    public TextView errorText;
    public RecyclerView recyclerView;

    public ComplaintAdapter complaintAdapter;
    public HelpDeskAdapter helpDeskAdapter;
    /**
     * Created in onCreateView and handed by reference to whichever adapter setupAdapter builds. It
     * is cleared in place on resume, refresh and update, and each reply in onResponse appends to
     * it.
     */
    public ArrayList<Complaint> complaints;
    public Activity activity;
    public NetworkManager apiClient;
    public ProgressBar progressBar;
    public SwipeRefreshLayout swipeRefreshLayout;
    public FloatingActionButton fabAdd;
    public LinearLayout feedbackLayout;
    public TextView feedbackNotifyText;
    public TextView ticketNumberText;
    /**
     * One-based page number sent as the page parameter; it is reset to 1 before each full reload
     * and raised by one for each load-more.
     */
    public int currentPage = 1;
    public int perPage = 20;
    /**
     * Page count taken from the pages field of the last reply. It starts at 0, so the scroll
     * listener cannot ask for a second page before the first reply has arrived.
     */
    public int totalPages;
    /**
     * Mirrors setUserVisibleHint; both the feedback dialog and the showcase target in onResponse
     * need it to be true.
     */
    public boolean userVisible = false;
    /**
     * Not reset in onResume, onRefresh or onUpdate, so once a dialog has opened, later reloads do
     * not open another one in this fragment instance.
     */
    public boolean feedbackShown = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // userVisible is assigned before this call, so a feedback dialog reached from here
        // sees the new visibility value. The feedback view is refreshed only until a
        // feedback dialog has been shown once.
        userVisible = isVisibleToUser;
        if (isVisibleToUser && !feedbackShown) updateFeedbackView();

    }

    // Requests the current page of tickets from the list that matches the user's role.
    public final void loadComplaints() {
        // Only the first Show flag that is set is used, checked in the order complaints, operator,
        // engineer. This choice does not depend on the Index flag that setupAdapter matched, and
        // with no Show flag set, no request is sent.
        if (MenuPermissions.complaintsShow) {
            if (getActivity() != null) {
                if (AppHelper.isNetworkAvailable(getActivity())) {
                    // setVisibilityAndBuild shows the progress bar and starts the builder. Each
                    // append helper then receives the prefs, the builder and the next parameter
                    // name, so the order of these calls fixes the layout of the query string.
                    StringBuilder url = TextHelper.setVisibilityAndBuild(progressBar, View.VISIBLE, "https://portal.example/user/society_helpdesk.json?token=");
                    TextHelper.appendKeyWithSuffix(sessionManager, url, "&society_id=");
                    TextHelper.appendValueWithSuffix(sessionManager, url, "&page=");
                    String requestUrl = url.append(currentPage).append("&per_page=").append(perPage).toString();
                    apiClient = NetworkManager.getInstance(getActivity());
                    // The reply or the failure comes back to this fragment's own onResponse or
                    // onErrorResponse, because the fragment is passed as both listeners.
                    apiClient.sendJsonRequest("HelpDeskFragment", 0, requestUrl, null, this, this);


                } else {
                    // With no network there is no request and no spinner, so this toast is the
                    // only feedback.
                    AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
                }
            }
        } else if (MenuPermissions.operatorShow) {
            if (getActivity() != null) {
                if (AppHelper.isNetworkAvailable(getActivity())) {
                    // Operators use the admin path, but the rest of the query is built the same
                    // way as in the user branch above.
                    StringBuilder url = TextHelper.setVisibilityAndBuild(progressBar, View.VISIBLE, "https://portal.example/admin/society_helpdesk.json?token=");
                    TextHelper.appendKeyWithSuffix(sessionManager, url, "&society_id=");
                    TextHelper.appendValueWithSuffix(sessionManager, url, "&page=");
                    String requestUrl = url.append(currentPage).append("&per_page=").append(perPage).toString();
                    apiClient = NetworkManager.getInstance(getActivity());
                    apiClient.sendJsonRequest("HelpDeskFragment", 0, requestUrl, null, this, this);
                } else {
                    AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
                }
            }
        } else if (MenuPermissions.engineerShow) {
            if (getActivity() != null) {
                if (AppHelper.isNetworkAvailable(getActivity())) {
                    StringBuilder url = TextHelper.setVisibilityAndBuild(progressBar, View.VISIBLE, "https://portal.example/admin/society_helpdesk.json?token=");
                    TextHelper.appendKeyWithSuffix(sessionManager, url, "&society_id=");
                    // The engineer query filters on the staff id stored in preferences (0 when
                    // absent) and on getUserSocietyId, joined by the q[m]=or parameter, and adds
                    // the paging parameters after them.
                    TextHelper.appendValueWithSuffix(sessionManager, url, "&q[assigned_to_eq]=");
                    String requestUrl = url.append(sessionManager.preferences.getInt(sessionManager.staffIdKey, 0))
                            .append("&q[m]=or&q[user_society_id_eq]=")
                            .append(sessionManager.getUserSocietyId())
                            .append("&page=").append(currentPage)
                            .append("&per_page=").append(perPage).toString();
                    apiClient = NetworkManager.getInstance(getActivity());
                    apiClient.sendJsonRequest("HelpDeskFragment", 0, requestUrl, null, this, this);

                } else {
                    AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
                }
            }
        }

    }




    /**
     * Looks only at the first ticket and does nothing when the list is null or empty. Without
     * complaintsCreate the add button is hidden. A ticket whose state is not Closed (case ignored)
     * shows the button, and a closed ticket shows it only if its first feedback has a rating above
     * zero. Example: first ticket Closed with feedbacks [rating 0] hides the button, shows the
     * notice and asks showFeedbackDialog to open.
     */
    @SuppressLint("RestrictedApi")
    public void updateFeedbackView() {
        if (complaints != null && complaints.size() > 0) {
            Complaint complaintInspection = complaints.get(0);
            if (MenuPermissions.complaintsCreate) {
                if (complaintInspection.getCurrentFixedState().equalsIgnoreCase("Closed")) {
                    ArrayList<Feedback> feedbacks = complaintInspection.getFeedbacks();
                    String FFF = "" + feedbacks;
                    if (feedbacks != null && feedbacks.size() > 0) {
                        if (feedbacks.get(0).getRating() > 0) {
                            int rate = feedbacks.get(0).getRating();
                            fabAdd.setVisibility(View.VISIBLE);
                            feedbackLayout.setVisibility(View.GONE);
                            feedbackNotifyText.setVisibility(View.GONE);
                            // The ticket number label is only written for a closed ticket; for an
                            // open one it keeps whatever it showed before.
                            ticketNumberText.setText("" + complaintInspection.getTicketNumber());
                        } else {
                            // The dialog opens only if the fragment is visible and no dialog has
                            // been shown yet, but the notice below is made visible either way.
                            showFeedbackDialog(complaintInspection);
                            feedbackNotifyText.setVisibility(View.VISIBLE);
                            fabAdd.setVisibility(View.GONE);
                            feedbackLayout.setVisibility(View.GONE);
                            ticketNumberText.setText("" + complaintInspection.getTicketNumber());
                        }
                    } else {
                        showFeedbackDialog(complaintInspection);
                        fabAdd.setVisibility(View.GONE);
                        feedbackLayout.setVisibility(View.GONE);
                        feedbackNotifyText.setVisibility(View.VISIBLE);

                        ticketNumberText.setText("" + complaintInspection.getTicketNumber());
                    }
                } else {
                    fabAdd.setVisibility(View.VISIBLE);
                    feedbackLayout.setVisibility(View.GONE);
                    feedbackNotifyText.setVisibility(View.GONE);

                }
            } else {
                fabAdd.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Every branch hides the add button whatever the Create flag says, and the button's later
     * state is left to onResponse and updateFeedbackView. Each call builds a new adapter over the
     * same list. loadComplaints runs at the end even when a branch showed the no-permission
     * message or no Index flag matched.
     */
    @SuppressLint("RestrictedApi")
    public final void setupAdapter() {
        if (MenuPermissions.complaintsIndex) {
            if (MenuPermissions.complaintsCreate) {
                fabAdd.setVisibility(View.GONE);
                feedbackLayout.setVisibility(View.GONE);
            } else {
                fabAdd.setVisibility(View.GONE);
            }
            if (MenuPermissions.complaintsShow) {
                // Both adapters keep a reference to this same complaints list. onResponse appends to it and
                // calls notifyDataSetChanged, and onRefresh clears it in place, so replacing the
                // list object after this point would leave the adapter showing the old one.
                helpDeskAdapter = new HelpDeskAdapter(activity, complaints);
                recyclerView.setAdapter(helpDeskAdapter);
            } else {
                showNoPermissionError();
            }
        } else if (MenuPermissions.operatorIndex) {
            if (MenuPermissions.operatorCreate) {
                fabAdd.setVisibility(View.GONE);
                feedbackLayout.setVisibility(View.GONE);
            } else {
                fabAdd.setVisibility(View.GONE);
            }
            if (MenuPermissions.operatorShow) {
                // useAdminList decides which adapter onResponse notifies. It is set to true here and in the
                // engineer branch and is never set back to false.
                useAdminList = true;
                complaintAdapter = new ComplaintAdapter(getActivity(), complaints);
                recyclerView.setAdapter(complaintAdapter);
            } else {
                showNoPermissionError();
            }
        } else if (MenuPermissions.engineerIndex) {
            if (MenuPermissions.engineerCreate) {
                fabAdd.setVisibility(View.GONE);
                feedbackLayout.setVisibility(View.GONE);
            } else {
                fabAdd.setVisibility(View.GONE);
            }
            if (MenuPermissions.engineerShow) {
                useAdminList = true;

                complaintAdapter = new ComplaintAdapter(getActivity(), complaints);
                recyclerView.setAdapter(complaintAdapter);
            } else {
                showNoPermissionError();
            }
        }
        loadComplaints();
    }


    /**
     * When helpdeskActive is unset, nothing is requested; the list is hidden and this fixed
     * message takes its place.
     */
    public final void loadIfConfigured() {
        if (ModulePermissionManager.helpdeskActive) {
            setupAdapter();
        } else {
            recyclerView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText("Need to be configured");
        }
    }


    public final void showFeedbackDialog(Complaint complaintInspection) {
        try {
            // feedbackShown is set before the dialog opens and is reset only if opening it fails.
            // The dialog therefore appears at most once per fragment instance, and only while the
            // fragment is marked visible. Any exception while opening it is swallowed.
            if (userVisible && !feedbackShown) {
                feedbackShown = true;
                // The dialog receives the ticket id, the ticket number as a string and a fixed
                // source value under these exact key names.
                Bundle bundle = new Bundle();
                bundle.putInt("id", complaintInspection.getId());
                bundle.putString("tickit", "" + complaintInspection.getTicketNumber());
                bundle.putString("from", "helpdesk");
                OsrFeedbackDialog osrFeedbackDialog = new OsrFeedbackDialog();
                osrFeedbackDialog.setArguments(bundle);
                osrFeedbackDialog.loadingHelper = this;
                // Shown through the child fragment manager, so the dialog belongs to this fragment
                // rather than to the activity.
                osrFeedbackDialog.show(getChildFragmentManager(), "Show");

            }
        } catch (Exception e) {
            String ac = "" + e;
            feedbackShown = false;
        }

    }

    /**
     * Sets up a builder created from the stored activity through a fixed series of static calls,
     * passes this fragment into one of them, and supplies the prompt and title text. The title
     * string is the same as the key that onResponse writes in the material_intro_preferences file.
     */
    public final void showFeedbackTarget(View view) {
        Activity activity = this.activity;
        d.i.a.d.b.g_2 tooltipBuilder = new d.i.a.d.b.g_2(activity);
        tooltipBuilder.A = true;
        d.i.a.d.b.g_2.e(tooltipBuilder, d.i.a.d.b.k.c_2.RIGHT);
        d.i.a.d.b.g_2.d(tooltipBuilder, d.i.a.d.b.k.b_2.MINIMUM);
        d.i.a.d.b.g_2.a(tooltipBuilder, 200);
        tooltipBuilder.d_5 = true;
        d.i.a.d.b.g_2.l(tooltipBuilder, this);
        d.i.a.d.b.g_2.c(tooltipBuilder, d.i.a.d.b.k.f_2.RECTANGLE);
        d.i.a.d.b.g_2.o(tooltipBuilder, true);
        d.i.a.d.b.g_2.f(tooltipBuilder, new d.i.a.d.b.l.a_2(view));
        d.i.a.d.b.g_2.n(tooltipBuilder, 1);
        d.i.a.d.b.g_2.g(tooltipBuilder, 30);
        d.i.a.d.b.g_2.h(tooltipBuilder, -1);
        tooltipBuilder.w = true;
        d.i.a.d.b.g_2.i(tooltipBuilder, "You can raise a ticket by clicking on the button below.");
        d.i.a.d.b.g_2.j(tooltipBuilder, "Helpdesk Focus");
        if (!tooltipBuilder.J) {
            d.i.a.d.b.k.f_2 showcaseShape = tooltipBuilder.I;
            d.i.a.d.b.g_2.m(tooltipBuilder, showcaseShape == d.i.a.d.b.k.f_2.CIRCLE ? new d.i.a.d.b.k.a_2(tooltipBuilder.i, tooltipBuilder.g, tooltipBuilder.h, tooltipBuilder.o) : new d.i.a.d.b.k.d_2(tooltipBuilder.i, tooltipBuilder.g, tooltipBuilder.h, tooltipBuilder.o));
        }
        d.i.a.d.b.g_2.p(tooltipBuilder, activity);
    }

    /**
     * Only the list and the message change; the add button is untouched, and setupAdapter still
     * calls loadComplaints after this.
     */
    public final void showNoPermissionError() {
        recyclerView.setVisibility(View.GONE);
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(R.string.no_permission_error);
    }

    /**
     * Left empty, so this callback has no effect.
     */
    @Override
    public void g(String tooltip) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The stored Activity is used by the prefs in onCreateView, by HelpDeskAdapter and by
        // showFeedbackTarget; a context that is not an Activity would throw ClassCastException
        // here.
        activity = (Activity) context;
    }


    @SuppressLint("RestrictedApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_help_desk, container, false);
        // A fresh list for each created view; adapters are only built later in setupAdapter from
        // this field, so they receive this list.
        complaints = new ArrayList<>();
        errorText = (TextView) view.findViewById(R.id.mTxtError);
        recyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(1, false);
        recyclerView.setLayoutManager(layoutManager);

        progressBar = (ProgressBar) view.findViewById(R.id.mProgressBarView);
        ticketNumberText = (TextView) view.findViewById(R.id.tickNumber);
        feedbackNotifyText = (TextView) view.findViewById(R.id.tvFeedbackNotify);
        feedbackLayout = (LinearLayout) view.findViewById(R.id.linFeedb);
        feedbackLayout.setVisibility(View.GONE);
        // Clicks on this layout go to the linFeedb case in onClick.
        feedbackLayout.setOnClickListener(this);

        // Depends on onAttach having already stored activity, which the fragment lifecycle does
        // before onCreateView.
        sessionManager = new AppPrefs(activity);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.mSwipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);

        fabAdd = (FloatingActionButton) view.findViewById(R.id.fab);
        fabAdd.setOnClickListener(this);
        // Starts hidden; onResponse and updateFeedbackView decide when it appears.
        fabAdd.setVisibility(View.GONE);


        // The first load runs in onResume; later pages arrive only through the scroll listener.
        recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Example: after a reply with pages 3, scrolling at page 1 asks for page 2, then
                // page 3; at page 3 the check fails and nothing more is requested.
                if (currentPage < totalPages) {
                    currentPage = currentPage + 1;

                    loadComplaints();
                }

            }
        });
        return view;
    }

    /**
     * The swipe spinner stops at once instead of waiting for the reply, and the progress bar from
     * loadComplaints shows the load instead. Unlike onResume, this calls setupAdapter directly and
     * skips the helpdeskActive check.
     */
    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(false);
        complaints.clear();
        currentPage = 1;
        setupAdapter();

    }

    /**
     * Performs the same reset and reload as onRefresh, but is reached through UpdateListener.
     */
    @Override
    public void onUpdate() {
        swipeRefreshLayout.setRefreshing(false);
        complaints.clear();
        currentPage = 1;
        setupAdapter();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onResponse(Object response) {
        // The cast assumes the reply is a JSONObject; any other type throws ClassCastException
        // here, outside the try block.
        JSONObject jsonResponse = (JSONObject) response;
        // The progress bar is hidden before the getActivity() check, so it also stops when getActivity() returns null.
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        if (getActivity() != null) {
            try {
                String A = "" + jsonResponse;
                // A null reply or an object with no keys shows the no-data message and the add
                // button.
                if (null == jsonResponse || jsonResponse.length() <= 0) {
                    recyclerView.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(R.string.no_data_error);
                    fabAdd.setVisibility(View.VISIBLE);

                } else {
                    // Both branches read the same fields and differ only in which adapter they
                    // notify. getInt and getJSONArray throw JSONException when pages or complaints
                    // is missing; the catch below logs it, and updateFeedbackView is then skipped.
                    if (useAdminList) {
                        totalPages = jsonResponse.getInt("pages");
                        int length = jsonResponse.getJSONArray("complaints").length();

                        // Rows are appended rather than replaced, so each page adds to the rows
                        // already shown.
                        if (length > 0) {
                            JSONArray jsonArray = jsonResponse.getJSONArray("complaints");
                            Gson mapper = new Gson();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String jsonString = jsonArray.getJSONObject(i).toString();
                                // Each element is turned back into a JSON string and mapped onto a
                                // Complaint by Gson.
                                Complaint complaint = mapper.fromJson(jsonString, Complaint.class);
                                complaints.add(complaint);
                            }
                            complaintAdapter.notifyDataSetChanged();
                            recyclerView.setVisibility(View.VISIBLE);
                            errorText.setVisibility(View.GONE);

                        } else {
                            recyclerView.setVisibility(View.GONE);
                            errorText.setVisibility(View.VISIBLE);
                            errorText.setText(R.string.no_data_error);
                            fabAdd.setVisibility(View.VISIBLE);

                        }
                    } else {
                        totalPages = jsonResponse.getInt("pages");
                        int length = jsonResponse.getJSONArray("complaints").length();

                        if (length > 0) {
                            JSONArray jsonArray = jsonResponse.getJSONArray("complaints");
                            Gson mapper = new Gson();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String jsonString = jsonArray.getJSONObject(i).toString();
                                Complaint complaint = mapper.fromJson(jsonString, Complaint.class);
                                complaints.add(complaint);
                            }
                            helpDeskAdapter.notifyDataSetChanged();
                            recyclerView.setVisibility(View.VISIBLE);
                            errorText.setVisibility(View.GONE);

                        } else {
                            recyclerView.setVisibility(View.GONE);
                            errorText.setVisibility(View.VISIBLE);
                            errorText.setText(R.string.no_data_error);
                            fabAdd.setVisibility(View.VISIBLE);
                        }

                    }
                }

                // Runs after every parsed reply, including later pages, but only the first ticket
                // in the list affects it.
                updateFeedbackView();

                // Whenever the add button ended up visible and the fragment is visible, the
                // showcase target is pointed at that button.
                if (fabAdd.getVisibility() == View.VISIBLE && userVisible) {
                    showFeedbackTarget(fabAdd);
                } else if (complaints.size() == 0 && fabAdd.getVisibility() == View.VISIBLE && userVisible) {
                    // Writes false for the Helpdesk Focus key in the material_intro_preferences
                    // file before showing the target.
                    activity.getSharedPreferences("material_intro_preferences", 0).edit().putBoolean("Helpdesk Focus", false).apply();
                    showFeedbackTarget(fabAdd);

                }

            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab:
                // Starts HelpDeskActivity with no extras.
                final Intent addComplaintIntent = new Intent(getActivity(), HelpDeskActivity.class);
                startActivity(addComplaintIntent);
                break;
            case R.id.linFeedb:
                Intent intent = new Intent(getActivity(), HelpDeskDetailViewActivity.class);
                // Sends the first ticket's id as a string under complaint_id; the list must hold
                // at least one ticket here, or get(0) throws.
                intent.putExtra("complaint_id", String.valueOf(complaints.get(0).getId()));
                getActivity().startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        this.mCalled = true;
        // Same reset as onRefresh: clear the list and reload from page 1.
        complaints.clear();
        currentPage = 1;
        // Goes through loadIfConfigured, which checks helpdeskActive before building the adapter
        // and asking for page 1.
        loadIfConfigured();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only the progress bar and the error message react; the list and the paging fields are
        // left as they are.
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        if (getActivity() != null) {
            AppHelper.showRequestError(getActivity(), error);
        }
    }


    /**
     * Row adapter used when useAdminList is true. It reads the list it was given by reference, so
     * rows appended by onResponse appear after notifyDataSetChanged.
     */
    public class ComplaintAdapter extends RecyclerView.Adapter {
        public final HelpDeskFragment fragment = HelpDeskFragment.this;
        public final ArrayList<Complaint> complaints;
        public Context context;

        public ComplaintAdapter(Context context, ArrayList<Complaint> complaints) {
            this.context = context;
            this.complaints = complaints;

        }

        @Override
        public int getItemCount() {
            return complaints.size();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View complaintView = LayoutInflater.from(context).inflate(R.layout.admin_pending_helpdesk_child, parent, false);
            return new ComplaintViewHolder(complaintView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ComplaintAdapter.ComplaintViewHolder complaintViewHolder = (ComplaintAdapter.ComplaintViewHolder) holder;

            try {
                // A null status color paints only the accent strip orange. Otherwise the same
                // color tints the strip and the status label's background, whichever of the three
                // drawable types backs it, and the label text turns white.
                if (complaints.get(position).getStatusColor() != null) {
                    complaintViewHolder.accentView.setBackgroundColor(Color.parseColor(complaints.get(position).getStatusColor()));

                    String string = complaints.get(position).getStatusColor();
                    StringBuilder builder= new StringBuilder(string);
                    System.out.println("string = "+builder);

                    Drawable background = complaintViewHolder.statusText.getBackground();
                    if (background instanceof ShapeDrawable) {
                        // cast to 'ShapeDrawable'
                        ShapeDrawable shapeDrawable = (ShapeDrawable) background;
                        shapeDrawable.getPaint().setColor(Color.parseColor(builder+""));
                    } else if (background instanceof GradientDrawable) {
                        // cast to 'GradientDrawable'
                        GradientDrawable gradientDrawable = (GradientDrawable) background;
                        gradientDrawable.setColor(Color.parseColor(builder+""));
                    } else if (background instanceof ColorDrawable) {
                        ColorDrawable colorDrawable = (ColorDrawable) background;
                        colorDrawable.setColor(Color.parseColor(builder+""));
                    }
                    complaintViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    complaintViewHolder.accentView.setBackgroundColor(getResources().getColor(R.color.orange));
                }

            } catch (StringIndexOutOfBoundsException exception) {
                // Only a StringIndexOutOfBoundsException from parseColor falls back to orange; the
                // IllegalArgumentException that parseColor throws for an unknown color is not
                // caught by this handler.
                complaintViewHolder.accentView.setBackgroundColor(getResources().getColor(R.color.orange));
            }


            // The ticket number is turned into text before setText, so the String overload is used
            // and the number is not read as a resource id.
            complaintViewHolder.complaintNoText.setText(TextHelper.newBuilderFrom("").append(complaints.get(position).getTicketNumber()).toString());
            complaintViewHolder.titleText.setText(complaints.get(position).getHeading());

            complaintViewHolder.categoryText.setText(complaints.get(position).getCategoryType());

            // The created time is shown as the short date with time, a space, then the time
            // string, both formatted from the same getCreatedAt value.
            complaintViewHolder.postedOnText.setText(TextHelper.newBuilderFrom("").
                    append(AppUtils.formatShortDateWithTime(complaints.get(position).getCreatedAt())).append(" ").append(AppUtils.formatTimeString(complaints.get(position).getCreatedAt())).toString());
            complaintViewHolder.postedByText.setText(TextHelper.newBuilderFrom("By-").append(complaints.get(position).getPostedBy()).toString());
            // An empty updatedBy hides the label instead of showing a bare By- prefix.
            if (!complaints.get(position).getUpdatedBy().equals("")) {
                complaintViewHolder.updatedByText.setText(TextHelper.newBuilderFrom("By-").append(complaints.get(position).getUpdatedBy()).toString());


            } else {
                complaintViewHolder.updatedByText.setVisibility(View.GONE);
            }

            complaintViewHolder.updatedOnText.setText(TextHelper.newBuilderFrom("").append(AppUtils.formatShortDateWithTime(complaints.get(position).getUpdatedAt()))
                    .append(" ").append(AppUtils.formatTimeString(complaints.get(position).getUpdatedAt())).toString());

            complaintViewHolder.statusText.setText(complaints.get(position).getIssueStatus());

            // Each row gets its own listener holding this adapter and the position bound here.
            complaintViewHolder.complaintLayout.setOnClickListener(new PendingComplaintClickListener(this, position));
        }

        @Override
        public int getItemViewType(int position) {
            // Using the position as the view type gives every row its own type, so a holder is
            // only ever reused for the same position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Holds the views of admin_pending_helpdesk_child; here statusText is mCurrentStatus,
         * while the other holder uses mTextStatus.
         */
        public class ComplaintViewHolder extends RecyclerView.ViewHolder {
            public View accentView;
            public LinearLayout complaintLayout;
            public TextView categoryText;
            public TextView titleText;
            public TextView postedByText;
            public TextView postedOnText;
            public TextView updatedOnText;
            public TextView updatedByText;
            public TextView statusText;
            public TextView complaintNoText;

            public ComplaintViewHolder(View complaintView) {
                super(complaintView);
                complaintLayout = complaintView.findViewById(R.id.mComplaintLayout);
                accentView = complaintView.findViewById(R.id.viewLAI);
                categoryText = complaintView.findViewById(R.id.mTextCategory);
                titleText = (TextView) complaintView.findViewById(R.id.mTextTitle);
                postedByText = (TextView) complaintView.findViewById(R.id.mpostedBy);
                postedOnText = (TextView) complaintView.findViewById(R.id.mPostedOn);
                TextView isUrgentTextLable = (TextView) complaintView.findViewById(R.id.isUrgentTextLable);
                updatedOnText = (TextView) complaintView.findViewById(R.id.mUpdatedOn);
                updatedByText = (TextView) complaintView.findViewById(R.id.mUpdatedBy);
                statusText = (TextView) complaintView.findViewById(R.id.mCurrentStatus);
                complaintNoText = (TextView) complaintView.findViewById(R.id.mComplaintNo);
            }
        }

    }

    /**
     * Row adapter used when useAdminList is false. It colors rows the same way as
     * ComplaintAdapter, but formats dates differently and adds a feedback status row.
     */
    public class HelpDeskAdapter extends RecyclerView.Adapter {
        public final ArrayList<Complaint> complaints;
        public Context context;

        public HelpDeskAdapter(Context context, ArrayList<Complaint> complaints) {
            this.context = context;
            this.complaints = complaints;
        }

        @Override
        public int getItemCount() {
            return complaints.size();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View complaintView = LayoutInflater.from(context).inflate(R.layout.help_desk_child, parent, false);
            return new HelpDeskViewHolder(complaintView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            HelpDeskAdapter.HelpDeskViewHolder helpDeskViewHolder = (HelpDeskAdapter.HelpDeskViewHolder) holder;


            try {
                if (complaints.get(position).getStatusColor() != null) {
                    helpDeskViewHolder.accentView.setBackgroundColor(Color.parseColor(complaints.get(position).getStatusColor()));

                    String string = complaints.get(position).getStatusColor();
                    StringBuilder builder= new StringBuilder(string);
                    System.out.println("string = "+builder);

                    Drawable background = helpDeskViewHolder.statusText.getBackground();
                    if (background instanceof ShapeDrawable) {
                        // cast to 'ShapeDrawable'
                        ShapeDrawable shapeDrawable = (ShapeDrawable) background;
                        shapeDrawable.getPaint().setColor(Color.parseColor(builder+""));
                    } else if (background instanceof GradientDrawable) {
                        // cast to 'GradientDrawable'
                        GradientDrawable gradientDrawable = (GradientDrawable) background;
                        gradientDrawable.setColor(Color.parseColor(builder+""));
                    } else if (background instanceof ColorDrawable) {
                        ColorDrawable colorDrawable = (ColorDrawable) background;
                        colorDrawable.setColor(Color.parseColor(builder+""));
                    }
                    helpDeskViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    helpDeskViewHolder.accentView.setBackgroundColor(getResources().getColor(R.color.orange));
                }

            } catch (StringIndexOutOfBoundsException exception) {
                helpDeskViewHolder.accentView.setBackgroundColor(getResources().getColor(R.color.orange));
            }


            helpDeskViewHolder.complaintNoText.setText(TextHelper.newBuilderFrom("").append(complaints.get(position).getTicketNumber()).toString());
            helpDeskViewHolder.titleText.setText(complaints.get(position).getHeading());
            helpDeskViewHolder.categoryText.setText(complaints.get(position).getCategoryType());
            // The created time uses formatDateAndTime. The updated time gets a Date- prefix and
            // shows only the short date with time.
            helpDeskViewHolder.postedOnText.setText(TextHelper.newBuilderFrom("").append(AppUtils.formatDateAndTime(complaints.get(position).getCreatedAt())).toString());
            helpDeskViewHolder.updatedOnText.setText(TextHelper.newBuilderFrom("Date-").append(AppUtils.formatShortDateWithTime(complaints.get(position).getUpdatedAt())).toString());
            if (!complaints.get(position).getUpdatedBy().equals("")) {
                helpDeskViewHolder.updatedByText.setText(TextHelper.newBuilderFrom("By-").append(complaints.get(position).getUpdatedBy()).toString());
            } else {
                helpDeskViewHolder.updatedByText.setVisibility(View.GONE);
            }

            // The feedback status row appears only for a ticket with no feedback whose issue
            // status, trimmed and compared without case, is closed. Example: status " Closed "
            // with an empty feedback list shows it; any feedback at all hides it.
            ArrayList<Feedback> feedbacks = complaints.get(position).getFeedbacks();
            if (feedbacks != null && feedbacks.size() != 0) {
                helpDeskViewHolder.feedbackStatusLayout.setVisibility(View.GONE);
            } else if (complaints.get(position).getIssueStatus().trim().equalsIgnoreCase("closed")) {
                helpDeskViewHolder.feedbackStatusLayout.setVisibility(View.VISIBLE);
            } else {
                helpDeskViewHolder.feedbackStatusLayout.setVisibility(View.GONE);
            }
            helpDeskViewHolder.statusText.setText(complaints.get(position).getIssueStatus());
            // Each row gets its own listener holding this adapter and the position bound here.
            helpDeskViewHolder.complaintLayout.setOnClickListener(new HelpDeskClickListener(this, position));

        }

        @Override
        public int getItemViewType(int position) {
            // Position as view type, as in ComplaintAdapter, so holders are not shared between
            // positions.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Holds the views of help_desk_child; llFeedbackStatus is the row that onBindViewHolder
         * shows or hides by feedback and status.
         */
        public class HelpDeskViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout complaintLayout;
            public TextView categoryText;
            public TextView titleText;
            public TextView statusText;
            public TextView postedOnText;
            public TextView updatedOnText;
            public TextView updatedByText;
            public TextView complaintNoText;
            public View accentView;
            public LinearLayout feedbackStatusLayout;

            public HelpDeskViewHolder(View helpDeskView) {
                super(helpDeskView);
                accentView = helpDeskView.findViewById(R.id.viewLAI);
                complaintLayout = (LinearLayout) helpDeskView.findViewById(R.id.mComplaintLayout);
                this.postedOnText = (TextView) helpDeskView.findViewById(R.id.mPostedOn);
                this.updatedOnText = (TextView) helpDeskView.findViewById(R.id.mUpdatedOn);
                this.updatedByText = (TextView) helpDeskView.findViewById(R.id.mUpdatedBy);
                this.categoryText = (TextView) helpDeskView.findViewById(R.id.mTextCategory);
                TextView isUrgentTextLable = (TextView) helpDeskView.findViewById(R.id.isUrgentTextLable);
                this.statusText = (TextView) helpDeskView.findViewById(R.id.mTextStatus);
                this.titleText = (TextView) helpDeskView.findViewById(R.id.mTextTitle);
                this.complaintNoText = (TextView) helpDeskView.findViewById(R.id.mComplaintNo);
                feedbackStatusLayout = helpDeskView.findViewById(R.id.llFeedbackStatus);
            }
        }
    }
}
