/*
 * Holds the account reply as public fields with one getter each, plus nested classes for the
 * society and flat objects. Gson fills the fields by their SerializedName keys: primitive fields
 * missing from the JSON stay 0 or false, and missing strings or objects stay null.
 */
package com.lorvarel.SunteckReality.model.AccountApiData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The signed-in user's account, read by Gson from the api/users/account reply.
 */
public class AccountData {
    @SerializedName("id")
    public int id;
    @SerializedName("firstname")
    public String firstname;
    @SerializedName("lastname")
    public String lastname;
    @SerializedName("email")
    public String email;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("country_code_name")
    public String countryCodeName;
    /**
     * Read as a number, so a JSON true or false under this key would fail to parse.
     */
    @SerializedName("number_verified")
    public int numberVerified;
    @SerializedName("spree_api_key")
    public String spreeApiKey;
    /**
     * Must arrive as JSON true or false, or as a "true" or "false" string; a number here makes
     * parsing fail.
     */
    @SerializedName("approve")
    public boolean approve;
    @SerializedName("club_membership")
    public boolean clubMembership;
    @SerializedName("is_primary")
    public int isPrimary;
    @SerializedName("ownership")
    public String ownership;
    @SerializedName("project_type")
    public String projectType;
    @SerializedName("display_view")
    public String displayView;
    @SerializedName("society_splash_screen")
    public String societySplashScreen;
    @SerializedName("selected_user_society")
    public int selectedUserSociety;
    @SerializedName("user_staff_id")
    public int userStaffId;
    @SerializedName("society")
    public Society society;
    @SerializedName("user_flat")
    public UserFlat userFlat;
    /**
     * Starts empty so a reply without this key still gives a list; an explicit JSON null replaces
     * it with null, which getResidences repairs.
     */
    @SerializedName("residences")
    public ArrayList<Residence> residences = new ArrayList<>();
    /**
     * With Object as the element type, Gson turns each element into a map, list, string, Double or
     * boolean, not a model class.
     */
    @SerializedName("addresses")
    public ArrayList<Object> addresses;

    public int getId() {
        return id;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryCodeName() {
        return countryCodeName;
    }

    public int getNumberVerified() {
        return numberVerified;
    }

    public String getSpreeApiKey() {
        return spreeApiKey;
    }

    public boolean isApprove() {
        return approve;
    }

    public boolean isClubMembership() {
        return clubMembership;
    }

    public int getIsPrimary() {
        return isPrimary;
    }

    public String getOwnership() {
        return ownership;
    }

    public String getProjectType() {
        return projectType;
    }

    public String getDisplayView() {
        return displayView;
    }

    public String getSocietySplashScreen() {
        return societySplashScreen;
    }

    public int getSelectedUserSociety() {
        return selectedUserSociety;
    }

    public int getUserStaffId() {
        return userStaffId;
    }

    public Society getSociety() {
        return society;
    }

    public UserFlat getUserFlat() {
        return userFlat;
    }

    public ArrayList<Residence> getResidences() {
        // Stores the new list when repairing a null, so each call returns the same list and
        // callers may add to it.
        if (residences == null) {
            residences = new ArrayList<>();
        }
        return residences;
    }

    public ArrayList<Object> getAddresses() {
        return addresses;
    }

    /** The society of the selected residence. */
    public static class Society {
        @SerializedName("id")
        public int id;
        @SerializedName("building_name")
        public String buildingName;
        @SerializedName("url")
        public String url;
        @SerializedName("osr_subscription")
        public String osrSubscription;

        public int getId() {
            return id;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public String getUrl() {
            return url;
        }

        public String getOsrSubscription() {
            return osrSubscription;
        }
    }

    /** The selected flat. */
    public static class UserFlat {
        @SerializedName("id")
        public int id;
        @SerializedName("block")
        public String block;
        @SerializedName("flat")
        public String flat;
        /**
         * Boxed, so an absent or null value stays null rather than false; unboxing the getter's
         * result without a check throws.
         */
        @SerializedName("ivr_enabled")
        public Boolean ivrEnabled;

        public int getId() {
            return id;
        }

        public String getBlock() {
            return block;
        }

        public String getFlat() {
            return flat;
        }

        public Boolean getIvrEnabled() {
            return ivrEnabled;
        }
    }
}
