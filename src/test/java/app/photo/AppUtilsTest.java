/*
 * Pins the output of the date and time helpers on fixed strings. A 24-hour slot range becomes a
 * 12-hour range, timestamps with an offset are shown by their own clock time, and a date is
 * compared with today.
 */
package app.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The formatting and date rules that the appointment lists and the subscription check rest on. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    @Test
    public void slotIsShownInTwelveHourTimeAndBadInputIsKept() {
        assertEquals("09:00 AM to 05:30 PM", AppUtils.formatTimeRange("9:00 to 17:30"));
        // Input that is not in the "h:mm to h:mm" form comes back unchanged.
        assertEquals("all day", AppUtils.formatTimeRange("all day"));
    }

    @Test
    public void timeOfDayReadsTheHourOnTheTwentyFourHourClock() {
        assertEquals("12:30 PM", AppUtils.formatTimeOfDay("2026-12-16T12:30:00.000+05:30"));
        // Hour 00 must show as 12 AM, just as hour 12 shows as 12 PM.
        assertEquals("12:05 AM", AppUtils.formatTimeOfDay("2026-12-16T00:05:00.000+05:30"));
        assertEquals("16/12/26 12:30 PM", AppUtils.formatShortDateAndTime("2026-12-16T12:30:00.000+05:30"));
    }

    @Test
    public void subscriptionIsActiveOnlyUntilItsDate() {
        // Dates far on either side of today keep the result independent of when the test runs.
        assertTrue(AppUtils.isFutureDate("2999-01-01"));
        assertFalse(AppUtils.isFutureDate("2000-01-01"));
    }
}
