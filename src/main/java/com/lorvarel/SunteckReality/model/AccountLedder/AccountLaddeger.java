/*
 * Wraps the ledger list that Gson reads from the "my_account_ledgers" key; the field stays null
 * when that key is absent or null.
 */
package com.lorvarel.SunteckReality.model.AccountLedder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountLaddeger {

    @SerializedName("my_account_ledgers")
    public List<MyAccountLedger> myAccountLedgers = null;

    public List<MyAccountLedger> getMyAccountLedgers() {
        return myAccountLedgers;
    }

    public void setMyAccountLedgers(List<MyAccountLedger> myAccountLedgers) {
        this.myAccountLedgers = myAccountLedgers;
    }
}
