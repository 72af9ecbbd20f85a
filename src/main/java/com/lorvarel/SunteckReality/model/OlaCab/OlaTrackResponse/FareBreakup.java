/*
 * Holds one labelled amount from a JSON fare list: Gson maps the display_text and value keys onto
 * the public fields, which the getters and setters also expose.
 */
package com.lorvarel.SunteckReality.model.OlaCab.OlaTrackResponse;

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
