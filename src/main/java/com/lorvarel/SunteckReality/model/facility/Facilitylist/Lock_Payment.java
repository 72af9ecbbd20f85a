/*
 * Holds one payment record with its amounts, payment-gateway outcome and refund details. Gson
 * fills it from the JSON keys named in @SerializedName, and it moves between Android components as
 * a Parcelable. writeToParcel flattens the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two lists must change
 * together. Most fields are Strings; only totalAmount and paidAmount are Integer, and each travels
 * with a one-byte null marker ahead of its value.
 */
package com.lorvarel.SunteckReality.model.facility.Facilitylist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Lock_Payment implements Parcelable {
    /**
     * Android calls createFromParcel to rebuild an instance from data written by writeToParcel,
     * and newArray when it needs a typed array of this class, such as when an array of payments is
     * unparcelled.
     */
    public static final Creator<Lock_Payment> CREATOR = new Creator<Lock_Payment>() {
        @Override
        public Lock_Payment createFromParcel(Parcel source) {
            return new Lock_Payment(source);
        }

        @Override
        public Lock_Payment[] newArray(int size) {
            return new Lock_Payment[size];
        }
    };
    /**
     * Each annotation maps a snake_case JSON key to a camelCase field, and Gson matches by that
     * key. Renaming a field keeps parsing working, but changing the annotation string stops that
     * key from being read.
     */
    @SerializedName("cheque_number")
    public String chequeNumber;
    @SerializedName("notes")
    public String notes;
    @SerializedName("order_number")
    public String orderNumber;
    @SerializedName("payment_mode")
    public String paymentMode;
    /**
     * subTotal, gst and discount are held as Strings, unlike totalAmount and paidAmount, so any
     * arithmetic on them needs parsing first.
     */
    @SerializedName("sub_total")
    public String subTotal;
    @SerializedName("gst")
    public String gst;
    @SerializedName("discount")
    public String discount;
    /**
     * Integer rather than int, so an absent or null JSON value stays null; the parcel code keeps
     * that null apart from 0.
     */
    @SerializedName("total_amount")
    public Integer totalAmount;
    @SerializedName("paid_amount")
    public Integer paidAmount;
    @SerializedName("payment_status")
    public String paymentStatus;
    @SerializedName("pg_state")
    public String pgState;
    @SerializedName("pg_response_code")
    public String pgResponseCode;
    @SerializedName("pg_response_msg")
    public String pgResponseMsg;
    @SerializedName("pg_transaction_id")
    public String pgTransactionId;
    @SerializedName("payment_method")
    public String paymentMethod;
    @SerializedName("payment_gateway")
    public String paymentGateway;
    @SerializedName("convenience_charge")
    public String convenienceCharge;
    @SerializedName("bank_name")
    public String bankName;
    @SerializedName("refunded_amount")
    public String refundedAmount;
    @SerializedName("refund_mode")
    public String refundMode;
    @SerializedName("refund_transaction_no")
    public String refundTransactionNo;
    @SerializedName("refund_note")
    public String refundNote;
    @SerializedName("refunded_by")
    public String refundedBy;
    @SerializedName("refunded_on")
    public String refundedOn;
    @SerializedName("refunded_by_user")
    public String refundedByUser;

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so one read out of step shifts every later value into the wrong field.
     */
    public Lock_Payment(Parcel in) {
        chequeNumber = in.readString();
        notes = in.readString();
        orderNumber = in.readString();
        paymentMode = in.readString();
        subTotal = in.readString();
        gst = in.readString();
        discount = in.readString();
        // A leading byte of 0 means the value was null and no int follows; any other byte means an
        // int follows. For example, a totalAmount of 1500 was written as byte 1 then int 1500 and
        // reads back as 1500, while null was written as byte 0 alone and reads back as null.
        totalAmount = in.readByte() == 0 ? null : in.readInt();
        paidAmount = in.readByte() == 0 ? null : in.readInt();
        // readString returns null where writeString stored null, so the String fields need no
        // marker byte.
        paymentStatus = in.readString();
        pgState = in.readString();
        pgResponseCode = in.readString();
        pgResponseMsg = in.readString();
        pgTransactionId = in.readString();
        paymentMethod = in.readString();
        paymentGateway = in.readString();
        convenienceCharge = in.readString();
        bankName = in.readString();
        refundedAmount = in.readString();
        refundMode = in.readString();
        refundTransactionNo = in.readString();
        refundNote = in.readString();
        refundedBy = in.readString();
        refundedOn = in.readString();
        refundedByUser = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getBankName() {
        return bankName;
    }

    public String getChequeNumber() {
        return chequeNumber;
    }

    public String getConvenienceCharge() {
        return convenienceCharge;
    }

    public String getDiscount() {
        return discount;
    }

    public String getGst() {
        return gst;
    }

    public String getNotes() {
        return notes;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * Can return null when the JSON had no paid_amount or the parcel carried the 0 marker byte;
     * unboxing that result into an int throws NullPointerException.
     */
    public Integer getPaidAmount() {
        return paidAmount;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPgResponseCode() {
        return pgResponseCode;
    }

    public String getPgResponseMsg() {
        return pgResponseMsg;
    }

    public String getPgState() {
        return pgState;
    }

    public String getPgTransactionId() {
        return pgTransactionId;
    }

    public String getRefundMode() {
        return refundMode;
    }

    public String getRefundNote() {
        return refundNote;
    }

    public String getRefundTransactionNo() {
        return refundTransactionNo;
    }

    public String getRefundedAmount() {
        return refundedAmount;
    }

    public String getRefundedBy() {
        return refundedBy;
    }

    public String getRefundedByUser() {
        return refundedByUser;
    }

    public String getRefundedOn() {
        return refundedOn;
    }

    public String getSubTotal() {
        return subTotal;
    }

    /**
     * Nullable in the same way as getPaidAmount.
     */
    public Integer getTotalAmount() {
        return totalAmount;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setChequeNumber(String chequeNumber) {
        this.chequeNumber = chequeNumber;
    }

    public void setConvenienceCharge(String convenienceCharge) {
        this.convenienceCharge = convenienceCharge;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPaidAmount(Integer paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPgResponseCode(String pgResponseCode) {
        this.pgResponseCode = pgResponseCode;
    }

    public void setPgResponseMsg(String pgResponseMsg) {
        this.pgResponseMsg = pgResponseMsg;
    }

    public void setPgState(String pgState) {
        this.pgState = pgState;
    }

    public void setPgTransactionId(String pgTransactionId) {
        this.pgTransactionId = pgTransactionId;
    }

    public void setRefundMode(String refundMode) {
        this.refundMode = refundMode;
    }

    public void setRefundNote(String refundNote) {
        this.refundNote = refundNote;
    }

    public void setRefundTransactionNo(String refundTransactionNo) {
        this.refundTransactionNo = refundTransactionNo;
    }

    public void setRefundedAmount(String refundedAmount) {
        this.refundedAmount = refundedAmount;
    }

    public void setRefundedBy(String refundedBy) {
        this.refundedBy = refundedBy;
    }

    public void setRefundedByUser(String refundedByUser) {
        this.refundedByUser = refundedByUser;
    }

    public void setRefundedOn(String refundedOn) {
        this.refundedOn = refundedOn;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public void setTotalAmount(Integer totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Writes the layout the Parcel constructor reads: seven Strings, then two marker-guarded
     * Integers, then sixteen Strings. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.chequeNumber);
        parcel.writeString(this.notes);
        parcel.writeString(this.orderNumber);
        parcel.writeString(this.paymentMode);
        parcel.writeString(this.subTotal);
        parcel.writeString(this.gst);
        parcel.writeString(this.discount);
        // The marker byte goes before the value so the reader can tell null from a real 0 without
        // reading an int that is not there. Passing a null Integer straight to writeInt would
        // unbox it and throw.
        if (this.totalAmount == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.totalAmount);
        }
        // The same null-marker scheme applies to paidAmount. Its pair must follow totalAmount's
        // pair because the reader takes totalAmount first.
        if (this.paidAmount == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.paidAmount);
        }
        parcel.writeString(this.paymentStatus);
        parcel.writeString(this.pgState);
        parcel.writeString(this.pgResponseCode);
        parcel.writeString(this.pgResponseMsg);
        parcel.writeString(this.pgTransactionId);
        parcel.writeString(this.paymentMethod);
        parcel.writeString(this.paymentGateway);
        parcel.writeString(this.convenienceCharge);
        parcel.writeString(this.bankName);
        parcel.writeString(this.refundedAmount);
        parcel.writeString(this.refundMode);
        parcel.writeString(this.refundTransactionNo);
        parcel.writeString(this.refundNote);
        parcel.writeString(this.refundedBy);
        parcel.writeString(this.refundedOn);
        parcel.writeString(this.refundedByUser);
    }
}
