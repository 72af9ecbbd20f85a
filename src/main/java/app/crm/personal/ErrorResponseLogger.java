package app.crm.personal;

import d.a.b.q;
import d.a.b.u;

/**
 * This error listener only turns the error into a string. The adapter argument is not kept.
 */
public class ErrorResponseLogger implements q.a_2 {
    public ErrorResponseLogger(NotificationSettingFragment.NotificationAdapter settingAdapter) {
    }

    @Override
    public void y(u error) {
        error.toString();
    }
}
