// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteDatabase (obfuscated c.y.a.f.a_2): field b is the wrapped android SQLiteDatabase.
package c.y.a.f;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public class a_2 implements c.y.a.b_2 {
    private static final String[] EMPTY_STRING_ARRAY = new String[0];

    public final SQLiteDatabase b;

    public a_2(SQLiteDatabase database) {
        this.b = database;
    }

    @Override
    public void execSQL(String sql) {
        b.execSQL(sql);
    }

    @Override
    public SupportSQLiteStatement compileStatement(String sql) {
        return new FrameworkSQLiteStatement(b.compileStatement(sql));
    }

    @Override
    public Cursor query(final SupportSQLiteQuery query, CancellationSignal signal) {
        // The factory binds the query's arguments with their own types (long, string, null ...).
        SQLiteDatabase.CursorFactory factory = (db, driver, editTable, sqliteQuery) -> {
            query.bindTo(new FrameworkSQLiteProgram(sqliteQuery));
            return new SQLiteCursor(driver, editTable, sqliteQuery);
        };
        if (signal != null) {
            return b.rawQueryWithFactory(factory, query.getSql(), EMPTY_STRING_ARRAY, null, signal);
        }
        return b.rawQueryWithFactory(factory, query.getSql(), EMPTY_STRING_ARRAY, null);
    }

    @Override
    public void beginTransaction() {
        b.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        b.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        b.endTransaction();
    }

    @Override
    public boolean inTransaction() {
        return b.inTransaction();
    }
}
