/*
 * Shows a dialog listing important notices, fetched page by page from one of two endpoints chosen
 * by the user's type. onCreateDialog wires the views, checks the module and menu permissions, and
 * requests page one. The endless-scroll listener asks for more pages while currentPage is below
 * pageCount, and each successful response sets pageCount from its "pages" field. onResponse parses
 * the notices and appends them to noticeList, which the adapter displays. onRefresh empties that
 * list and starts again at page one, and the back key records that the first run is over and
 * closes the dialog.
 */
package app.notice.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Notice.activity.CreateNoticeActivity;
import com.lorvarel.SunteckReality.model.AdminModel.Notices.Noticeboard;

import app.notice.list.NoticeListAdapter;
import app.network.NetworkManager;
import app.permissions.MenuPermissions;
import app.permissions.ModulePermissionManager;
import app.photo.AppUtils;
import app.photo.EndlessScrollListener;
import app.prefs.AppPrefs;
import app.util.TextHelper;

import d.c.a.b_2;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImportantNoticeDialog extends DialogFragment implements
        Response.Listener, Response.ErrorListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    public RecyclerView recyclerView;
    public TextView errorView;
    public TextView importantNoticeView;
    public FloatingActionButton addButton;
    public SwipeRefreshLayout swipeRefresh;

    public NetworkManager apiClient;
    /**
     * Grows by one page of notices per successful response and is emptied only by onRefresh.
     */
    public ArrayList<Noticeboard> noticeList;
    public ProgressBar progressBar;
    public NoticeListAdapter noticeAdapter;

    public AppPrefs userSession;

    /**
     * Total page count from the last response's "pages" field; it stays 0 until a response
     * arrives, so scrolling cannot request extra pages before then.
     */
    public int pageCount;
    /**
     * Last page requested, starting at 1; perPage is the page size sent as per_page.
     */
    public int currentPage = 1;
    public int perPage = 20;

    /**
     * Set in onAttach, which runs before onCreateDialog, so it is already available when the
     * layout is inflated with a CardView parent.
     */
    public Activity activity;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) { // This is where one builds the dialog!
        // The throwaway CardView only supplies layout params for the inflated root; attachToRoot
        // is false, and the view is placed later through setContentView.
        View view = getActivity().getLayoutInflater().inflate(R.layout.important_notice_dialog,
                new CardView(activity, null), false);

        noticeList = new ArrayList<>();

        userSession = new AppPrefs(getActivity());

        importantNoticeView = view.findViewById(R.id.mImportantNotice);

        recyclerView = view.findViewById(R.id.mRecyclerView);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);

        errorView = view.findViewById(R.id.mTxtError);
        progressBar = view.findViewById(R.id.mProgressBarView);

        noticeAdapter = new NoticeListAdapter(getActivity(), noticeList);
        recyclerView.setAdapter(noticeAdapter);

        addButton = view.findViewById(R.id.fab);
        addButton.setOnClickListener(this);

        swipeRefresh = view.findViewById(R.id.mSwipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(this);

        //Validating the module level permissions
        //Checking the module is accessible
        if (ModulePermissionManager.noticeboardActive) {
            //Checking the menu index permission
            if (MenuPermissions.noticeBoardIndex) {
                //Checking the show menu level permission
                if (MenuPermissions.noticeBoardShow) {

                    //Loading Notices
                    importantNoticeView.setVisibility(View.VISIBLE);
                    // Reached only when the module, index and show flags are all on; when the
                    // module is active but the index flag is off, neither branch runs, so nothing
                    // loads and no error text is shown.
                    loadNotices(currentPage, perPage);
                } else {
                    // Index is granted but show is denied, so the list is replaced by the
                    // permission message.
                    recyclerView.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                    errorView.setText(R.string.no_permission_error);

                }
            }
        } else {
            // The whole noticeboard module is off, so the configuration error is shown instead of
            // the list.
            recyclerView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(getActivity().getResources().getString(R.string.config_error));
        }

        // The page argument from onLoadMore is ignored and paging follows currentPage; with pages
        // = 3, scrolling requests page 2 and then page 3, and stops because 3 < 3 is false.
        recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {

                if (currentPage < pageCount) {
                    currentPage = currentPage + 1;
                    loadNotices(currentPage, perPage);

                }

            }
        });
        // The window gets no title and a transparent background, so only the inflated layout is
        // visible, and touching outside it does not close it.
        Dialog imageDialog = new Dialog(getActivity());
        imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        imageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        imageDialog.setContentView(view);
        imageDialog.setCanceledOnTouchOutside(false);
        imageDialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                // Returning true for every key consumes all key events; only back acts, clearing
                // the first-run flag before it dismisses the dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    userSession.setFirstRun(false);
                    imageDialog.dismiss();
                }
                return true;

            }
        });
        // ADJUST_RESIZE shrinks the window when the soft keyboard opens, rather than letting the
        // keyboard cover it.
        imageDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return imageDialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast assumes the host context is an Activity; any other context throws
        // ClassCastException here.
        activity = (Activity) context;
    }

    /**
     * Loads notice
     *
     * @param page
     * @param limit
     */
    public void loadNotices(int page, int limit) {


        String url;
        // The progress bar is shown before the network check; onResponse and onErrorResponse hide
        // it again.
        progressBar.setVisibility(View.VISIBLE);

        if (AppHelper.isNetworkAvailable(getActivity())) {
            //Checking society flat user
            if (userSession.getUserType() == 1) {
                // User type 1 uses the active_notices endpoint, and every other type uses
                // post_sale_active_notices; both queries carry the society id, page and per-page
                // count, with is_important=1 passed to finish them.
                StringBuilder builder = TextHelper.newBuilderFrom("https://www.portal.example/active_notices.json?token=");
                TextHelper.appendKeyWithSuffix(userSession, builder, "&id_society=");
                // For page 2 and limit 20, the builder holds "...&page=2&per_page=" before the
                // helper receives 20 and the is_important suffix.
                url = TextHelper.appendIntAndString(builder.append(userSession.getSocietyId()).append("&page=")
                        .append(page).append("&per_page="), limit, "&is_important=1");

            } else {
                //Tenant or owner user
                StringBuilder builder = TextHelper.newBuilderFrom("https://www.portal.example/post_sale_active_notices.json?token=");
                TextHelper.appendKeyWithSuffix(userSession, builder, "&id_society=");
                url = TextHelper.appendIntAndString(builder.append(userSession.getSocietyId()).append("&page=")
                        .append(page).append("&per_page="), limit, "&is_important=1");

            }

            // This fragment is both the success and the error listener, so the result comes back
            // in onResponse or onErrorResponse.
            apiClient = NetworkManager.getInstance(getActivity());
            apiClient.sendJsonRequest("NoticeFragment", 0, url, null, this, this);
        } else {
            //Show internet connection error
            AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b_2.b("Important Notices");
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is hidden at once, and the progress bar shown by loadNotices marks the
        // reload instead.
        swipeRefresh.setRefreshing(false);
        // onResponse only appends, so clearing first keeps page one from landing after the old
        // rows; resetting currentPage lets endless scroll fetch page 2 again.
        noticeList.clear();
        noticeAdapter.notifyDataSetChanged();
        currentPage = 1;
        loadNotices(1, perPage);
    }

    @Override
    public void onResponse(Object response) {
        //Parsing the notice list

        JSONObject jsonObject = (JSONObject) response;
        jsonObject.toString();

        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }

        // Without an attached activity the response is not parsed, and only the no-data message is
        // shown.
        if (getActivity() != null) {
            try {
                // A missing "noticeboards" array throws and is logged below, and the no-data
                // message is shown. An empty array shows the no-data message.
                if (jsonObject.length() > 0 && jsonObject.getJSONArray("noticeboards").length() > 0) {
                    // A "code" key next to a non-empty notice array counts as an error: the list
                    // is hidden and the error view keeps whatever text it already had.
                    if (jsonObject.has("code")) {
                        errorView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        // getInt throws when "pages" is missing, which lands in the catch and
                        // shows no data.
                        pageCount = jsonObject.getInt("pages");
                        recyclerView.setVisibility(View.VISIBLE);
                        errorView.setVisibility(View.GONE);
                        Gson jsonMapper = new Gson();
                        JSONArray noticeArray = jsonObject.getJSONArray("noticeboards");
                        for (int i = 0; i < noticeArray.length(); i++) {
                            // Each element is turned back into a string so Gson can map it onto
                            // Noticeboard; rows are appended, so later pages follow earlier ones.
                            Noticeboard notice = jsonMapper.fromJson(noticeArray.getJSONObject(i).toString(),
                                    Noticeboard.class);
                            noticeList.add(notice);
                        }

                        // A single notification after the loop redraws every row at once.
                        noticeAdapter.notifyDataSetChanged();
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                    errorView.setText(R.string.no_data_error);
                }

            } catch (Exception e) {
                e.printStackTrace();
                recyclerView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                errorView.setText(R.string.no_data_error);
            }

        } else {
            recyclerView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(R.string.no_data_error);
        }
    }

    /**
     * Handles the view click event types
     *
     * @param view the click view
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            //On clicking the add button to navigate the screen to
            //CreateNoticeActivity screen
            case R.id.fab:
                // The dialog stays open while CreateNoticeActivity starts on top of it.
                Intent intent = new Intent(getActivity(), CreateNoticeActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The progress bar is hidden even when the fragment is detached, because the view fields
        // still refer to the inflated layout.
        progressBar.setVisibility(View.GONE);
        // The error is reported only while getActivity() is non-null.
        if (getActivity() != null) {
            AppHelper.showRequestError(getActivity(), error);
        }
    }

}
