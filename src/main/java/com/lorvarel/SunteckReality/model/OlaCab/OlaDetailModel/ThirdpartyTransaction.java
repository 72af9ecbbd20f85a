/*
 * Describes one entry of the thirdparty_transactions array: numeric ids, payment text fields,
 * timestamps kept as raw strings, and nested tpdetails and thirdparty objects. Gson maps each JSON
 * key onto the matching public field by reflection, and the accessors only read or replace those
 * fields.
 */
package com.lorvarel.SunteckReality.model.OlaCab.OlaDetailModel;

import com.google.gson.annotations.SerializedName;

public class ThirdpartyTransaction {

    /**
     * Read as JSON integers. An absent id leaves 0, which cannot be told apart from a real id of
     * 0.
     */
    @SerializedName("id")
    public int id;

    @SerializedName("thirdparty_id")
    public int thirdpartyId;

    /**
     * Unlike the int amounts in TripInfo, this is a String. A JSON number or quoted value is kept
     * as text, so a caller must parse it before doing any arithmetic.
     */
    @SerializedName("amount")
    public String amount;


    @SerializedName("paymentmethod")
    public String paymentmethod;

    @SerializedName("paymenttext")
    public String paymenttext;

    @SerializedName("deliverylabel")
    public String deliverylabel;

    /**
     * Parsed into Tpdetails, which carries the booking, driver and fare details nested under this
     * transaction.
     */
    @SerializedName("tpdetails")
    public Tpdetails tpdetails;

    @SerializedName("tptransactionid")
    public String tptransactionid;

    @SerializedName("thirdparty")

    public Thirdparty thirdparty;

    /**
     * Both timestamps stay as unparsed strings, so comparing or ordering them depends on whatever
     * text format the JSON supplies.
     */
    @SerializedName("updated_at")
    public String updatedAt;

    @SerializedName("created_at")
    public String createdAt;

    public String getAmount() {
        return amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDeliverylabel() {
        return deliverylabel;
    }

    public int getId() {
        return id;
    }

    public String getPaymentmethod() {
        return paymentmethod;
    }

    public String getPaymenttext() {
        return paymenttext;
    }

    public Thirdparty getThirdparty() {
        return thirdparty;
    }

    public int getThirdpartyId() {
        return thirdpartyId;
    }

    public Tpdetails getTpdetails() {
        return tpdetails;
    }

    public String getTptransactionid() {
        return tptransactionid;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeliverylabel(String deliverylabel) {
        this.deliverylabel = deliverylabel;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPaymentmethod(String paymentmethod) {
        this.paymentmethod = paymentmethod;
    }

    public void setPaymenttext(String paymenttext) {
        this.paymenttext = paymenttext;
    }

    public void setThirdparty(Thirdparty thirdparty) {
        this.thirdparty = thirdparty;
    }

    public void setThirdpartyId(int thirdpartyId) {
        this.thirdpartyId = thirdpartyId;
    }

    public void setTpdetails(Tpdetails tpdetails) {
        this.tpdetails = tpdetails;
    }

    public void setTptransactionid(String tptransactionid) {
        this.tptransactionid = tptransactionid;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
