// Stand-in for com.squareup.picasso.RequestCreator: loads into an ImageView through portal.Images, with placeholder and error images.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import portal.Images;

public class RequestCreator {
    public final Picasso picasso;
    public final Request.Builder data;
    public boolean deferred;
    public boolean setPlaceholder = true;
    public int errorResId;
    public Object tag;
    int placeholderResId;

    RequestCreator(Picasso picasso, Uri uri, int resourceId) {
        this.picasso = picasso;
        this.data = new Request.Builder(uri, resourceId);
    }

    public RequestCreator placeholder(int placeholderResId) {
        this.placeholderResId = placeholderResId;
        return this;
    }

    public Request createRequest(long startedNanos) {
        return new Request(data.uri, data.resourceId);
    }

    public Drawable getPlaceholderDrawable() {
        return placeholderResId == 0 ? null : Images.app().getResources().getDrawable(placeholderResId, null);
    }

    /** resize: recorded only. */
    public RequestCreator resize(int width, int height) {
        // The size is ignored, while Picasso scales the decoded image to it.
        return this;
    }

    public void into(ImageView view) {
        into(view, null);
    }

    public void into(ImageView view, Callback callback) {
        Utils.checkMain();
        if (data.uri == null && data.resourceId == 0) {
            Images.cancel(view);
            if (setPlaceholder) {
                view.setImageResource(placeholderResId);
            }
            return;
        }
        Images.into(view, new Request(data.uri, data.resourceId).model(), setPlaceholder ? placeholderResId : 0, errorResId, new Images.Result() {
            @Override
            public void loaded(Bitmap bitmap) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void failed(Exception e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }
}
