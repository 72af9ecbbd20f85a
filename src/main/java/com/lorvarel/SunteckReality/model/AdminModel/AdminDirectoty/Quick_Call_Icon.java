package com.lorvarel.SunteckReality.model.AdminModel.AdminDirectoty;

import d.f.d.b0.b_2;

/**
 * Icon record whose timestamps are kept as raw strings and never parsed here.
 */
public class Quick_Call_Icon {

    @b_2("created_at")
    public String created_at;

    @b_2("icon_url")
    public String icon_url;

    /**
     * Reads as 0 until set.
     */
    @b_2("id")
    public int id;

    /**
     * A String here, unlike the int active in PublicDirectory.
     */
    @b_2("active")
    public String active;

    @b_2("doc_type")
    public String doc_type;

    @b_2("icon_name")
    public String icon_name;

    /**
     * Defaults to false until set, and its getter is named isSelected rather than getSelected.
     */
    @b_2("selected")
    public boolean selected;

    @b_2("updated_at")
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
