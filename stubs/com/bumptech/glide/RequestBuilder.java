// Stand-in for com.bumptech.glide.RequestBuilder<T>: loads its model through portal.Images into a view or a target.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.target.CustomTarget;

import java.util.concurrent.Executor;

import portal.Images;

public class RequestBuilder<T> {
    final Context context;
    public Object model;
    public boolean isModelSet;
    BaseRequestOptions options = new BaseRequestOptions();

    RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        isModelSet = true;
        return this;
    }

    public RequestBuilder<T> apply(BaseRequestOptions options) {
        // Replaces the held options, where Glide merges them into its own.
        this.options = options;
        return this;
    }

    public void into(ImageView view) {
        Images.into(view, isModelSet ? model : null, options.placeholderId, options.errorId, null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void into(CustomTarget target) {
        Images.fetch(context, isModelSet ? model : null, new Images.Result() {
            @Override
            public void loaded(Bitmap bitmap) {
                target.onResourceReady(bitmap, null);
            }

            @Override
            public void failed(Exception e) {
            }
        });
    }

    /** into(target, listener, options, executor): loads now, on the calling thread, into the future target. */
    public void into(RequestFutureTarget target, RequestFutureTarget listener, RequestBuilder<?> options, Executor executor) {
        // Listener, options and executor are ignored.
        try {
            target.set(Images.load(context, isModelSet ? model : null));
        } catch (Exception e) {
            target.fail(e);
        }
    }
}
