/*
 * Wraps the society_gates array from JSON; the list starts empty, so reading it does not give null
 * when the key is absent.
 */
package com.lorvarel.SunteckReality.model.SocietyGateDetail;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GateDetail {
    @SerializedName("society_gates")
    public ArrayList<SocietyGate> societyGates = new ArrayList<SocietyGate>();

    public ArrayList<SocietyGate> getSocietyGates() {
        return societyGates;
    }

    public void setSocietyGates(ArrayList<SocietyGate> societyGates) {
        this.societyGates = societyGates;
    }
}
