// Stand-in for androidx.sqlite.db.SimpleSQLiteQuery under its obfuscated name c.y.a.a_2 (same type as the real name).
package c.y.a;

import androidx.sqlite.db.SimpleSQLiteQuery;

public class a_2 extends SimpleSQLiteQuery {
    public a_2(String query, Object[] bindArgs) {
        super(query, bindArgs);
    }

    public a_2(String query) {
        super(query);
    }
}
