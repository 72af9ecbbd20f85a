// Stand-in for com.google.firebase.iid.Store: the instance id and its token, kept in SharedPreferences (or in memory without a context).
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

public class Store {
    /** The token text and when it was made. */
    public static class Token {
        public final String token;
        public final long timestamp;

        public Token(String token, long timestamp) {
            this.token = token;
            this.timestamp = timestamp;
        }

        public static String getTokenOrNull(Token token) {
            return token == null ? null : token.token;
        }
    }

    private final SharedPreferences preferences;
    private String memoryId;
    private Token memoryToken;

    public Store(Context context) {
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

    /**
     * The library keys each token by sender and scope and stores the app version with it; this
     * stub keeps a single token.
     */
    public synchronized Token getToken() {
        if (preferences == null) {
            return memoryToken;
        }
        String token = preferences.getString("token", null);
        return token == null ? null : new Token(token, preferences.getLong("token_time", 0L));
    }

    public synchronized void saveToken(Token token) {
        if (preferences != null) {
            preferences.edit().putString("token", token.token).putLong("token_time", token.timestamp).commit();
        } else {
            memoryToken = token;
        }
    }
}
