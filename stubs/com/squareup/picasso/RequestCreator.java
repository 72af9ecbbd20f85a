// Stand-in for com.squareup.picasso.RequestCreator (real name; same class as d.o.a.y): into, resize; e = placeholder, c = deferred.
package com.squareup.picasso;

import android.widget.ImageView;

import d.o.a.u;
import d.o.a.y;

public class RequestCreator extends y {
    RequestCreator(Picasso picasso, String path) {
        super(picasso, u.uriOf(path), 0);
    }

    public void into(ImageView view, Callback callback) {
        d(view, callback);
    }

    /** resize: recorded only. */
    public RequestCreator resize(int width, int height) {
        return this;
    }
}
