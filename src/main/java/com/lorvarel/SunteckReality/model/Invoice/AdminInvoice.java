/*
 * Models one invoice filled by Gson from JSON keys named in the @SerializedName annotations, and
 * lets it travel inside an Android Parcel. writeToParcel writes each field in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in exactly that order. Nested
 * objects (breakup documents, charge lines, an address and a type) delegate to their own
 * Parcelable code, so those classes must stay in step with this one.
 */
package com.lorvarel.SunteckReality.model.Invoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Plain data holder: the public fields are what Gson and the Parcel code touch, and the getters
 * and setters only read or replace them without checks.
 */
public class AdminInvoice implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("invoice_number")
    public String invoiceNumber;
    @SerializedName("due_date")
    public String dueDate;
    @SerializedName("society_block_id")
    public int societyBlockId;
    @SerializedName("society_flat_id")
    public int societyFlatId;
    @SerializedName("bill_title")
    public String billTitle;
    @SerializedName("note")
    public String note;
    @SerializedName("part_payment")
    public boolean partPayment;
    /**
     * Gson matches the JSON key "is_latest", so the Java field name can change without affecting
     * parsing as long as the annotation stays.
     */
    @SerializedName("is_latest")
    public boolean is_latest;
    @SerializedName("disclaimer")
    public String disclaimer;
    @SerializedName("society_id")
    public int societyId;
    /**
     * The annotation key keeps the same spelling as the field, so the JSON must use
     * "privious_due_amount" for Gson to fill it.
     */
    @SerializedName("privious_due_amount")
    public float priviousDueAmount;
    @SerializedName("privious_due_interest")
    public float priviousDueInterest;
    @SerializedName("payment_status")
    public String paymentStatus;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("billing_period")
    public String billingPeriod;
    @SerializedName("date_of_supply")
    public String date_of_supply;
    @SerializedName("user_name")
    public String user_name;
    @SerializedName("user_flat_number")
    public String user_flat_number;
    @SerializedName("user_address")
    public String user_address;
    @SerializedName("user_state")
    public String user_state;
    @SerializedName("state_code")
    public String state_code;
    @SerializedName("invoice_pdf")
    public String invoice_pdf;
    @SerializedName("reciept_pdf")
    public String reciept_pdf;
    @SerializedName("net_invoice_amount")
    public float netInvoiceAmount;
    @SerializedName("amount_paid")
    public float amount_paid;
    @SerializedName("amount_due")
    public float amount_due;
    @SerializedName("invoice_total")
    public float invoice_total;
    /**
     * Stays null when the JSON lacks the key, so callers must check for null before iterating.
     */
    @SerializedName("breakup_documents")
    public ArrayList<BreakupDocument> breakupDocuments = null;
    @SerializedName("admin_invoice_charges")
    public ArrayList<AdminInvoiceCharge> adminInvoiceCharges = null;
    @SerializedName("admin_invoice_address")
    public AdminInvoiceAddress adminInvoiceAddress;
    @SerializedName("admin_invoice_type")
    public AdminInvoiceType adminInvoiceType;

    /**
     * Android calls createFromParcel when unpacking an AdminInvoice, and newArray when it needs an
     * array of them; both simply delegate.
     */
    public static final Parcelable.Creator<AdminInvoice> CREATOR = new Parcelable.Creator<AdminInvoice>() {

        @Override
        public AdminInvoice createFromParcel(Parcel in) {
            return new AdminInvoice(in);
        }

        @Override
        public AdminInvoice[] newArray(int size) {
            return new AdminInvoice[size];
        }

    };

    /**
     * Reads fields in the same order writeToParcel wrote them; Parcel has no field names, so
     * moving, adding or removing a read here without the matching write shifts every later value
     * into the wrong field.
     */
    public AdminInvoice(Parcel in) {
        this.id = ((int) in.readInt());
        this.invoiceNumber = ((String) in.readString());
        this.dueDate = ((String) in.readString());
        this.societyBlockId = ((int) in.readInt());
        this.societyFlatId = ((int) in.readInt());
        this.billTitle = ((String) in.readString());
        this.note = ((String) in.readString());
        // Booleans travel as one byte: writeToParcel stores 1 for true and 0 for false, so a
        // stored 1 gives 1 != 0, which is true.
        this.partPayment = in.readByte() != 0;
        this.is_latest = in.readByte() != 0;
        this.disclaimer = ((String) in.readString());
        this.societyId = ((int) in.readInt());
        this.priviousDueAmount = ((float) in.readFloat());
        this.priviousDueInterest = ((float) in.readFloat());
        this.paymentStatus = ((String) in.readString());
        this.createdAt = ((String) in.readString());
        this.billingPeriod = ((String) in.readString());
        this.date_of_supply = ((String) in.readString());
        this.user_name = ((String) in.readString());
        this.user_flat_number = ((String) in.readString());
        this.user_address = ((String) in.readString());
        this.user_state = ((String) in.readString());
        this.state_code = ((String) in.readString());
        this.invoice_pdf = ((String) in.readString());
        this.reciept_pdf = ((String) in.readString());
        this.netInvoiceAmount = ((float) in.readFloat());
        this.amount_paid = ((float) in.readFloat());
        this.amount_due = ((float) in.readFloat());
        this.invoice_total = ((float) in.readFloat());
        // The Creator rebuilds each element; a list written as null by writeTypedList comes back
        // as null, not as an empty list.
        this.breakupDocuments = in.createTypedArrayList(BreakupDocument.CREATOR);
        this.adminInvoiceCharges = in.createTypedArrayList(AdminInvoiceCharge.CREATOR);
        // readParcelable reads the class name that writeParcelable stored and resolves it with
        // this class loader; a null object written earlier reads back as null.
        this.adminInvoiceAddress = in.readParcelable(AdminInvoiceAddress.class.getClassLoader());
        this.adminInvoiceType = in.readParcelable(AdminInvoiceType.class.getClassLoader());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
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

    public String getBillTitle() {
        return billTitle;
    }

    public void setBillTitle(String billTitle) {
        this.billTitle = billTitle;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public boolean isPartPayment() {
        return partPayment;
    }

    public void setPartPayment(boolean partPayment) {
        this.partPayment = partPayment;
    }

    public boolean isIs_latest() {
        return is_latest;
    }

    public void setIs_latest(boolean is_latest) {
        this.is_latest = is_latest;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public int getSocietyId() {
        return societyId;
    }

    public void setSocietyId(int societyId) {
        this.societyId = societyId;
    }

    public float getPriviousDueAmount() {
        return priviousDueAmount;
    }

    public void setPriviousDueAmount(float priviousDueAmount) {
        this.priviousDueAmount = priviousDueAmount;
    }

    public float getPriviousDueInterest() {
        return priviousDueInterest;
    }

    public void setPriviousDueInterest(float priviousDueInterest) {
        this.priviousDueInterest = priviousDueInterest;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getBillingPeriod() {
        return billingPeriod;
    }

    public void setBillingPeriod(String billingPeriod) {
        this.billingPeriod = billingPeriod;
    }

    public String getDate_of_supply() {
        return date_of_supply;
    }

    public void setDate_of_supply(String date_of_supply) {
        this.date_of_supply = date_of_supply;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_flat_number() {
        return user_flat_number;
    }

    public void setUser_flat_number(String user_flat_number) {
        this.user_flat_number = user_flat_number;
    }

    public String getUser_address() {
        return user_address;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public String getUser_state() {
        return user_state;
    }

    public void setUser_state(String user_state) {
        this.user_state = user_state;
    }

    public String getState_code() {
        return state_code;
    }

    public void setState_code(String state_code) {
        this.state_code = state_code;
    }

    public String getInvoice_pdf() {
        return invoice_pdf;
    }

    public void setInvoice_pdf(String invoice_pdf) {
        this.invoice_pdf = invoice_pdf;
    }

    public String getReciept_pdf() {
        return reciept_pdf;
    }

    public void setReciept_pdf(String reciept_pdf) {
        this.reciept_pdf = reciept_pdf;
    }

    public float getNetInvoiceAmount() {
        return netInvoiceAmount;
    }

    public void setNetInvoiceAmount(float netInvoiceAmount) {
        this.netInvoiceAmount = netInvoiceAmount;
    }

    public float getAmount_paid() {
        return amount_paid;
    }

    public void setAmount_paid(float amount_paid) {
        this.amount_paid = amount_paid;
    }

    public float getAmount_due() {
        return amount_due;
    }

    public void setAmount_due(float amount_due) {
        this.amount_due = amount_due;
    }

    public float getInvoice_total() {
        return invoice_total;
    }

    public void setInvoice_total(float invoice_total) {
        this.invoice_total = invoice_total;
    }

    /**
     * Returns the list itself, not a copy, so changes made through it change this invoice.
     */
    public ArrayList<BreakupDocument> getBreakupDocuments() {
        return breakupDocuments;
    }

    public void setBreakupDocuments(ArrayList<BreakupDocument> breakupDocuments) {
        this.breakupDocuments = breakupDocuments;
    }

    public ArrayList<AdminInvoiceCharge> getAdminInvoiceCharges() {
        return adminInvoiceCharges;
    }

    public void setAdminInvoiceCharges(ArrayList<AdminInvoiceCharge> adminInvoiceCharges) {
        this.adminInvoiceCharges = adminInvoiceCharges;
    }

    public AdminInvoiceAddress getAdminInvoiceAddress() {
        return adminInvoiceAddress;
    }

    public void setAdminInvoiceAddress(AdminInvoiceAddress adminInvoiceAddress) {
        this.adminInvoiceAddress = adminInvoiceAddress;
    }

    public AdminInvoiceType getAdminInvoiceType() {
        return adminInvoiceType;
    }

    public void setAdminInvoiceType(AdminInvoiceType adminInvoiceType) {
        this.adminInvoiceType = adminInvoiceType;
    }

    /**
     * Field order here is the wire format read by the Parcel constructor and must match it one for
     * one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(((int) id));
        dest.writeString(((String) invoiceNumber));
        dest.writeString(((String) dueDate));
        dest.writeInt(((int) societyBlockId));
        dest.writeInt(((int) societyFlatId));
        dest.writeString(((String) billTitle));
        dest.writeString(((String) note));
        // Parcel has no boolean writer used here, so the flag is packed into a byte that the
        // constructor turns back into a boolean.
        dest.writeByte(partPayment ? (byte) 1 : (byte) 0);
        dest.writeByte(is_latest ? (byte) 1 : (byte) 0);
        dest.writeString(((String) disclaimer));
        dest.writeInt(((int) societyId));
        dest.writeFloat(((float) priviousDueAmount));
        dest.writeFloat(((float) priviousDueInterest));
        dest.writeString(((String) paymentStatus));
        dest.writeString(((String) createdAt));
        dest.writeString(((String) billingPeriod));
        dest.writeString(((String) date_of_supply));
        dest.writeString(((String) user_name));
        dest.writeString(((String) user_flat_number));
        dest.writeString(((String) user_address));
        dest.writeString(((String) user_state));
        dest.writeString(((String) state_code));
        dest.writeString(((String) invoice_pdf));
        dest.writeString(((String) reciept_pdf));
        dest.writeFloat(((float) netInvoiceAmount));
        dest.writeFloat(((float) amount_paid));
        dest.writeFloat(((float) amount_due));
        dest.writeFloat(((float) invoice_total));
        // writeTypedList writes a count and then each element through its own writeToParcel, or a
        // marker for a null list.
        dest.writeTypedList(breakupDocuments);
        dest.writeTypedList(adminInvoiceCharges);
        // Passes the same flags on to the nested objects so they are written under the same
        // conditions as this invoice.
        dest.writeParcelable(adminInvoiceAddress, flags);
        dest.writeParcelable(adminInvoiceType, flags);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
