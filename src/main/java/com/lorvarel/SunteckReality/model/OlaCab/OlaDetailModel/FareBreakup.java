package com.lorvarel.SunteckReality.model.OlaCab.OlaDetailModel;

import d.f.d.b0.b_2;

public class FareBreakup {

    @b_2("display_text")
    public String displayText;

    /**
     * This is a float, unlike the int amounts in TripInfo, so fractional fare parts fit here.
     */
    @b_2("value")
    public float value;

    public String getDisplayText() {
        return displayText;
    }

    public float getValue() {
        return value;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
