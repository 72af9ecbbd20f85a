package app.database.dao;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

/**
 * Declares no methods; callers need NotificationDaoImpl itself to reach the queries.
 */
public interface NotificationDao {
    // The queries that callers reach through this interface; NotificationDaoImpl runs them.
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
