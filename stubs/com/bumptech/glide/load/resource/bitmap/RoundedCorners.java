// Stand-in for com.bumptech.glide.load.resource.bitmap.RoundedCorners: recorded, not applied.
package com.bumptech.glide.load.resource.bitmap;

public class RoundedCorners {
    public final int roundingRadius;

    public RoundedCorners(int roundingRadius) {
        this.roundingRadius = roundingRadius;
    }
}
