/*
 * Concrete database for two tables, LorvarelStaff and NotificationDatabase, which also hands out
 * one lazily made NotificationDao. f builds an open callback and wraps it in a helper made from
 * the passed configuration's context and name. The callback's methods create the tables and write
 * a fixed row into room_master_table, drop the tables, run the hooks in list g on open, and check
 * the tables on disk against the expected column maps. e passes the same two table names to f_2,
 * and getStaffDao creates its DAO at most once using double-checked locking.
 */
package com.lorvarel.SunteckReality.CommonFiles.LocalDataBase;

import android.content.Context;

import app.database.dao.NotificationDao;
import app.database.dao.NotificationDaoImpl;
import app.database.dao.StaffDao;

import c.w.f_2;
import c.w.i_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class StaffDataBase_Impl extends StaffDataBase {
  /**
   * Volatile, so the unlocked first read in getStaffDao sees a fully built DAO that another thread
   * published.
   */
  public volatile NotificationDao staffDao;

  public volatile StaffDao secondaryDao;

  @Override
  public c.y.a.c_2 f(c.w.a_2 configuration) {
    final i_2 _openCallback = new i_2(configuration, new i_2.a_2(2) {
      // IF NOT EXISTS makes a second run harmless on existing tables, and INSERT OR REPLACE keeps
      // a single row with id 42 rather than adding duplicates.
      @Override
      public void a(c.y.a.b_2 _db) {
        ((c.y.a.f.a_2) _db).b.execSQL("CREATE TABLE IF NOT EXISTS `LorvarelStaff` (`staff_id` INTEGER NOT NULL, `staff_firstname` TEXT, `staff_latname` TEXT, `ImagePath` TEXT, PRIMARY KEY(`staff_id`))");
        ((c.y.a.f.a_2) _db).b.execSQL("CREATE TABLE IF NOT EXISTS `NotificationDatabase` (`not_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `message` TEXT, `image` TEXT, `timestamp` TEXT, `user_id` TEXT, `ntype` TEXT, `notice_id` TEXT, `event_id` TEXT, `gatekeeper_id` TEXT, `sender_id` TEXT, `force_close` TEXT, `complaint_id` TEXT, `osr_appointment_id` TEXT, `facility_booking_id` TEXT, `invoice_id` TEXT, `society_staff_id` TEXT)");
        ((c.y.a.f.a_2) _db).b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((c.y.a.f.a_2) _db).b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '95e762afae0ff6a51d3a109fadc73c1d')");
      }

      // Drops both tables before walking g, so the drop has already happened even when a null hook
      // then throws.
      @Override
      public void b(c.y.a.b_2 _db) {
        ((c.y.a.f.a_2) _db).b.execSQL("DROP TABLE IF EXISTS `LorvarelStaff`");
        ((c.y.a.f.a_2) _db).b.execSQL("DROP TABLE IF EXISTS `NotificationDatabase`");
        if (StaffDataBase_Impl.this.g != null) {
          for (int _i = 0, _size = StaffDataBase_Impl.this.g.size(); _i < _size; _i++) {
            // The callbacks do no work here; a null entry still fails.
            if (StaffDataBase_Impl.this.g.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      @Override
      public void c(c.y.a.b_2 _db) {
        if (StaffDataBase_Impl.this.g != null) {
          for (int _i = 0, _size = StaffDataBase_Impl.this.g.size(); _i < _size; _i++) {
            // The callbacks do no work here; a null entry still fails.
            if (StaffDataBase_Impl.this.g.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      // Stores _db in field a before calling i and the hooks, so everything they trigger sees the
      // opened handle.
      @Override
      public void d(c.y.a.b_2 _db) {
        StaffDataBase_Impl.this.a = _db;
        StaffDataBase_Impl.this.i(_db);
        if (StaffDataBase_Impl.this.g != null) {
          for (int _i = 0, _size = StaffDataBase_Impl.this.g.size(); _i < _size; _i++) {
            // Hooks run in list order with the same handle; a null entry throws
            // NullPointerException here.
            StaffDataBase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void e(c.y.a.b_2 _db) {
      }

      @Override
      public void f(c.y.a.b_2 _db) {
        c.w.n.b_2.a(_db);
      }

      // Compares each expected table with the one on disk. It stops at the first mismatch and
      // returns expected and found text, so NotificationDatabase is never checked when
      // LorvarelStaff differs.
      @Override
      public i_2.b_2 g(c.y.a.b_2 _db) {
        final HashMap<String, c.w.n.c_2.a_2> _columnsLorvarelStaff = new HashMap<String, c.w.n.c_2.a_2>(4);
        // The boolean and the number after the type line up with the CREATE statement in a:
        // staff_id is INTEGER NOT NULL PRIMARY KEY and gets true, 1, while each plain TEXT column
        // gets false, 0.
        _columnsLorvarelStaff.put("staff_id", new c.w.n.c_2.a_2("staff_id", "INTEGER", true, 1, null, 1));
        _columnsLorvarelStaff.put("staff_firstname", new c.w.n.c_2.a_2("staff_firstname", "TEXT", false, 0, null, 1));
        _columnsLorvarelStaff.put("staff_latname", new c.w.n.c_2.a_2("staff_latname", "TEXT", false, 0, null, 1));
        _columnsLorvarelStaff.put("ImagePath", new c.w.n.c_2.a_2("ImagePath", "TEXT", false, 0, null, 1));
        // Left empty to match the CREATE statement in a, which declares no foreign keys or
        // indices; the SQL in a and these expected structures must change together.
        final HashSet<c.w.n.c_2.b_2> _foreignKeysLorvarelStaff = new HashSet<c.w.n.c_2.b_2>(0);
        final HashSet<c.w.n.c_2.d_2> _indicesLorvarelStaff = new HashSet<c.w.n.c_2.d_2>(0);
        final c.w.n.c_2 _infoLorvarelStaff = new c.w.n.c_2("LorvarelStaff", _columnsLorvarelStaff, _foreignKeysLorvarelStaff, _indicesLorvarelStaff);
        // Reads the table as it exists on this connection, to compare against the expected info
        // built above.
        final c.w.n.c_2 _existingLorvarelStaff = c.w.n.c_2.a(_db, "LorvarelStaff");
        if (! _infoLorvarelStaff.equals(_existingLorvarelStaff)) {
          return new i_2.b_2(false, "LorvarelStaff(com.lorvarel.SunteckReality.CommonFiles.LocalDataBase.LorvarelStaff).\n"
                  + " Expected:\n" + _infoLorvarelStaff + "\n"
                  + " Found:\n" + _existingLorvarelStaff);
        }
        // Initial capacity 17 equals the number of columns put below.
        final HashMap<String, c.w.n.c_2.a_2> _columnsNotificationDatabase = new HashMap<String, c.w.n.c_2.a_2>(17);
        // not_id is the AUTOINCREMENT INTEGER primary key, so it follows the same true, 1 pattern
        // as staff_id.
        _columnsNotificationDatabase.put("not_id", new c.w.n.c_2.a_2("not_id", "INTEGER", true, 1, null, 1));
        _columnsNotificationDatabase.put("title", new c.w.n.c_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsNotificationDatabase.put("message", new c.w.n.c_2.a_2("message", "TEXT", false, 0, null, 1));
        _columnsNotificationDatabase.put("image", new c.w.n.c_2.a_2("image", "TEXT", false, 0, null, 1));
        _columnsNotificationDatabase.put("timestamp", new c.w.n.c_2.a_2("timestamp", "TEXT", false, 0, null, 1));
        _columnsNotificationDatabase.put("user_id", new c.w.n.c_2.a_2("user_id", "TEXT", false, 0, null, 1));
        _columnsNotificationDatabase.put("ntype", new c.w.n.c_2.a_2("ntype", "TEXT", false, 0, null, 1));
        _columnsNotificationDatabase.put("notice_id", new c.w.n.c_2.a_2("notice_id", "TEXT", false, 0, null, 1));
        _columnsNotificationDatabase.put("event_id", new c.w.n.c_2.a_2("event_id", "TEXT", false, 0, null, 1));
        _columnsNotificationDatabase.put("gatekeeper_id", new c.w.n.c_2.a_2("gatekeeper_id", "TEXT", false, 0, null, 1));
        _columnsNotificationDatabase.put("sender_id", new c.w.n.c_2.a_2("sender_id", "TEXT", false, 0, null, 1));
        _columnsNotificationDatabase.put("force_close", new c.w.n.c_2.a_2("force_close", "TEXT", false, 0, null, 1));
        _columnsNotificationDatabase.put("complaint_id", new c.w.n.c_2.a_2("complaint_id", "TEXT", false, 0, null, 1));
        _columnsNotificationDatabase.put("osr_appointment_id", new c.w.n.c_2.a_2("osr_appointment_id", "TEXT", false, 0, null, 1));
        _columnsNotificationDatabase.put("facility_booking_id", new c.w.n.c_2.a_2("facility_booking_id", "TEXT", false, 0, null, 1));
        _columnsNotificationDatabase.put("invoice_id", new c.w.n.c_2.a_2("invoice_id", "TEXT", false, 0, null, 1));
        _columnsNotificationDatabase.put("society_staff_id", new c.w.n.c_2.a_2("society_staff_id", "TEXT", false, 0, null, 1));
        final HashSet<c.w.n.c_2.b_2> _foreignKeysNotificationDatabase = new HashSet<c.w.n.c_2.b_2>(0);
        final HashSet<c.w.n.c_2.d_2> _indicesNotificationDatabase = new HashSet<c.w.n.c_2.d_2>(0);
        final c.w.n.c_2 _infoNotificationDatabase = new c.w.n.c_2("NotificationDatabase", _columnsNotificationDatabase, _foreignKeysNotificationDatabase, _indicesNotificationDatabase);
        final c.w.n.c_2 _existingNotificationDatabase = c.w.n.c_2.a(_db, "NotificationDatabase");
        if (! _infoNotificationDatabase.equals(_existingNotificationDatabase)) {
          return new i_2.b_2(false, "NotificationDatabase(com.lorvarel.SunteckReality.CommonFiles.LocalDataBase.NotificationDatabase).\n"
                  + " Expected:\n" + _infoNotificationDatabase + "\n"
                  + " Found:\n" + _existingNotificationDatabase);
        }
        // Reached only when both tables matched; the message is null because there is nothing to
        // report.
        return new i_2.b_2(true, null);
      }
    }, "95e762afae0ff6a51d3a109fadc73c1d", "6a25d560feb466cc2bddb48be54c21b4");
    final Context context = configuration.b;
    final String name = configuration.c;
    // Checked before the helper config is built, so a missing context fails here with a clear
    // message.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Bundles the context, the configured name and the callback above, so the schema steps run
    // through the returned helper.
    final c.y.a.c_2.b_2 _sqliteConfig = new c.y.a.c_2.b_2(context, name, _openCallback, false);
    final c.y.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public f_2 e() {
    // Both maps are empty: there are no shadow tables or views, only the two tables named below,
    // which are the same ones created in a.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new f_2(this, _shadowTablesMap, _viewTables, "LorvarelStaff","NotificationDatabase");
  }

  @Override
  public NotificationDao getStaffDao() {
    // Fast path without locking once the DAO exists.
    if (staffDao != null) {
      return staffDao;
    } else {
      synchronized(this) {
        // Checked again inside the lock, so two threads that both saw null before locking still
        // create only one NotificationDaoImpl.
        if(staffDao == null) {
          staffDao = new NotificationDaoImpl(this);
        }
        return staffDao;
      }
    }
  }
}
