package com.android.tools.r8;

import app.prefs.AppPrefs;
import app.util.TextHelper;

import org.json.JSONObject;

/** Shared outlined helpers: each hands on to the TextHelper step it stands for. */
public final class GeneratedOutlineSupport {
    /** Appends the stored token and returns the whole text. */
    public static String f(AppPrefs appPrefs, StringBuilder builder) {
        return TextHelper.appendKey(appPrefs, builder);
    }

    public static void M(String prefix, JSONObject json) {
        TextHelper.concatJsonToString(prefix, json);
    }

    public static StringBuilder t(String text) {
        return TextHelper.newBuilderFrom(text);
    }
}
