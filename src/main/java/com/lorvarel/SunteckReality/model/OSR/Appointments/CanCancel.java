package com.lorvarel.SunteckReality.model.OSR.Appointments;

import d.f.d.b0.b_2;

/**
 * Not Parcelable. returnPercentage is typed Object, so its runtime type must be checked before
 * numeric use.
 */
public class CanCancel {

    @b_2("amount")
    public int amount;
    @b_2("return_percentage")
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
