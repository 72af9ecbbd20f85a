/*
 * Gson model of a quick-call icon: id, name, URL, document type, active value and timestamps, plus
 * a selected flag that setSelected can change after decoding.
 */
package com.lorvarel.SunteckReality.model.AdminModel.AdminDirectoty;

import com.google.gson.annotations.SerializedName;

public class Quick_Call_Icon {

    /**
     * Timestamps stay as the raw strings from the response; nothing here parses them.
     */
    @SerializedName("created_at")
    public String created_at;

    @SerializedName("icon_url")
    public String icon_url;

    @SerializedName("id")
    public int id;

    /**
     * A String here, unlike the int active field in PublicDirectory, so comparisons must use text
     * rather than numbers.
     */
    @SerializedName("active")
    public String active;

    @SerializedName("doc_type")
    public String doc_type;

    @SerializedName("icon_name")
    public String icon_name;

    /**
     * A primitive boolean, so it reads as false when the key is missing; if the object is written
     * back out with Gson, the current value goes under "selected".
     */
    @SerializedName("selected")
    public boolean selected;

    @SerializedName("updated_at")
    public String updated_at;

    public String getActive() {
        return this.active;
    }

    public String getCreated_at() {
        return this.created_at;
    }

    public String getDoc_type() {
        return this.doc_type;
    }

    public String getIcon_name() {
        return this.icon_name;
    }

    public String getIcon_url() {
        return this.icon_url;
    }

    public int getId() {
        return this.id;
    }

    public String getUpdated_at() {
        return this.updated_at;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDoc_type(String doc_type) {
        this.doc_type = doc_type;
    }

    public void setIcon_name(String icon_name) {
        this.icon_name = icon_name;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

}
