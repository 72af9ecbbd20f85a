package app.shared.core.custom.progress.unit;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** The screen's metrics, for dp and sp defaults. */
public final class DimensionUnit {
    public static final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
}
