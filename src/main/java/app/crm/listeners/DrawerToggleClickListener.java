package app.crm.listeners;

import com.lorvarel.SunteckReality.Home.activity.CRMActivity;

/**
 * The toolbar navigation click of the CRM screen: opens the drawer, as CrmTabClickListener does.
 */
public class DrawerToggleClickListener extends CrmTabClickListener {
    public DrawerToggleClickListener(CRMActivity activity) {
        super(activity);
    }
}
