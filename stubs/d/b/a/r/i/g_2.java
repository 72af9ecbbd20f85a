// Stand-in for com.bumptech.glide.request.target.CustomTarget<Z> (obfuscated d.b.a.r.i.g_2): b = onResourceReady.
package d.b.a.r.i;

import d.b.a.r.j.d_2;

public abstract class g_2<Z> {
    public abstract void b(Z resource, d_2<? super Z> transition);
}
