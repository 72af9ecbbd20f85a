// Stand-in for com.squareup.picasso.Request: the image's uri or resource id, and its Builder.
package com.squareup.picasso;

import android.net.Uri;

public class Request {
    public final Uri uri;
    public final int resourceId;

    public Request(Uri uri, int resourceId) {
        this.uri = uri;
        this.resourceId = resourceId;
    }

    /** What portal.Images loads: the uri text or the resource id. */
    public Object model() {
        return uri != null ? uri.toString() : Integer.valueOf(resourceId);
    }

    public static class Builder {
        public Uri uri;
        public int resourceId;

        public Builder(Uri uri, int resourceId) {
            this.uri = uri;
            this.resourceId = resourceId;
        }
    }
}
