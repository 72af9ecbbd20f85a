/*
 * One Gson-filled record per residence, with public fields and getters; its society, address and
 * user_society objects map to nested types, with "address" read into AddressChild and the state
 * inside it into State. Missing objects leave their getters returning null, and missing ids stay
 * 0.
 */
package com.lorvarel.SunteckReality.model.AccountApiData;

import com.google.gson.annotations.SerializedName;

/**
 * One residence of the account (society flat, house or office), read by Gson from the
 * "residences" list of the account reply and from the user_flats reply.
 */
public class Residence {
    @SerializedName("id")
    public int id;
    /**
     * Read from its own key, apart from society.id; nothing here keeps the two equal.
     */
    @SerializedName("society_id")
    public int societyId;
    @SerializedName("residence_type")
    public String residenceType;
    @SerializedName("block")
    public String block;
    @SerializedName("flat")
    public String flat;
    @SerializedName("intercom")
    public String intercom;
    @SerializedName("landline")
    public String landline;
    @SerializedName("ownership")
    public String ownership;
    /**
     * A string field: Gson turns a JSON true or false here into the text "true" or "false", so
     * compare it as text.
     */
    @SerializedName("lives_here")
    public String livesHere;
    @SerializedName("society")
    public Society society;
    @SerializedName("address")
    public AddressChild addressChild;
    @SerializedName("user_society")
    public UserSociety userSociety;

    public int getId() {
        return id;
    }

    public int getSocietyId() {
        return societyId;
    }

    public String getResidenceType() {
        return residenceType;
    }

    public String getBlock() {
        return block;
    }

    public String getFlat() {
        return flat;
    }

    public String getIntercom() {
        return intercom;
    }

    public String getLandline() {
        return landline;
    }

    public String getOwnership() {
        return ownership;
    }

    public String getLivesHere() {
        return livesHere;
    }

    public Society getSociety() {
        return society;
    }

    public AddressChild getAddressChild() {
        return addressChild;
    }

    public UserSociety getUserSociety() {
        return userSociety;
    }

    /** The society, house or office building of the residence. */
    public static class Society {
        @SerializedName("id")
        public int id;
        @SerializedName("building_name")
        public String buildingName;
        @SerializedName("address1")
        public String address1;
        @SerializedName("address2")
        public String address2;
        @SerializedName("city")
        public String city;
        @SerializedName("postcode")
        public String postcode;
        @SerializedName("state_id")
        public int stateId;

        public int getId() {
            return id;
        }

        public String getBuildingName() {
            return buildingName;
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

        public String getPostcode() {
            return postcode;
        }

        public int getStateId() {
            return stateId;
        }
    }

    /** The postal address of the residence. */
    public static class AddressChild {
        @SerializedName("city")
        public String city;
        @SerializedName("zipcode")
        public String zipcode;
        @SerializedName("state")
        public State state;

        public String getCity() {
            return city;
        }

        public String getZipcode() {
            return zipcode;
        }

        public State getState() {
            return state;
        }
    }

    /**
     * The state object inside an address, with its id and name. Static, so Gson can create it
     * without an enclosing Residence.
     */
    public static class State {
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
