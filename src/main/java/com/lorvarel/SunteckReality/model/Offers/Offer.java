package com.lorvarel.SunteckReality.model.Offers;

import d.f.d.b0.b_2;

/**
 * Flat holder for one offer. Every field is public and can be set directly as well as through its
 * setter.
 */
public class Offer {

    /**
     * An int flag, not a boolean, so any integer can be stored. It reads 0 until set.
     */
    @b_2("active")
    public int active;
    @b_2("description")
    public String description;
    /**
     * Kept as raw text. Nothing here parses it or compares it against the current time.
     */
    @b_2("expiry")
    public String expiry;
    /**
     * Reads 0 until set, so 0 cannot be told apart from an offer with no id assigned.
     */
    @b_2("id")
    public int id;
    @b_2("medium")
    public String medium;
    @b_2("oimage")
    public String oimage;
    @b_2("original")
    public String original;
    @b_2("otype")
    public String otype;
    /**
     * Numeric counterpart kept beside the text otype. Nothing here keeps the two consistent.
     */
    @b_2("otype_id")
    public int otypeId;
    @b_2("rediurl")
    public String rediurl;
    /**
     * Reads 0 until set, like the other int fields.
     */
    @b_2("taxon_id")
    public int taxonId;
    @b_2("thumb")
    public String thumb;
    @b_2("title")
    public String title;
    @b_2("url")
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
