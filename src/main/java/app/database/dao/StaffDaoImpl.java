/*
 * Empties the LorvarelStaff table with one prepared DELETE statement, which the DAO creates once
 * and reuses across calls. deleteAll acquires that statement and runs it inside a transaction that
 * commits only when the delete finishes without throwing. It hands the statement back in finally.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DAO for the LorvarelStaff table. It holds one reusable delete-all statement bound to the given
 * database.
 */
public final class StaffDaoImpl implements StaffDao {
  public final RoomDatabase __database;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StaffDaoImpl(RoomDatabase __db) {
    this.__database = __db;
    final AtomicBoolean __stmtAcquired = new AtomicBoolean(false);
    final AtomicBoolean __stmtAcquired_1 = new AtomicBoolean(false);
    final AtomicBoolean __stmtAcquired_2 = new AtomicBoolean(false);
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause every row is removed; an empty table stays empty with no error.
        final String _query = "DELETE FROM LorvarelStaff";
        return _query;
      }
    };
  }

  public void deleteAll() {
    __database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __database.setTransactionSuccessful();
    } finally {
      __database.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
