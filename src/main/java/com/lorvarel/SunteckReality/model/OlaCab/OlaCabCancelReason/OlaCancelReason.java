package com.lorvarel.SunteckReality.model.OlaCab.OlaCabCancelReason;

import d.f.d.b0.b_2;

public class OlaCancelReason {

    /**
     * Starts null, so callers must check it before reaching the per-category lists.
     */
    @b_2("cancel_reasons")
    public CancelReasons cancelReasons;

    public CancelReasons getCancelReasons() {
        return cancelReasons;
    }

    public void setCancelReasons(CancelReasons cancelReasons) {
        this.cancelReasons = cancelReasons;
    }
}
