package app.permissions;

/**
 * All modules whose permission and visibility are loaded by {@link ModulePermissionManager}.
 */
public enum ModuleType {

    /**
     * Each constant's name is matched exactly against LockFee module strings.
     */
    HELPDESK,
    OSR,
    EVENT,
    POLL,
    NOTICEBOARD,
    CMS,
    INVOICE,
    FNB,
    VISITOR,
    QUICK_CALL,
    FITOUTS,
    ABOUTUS,
    OTHERPROJECT,
    ABOUTCOMPLEX,
    CONCIERGE,
    OFFERS
}
