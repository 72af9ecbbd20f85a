/*
 * A flat record mapped by Gson: each field takes the JSON value under its SerializedName key, and
 * each getter and setter only reads or writes that one field. Nothing is parsed or checked here,
 * so dates and timestamps stay as the strings received. The primitive fields fall back to 0, 0.0
 * or false when their key is missing or null, so a missing key can't be told apart from a real
 * zero or false.
 */
package com.lorvarel.SunteckReality.model.UserModule;

import com.google.gson.annotations.SerializedName;

public class ModelConfiguration {

    /**
     * code sits beside the record's own fields, so a single response object carries both the code
     * and the entry.
     */
    @SerializedName("code")
    public int code;
    @SerializedName("id")
    public int id;
    @SerializedName("fee_for_id")
    public int feeForId;
    @SerializedName("fee_type")
    public String feeType;
    /**
     * A float, so the JSON number is narrowed to single precision; for example, 18.25 stays exact,
     * but 0.1 becomes the nearest float.
     */
    @SerializedName("rate")
    public float rate;
    /**
     * A primitive boolean, so a missing or null active key reads as false.
     */
    @SerializedName("active")
    public boolean active;
    @SerializedName("updated_by")
    public int updatedBy;
    /**
     * startDate and endDate are raw strings, and any parsing, comparison or formatting is left to
     * callers.
     */
    @SerializedName("start_date")
    public String startDate;
    @SerializedName("end_date")
    public String endDate;
    @SerializedName("fee_for")
    public String feeFor;
    @SerializedName("module")
    public String module;
    @SerializedName("cca_sub_account")
    public String ccaSubAccount;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFeeForId() {
        return feeForId;
    }

    public void setFeeForId(int feeForId) {
        this.feeForId = feeForId;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getFeeFor() {
        return feeFor;
    }

    public void setFeeFor(String feeFor) {
        this.feeFor = feeFor;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getCcaSubAccount() {
        return ccaSubAccount;
    }

    public void setCcaSubAccount(String ccaSubAccount) {
        this.ccaSubAccount = ccaSubAccount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
