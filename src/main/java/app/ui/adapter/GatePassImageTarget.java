/*
 * Receives a bitmap loaded by Glide for one row of GuestListAdapter and Base64-encodes it with
 * AppUtils. It then passes the result to the adapter's markFavourite, along with the row position
 * and view fixed when the target was created. Because position and view are final fields, each row
 * needs its own target.
 */
package app.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;


import app.photo.AppUtils;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class GatePassImageTarget extends CustomTarget<Bitmap> {
    public final GuestListAdapter fragment;
    public final int position;
    public final View view;

    public GatePassImageTarget(GuestListAdapter fragment, int position, View view) {
        this.fragment = fragment;
        this.position = position;
        this.view = view;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = resource;
        // The encoded string is stored on the adapter first, so it stays in searchText after
        // the call.
        fragment.searchText = AppUtils.encodeBitmapToBase64(bitmap);
        fragment.markFavourite(position, view, fragment.searchText);
    }
}
