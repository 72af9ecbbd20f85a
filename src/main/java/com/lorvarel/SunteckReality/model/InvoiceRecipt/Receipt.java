/*
 * Holds one receipt record mapped by Gson from JSON, including its address as an
 * AdminInvoiceAddress and its payments as a list of AdminInvoicePayment, and is itself Parcelable.
 * writeToParcel and the Parcel constructor move ten fields in matching order, mixing int, String
 * and float slots. invoiceNumber, adminInvoiceAddress and adminInvoicePayments are filled from
 * JSON only and are not put in the Parcel.
 */
package com.lorvarel.SunteckReality.model.InvoiceRecipt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Receipt implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("society_block_id")
    public int societyBlockId;
    @SerializedName("society_flat_id")
    public int societyFlatId;
    /**
     * invoiceNumber is typed Object, so Gson stores whatever the JSON holds, for example a Double
     * for a number, a String for text, or null; callers must check its type before use.
     */
    @SerializedName("invoice_number")
    public Object invoiceNumber;
    @SerializedName("reciept_number")
    public String recieptNumber;
    /**
     * adminInvoiceAddressId and the nested adminInvoiceAddress are filled from separate keys, and
     * nothing here checks that they refer to the same record.
     */
    @SerializedName("admin_invoice_address_id")
    public int adminInvoiceAddressId;
    @SerializedName("society_id")
    public int societyId;
    /**
     * amount is a float, with the same seven-significant-digit limit and 0.0f default on a missing
     * key as in AdminInvoicePayment.
     */
    @SerializedName("amount")
    public float amount;
    @SerializedName("receipt_date")
    public String receiptDate;
    @SerializedName("payment_date")
    public String paymentDate;
    @SerializedName("reciept_pdf")
    public String recieptPdf;
    /**
     * Gson builds the nested address and each payment from JSON objects using those classes' own
     * key mappings; the payment list stays null when its key is absent and is empty for an empty
     * array.
     */
    @SerializedName("admin_invoice_address")
    public AdminInvoiceAddress adminInvoiceAddress;

    @SerializedName("admin_invoice_payments")
    public ArrayList<AdminInvoicePayment> adminInvoicePayments = null;

    /**
     * Reads follow the exact write order, in which recieptNumber sits between societyFlatId and
     * adminInvoiceAddressId; reading a slot with the wrong kind, such as an int where the String
     * was written, would shift every later value.
     */
    public Receipt(Parcel in) {
        id = in.readInt();
        societyBlockId = in.readInt();
        societyFlatId = in.readInt();
        recieptNumber = in.readString();
        adminInvoiceAddressId = in.readInt();
        societyId = in.readInt();
        amount = in.readFloat();
        receiptDate = in.readString();
        paymentDate = in.readString();
        recieptPdf = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR; newArray only allocates an array of nulls.
     */
    public static final Creator<Receipt> CREATOR = new Creator<Receipt>() {
        @Override
        public Receipt createFromParcel(Parcel in) {
            return new Receipt(in);
        }

        @Override
        public Receipt[] newArray(int size) {
            return new Receipt[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSocietyBlockId() {
        return societyBlockId;
    }

    public void setSocietyBlockId(int societyBlockId) {
        this.societyBlockId = societyBlockId;
    }

    public int getSocietyFlatId() {
        return societyFlatId;
    }

    public void setSocietyFlatId(int societyFlatId) {
        this.societyFlatId = societyFlatId;
    }

    public Object getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(Object invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getRecieptNumber() {
        return recieptNumber;
    }

    public void setRecieptNumber(String recieptNumber) {
        this.recieptNumber = recieptNumber;
    }

    public int getAdminInvoiceAddressId() {
        return adminInvoiceAddressId;
    }

    public void setAdminInvoiceAddressId(int adminInvoiceAddressId) {
        this.adminInvoiceAddressId = adminInvoiceAddressId;
    }

    public int getSocietyId() {
        return societyId;
    }

    public void setSocietyId(int societyId) {
        this.societyId = societyId;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getReceiptDate() {
        return receiptDate;
    }

    public void setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getRecieptPdf() {
        return recieptPdf;
    }

    public void setRecieptPdf(String recieptPdf) {
        this.recieptPdf = recieptPdf;
    }

    public AdminInvoiceAddress getAdminInvoiceAddress() {
        return adminInvoiceAddress;
    }

    public void setAdminInvoiceAddress(AdminInvoiceAddress adminInvoiceAddress) {
        this.adminInvoiceAddress = adminInvoiceAddress;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made by the caller show in
     * this object.
     */
    public ArrayList<AdminInvoicePayment> getAdminInvoicePayments() {
        return adminInvoicePayments;
    }

    public void setAdminInvoicePayments(ArrayList<AdminInvoicePayment> adminInvoicePayments) {
        this.adminInvoicePayments = adminInvoicePayments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten values in the order the Parcel constructor reads them; any newly parceled field
     * must be added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(societyBlockId);
        dest.writeInt(societyFlatId);
        dest.writeString(recieptNumber);
        dest.writeInt(adminInvoiceAddressId);
        dest.writeInt(societyId);
        dest.writeFloat(amount);
        dest.writeString(receiptDate);
        dest.writeString(paymentDate);
        dest.writeString(recieptPdf);
    }
}
