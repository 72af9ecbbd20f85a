package app.database.dao;

/**
 * Declares no methods; deleteAll exists only on StaffDaoImpl, not here.
 */
public interface StaffDao {
    void deleteAll();
}
