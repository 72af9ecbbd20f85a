/*
 * Lists expired notices for the admin, fetched from the server page by page and appended to a list
 * that AdminNoticeAdapter displays by reference. loadNotices builds the request from the session's
 * society id and token plus the current page and page size, and the reply comes back to onResponse
 * or onErrorResponse here. The page counter ties these together. Scrolling near the end raises it
 * while it is below totalPages, a pull to refresh resets it to 1 after clearing the list, and an
 * offline or failed request lowers it by one. Nothing loads while MenuPermissions.noticeBoardShow
 * is off.
 */
package app.notice.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.AdminModel.Notices.Noticeboard;

import com.google.gson.Gson;

import app.admin.notice.adapter.AdminNoticeAdapter;
import app.network.NetworkManager;
import app.permissions.MenuPermissions;
import app.photo.AppUtils;
import app.photo.EndlessScrollListener;
import app.prefs.AppPrefs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExpiredNoticeFragment extends Fragment implements Response.ErrorListener, Response.Listener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * page is the next page to request and starts at 1; pageSize is sent as per_page on every
     * request.
     */
    public int page = 1, pageSize = 20;
    /**
     * Taken from the pages field of a non-empty reply. It stays 0 until then, so scrolling cannot
     * ask for page 2 before the first page has arrived.
     */
    public int totalPages;
    /**
     * Set in onAttach. It is the context for the prefs, the adapter, the request queue and toasts,
     * and the callbacks check it before touching views.
     */
    public Activity activity;
    public RecyclerView recyclerView;
    public TextView emptyText;
    public ProgressBar progressBar;
    public SwipeRefreshLayout swipeRefresh;
    public AppPrefs session;
    /**
     * Owned here and given to the adapter by reference. Replies append to it and refresh clears
     * it, and each change is followed by notifyDataSetChanged.
     */
    public ArrayList<Noticeboard> notices;
    public AdminNoticeAdapter adapter;
    public NetworkManager requestTask;

    public ExpiredNoticeFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View rootView = inflater.inflate(R.layout.fragment_admin_expired_notice, container, false);


        notices = new ArrayList<>();
        session = new AppPrefs(activity);
        progressBar = (ProgressBar) rootView.findViewById(R.id.mProgressBarView);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        emptyText = (TextView) rootView.findViewById(R.id.noText);
        // 1 is the vertical orientation constant, so the notices scroll top to bottom in the order
        // the server returns them.
        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(1, false);
        recyclerView.setLayoutManager(linearlayoutManager);

        adapter = new AdminNoticeAdapter(activity, notices, getChildFragmentManager());
        recyclerView.setAdapter(adapter);


        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.mSwipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(this);

        // The first page loads only with the show permission. Otherwise the empty text explains
        // the missing permission and no request is sent.
        if (MenuPermissions.noticeBoardShow) {
            loadNotices();
        } else {
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(R.string.no_permission_error);
        }

        recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore(int currentPage, int totalItemsCount) {
                // This stops requests past the last page. With totalPages 3, pages 2 and 3 are
                // fetched and further scrolling does nothing.
                if (page < totalPages) {
                    page = page + 1;
                    loadNotices();
                }
            }
        });

        return rootView;
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; the progress bar shown by loadNotices marks the
        // reload instead.
        swipeRefresh.setRefreshing(false);
        if (!MenuPermissions.noticeBoardShow) {
            return;
        }
        // Clearing and notifying before the reload keeps stale rows off screen, and setting page
        // to 1 restarts the count. totalPages keeps its old value until the new reply arrives.
        notices.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        loadNotices();
    }

    public void loadNotices() {
        // getActivity is null once the fragment is detached. In that case a message goes into the
        // empty text and no request is sent.
        if (getActivity() != null) {
            if (AppHelper.isNetworkAvailable(getActivity())) {
                progressBar.setVisibility(View.VISIBLE);
                String url;

                // A display view of 1 selects the first notice endpoint and any other value
                // selects the second. Both ask for is_expired=1, which is what makes this list the
                // expired one.
                if (session.getDisplayView() == 1) {
                    StringBuilder urlBuilder = new StringBuilder("https://www.portal.example/admin_published_notices.json?id_society=");
                    urlBuilder.append(session.getSocietyId()).append("&token=");
                    urlBuilder.append(session.getToken()).append("&page=");
                    urlBuilder.append(page).append("&per_page=");
                    urlBuilder.append(pageSize).append("&is_expired=1");
                    url = urlBuilder.toString();
                } else {
                    StringBuilder urlBuilder = new StringBuilder("https://www.portal.example/post_sale_admin_published_notices.json?id_society=");
                    urlBuilder.append(session.getSocietyId()).append("&token=");
                    urlBuilder.append(session.getToken()).append("&page=");
                    urlBuilder.append(page).append("&per_page=");
                    urlBuilder.append(pageSize).append("&is_expired=1");
                    url = urlBuilder.toString();
                }

                requestTask = NetworkManager.getInstance(activity);
                requestTask.sendJsonRequest("PendingNoticeFragment", 0, url, null, this, this);
            } else {
                // Offline, this undoes the increment made by the scroll listener so that the same
                // page is asked for again. For example, page 4 drops back to 3 and the next scroll
                // requests 4 again. Page 1 is never lowered.
                if (page > 1) {
                    page = page - 1;
                }
                AppUtils.showToast(activity, getActivity().getResources().getString(R.string.internet_connection_error));
            }
        } else {
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText("You are not associated with any society");
        }
    }

    @Override
    public void onResponse(Object response) {

        JSONObject jsonObject = (JSONObject) response;
        jsonObject.toString();

        // The view updates run only once onAttach has set activity.
        if (activity != null) {
            progressBar.setVisibility(View.GONE);

            try {

                // A missing noticeboards array or pages field throws into the catch below. The
                // list stays as it was, and the progress bar is already hidden.
                if (jsonObject.getJSONArray("noticeboards").length() > 0) {
                    emptyText.setVisibility(View.GONE);

                    totalPages = jsonObject.getInt("pages");

                    final JSONArray jsonArray = jsonObject.getJSONArray("noticeboards");

                    final Gson objectMapper = new Gson();
                    for (int i = 0; i < jsonArray.length(); i++) {

                        Noticeboard noticeboard = objectMapper.fromJson(jsonArray.getJSONObject(i).toString(), Noticeboard.class);

                        // Rows are appended, so page 2 lands after the 20 rows of page 1.
                        notices.add(noticeboard);
                    }
                    // tells the list that its data changed
                    adapter.notifyDataSetChanged();

                } else if (notices.size() == 0) {
                    // An empty reply shows the no-data text only while the list is still empty; an
                    // empty later page leaves the rows already loaded on screen.
                    emptyText.setVisibility(View.VISIBLE);
                    emptyText.setText(R.string.no_data_error);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // This is the same rollback as the offline case, so a failed page is fetched again on the
        // next scroll rather than skipped.
        if (page > 1) {
            page = page - 1;
        }
        if (activity != null) {
            progressBar.setVisibility(View.GONE);
            AppHelper.showRequestError(activity, error);
        }

    }

}
