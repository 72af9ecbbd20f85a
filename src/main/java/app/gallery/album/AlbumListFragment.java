/*
 * Shows the user's albums in a grid and reloads them from the server each time the fragment
 * resumes. onCreateView makes an empty albums list and finds the views. onResume sends a JSON
 * request, with method argument 0, to the token-bearing URL. onResponse parses the "albums" array
 * into that shared list and posts AlbumGridUpdater to the main looper to rebuild the adapter.
 * onRemove opens the detail screen for the album at the given position.
 */
package app.gallery.album;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.album2.AlbumListAdapter;
import app.listeners.ItemActionListener;
import app.listeners.callbacks.RemoveListener;
import app.network.NetworkManager;
import app.photo.AppUtils;
import app.prefs.AppPrefs;
import app.util.AppHelper;
import app.util.TextHelper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Gallery.activity.GallaryAlbumItemActivity;
import com.lorvarel.SunteckReality.model.Gallery.AlbumList.Album;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlbumListFragment extends Fragment implements Response.ErrorListener,
        Response.Listener,
        ItemActionListener, RemoveListener {

    public static final String TAG = AlbumListFragment.class.getSimpleName();

    public AppPrefs userSession;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public ArrayList<Album> albums;
    public AlbumListAdapter albumAdapter;
    public NetworkManager apiClient;
    public ProgressDialog progressDialog;
    public RecyclerView.LayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallary_album_list, container, false);
        // A fresh empty list is made with each new view; onResponse fills it, and AlbumGridUpdater
        // passes this same list object to the adapter.
        albums = new ArrayList<>();
        userSession = new AppPrefs(getActivity());
        recyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        emptyView = (TextView) view.findViewById(R.id.noData);
        return view;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        if (null != progressDialog) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        try {
            Gson mapper = new Gson();
            // The list is cleared before parsing. A null or empty reply, or one without an
            // "albums" key, therefore leaves it empty and posts no grid rebuild.
            albums.clear();
            if ((null != jsonObject) && (jsonObject.length() > 0)) {
                if (jsonObject.has("albums")) {
                    JSONArray jsonItemArray = jsonObject.getJSONArray("albums");
                    for (int i = 0; i < jsonItemArray.length(); i++) {
                        JSONObject object = jsonItemArray.getJSONObject(i);
                        // Each array element is turned back into a JSON string so that Gson can
                        // map it onto Album.
                        Album obj = mapper.fromJson(object.toString(), Album.class);
                        albums.add(obj);
                    }
                    // The rebuild is posted to the main looper rather than run here, and only
                    // after every item has been added.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new AlbumGridUpdater(this));
                }
            }
        } catch (JSONException e) {
            // A malformed element stops the loop; albums keeps the items parsed so far, and no
            // rebuild is posted.
            e.printStackTrace();
        }
    }




    @Override
    public void onResume() {
        mCalled = true;
        // Without a network the user only sees a toast, and the grid keeps whatever it showed
        // before.
        if (AppHelper.isNetworkAvailable(getActivity())) {

            StringBuilder urlBuilder = TextHelper.newBuilderFrom("https://www.community-app.example/albums.json?token=");
            String url = TextHelper.appendToken(userSession, urlBuilder);
            // A second resume before a reply overwrites this field, so the callbacks dismiss only
            // the newest dialog.
            progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
            apiClient = NetworkManager.getInstance(getActivity());
            apiClient.sendJsonRequest(TAG, 0, url, null, this, this);
        } else {
            AppUtils.showToast(getActivity(), getResources().getString(R.string.internet_connection_error));
        }

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        AppHelper.showRequestError(getActivity(), error);
    }

    @Override
    public void onItemAction(View view, int position, int type) {

    }


    @Override
    public void onRemove(View view, int position) {
        Intent detailsActivity = new Intent(getActivity(), GallaryAlbumItemActivity.class);
        // position indexes albums directly. It lines up with the grid because the adapter is built
        // from this same list. The album goes under the "data" key and its index under "position".
        detailsActivity.putExtra("data", albums.get(position));
        detailsActivity.putExtra("position", position);
        startActivity(detailsActivity);
    }
}
