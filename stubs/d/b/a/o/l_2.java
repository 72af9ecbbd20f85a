// Stand-in for com.bumptech.glide.manager.RequestManagerRetriever (obfuscated d.b.a.o.l_2): b/c = get(Activity/Context), h = supportFragmentGet.
package d.b.a.o;

import android.app.Activity;
import android.content.Context;

import d.b.a.i_2;

public class l_2 {
    public i_2 b(Activity activity) {
        return new i_2(activity);
    }

    public i_2 c(Context context) {
        return new i_2(context);
    }

    public i_2 h(Context context, Object fragmentManager, Object fragment, boolean visible) {
        return new i_2(context);
    }
}
