/*
 * Holds one individual as read from JSON by Gson and passed between Android components as a
 * Parcelable. selected is a flag that the app sets locally and that has no JSON name of its own.
 */
package app.individuals.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Individual implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("user_full_name")
    public String fullName;
    @SerializedName("new_flat_member_str")
    public String flatMemberText;
    public boolean selected;

    public Individual(int id, String fullName, String flatMemberText) {
        this.id = id;
        this.fullName = fullName;
        this.flatMemberText = flatMemberText;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them: int, string, string, byte.
     * Changing one side without the other misreads every later field.
     */
    public Individual(Parcel in) {
        id = in.readInt();
        fullName = in.readString();
        flatMemberText = in.readString();
        // Any non-zero byte counts as true; writeToParcel writes only 1 or 0.
        selected = in.readByte() != 0;
    }

    public static final Creator<Individual> CREATOR = new Creator<Individual>() {
        @Override
        public Individual createFromParcel(Parcel in) {
            return new Individual(in);
        }

        @Override
        public Individual[] newArray(int size) {
            return new Individual[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(fullName);
        parcel.writeString(flatMemberText);
        parcel.writeByte((byte) (selected ? 1 : 0));

    }
}
