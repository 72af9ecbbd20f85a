/*
 * Concrete database class for the single NoticeBoardRead table. e() returns an f_2 built from
 * empty shadow-table and view maps plus that table name. f() wraps an anonymous i_2.a_2 callback,
 * two hash strings and the configuration into an i_2. It then builds a c.y.a.c_2.b_2 from the
 * configuration's context and name and returns what configuration.a.a produces from it. The
 * callback's methods create or drop the table, write a hash row into room_master_table, walk the g
 * list, and compare the live schema with the expected one.
 */
package com.lorvarel.SunteckReality.CommonFiles.LocalData;

import android.content.Context;

import c.w.f_2;
import c.w.i_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class LorvarelDatabase_Impl extends LorvarelDatabase {
    @Override
    public f_2 e() {
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new f_2(this, _shadowTablesMap, _viewTables, "NoticeBoardRead");
    }

    @Override
    public c.y.a.c_2 f(c.w.a_2 configuration) {
        i_2 _openCallback = new i_2(configuration, new i_2.a_2(2) {
            // a creates NoticeBoardRead and room_master_table, then writes row 42 with the hash
            // string. IF NOT EXISTS and INSERT OR REPLACE make a repeat run leave a single row
            // with id 42.
            @Override
            public void a(c.y.a.b_2 _db) {
                ((c.y.a.f.a_2) _db).b.execSQL("CREATE TABLE IF NOT EXISTS `NoticeBoardRead` (`noticeBoard_id` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, PRIMARY KEY(`noticeBoard_id`))");
                c.y.a.f.a_2 _frameworkDb = (c.y.a.f.a_2) _db;
                _frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _frameworkDb.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '49b7bb3e28bcd38546566fb68968797c')");
            }

            // b drops the table, then checks that no element of g is null, throwing
            // NullPointerException at the first null.
            @Override
            public void b(c.y.a.b_2 _db) {
                ((c.y.a.f.a_2) _db).b.execSQL("DROP TABLE IF EXISTS `NoticeBoardRead`");
                if (LorvarelDatabase_Impl.this.g != null) {
                    int _size = LorvarelDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        if (LorvarelDatabase_Impl.this.g.get(_i) == null) {
                            throw new NullPointerException();
                        }
                    }
                }
            }

            // c runs only the same null check on g, with no SQL.
            @Override
            public void c(c.y.a.b_2 _db) {
                if (LorvarelDatabase_Impl.this.g != null) {
                    int _size = LorvarelDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        if (LorvarelDatabase_Impl.this.g.get(_i) == null) {
                            throw new NullPointerException();
                        }
                    }
                }
            }

            // d stores _db in field a and passes it to i, then calls a(_db) on each element of g
            // in list order.
            @Override
            public void d(c.y.a.b_2 _db) {
                LorvarelDatabase_Impl.this.a = _db;
                LorvarelDatabase_Impl.this.i(_db);
                if (LorvarelDatabase_Impl.this.g != null) {
                    int _size = LorvarelDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        LorvarelDatabase_Impl.this.g.get(_i).a(_db);
                    }
                }
            }

            // f hands _db to c.w.n.b_2.a; e does nothing.
            @Override
            public void f(c.y.a.b_2 _db) {
                c.w.n.b_2.a(_db);
            }

            @Override
            public void e(c.y.a.b_2 _db) {
            }

            // g describes the expected table: both columns INTEGER and NOT NULL, noticeBoard_id at
            // primary key position 1 and isRead at 0 (not in the key), with no foreign keys or
            // indices. This is compared by equals with what c.w.n.c_2.a returns for the same table
            // name.
            @Override
            public i_2.b_2 g(c.y.a.b_2 _db) {
                final HashMap<String, c.w.n.c_2.a_2> _columnsNoticeBoardRead = new HashMap<String, c.w.n.c_2.a_2>(2);
                _columnsNoticeBoardRead.put("noticeBoard_id", new c.w.n.c_2.a_2("noticeBoard_id", "INTEGER", true, 1, null, 1));
                _columnsNoticeBoardRead.put("isRead", new c.w.n.c_2.a_2("isRead", "INTEGER", true, 0, null, 1));
                final HashSet<c.w.n.c_2.b_2> _foreignKeysNoticeBoardRead = new HashSet<c.w.n.c_2.b_2>(0);
                final HashSet<c.w.n.c_2.d_2> _indicesNoticeBoardRead = new HashSet<c.w.n.c_2.d_2>(0);
                final c.w.n.c_2 _infoNoticeBoardRead = new c.w.n.c_2("NoticeBoardRead", _columnsNoticeBoardRead, _foreignKeysNoticeBoardRead, _indicesNoticeBoardRead);
                final c.w.n.c_2 _existingNoticeBoardRead = c.w.n.c_2.a(_db, "NoticeBoardRead");
                // On a mismatch the result is false, with a message showing both the expected and
                // the found description; otherwise it is true with a null message.
                if (!_infoNoticeBoardRead.equals(_existingNoticeBoardRead)) {
                    return new i_2.b_2(false, "NoticeBoardRead(com.lorvarel.SunteckReality.CommonFiles.LocalData.NoticeBoardRead).\n"
                            + " Expected:\n" + _infoNoticeBoardRead + "\n"
                            + " Found:\n" + _existingNoticeBoardRead);
                }
                return new i_2.b_2(true, null);
            }
        }, "49b7bb3e28bcd38546566fb68968797c", "ae9fb214bb15a7cf9bfbf835df49d8cb");
        // The context is checked only after the callback is built; a null context stops creation
        // before any helper is made.
        Context _context = configuration.b;
        String _name = configuration.c;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final c.y.a.c_2.b_2 _sqliteConfig = new c.y.a.c_2.b_2(_context, _name, _openCallback, false);
        final c.y.a.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }
}
