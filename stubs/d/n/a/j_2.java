// Stand-in for com.skydoves.balloon.BalloonPersistence (obfuscated d.n.a.j_2): how often a named balloon was shown; b = its SharedPreferences.
package d.n.a;

import android.content.Context;
import android.content.SharedPreferences;

public class j_2 {
    public static SharedPreferences b;

    public j_2(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        b = app.getSharedPreferences("com.skydoves.balloon", Context.MODE_PRIVATE);
    }

    /** getTimes(name). */
    public int a(String name) {
        return b.getInt("SHOWED_UP" + name, 0);
    }
}
