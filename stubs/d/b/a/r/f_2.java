// Stand-in for com.bumptech.glide.request.RequestOptions (obfuscated d.b.a.r.f_2): m = placeholder, g = error; cache, priority, size and transformations are recorded only.
package d.b.a.r;

import d.b.a.e_2;
import d.b.a.n.u.k_2;
import d.b.a.n.w.c.j_2;
import d.b.a.n.w.c.l_2;

public class f_2 extends a_2 {
    /** diskCacheStrategy */
    public f_2 f(k_2 strategy) {
        return this;
    }

    /** error(int) */
    public f_2 g(int resourceId) {
        errorId = resourceId;
        return this;
    }

    /** centerCrop() */
    public f_2 h() {
        return this;
    }

    /** override(width, height) */
    public f_2 l(int width, int height) {
        return this;
    }

    /** placeholder(int) */
    public f_2 m(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    /** priority */
    public f_2 n(e_2 priority) {
        return this;
    }

    /** optionalTransform(DownsampleStrategy, Transformation) */
    public a_2 u(l_2 strategy, j_2 transformation) {
        return this;
    }
}
