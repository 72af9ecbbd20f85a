/*
 * Lays out one month as a seven-column grid for a RecyclerView and marks each day of that month by
 * whether a staff entry falls on it. The constructor fills the static cellLabels list with seven
 * weekday headers, the trailing days of the previous month, every day of the month and enough
 * next-month days to finish the last row, recording prevMonthCount, cellCount and nextMonthDay as
 * it goes. getDateParts turns a position back into a day, month and year from those counts, and
 * both binding and click handling rely on it. Clicking a current-month day opens a dialog listing
 * that day's entries.
 */
package app.staff.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.StaffAttendace.StaffInout;

import app.staff.attendance.StaffAttendanceFragment;
import app.photo.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class StaffAttendanceCalendarAdapter extends RecyclerView.Adapter {

    /**
     * Entries are matched to cells by their formatted entry date. When this list is null or empty,
     * binding draws no dots.
     */
    public ArrayList<StaffInout> staffInouts;

    // Data Fields
    public final int[] daysInMonth = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    /**
     * The headers run Sunday first, matching the column index chosen in the constructor, where
     * Sunday is 0.
     */
    public final String[] weekdayHeaders = {"S", "M", "T", "W", "T", "F", "S"};

    public Context context;
    /**
     * Set to the first day of the shown month. It is used for that day's weekday and for
     * isLeapYear.
     */
    public GregorianCalendar calendar;

    /**
     * month is zero-based (0 for January through 11 for December), as in Calendar; year is the
     * full year.
     */
    public int month, year;
    /**
     * Counts every cell, including the seven headers, and is a multiple of seven once the
     * constructor ends.
     */
    public int cellCount = 0;
    /**
     * The number of previous-month cells placed before day 1, equal to the weekday column of day
     * 1.
     */
    public int prevMonthCount = 0;
    /**
     * Starts at 1 and grows by one with each padding cell, so it stays one more than the number of
     * next-month cells. getDateParts relies on that offset.
     */
    public int nextMonthDay = 1;
    /**
     * Static, so every instance shares it: building a new adapter replaces the labels that
     * existing instances read.
     */
    public static ArrayList<String> cellLabels;
    /**
     * Holds the last dialog opened by a click, so that DismissClickListener can close it.
     */
    public AlertDialog dialog;
    /**
     * When true, only the seven weekday headers are counted and bound.
     */
    public boolean showHeadersOnly;

    public StaffAttendanceCalendarAdapter(Context context, int month, int year,
                                          ArrayList<StaffInout> staffInouts, FragmentManager fragManager,
                                          boolean showHeadersOnly) {
        // prepare variables for working with dates
        this.context = context;
        this.month = month;
        this.year = year;
        // GregorianCalendar also takes a zero-based month, so the stored month is passed
        // unchanged.
        this.calendar = new GregorianCalendar(this.year, this.month, 1);
        Calendar.getInstance();
        this.staffInouts = staffInouts;

        this.showHeadersOnly = showHeadersOnly;

        // populate the cells with weekdays and dates in month
        cellLabels = new ArrayList<String>();
        // The headers take positions 0 to 6, which is why date positions start at 7 throughout the
        // class.
        for (String day : weekdayHeaders) {
            cellLabels.add(day); // Days Header
            cellCount++;
        }

        // determine the column of the first day of the month
        int dayOfWeek = 0;
        // Maps Calendar's SUNDAY through SATURDAY onto columns 0 to 6. The column is also the
        // number of leading cells taken from the previous month.
        switch (calendar.get(calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                dayOfWeek = 0;
                break;
            case Calendar.MONDAY:
                dayOfWeek = 1;
                break;
            case Calendar.TUESDAY:
                dayOfWeek = 2;
                break;
            case Calendar.WEDNESDAY:
                dayOfWeek = 3;
                break;
            case Calendar.THURSDAY:
                dayOfWeek = 4;
                break;
            case Calendar.FRIDAY:
                dayOfWeek = 5;
                break;
            case Calendar.SATURDAY:
                dayOfWeek = 6;
                break;
        }

        // Gives the first label of the leading cells. For March whose 1st falls on a Wednesday
        // (column 3) after a 28-day February, 28 - 3 + 1 = 26, giving 26, 27, 28. For January the
        // previous month is December, index 11.
        int startDay = (this.month == 0 ? getDaysInMonth(11) : getDaysInMonth(this.month - 1)) - dayOfWeek + 1;
        for (int i = 0; i < dayOfWeek; i++) {
            int day = startDay + i;
            cellLabels.add(String.valueOf(day));
            prevMonthCount++;
            cellCount++;
        }

        int daysInMonth = getDaysInMonth(this.month);
        for (int i = 1; i <= daysInMonth; i++) {
            cellLabels.add(String.valueOf(i));
            cellCount++;
        }

        int day = 1;
        // Pads the grid to a full row. With 7 headers, 3 leading cells and 31 days there are 41
        // cells, so one cell labelled 1 is added, leaving cellCount 42 and nextMonthDay 2.
        while (cellCount % 7 != 0) {
            cellLabels.add(String.valueOf(day));
            nextMonthDay++;
            cellCount++;
            day++;
        }
    }

    @Override
    public int getItemCount() {

        // Only the header row is counted, so binding never reaches a date position.
        if (showHeadersOnly)
            return 7;

        return cellLabels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final DayViewHolder holderDay = (DayViewHolder) holder;

        if (showHeadersOnly) {

            // Always true, since only seven items are counted; dateText only has its gravity set
            // here.
            if (position <= 6) {
                holderDay.weekHeaderText.setGravity(Gravity.CENTER);
                holderDay.dateText.setGravity(Gravity.CENTER);

                holderDay.weekHeaderText.setText(cellLabels.get(position));
                holderDay.weekHeaderText.setTextColor(context.getResources().getColor(R.color.primary_text));
            }

            return;
        }


        // Every visible property is reset first because holders are recycled. Without this, a cell
        // could keep the dot, colour or visibility of the position it showed before.
        holderDay.weekHeaderText.setGravity(Gravity.CENTER);
        holderDay.dateText.setGravity(Gravity.CENTER);

        holderDay.weekHeaderText.setText(cellLabels.get(position));
        holderDay.weekHeaderText.setVisibility(View.VISIBLE);
        holderDay.dateText.setVisibility(View.GONE);
        holderDay.weekHeaderText.setTextColor(context.getResources().getColor(R.color.primary_text));
        holderDay.presentDot.setVisibility(View.INVISIBLE);
        holderDay.presentDot.clearColorFilter();
        holderDay.cellLayout.setClickable(true);

        int[] dateDetails = getDateParts(position);
        // getDateParts returns null for positions 0 to 6, so headers stop here with their label
        // shown.
        if (dateDetails == null) {
            return;
        }

        // Index 1 holds the zero-based month. Leading and trailing cells differ from this.month,
        // so they are drawn in the accent colour and disabled.
        boolean isCurrentMonth = dateDetails[1] == this.month;

        if (isCurrentMonth) {
            holderDay.weekHeaderText.setVisibility(View.GONE);
            holderDay.dateText.setVisibility(View.VISIBLE);
            holderDay.dateText.setText(cellLabels.get(position));
            holderDay.dateText.setTextColor(Color.BLACK);
            holderDay.dateText.setEnabled(true);
        } else {
            holderDay.dateText.setVisibility(View.VISIBLE);
            holderDay.weekHeaderText.setVisibility(View.GONE);
            holderDay.dateText.setText(cellLabels.get(position));
            holderDay.dateText.setTextColor(context.getResources().getColor(R.color.accent));
            holderDay.dateText.setEnabled(false);
        }

        // Checking for Current Month  Only
        if (dateDetails[1] == this.month) {

            // Switches the local copy to a one-based month for the date string. getDateParts
            // returns a new array on each call, so nothing else sees this change.
            dateDetails[1] = this.month + 1;

            if (staffInouts != null && !staffInouts.isEmpty()) {

                String selectedDate;
                // Both day and month are zero-padded, so day label 5 in March (index 2) becomes
                // 05/03/ followed by the year.
                if (Integer.parseInt(cellLabels.get(position)) < 10) {
                    selectedDate = new StringBuilder("0").append(cellLabels.get(position)).toString();
                } else {
                    selectedDate = cellLabels.get(position);
                }

                String selectedMonth;

                if (dateDetails[1] < 10) {
                    selectedMonth = new StringBuilder("0").append(dateDetails[1]).toString();
                } else {
                    selectedMonth = String.valueOf(dateDetails[1]);
                }

                int selectedYear = this.year;

                String selectedDateString = selectedDate + "/" + selectedMonth + "/" + selectedYear;

                boolean isPresent = false;

                // Stops at the first entry whose formatted entry time contains the string. A
                // substring match is enough, and duplicate entries change nothing.
                for (int i = 0; i < staffInouts.size(); i++) {
                    String entryDate = AppUtils.formatDateSlash((staffInouts.get(i).getEntryTime()));
                    if (entryDate != null && entryDate.contains(selectedDateString)) {
                        isPresent = true;
                        break;
                    }
                }

                // Reached only with a non-empty list. Otherwise the dot keeps the hidden state set
                // when the cell was reset.
                holderDay.presentDot.setVisibility(View.VISIBLE);

                // A red-dotted day is made unclickable, so only days with an entry can open the
                // dialog.
                if (isPresent) {
                    holderDay.presentDot.setColorFilter(ContextCompat.getColor(context, R.color.green), PorterDuff.Mode.SRC_IN);
                    holderDay.cellLayout.setClickable(true);
                } else {
                    holderDay.presentDot.setColorFilter(ContextCompat.getColor(context, R.color.red), PorterDuff.Mode.SRC_IN);
                    holderDay.cellLayout.setClickable(false);
                }
            }

            // After TODAY - make the dot invisible
            int thisMonth = dateDetails[1];
            int thisYear = this.year;
            int thisDay = Integer.parseInt(cellLabels.get(position));

            Calendar dateToCheck = Calendar.getInstance();
            Calendar now = Calendar.getInstance();
            // Only the date fields are set. The time of day comes from getInstance, called just
            // before now.
            dateToCheck.set(thisYear, thisMonth - 1, thisDay);

            // Because dateToCheck is created a moment before now, today's cell counts as before
            // now and keeps its dot; only later days of the month hide it.
            boolean isAfterToday = !dateToCheck.before(now) && !dateToCheck.equals(now);

            if (isAfterToday) {
                holderDay.presentDot.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every position, header or date, uses the same list_calender layout, and binding chooses
        // which of the holder's two text views is shown.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_calender, parent, false);
        RecyclerView.ViewHolder viewHolder = new DayViewHolder(view);
        return viewHolder;
    }

    // INNER CLASS
    public class DayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView weekHeaderText;
        public TextView dateText;
        public LinearLayout cellLayout;
        public ImageView presentDot;

        public DayViewHolder(View itemView) {
            super(itemView);

            dateText = (TextView) itemView.findViewById(R.id.days);
            weekHeaderText = (TextView) itemView.findViewById(R.id.mWeeks);
            presentDot = itemView.findViewById(R.id.presentDots);
            cellLayout = itemView.findViewById(R.id.mCalenderView);
            // The listener is attached to the cell layout, so setClickable(false) during binding
            // is what blocks clicks on red-dotted days.
            cellLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Ignores the header positions, and also NO_POSITION (-1), which is returned when the
            // holder has no current adapter position.
            if (getAdapterPosition() <= 6) {
                return;
            }

            int[] details = getDateParts(getAdapterPosition());

            if (details == null) {
                return;
            }

            // Cells from the neighbouring months open nothing; binding shows them as disabled.
            boolean isCurrentMonth = details[1] == month;
            if (isCurrentMonth) {

                details[1] = month + 1;

                String selectedDate;
                if (Integer.parseInt(cellLabels.get(getAdapterPosition())) < 10) {
                    selectedDate = new StringBuilder("0").append(cellLabels.get(getAdapterPosition())).toString();
                } else {
                    selectedDate = cellLabels.get(getAdapterPosition());
                }

                String selectedMonth;
                if (details[1] < 10) {
                    selectedMonth = new StringBuilder("0").append(details[1]).toString();
                } else {
                    selectedMonth = String.valueOf(details[1]);
                }

                int selectedYear = year;

                // The string is built the same way as in onBindViewHolder, so a day opens exactly
                // the entries that made its dot green.
                String selectedDateString = selectedDate + "/" + selectedMonth + "/" + selectedYear;

                // Collects every matching entry in list order, not just the first; these become
                // the dialog's rows.
                ArrayList<StaffInout> list = new ArrayList<>();
                for (int i = 0; i < staffInouts.size(); i++) {
                    String entryDate = AppUtils.formatDateSlash((staffInouts.get(i).getEntryTime()));
                    if (entryDate != null && entryDate.contains(selectedDateString))
                        list.add(staffInouts.get(i));
                }

                // Stored in the field before show, so the close icon's DismissClickListener can
                // reach it.
                dialog = staffAttendanceDialog(context, getAdapterPosition(), list);
                dialog.setCancelable(true);
                dialog.show();
            }
        }
    }

    /**
     * Builds, without showing it, the dialog for one day's entries. Name and type come from static
     * fields of StaffAttendanceFragment, while mask and temperature come from the first entry
     * only. The entries fill three parallel columns: serial number, in time and out time.
     */
    private AlertDialog staffAttendanceDialog(Context context, int position, ArrayList<StaffInout> staffInouts) {

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with a null parent because the dialog supplies the window.
        View promptView = layoutInflater.inflate(R.layout.staff_attendance_detail_dialog, null);

        TextView mStaffName = promptView.findViewById(R.id.mStaffName);
        TextView mStaffType = promptView.findViewById(R.id.mStaffType);
        LinearLayout mSerialNoLayout = promptView.findViewById(R.id.serialNOLayout);
        LinearLayout mInTimeLayout = promptView.findViewById(R.id.inTimeLayout);
        LinearLayout mOutTimeLayout = promptView.findViewById(R.id.outTimeLayout);
        ImageView mCloseRatingDialog = promptView.findViewById(R.id.closeRatingDialog);

        ImageView maskIMG = promptView.findViewById(R.id.maskIMG);
        TextView mTXTtemprature = promptView.findViewById(R.id.mTXTtemprature);
        TextView mTXTWearingMask = promptView.findViewById(R.id.mTXTWearingMask);

        LinearLayout mMaskLYT = promptView.findViewById(R.id.mMaskLYT);
        LinearLayout mTempLYT = promptView.findViewById(R.id.mTempLYT);
        LinearLayout mTempMaskLYT = promptView.findViewById(R.id.mTempMaskLYT);

        mCloseRatingDialog.setOnClickListener(new DismissClickListener(this));
        String mTempName = StaffAttendanceFragment.selectedStaffName;
        String mTempType = StaffAttendanceFragment.selectedWorkType;

        mStaffName.setText(mTempName);
        mStaffType.setText(mTempType);


        if (!staffInouts.isEmpty()) {

            // The mask-and-temperature row is hidden only when both values are missing on the
            // first entry.
            if (staffInouts.get(0).getTemperature() == null && staffInouts.get(0).getMaskChecked() == null) {
                mTempMaskLYT.setVisibility(View.GONE);
            } else {

                // A null mask value also shows the no-mask icon.
                if (staffInouts.get(0).getMaskChecked() != null && staffInouts.get(0).getMaskChecked()) {
                    maskIMG.setImageResource(R.drawable.ic_mask);
                } else {
                    maskIMG.setImageResource(R.drawable.ic_no_mask);
                }


                // Zero is treated as missing and shows NA. Otherwise, say for 98.6, the text is a
                // space, the number and then the temperature symbol string.
                if (staffInouts.get(0).getTemperature() != null && staffInouts.get(0).getTemperature() != 0) {
                    mTXTtemprature.setText(new StringBuilder(" ").append(staffInouts.get(0).getTemperature())
                            .append(context.getResources().getString(R.string.temperaure_symbol)).toString());
                } else {
                    mTXTtemprature.setText(" NA");
                }
            }

            // All three loops run over the same list, so row i in each column refers to entry i;
            // serial numbers start at 1.
            for (int i = 0; i < staffInouts.size(); i++) {

                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                TextView inOutText = (TextView) inflater.inflate(R.layout.in_out_time_text_view, null);
                TextView inOutTXT = (TextView) inOutText.findViewById(R.id.inOutTimeTXT);

                inOutTXT.setText(" " + (i + 1));
                mSerialNoLayout.addView(inOutText);
            }


            for (int i = 0; i < staffInouts.size(); i++) {

                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                TextView inOutText = (TextView) inflater.inflate(R.layout.in_out_time_text_view, null);

                // A missing entry or exit time is shown as Not Available instead of being
                // formatted.
                if (staffInouts.get(i).getEntryTime() != null)
                    inOutText.setText(AppUtils.formatTimeOfDaySafe((staffInouts.get(i).getEntryTime())));
                else
                    inOutText.setText("Not Available");
                mInTimeLayout.addView(inOutText);
            }

            for (int i = 0; i < staffInouts.size(); i++) {

                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                TextView outLayout = (TextView) inflater.inflate(R.layout.in_out_time_text_view, null);

                TextView outTimeTXT = (TextView) outLayout.findViewById(R.id.inOutTimeTXT);
                if (staffInouts.get(i).getExitTime() != null)
                    outTimeTXT.setText(AppUtils.formatTimeOfDaySafe((staffInouts.get(i).getExitTime())));
                else
                    outTimeTXT.setText("Not Available");
                mOutTimeLayout.addView(outLayout);
            }

        }

        mBuilder.P.mView = promptView;
        mBuilder.P.mViewLayoutResId = 0;
        mBuilder.P.mViewSpacingSpecified = false;

        return mBuilder.create();
    }

    // Internal - getting date for day pos (so we know day, month and year)
    // if there is no day, then returns null
    public final int[] getDateParts(int position) {
        int[] date = new int[3]; // day, month and year

        if (position <= 6)
            return null;

        // Positions 7 to prevMonthCount + 6 are leading cells, and their day is read back from the
        // label. Current-month cells get position minus (prevMonthCount + 6): with 3 leading
        // cells, position 10 is day 1. With 42 cells and nextMonthDay 2, position 40 is day 31,
        // the last cell before the trailing ones.
        if (position <= prevMonthCount + 6) {
            // go to previous month
            date[0] = Integer.parseInt(cellLabels.get(position));

            // 0 January, 1 February
            if (this.month == 0) {
                date[1] = 11;
                date[2] = this.year - 1;
            } else {
                date[1] = this.month - 1;
                date[2] = this.year;
            }
        } else if (position <= cellCount - nextMonthDay) {
            // this month!
            date[0] = position - (prevMonthCount + 6);
            date[1] = this.month;
            date[2] = this.year;

        } else {
            // go to next month
            date[0] = Integer.parseInt(cellLabels.get(position));

            // December rolls over to January of the next year, mirroring the January case above.
            if (this.month == 11) {
                date[1] = 0;
                date[2] = this.year + 1;
            } else {
                date[1] = this.month + 1;
                date[2] = this.year;
            }
        }

        return date;
    }

    public final int getDaysInMonth(int month) {
        // month must be 0 to 11, or the array access throws. The leap check always uses this.year,
        // which matches every February this class asks about.
        int days = daysInMonth[month];

        // Check for February in Leap year, then days = days+1;
        if (month == 1 && calendar.isLeapYear(this.year)) {
            days++;
        }

        return days;
    }

    public void setStaffInouts(ArrayList<StaffInout> staffInouts) {

        // Copies into a new list, so later changes to the caller's list do not reach the adapter;
        // a null argument throws from addAll.
        this.staffInouts = new ArrayList<>();
        this.staffInouts.addAll(staffInouts);

        // Rebinds every cell so the dots reflect the new entries; the grid layout itself is
        // unchanged.
        notifyDataSetChanged();
    }
}
