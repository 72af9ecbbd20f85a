// Stand-in for com.squareup.picasso.Picasso (real name; same class as d.o.a.u): get, load.
package com.squareup.picasso;

import d.o.a.u;

public class Picasso extends u {
    private static Picasso instance;

    public static synchronized Picasso get() {
        if (instance == null) {
            instance = new Picasso();
        }
        return instance;
    }

    public RequestCreator load(String path) {
        return new RequestCreator(this, path);
    }
}
