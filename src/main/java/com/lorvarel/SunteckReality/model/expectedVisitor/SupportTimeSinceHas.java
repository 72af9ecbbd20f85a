/*
 * Carries four nullable Integer values, mt, dd, hh and mm, that Gson reads from JSON and Android
 * passes between components as a Parcelable. Each value travels as a presence byte followed, only
 * when present, by its int. The Parcel constructor reads them back in the same order: mt, dd, hh,
 * mm. Plain setters and the chaining with* methods both assign the same fields.
 */
package com.lorvarel.SunteckReality.model.expectedVisitor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SupportTimeSinceHas implements Parcelable {

    /**
     * Parcel calls createFromParcel to rebuild an instance and newArray to allocate arrays of this
     * type.
     */
    public final static Creator<SupportTimeSinceHas> CREATOR = new Creator<SupportTimeSinceHas>() {

        @SuppressWarnings({
                "unchecked"
        })
        public SupportTimeSinceHas createFromParcel(Parcel in) {
            return new SupportTimeSinceHas(in);
        }

        public SupportTimeSinceHas[] newArray(int size) {
            return (new SupportTimeSinceHas[size]);
        }

    }
            ;
    @SerializedName("mt")
    public Integer mt;
    @SerializedName("dd")
    public Integer dd;
    @SerializedName("hh")
    public Integer hh;
    @SerializedName("mm")
    public Integer mm;

    /**
     * Mirrors writeToParcel field by field. A presence byte of 0 means no int follows, so readInt
     * must be skipped. Reading anyway would consume the next field's presence byte and shift every
     * later value.
     */
    public SupportTimeSinceHas(Parcel in) {
        if (in.readByte() == 0) {
            this.mt = null;
        } else {
            // Example: an mt of 7 was written as byte 1 then int 7, so this branch reads 7 and
            // autoboxes it.
            this.mt = ((int) in.readInt());
        }
        if (in.readByte() == 0) {
            this.dd = null;
        } else {
            this.dd = ((int) in.readInt());
        }
        if (in.readByte() == 0) {
            this.hh = null;
        } else {
            this.hh = ((int) in.readInt());
        }
        if (in.readByte() == 0) {
            this.mm = null;
        } else {
            this.mm = ((int) in.readInt());
        }
    }

    /**
     * @return The mt
     */
    public Integer getMt() {
        return mt;
    }

    /**
     * @param mt The mt
     */
    public void setMt(Integer mt) {
        this.mt = mt;
    }

    /**
     * Assigns and returns this, so calls can chain, as in obj.withMt(1).withDd(2).withHh(3).
     */
    public SupportTimeSinceHas withMt(Integer mt) {
        this.mt = mt;
        return this;
    }

    /**
     * @return The dd
     */
    public Integer getDd() {
        return dd;
    }

    /**
     * @param dd The dd
     */
    public void setDd(Integer dd) {
        this.dd = dd;
    }

    public SupportTimeSinceHas withDd(Integer dd) {
        this.dd = dd;
        return this;
    }

    /**
     * @return The hh
     */
    public Integer getHh() {
        return hh;
    }

    /**
     * @param hh The hh
     */
    public void setHh(Integer hh) {
        this.hh = hh;
    }

    public SupportTimeSinceHas withHh(Integer hh) {
        this.hh = hh;
        return this;
    }

    /**
     * @return The mm
     */
    public Integer getMm() {
        return mm;
    }

    /**
     * @param mm The mm
     */
    public void setMm(Integer mm) {
        this.mm = mm;
    }

    public SupportTimeSinceHas withMm(Integer mm) {
        this.mm = mm;
        return this;
    }

    /**
     * Returns 0 since nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null value costs a single 0 byte and no int; a null mm, for example, adds one byte.
     * Reordering these four blocks requires the same reordering in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (mt == null) {
            dest.writeByte(((byte) 0));
        } else {
            dest.writeByte(((byte) 1));
            dest.writeInt(mt);
        }
        if (dd == null) {
            dest.writeByte(((byte) 0));
        } else {
            dest.writeByte(((byte) 1));
            dest.writeInt(dd);
        }
        if (hh == null) {
            dest.writeByte(((byte) 0));
        } else {
            dest.writeByte(((byte) 1));
            dest.writeInt(hh);
        }
        if (mm == null) {
            dest.writeByte(((byte) 0));
        } else {
            dest.writeByte(((byte) 1));
            dest.writeInt(mm);
        }
    }

}
