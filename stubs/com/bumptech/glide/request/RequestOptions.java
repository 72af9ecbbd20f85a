// Stand-in for com.bumptech.glide.request.RequestOptions: placeholder and error images; cache, priority, size and transformations are recorded only.
package com.bumptech.glide.request;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * The other setters store nothing and return this unchanged.
 */
public class RequestOptions extends BaseRequestOptions {
    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public RequestOptions error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    public RequestOptions centerCrop() {
        return this;
    }

    public RequestOptions override(int width, int height) {
        return this;
    }

    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestOptions priority(Priority priority) {
        return this;
    }

    public BaseRequestOptions optionalTransform(DownsampleStrategy strategy, CenterInside transformation) {
        return this;
    }

    public RequestOptions transform(RoundedCorners transformation) {
        return this;
    }
}
