// Stand-in for com.bumptech.glide.Glide (obfuscated d.b.a.b_2): c = getRetriever, e = with(Context), f = with(Activity).
package d.b.a;

import android.app.Activity;
import android.content.Context;

import d.b.a.o.l_2;

public class b_2 {
    public static l_2 c(Context context) {
        return new l_2();
    }

    public static i_2 e(Context context) {
        return new i_2(context);
    }

    public static i_2 f(Activity activity) {
        return new i_2(activity);
    }
}
