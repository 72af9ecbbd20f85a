/*
 * Wraps the top-level cancel_reasons object. The field stays null if that key is absent, so check
 * it before reading any list.
 */
package com.lorvarel.SunteckReality.model.OlaCab.OlaCabCancelReason;

import com.google.gson.annotations.SerializedName;

public class OlaCancelReason {

    @SerializedName("cancel_reasons")
    public CancelReasons cancelReasons;

    public CancelReasons getCancelReasons() {
        return cancelReasons;
    }

    public void setCancelReasons(CancelReasons cancelReasons) {
        this.cancelReasons = cancelReasons;
    }
}
