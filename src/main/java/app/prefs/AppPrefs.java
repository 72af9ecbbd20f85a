/*
 * Keeps the user's account, society and app settings in one private SharedPreferences file. Each
 * setter writes one key through a single shared editor and commits synchronously, and each getter
 * reads straight from the file with its own default, so a value a setter writes is visible to
 * every getter at once. Several fields and methods are aliases: extra key names hold the same
 * strings as base keys, and wrapper methods delegate to the base getters and setters. Country
 * codes can be staged in memory and are written to the file only when the matching apply method
 * runs.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

public class AppPrefs {

    /**
     * Name of the preferences file; changing it starts from an empty store and leaves all earlier
     * values unread.
     */
    public static final String STORE = "LORVAREL_PREFS";

    public SharedPreferences prefs;
    /**
     * Created once in the constructor and reused by every setter; each setter ends with commit(),
     * which writes to disk before returning, and its boolean result is ignored.
     */
    public SharedPreferences.Editor editor;

    /***
     * Prefs KEYS
     */

    public String tokenKey = "Lorvarel_Token", contactNumberKey = "Contact_Number",
            avatarKey = "personal_avatar", lorvarelUserIdKey = "Lorvarel_User_Id",
            firstNameKey = "FirstName", lastNameKey = "Last_Name",
            societyNameKey = "societyame", logoutKey = "Logout",
            emailKey = "Email", notyValueKey = "notyValue",
            rolesJsonKey = "RolesJsonResp", societyIdKey = "SocietyId",
            userSocietyIdKey = "UserSocietyId", clubMembershipKey = "club_membership",
            userApprovedInSocietyKey = "IsUserApprovedInSociety", gcmIdKey = "GCMID",
            groupListKey = "groupList", gateKeeperIdKey = "gateKeeper_id",
            otpGeneratedKey = "isOtpGenerated", customUrlKey = "customUrl",
            staffIdKey = "staff_id", usernameKey = "username",
            passwordKey = "password", countryCodeKey = "CountryCode",
            countryNameCodeKey = "countryNameCode", videoUsernameKey = "videousername",
            videoChannelKey = "videoChannel", osrStaffSubscriptionKey = "osrStaff_subscription",
            displayViewKey = "diplay_view", primaryKey = "is_primary",
            ownershipKey = "ownership", projectTypeKey = "projectType",
            multipleSocietyKey = "isMultipleSociety", approvedKey = "isApproved",
            userIdKey = "user_id", societyUrlKey = "societyUrl",
            appMaintenanceKey = "AppMainatainance", pendingUrlKey = "PendingUrl",
            notAssociatedUrlKey = "NotAssociatedUrl",
            associateFlatIdKey = "associate_flat_id",
            societyFlatIdKey = "SocietyFlatId",
            firstRunKey = "is_First_Run", feedbackGivenKey = "is_FeedbackGiven",
            leaveAtGateEnabledKey = "leaveAtGateEnabled",
            ivrCallEnabledKey = "ivrCallEnabled";

    // Other names the callers use for the same store and keys.
    public SharedPreferences preferences, sharedPreferences;
    /**
     * Declared after the base keys, so these initializers copy strings that are already set:
     * keyUserId and userIdKey both name user_id, and roleSocietyIdKey names the same entry as
     * primaryKey.
     */
    public String keySocietyId = societyIdKey, keyUserId = userIdKey, keyPassword = passwordKey,
            loginUserIdKey = lorvarelUserIdKey, ivrEnabledKey = ivrCallEnabledKey,
            videoChannelNameKey = videoChannelKey, roleSocietyIdKey = primaryKey,
            keySignUpStatus = "signUpStatus", societyStatusChangedKey = "societyStatusChanged",
            globalRefreshKey = "globalRefresh";
    /**
     * Held only in memory on this instance; nothing reaches the file until applyCountryCode or
     * applyCountryNameCode runs.
     */
    public String selectedCountryCode, selectedCountryNameCode;

    /**
     * Opens the store in private mode; prefs, preferences and sharedPreferences all point to the
     * same object, so reads through any of them return the same values.
     */
    public AppPrefs(Context ctx) {
        prefs = ctx.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        editor = prefs.edit();
        preferences = sharedPreferences = prefs;
    }

    public void setAppMaintenance(boolean appMaintenance) {
        editor.putBoolean(appMaintenanceKey, appMaintenance).commit();
    }

    public void setContactNumber(String contactNumber) {
        editor.putString(contactNumberKey, contactNumber).commit();
    }

    public void setCountryCode(String countryCode) {
        editor.putString(countryCodeKey, countryCode).commit();
    }

    public void setCountryNameCode(String countryNameCode) {
        editor.putString(countryNameCodeKey, countryNameCode).commit();
    }

    public void setCustomUrl(String customUrl) {
        editor.putString(customUrlKey, customUrl).commit();
    }

    public void setDisplayView(int value) {
        editor.putInt(displayViewKey, value).commit();
    }

    public void setEmail(String email) {
        editor.putString(emailKey, email).commit();
    }

    public void setGateKeeperId(String gateKeeperId) {
        editor.putString(gateKeeperIdKey, gateKeeperId).commit();
    }

    public void setGcmId(String gcmId) {
        editor.putString(gcmIdKey, gcmId).commit();
    }

    public void setGroupList(JSONObject groupList) {
        // Stores the JSON object in its string form; a null argument throws before anything is
        // written.
        editor.putString(groupListKey, groupList.toString()).commit();
    }

    public void setFirstRun(boolean flag) {
        editor.putBoolean(firstRunKey, flag).commit();
    }

    public void setMultipleSociety(boolean isMultipleSociety) {
        editor.putBoolean(multipleSocietyKey, isMultipleSociety).commit();
    }

    /**
     * Stored as an int under the is_primary key, which is the entry roleSocietyIdKey also names.
     */
    public void setPrimary(int is_primary) {
        editor.putInt(primaryKey, is_primary).commit();
    }

    public void setIvrCallEnabled(boolean ivrCallEnabled) {
        editor.putBoolean(ivrCallEnabledKey, ivrCallEnabled).commit();
    }

    public void setLastName(String lastName) {
        editor.putString(lastNameKey, lastName).commit();
    }

    public void setToken(String token) {
        editor.putString(tokenKey, token).commit();
    }

    public void setLogout(boolean logout) {
        editor.putBoolean(logoutKey, logout).commit();
    }

    public void setNotAssociatedUrl(String notAssociatedUrl) {
        editor.putString(notAssociatedUrlKey, notAssociatedUrl).commit();
    }

    public void setNotyValue(boolean notyValue) {
        editor.putBoolean(notyValueKey, notyValue).commit();
    }

    public void setOsrStaffSubscription(String osrStaffSubscription) {
        editor.putString(osrStaffSubscriptionKey, osrStaffSubscription).commit();
    }

    public void setOwnership(String ownership) {
        editor.putString(ownershipKey, ownership).commit();
    }

    public void setFirstName(String firstName) {
        editor.putString(firstNameKey, firstName).commit();
    }

    public void setProjectType(String projectType) {
        editor.putString(projectTypeKey, projectType).commit();
    }

    public void setRolesJson(String rolesJson) {
        editor.putString(rolesJsonKey, rolesJson).commit();
    }

    public void setSocietyName(String societyName) {
        editor.putString(societyNameKey, societyName).commit();
    }

    public void setSocietyId(String societyId) {
        editor.putString(societyIdKey, societyId).commit();
    }

    public void setSocietyUrl(String societyUrl) {
        editor.putString(societyUrlKey, societyUrl).commit();
    }

    public boolean isApproved() {
        return prefs.getBoolean(approvedKey, false);
    }

    public void setApproved(boolean isApproved) {
        editor.putBoolean(approvedKey, isApproved).commit();
    }

    public void setPendingUrl(String pendingUrl) {
        editor.putString(pendingUrlKey, pendingUrl).commit();
    }

    public String getAssociateFlatId() {
        return prefs.getString(associateFlatIdKey, "");
    }

    public void setSocietyFlatId(int flatId) {
        editor.putInt(societyFlatIdKey, flatId).commit();
    }

    public String getContactNumber() {
        return prefs.getString(contactNumberKey, "");
    }

    public void setUserId(String userId) {
        editor.putString(userIdKey, userId).commit();
    }

    public String getCountryCode() {
        // When nothing is stored this returns the word blank rather than an empty string, so
        // callers must test for that marker.
        return prefs.getString(countryCodeKey, "blank");
    }

    public void setUserSocietyId(int userSocietyId) {
        editor.putInt(userSocietyIdKey, userSocietyId).commit();
    }

    public String getCountryNameCode() {
        return prefs.getString(countryNameCodeKey, "blank");
    }

    public void setStaffId(int staffId) {
        editor.putInt(staffIdKey, staffId).commit();
    }

    public int getDisplayView() {
        return prefs.getInt(displayViewKey, 0);
    }

    public void setUsername(String username) {
        editor.putString(usernameKey, username).commit();
    }

    public String getGcmId() {
        return prefs.getString(gcmIdKey, "blank");
    }

    public void setClubMembership(boolean clubMembership) {
        editor.putBoolean(clubMembershipKey, clubMembership).commit();
    }

    public String getGroupList() {
        // Returns NoData when no group list was saved; otherwise the JSON text from setGroupList
        // or saveUserGroups, which the caller must parse.
        return prefs.getString(groupListKey, "NoData");
    }

    public boolean isFirstRun() {
        // Defaults to true, so a fresh install counts as a first run until setFirstRun(false) is
        // stored.
        return prefs.getBoolean(firstRunKey, true);
    }

    public String getLastName() {
        return prefs.getString(lastNameKey, "");
    }

    public String getToken() {
        return prefs.getString(tokenKey, "");
    }

    public boolean isLogout() {
        // Defaults to true: with nothing stored, the user is treated as logged out.
        return prefs.getBoolean(logoutKey, true);
    }

    public String getOsrStaffSubscription() {
        return prefs.getString(osrStaffSubscriptionKey, "blank");
    }

    public String getOwnership() {
        return prefs.getString(ownershipKey, "blank");
    }

    public String getFirstName() {
        return prefs.getString(firstNameKey, "");
    }

    public String getProjectType() {
        return prefs.getString(projectTypeKey, "blank");
    }

    public String getRolesJson() {
        return prefs.getString(rolesJsonKey, "blank");
    }

    public String getSocietyName() {
        return prefs.getString(societyNameKey, "blank");
    }

    public String getSocietyId() {
        return prefs.getString(societyIdKey, "blank");
    }

    public int getSocietyFlatId() {
        return prefs.getInt(societyFlatIdKey, 0);
    }

    public String getUserId() {
        return prefs.getString(userIdKey, "black");
    }

    public int getUserSocietyId() {
        return prefs.getInt(userSocietyIdKey, 0);
    }

    public String getUsername() {
        return prefs.getString(usernameKey, "blank");
    }

    public boolean isAppMaintenance() {
        return prefs.getBoolean(appMaintenanceKey, false);
    }

    public void setUserApprovedInSociety(boolean approved) {
        editor.putBoolean(userApprovedInSocietyKey, approved).commit();
    }

    public void setFeedbackGiven(boolean feedbackGiven) {
        editor.putBoolean(feedbackGivenKey, feedbackGiven).commit();
    }

    public void setUserStaffId(int staffId) {
        // Writes the same staff_id entry as setStaffId; getUserStaffId reads it back with a
        // default of 0.
        setStaffId(staffId);
    }

    public int getUserStaffId() {
        return prefs.getInt(staffIdKey, 0);
    }

    public String getFlatId() {
        // Reads associate_flat_id with an empty default; this key is separate from the int that
        // setSocietyFlatId stores.
        return getAssociateFlatId();
    }

    public void setSocietyStatusChanged(boolean changed) {
        // Uses societyStatusChangedKey, which is defined only among the alias keys.
        editor.putBoolean(societyStatusChangedKey, changed).commit();
    }

    public boolean isGlobalRefreshEnabled() {
        return prefs.getBoolean(globalRefreshKey, false);
    }

    public void setSelectedCountryCode(String countryCode) {
        // Only stages the value; applyCountryCode is what persists it.
        selectedCountryCode = countryCode;
    }

    public void setSelectedCountryNameCode(String countryNameCode) {
        selectedCountryNameCode = countryNameCode;
    }

    public void applyCountryCode() {
        // Persists the staged code; if none was staged the field is null, putString with null
        // removes the key, and getCountryCode then returns blank.
        setCountryCode(selectedCountryCode);
    }

    public void applyCountryNameCode() {
        setCountryNameCode(selectedCountryNameCode);
    }

    public String getAccessToken() {
        return getToken();
    }

    public String getUserTokenKey() {
        // Returns the key name, not the stored token; getAccessToken returns the value.
        return tokenKey;
    }

    public String getString(String key) {
        // Reads any key with an empty-string default; a key that holds a non-string value makes
        // SharedPreferences throw ClassCastException.
        return prefs.getString(key, "");
    }

    public String getPermissions() {
        // Delegates to getRolesJson, so it also returns blank when nothing is stored.
        return getRolesJson();
    }

    public String getUserGroups() {
        return getGroupList();
    }

    public void saveUserGroups(JSONObject groups) {
        setGroupList(groups);
    }

    public int getUserType() {
        // getUserType and getModuleMode both read diplay_view, so one setDisplayView call changes
        // both results.
        return getDisplayView();
    }

    public int getModuleMode() {
        return getDisplayView();
    }
}
