/*
 * Custom view that shows the days of one month as a horizontal HListView strip under a header
 * naming that month, with previous and next image buttons. The constructor inflates the layout,
 * reads the header date format, gives this view to the button and day-click listener objects, and
 * calls refresh with no highlights. refresh rebuilds the day list from currentDate, installs a
 * fresh DayAdapter, scrolls near today when the month matches, formats the header and attaches a
 * scroll-stop snapping listener. DayAdapter styles each cell from its date against the clock, the
 * highlighted set and the day's selected flag.
 */
package com.lorvarel.SunteckReality.Custom.CustomeCalendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvarel.SunteckReality.R;

import app.base.core.Styleable;
import app.base.core.custom.calendar.CalendarDay;
import app.base.core.custom.calendar.DayClickListener;
import app.base.core.custom.calendar.NextButtonListener;
import app.base.core.custom.calendar.PrevButtonListener;

import it.sephiroth.android.library.widget.HListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

public class CalendarView extends LinearLayout {

    // header date format
    public String dateFormat;
    // internal components
    public ImageView prevButton;
    public ImageView nextButton;
    public TextView dateDisplay;
    public HListView gridView;
    // group index for each month
    public int[] monthGroups = new int[]{
            2, 2, 3,
            3, 3, 0,
            0, 0, 1,
            1, 1, 2
    };
    /**
     * Starts as the moment of construction; refresh reads its month every time it runs.
     */
    public Calendar currentDate;
    public ArrayList<CalendarDay> days;

    /**
     * Null until setEventHandler is called; this class only stores it.
     */
    public DateSelectListener eventHandler = null;

    public DayAdapter dayAdapter;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        currentDate = Calendar.getInstance();

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root attaches control_calendar's views directly, so the
        // findViewById calls below find them.
        li.inflate(R.layout.control_calendar, this);

        // load attributes
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleable.CalendarView);
        // Index 0 is the first attribute of Styleable.CalendarView; when unset, the header uses
        // the full month name, a comma and a four-digit year. recycle sits in finally so the
        // TypedArray is released even if reading fails.
        try {
            dateFormat = typedArray.getString(0);
            if (dateFormat == null)
                dateFormat = "MMMM, yyyy";
        } finally {
            typedArray.recycle();
        }

        LinearLayout header = (LinearLayout)findViewById(R.id.calendar_header);
        prevButton = (ImageView)findViewById(R.id.calendar_prev_button);
        nextButton = (ImageView)findViewById(R.id.calendar_next_button);
        dateDisplay = (TextView)findViewById(R.id.calendar_date_display);
        gridView = (HListView) findViewById(R.id.calendar_gridH);

        nextButton.setOnClickListener(new NextButtonListener(this));
        prevButton.setOnClickListener(new PrevButtonListener(this));
        gridView.setOnItemClickListener(new DayClickListener(this));
        // First build, with no highlighted dates.
        refresh(null);
    }

    /**
     * Rebuilds the strip for the month of currentDate; a null highlightedDates means none. Every
     * step sits inside one catch-all, so an exception part way is printed and the steps already
     * done stay in effect.
     */
    public void refresh(HashSet<Date> highlightedDates) {

        try {

            // clear the grid
            days = new ArrayList<CalendarDay>();

            // A clone keeps currentDate unmoved. Setting day 1 and stepping back DAY_OF_WEEK minus
            // 1 days lands on the Sunday on or before the 1st, since Sunday is 1; those leading
            // days are then skipped by the firstDayFound check.
            Calendar calendar = (Calendar)currentDate.clone();
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            int monthStartDay = calendar.get(Calendar.DAY_OF_WEEK);
            calendar.add(Calendar.DAY_OF_MONTH, -(monthStartDay - 1));

            boolean firstDayFound = false;

            // Exactly 31 entries are collected from the 1st onward, so shorter months spill over:
            // a 30-day month ends with the next month's 1st, and a 28-day February ends with the
            // next month's 1st to 3rd.
            while(days.size() < 31) {
                Date date = calendar.getTime();

                // Once a 1 is seen the flag stays true, so the next month's 1 changes nothing.
                if(date.getDate()==1)
                    firstDayFound = true;

                int day = date.getDate();

                if(firstDayFound)
                    days.add(new CalendarDay(date,false));

                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }

            // A new adapter replaces the old one on each refresh and carries the highlighted set
            // into getView.
            dayAdapter = new DayAdapter(getContext(), days, highlightedDates);
            gridView.setAdapter(dayAdapter);

            // Only the month fields are compared. On a match the strip goes to two positions
            // before currentDate's day, floored at the start: day 10 selects index 7, which is the
            // 8th, and days 1 and 2 both select index 0.
            if(Calendar.getInstance().get(Calendar.MONTH)==currentDate.get(Calendar.MONTH))
            {
                if(currentDate.get(Calendar.DAY_OF_MONTH)>=3)
                    gridView.setSelection(currentDate.get(Calendar.DAY_OF_MONTH)-3);
                else if(currentDate.get(Calendar.DAY_OF_MONTH)>=2)
                    gridView.setSelection(currentDate.get(Calendar.DAY_OF_MONTH)-2);
                else
                    gridView.setSelection(currentDate.get(Calendar.DAY_OF_MONTH)-1);
            }

            // The pattern is applied per refresh with the default locale.
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
            dateDisplay.setText(sdf.format(currentDate.getTime()));

            int monthNumber = currentDate.get(Calendar.MONTH);
            int groupNumber = monthGroups[monthNumber];
            gridView.setOnScrollListener(new g.a.a.a.d.a_2.j_2() {
                @Override
                public void a(g.a.a.a.d.a_2 view, int scrollState) {
                    // When the list stops scrolling
                    if(scrollState == 0) {

                        // First visible child
                        View rowView = gridView.getChildAt(0);

                        // Set Rect Bound of the View
                        Rect r = new Rect(0,0,rowView.getWidth(),rowView.getHeight());

                        // The first visible child's full width is the reference;
                        // getChildVisibleRect then shrinks r to the part of that child inside the
                        // list.
                        double viewPortWidth = rowView.getWidth()*1.00;

                        gridView.getChildVisibleRect(rowView, r, null);
                        // A fully visible first child needs nothing. Otherwise less than half on
                        // screen passes the last visible position to gridView.I0, and half or more
                        // passes the first: with a 100-pixel child, 30 visible picks the last,
                        // while 50 or 70 picks the first.
                        if(Math.abs(r.width()) == viewPortWidth){
                        }else {
                            if(Math.abs(r.width()) < (viewPortWidth/2)){
                                gridView.I0(gridView.getLastVisiblePosition());
                            }else if(Math.abs(r.width()) > (viewPortWidth/2)){
                                gridView.I0(gridView.getFirstVisiblePosition());
                            }else{
                                gridView.I0(gridView.getFirstVisiblePosition());
                            }
                        }
                    }
                }
            });
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any earlier handler; null is accepted.
     */
    public void setEventHandler(DateSelectListener eventHandler) {
        try {
            this.eventHandler = eventHandler;
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public interface DateSelectListener {
        void onDateSelected(Date date);

        void onRefresh();
    }

    /**
     * Backs the strip with the days list from refresh; highlightedDates may be null.
     */
    public class DayAdapter extends ArrayAdapter<CalendarDay> {
        public HashSet<Date> highlightedDates;
        public LayoutInflater inflater;

        public DayAdapter(Context context, ArrayList<CalendarDay> days, HashSet<Date> highlightedDates) {
            super(context, R.layout.control_calendar_day, days);

            try {
                this.highlightedDates = highlightedDates;
                inflater = LayoutInflater.from(context);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {
                // getYear counts from 1900 and getMonth from 0, but every comparison below uses
                // the same getters on both sides, so the offsets cancel.
                CalendarDay calendarDay = getItem(position);
                Date date = calendarDay.date;
                int day = date.getDate();
                int month = date.getMonth();
                int year = date.getYear();

                // The clock is read per cell, so styling follows the time at which the cell is
                // bound.
                Date currentTime = new Date();

                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.control_calendar_day, parent, false);
                }

                TextView label_dayTXT = (TextView) convertView.findViewById(R.id.dayTXT);
                TextView labelTextView = (TextView) convertView.findViewById(R.id.dateTXT);


                // A recycled view keeps the previous cell's look, so background, typefaces and
                // colours go back to defaults before the date rules apply.
                convertView.setBackgroundResource(0);
                label_dayTXT.setTypeface(null, Typeface.NORMAL);
                label_dayTXT.setTextColor(getResources().getColor(R.color.white_light));
                labelTextView.setTypeface(null, Typeface.NORMAL);
                labelTextView.setTextColor(Color.WHITE);


                // past dates are dimmed, today is emphasised
                if (day < currentTime.getDate() && month == currentTime.getMonth() && year == currentTime.getYear()) {
                    labelTextView.setTypeface(null, Typeface.BOLD_ITALIC);
                    labelTextView.setTextColor(getResources().getColor(R.color.white_light));
                } else if (month < currentTime.getMonth() && year == currentTime.getYear()) {
                    labelTextView.setTypeface(null, Typeface.BOLD_ITALIC);
                    labelTextView.setTextColor(getResources().getColor(R.color.white_light));
                } else if (year < currentTime.getYear()) {
                    labelTextView.setTypeface(null, Typeface.BOLD_ITALIC);
                    labelTextView.setTextColor(getResources().getColor(R.color.white_light));
                } else {
                    // Within the current month only today changes here; later days keep the
                    // defaults above, while dates in later months or years take the white colour
                    // resource.
                    if (month == currentTime.getMonth() && year == currentTime.getYear()) {
                        if (day == currentTime.getDate()) {
                            labelTextView.setTypeface(null, Typeface.BOLD_ITALIC);
                            labelTextView.setTextColor(getResources().getColor(R.color.white));
                        }

                    } else {
                        labelTextView.setTextColor(getResources().getColor(R.color.white));
                    }
                }

                // highlighted dates
                if (highlightedDates != null) {
                    // Matching uses day, month and year only, ignoring the time of day; the first
                    // match sets the colour and ends the loop.
                    for (Date highlightedDate : highlightedDates) {
                        if (highlightedDate.getDate() == day && highlightedDate.getMonth() == month && highlightedDate.getYear() == year) {
                            labelTextView.setTextColor(getResources().getColor(R.color.white));

                            break;
                        }
                    }
                }
                String dayStringN="";


                // getDay runs from 0 for Sunday to 6 for Saturday; any other value leaves the
                // weekday label empty.
                if (String.valueOf(date.getDay()).equals("0")) {
                    dayStringN = "Su";
                }else if (String.valueOf(date.getDay()).equals("1")){
                    dayStringN = "Mo";
                }else if (String.valueOf(date.getDay()).equals("2")){
                    dayStringN = "Tu";
                }else if (String.valueOf(date.getDay()).equals("3")){
                    dayStringN = "We";
                }else if (String.valueOf(date.getDay()).equals("4")){
                    dayStringN = "Th";
                }else if (String.valueOf(date.getDay()).equals("5")){
                    dayStringN = "Fr";
                }else if (String.valueOf(date.getDay()).equals("6")){
                    dayStringN = "Sa";
                }

                // Both branches end by setting the date label to NORMAL, replacing the typeface
                // chosen above while its colours remain. A selected day also gets a drawable
                // behind the date and a bright, bold weekday label.
                if (calendarDay.selected) {
                    labelTextView.setBackgroundDrawable(convertView.getContext().getResources().getDrawable(R.drawable.selected_cal_date_back));
                    label_dayTXT.setTextColor(getResources().getColor(R.color.white));
                    label_dayTXT.setTypeface(null, Typeface.BOLD);
                    labelTextView.setTypeface(null, Typeface.NORMAL);
                } else {
                    // Colour 0 is fully transparent, clearing a selection background left by a
                    // recycled view.
                    labelTextView.setBackgroundColor(0);
                    label_dayTXT.setTextColor(getResources().getColor(R.color.white_light));
                    label_dayTXT.setTypeface(null, Typeface.NORMAL);
                    labelTextView.setTypeface(null, Typeface.NORMAL);
                }
                labelTextView.setText(String.valueOf(date.getDate()));
                label_dayTXT.setText(dayStringN);

                return convertView;
            }catch (Exception e){
                // A failure is printed and the view is returned as it stands, possibly only partly
                // styled.
                e.printStackTrace();
            }
            return convertView;
        }
    }
}
