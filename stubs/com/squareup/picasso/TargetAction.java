// Stand-in for com.squareup.picasso.TargetAction: one load into a Target, submitted with Picasso.enqueueAndSubmit.
package com.squareup.picasso;

import android.graphics.drawable.Drawable;

public class TargetAction {
    public final Picasso picasso;
    public final Target target;
    public final Request request;
    /**
     * This stub's enqueueAndSubmit reads neither policy and always fetches, while Picasso honours
     * both.
     */
    public final int memoryPolicy;
    public final int networkPolicy;
    public final Drawable errorDrawable;
    public final String key;
    public final Object tag;
    public final int errorResId;

    public TargetAction(Picasso picasso, Target target, Request request, int memoryPolicy, int networkPolicy, Drawable errorDrawable,
              String key, Object tag, int errorResId) {
        this.picasso = picasso;
        this.target = target;
        this.request = request;
        this.memoryPolicy = memoryPolicy;
        this.networkPolicy = networkPolicy;
        this.errorDrawable = errorDrawable;
        this.key = key;
        this.tag = tag;
        this.errorResId = errorResId;
    }
}
