package com.lorvarel.SunteckReality.model.OlaCab.OlaDetailModel;

import d.f.d.b0.b_2;

import java.util.ArrayList;

public class OlaDetail {

    /**
     * Starts as an empty list and stays non-null unless the setter is passed null. The getter
     * returns this same list, not a copy.
     */
    @b_2("thirdparty_transactions")
    public ArrayList<ThirdpartyTransaction> thirdpartyTransactions = new ArrayList<>();

    public ArrayList<ThirdpartyTransaction> getThirdpartyTransactions() {
        return thirdpartyTransactions;
    }

    public void setThirdpartyTransactions(ArrayList<ThirdpartyTransaction> thirdpartyTransactions) {
        this.thirdpartyTransactions = thirdpartyTransactions;
    }
}
