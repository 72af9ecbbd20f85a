/*
 * Gson model of one public directory entry for a society: contact name, email and mobile, an icon
 * URL and document type, and a nature label, plus numeric active, quick-call icon and society
 * fields.
 */
package com.lorvarel.SunteckReality.model.AdminModel.AdminDirectoty;

import com.google.gson.annotations.SerializedName;

public class PublicDirectory {

    /**
     * Stored as an int, not a boolean, and 0 when the key is absent; Quick_Call_Icon keeps its own
     * active value as a String.
     */
    @SerializedName("active")
    public int active;

    @SerializedName("doc_type")
    public String doc_type;

    @SerializedName("email")
    public String email;

    @SerializedName("firstname")
    public String firstname;

    @SerializedName("icon_url")
    public String icon_url;

    @SerializedName("id")
    public int id;

    @SerializedName("lastname")
    public String lastname;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("nature")
    public String nature;

    /**
     * A primitive int, so an entry without this key reads as 0 rather than null.
     */
    @SerializedName("quick_call_icon_id")
    public int quick_call_icon_id;

    /**
     * The Java name is camelCase but the key is "society_id"; the annotation is what ties them
     * together.
     */
    @SerializedName("society_id")
    public int societyId;

    public int getActive() {
        return this.active;
    }

    public String getDoc_type() {
        return this.doc_type;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFirstname() {
        return this.firstname;
    }

    public String getIcon_url() {
        return this.icon_url;
    }

    public int getId() {
        return this.id;
    }

    public String getLastname() {
        return this.lastname;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getNature() {
        return this.nature;
    }

    public int getQuick_call_icon_id() {
        return this.quick_call_icon_id;
    }

    public int getSocietyId() {
        return this.societyId;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setDoc_type(String doc_type) {
        this.doc_type = doc_type;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public void setQuick_call_icon_id(int quick_call_icon_id) {
        this.quick_call_icon_id = quick_call_icon_id;
    }

    public void setSocietyId(int societyId) {
        this.societyId = societyId;
    }

}
