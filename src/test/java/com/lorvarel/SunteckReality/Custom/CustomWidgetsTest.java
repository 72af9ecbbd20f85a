/*
 * Exercises two custom widgets through the screens that host them. It extends ResidentModules and
 * uses the app field and the openModule, roles, modules and list helpers it inherits. The calendar
 * test opens CreateFacilityActivity with a FacilitySetup parsed by Gson and reads CalendarView's
 * month header and the chosen date. The poll test stubs /polls.json and reads the percent and
 * progress of each HorizontalProgressBar.
 */
package com.lorvarel.SunteckReality.Custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.Custom.CustomeCalendar.CalendarView;
import com.lorvarel.SunteckReality.Custom.Progress.HorizontalProgressBar;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Facility.activity.CreateFacilityActivity;
import com.lorvarel.SunteckReality.ResidentUser.ResidentModules;
import com.lorvarel.SunteckReality.model.facility.FacilitySetup.FacilitySetup;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import portal.Portal;

/** The horizontal calendar strip (on the facility booking form) and the percent bars (on the poll results). */
@RunWith(RobolectricTestRunner.class)
public class CustomWidgetsTest extends ResidentModules {

    @Test
    public void calendarStripMovesMonthAndPicksDay() throws Exception {
        // Gson builds the facility record passed as the "data" extra.
        FacilitySetup hall = new Gson().fromJson("{\"id\":9,\"fac_name\":\"Party Hall\",\"fac_type\":\"request\",\"max_people\":10,"
                + "\"ab_dhm\":{\"d\":0,\"h\":0,\"m\":0},\"documents\":[],\"prepaid\":0,\"postpaid\":0,\"pay_on_facility\":1}", FacilitySetup.class);
        AppRun run = new AppRun();
        run.follow = false;
        run.start(new Intent(app, CreateFacilityActivity.class).putExtra("data", hall));
        run.run(1000);
        CalendarView strip = run.current.findViewById(R.id.calendar_view);
        // The expected header comes from today's month in the default locale, as a month name, a
        // comma and a four-digit year, so it matches whatever month the test runs in.
        Calendar month = Calendar.getInstance();
        assertEquals(new SimpleDateFormat("MMMM, yyyy").format(month.getTime()), ((TextView) strip.findViewById(R.id.calendar_date_display)).getText().toString());
        AppRun.tap(strip, "Next month");
        // Calendar.add moves into the next year when needed. A run in December therefore expects
        // January of the following year after Next month.
        month.add(Calendar.MONTH, 1);
        assertEquals(new SimpleDateFormat("MMMM, yyyy").format(month.getTime()), ((TextView) strip.findViewById(R.id.calendar_date_display)).getText().toString());
        AppRun.tap(strip, "10");
        // The day is set on the month already moved forward. The expected field is dd/MM/yyyy, so
        // its day reads "10".
        month.set(Calendar.DAY_OF_MONTH, 10);
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(month.getTime()), ((TextView) run.current.findViewById(R.id.txtFacilityDate)).getText().toString());
    }

    @Test
    public void pollResultBarsFillToVoteShare() throws Exception {
        // The two options have vote shares of 60 and 40, which the two bars must report.
        Portal.reply("GET", "/polls.json", "{\"polls\":[{\"id\":8,\"subject\":\"Paint colour\",\"status\":\"Closed\",\"poll_options\":["
                + "{\"id\":81,\"poll_id\":8,\"name\":\"Blue\",\"vote_share\":60,\"has_voted\":\"true\"},"
                + "{\"id\":82,\"poll_id\":8,\"name\":\"Green\",\"vote_share\":40,\"has_voted\":\"false\"}]}]}");
        AppRun run = openModule("My Opinion", roles("spree_mysociety", "spree_polls"), modules("POLL"));
        RecyclerView rows = list(run.current);
        HorizontalProgressBar blue = rows.getChildAt(0).findViewById(R.id.mPollProgress1);
        HorizontalProgressBar green = rows.getChildAt(0).findViewById(R.id.mPollProgress2);
        // getPercent returns the vote share as soon as the rows are bound.
        assertEquals(60f, blue.getPercent(), 0.01);
        assertEquals(40f, green.getPercent(), 0.01);
        // The progress field reaches 60 only after three seconds of main-looper time, so the bar
        // fills over time toward its percent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(60, blue.progress);
        // Laying out and drawing onto a 300x40 bitmap runs the bar's own drawing code at a real
        // size.
        blue.layout(0, 0, 300, 40);
        blue.draw(new Canvas(Bitmap.createBitmap(300, 40, Bitmap.Config.ARGB_8888)));
        assertTrue(blue.isShown());
    }
}
