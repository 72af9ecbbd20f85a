// Stand-in for androidx.room.util.DBUtil: query(db, query, maybeCopy, signal) runs the query on the database.
package androidx.room.util;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class DBUtil {
    private DBUtil() {
    }

    public static Cursor query(RoomDatabase db, SupportSQLiteQuery sqLiteQuery, boolean maybeCopy,
            CancellationSignal signal) {
        // maybeCopy only matters for cursors larger than one window; the cursor is returned as is.
        return db.query(sqLiteQuery, signal);
    }
}
