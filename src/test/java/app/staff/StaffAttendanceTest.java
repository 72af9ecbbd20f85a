/*
 * Checks the month calendar of a flat's staff attendance inside the guests tab screen, using
 * canned replies for the role, modules, gatekeepers, the flat's staff and the attendance records.
 * setUp builds an attendance reply whose only entry falls on the first day of the current month,
 * so the assertions hold in whatever month the tests run. day finds a calendar cell by its label,
 * and openAttendance reaches the fragment through the tab bar. The tests then compare which days
 * are clickable, what the day dialog shows and which staff id each attendance request carries.
 */
package app.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Visitor.VisitorListTest;
import com.lorvarel.SunteckReality.ResidentUser.Visitor.VisitorTabsTest;
import com.lorvarel.SunteckReality.ResidentUser.Visitor.activity.VisitorsTabActivity;

import app.permissions.MenuPermissions;
import app.prefs.AppPrefs;
import app.staff.attendance.StaffAttendanceFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import portal.Portal;

/** The staff attendance calendar (Attendance tab of My Guests). */
@RunWith(RobolectricTestRunner.class)
public class StaffAttendanceTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        AppPrefs prefs = new AppPrefs(app);
        prefs.setToken("tok1");
        prefs.setSocietyId("3");
        // The permissions singleton outlives each test, so the context it kept from an earlier
        // test is dropped here.
        MenuPermissions.getInstance().context = null;
        Portal.reply("GET", "/admin/get_role.json", VisitorTabsTest.ROLE);
        Portal.reply("GET", "/active_society_modules.json", VisitorTabsTest.MODULES);
        // An empty gatekeeper page, so that tab loads with no rows.
        Portal.reply("GET", "/gatekeepers.json", "{\"pages\":0,\"gatekeepers\":[]}");
        // A single working whose staff becomes the default pick, so the first attendance request
        // carries id 31.
        Portal.reply("GET", "/staffworkingsonflat.json", "{\"staff_workings\":[{\"id\":61,\"flat_id\":\"21\",\"staff_id\":\"31\","
                + "\"staff\":{\"id\":31,\"first_name\":\"Lata\",\"last_name\":\"Devi\",\"work_type\":\"Maid\"}}]}");
        // The current year and month plus "-01", built at run time so that day "1" always lies in
        // the month the calendar shows first.
        String firstOfMonth = new SimpleDateFormat("yyyy-MM").format(Calendar.getInstance().getTime()) + "-01";
        // One in-out record on that day, from 09:05 to 11:40, with temperature 98.2 and mask
        // checked.
        Portal.reply("GET", "/staff_info.json", "{\"staff_inouts\":[{\"id\":1,\"staff_id\":31,\"entry_time\":\"" + firstOfMonth
                + "T09:05:00.000+0530\",\"exit_time\":\"" + firstOfMonth + "T11:40:00.000+0530\",\"temperature\":98.2,\"mask_checked\":true}]}");
    }

    /** The calendar cell of this month's given day. */
    static View day(StaffAttendanceFragment attendance, String label) {
        // Cells below index 7 are skipped. Only cells whose day text is visible and enabled can
        // match, so the same label in a hidden or disabled cell is never chosen.
        for (int i = 7; i < attendance.calendarGrid.getChildCount(); i++) {
            View cell = attendance.calendarGrid.getChildAt(i);
            TextView date = cell.findViewById(R.id.days);
            if (date.getVisibility() == View.VISIBLE && date.isEnabled() && label.equals(date.getText().toString())) {
                return cell;
            }
        }
        // Fails the test instead of returning null when no cell matches.
        throw new AssertionError("no day " + label);
    }

    /** Opens My Guests and taps the Attendance tab. */
    StaffAttendanceFragment openAttendance(AppRun run) throws Exception {
        run.start(new Intent(app, VisitorsTabActivity.class));
        run.run(2000);
        // The tab is tapped by its label, and the 3000 ms run lets both the staff request and the
        // attendance request finish.
        AppRun.tap(run.current.findViewById(R.id.tab_layout), "Attendance");
        run.run(3000);
        return VisitorListTest.fragment(run.current, StaffAttendanceFragment.class);
    }

    @Test
    public void calendarMarksAttendanceAndShowsDayTimes() throws Exception {
        AppRun run = new AppRun();
        StaffAttendanceFragment attendance = openAttendance(run);
        // The default pick is the flat's only staff member, so the request asks for id 31.
        assertEquals("token=tok1&id=31", Portal.last("GET", "/staff_info.json").query);
        assertEquals("Lata Devi", attendance.staffPicker.getText().toString());
        String month = attendance.monthYearText.getText().toString();
        // The month label ends with the current year.
        assertTrue(month, month.endsWith(String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
        // Only a day that has a record is clickable. Day 2 has none.
        assertTrue(day(attendance, "1").findViewById(R.id.mCalenderView).isClickable());
        assertFalse(day(attendance, "2").findViewById(R.id.mCalenderView).isClickable());
        AppRun.tap(day(attendance, "1"), "1");
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("Lata Devi", ((TextView) detail.findViewById(R.id.mStaffName)).getText().toString());
        assertEquals("Maid", ((TextView) detail.findViewById(R.id.mStaffType)).getText().toString());
        // The temperature text starts with a space before the value.
        assertTrue(((TextView) detail.findViewById(R.id.mTXTtemprature)).getText().toString().startsWith(" 98.2"));
        // The in and out times are read from their layouts with MyStaffTest.texts, so their exact
        // views need not be known.
        String times = MyStaffTest.texts(detail.findViewById(R.id.inTimeLayout)) + MyStaffTest.texts(detail.findViewById(R.id.outTimeLayout));
        assertTrue(times, times.contains("09:05") && times.contains("11:40"));
        detail.dismiss();
        // Going back one month must change the label and leave the next button enabled.
        AppRun.tap("Previous month");
        assertNotEquals(month, attendance.monthYearText.getText().toString());
        assertTrue(attendance.nextButton.isEnabled());
    }

    @Test
    public void pickedNameLoadsThatMembersAttendanceAndPullFetchesItAgain() throws Exception {
        // The working with staff_id 30 has no staff object, and the first request still asks for
        // 31. The default pick is therefore the first working that has a staff object.
        Portal.reply("GET", "/staffworkingsonflat.json", "{\"staff_workings\":[{\"id\":60,\"flat_id\":\"21\",\"staff_id\":\"30\"},"
                + "{\"id\":61,\"flat_id\":\"21\",\"staff_id\":\"31\",\"staff\":{\"id\":31,\"first_name\":\"Lata\",\"last_name\":\"Devi\",\"work_type\":\"Maid\"}},"
                + "{\"id\":62,\"flat_id\":\"21\",\"staff_id\":\"32\",\"staff\":{\"id\":32,\"first_name\":\"Ravi\",\"last_name\":\"Kumar\",\"work_type\":\"Driver\"}}]}");
        AppRun run = new AppRun();
        StaffAttendanceFragment attendance = openAttendance(run);
        assertEquals("token=tok1&id=31", Portal.last("GET", "/staff_info.json").query);
        // The picker is opened by tapping its current name, and choosing another member sends a
        // request for id 32.
        AppRun.tap(attendance.getView(), "Lata Devi");
        AppRun.tap("Ravi Kumar");
        run.run(1000);
        assertEquals("token=tok1&id=32", Portal.last("GET", "/staff_info.json").query);
        // Requests are cleared, so the check after the pull sees only the refresh request.
        Portal.clearRequests();
        AppRun.pullDown(attendance.swipeRefresh);
        run.run(1000);
        // The refresh keeps the picked member rather than going back to the default.
        assertEquals("token=tok1&id=32", Portal.last("GET", "/staff_info.json").query);
        // The same reply serves every id, so day 1 stays clickable after the reload.
        assertTrue(day(attendance, "1").findViewById(R.id.mCalenderView).isClickable());
    }
}
