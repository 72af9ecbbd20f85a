/*
 * Carries the same four nullable Integer fields and parcel layout as SupportTimeSinceHas, in a
 * separate type. Gson fills mt, dd, hh and mm from JSON. writeToParcel and the Parcel constructor
 * exchange them as a presence byte plus an optional int, always in the order mt, dd, hh, mm.
 * Setters return nothing, while the with* variants return this so calls can chain.
 */
package com.lorvarel.SunteckReality.model.expectedVisitor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TimeSinceHash implements Parcelable {

    /**
     * Lets Parcel rebuild instances through createFromParcel and allocate arrays through newArray.
     */
    public final static Creator<TimeSinceHash> CREATOR = new Creator<TimeSinceHash>() {

        @SuppressWarnings({
                "unchecked"
        })
        public TimeSinceHash createFromParcel(Parcel in) {
            return new TimeSinceHash(in);
        }

        public TimeSinceHash[] newArray(int size) {
            return (new TimeSinceHash[size]);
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
     * Each block reads a presence byte first. Only a nonzero byte is followed by an int, so the
     * readInt must stay inside the else branch to keep later fields aligned.
     */
    public TimeSinceHash(Parcel in) {
        if (in.readByte() == 0) {
            this.mt = null;
        } else {
            // Example: mt written as null leaves only byte 0, giving null here; mt of 3 leaves
            // byte 1 and int 3.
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
     * Same effect as setMt but returns this, for chained assignment.
     */
    public TimeSinceHash withMt(Integer mt) {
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

    public TimeSinceHash withDd(Integer dd) {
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

    public TimeSinceHash withHh(Integer hh) {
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

    public TimeSinceHash withMm(Integer mm) {
        this.mm = mm;
        return this;
    }

    /**
     * Returns 0; no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes mt, dd, hh, mm in the order the Parcel constructor expects. Changing one side without
     * the other makes the reader assign values to the wrong fields.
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
