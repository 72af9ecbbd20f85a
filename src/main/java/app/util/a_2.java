package app.util;

import android.content.Context;
import android.widget.ProgressBar;

import app.prefs.AppPrefs;

import org.json.JSONObject;

/** Short names of the TextHelper steps; each hands on to TextHelper. */
public final class a_2 {
    public static StringBuilder t(String text) { return TextHelper.newBuilderFrom(text); }
    public static String f(AppPrefs appPrefs, StringBuilder builder) { return TextHelper.appendKey(appPrefs, builder); }
    public static String g(AppPrefs appPrefs, StringBuilder builder) { return TextHelper.appendValue(appPrefs, builder); }
    public static void G(AppPrefs appPrefs, StringBuilder builder, String suffix) { TextHelper.appendKeyWithSuffix(appPrefs, builder, suffix); }
    public static void H(AppPrefs appPrefs, StringBuilder builder, String suffix) { TextHelper.appendValueWithSuffix(appPrefs, builder, suffix); }
    public static StringBuilder s(ProgressBar progressBar, int visibility, String text) { return TextHelper.setVisibilityAndBuild(progressBar, visibility, text); }
    public static void B(Context context, int resId, Context toastContext) { TextHelper.toastResource(context, resId, toastContext); }
    public static void M(String prefix, JSONObject json) { TextHelper.concatJsonToString(prefix, json); }
    public static StringBuilder v(String first, Object second, String third) { return new StringBuilder().append(first).append(second).append(third); }
}
