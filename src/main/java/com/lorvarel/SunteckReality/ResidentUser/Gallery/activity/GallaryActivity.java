/*
 * Builds its layout in code: a row of three equal-width text tabs above a container that fills the
 * rest of the screen. Tapping Albums or Timeline replaces the container's fragment, and New Album
 * opens a dialog whose callback reloads the album list. The container's generated view id is saved
 * and reused when the activity is recreated, so the fragments the system restores still find their
 * container.
 */
package com.lorvarel.SunteckReality.ResidentUser.Gallery.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.gallery.album.AlbumListFragment;
import app.gallery.album.GalleryListFragment;

/**
 * The society gallery (home tile "Gallery"): two tabs, the album list and the date-wise gallery,
 * each shown in the container below the tabs.
 */
public class GallaryActivity extends AppCompatActivity implements View.OnClickListener {
    public TextView albumsTab, timelineTab, newAlbumTab;
    public FrameLayout container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabs = new LinearLayout(this);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        albumsTab = newTab("Albums");
        timelineTab = newTab("Timeline");
        // Zero width with weight 1 splits the row into equal thirds whatever the length of the
        // text.
        tabs.addView(albumsTab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        tabs.addView(timelineTab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        newAlbumTab = newTab("New Album");
        tabs.addView(newAlbumTab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(tabs);
        container = new FrameLayout(this);
        // generateViewId gives a different id on each call; restoring the saved id lets restored
        // fragments, which are tied to the old id, reattach to this container.
        container.setId(savedInstanceState != null && savedInstanceState.containsKey("containerId")
                ? savedInstanceState.getInt("containerId") : View.generateViewId());
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        setTitle("Gallery");
        // On recreation the fragment manager restores the last fragment itself, so the album list
        // is added only on the first creation.
        if (savedInstanceState == null) {
            show(new AlbumListFragment());
        }
    }

    public TextView newTab(String title) {
        TextView tab = new TextView(this);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        // Converts 12 dp to pixels; at density 2.0 the padding is 24 px on each side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        tab.setPadding(padding, padding, padding, padding);
        tab.setOnClickListener(this);
        return tab;
    }

    public void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("containerId", container.getId());
    }

    @Override
    public void onClick(View view) {
        if (view == newAlbumTab) {
            // CreateAlbumDialog posts the album, then calls updateList, which reloads the albums.
            app.gallery.album.CreateAlbumDialog dialog = new app.gallery.album.CreateAlbumDialog();
            dialog.updateList = () -> show(new AlbumListFragment());
            dialog.show(getSupportFragmentManager(), "CreateAlbum");
            return;
        }
        // Any tab other than New Album and Albums, which here is Timeline, shows the date-wise
        // gallery; each tap builds a new fragment.
        show(view == albumsTab ? new AlbumListFragment() : new GalleryListFragment());
    }
}
