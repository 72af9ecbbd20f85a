/*
 * Sets up the on-disk schema for two tables, LorvarelStaff and NotificationDatabase, and checks an
 * existing database against it. f builds an anonymous i_2.a_2 whose a creates both tables plus a
 * room_master_table row holding an identity hash, whose b drops the two tables, and whose g
 * compares each table's expected columns with the layout read back from the database. That handler
 * is wrapped in an i_2 with two fixed hash strings and passed, with the configuration's context
 * and name, to configuration.a, whose result f returns. d records the opened database in field a
 * before handing it to i and to each entry of g.
 */
package com.lorvarel.SunteckReality.BottomTab.Account.Staff.LocalDataBase;

import android.content.Context;

import c.w.f_2;
import c.w.i_2;

import java.util.HashMap;
import java.util.HashSet;

public final class StaffDataBase_Impl extends StaffDataBase {

    @Override
    public f_2 e() {
        // Lists the same two table names that f creates and checks; both maps start empty with
        // initial capacity 0.
        return new f_2(this, new HashMap(0), new HashMap(0), "LorvarelStaff", "NotificationDatabase");
    }

    @Override
    public c.y.a.c_2 f(c.w.a_2 configuration) {
        i_2 openHelper = new i_2(configuration, new i_2.a_2(4) {
            @Override
            public void a(c.y.a.b_2 database) {
                ((c.y.a.f.a_2) database).b.execSQL("CREATE TABLE IF NOT EXISTS `LorvarelStaff` (`staff_id` INTEGER NOT NULL, `staff_firstname` TEXT, `staff_latname` TEXT, `ImagePath` TEXT, PRIMARY KEY(`staff_id`))");
                c.y.a.f.a_2 frameworkDatabase = (c.y.a.f.a_2) database;
                // not_id is an AUTOINCREMENT key, so rows inserted without one get a fresh id; the
                // other fifteen columns are nullable TEXT.
                frameworkDatabase.b.execSQL("CREATE TABLE IF NOT EXISTS `NotificationDatabase` (`not_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `message` TEXT, `image` TEXT, `timestamp` TEXT, `user_id` TEXT, `ntype` TEXT, `notice_id` TEXT, `event_id` TEXT, `gatekeeper_id` TEXT, `sender_id` TEXT, `force_close` TEXT, `complaint_id` TEXT, `osr_appointment_id` TEXT, `facility_booking_id` TEXT, `invoice_id` TEXT)");
                frameworkDatabase.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row with id 42; the hash written is the same
                // string given as the first hash to the i_2 constructor below.
                frameworkDatabase.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ae1acd2f92975023768ead7569a5ed51')");
            }

            // Drops both tables; IF EXISTS makes each statement a no-op when its table is absent.
            // room_master_table is not dropped here.
            @Override
            public void b(c.y.a.b_2 database) {
                ((c.y.a.f.a_2) database).b.execSQL("DROP TABLE IF EXISTS `LorvarelStaff`");
                ((c.y.a.f.a_2) database).b.execSQL("DROP TABLE IF EXISTS `NotificationDatabase`");
                if (StaffDataBase_Impl.this.g != null) {
                    for (int i = 0; i < StaffDataBase_Impl.this.g.size(); i++) {
                        if (StaffDataBase_Impl.this.g.get(i) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void c(c.y.a.b_2 database) {
                if (StaffDataBase_Impl.this.g != null) {
                    for (int i = 0; i < StaffDataBase_Impl.this.g.size(); i++) {
                        if (StaffDataBase_Impl.this.g.get(i) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void d(c.y.a.b_2 database) {
                // Field a is set before i and the g callbacks run, so all of them see the same
                // opened database.
                StaffDataBase_Impl.this.a = database;
                StaffDataBase_Impl.this.i(database);
                if (StaffDataBase_Impl.this.g != null) {
                    for (int i = 0; i < StaffDataBase_Impl.this.g.size(); i++) {
                        StaffDataBase_Impl.this.g.get(i).a(database);
                    }
                }
            }

            @Override
            public void e(c.y.a.b_2 database) {
            }

            @Override
            public void f(c.y.a.b_2 database) {
                c.w.n.b_2.a(database);
            }

            @Override
            public i_2.b_2 g(c.y.a.b_2 database) {
                // Capacity 4 matches the four LorvarelStaff columns. The fourth argument gives the
                // primary-key position, 1 for staff_id and 0 for the rest.
                HashMap hashMap = new HashMap(4);
                // The third argument is true only for staff_id, the one column declared NOT NULL
                // in the create SQL.
                hashMap.put("staff_id", new c.w.n.c_2.a_2("staff_id", "INTEGER", true, 1, null, 1));
                hashMap.put("staff_firstname", new c.w.n.c_2.a_2("staff_firstname", "TEXT", false, 0, null, 1));
                hashMap.put("staff_latname", new c.w.n.c_2.a_2("staff_latname", "TEXT", false, 0, null, 1));
                hashMap.put("ImagePath", new c.w.n.c_2.a_2("ImagePath", "TEXT", false, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                c.w.n.c_2 expectedStaff = new c.w.n.c_2("LorvarelStaff", hashMap, hashSet, hashSet2);
                // Reads the actual layout of LorvarelStaff; on any difference g returns false with
                // both layouts in the message and never checks NotificationDatabase.
                c.w.n.c_2 existingStaff = c.w.n.c_2.a(database, "LorvarelStaff");
                if (!expectedStaff.equals(existingStaff)) {
                    return new i_2.b_2(false, "LorvarelStaff(com.lorvarel.SunteckReality.BottomTab.Account.Staff.LocalDataBase.LorvarelStaff).\n Expected:\n" + expectedStaff + "\n Found:\n" + existingStaff);
                }
                // Capacity 16 matches the sixteen NotificationDatabase columns; as above, only
                // not_id has key position 1 and the not-null flag set.
                HashMap hashMap2 = new HashMap(16);
                hashMap2.put("not_id", new c.w.n.c_2.a_2("not_id", "INTEGER", true, 1, null, 1));
                hashMap2.put("title", new c.w.n.c_2.a_2("title", "TEXT", false, 0, null, 1));
                hashMap2.put("message", new c.w.n.c_2.a_2("message", "TEXT", false, 0, null, 1));
                hashMap2.put("image", new c.w.n.c_2.a_2("image", "TEXT", false, 0, null, 1));
                hashMap2.put("timestamp", new c.w.n.c_2.a_2("timestamp", "TEXT", false, 0, null, 1));
                hashMap2.put("user_id", new c.w.n.c_2.a_2("user_id", "TEXT", false, 0, null, 1));
                hashMap2.put("ntype", new c.w.n.c_2.a_2("ntype", "TEXT", false, 0, null, 1));
                hashMap2.put("notice_id", new c.w.n.c_2.a_2("notice_id", "TEXT", false, 0, null, 1));
                hashMap2.put("event_id", new c.w.n.c_2.a_2("event_id", "TEXT", false, 0, null, 1));
                hashMap2.put("gatekeeper_id", new c.w.n.c_2.a_2("gatekeeper_id", "TEXT", false, 0, null, 1));
                hashMap2.put("sender_id", new c.w.n.c_2.a_2("sender_id", "TEXT", false, 0, null, 1));
                hashMap2.put("force_close", new c.w.n.c_2.a_2("force_close", "TEXT", false, 0, null, 1));
                hashMap2.put("complaint_id", new c.w.n.c_2.a_2("complaint_id", "TEXT", false, 0, null, 1));
                hashMap2.put("osr_appointment_id", new c.w.n.c_2.a_2("osr_appointment_id", "TEXT", false, 0, null, 1));
                hashMap2.put("facility_booking_id", new c.w.n.c_2.a_2("facility_booking_id", "TEXT", false, 0, null, 1));
                hashMap2.put("invoice_id", new c.w.n.c_2.a_2("invoice_id", "TEXT", false, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                c.w.n.c_2 expectedNotification = new c.w.n.c_2("NotificationDatabase", hashMap2, hashSet3, hashSet4);
                c.w.n.c_2 existingNotification = c.w.n.c_2.a(database, "NotificationDatabase");
                if (!expectedNotification.equals(existingNotification)) {
                    return new i_2.b_2(false, "NotificationDatabase(com.lorvarel.SunteckReality.BottomTab.Account.Staff.LocalDataBase.NotificationDatabase).\n Expected:\n" + expectedNotification + "\n Found:\n" + existingNotification);
                }
                // Reached only when both tables match, so true always comes with a null message.
                return new i_2.b_2(true, null);
            }
        }, "ae1acd2f92975023768ead7569a5ed51", "ff4d1b13de0db8b4930f604f2d5618ab");
        Context context = configuration.b;
        String name = configuration.c;
        // A null context ends in IllegalArgumentException; otherwise the context, database name,
        // openHelper and false go into a c.y.a.c_2.b_2 that is handed to configuration.a.
        if (context != null) {
            return configuration.a.a(new c.y.a.c_2.b_2(context, name, openHelper, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
}
