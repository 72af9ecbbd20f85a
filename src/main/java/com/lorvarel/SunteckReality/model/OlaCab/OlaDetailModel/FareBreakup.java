/*
 * One labelled fare line, held as a display text and a float value. A float is binary, so a value
 * like 0.1 is stored inexactly and sums can drift by small fractions.
 */
package com.lorvarel.SunteckReality.model.OlaCab.OlaDetailModel;

import com.google.gson.annotations.SerializedName;

public class FareBreakup {

    @SerializedName("display_text")
    public String displayText;

    @SerializedName("value")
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
