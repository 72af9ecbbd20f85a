package app.shared.core;

import com.lorvarel.SunteckReality.R;

/**
 * Holds the attribute set that HorizontalProgressBar reads by index (0 border width ... 10 text
 * size).
 */
public final class AppointmentListFragment {
    public static final int[] HprobAttrs = R.styleable.HorizontalProgressBar;
}
