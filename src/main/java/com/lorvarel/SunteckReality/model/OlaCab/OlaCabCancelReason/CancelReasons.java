/*
 * Groups cancellation reason lists by vehicle category, one ArrayList of strings per JSON key, and
 * is reached through the cancel_reasons field of OlaCancelReason. Each list starts empty, so a
 * category missing from the JSON reads as an empty list rather than null. Gson does set a field to
 * null when its key is present with a JSON null value.
 */
package com.lorvarel.SunteckReality.model.OlaCab.OlaCabCancelReason;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CancelReasons {

    /**
     * The getters hand back the live list, not a copy, so a caller that adds or removes entries
     * changes what every other holder of this object sees.
     */
    @SerializedName("micro")
    public ArrayList<String> micro = new ArrayList<>();

    @SerializedName("mini")
    public ArrayList<String> mini = new ArrayList<>();

    @SerializedName("sedan")
    public ArrayList<String> sedan = new ArrayList<>();

    @SerializedName("prime")
    public ArrayList<String> prime = new ArrayList<>();

    @SerializedName("lux")
    public ArrayList<String> lux = new ArrayList<>();

    @SerializedName("suv")
    public ArrayList<String> suv = new ArrayList<>();

    @SerializedName("auto")
    public ArrayList<String> auto = new ArrayList<>();

    @SerializedName("share")
    public ArrayList<String> share = new ArrayList<>();

    @SerializedName("exec")
    public ArrayList<String> exec = new ArrayList<>();

    public ArrayList<String> getAuto() {
        return auto;
    }

    public ArrayList<String> getExec() {
        return exec;
    }

    public ArrayList<String> getLux() {
        return lux;
    }

    public ArrayList<String> getMicro() {
        return micro;
    }

    public ArrayList<String> getMini() {
        return mini;
    }

    public ArrayList<String> getPrime() {
        return prime;
    }

    public ArrayList<String> getSedan() {
        return sedan;
    }

    public ArrayList<String> getShare() {
        return share;
    }

    public ArrayList<String> getSuv() {
        return suv;
    }

    /**
     * The setters replace the list reference outright. Passing null here undoes the empty-list
     * default, and later getAuto calls return null.
     */
    public void setAuto(ArrayList<String> auto) {
        this.auto = auto;
    }

    public void setExec(ArrayList<String> exec) {
        this.exec = exec;
    }

    public void setLux(ArrayList<String> lux) {
        this.lux = lux;
    }

    public void setMicro(ArrayList<String> micro) {
        this.micro = micro;
    }

    public void setMini(ArrayList<String> mini) {
        this.mini = mini;
    }

    public void setPrime(ArrayList<String> prime) {
        this.prime = prime;
    }

    public void setSedan(ArrayList<String> sedan) {
        this.sedan = sedan;
    }

    public void setShare(ArrayList<String> share) {
        this.share = share;
    }

    public void setSuv(ArrayList<String> suv) {
        this.suv = suv;
    }
}
