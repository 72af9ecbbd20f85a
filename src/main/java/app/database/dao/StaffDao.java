package app.database.dao;

/**
 * Declares deleteAll, which StaffDaoImpl runs.
 */
public interface StaffDao {
    void deleteAll();
}
