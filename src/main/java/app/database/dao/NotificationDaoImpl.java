/*
 * Stores and reads notification rows in the NotificationDatabase table through a Room database.
 * The constructor builds three write helpers once: an insert-or-replace adapter, a delete-by-item
 * adapter and a shared delete-by-id statement. Each write runs in its own transaction, which
 * commits only if no exception escapes. Reads run a caller-built query and turn each row into a
 * NotificationItem with __cursorToNotification, which accepts any subset of the table's columns.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NotificationDaoImpl implements NotificationDao {
  /**
   * Both this and roomDatabase refer to the database passed to the constructor; the methods below
   * all go through this field.
   */
  public final RoomDatabase __database;
  public final RoomDatabase roomDatabase;

  /**
   * Writes one NotificationItem as a single INSERT OR REPLACE row.
   */
  public final EntityInsertionAdapter<NotificationItem> __insertionAdapterOfNotificationItem;

  public final EntityDeletionOrUpdateAdapter<NotificationItem> __deletionAdapterOfNotificationItem;

  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public NotificationDaoImpl(RoomDatabase __db) {
    this.__database = __db;
    this.roomDatabase = __db;
    this.__insertionAdapterOfNotificationItem = new EntityInsertionAdapter<NotificationItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a notId of 0 as SQL NULL rather than as key 0. A row that clashes
        // with an existing row's primary key or a unique column replaces that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `NotificationDatabase` (`not_id`,`title`,`message`,`image`,`timestamp`,`user_id`,`ntype`,`notice_id`,`event_id`,`gatekeeper_id`,`sender_id`,`force_close`,`complaint_id`,`osr_appointment_id`,`facility_booking_id`,`invoice_id`,`society_staff_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationItem value) {
        // Parameter indexes start at 1 and follow the column order in createQuery, from 1 for
        // not_id to 17 for society_staff_id. Adding a column means changing both the column list
        // and this sequence, or values land in the wrong columns.
        stmt.bindLong(1, value.notId);
        // Every string field below follows this pattern: a null field becomes SQL NULL, and any
        // other value is bound as text.
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.message == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.message);
        }
        if (value.image == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.image);
        }
        if (value.timestamp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.timestamp);
        }
        if (value.userId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.userId);
        }
        if (value.ntype == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.ntype);
        }
        if (value.noticeId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.noticeId);
        }
        if (value.eventId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.eventId);
        }
        if (value.gatekeeperId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.gatekeeperId);
        }
        if (value.senderId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.senderId);
        }
        if (value.forceClose == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.forceClose);
        }
        if (value.complaintId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.complaintId);
        }
        if (value.osrAppointmentId == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.osrAppointmentId);
        }
        if (value.facilityBookingId == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.facilityBookingId);
        }
        if (value.invoiceId == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.invoiceId);
        }
        if (value.societyStaffId == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.societyStaffId);
        }
      }
    };
    this.__deletionAdapterOfNotificationItem = new EntityDeletionOrUpdateAdapter<NotificationItem>(__db) {
      @Override
      public String createQuery() {
        // Matches on not_id alone, so only the notId of the item passed to delete is used.
        return "DELETE FROM `NotificationDatabase` WHERE `not_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationItem value) {
        stmt.bindLong(1, value.notId);
      }
    };
    final AtomicBoolean __stmtAcquired = new AtomicBoolean(false);
    // One reusable statement for deleteById: acquire hands it out and release returns it.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NotificationDatabase WHERE not_id = ?";
        return _query;
      }
    };
  }

  /**
   * Writes the result of data.sync(), not data itself. If the insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the write back.
   */
  public void insert(final NotificationItem data) {
    // Room rejects the call here if a suspending transaction is active on this thread; every
    // method below starts with the same check.
    __database.assertNotSuspendingTransaction();
    __database.beginTransaction();
    try {
      __insertionAdapterOfNotificationItem.insert(data.sync());
      __database.setTransactionSuccessful();
    } finally {
      __database.endTransaction();
    }
  }

  public void delete(final NotificationItem data) {
    __database.assertNotSuspendingTransaction();
    __database.beginTransaction();
    try {
      // handle binds the item's notId and runs the delete. An id with no matching row deletes
      // nothing and raises no error.
      __deletionAdapterOfNotificationItem.handle(data);
      __database.setTransactionSuccessful();
    } finally {
      __database.endTransaction();
    }
  }

  public void deleteById(final int id) {
    __database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __database.setTransactionSuccessful();
    } finally {
      __database.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Returns the item built from the first row the query yields, or null when it yields none. Later
   * rows are ignored, and which row comes first depends on the query's own ORDER BY.
   */
  public NotificationItem getFirstMatch(final SupportSQLiteQuery query) {
    __database.assertNotSuspendingTransaction();
    // The cursor is used as returned, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__database, query, false, null);
    try {
      final NotificationItem _result;
      if(_cursor.moveToFirst()) {
        _result = __cursorToNotification(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same steps and same result as getFirstMatch for the same query.
   */
  public NotificationItem getSecondMatch(final SupportSQLiteQuery query) {
    __database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__database, query, false, null);
    try {
      final NotificationItem _result;
      if(_cursor.moveToFirst()) {
        _result = __cursorToNotification(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same steps and same result as getFirstMatch for the same query.
   */
  public NotificationItem getThirdMatch(final SupportSQLiteQuery query) {
    __database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__database, query, false, null);
    try {
      final NotificationItem _result;
      if(_cursor.moveToFirst()) {
        _result = __cursorToNotification(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same steps and same result as getFirstMatch for the same query.
   */
  public NotificationItem getFourthMatch(final SupportSQLiteQuery query) {
    __database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__database, query, false, null);
    try {
      final NotificationItem _result;
      if(_cursor.moveToFirst()) {
        _result = __cursorToNotification(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns one item per row, in cursor order. When nothing matches it returns an empty list, not
   * null.
   */
  public List<NotificationItem> getAll(final SupportSQLiteQuery query) {
    __database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__database, query, false, null);
    try {
      // The list is sized from getCount so it does not have to grow while rows are added.
      final List<NotificationItem> _result = new ArrayList<NotificationItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationItem _item;
        _item = __cursorToNotification(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Reads the current row; columns missing from the query result are left unset.
  public final NotificationItem __cursorToNotification(final Cursor _cursor) {
    // Columns are looked up by name for each row, so any projection works. For example, a query
    // that selects only not_id and title gives an item with those two fields set and every other
    // field as new NotificationItem() left it.
    final int _cursorIndexOfNotId = _cursor.getColumnIndex("not_id");
    final int _cursorIndexOfTitle = _cursor.getColumnIndex("title");
    final int _cursorIndexOfMessage = _cursor.getColumnIndex("message");
    final int _cursorIndexOfImage = _cursor.getColumnIndex("image");
    final int _cursorIndexOfTimestamp = _cursor.getColumnIndex("timestamp");
    final int _cursorIndexOfUserId = _cursor.getColumnIndex("user_id");
    final int _cursorIndexOfNtype = _cursor.getColumnIndex("ntype");
    final int _cursorIndexOfNoticeId = _cursor.getColumnIndex("notice_id");
    final int _cursorIndexOfEventId = _cursor.getColumnIndex("event_id");
    final int _cursorIndexOfGatekeeperId = _cursor.getColumnIndex("gatekeeper_id");
    final int _cursorIndexOfSenderId = _cursor.getColumnIndex("sender_id");
    final int _cursorIndexOfForceClose = _cursor.getColumnIndex("force_close");
    final int _cursorIndexOfComplaintId = _cursor.getColumnIndex("complaint_id");
    final int _cursorIndexOfOsrAppointmentId = _cursor.getColumnIndex("osr_appointment_id");
    final int _cursorIndexOfFacilityBookingId = _cursor.getColumnIndex("facility_booking_id");
    final int _cursorIndexOfInvoiceId = _cursor.getColumnIndex("invoice_id");
    final int _cursorIndexOfSocietyStaffId = _cursor.getColumnIndex("society_staff_id");
    final NotificationItem _item;
    _item = new NotificationItem();
    // getColumnIndex returns -1 for a name that is not in the result, which is why each field is
    // guarded.
    if (_cursorIndexOfNotId != -1) {
      _item.notId = _cursor.getInt(_cursorIndexOfNotId);
    }
    if (_cursorIndexOfTitle != -1) {
      _item.title = _cursor.getString(_cursorIndexOfTitle);
    }
    if (_cursorIndexOfMessage != -1) {
      _item.message = _cursor.getString(_cursorIndexOfMessage);
    }
    if (_cursorIndexOfImage != -1) {
      _item.image = _cursor.getString(_cursorIndexOfImage);
    }
    if (_cursorIndexOfTimestamp != -1) {
      _item.timestamp = _cursor.getString(_cursorIndexOfTimestamp);
    }
    if (_cursorIndexOfUserId != -1) {
      _item.userId = _cursor.getString(_cursorIndexOfUserId);
    }
    if (_cursorIndexOfNtype != -1) {
      _item.ntype = _cursor.getString(_cursorIndexOfNtype);
    }
    if (_cursorIndexOfNoticeId != -1) {
      _item.noticeId = _cursor.getString(_cursorIndexOfNoticeId);
    }
    if (_cursorIndexOfEventId != -1) {
      _item.eventId = _cursor.getString(_cursorIndexOfEventId);
    }
    if (_cursorIndexOfGatekeeperId != -1) {
      _item.gatekeeperId = _cursor.getString(_cursorIndexOfGatekeeperId);
    }
    if (_cursorIndexOfSenderId != -1) {
      _item.senderId = _cursor.getString(_cursorIndexOfSenderId);
    }
    if (_cursorIndexOfForceClose != -1) {
      _item.forceClose = _cursor.getString(_cursorIndexOfForceClose);
    }
    if (_cursorIndexOfComplaintId != -1) {
      _item.complaintId = _cursor.getString(_cursorIndexOfComplaintId);
    }
    if (_cursorIndexOfOsrAppointmentId != -1) {
      _item.osrAppointmentId = _cursor.getString(_cursorIndexOfOsrAppointmentId);
    }
    if (_cursorIndexOfFacilityBookingId != -1) {
      _item.facilityBookingId = _cursor.getString(_cursorIndexOfFacilityBookingId);
    }
    if (_cursorIndexOfInvoiceId != -1) {
      _item.invoiceId = _cursor.getString(_cursorIndexOfInvoiceId);
    }
    if (_cursorIndexOfSocietyStaffId != -1) {
      _item.societyStaffId = _cursor.getString(_cursorIndexOfSocietyStaffId);
    }
    // Returns _item.sync(), the same call insert applies before it writes.
    return _item.sync();
  }

  // Other names that callers use for the methods above.
  public final NotificationItem readNotification(final Cursor _cursor) {
    return __cursorToNotification(_cursor);
  }

  /**
   * Returns exactly what getFirstMatch returns: the first row's item or null.
   */
  public NotificationItem getByQuery(final SupportSQLiteQuery query) {
    return getFirstMatch(query);
  }

  /**
   * Same as deleteById: one transaction, and no error when no row matches.
   */
  public void deleteItem(final int id) {
    deleteById(id);
  }

  /**
   * Same as deleteById: one transaction, and no error when no row matches.
   */
  public void deleteNotification(final int id) {
    deleteById(id);
  }
}
