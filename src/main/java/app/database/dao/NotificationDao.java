package app.database.dao;

/**
 * Declares no methods; callers need NotificationDaoImpl itself to reach the queries.
 */
public interface NotificationDao {
}
