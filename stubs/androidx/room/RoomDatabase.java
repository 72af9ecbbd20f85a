// Stand-in for androidx.room.RoomDatabase (obfuscated subclass c.w.h_2): holds the open helper, runs transactions, queries and statements.
package androidx.room;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

public abstract class RoomDatabase {
    /** mDatabase: set by the generated onOpen. */
    public volatile c.y.a.b_2 a;
    /** mCallbacks: the builder's callbacks (h_2.b_2), null when none were added. */
    public List<c.w.h_2.b_2> g;

    private c.y.a.c_2 openHelper;
    private c.w.f_2 invalidationTracker;
    private boolean allowMainThreadQueries;

    /** createOpenHelper(DatabaseConfiguration). */
    public abstract c.y.a.c_2 f(c.w.a_2 configuration);

    /** createInvalidationTracker(). */
    public abstract c.w.f_2 e();

    /** init(DatabaseConfiguration): called once by the builder. */
    public void init(c.w.a_2 configuration) {
        openHelper = f(configuration);
        invalidationTracker = e();
        allowMainThreadQueries = configuration.allowMainThreadQueries;
        g = configuration.callbacks;
    }

    /** internalInitInvalidationTracker(db). */
    public void i(c.y.a.b_2 db) {
        if (invalidationTracker != null) {
            invalidationTracker.a(db);
        }
    }

    private c.y.a.b_2 database() {
        return openHelper.getWritableDatabase();
    }

    public void assertNotMainThread() {
        if (allowMainThreadQueries) {
            return;
        }
        if (Looper.getMainLooper() != null && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since"
                    + " it may potentially lock the UI for a long period of time.");
        }
    }

    public void assertNotSuspendingTransaction() {
        // No coroutine (suspending) transactions exist in this stand-in, so there is nothing to check.
    }

    public void beginTransaction() {
        assertNotMainThread();
        database().beginTransaction();
    }

    public void setTransactionSuccessful() {
        database().setTransactionSuccessful();
    }

    public void endTransaction() {
        database().endTransaction();
    }

    public boolean inTransaction() {
        return database().inTransaction();
    }

    public Cursor query(SupportSQLiteQuery query, CancellationSignal signal) {
        assertNotMainThread();
        return database().query(query, signal);
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        assertNotMainThread();
        return database().compileStatement(sql);
    }

    public void close() {
        if (openHelper != null) {
            openHelper.close();
        }
    }
}
