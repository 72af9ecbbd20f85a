package com.lorvarel.SunteckReality.model.SocietyGateDetail;

import d.f.d.b0.b_2;

import java.util.ArrayList;

public class GateDetail {
    @b_2("society_gates")
    public ArrayList<SocietyGate> societyGates = new ArrayList<SocietyGate>();

    public ArrayList<SocietyGate> getSocietyGates() {
        return societyGates;
    }

    public void setSocietyGates(ArrayList<SocietyGate> societyGates) {
        this.societyGates = societyGates;
    }
}
