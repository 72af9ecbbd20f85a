// Stand-in for com.bumptech.glide.module.AppGlideModule (obfuscated d.b.a.p.a_2): b = registerComponents.
package d.b.a.p;

import android.content.Context;

import d.b.a.b_2;
import d.b.a.g_2;

public abstract class a_2 {
    public void b(Context context, b_2 glide, g_2 registry) {
    }
}
