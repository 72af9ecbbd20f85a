package app.cache;

import com.lorvarel.SunteckReality.model.AccountApiData.AccountData;
import com.lorvarel.SunteckReality.model.userSocieties.UserSocieties;

import java.util.ArrayList;

public class UserDataCache {

    public static UserDataCache instance;
    public ArrayList<AccountData> accounts;
    public ArrayList<UserSocieties> societies;

    public UserDataCache() {
        accounts = new ArrayList<>();
        societies = new ArrayList<>();
    }

    /**
     * Creates the shared instance on first call. Later calls return that same object until the
     * static field is replaced.
     */
    public static UserDataCache getInstance() {
        if (instance == null) {
            instance = new UserDataCache();
        }
        return instance;
    }

    /**
     * Only accounts are emptied; societies are kept.
     */
    public void clearAccounts() {
        accounts.clear();
    }
}
