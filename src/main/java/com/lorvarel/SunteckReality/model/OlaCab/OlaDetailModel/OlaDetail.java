/*
 * Top-level holder for the thirdparty_transactions array, parsed into ThirdpartyTransaction
 * objects. The list starts empty, so a missing key gives zero entries, while a JSON null sets it
 * to null.
 */
package com.lorvarel.SunteckReality.model.OlaCab.OlaDetailModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OlaDetail {

    @SerializedName("thirdparty_transactions")
    public ArrayList<ThirdpartyTransaction> thirdpartyTransactions = new ArrayList<>();

    public ArrayList<ThirdpartyTransaction> getThirdpartyTransactions() {
        return thirdpartyTransactions;
    }

    public void setThirdpartyTransactions(ArrayList<ThirdpartyTransaction> thirdpartyTransactions) {
        this.thirdpartyTransactions = thirdpartyTransactions;
    }
}
