/*
 * Loads the user's gallery grouped by day, shows it as a sectioned three-column grid, and opens a
 * viewer when an image is tapped. onCreateView sends the request. onResponse maps the whole reply
 * with Gson, keeps only days that have images as GallerySection entries, and builds the adapter
 * and span lookup on the spot. onItemAction then looks up galleryGroups by section index and hands
 * that day's images to ImageViewerDialog.
 */
package app.gallery.album;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.album2.GallerySection;
import app.gallery.album2.SectionedGalleryAdapter;
import app.listeners.ItemActionListener;
import app.network.NetworkManager;
import app.photo.AppUtils;
import app.prefs.AppPrefs;
import app.util.AppHelper;
import app.util.TextHelper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.Gallery.TimeList.GallaryList;
import com.lorvarel.SunteckReality.model.Gallery.TimeList.Gallery;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GalleryListFragment  extends Fragment implements ItemActionListener,
        Response.ErrorListener,
        Response.Listener {

    public static final String TAG = SectionedGalleryAdapter.class.getSimpleName();

    public AppPrefs userSession;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public NetworkManager apiClient;
    public ProgressDialog progressDialog;

    /**
     * Stays null until the first reply is parsed, and each reply replaces it with a new list.
     */
    public List<GallerySection> galleryGroups;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallary_list, container, false);

        userSession = new AppPrefs(getActivity());
        recyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        emptyView = (TextView) view.findViewById(R.id.noData);

        // The fetch starts when the view is created, so it runs once per view. AlbumListFragment
        // instead reloads in onResume.
        if (AppHelper.isNetworkAvailable( getActivity())) {

            progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
            StringBuilder urlBuilder = TextHelper.newBuilderFrom("https://www.community-app.example/galleries/datewise.json?token=");
            String url = TextHelper.appendToken(userSession, urlBuilder);
            apiClient = NetworkManager.getInstance( getActivity());
            apiClient.sendJsonRequest(TAG, 0, url, null, this, this);
        } else {
            AppUtils.showToast( getActivity(),  getResources().getString(R.string.internet_connection_error));
        }

        return view;
    }

    @Override
    public void onItemAction(View view, int sectionPosition, int position) {
        switch (view.getId()) {
            // Only taps on the image view open the viewer; other view ids are ignored.
            case R.id.mImageView:
                ImageViewerDialog mImageViewerDialog = new ImageViewerDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                // sectionPosition indexes galleryGroups, which holds only non-empty days, and
                // position is the image's index within that day.
                bundle.putParcelableArrayList("AlbumImageArray",galleryGroups.get(sectionPosition).galleries);
                mImageViewerDialog.setArguments(bundle);
                mImageViewerDialog.show(getChildFragmentManager(), "PreviewDialog");
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The spinner is closed only if it is still showing; the grid and empty view are left as
        // they were.
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        AppHelper.showRequestError(getActivity(), error);

    }
    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        if (null != progressDialog) {

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        Gson mapper = new Gson();
        // A null or empty reply leaves the grid and the empty view untouched.
        if ((null != jsonObject) && (jsonObject.length() > 0)) {
            GallaryList   galleryList = mapper.fromJson(jsonObject.toString(), GallaryList.class);
            ArrayList<Gallery> galleryArrayList = galleryList.getGalleries();
            galleryGroups = new ArrayList<>();

           for (int i = 0; i < galleryArrayList.size(); i++){
               // Days without images get no section. Days holding 2, 0 and 1 images, for example,
               // give two sections, so galleryGroups.size() is 2.
               if (galleryArrayList.get(i).getGalleries().size() != 0){
                   galleryGroups.add(new GallerySection(galleryArrayList.get(i).getGalleries(),galleryArrayList.get(i).getDay()));
               }
           }

            SectionedGalleryAdapter adapter = new SectionedGalleryAdapter(getActivity(), galleryGroups,  this);
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),3);
            // Paired with three columns, the lookup lets a type-1 item fill a whole row.
            layoutManager.setSpanSizeLookup(new AlbumSpanSizeLookup( this, adapter));

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            // If every day was empty, galleryGroups is empty and the empty view replaces the grid.
            if (galleryGroups.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }


        }


    }



}
