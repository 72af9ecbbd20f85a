// Stand-in for com.bumptech.glide.Registry: this Glide stand-in loads images itself, so it only records.
package com.bumptech.glide;

public class Registry {
    public <M, D> Registry replace(Class<M> model, Class<D> data, Object factory) {
        return this;
    }
}
