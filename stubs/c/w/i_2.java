// Stand-in for androidx.room.RoomOpenHelper (obfuscated c.w.i_2) with Delegate (a_2) and ValidationResult (b_2): creates, checks and opens the schema.
package c.w;

import android.database.Cursor;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public class i_2 extends c.y.a.c_2.a_2 {

    /** RoomOpenHelper.Delegate: a createAllTables, b dropAllTables, c onCreate, d onOpen, e onPostMigrate, f onPreMigrate, g onValidateSchema. */
    public abstract static class a_2 {
        public final int version;

        public a_2(int version) {
            this.version = version;
        }

        public abstract void a(c.y.a.b_2 db);

        public abstract void b(c.y.a.b_2 db);

        public abstract void c(c.y.a.b_2 db);

        public abstract void d(c.y.a.b_2 db);

        public void e(c.y.a.b_2 db) {
        }

        public void f(c.y.a.b_2 db) {
        }

        public abstract b_2 g(c.y.a.b_2 db);
    }

    /** RoomOpenHelper.ValidationResult: a = isValid, b = expected/found text. */
    public static class b_2 {
        public final boolean a;
        public final String b;

        public b_2(boolean isValid, String expectedFoundMsg) {
            this.a = isValid;
            this.b = expectedFoundMsg;
        }
    }

    private c.w.a_2 configuration;
    private final a_2 delegate;
    private final String identityHash;
    private final String legacyHash;

    public i_2(c.w.a_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(c.y.a.b_2 db) {
        boolean isEmptyDatabase = hasEmptySchema(db);
        delegate.a(db);
        if (!isEmptyDatabase) {
            b_2 result = delegate.g(db);
            if (!result.a) {
                throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.b);
            }
        }
        updateIdentity(db);
        delegate.c(db);
    }

    @Override
    public void onUpgrade(c.y.a.b_2 db, int oldVersion, int newVersion) {
        // The app adds no migrations; without one, only a destructive rebuild is possible.
        if (configuration != null && !configuration.requireMigration) {
            // Room first runs any registered Migration steps and weighs the two versions, with
            // exemptions per start version and for downgrades; this stub decides on the
            // requireMigration flag alone, so every version change either rebuilds all tables or
            // throws.
            delegate.b(db);
            delegate.a(db);
            updateIdentity(db);
            return;
        }
        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                + " was required but not found. Please provide the necessary Migration path via"
                + " RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive migrations"
                + " via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods.");
    }

    @Override
    public void onDowngrade(c.y.a.b_2 db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(c.y.a.b_2 db) {
        checkIdentity(db);
        delegate.d(db);
        configuration = null;
    }

    private void checkIdentity(c.y.a.b_2 db) {
        if (hasRoomMasterTable(db)) {
            String found = null;
            Cursor cursor = db.query(new SimpleSQLiteQuery(
                    "SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1"), null);
            try {
                if (cursor.moveToFirst()) {
                    found = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
            if (!identityHash.equals(found) && !legacyHash.equals(found)) {
                throw new IllegalStateException("Room cannot verify the data integrity. Looks like"
                        + " you've changed schema but forgot to update the version number. You can"
                        + " simply fix this by increasing the version number.");
            }
        } else {
            b_2 result = delegate.g(db);
            if (!result.a) {
                throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.b);
            }
            delegate.e(db);
            updateIdentity(db);
        }
    }

    private void updateIdentity(c.y.a.b_2 db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SupportSQLiteStatement stmt = db.compileStatement(
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)");
        stmt.bindString(1, identityHash);
        stmt.executeInsert();
    }

    private static boolean hasRoomMasterTable(c.y.a.b_2 db) {
        Cursor cursor = db.query(new SimpleSQLiteQuery(
                "SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?",
                new Object[]{"room_master_table"}), null);
        try {
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
        }
    }

    private static boolean hasEmptySchema(c.y.a.b_2 db) {
        Cursor cursor = db.query(new SimpleSQLiteQuery(
                "SELECT count(*) FROM sqlite_master WHERE name != ?", new Object[]{"android_metadata"}), null);
        try {
            return cursor.moveToFirst() && cursor.getInt(0) == 0;
        } finally {
            cursor.close();
        }
    }
}
