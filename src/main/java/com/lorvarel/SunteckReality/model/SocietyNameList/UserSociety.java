/*
 * Links one user's id, mobile and full name to a nested Society, filled by Gson from JSON and
 * passed between Android components as a Parcelable. The constructor reads id with its presence
 * byte, then four strings, then the nested Society, matching writeToParcel step for step. The
 * Society is parceled through its own writeToParcel and CREATOR, so its own field order must also
 * stay intact.
 */
package com.lorvarel.SunteckReality.model.SocietyNameList;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserSociety implements Parcelable{

@SerializedName("id")
public Integer id;
@SerializedName("id_society")
public String idSociety;
@SerializedName("mobile")
public String mobile;
@SerializedName("new_flat_member_str")
public String newFlatMemberStr;
@SerializedName("user_full_name")
public String userFullName;
/**
 * Gson fills this nested object from the "society" key; it stays null when that key is missing.
 */
@SerializedName("society")
public Society society;


/**
 * Android looks up this static field by the name CREATOR to rebuild a UserSociety; newArray leaves
 * each slot null.
 */
public final static Parcelable.Creator<UserSociety> CREATOR = new Creator<UserSociety>() {


    @SuppressWarnings({
            "unchecked"
    })
    public UserSociety createFromParcel(Parcel in) {
        return new UserSociety(in);
    }

    public UserSociety[] newArray(int size) {
        return (new UserSociety[size]);
    }

};

/**
 * Reads id with its presence byte, then four strings, then the nested Society.
 */
public UserSociety(Parcel in) {
    if (in.readByte() == 0) {
        this.id = null;
    } else {
        this.id = in.readInt();
    }
    this.idSociety = in.readString();
    this.mobile = in.readString();
    this.newFlatMemberStr = in.readString();
    this.userFullName = in.readString();
    // Read last because writeToParcel writes it last; Society's class loader lets the Parcel find
    // Society.CREATOR by the class name stored in the stream.
    this.society = in.readParcelable(Society.class.getClassLoader());
   }

public Integer getId() {
    return id;
}

public void setId(Integer id) {
    this.id = id;
}

public String getIdSociety() {
    return idSociety;
}

public void setIdSociety(String idSociety) {
    this.idSociety = idSociety;
}

public String getMobile() {
    return mobile;
}

public void setMobile(String mobile) {
    this.mobile = mobile;
}

public String getNewFlatMemberStr() {
    return newFlatMemberStr;
}

public void setNewFlatMemberStr(String newFlatMemberStr) {
    this.newFlatMemberStr = newFlatMemberStr;
}

public String getUserFullName() {
    return userFullName;
}

public void setUserFullName(String userFullName) {
    this.userFullName = userFullName;
}

public Society getSociety() {
    return society;
}

public void setSociety(Society society) {
    this.society = society;
}


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.id);
        }
        dest.writeString(this.idSociety);
        dest.writeString(this.mobile);
        dest.writeString(this.newFlatMemberStr);
        dest.writeString(this.userFullName);
        // writeParcelable stores the class name before the object's own fields, and a null society
        // is written so that it reads back as null.
        dest.writeParcelable(this.society, flags);
    }
}
