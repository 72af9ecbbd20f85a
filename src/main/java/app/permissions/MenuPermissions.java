/*
 * Turns a roles response from the server into static permission flags for each module, then builds
 * the labels of the navigation menu from those flags. initialize stores the response in AppPrefs
 * and steps through the SpreePermission constants. For each constant's ordinal it picks a section
 * name, has loadPermissions parse that section's eight flags from the stored JSON, and passes them
 * to an apply method that copies some of them into static booleans. buildMenuItems then combines
 * those booleans with ModulePermissionManager visibility flags and the display view, returning the
 * menu and refilling the static side lists menuItems, sectionNames and adminItems. Within this
 * class, prefs and context are set only by initialize, so it must run before loadPermissions or
 * buildMenuItems.
 */
package app.permissions;

import android.content.Context;

import java.util.ArrayList;

import app.prefs.AppPrefs;
import com.lorvarel.SunteckReality.R;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuPermissions {

    /**
     * Created on first use by getInstance or init and then returned by both; stays null until one
     * of them runs.
     */
    public static MenuPermissions instance;
    /**
     * Set only by initialize; loadPermissions uses it to look up the JSON key strings from
     * resources, so it must be non-null first.
     */
    public Context context;
    /**
     * Assigned only in initialize; loadPermissions and buildMenuItems both call into it outside
     * any catch, so on an instance that was never initialized they throw NullPointerException.
     */
    public AppPrefs prefs;
    /**
     * Last PaymentGateway matched by setUserRole; it keeps its earlier value, or null, when no
     * compared constant matches.
     */
    public static PaymentGateway userRole;
    /**
     * Labels that buildMenuItems also returns, except My Guests, Convenience, Gallery and My Flat,
     * which go only into the returned list; rebuilt only in display views 0 and 1.
     */
    public static ArrayList<String> menuItems;
    /**
     * Admin labels, cleared and refilled only in display view 1 when societyAdminIndex is true; in
     * every other case it keeps whatever an earlier call left.
     */
    public static ArrayList<String> adminItems;
    /**
     * Section titles cleared at the start of each buildMenuItems call; getDefaultSectionNames uses
     * its own local list and leaves this field alone.
     */
    public static ArrayList<String> sectionNames;
    /**
     * Every Index flag comes from slot 1 of its section's list, Admin from slot 7, Create from
     * slot 0 and Show from slot 4; each stays false until initialize runs the matching apply
     * method.
     */
    public static boolean eventsIndex;
    public static boolean visitorsIndex;
    public static boolean noticeBoardCreate;
    public static boolean noticeBoardIndex;
    public static boolean noticeBoardShow;
    public static boolean noticeBoardAdmin;
    public static boolean societyIndex;
    public static boolean constructionIndex;
    public static boolean constructionAdmin;
    public static boolean committeeIndex;
    public static boolean communityIndex;
    public static boolean communityAdmin;
    public static boolean pollsCreate;
    public static boolean pollsIndex;
    public static boolean pollsShow;
    public static boolean pollsAdmin;
    public static boolean clubIndex;
    public static boolean clubManagerIndex;
    public static boolean clubAdminIndex;
    public static boolean clubAdmin;
    public static boolean invoicesIndex;
    public static boolean quickCallsCreate;
    public static boolean quickCallsIndex;
    public static boolean quickCallsAdmin;
    public static boolean quickCallsShow;
    public static boolean staffAdmin;
    public static boolean staffCreate;
    public static boolean staffIndex;
    public static boolean staffShow;
    /**
     * Starts true, so the Offers entry can appear even before initialize, and
     * applyOffersPermissions sets it back to true on every run.
     */
    public static boolean offersIndex = true;
    public static boolean offersShow;
    public static boolean townCenterIndex;
    public static boolean complaintsCreate;
    public static boolean complaintsIndex;
    public static boolean complaintsShow;
    public static boolean complaintsAdmin;
    public static boolean engineerCreate;
    public static boolean engineerIndex;
    public static boolean engineerShow;
    public static boolean engineerAdmin;
    public static boolean operatorCreate;
    public static boolean operatorIndex;
    public static boolean operatorShow;
    public static boolean operatorAdmin;
    public static boolean eventsAdmin;
    public static boolean shoppingIndex;
    public static boolean manageUsersIndex;
    public static boolean manageUsersAdmin;
    public static boolean osrAdmin;
    public static boolean osrIndex;
    public static boolean osrAdminIndex;
    public static boolean osrAdminShow;
    public static boolean osrAdminManage;
    public static boolean osrManagerIndex;
    public static boolean osrManagerShow;
    public static boolean osrManagerAdmin;
    public static boolean societyAdminIndex;
    public static boolean otherProjectsIndex;
    public static boolean galleryIndex;
    public static boolean myFlatIndex;
    // Other names that callers read: copies of the flags above, set where those are set.
    public static boolean directoryEnabled, canAdd, canView, canEdit, editModeEnabled,
            hideAssignOptions, isClubAdmin, isClubManager, noticeBoardAccess;
    /**
     * Copy of userRole, refreshed at the end of each setUserRole call.
     */
    public static PaymentGateway selectedGateway;

    /**
     * Each constructor call replaces the three static lists with new empty ones, so every instance
     * shares, and resets, the same lists.
     */
    public MenuPermissions() {
        menuItems = new ArrayList<String>();
        adminItems = new ArrayList<String>();
        sectionNames = new ArrayList<String>();
    }

    /**
     * Lazy creation without locking: the first call builds the instance and its lists, and later
     * calls return that same object.
     */
    public static MenuPermissions getInstance() {
        if (instance == null)
            instance = new MenuPermissions();
        return instance;
    }

    /**
     * Must run before buildMenuItems, because the static flags that decide the menu stay at their
     * defaults until this loop sets them.
     */
    public void initialize(Context context, String response) {

        this.context = context;
        prefs = new AppPrefs(context);
        // The response is stored before the loop because loadPermissions parses
        // prefs.getRolesJson(), not the response argument.
        prefs.editor.putString(prefs.rolesJsonKey, response).commit();

        // Dispatch goes by ordinal, not by constant name, so the order of the SpreePermission
        // constants decides which section string each case loads; ordinals with no case, such as
        // 10 and 39, reach default and load nothing.
        for (SpreePermission permission : SpreePermission.values()) {
            // Only AssertionError is caught; loadPermissions handles JSONException itself, and any
            // other runtime exception from a case leaves initialize and skips the remaining
            // sections.
            try {
                switch (permission.ordinal()) {
                    case 0:
                        //Load Events Permission
                        applyEventsPermissions(loadPermissions("spree_events"));
                        break;

                    case 1:
                        applyMySocietyPermissions(loadPermissions("spree_mysociety"));
                        break;

                    case 2:
                        applyPollsPermissions(loadPermissions("spree_polls"));
                        break;

                    case 3:
                        applyOsrPermissions(loadPermissions("spree_osr"));
                        break;

                    case 4:
                        applyStaffPermissions(loadPermissions("osr_staff"));
                        break;

                    case 5:
                        applyOsrAdminPermissions(loadPermissions("spree_osr_admin"));
                        break;

                    case 6:
                        applyOsrManagerPermissions(loadPermissions("spree_osr_manager"));
                        break;

                    case 7:
                        applyNoticeBoardPermissions(loadPermissions("spree_noticeboards"));
                        break;
                    case 8:
                        applySocietyAdminPermissions(loadPermissions("spree_society_admin"));
                        break;

                    case 9:
                        applyVisitorsPermissions(loadPermissions("spree_visitors"));
                        break;

                    case 11:
                        applyComplaintsPermissions(loadPermissions("spree_complaints"));
                        break;

                    case 17:
                        applyHelpdeskOperatorPermissions(loadPermissions("spree_helpdesk_operator"));
                        break;

                    case 18:
                        applyHelpdeskEngineerPermissions(loadPermissions("spree_helpdesk_engineer"));
                        break;

                    case 12:
                        applyInvoicesPermissions(loadPermissions("spree_invoices"));
                        break;

                    case 13:
                        applyUsergroupsPermissions(loadPermissions("spree_usergroups"));
                        break;

                    case 16:
                        applyConstructionPermissions(loadPermissions("spree_construction_updates"));
                        break;

                    case 19:
                        applyOtherProjectsPermissions(loadPermissions("spree_other_projects"));
                        break;

                    case 14:
                        applyCommitteePermissions(loadPermissions("spree_committee"));
                        break;

                    case 35:
                        applyCommDirectoryPermissions(loadPermissions("spree_comm_directory"));
                        break;

                    case 36:
                        applyEobPermissions(loadPermissions("spree_eob"));
                        break;

                    case 15:
                        applyShoppingPermissions(loadPermissions("spree_shopping"));
                        break;

                    case 38:
                        applyManageUsersPermissions(loadPermissions("spree_manage_users"));
                        break;

                    case 20:
                        applyAboutComplexPermissions(loadPermissions("spree_about_complex"));
                        break;

                    case 21:
                        applyMyClubPermissions(loadPermissions("spree_myclub"));
                        break;

                    case 22:
                        applyMyClubAdminPermissions(loadPermissions("spree_myclub_admin"));
                        break;

                    case 23:
                        applyMyClubManagerPermissions(loadPermissions("spree_myclub_manager"));
                        break;

                    case 24:
                        applyMyFlatPermissions(loadPermissions("spree_myflat"));
                        break;

                    case 25:
                        applyAboutUsPermissions(loadPermissions("spree_about_us"));
                        break;

                    case 26:
                        applyCustomerCarePermissions(loadPermissions("spree_raheja_care"));
                        break;

                    case 27:
                        applyFaqPermissions(loadPermissions("spree_faq"));
                        break;

                    case 28:
                        applyBuyersGuidePermissions(loadPermissions("spree_buyers_guide"));
                        break;

                    case 29:
                        applyRestaurantsPermissions(loadPermissions("spree_restaurants"));
                        break;

                    case 30:
                        applyRestaurantAdminPermissions(loadPermissions("spree_restaurant_admin"));
                        break;

                    case 31:
                        applyRestaurantManagerPermissions(loadPermissions("spree_restaurant_manager"));
                        break;

                    case 32:
                        applyQuickCallsPermissions(loadPermissions("spree_quick_calls"));
                        break;

                    case 33:
                        applyRetailPermissions(loadPermissions("spree_retail"));
                        break;

                    case 34:
                        applyTownCenterPermissions(loadPermissions("spree_town_center"));
                        break;

                    case 37:
                        applyGalleryPermissions(loadPermissions("spree_gallery"));
                        break;

                    case 40:
                        applyOffersPermissions(loadPermissions("spree_offers"));
                        break;

                    default:
                        break;
                }
            } catch (AssertionError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Compares role only with the toString of the constants whose ordinal is 0 or 1; other
     * constants are never matched. A null role throws NullPointerException at the first
     * comparison.
     */
    public void setUserRole(String role) {
        for (PaymentGateway paymentGateway : PaymentGateway.values()) {
            switch (paymentGateway.ordinal()) {
                case 0:
                    if (role.equals(paymentGateway.toString()))
                        userRole = paymentGateway;
                    break;
                case 1:
                    if (role.equals(paymentGateway.toString()))
                        userRole = paymentGateway;
                    break;
            }
        }
        // Runs even when nothing matched, so selectedGateway always ends equal to userRole.
        selectedGateway = userRole;
    }

    /**
     * Builds a new list of 13 fixed labels on every call, so callers can change the result without
     * affecting later calls.
     */
    public ArrayList<String> getDefaultSectionNames() {
        ArrayList<String> sectionNames = new ArrayList<String>();

        sectionNames.add("My Community");
        sectionNames.add("Other Projects");
        sectionNames.add("My Club");
        sectionNames.add("My Directory");
        sectionNames.add("My Guests");
        sectionNames.add("Notice Board");
        sectionNames.add("My Events");
        sectionNames.add("Account Book");
        sectionNames.add("Convenience");
        sectionNames.add("Concierge Services");
        sectionNames.add("My Helpdesk");
        sectionNames.add("My Opinion");
        sectionNames.add("Offers");

        return sectionNames;
    }

    /**
     * Returns the menu labels to show and, as side effects, refills the static menuItems,
     * sectionNames and, in view 1, adminItems. Most entries need both a permission flag set by
     * initialize and a ModulePermissionManager visibility flag, and the order of the checks sets
     * the order of the menu.
     */
    public ArrayList<String> buildMenuItems() {
        ArrayList<String> menu = new ArrayList<String>();
        // These three labels are shared by several entries below; only the project type picks
        // their text.
        String complex = "", club = "", osr = "";
        // Cleared on every call, so titles from an earlier build never pile up, even when neither
        // display view matches.
        if (sectionNames.size() > 0)
            sectionNames.clear();

        try {
            // Only an exact, case-sensitive "Commercial" picks the commercial labels; null or any
            // other value picks the residential ones. An exception thrown here is swallowed and
            // leaves the three labels at their starting values.
            if (prefs.getProjectType() != null && prefs.getProjectType().equals("Commercial")) {
                complex = "About RDII";
                osr = "Ease Of Business Cell";
                club = "Down Town";
            } else {
                complex = "My Community";
                club = "My Club";
                osr = "Concierge Services";
            }
        } catch (Exception ignored) {
        }

        // Only views 0 and 1 build a menu; any other value returns an empty list, leaves
        // sectionNames empty and leaves menuItems as the previous call left it.
        if (prefs.getDisplayView() == 0) {
            menuItems.clear();

            // The community entry uses the complex label, so it shows the commercial or
            // residential name chosen above.
            if (communityIndex && ModulePermissionManager.aboutComplexVisible) {
                menu.add(complex);
                menuItems.add(complex);
            }
            if (otherProjectsIndex && ModulePermissionManager.otherProjectVisible) {
                menu.add("Other Projects");
                menuItems.add("Other Projects");
            }
            // Construction updates appear only in view 0, and unlike the other entries no module
            // visibility flag gates them.
            if (constructionIndex) {
                menu.add("Construction Updates");
                menuItems.add("Construction Updates");
            }
            // Any one of the complaints, engineer or operator roles is enough for the single
            // helpdesk entry.
            if ((complaintsIndex || engineerIndex || operatorIndex) && ModulePermissionManager.helpdeskVisible) {
                menu.add("My Helpdesk");
                menuItems.add("My Helpdesk");
                sectionNames.add("Helpdesk");
            }
            if (invoicesIndex && ModulePermissionManager.invoiceVisible) {
                menu.add("Account Book");
                menuItems.add("Account Book");
                sectionNames.add("Bills & Payment");
            }

            //Added my account
            menu.add("My Account");
            menuItems.add("My Account");

            // Notice Board is added after My Account here, so in view 0 it follows the account
            // entry.
            if (noticeBoardIndex && ModulePermissionManager.noticeboardVisible) {
                menu.add("Notice Board");
                menuItems.add("Notice Board");
                sectionNames.add("Notice Board");
            }
            // Because applyOffersPermissions forces offersIndex to true, in practice only
            // offersVisible decides this entry.
            if (offersIndex && ModulePermissionManager.offersVisible) {
                menu.add("Offers");
                menuItems.add("Offers");
            }

        } else if (prefs.getDisplayView() == 1) {
            // View 1 shows the full menu, and only this view builds the admin list and adds
            // MyStaff to sectionNames.
            menuItems.clear();

            if (communityIndex && ModulePermissionManager.aboutComplexVisible) {
                menu.add(complex);
                menuItems.add(complex);
            }
            if (otherProjectsIndex && ModulePermissionManager.otherProjectVisible) {
                menu.add("Other Projects");
                menuItems.add("Other Projects");
            }
            if ((complaintsIndex || engineerIndex || operatorIndex) && ModulePermissionManager.helpdeskVisible) {
                menu.add("My Helpdesk");
                menuItems.add("My Helpdesk");
                sectionNames.add("Helpdesk");
            }
            // Any of the three club flags adds one entry, labelled My Club or the commercial name
            // chosen above.
            if ((clubIndex || clubAdminIndex || clubManagerIndex) && ModulePermissionManager.cmsVisible) {
                menu.add(club);
                menuItems.add(club);
                sectionNames.add("My Club");
            }
            // Shown but left out of menuItems, with the section title Visitors rather than the
            // menu label.
            if (visitorsIndex && ModulePermissionManager.visitorVisible) {
                menu.add("My Guests");
                sectionNames.add("Visitors");
            }
            // The directory entry adds no section title.
            if (quickCallsIndex && ModulePermissionManager.quickCallVisible) {
                menu.add("My Directory");
                menuItems.add("My Directory");
            }
            if (noticeBoardIndex && ModulePermissionManager.noticeboardVisible) {
                menu.add("Notice Board");
                menuItems.add("Notice Board");
                sectionNames.add("Notice Board");
            }
            if (eventsIndex && ModulePermissionManager.eventVisible) {
                menu.add("My Events");
                menuItems.add("My Events");
                sectionNames.add("Events");
            }
            if (invoicesIndex && ModulePermissionManager.invoiceVisible) {
                menu.add("Account Book");
                menuItems.add("Account Book");
                sectionNames.add("Bills & Payment");
            }
            if (pollsIndex && ModulePermissionManager.pollVisible) {
                menu.add("My Opinion");
                menuItems.add("My Opinion");
                sectionNames.add("Polls");
            }
            // Convenience goes only into the returned menu, not into menuItems or sectionNames.
            if (shoppingIndex && ModulePermissionManager.conciergeVisible) {
                menu.add("Convenience");
            }
            // Any of the four concierge-related index flags shows the entry, under the label
            // chosen by project type.
            if ((osrIndex || staffIndex || osrAdminIndex || osrManagerIndex) && ModulePermissionManager.osrVisible) {
                menu.add(osr);
                menuItems.add(osr);
                sectionNames.add("Concierge Services");
            }
            if (offersIndex && ModulePermissionManager.offersVisible) {
                menu.add("Offers");
                menuItems.add("Offers");
            }
            // Reuses the club label, so when both a club flag and townCenterIndex are set, the
            // same label is added twice.
            if (townCenterIndex) {
                menu.add(club);
                menuItems.add(club);
            }
            // Gallery and My Flat depend only on their own flags and are added only to the
            // returned menu.
            if (galleryIndex) {
                menu.add("Gallery");
            }
            if (myFlatIndex) {
                menu.add("My Flat");
            }
            if (committeeIndex) {
                menu.add("Committee");
                menuItems.add("Committee");
            }

            // The admin list is rebuilt only for a society admin; otherwise adminItems keeps its
            // earlier contents and no Admin entry is added.
            if (societyAdminIndex) {
                adminItems.clear();
                if (manageUsersAdmin)
                    adminItems.add("Manage User");

                if (constructionAdmin)
                    adminItems.add("Construction Updates");

                if (communityAdmin && ModulePermissionManager.aboutComplexVisible) {
                    adminItems.add("My Community");
                }

                if (clubAdmin && ModulePermissionManager.cmsVisible) {
                    adminItems.add("My Club");
                }

                if (quickCallsAdmin && ModulePermissionManager.quickCallVisible) {
                    adminItems.add("My Directory");
                }

                if (noticeBoardAdmin && ModulePermissionManager.noticeboardVisible) {
                    adminItems.add("Notice Board");
                }

                if (eventsAdmin && ModulePermissionManager.eventVisible) {
                    adminItems.add("My Events");
                }

                // Any of four concierge admin flags adds one admin entry; osrAdminManage comes
                // from slot 7 of the concierge admin section.
                if ((osrAdmin || staffAdmin || osrManagerAdmin || osrAdminManage) && ModulePermissionManager.osrVisible) {
                    adminItems.add("Concierge Services");
                }

                // Mirrors the helpdesk menu rule: admin rights in any one of the three helpdesk
                // roles are enough.
                if ((complaintsAdmin || engineerAdmin || operatorAdmin)&& ModulePermissionManager.helpdeskVisible) {
                    adminItems.add("My Helpdesk");
                }

                if (pollsAdmin && ModulePermissionManager.pollVisible) {
                    adminItems.add("My Opinion");
                }

                // Admin is added to the menu only when at least one admin item survived the checks
                // above.
                if (adminItems.size() > 0)
                    menu.add("Admin");
            }
            // Added in every view 1 build, after the titles that depend on permissions and
            // whatever the staff flags are.
            sectionNames.add("MyStaff");
        }
        // Example: in view 1, a residential project with communityIndex, eventsIndex and
        // offersIndex true, their module flags set and all else false returns [My Community, My
        // Events, Offers], leaves the same three in menuItems and leaves [Events, MyStaff] in
        // sectionNames.
        return menu;
    }

    // Returns the flags create, index, update, edit, show, destroy, delete, admin of the section, in this order
    public final ArrayList<Boolean> loadPermissions(String section) {
        // All eight flags start false and stay false when the stored roles JSON is null or
        // "blank", when no entry matches the section, or when parsing fails before the matching
        // entry is reached.
        boolean create = false,
                index = false,
                update = false,
                edit = false,
                show = false,
                destroy = false,
                delete = false,
                admin = false;

        // The JSON text is parsed again on every call, once per section that initialize loads.
        if (prefs.getRolesJson() != null && !prefs.getRolesJson().equals("blank")) {
            try {
                JSONObject obj = new JSONObject(prefs.getRolesJson());
                // Walks the whole permissions array without stopping at a match, so with several
                // entries for the same section the later ones overwrite only the flags they carry.
                // A JSONException anywhere, for example a missing array or a matching entry with
                // no permission object, ends the loop and keeps the flags already read.
                for (int i = 0; i < obj.getJSONArray(context.getResources().getString(R.string.permissions_value)).length(); i++) {
                    JSONObject jsonObject = obj.getJSONArray(context.getResources().getString(R.string.permissions_value)).getJSONObject(i);
                    if (jsonObject.has(context.getResources().getString(R.string.section_value)) && jsonObject.getString(context.getResources().getString(R.string.section_value)).equals(section)) {
                        // A matching entry is read only if its permission object has the key named
                        // by R.string.index_value; otherwise all its flags are ignored.
                        if (jsonObject.getJSONObject(context.getResources().getString(R.string.permission_value)).has(context.getResources().getString(R.string.index_value))) {
                            if (jsonObject.getJSONObject(context.getResources().getString(R.string.permission_value)).has("create"))
                                create = Boolean.parseBoolean(jsonObject.getJSONObject(context.getResources().getString(R.string.permission_value)).getString("create"));
                            if (jsonObject.getJSONObject(context.getResources().getString(R.string.permission_value)).has("index"))
                                index = Boolean.parseBoolean(jsonObject.getJSONObject(context.getResources().getString(R.string.permission_value)).getString("index"));
                            if (jsonObject.getJSONObject(context.getResources().getString(R.string.permission_value)).has("update"))
                                update = Boolean.parseBoolean(jsonObject.getJSONObject(context.getResources().getString(R.string.permission_value)).getString("update"));
                            if (jsonObject.getJSONObject(context.getResources().getString(R.string.permission_value)).has("edit"))
                                edit = Boolean.parseBoolean(jsonObject.getJSONObject(context.getResources().getString(R.string.permission_value)).getString("edit"));
                            if (jsonObject.getJSONObject(context.getResources().getString(R.string.permission_value)).has("show"))
                                show = Boolean.parseBoolean(jsonObject.getJSONObject(context.getResources().getString(R.string.permission_value)).getString("show"));
                            if (jsonObject.getJSONObject(context.getResources().getString(R.string.permission_value)).has("destroy"))
                                destroy = Boolean.parseBoolean(jsonObject.getJSONObject(context.getResources().getString(R.string.permission_value)).getString("destroy"));
                            if (jsonObject.getJSONObject(context.getResources().getString(R.string.permission_value)).has("delete"))
                                delete = Boolean.parseBoolean(jsonObject.getJSONObject(context.getResources().getString(R.string.permission_value)).getString("delete"));
                            if (jsonObject.getJSONObject(context.getResources().getString(R.string.permission_value)).has("admin"))
                                admin = Boolean.parseBoolean(jsonObject.getJSONObject(context.getResources().getString(R.string.permission_value)).getString("admin"));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The order of the slots is fixed: 0 create, 1 index, 2 update, 3 edit, 4 show, 5 destroy,
        // 6 delete, 7 admin. Every apply method reads by these positions, so it must not change.
        ArrayList<Boolean> permissions = new ArrayList<Boolean>();

        permissions.add(0, create);
        permissions.add(1, index);
        permissions.add(2, update);
        permissions.add(3, edit);
        permissions.add(4, show);
        permissions.add(5, destroy);
        permissions.add(6, delete);
        permissions.add(7, admin);
        return permissions;
    }

    /**
     * eventsIndex gates the My Events menu entry and eventsAdmin its admin entry; both also need
     * eventVisible.
     */
    public final void applyEventsPermissions(ArrayList<Boolean> permissions) {
        eventsIndex = permissions.get(1);
        eventsAdmin = permissions.get(7);
    }

    public final void applyVisitorsPermissions(ArrayList<Boolean> permissions) {
        visitorsIndex = permissions.get(1);
    }

    /**
     * noticeBoardAccess is a copy of the index flag, kept in step on every call.
     */
    public final void applyNoticeBoardPermissions(ArrayList<Boolean> permissions) {
        noticeBoardCreate = permissions.get(0);
        noticeBoardIndex = permissions.get(1);
        noticeBoardShow = permissions.get(4);
        noticeBoardAdmin = permissions.get(7);
        noticeBoardAccess = noticeBoardIndex;
    }

    /**
     * This flag alone decides whether buildMenuItems builds any admin items.
     */
    public final void applySocietyAdminPermissions(ArrayList<Boolean> permissions) {
        societyAdminIndex = permissions.get(1);
    }

    public final void applyMySocietyPermissions(ArrayList<Boolean> permissions) {
        societyIndex = permissions.get(1);
    }

    /**
     * osrIndex feeds the concierge menu entry, and osrAdmin one of the four flags for its admin
     * entry.
     */
    public final void applyOsrPermissions(ArrayList<Boolean> permissions) {
        osrIndex = permissions.get(1);
        osrAdmin = permissions.get(7);
    }
    
    /**
     * osrAdminManage comes from slot 7 and counts toward the concierge admin entry, and
     * osrAdminIndex toward the menu entry.
     */
    public final void applyOsrAdminPermissions(ArrayList<Boolean> permissions) {
        osrAdminIndex = permissions.get(1);
        osrAdminShow = permissions.get(4);
        osrAdminManage = permissions.get(7);
    }
    
    /**
     * Both the index and admin slots of this section count toward the concierge entries in
     * buildMenuItems.
     */
    public final void applyOsrManagerPermissions(ArrayList<Boolean> permissions) {
        osrManagerIndex = permissions.get(1);
        osrManagerShow = permissions.get(4);
        osrManagerAdmin = permissions.get(7);
    }

    /**
     * The index slot gates the construction entry in view 0, and the admin slot gates its admin
     * item in view 1.
     */
    public final void applyConstructionPermissions(ArrayList<Boolean> permissions) {
        constructionIndex = permissions.get(1);
        constructionAdmin = permissions.get(7);
    }

    public final void applyOtherProjectsPermissions(ArrayList<Boolean> permissions) {
        otherProjectsIndex = permissions.get(1);
    }

    public final void applyCommitteePermissions(ArrayList<Boolean> permissions) {
        committeeIndex = permissions.get(1);
    }

    public final void applyShoppingPermissions(ArrayList<Boolean> permissions) {
        shoppingIndex = permissions.get(1);
    }

    /**
     * Sets no field, so the flags loaded for this section have no effect on the menu.
     */
    public final void applyEobPermissions(ArrayList<Boolean> permissions) {
    }

    public final void applyUsergroupsPermissions(ArrayList<Boolean> permissions) {
    }

    public final void applyInvoicesPermissions(ArrayList<Boolean> permissions) {
        invoicesIndex = permissions.get(1);
    }

    /**
     * hideAssignOptions is the inverse of complaintsAdmin: admin false gives hideAssignOptions
     * true.
     */
    public final void applyComplaintsPermissions(ArrayList<Boolean> permissions) {
        complaintsCreate = permissions.get(0);
        complaintsIndex = permissions.get(1);
        complaintsShow = permissions.get(4);
        complaintsAdmin = permissions.get(7);
        hideAssignOptions = !complaintsAdmin;
    }

    /**
     * Operator index and admin flags each count toward the single helpdesk menu and admin entries.
     */
    public final void applyHelpdeskOperatorPermissions(ArrayList<Boolean> permissions) {
        operatorCreate = permissions.get(0);
        operatorIndex = permissions.get(1);
        operatorShow = permissions.get(4);
        operatorAdmin = permissions.get(7);
    }

    /**
     * Engineer flags combine with the complaints and operator flags in buildMenuItems.
     */
    public final void applyHelpdeskEngineerPermissions(ArrayList<Boolean> permissions) {
        engineerCreate = permissions.get(0);
        engineerIndex = permissions.get(1);
        engineerShow = permissions.get(4);
        engineerAdmin = permissions.get(7);
    }

    /**
     * editModeEnabled follows the community admin slot, and communityIndex gates the community
     * menu entry.
     */
    public final void applyAboutComplexPermissions(ArrayList<Boolean> permissions) {
        communityIndex = permissions.get(1);
        communityAdmin = permissions.get(7);
        editModeEnabled = communityAdmin;
    }

    /**
     * clubIndex is one of the three flags that show the club entry, and clubAdmin gates its admin
     * item.
     */
    public final void applyMyClubPermissions(ArrayList<Boolean> permissions) {
        clubIndex = permissions.get(1);
        clubAdmin = permissions.get(7);
    }

    /**
     * isClubAdmin is set to the same value as clubAdminIndex on every call.
     */
    public final void applyMyClubAdminPermissions(ArrayList<Boolean> permissions) {
        clubAdminIndex = permissions.get(1);
        isClubAdmin = clubAdminIndex;
    }

    /**
     * isClubManager is set to the same value as clubManagerIndex.
     */
    public final void applyMyClubManagerPermissions(ArrayList<Boolean> permissions) {
        clubManagerIndex = permissions.get(1);
        isClubManager = clubManagerIndex;
    }

    public final void applyMyFlatPermissions(ArrayList<Boolean> permissions) {
        myFlatIndex = permissions.get(1);
    }

    /**
     * Takes the list but sets no field, so this section's flags do not reach any static state.
     */
    public final void applyAboutUsPermissions(ArrayList<Boolean> permissions) {
    }

    public final void applyCustomerCarePermissions(ArrayList<Boolean> permissions) {
    }

    public final void applyFaqPermissions(ArrayList<Boolean> permissions) {
    }

    public final void applyBuyersGuidePermissions(ArrayList<Boolean> permissions) {
    }

    public final void applyRestaurantsPermissions(ArrayList<Boolean> permissions) {
    }

    public final void applyRestaurantAdminPermissions(ArrayList<Boolean> permissions) {
    }

    public final void applyRestaurantManagerPermissions(ArrayList<Boolean> permissions) {
    }

    /**
     * Copies the four slots into aliases: with index false and admin true, directoryEnabled is
     * true, canView false and canEdit true.
     */
    public final void applyQuickCallsPermissions(ArrayList<Boolean> permissions) {
        quickCallsCreate = permissions.get(0);
        quickCallsIndex = permissions.get(1);
        quickCallsShow = permissions.get(4);
        quickCallsAdmin = permissions.get(7);
        directoryEnabled = quickCallsIndex || quickCallsAdmin;
        canAdd = quickCallsCreate;
        canView = quickCallsIndex;
        canEdit = quickCallsAdmin;
    }

    public final void applyRetailPermissions(ArrayList<Boolean> permissions) {
    }

    /**
     * townCenterIndex adds a second entry under the club label in view 1.
     */
    public final void applyTownCenterPermissions(ArrayList<Boolean> permissions) {
        townCenterIndex = permissions.get(1);
    }

    public final void applyCommDirectoryPermissions(ArrayList<Boolean> permissions) {
    }

    /**
     * Slot 1 alone decides the Gallery entry, with no module visibility check.
     */
    public final void applyGalleryPermissions(ArrayList<Boolean> permissions) {
        galleryIndex = permissions.get(1);
    }

    /**
     * Both fields end true whatever slots 1 and 4 hold, so the Offers entry depends only on
     * ModulePermissionManager.offersVisible.
     */
    public final void applyOffersPermissions(ArrayList<Boolean> permissions) {
        offersIndex = permissions.get(1);
        offersShow = permissions.get(4);
        // Offers are always shown, whatever the server sends
        offersIndex = true;
        offersShow = true;
    }

    /**
     * pollsIndex gates My Opinion and its Polls section title, and pollsAdmin its admin item.
     */
    public final void applyPollsPermissions(ArrayList<Boolean> permissions) {
        pollsCreate = permissions.get(0);
        pollsIndex = permissions.get(1);
        pollsShow = permissions.get(4);
        pollsAdmin = permissions.get(7);
    }

    /**
     * manageUsersAdmin adds Manage User as the first admin item; manageUsersIndex is stored but
     * never read by buildMenuItems.
     */
    public final void applyManageUsersPermissions(ArrayList<Boolean> permissions) {
        manageUsersIndex = permissions.get(1);
        manageUsersAdmin = permissions.get(7);
    }

    /**
     * staffIndex counts toward the concierge menu entry and staffAdmin toward its admin item.
     */
    public final void applyStaffPermissions(ArrayList<Boolean> permissions) {
        staffCreate = permissions.get(0);
        staffIndex = permissions.get(1);
        staffShow = permissions.get(4);
        staffAdmin = permissions.get(7);
    }


    /** Other name of getInstance. */
    public static MenuPermissions init() {
        // Returns the same shared instance as getInstance, creating it on first use.
        return getInstance();
    }

    /** Menu used when the society sends no lock_fees: the default sections. */
    public ArrayList<String> buildFallbackMenuItems() {
        // Returns a new list from getDefaultSectionNames, so changes to it never reach the static
        // sectionNames.
        return getDefaultSectionNames();
    }
}
