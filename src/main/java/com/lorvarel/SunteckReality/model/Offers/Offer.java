/*
 * Holds one offer as decoded by Gson from JSON, with each field bound to its snake_case key by
 * @SerializedName and exposed through matching getters and setters. Nothing is validated or
 * derived: setters store whatever they get and getters return it unchanged. Keys missing from the
 * JSON leave int fields at 0 and String fields at null, so callers must handle both.
 */
package com.lorvarel.SunteckReality.model.Offers;

import com.google.gson.annotations.SerializedName;

public class Offer {

    /**
     * Stored as an int rather than a boolean, so the JSON must carry a whole number; Gson rejects
     * true or false here, and also a fraction such as 1.5.
     */
    @SerializedName("active")
    public int active;
    @SerializedName("description")
    public String description;
    /**
     * Kept as raw text with no date parsing, so any format check or comparison with the current
     * time is up to the caller.
     */
    @SerializedName("expiry")
    public String expiry;
    @SerializedName("id")
    public int id;
    @SerializedName("medium")
    public String medium;
    @SerializedName("oimage")
    public String oimage;
    @SerializedName("original")
    public String original;
    @SerializedName("otype")
    public String otype;
    /**
     * otype_id and taxon_id are plain ints, so an id of 0 cannot be told apart from a missing key.
     */
    @SerializedName("otype_id")
    public int otypeId;
    @SerializedName("rediurl")
    public String rediurl;
    @SerializedName("taxon_id")
    public int taxonId;
    @SerializedName("thumb")
    public String thumb;
    @SerializedName("title")
    public String title;
    @SerializedName("url")
    public String url;

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public String getOimage() {
        return oimage;
    }

    public void setOimage(String oimage) {
        this.oimage = oimage;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getOtype() {
        return otype;
    }

    public void setOtype(String otype) {
        this.otype = otype;
    }

    public int getOtypeId() {
        return otypeId;
    }

    public void setOtypeId(int otypeId) {
        this.otypeId = otypeId;
    }

    public String getRediurl() {
        return rediurl;
    }

    public void setRediurl(String rediurl) {
        this.rediurl = rediurl;
    }

    public int getTaxonId() {
        return taxonId;
    }

    public void setTaxonId(int taxonId) {
        this.taxonId = taxonId;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
