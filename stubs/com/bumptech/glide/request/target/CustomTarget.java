// Stand-in for com.bumptech.glide.request.target.CustomTarget<Z>.
package com.bumptech.glide.request.target;

import com.bumptech.glide.request.transition.Transition;

/**
 * No failure callback here.
 */
public abstract class CustomTarget<Z> {
    public abstract void onResourceReady(Z resource, Transition<? super Z> transition);
}
