/*
 * Keeps account, society and address lists in one process-wide object, which getInstance creates
 * on first call and returns on every later call. The accounts list is shared under several field
 * names, so clearing or filling it through any name shows through all of them; reassigning one
 * field, though, moves only that name to a new list.
 */
package app.cache;

import com.lorvarel.SunteckReality.model.AccountApiData.AccountData;
import com.lorvarel.SunteckReality.model.userSocieties.UserSocieties;

import java.util.ArrayList;

public class UserDataCache {

    public static UserDataCache instance;
    public ArrayList<AccountData> accounts;
    public ArrayList<UserSocieties> societies;
    // Other names that callers use for the accounts list, and the account's addresses.
    public ArrayList<AccountData> userAccountsData, accountList, accountDataList;
    public ArrayList<Object> addresses = new ArrayList<>();

    public UserDataCache() {
        accounts = new ArrayList<>();
        societies = new ArrayList<>();
        userAccountsData = accountList = accountDataList = accounts;
    }

    public static UserDataCache getInstance() {
        if (instance == null) {
            instance = new UserDataCache();
        }
        return instance;
    }

    public void clearAccounts() {
        accounts.clear();
    }

    public ArrayList<AccountData> getAccounts() {
        return accounts;
    }

    /**
     * Appends the entries in order and keeps duplicates; a null list throws NullPointerException.
     */
    public void addAddress(java.util.List<Object> list) {
        addresses.addAll(list);
    }
}
