/*
 * A plain Gson-mapped pair with no Parcel support: amount is an int that reads 0 when absent, and
 * return_percentage is kept as a raw Object, null or whatever type Gson chose.
 */
package com.lorvarel.SunteckReality.model.OSR.Appointments;

import com.google.gson.annotations.SerializedName;

public class CanCancel {

    @SerializedName("amount")
    public int amount;
    @SerializedName("return_percentage")
    public Object returnPercentage;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public Object getReturnPercentage() {
        return returnPercentage;
    }

    public void setReturnPercentage(Object returnPercentage) {
        this.returnPercentage = returnPercentage;
    }

}
