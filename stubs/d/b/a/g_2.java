// Stand-in for com.bumptech.glide.Registry (obfuscated d.b.a.g_2): i = replace; this Glide stand-in loads images itself, so it only records.
package d.b.a;

public class g_2 {
    public <M, D> g_2 i(Class<M> model, Class<D> data, Object factory) {
        return this;
    }
}
