/*
 * Rebuilds the album grid from the fragment's albums list; AlbumListFragment posts it to the main
 * looper once a reply has been parsed. Each run makes a new adapter and a three-column
 * GridLayoutManager and stores both back on the fragment. It then shows the grid when the list has
 * items, and shows emptyView instead when the list is empty.
 */
package app.gallery.album;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.gallery.album2.AlbumListAdapter;

import com.lorvarel.SunteckReality.model.Gallery.AlbumList.Album;

import java.util.ArrayList;

public class AlbumGridUpdater implements Runnable {
    public final AlbumListFragment fragment;

    public AlbumGridUpdater(AlbumListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {

        ArrayList<Album> data = fragment.albums;
        fragment.albumAdapter = new AlbumListAdapter(fragment.getActivity(), data, fragment);
        fragment.layoutManager = new GridLayoutManager(fragment.getActivity(), 3);
        fragment.recyclerView.setLayoutManager(fragment.layoutManager);
        fragment.recyclerView.setAdapter(fragment.albumAdapter);
        fragment.albumAdapter.notifyDataSetChanged();
        if (data.size() > 0) {
            fragment.recyclerView.setVisibility(View.VISIBLE);
            fragment.emptyView.setVisibility(View.GONE);
        } else {
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
