// Stand-in for androidx.sqlite.db.SupportSQLiteStatement: a compiled statement run on the framework's SQLite.
package androidx.sqlite.db;

public interface SupportSQLiteStatement extends SupportSQLiteProgram {
    int executeUpdateDelete();

    long executeInsert();
}
