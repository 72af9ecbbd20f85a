// Stand-in for com.google.firebase.iid.Store (obfuscated d.f.c.m.y): the instance id and its token, kept in SharedPreferences (or in memory without a context).
package d.f.c.m;

import android.content.Context;
import android.content.SharedPreferences;

public class y {
    /** Store.Token: the token text and when it was made; static b(token) = the text or null. */
    public static class a_2 {
        public final String a;
        public final long c;

        public a_2(String token, long timestamp) {
            this.a = token;
            this.c = timestamp;
        }

        public static String b(a_2 token) {
            return token == null ? null : token.a;
        }
    }

    private final SharedPreferences preferences;
    private String memoryId;
    private a_2 memoryToken;

    public y(Context context) {
        this.preferences = context == null ? null
                : context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }

    public synchronized String getId() {
        return preferences != null ? preferences.getString("id", null) : memoryId;
    }

    public synchronized void saveId(String id) {
        if (preferences != null) {
            preferences.edit().putString("id", id).commit();
        } else {
            memoryId = id;
        }
    }

    public synchronized a_2 getToken() {
        if (preferences == null) {
            return memoryToken;
        }
        String token = preferences.getString("token", null);
        return token == null ? null : new a_2(token, preferences.getLong("token_time", 0L));
    }

    public synchronized void saveToken(a_2 token) {
        if (preferences != null) {
            preferences.edit().putString("token", token.a).putLong("token_time", token.c).commit();
        } else {
            memoryToken = token;
        }
    }
}
