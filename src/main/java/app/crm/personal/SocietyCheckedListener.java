/*
 * Reacts to a checked change by reading the fragment's ivrSwitch, not the button passed in, and
 * calls NotificationSettingFragment.updateIvrEnabled with 1 when the switch is on and 0 when it is
 * off.
 */
package app.crm.personal;

import android.widget.CompoundButton;

public class SocietyCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificationSettingFragment fragment;

    public SocietyCheckedListener(NotificationSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (fragment.ivrSwitch.isChecked()) {
            fragment.ivrSwitch.isChecked();
            NotificationSettingFragment.updateIvrEnabled(fragment, 1);
        } else {
            fragment.ivrSwitch.isChecked();
            NotificationSettingFragment.updateIvrEnabled(fragment, 0);
        }
    }
}
