// Stand-in for androidx.sqlite.db.SupportSQLiteQuery: SQL text plus the arguments it binds to a program.
package androidx.sqlite.db;

public interface SupportSQLiteQuery {
    String getSql();

    void bindTo(SupportSQLiteProgram program);

    int getArgCount();
}
