// Stand-in for androidx.room.InvalidationTracker (obfuscated c.w.f_2): knows the tracked tables; the app registers no observers.
package c.w;

import androidx.room.RoomDatabase;

import java.util.Map;
import java.util.Set;

public class f_2 {
    final RoomDatabase database;
    final String[] tableNames;
    private volatile c.y.a.b_2 initialized;

    public f_2(RoomDatabase database, Map<String, String> shadowTablesMap,
            Map<String, Set<String>> viewTables, String... tableNames) {
        this.database = database;
        this.tableNames = tableNames;
    }

    /** internalInit(db): records the opened database. */
    public void a(c.y.a.b_2 db) {
        initialized = db;
    }
}
