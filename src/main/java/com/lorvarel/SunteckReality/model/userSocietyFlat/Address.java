package com.lorvarel.SunteckReality.model.userSocietyFlat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The postal address of a house or office flat. Gson reads it from JSON, and it travels between
 * screens as a Parcelable.
 */
public class Address implements Parcelable {
    @SerializedName("id")
    public int id;
    @SerializedName("address1")
    public String address1;
    @SerializedName("address2")
    public String address2;
    @SerializedName("city")
    public String city;
    @SerializedName("zipcode")
    public String zipcode;
    @SerializedName("phone")
    public String phone;
    @SerializedName("state")
    public State state;

    public Address() {
    }

    public Address(Parcel in) {
        id = in.readInt();
        address1 = in.readString();
        address2 = in.readString();
        city = in.readString();
        zipcode = in.readString();
        phone = in.readString();
        state = in.readParcelable(State.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(address1);
        dest.writeString(address2);
        dest.writeString(city);
        dest.writeString(zipcode);
        dest.writeString(phone);
        dest.writeParcelable(state, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getPhone() {
        return phone;
    }

    public State getState() {
        return state;
    }

    /** The state of an address. */
    public static class State implements Parcelable {
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;

        public State() {
        }

        public State(Parcel in) {
            id = in.readInt();
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<State> CREATOR = new Creator<State>() {
            @Override
            public State createFromParcel(Parcel in) {
                return new State(in);
            }

            @Override
            public State[] newArray(int size) {
                return new State[size];
            }
        };

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
