package app.lib.main.common.session;

import android.content.Context;

import app.prefs.AppPrefs;

/** The app's preferences (LORVAREL_PREFS) under another name. */
public class SessionManager extends AppPrefs {
    public SessionManager(Context ctx) {
        super(ctx);
    }
}
