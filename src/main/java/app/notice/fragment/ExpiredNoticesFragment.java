/*
 * Shows a paged list of expired notices for the user's society, fetched as JSON over Volley
 * through NetworkManager. onCreateView builds the views and, when the module and menu permission
 * flags allow, requests page 1 with the fragment as both success and error listener. onResponse
 * converts each "noticeboards" entry with Gson, appends it to notices (the list the adapter
 * shares) and then refreshes the adapter. Scrolling requests further pages while currentPage is
 * below the page count the server reported, and pull-to-refresh empties the list and reloads from
 * page 1.
 */
package app.notice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppHelper;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Notice.activity.CreateNoticeActivity;
import com.lorvarel.SunteckReality.model.AdminModel.Notices.Noticeboard;

import app.network.NetworkManager;
import app.notice.list.NoticeListAdapter;
import app.permissions.MenuPermissions;
import app.permissions.ModulePermissionManager;
import app.photo.AppUtils;
import app.photo.EndlessScrollListener;
import app.prefs.AppPrefs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExpiredNoticesFragment extends Fragment implements Response.ErrorListener, Response.Listener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    public ArrayList<Noticeboard> notices;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView errorText;
    public NetworkManager request;
    /**
     * currentPage starts at 1 and is the last page requested; pageSize goes out as per_page on
     * every call.
     */
    public int currentPage = 1, pageSize = 20;
    /**
     * Taken from "pages" in the last successful reply and 0 before it, so scrolling loads nothing
     * more until the first page has arrived.
     */
    public int totalPages;
    public AppPrefs userSession;
    public NoticeListAdapter adapter;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Sends a request for one page. The answer comes back later to onResponse, which appends, so
     * callers wanting a fresh list must clear notices beforehand.
     */
    public void loadNotices(int mPageNo, int mPageSize) {

        progressBar.setVisibility(View.VISIBLE);

        // The request is sent only when AppHelper.isNetworkAvailable returns true; otherwise only a toast is shown.
        if (AppHelper.isNetworkAvailable(getActivity())) {

            String mNoticeUrl = "";

            // Display view 1 uses the expired_notices endpoint and any other value uses the
            // post_sale one. The query is the same for both, e.g. page=3&per_page=20 for the third
            // page.
            if (userSession.getDisplayView() == 1) {
                StringBuilder mUrl = new StringBuilder("https://api.backend.example/expired_notices.json?token=");
                mUrl.append(userSession.getToken()).append("&id_society=");
                mNoticeUrl = mUrl.append(userSession.getSocietyId())
                        .append("&page=").append(mPageNo)
                        .append("&per_page=").append(mPageSize)
                        .toString();
            } else {
                StringBuilder mUrl = new StringBuilder("https://api.backend.example/post_sale_expired_notices.json?token=");
                mUrl.append(userSession.getToken()).append("&id_society=");
                mNoticeUrl = mUrl.append(userSession.getSocietyId())
                        .append("&page=").append(mPageNo)
                        .append("&per_page=").append(mPageSize)
                        .toString();
            }

            request = NetworkManager.getInstance(getActivity());
            // Passing this twice routes the reply to onResponse or onErrorResponse in this
            // fragment.
            request.sendJsonRequest("NoticeFragment", Request.Method.GET, mNoticeUrl, null, this, this);

        } else {
            AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The spinner is hidden whether or not the fragment is still attached. The error message
        // needs the activity, so it is shown only when attached.
        progressBar.setVisibility(View.GONE);
        if (getActivity() != null)
            AppHelper.showRequestError(getActivity(), error);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // All fields used by the other methods are assigned here, so loading, refresh and
        // responses depend on the view having been created first.
        View view = inflater.inflate(R.layout.fragment_active_expired_notices, container, false);

        notices = new ArrayList<>();

        userSession = new AppPrefs(getActivity());

        recyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        errorText = (TextView) view.findViewById(R.id.mTxtError);
        progressBar = (ProgressBar) view.findViewById(R.id.mProgressBarView);
        // notices is passed by reference, so the adapter shows whatever the fragment adds or
        // clears once notified.
        adapter = new NoticeListAdapter(getActivity(), notices);
        recyclerView.setAdapter(adapter);

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.mSwipeRefreshLayout);
        refreshLayout.setOnRefreshListener(this);

        // With the module disabled, the config error is shown. With access and show rights, the
        // first page is loaded. With access but no show right, the permission error is shown. If
        // access is false, the list stays empty with no message.
        if (ModulePermissionManager.noticeboardActive) {
            if (MenuPermissions.noticeBoardAccess) {
                if (MenuPermissions.noticeBoardShow) {
                    loadNotices(currentPage, pageSize);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(R.string.no_permission_error);
                }
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(getActivity().getResources().getString(R.string.config_error));
        }

        recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Paging relies on currentPage and totalPages rather than the listener's
                // arguments. With totalPages 2, one scroll loads page 2 and later scrolls do
                // nothing.
                if (currentPage < totalPages) {
                    loadNotices(++currentPage, pageSize);
                }
            }
        });
        return view;
    }

    @Override
    public void onRefresh() {

        // The swipe indicator is cleared immediately; the progress bar stands in for the reload.
        refreshLayout.setRefreshing(false);

        // onResponse appends, so the old rows are removed first; without this the fresh page 1
        // would follow the stale rows. totalPages stays as before until the new reply arrives.
        notices.clear();
        adapter.notifyDataSetChanged();
        currentPage = 1;
        loadNotices(currentPage, pageSize);
    }

    @Override
    public void onResponse(Object mResponseObject) {

        JSONObject response;

        response = (JSONObject) mResponseObject;

        response.toString();

        if (progressBar.getVisibility() == View.VISIBLE) {

            progressBar.setVisibility(View.GONE);
        }

        if (getActivity() != null) {
            try {
                // An empty body or empty "noticeboards" array shows the no-data message. A missing
                // array without "code" throws and is only logged. A body with "code" hides the list.
                if ((response.length() > 0) && (response.has("code") || response.getJSONArray("noticeboards").length() > 0)) {
                    // On this branch no page count is read and nothing is appended, and the
                    // no-data text replaces whatever the message view held.
                    if (response.has("code")) {
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText(R.string.no_data_error);
                        recyclerView.setVisibility(View.GONE);
                    } else {

                        // A missing "pages" throws here before any item is added, so the list is
                        // left as it was and the exception is only logged.
                        totalPages = response.getInt("pages");

                        Gson mapper = new Gson();
                        final JSONArray array = response.getJSONArray("noticeboards");

                        // Each element is turned back into a string, mapped to a Noticeboard and
                        // appended after previous pages, so two full pages of 20 give 40 rows.
                        for (int i = 0; i < array.length(); i++) {
                            final JSONObject object = array.getJSONObject(i);
                            Noticeboard noticeboard = mapper.fromJson(object.toString(), Noticeboard.class);
                            notices.add(noticeboard);
                        }

                        adapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                        errorText.setVisibility(View.GONE);

                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(R.string.no_data_error);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Taken when the reply arrives after the fragment has been detached from its activity.
            // The view fields from onCreateView are still set, so the no-data message is shown.
            recyclerView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(R.string.no_data_error);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The floating button starts the create-notice screen.
            case R.id.fab:
                Intent noticeIntent = new Intent(getActivity(), CreateNoticeActivity.class);
                startActivity(noticeIntent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        d.c.a.b_2.b("Notice List");
    }
}
