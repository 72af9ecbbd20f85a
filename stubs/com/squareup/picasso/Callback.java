// Stand-in for com.squareup.picasso.Callback (real name; same type as d.o.a.e_2, whose a/b forward here).
package com.squareup.picasso;

import d.o.a.e_2;

public interface Callback extends e_2 {
    void onSuccess();

    void onError(Exception e);

    @Override
    default void a() {
        onSuccess();
    }

    @Override
    default void b(Exception e) {
        onError(e);
    }
}
