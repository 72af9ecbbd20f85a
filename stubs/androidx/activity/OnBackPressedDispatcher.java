// Stand-in for androidx.activity.OnBackPressedDispatcher (never named in the code; the activity field mOnBackPressedDispatcher): onBackPressed runs the first handler that takes the back press, else the fallback.
package androidx.activity;

import java.util.function.BooleanSupplier;

public class OnBackPressedDispatcher {
    private final BooleanSupplier handler;
    private final Runnable fallback;

    /** handler: returns true when it consumed the back press (e.g. a fragment back stack pop). */
    public OnBackPressedDispatcher(BooleanSupplier handler, Runnable fallback) {
        this.handler = handler;
        this.fallback = fallback;
    }

    public void onBackPressed() {
        if (handler != null && handler.getAsBoolean()) return;
        if (fallback != null) fallback.run();
    }
}
