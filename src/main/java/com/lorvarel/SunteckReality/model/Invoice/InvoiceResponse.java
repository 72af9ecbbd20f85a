/*
 * Holds one payment-result record as Gson maps it from JSON, with each field bound to a snake_case
 * key through @SerializedName, and lets it pass between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel form a pair that must agree field for field: writeToParcel
 * emits the twenty-one String fields in a fixed order, and the constructor reads them back in that
 * same order. The Object-typed billing, delivery and merchant fields take part only in JSON
 * mapping and in their getters and setters; they are neither written to nor read from a Parcel.
 */
package com.lorvarel.SunteckReality.model.Invoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is public and also has a getter and setter, so callers may use either; the accessors
 * add no checks or conversions.
 */
public class InvoiceResponse implements Parcelable {

    /**
     * A key absent from the JSON, or present with a JSON null, leaves its field null; nothing in
     * this class supplies defaults.
     */
    @SerializedName("retry")
    public String retry;
    @SerializedName("payment_mode")
    public String paymentMode;
    /**
     * Amounts are kept as Strings; Gson also accepts a JSON number for a String field and stores
     * its text, so any arithmetic on amount or merAmount needs a parse by the caller.
     */
    @SerializedName("amount")
    public String amount;
    @SerializedName("failure_message")
    public String failureMessage;
    @SerializedName("card_name")
    public String cardName;
    /**
     * statusCode, responseCode and orderStatus come from separate keys into separate fields, and
     * nothing here derives one from another.
     */
    @SerializedName("status_code")
    public String statusCode;
    @SerializedName("currency")
    public String currency;
    @SerializedName("trans_date")
    public String transDate;
    @SerializedName("bin_country")
    public String binCountry;
    @SerializedName("offer_type")
    public String offerType;
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("mer_amount")
    public String merAmount;
    @SerializedName("response_code")
    public String responseCode;
    @SerializedName("discount_value")
    public String discountValue;
    @SerializedName("bank_ref_no")
    public String bankRefNo;
    @SerializedName("offer_code")
    public String offerCode;
    @SerializedName("order_status")
    public String orderStatus;
    @SerializedName("eci_value")
    public String eciValue;
    @SerializedName("tracking_id")
    public String trackingId;
    @SerializedName("status_message")
    public String statusMessage;
    @SerializedName("vault")
    public String vault;
    /**
     * Fields from here down are declared Object, so Gson fills each with whatever the JSON holds:
     * a String, a Double for any number, a Boolean, a map for a JSON object, a list for an array,
     * or null. Callers must check the runtime type before casting.
     */
    @SerializedName("delivery_state")
    public Object deliveryState;
    @SerializedName("merchant_param4")
    public Object merchantParam4;
    @SerializedName("delivery_city")
    public Object deliveryCity;
    @SerializedName("merchant_param5")
    public Object merchantParam5;
    @SerializedName("delivery_zip")
    public Object deliveryZip;
    @SerializedName("merchant_param2")
    public Object merchantParam2;
    @SerializedName("billing_address")
    public Object billingAddress;
    @SerializedName("billing_city")
    public Object billingCity;
    @SerializedName("delivery_country")
    public Object deliveryCountry;
    @SerializedName("billing_tel")
    public Object billingTel;
    @SerializedName("billing_email")
    public Object billingEmail;
    @SerializedName("delivery_tel")
    public Object deliveryTel;
    @SerializedName("billing_state")
    public Object billingState;
    @SerializedName("merchant_param3")
    public Object merchantParam3;
    @SerializedName("billing_name")
    public Object billingName;
    @SerializedName("billing_country")
    public Object billingCountry;
    @SerializedName("billing_zip")
    public Object billingZip;
    @SerializedName("merchant_param1")
    public Object merchantParam1;
    @SerializedName("delivery_address")
    public Object deliveryAddress;
    @SerializedName("billing_notes")
    public Object billingNotes;
    @SerializedName("delivery_name")
    public Object deliveryName;



    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel; a Parcel stores values by
     * position with no names, so the reads must follow the exact order of the writes, and swapping
     * two lines would put, say, the currency text into transDate. A String written as null reads
     * back as null. The Object fields are left null here whatever they held before parceling.
     */
    public InvoiceResponse(Parcel in) {
        retry = in.readString();
        paymentMode = in.readString();
        amount = in.readString();
        failureMessage = in.readString();
        cardName = in.readString();
        statusCode = in.readString();
        currency = in.readString();
        transDate = in.readString();
        binCountry = in.readString();
        offerType = in.readString();
        orderId = in.readString();
        merAmount = in.readString();
        responseCode = in.readString();
        discountValue = in.readString();
        bankRefNo = in.readString();
        offerCode = in.readString();
        orderStatus = in.readString();
        eciValue = in.readString();
        trackingId = in.readString();
        statusMessage = in.readString();
        // vault is the last value read, matching the last write at the end of writeToParcel.
        vault = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR when unparceling, so its name and its
     * public static final form must stay as they are.
     */
    public static final Creator<InvoiceResponse> CREATOR = new Creator<InvoiceResponse>() {
        @Override
        public InvoiceResponse createFromParcel(Parcel in) {
            return new InvoiceResponse(in);
        }

        @Override
        public InvoiceResponse[] newArray(int size) {
            return new InvoiceResponse[size];
        }
    };

    /**
     * Accessors return and store the field directly, so a value set here is exactly what
     * writeToParcel later sends.
     */
    public String getRetry() {
        return retry;
    }

    public void setRetry(String retry) {
        this.retry = retry;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    /**
     * The amount comes back as the raw string; turning it into a number, for example "1500.00" to
     * 1500.0, is left to the caller, which must also handle null or non-numeric text.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFailureMessage() {
        return failureMessage;
    }

    public void setFailureMessage(String failureMessage) {
        this.failureMessage = failureMessage;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTransDate() {
        return transDate;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public String getBinCountry() {
        return binCountry;
    }

    public void setBinCountry(String binCountry) {
        this.binCountry = binCountry;
    }

    public String getOfferType() {
        return offerType;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMerAmount() {
        return merAmount;
    }

    public void setMerAmount(String merAmount) {
        this.merAmount = merAmount;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }



    public String getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(String discountValue) {
        this.discountValue = discountValue;
    }

    public String getBankRefNo() {
        return bankRefNo;
    }

    public void setBankRefNo(String bankRefNo) {
        this.bankRefNo = bankRefNo;
    }

    public String getOfferCode() {
        return offerCode;
    }

    public void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }



    public String getEciValue() {
        return eciValue;
    }

    public void setEciValue(String eciValue) {
        this.eciValue = eciValue;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public String getVault() {
        return vault;
    }

    public void setVault(String vault) {
        this.vault = vault;
    }



    /**
     * Object-typed accessors pass the Gson-produced value through unchanged, and a setter may
     * store any type; none of these values are written by writeToParcel, so they do not survive a
     * round trip through a Parcel.
     */
    public Object getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(Object deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public Object getBillingNotes() {
        return billingNotes;
    }

    public void setBillingNotes(Object billingNotes) {
        this.billingNotes = billingNotes;
    }

    public Object getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(Object deliveryName) {
        this.deliveryName = deliveryName;
    }



    public Object getMerchantParam3() {
        return merchantParam3;
    }

    public void setMerchantParam3(Object merchantParam3) {
        this.merchantParam3 = merchantParam3;
    }

    public Object getBillingName() {
        return billingName;
    }

    public void setBillingName(Object billingName) {
        this.billingName = billingName;
    }

    public Object getBillingCountry() {
        return billingCountry;
    }

    public void setBillingCountry(Object billingCountry) {
        this.billingCountry = billingCountry;
    }

    public Object getBillingZip() {
        return billingZip;
    }

    public void setBillingZip(Object billingZip) {
        this.billingZip = billingZip;
    }

    /**
     * merchantParam1 to merchantParam5 each map to their own numbered key and are kept as untyped
     * values in the same way as the billing and delivery fields.
     */
    public Object getMerchantParam1() {
        return merchantParam1;
    }

    public void setMerchantParam1(Object merchantParam1) {
        this.merchantParam1 = merchantParam1;
    }






    public Object getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(Object billingAddress) {
        this.billingAddress = billingAddress;
    }

    public Object getBillingCity() {
        return billingCity;
    }

    public void setBillingCity(Object billingCity) {
        this.billingCity = billingCity;
    }

    public Object getBillingTel() {
        return billingTel;
    }

    public void setBillingTel(Object billingTel) {
        this.billingTel = billingTel;
    }

    public Object getBillingEmail() {
        return billingEmail;
    }

    public void setBillingEmail(Object billingEmail) {
        this.billingEmail = billingEmail;
    }

    public Object getBillingState() {
        return billingState;
    }

    public void setBillingState(Object billingState) {
        this.billingState = billingState;
    }



    public Object getDeliveryCountry() {
        return deliveryCountry;
    }

    public void setDeliveryCountry(Object deliveryCountry) {
        this.deliveryCountry = deliveryCountry;
    }

    public Object getDeliveryTel() {
        return deliveryTel;
    }

    public void setDeliveryTel(Object deliveryTel) {
        this.deliveryTel = deliveryTel;
    }

    public Object getDeliveryState() {
        return deliveryState;
    }

    public void setDeliveryState(Object deliveryState) {
        this.deliveryState = deliveryState;
    }



    public Object getDeliveryCity() {
        return deliveryCity;
    }

    public void setDeliveryCity(Object deliveryCity) {
        this.deliveryCity = deliveryCity;
    }







    public Object getMerchantParam4() {
        return merchantParam4;
    }

    public void setMerchantParam4(Object merchantParam4) {
        this.merchantParam4 = merchantParam4;
    }

    public Object getDeliveryZip() {
        return deliveryZip;
    }

    public void setDeliveryZip(Object deliveryZip) {
        this.deliveryZip = deliveryZip;
    }

    public Object getMerchantParam5() {
        return merchantParam5;
    }

    public void setMerchantParam5(Object merchantParam5) {
        this.merchantParam5 = merchantParam5;
    }

    public Object getMerchantParam2() {
        return merchantParam2;
    }

    public void setMerchantParam2(Object merchantParam2) {
        this.merchantParam2 = merchantParam2;
    }



    /**
     * Returns 0 because no field holds a file descriptor, which is the only case the
     * CONTENTS_FILE_DESCRIPTOR bit marks.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the String fields in the same order the Parcel constructor reads them, so a new field
     * must go at the same position in both places. flags is not consulted, since only plain
     * strings are written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(retry);
        dest.writeString(paymentMode);
        dest.writeString(amount);
        dest.writeString(failureMessage);
        dest.writeString(cardName);
        dest.writeString(statusCode);
        dest.writeString(currency);
        dest.writeString(transDate);
        dest.writeString(binCountry);
        dest.writeString(offerType);
        dest.writeString(orderId);
        dest.writeString(merAmount);
        dest.writeString(responseCode);
        dest.writeString(discountValue);
        dest.writeString(bankRefNo);
        dest.writeString(offerCode);
        dest.writeString(orderStatus);
        dest.writeString(eciValue);
        dest.writeString(trackingId);
        dest.writeString(statusMessage);
        dest.writeString(vault);
    }
}
