package app.base.core;

import com.lorvarel.SunteckReality.R;

/**
 * Attribute sets read by index by the app's custom views. CalendarView reads index 0 as its
 * header date format.
 */
public final class Styleable {
    public static final int[] CalendarView = R.styleable.CalendarView;
}
