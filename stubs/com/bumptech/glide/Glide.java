// Stand-in for com.bumptech.glide.Glide (real name; same class as d.b.a.b_2): with(...) = RequestManager.
package com.bumptech.glide;

import android.content.Context;

import d.b.a.b_2;
import d.b.a.i_2;

public class Glide extends b_2 {
    public static i_2 with(Context context) {
        return new i_2(context);
    }
}
