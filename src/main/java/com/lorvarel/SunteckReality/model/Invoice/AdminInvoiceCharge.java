/*
 * Holds one charge line of an invoice, an id, a name and a set of float values taken from the
 * named JSON keys, and carries it across a Parcel. AdminInvoice writes a list of these with
 * writeTypedList and rebuilds it with createTypedArrayList through CREATOR. The Parcel constructor
 * reads the fields in the same order writeToParcel writes them.
 */
package com.lorvarel.SunteckReality.model.Invoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Stores values as received; nothing here computes or checks any amount against the others.
 */
public class AdminInvoiceCharge implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    /**
     * A float primitive defaults to 0 when Gson finds no value for it, so 0 cannot be told apart
     * from an absent value.
     */
    @SerializedName("value")
    public float value;
    @SerializedName("qty")
    public float qty;
    @SerializedName("unit")
    public float unit;
    @SerializedName("rate")
    public float rate;
    @SerializedName("abatement")
    public float abatement;
    @SerializedName("discount")
    public float discount;
    @SerializedName("tax")
    public float tax;
    @SerializedName("cgst_rate")
    public float cgstRate;
    @SerializedName("cgst_amount")
    public float cgstAmount;
    @SerializedName("sgst_rate")
    public float sgstRate;
    @SerializedName("sgst_amount")
    public float sgstAmount;
    @SerializedName("igst_rate")
    public float igstRate;
    @SerializedName("igst_amount")
    public float igstAmount;

    /**
     * createTypedArrayList in AdminInvoice calls createFromParcel once for each stored element.
     */
    public static final Parcelable.Creator<AdminInvoiceCharge> CREATOR = new Parcelable.Creator<AdminInvoiceCharge>() {

        @Override
        public AdminInvoiceCharge createFromParcel(Parcel in) {
            return new AdminInvoiceCharge(in);
        }

        @Override
        public AdminInvoiceCharge[] newArray(int size) {
            return new AdminInvoiceCharge[size];
        }

    };

    /**
     * Reads one int, one string and then thirteen floats; their order must mirror writeToParcel
     * exactly, since floats carry no labels and a swap silently exchanges values.
     */
    public AdminInvoiceCharge(Parcel in) {
        this.id = ((int) in.readInt());
        this.name = ((String) in.readString());
        this.value = ((float) in.readFloat());
        this.qty = ((float) in.readFloat());
        this.unit = ((float) in.readFloat());
        this.rate = ((float) in.readFloat());
        this.abatement = ((float) in.readFloat());
        this.discount = ((float) in.readFloat());
        this.tax = ((float) in.readFloat());
        this.cgstRate = ((float) in.readFloat());
        this.cgstAmount = ((float) in.readFloat());
        this.sgstRate = ((float) in.readFloat());
        this.sgstAmount = ((float) in.readFloat());
        this.igstRate = ((float) in.readFloat());
        this.igstAmount = ((float) in.readFloat());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public float getQty() {
        return qty;
    }

    public void setQty(float qty) {
        this.qty = qty;
    }

    public float getUnit() {
        return unit;
    }

    public void setUnit(float unit) {
        this.unit = unit;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public float getAbatement() {
        return abatement;
    }

    public void setAbatement(float abatement) {
        this.abatement = abatement;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public float getTax() {
        return tax;
    }

    public void setTax(float tax) {
        this.tax = tax;
    }

    public float getCgstRate() {
        return cgstRate;
    }

    public void setCgstRate(float cgstRate) {
        this.cgstRate = cgstRate;
    }

    public float getCgstAmount() {
        return cgstAmount;
    }

    public void setCgstAmount(float cgstAmount) {
        this.cgstAmount = cgstAmount;
    }

    public float getSgstRate() {
        return sgstRate;
    }

    public void setSgstRate(float sgstRate) {
        this.sgstRate = sgstRate;
    }

    public float getSgstAmount() {
        return sgstAmount;
    }

    public void setSgstAmount(float sgstAmount) {
        this.sgstAmount = sgstAmount;
    }

    public float getIgstRate() {
        return igstRate;
    }

    public void setIgstRate(float igstRate) {
        this.igstRate = igstRate;
    }

    public float getIgstAmount() {
        return igstAmount;
    }

    public void setIgstAmount(float igstAmount) {
        this.igstAmount = igstAmount;
    }

    /**
     * Writing order here defines how the constructor reads the fields back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(((int) id));
        dest.writeString(((String) name));
        dest.writeFloat(((float) value));
        dest.writeFloat(((float) qty));
        dest.writeFloat(((float) unit));
        dest.writeFloat(((float) rate));
        dest.writeFloat(((float) abatement));
        dest.writeFloat(((float) discount));
        dest.writeFloat(((float) tax));
        dest.writeFloat(((float) cgstRate));
        dest.writeFloat(((float) cgstAmount));
        dest.writeFloat(((float) sgstRate));
        dest.writeFloat(((float) sgstAmount));
        dest.writeFloat(((float) igstRate));
        dest.writeFloat(((float) igstAmount));
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
