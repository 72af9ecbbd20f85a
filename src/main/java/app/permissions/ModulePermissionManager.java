/*
 * Turns the server's list of module lock fees into process-wide flags. loadPermissions keeps the
 * given ModulePermission and, for each ModuleType, looks that module up by its enum name and
 * copies the result into static booleans that other code reads directly. getLockFee returns the
 * matching LockFee itself. Every lookup reads modulePermission, so loadPermissions must run first.
 * Until then the flags keep their defaults, and only aboutUsVisible starts true.
 */
package app.permissions;

import android.content.Context;

import com.lorvarel.SunteckReality.model.modulepermission.LockFee;
import com.lorvarel.SunteckReality.model.modulepermission.ModulePermission;

/**
 * This Manager is to set all the status of all Module permissions currently active and Visibility
 */
public class ModulePermissionManager {

    /**
     * Active flags, rewritten by each loadPermissions call. A module with no lock fee entry
     * becomes false.
     */
    public static boolean helpdeskActive = false;
    public static boolean osrActive = false;
    public static boolean eventActive = false;
    public static boolean pollActive = false;
    public static boolean noticeboardActive = false;
    public static boolean cmsActive = false;
    public static boolean invoiceActive = false;
    public static boolean visitorActive = false;
    public static boolean quickCallActive = false;

    /**
     * Visible flags. aboutUsVisible starts true, but a load without an ABOUTUS entry sets it to
     * false.
     */
    public static boolean helpdeskVisible = false;
    public static boolean osrVisible = false;
    public static boolean eventVisible = false;
    public static boolean pollVisible = false;
    public static boolean noticeboardVisible = false;
    public static boolean cmsVisible = false;
    public static boolean invoiceVisible = false;
    public static boolean fnbVisible = false;
    public static boolean visitorVisible = false;
    public static boolean quickCallVisible = false;
    public static boolean offersVisible = false;
    public static boolean aboutUsVisible = true;
    public static boolean otherProjectVisible = false;
    public static boolean aboutComplexVisible = false;
    public static boolean conciergeVisible = false;
    /**
     * Set lazily by getInstance. The public constructor still allows other instances, and all of
     * them share the same static flags.
     */
    public static ModulePermissionManager instance;
    /**
     * Null until loadPermissions runs. isModuleActive and isModuleVisible dereference it without a
     * check, while getLockFee returns null instead.
     */
    public ModulePermission modulePermission;

    public ModulePermissionManager() {
    }

    /*
     * @return ModulePermissionManager
     * the shared instance, created on the first call of getInstance
     */
    public static ModulePermissionManager getInstance() {
        if (instance == null)
            instance = new ModulePermissionManager();

        return instance;
    }

    public final boolean isModuleActive(String moduleName) {

        boolean isActive = false;

        // Scans every entry without stopping, so with duplicate module names the last match
        // decides. No match leaves the result false.
        for (LockFee lockFee : modulePermission.getLockFees()) {

            // getModule() is the receiver of equals, so an entry with a null module name throws.
            if (lockFee.getModule().equals(moduleName)) {
                isActive = lockFee.isActive();
            }
        }

        return isActive;
    }

    public final boolean isModuleVisible(String moduleName) {

        boolean isVisible = false;

        // Same scan as isModuleActive, but it reads isVisible.
        for (LockFee lockFee : modulePermission.getLockFees()) {

            if (lockFee.getModule().equals(moduleName)) {
                isVisible = lockFee.isVisible();
            }
        }

        return isVisible;
    }

    public LockFee getLockFee(ModuleType moduleType) {
       if(this.modulePermission != null){
           // Unlike the flag lookups, this returns the first matching entry; for example, two
           // HELPDESK entries give the earlier one.
           for (LockFee lockFee : this.modulePermission.getLockFees()) {

               // ModuleType does not override toString, so this is the constant name, such as
               // QUICK_CALL.
               if (lockFee.getModule().equals(moduleType.toString())) {
                   return lockFee;
               }
           }

       }
       // Returns null when nothing is loaded or no entry matches, so callers must check.
       return null;
    }

    /** Other name of getLockFee. */
    public LockFee getFee(ModuleType moduleType) {
        return getLockFee(moduleType);
    }

    /**
     * Same lookup as getLockFee.
     */
    public LockFee getModuleFee(ModuleType moduleType) {
        return getLockFee(moduleType);
    }

    /** Other name of loadPermissions. */
    public void savePermissions(Context context, ModulePermission modulePermission) {
        loadPermissions(context, modulePermission);
    }

    /**
     * @param context          context
     * @param modulePermission cache of Module response
     *                         This loads the permissions and visibility of all Modules in the App.
     */
    public void loadPermissions(Context context, ModulePermission modulePermission) {
        // Stored first because every lookup below reads this field. It replaces any earlier
        // permissions.
        this.modulePermission = modulePermission;
        // Loops over all ModuleType constants, and each case looks up the constant's name once per
        // flag.
        for (ModuleType moduleType : ModuleType.values()) {
            switch (moduleType) {
                // Example: a HELPDESK entry with active true and visible false sets helpdeskActive
                // true and helpdeskVisible false.
                case HELPDESK:
                    helpdeskActive = isModuleActive(ModuleType.HELPDESK.toString());
                    helpdeskVisible = isModuleVisible(ModuleType.HELPDESK.toString());
                    break;
                case OSR:
                    osrActive = isModuleActive(ModuleType.OSR.toString());
                    osrVisible = isModuleVisible(ModuleType.OSR.toString());
                    break;
                case EVENT:
                    eventActive = isModuleActive(ModuleType.EVENT.toString());
                    eventVisible = isModuleVisible(ModuleType.EVENT.toString());
                    break;
                case POLL:
                    pollActive = isModuleActive(ModuleType.POLL.toString());
                    pollVisible = isModuleVisible(ModuleType.POLL.toString());
                    break;
                case NOTICEBOARD:
                    noticeboardActive = isModuleActive(ModuleType.NOTICEBOARD.toString());
                    noticeboardVisible = isModuleVisible(ModuleType.NOTICEBOARD.toString());
                    break;
                case CMS:
                    cmsActive = isModuleActive(ModuleType.CMS.toString());
                    cmsVisible = isModuleVisible(ModuleType.CMS.toString());
                    break;
                case INVOICE:
                    invoiceActive = isModuleActive(ModuleType.INVOICE.toString());
                    invoiceVisible = isModuleVisible(ModuleType.INVOICE.toString());
                    break;
                // FNB, OFFERS, ABOUTUS, OTHERPROJECT, ABOUTCOMPLEX and CONCIERGE set only a
                // visible field, since no active field exists for them.
                case FNB:
                    isModuleActive(ModuleType.FNB.toString());
                    fnbVisible = isModuleVisible(ModuleType.FNB.toString());
                    break;
                case VISITOR:
                    visitorActive = isModuleActive(ModuleType.VISITOR.toString());
                    visitorVisible = isModuleVisible(ModuleType.VISITOR.toString());
                    break;
                case QUICK_CALL:
                    quickCallActive = isModuleActive(ModuleType.QUICK_CALL.toString());
                    quickCallVisible = isModuleVisible(ModuleType.QUICK_CALL.toString());
                    break;
                case OFFERS:
                    isModuleActive(ModuleType.OFFERS.toString());
                    offersVisible = isModuleVisible(ModuleType.OFFERS.toString());
                    break;
                case FITOUTS:
                    isModuleActive(ModuleType.FITOUTS.toString());
                    isModuleVisible(ModuleType.FITOUTS.toString());
                    break;
                case ABOUTUS:
                    isModuleActive(ModuleType.ABOUTUS.toString());
                    aboutUsVisible = isModuleVisible(ModuleType.ABOUTUS.toString());
                    break;
                case OTHERPROJECT:
                    isModuleActive(ModuleType.OTHERPROJECT.toString());
                    otherProjectVisible = isModuleVisible(ModuleType.OTHERPROJECT.toString());
                    break;
                case ABOUTCOMPLEX:
                    isModuleActive(ModuleType.ABOUTCOMPLEX.toString());
                    aboutComplexVisible = isModuleVisible(ModuleType.ABOUTCOMPLEX.toString());
                    break;
                case CONCIERGE:
                    isModuleActive(ModuleType.CONCIERGE.toString());
                    conciergeVisible = isModuleVisible(ModuleType.CONCIERGE.toString());
                    break;

            }
        }
    }

}
