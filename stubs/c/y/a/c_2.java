// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper (obfuscated c.y.a.c_2) with its framework implementation over android SQLiteOpenHelper.
package c.y.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class c_2 {
    /** SupportSQLiteOpenHelper.Callback: the schema version and the open-helper events. */
    public abstract static class a_2 {
        public final int version;

        public a_2(int version) {
            this.version = version;
        }

        public void onConfigure(c.y.a.b_2 db) {
        }

        public abstract void onCreate(c.y.a.b_2 db);

        public abstract void onUpgrade(c.y.a.b_2 db, int oldVersion, int newVersion);

        public void onDowngrade(c.y.a.b_2 db, int oldVersion, int newVersion) {
            throw new android.database.sqlite.SQLiteException("Can't downgrade database from version "
                    + oldVersion + " to " + newVersion);
        }

        public void onOpen(c.y.a.b_2 db) {
        }
    }

    /** SupportSQLiteOpenHelper.Configuration. */
    public static class b_2 {
        public final Context a;
        public final String b;
        public final a_2 c;
        public final boolean d;

        public b_2(Context context, String name, a_2 callback, boolean useNoBackupDirectory) {
            this.a = context;
            this.b = name;
            this.c = callback;
            this.d = useNoBackupDirectory;
        }
    }

    /** SupportSQLiteOpenHelper.Factory: a(Configuration) = create. */
    public interface Factory {
        c_2 a(b_2 configuration);
    }

    /** The framework factory (FrameworkSQLiteOpenHelperFactory). */
    public static final Factory FRAMEWORK = c_2::new;

    private final b_2 configuration;
    private final OpenHelper helper;
    private c.y.a.f.a_2 wrapped;

    public c_2(b_2 configuration) {
        this.configuration = configuration;
        this.helper = new OpenHelper(configuration);
    }

    public String getDatabaseName() {
        return configuration.b;
    }

    public synchronized c.y.a.b_2 getWritableDatabase() {
        return wrap(helper.getWritableDatabase());
    }

    public synchronized void close() {
        helper.close();
        wrapped = null;
    }

    synchronized c.y.a.f.a_2 wrap(SQLiteDatabase db) {
        if (wrapped == null || wrapped.b != db) {
            wrapped = new c.y.a.f.a_2(db);
        }
        return wrapped;
    }

    private final class OpenHelper extends SQLiteOpenHelper {
        private final a_2 callback;

        OpenHelper(b_2 config) {
            // The useNoBackupDirectory flag (d) is ignored: the androidx.sqlite framework helper
            // puts a named database under the no-backup files directory when it is set, while this
            // stub always lets SQLiteOpenHelper use the default database path.
            super(config.a, config.b, null, config.c.version);
            this.callback = config.c;
        }

        @Override
        public void onConfigure(SQLiteDatabase db) {
            callback.onConfigure(wrap(db));
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            callback.onCreate(wrap(db));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            callback.onUpgrade(wrap(db), oldVersion, newVersion);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            callback.onDowngrade(wrap(db), oldVersion, newVersion);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            callback.onOpen(wrap(db));
        }
    }
}
