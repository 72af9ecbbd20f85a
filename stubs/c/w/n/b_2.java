// Stand-in for androidx.room.util.DBUtil (obfuscated c.w.n.b_2): a(db) = dropFtsSyncTriggers.
package c.w.n;

import android.database.Cursor;

import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    private b_2() {
    }

    public static void a(c.y.a.b_2 db) {
        List<String> existingTriggers = new ArrayList<>();
        Cursor cursor = db.query(new SimpleSQLiteQuery(
                "SELECT name FROM sqlite_master WHERE type = ?", new Object[]{"trigger"}), null);
        try {
            while (cursor.moveToNext()) {
                existingTriggers.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        for (String triggerName : existingTriggers) {
            if (triggerName.startsWith("room_fts_content_sync_")) {
                db.execSQL("DROP TRIGGER IF EXISTS " + triggerName);
            }
        }
    }
}
