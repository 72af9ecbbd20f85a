/*
 * Declares the notification table operations: inserts, deletes by item or by numeric id, and reads
 * whose SQL the caller supplies as a prepared query. Several methods do the same thing under
 * different names, as NotificationDaoImpl shows.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

/**
 * Declares the queries that callers reach; NotificationDaoImpl runs them.
 */
public interface NotificationDao {
    void insert(NotificationItem data);

    void delete(NotificationItem data);

    void deleteById(int id);

    NotificationItem getFirstMatch(SupportSQLiteQuery query);

    NotificationItem getSecondMatch(SupportSQLiteQuery query);

    NotificationItem getThirdMatch(SupportSQLiteQuery query);

    NotificationItem getFourthMatch(SupportSQLiteQuery query);

    List<NotificationItem> getAll(SupportSQLiteQuery query);

    NotificationItem getByQuery(SupportSQLiteQuery query);

    void deleteItem(int id);

    void deleteNotification(int id);
}
