package com.lorvarel.SunteckReality;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Runs the app as its host would: starts each activity the app asks for and lets the main looper and the network run. */
public final class AppRun {
    public Activity current;
    public final List<Activity> started = new ArrayList<>();
    /** Every activity intent the app started; with follow off, they are recorded and not started. */
    public final List<Intent> intents = new ArrayList<>();
    public boolean follow = true;

    /** Each run is a new process: the app's request queue of an earlier test is not carried over. */
    public AppRun() {
        if (app.network.NetworkManager.instance != null) {
            app.network.NetworkManager.instance.requestQueue.stop();
        }
        app.network.NetworkManager.instance = null;
    }

    /** Starts the activity an intent names (as the launcher or the app would). */
    public Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        current = Robolectric.buildActivity(type, intent).setup().get();
        started.add(current);
        return current;
    }

    /** Runs the looper for up to the given time (app clock), following every activity the app starts. */
    public Activity run(long millis) throws Exception {
        long end = System.currentTimeMillis() + Math.max(millis, 1500);
        for (long clock = 0; clock < millis || System.currentTimeMillis() < end; clock += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            answerPermissions();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                if (next.getComponent() != null) {
                    intents.add(next);
                    if (follow) {
                        start(next);
                    }
                }
                continue;
            }
            Thread.sleep(20);
            if (clock >= millis && System.currentTimeMillis() >= end) {
                break;
            }
        }
        return current;
    }

    /** A user taps "Allow" on the permission dialog the current screen asked for. */
    private void answerPermissions() {
        ShadowActivity.PermissionsRequest asked = shadowOf(current).getLastRequestedPermission();
        if (asked != null && asked != answered) {
            answered = asked;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length];
            current.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        }
    }

    private ShadowActivity.PermissionsRequest answered;

    /** The texts a user sees on the current screen, in layout order. */
    public List<String> texts() {
        return texts(current.getWindow().getDecorView());
    }

    /** The texts a user sees inside this view, in layout order. */
    public static List<String> texts(View root) {
        List<TextView> shown = new ArrayList<>();
        textViews(root, shown);
        List<String> out = new ArrayList<>();
        for (TextView t : shown) {
            out.add(String.valueOf(t.getText().length() > 0 ? t.getText() : t.getHint()));
        }
        return out;
    }

    /** A user taps the text (or hint, or image description) that the topmost window showing it shows. */
    public static void tap(String label) {
        shadowOf(Looper.getMainLooper()).idle();
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), label, 0);
            if (v != null) {
                click(v, label);
                return;
            }
        }
        throw new AssertionError("nothing shows \"" + label + "\"");
    }

    /** A user taps the text (or hint, or image description) shown inside this view. */
    public static void tap(View root, String label) {
        shadowOf(Looper.getMainLooper()).idle();
        View v = find(root, label, 0);
        if (v == null) {
            throw new AssertionError("nothing in " + root + " shows \"" + label + "\"");
        }
        click(v, label);
    }

    /** A user taps the image of this drawable that the topmost window showing it shows. */
    public static void tapImage(int drawable) {
        shadowOf(Looper.getMainLooper()).idle();
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), null, drawable);
            if (v != null) {
                click(v, "image " + drawable);
                return;
            }
        }
        throw new AssertionError("no image " + drawable + " shows");
    }

    /** A user taps the image of this drawable shown inside this view. */
    public static void tapImage(View root, int drawable) {
        shadowOf(Looper.getMainLooper()).idle();
        View v = find(root, null, drawable);
        if (v == null) {
            throw new AssertionError("no image " + drawable + " shows in " + root);
        }
        click(v, "image " + drawable);
    }

    /** A finger drags up across the shown view, from 90% to 10% of its height, on the window that holds it. */
    public static void dragUp(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        showing(v, "drag");
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, from = at[1] + v.getHeight() * 0.9f, to = at[1] + v.getHeight() * 0.1f;
        long t = SystemClock.uptimeMillis();
        View root = v.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 4; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 4, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, to, 0));
    }

    /** A finger pulls down on this pull-to-refresh view, from its top past the refresh distance. */
    public static void pullDown(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 800, 0));
    }

    /** Refuses the dialog shown last when under 240 dp wide, where its texts break into pieces and its buttons lose their room. */
    public static void readsWide() {
        shadowOf(Looper.getMainLooper()).idle();
        View shown = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        float dp = shown.getWidth() / shown.getResources().getDisplayMetrics().density;
        if (dp < 240) {
            throw new AssertionError("the dialog is " + Math.round(dp) + " dp wide");
        }
    }

    /**
     * Scrolls to each text shown inside this view (its hint where it is empty) and refuses one whose colour does not stand apart from
     * the pixels drawn under it: its window is drawn over a black screen (the dim behind a dialog) with the text hidden, as on a device (native graphics).
     */
    public static void reads(View root) {
        shadowOf(Looper.getMainLooper()).idle();
        List<TextView> shown = new ArrayList<>();
        textViews(root, shown);
        if (shown.isEmpty()) {
            throw new AssertionError("no text shows in " + root);
        }
        for (TextView t : shown) {
            boolean hint = t.getText().length() == 0;
            CharSequence label = hint ? t.getHint() : t.getText();
            showing(t, String.valueOf(label));
            int ink = hint ? t.getCurrentHintTextColor() : t.getCurrentTextColor();
            android.content.res.ColorStateList text = t.getTextColors(), hints = t.getHintTextColors();
            t.setTextColor(0);
            t.setHintTextColor(0);
            android.text.Layout l = t.getLayout();
            int ground = ground(t, t.getTotalPaddingLeft() + (int) ((l.getLineLeft(0) + l.getLineRight(0)) / 2) - t.getScrollX(),
                    t.getTotalPaddingTop() + (l.getLineTop(0) + l.getLineBottom(0)) / 2 - t.getScrollY());
            t.setTextColor(text);
            t.setHintTextColor(hints);
            float a = android.graphics.Color.alpha(ink) / 255f;
            int seen = android.graphics.Color.rgb(Math.round(a * android.graphics.Color.red(ink) + (1 - a) * android.graphics.Color.red(ground)),
                    Math.round(a * android.graphics.Color.green(ink) + (1 - a) * android.graphics.Color.green(ground)),
                    Math.round(a * android.graphics.Color.blue(ink) + (1 - a) * android.graphics.Color.blue(ground)));
            if (contrast(seen, ground) < 3) {
                throw new AssertionError("\"" + label + "\" can't be read: #" + Integer.toHexString(ink)
                        + " on #" + Integer.toHexString(ground) + chain(t));
            }
        }
    }

    /** The colour drawn at this point of the view, its window drawn over a black screen (the dim behind a dialog). */
    public static int ground(View v, int x, int y) {
        View window = v.getRootView();
        Bitmap b = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        b.eraseColor(android.graphics.Color.BLACK);
        window.draw(new Canvas(b));
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return b.getPixel(Math.min(Math.max(at[0] + x, 0), b.getWidth() - 1), Math.min(Math.max(at[1] + y, 0), b.getHeight() - 1));
    }

    /** The contrast ratio of two colours (WCAG): 1 for the same colour to 21 for black on white. */
    public static double contrast(int a, int b) {
        double la = luminance(a), lb = luminance(b), lighter = Math.max(la, lb), darker = Math.min(la, lb);
        return (lighter + 0.05) / (darker + 0.05);
    }

    /** Relative luminance of a colour (WCAG), 0 for black to 1 for white. */
    static double luminance(int colour) {
        double[] c = {android.graphics.Color.red(colour), android.graphics.Color.green(colour), android.graphics.Color.blue(colour)};
        for (int i = 0; i < 3; i++) {
            c[i] = c[i] / 255 <= 0.03928 ? c[i] / 255 / 12.92 : Math.pow((c[i] / 255 + 0.055) / 1.055, 2.4);
        }
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
    }

    private static void textViews(View v, List<TextView> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && (((TextView) v).getText().length() > 0 || ((TextView) v).getHint() != null)) {
            out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                textViews(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The views of the windows on the screen, bottom to top (activities, dialogs, popups). */
    @SuppressWarnings("unchecked")
    private static List<View> windows() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(global));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static View find(View v, String label, int drawable) {
        if (!v.isShown()) {
            return null;
        }
        if (label != null && (label.equals(String.valueOf(v.getContentDescription()))
                || v instanceof TextView && (label.equals(((TextView) v).getText().toString().trim())
                || ((TextView) v).getText().length() == 0 && ((TextView) v).getHint() != null && label.equals(((TextView) v).getHint().toString())))) {
            return v;
        }
        if (label == null && v instanceof ImageView && ((ImageView) v).getDrawable() != null
                && shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == drawable) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), label, drawable);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The tap lands on the nearest clickable view that holds what was seen (or the list row that holds it); a disabled one ignores it. */
    private static void click(View seen, String what) {
        press(seen, what, false);
    }

    /** A user presses and holds the text (or image description) shown inside this view. */
    public static void longTap(View root, String label) {
        shadowOf(Looper.getMainLooper()).idle();
        View v = find(root, label, 0);
        if (v == null) {
            throw new AssertionError("nothing in " + root + " shows \"" + label + "\"");
        }
        press(v, label, true);
    }

    /** A user types this text into the field (it must show, after scrolling it into view). */
    public static void type(TextView field, CharSequence text) {
        shadowOf(Looper.getMainLooper()).idle();
        showing(field, "field " + field.getHint());
        field.setText(text);
    }

    /**
     * Scrolls whatever holds the view (on a settled screen) until the view shows, as a user would, then refuses a view that a user can't see:
     * 0 px wide or tall, or not in its window (of a view larger than the window, a finger's breadth must show).
     */
    static void showing(View v, String what) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        Rect shown = new Rect(0, 0, v.getWidth(), v.getHeight());
        boolean in = v.isShown() && !shown.isEmpty();
        View child = v;
        for (; in && child.getParent() instanceof View; child = (View) child.getParent()) {
            View parent = (View) child.getParent();
            shown.offset((int) child.getX() - parent.getScrollX(), (int) child.getY() - parent.getScrollY());
            in = shown.intersect(0, 0, parent.getWidth(), parent.getHeight());
        }
        if (!in || shown.width() < Math.min(v.getWidth(), 48) || shown.height() < Math.min(v.getHeight(), 48)) {
            throw new AssertionError("\"" + what + "\" can't be seen: " + v.getWidth() + "x" + v.getHeight() + " px, cut by "
                    + child.getClass().getSimpleName() + " " + child.getWidth() + "x" + child.getHeight() + chain(v));
        }
    }

    static String chain(View v) {
        String out = "";
        for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            out += " < " + v.getClass().getSimpleName() + (v.getId() > 0 ? "#" + v.getResources().getResourceEntryName(v.getId()) : "") + " " + v.getWidth() + "x" + v.getHeight() + "@" + v.getTop();
        }
        return out;
    }

    private static void press(View seen, String what, boolean hold) {
        showing(seen, what);
        View child = seen;
        for (View v = seen; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof AdapterView && !(v instanceof android.widget.AbsSpinner) && v != seen) {
                AdapterView<?> list = (AdapterView<?>) v;
                int position = list.getPositionForView(child);
                if (hold) {
                    list.getOnItemLongClickListener().onItemLongClick(list, child, position, list.getItemIdAtPosition(position));
                } else {
                    list.performItemClick(child, position, list.getItemIdAtPosition(position));
                }
                return;
            }
            if (hold ? v.isLongClickable() : v.isClickable()) {
                if (v.getWidth() == 0 && v.getHeight() == 0 && seen.getWidth() > 0) {
                    throw new AssertionError("\"" + what + "\" lies in an empty tap target");
                }
                if (v.isEnabled()) {
                    if (hold) {
                        v.performLongClick();
                    } else {
                        v.performClick();
                    }
                }
                return;
            }
            child = v;
        }
        throw new AssertionError("nothing that shows \"" + what + "\" can be " + (hold ? "held" : "tapped"));
    }

    /** Draws the current screen into a PNG file. */
    public void shot(String file) throws Exception {
        View v = current.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(Math.max(v.getWidth(), 1), Math.max(v.getHeight(), 1), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
