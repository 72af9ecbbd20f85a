// Stand-in for com.bumptech.glide.request.transition.Transition<R>: the stand-in passes none (null).
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
