// Stand-in for com.bumptech.glide.request.RequestOptions (real name; same class as d.b.a.r.f_2): m = placeholder, s = transform.
package com.bumptech.glide.request;

import com.bumptech.glide.Priority;

import d.b.a.n.u.k_2;
import d.b.a.n.w.c.y;
import d.b.a.r.f_2;

public class RequestOptions extends f_2 {
    public RequestOptions diskCacheStrategy(k_2 strategy) {
        return this;
    }

    @Override
    public RequestOptions m(int resourceId) {
        super.m(resourceId);
        return this;
    }

    public RequestOptions override(int width, int height) {
        return this;
    }

    public RequestOptions priority(Priority priority) {
        return this;
    }

    /** transform(Transformation): recorded only. */
    public RequestOptions s(y transformation) {
        return this;
    }
}
