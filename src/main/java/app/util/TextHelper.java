/*
 * Static helpers that each fold a short, fixed sequence of calls into one method: concatenating
 * strings or appending to a caller's StringBuilder, resolving resource strings for toasts and
 * TextViews, filling Intent extras, small list and map bookkeeping, and emitting fastjson ASM
 * variable loads. The class has no fields, so no state is shared; every method works only on its
 * arguments and, where it mutates anything, mutates an argument the caller passed in. The block at
 * the end only forwards to the earlier helpers under other names, so a change to a helper's
 * behaviour also reaches every alias that calls it.
 */
package app.util;

import android.animation.FloatEvaluator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.asm.MethodVisitor;
import com.alibaba.fastjson.parser.deserializer.ASMDeserializerFactory;
import com.alibaba.fastjson.serializer.ASMSerializerFactory;
import com.alibaba.fastjson.util.ASMUtils;
import com.alibaba.fastjson.util.FieldInfo;
import com.google.android.material.tabs.TabLayout;
import com.lorvarel.SunteckReality.BottomTab.Account.activity.MySocietyDetailActivity;

import app.prefs.AppPrefs;
import app.photo.AppUtils;
import app.home.crm.CrmFragment;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class TextHelper {
    public static void copyDialogAttributes(Dialog dialog, WindowManager.LayoutParams layoutParams) {
        // Copies the dialog window's current attributes into the caller's LayoutParams, so the
        // caller can edit a copy and apply it later; the flags that copyFrom returns are dropped.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
    }

    /**
     * Two contexts are taken on purpose: the string is looked up through the resources of context,
     * while the toast itself is shown through toastContext, and the two may differ.
     */
    public static void toastResource(Context context, int resId, Context toastContext) {
        AppUtils.showToast(toastContext, context.getResources().getString(resId));
    }

    /**
     * The colour is looked up through the given context's resources each time, so the resource id
     * must exist for that context's configuration.
     */
    public static void setTextColorRes(Context context, int colorRes, TextView textView) {
        textView.setTextColor(context.getResources().getColor(colorRes));
    }

    public static void setBackgroundRes(Context context, int drawableRes, TextView textView) {
        textView.setBackground(context.getResources().getDrawable(drawableRes));
    }

    /**
     * toUpperCase() with no argument follows the device's default locale, so the same input can
     * come out differently on devices set to different languages.
     */
    public static void appendUpperCase(EditText editText, StringBuilder builder) {
        builder.append(editText.getText().toString().toUpperCase());
    }

    public static void setTextFromResource(MySocietyDetailActivity activity, int resId, TextView textView) {
        textView.setText(activity.getResources().getString(resId));
    }

    /**
     * Appends the value that appPrefs.getToken() returns, then the suffix, to the caller's builder
     * and returns nothing; the caller keeps ownership of the builder and reads it later.
     */
    public static void appendKeyWithSuffix(AppPrefs appPrefs, StringBuilder builder, String suffix) {
        builder.append(appPrefs.getToken());
        builder.append(suffix);
    }

    /**
     * Same shape as the helper above but takes appPrefs.getSocietyId(); for example "id=" already
     * in the builder, society id 42 and suffix "&" leave "id=42&".
     */
    public static void appendValueWithSuffix(AppPrefs appPrefs, StringBuilder builder, String suffix) {
        builder.append(appPrefs.getSocietyId());
        builder.append(suffix);
    }

    /**
     * The tab is added as the selected tab only when list is empty, so only the first tab added
     * against an empty list starts selected. The returned sum does not depend on the tab; for
     * example first 3 and second 4 return 7 whatever the tab state.
     */
    public static int updateTabStateAndSum(ArrayList list, TabLayout tabLayout, TabLayout.Tab tab, int first, int second) {
        tabLayout.addTab(tab, list.isEmpty());
        return first + second;
    }

    public static void toastFromContext(CrmFragment crmFragment, int resId, Activity activity) {
        AppUtils.showToast(activity, crmFragment.getResources().getString(resId));
    }

    /**
     * Calling toString() on a String returns the same string, so the stored extra is just the
     * trimmed value; a null value throws NullPointerException before anything is put.
     */
    public static void putTrimmedExtra(String value, Intent intent, String key) {
        intent.putExtra(key, value.toString().trim());
    }

    public static void putConcatExtra(String prefix, String suffix, Intent intent, String key) {
        intent.putExtra(key, prefix + suffix);
    }

    /**
     * The visibility change happens before the builder is created, so the ProgressBar is updated
     * even if the caller never uses the returned builder.
     */
    public static StringBuilder setVisibilityAndBuild(ProgressBar progressBar, int visibility, String text) {
        progressBar.setVisibility(visibility);
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilderFrom(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder concatToBuilder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder concatToBuilder3(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /**
     * Stores list under the boxed key, replacing any list already mapped to that key, then starts
     * a new list of the given initial capacity holding item; a negative capacity makes ArrayList
     * throw IllegalArgumentException after the map has already been changed.
     */
    public static ArrayList putAndCreateList(int key, HashMap map, ArrayList list, int capacity, String item) {
        map.put(Integer.valueOf(key), list);
        ArrayList newList = new ArrayList(capacity);
        newList.add(item);
        return newList;
    }

    /**
     * The String.valueOf(Object) overload is used here, so a null text becomes "null" and counts
     * as 4; "abc" with extra 2 returns 5.
     */
    public static int lengthPlus(String text, int extra) {
        return String.valueOf(text).length() + extra;
    }

    /**
     * The order matters to callers: item goes into the current list first, value is then filed
     * under key, and a fresh empty list with the given capacity is returned for the next batch.
     */
    public static ArrayList addAndPutList(ArrayList list, String item, int key, HashMap map, ArrayList value, int capacity) {
        list.add(item);
        map.put(Integer.valueOf(key), value);
        return new ArrayList(capacity);
    }

    public static void toastFromResource(Activity activity, int resId, Activity toastActivity) {
        AppUtils.showToast(toastActivity, activity.getResources().getString(resId));
    }

    /**
     * Sets the TextView to the file's name, but the Picasso request loads the drawable resource
     * resId, not the file. Nothing is fetched until the caller finishes the returned request, for
     * example with into(...).
     */
    public static RequestCreator loadRequestForFile(File file, TextView textView, int resId) {
        textView.setText(file.getName());
        return Picasso.get().load(resId);
    }

    /**
     * capacity only presizes the builder and never cuts the result; capacity 4 with "ab", "cd",
     * "ef" still gives "abcdef".
     */
    public static String buildString(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    public static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Appends the RecyclerView's exceptionLabel() text to the caller's builder and returns the
     * whole builder content, including anything it already held.
     */
    public static String appendViewInfo(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView.exceptionLabel());
        return builder.toString();
    }

    /**
     * Shifts value by offset, scales the result, then adds base; value 5, offset 1, scale 2 and
     * base 10 give (5 - 1) * 2 + 10 = 18.
     */
    public static float mapRange(float value, float offset, float scale, float base) {
        return (value - offset) * scale + base;
    }

    /**
     * Emits one variable-load instruction with the given opcode for the slot that
     * context.var(name) gives, then returns the ASM type descriptor of type so the caller can use
     * it in the next instruction it emits.
     */
    public static String loadDeserializerVar(ASMDeserializerFactory.Context context, String name, MethodVisitor visitor, int opcode, Class type) {
        visitor.visitVarInsn(opcode, context.var(name));
        return ASMUtils.getType(type);
    }

    /**
     * Same steps as the deserializer variant, but the slot is looked up through the serializer
     * factory's Context.
     */
    public static String loadSerializerVar(ASMSerializerFactory.Context context, String name, MethodVisitor visitor, int opcode, Class type) {
        visitor.visitVarInsn(opcode, context.var(name));
        return ASMUtils.getType(type);
    }

    public static String appendFieldName(FieldInfo fieldInfo, StringBuilder builder, String suffix) {
        builder.append(fieldInfo.getName());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The complete builder content, not just fieldName + suffix, is passed to context.var, so the
     * builder must be empty or hold the intended prefix; for field "age" and suffix "_asm" on an
     * empty builder, the slot is looked up for "age_asm".
     */
    public static int declareFieldVar(FieldInfo fieldInfo, StringBuilder builder, String suffix, ASMDeserializerFactory.Context context) {
        builder.append(fieldInfo.getName());
        builder.append(suffix);
        return context.var(builder.toString());
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendIntAndString(StringBuilder builder, int number, String text) {
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }

    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * The char overload of append adds the character itself, not its numeric code; "a", '=' and
     * "b" give "a=b".
     */
    public static void appendWithSeparator(StringBuilder builder, String first, char separator, String second) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
    }

    /**
     * The JSONObject is converted through its toString(), and a null json yields prefix + "null".
     */
    public static String concatJsonToString(String prefix, JSONObject json) {
        String text = prefix + json;
        return text;
    }

    /**
     * Equal strings collapse in the set, so it grows by anywhere from zero to four entries.
     */
    public static void addAllToSet(HashSet set, String first, String second, String third, String fourth) {
        set.add(first);
        set.add(second);
        set.add(third);
        set.add(fourth);
    }

    public static String appendKey(AppPrefs appPrefs, StringBuilder builder) {
        builder.append(appPrefs.getToken());
        return builder.toString();
    }

    public static String appendValue(AppPrefs appPrefs, StringBuilder builder) {
        builder.append(appPrefs.getSocietyId());
        return builder.toString();
    }

    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    /**
     * Both the prefix and the suffix surround the fragment's toString() output; a null fragment is
     * rendered as "null".
     */
    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * The inflater comes from parent's context, but root decides the layout params and attachment;
     * with attachToRoot true, LayoutInflater returns root rather than the inflated view.
     */
    public static View inflateLayout(ViewGroup parent, int layoutRes, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
    }

    public static String concatObject(String prefix, Object value) {
        return prefix + value;
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    /**
     * FloatEvaluator computes start + fraction * (end - start), taking the Double through
     * Number.floatValue(); start 2.0, end 10 and fraction 0.25 give 4.0.
     */
    public static float evaluateFloat(float endValue, FloatEvaluator evaluator, float fraction, Double startValue) {
        return evaluator.evaluate(fraction, startValue, Float.valueOf(endValue));
    }

    // Other names that callers use for the helpers above.
    public static StringBuilder builderOf(String text) { return newBuilderFrom(text); }
    public static StringBuilder newBuilder(String text) { return newBuilderFrom(text); }
    public static StringBuilder startBuilder(String text) { return newBuilderFrom(text); }
    /**
     * Both names go through setVisibilityAndBuild, so the visibility change happens whether or not
     * the returned builder is used.
     */
    public static StringBuilder showProgressAndBuild(ProgressBar progressBar, int visibility, String text) { return setVisibilityAndBuild(progressBar, visibility, text); }
    public static StringBuilder newBuilderWithVisibility(ProgressBar progressBar, int visibility, String text) { return setVisibilityAndBuild(progressBar, visibility, text); }
    public static String appendToken(AppPrefs appPrefs, StringBuilder builder) { return appendKey(appPrefs, builder); }
    public static String appendTokenAndBuild(AppPrefs appPrefs, StringBuilder builder) { return appendKey(appPrefs, builder); }
    public static String buildWithToken(AppPrefs appPrefs, StringBuilder builder) { return appendKey(appPrefs, builder); }
    public static String withToken(AppPrefs appPrefs, StringBuilder builder) { return appendKey(appPrefs, builder); }
    /**
     * This overload shares its name with the two-argument appendToken but returns nothing, because
     * the suffix variant does not build a string.
     */
    public static void appendToken(AppPrefs appPrefs, StringBuilder builder, String suffix) { appendKeyWithSuffix(appPrefs, builder, suffix); }
    public static void appendTokenThen(AppPrefs appPrefs, StringBuilder builder, String suffix) { appendKeyWithSuffix(appPrefs, builder, suffix); }
    public static void appendSocietyId(AppPrefs appPrefs, StringBuilder builder, String suffix) { appendValueWithSuffix(appPrefs, builder, suffix); }
    public static void appendSessionValue(AppPrefs appPrefs, StringBuilder builder, String suffix) { appendValueWithSuffix(appPrefs, builder, suffix); }
    public static void appendPrefsValue(AppPrefs appPrefs, StringBuilder builder, String suffix) { appendValueWithSuffix(appPrefs, builder, suffix); }
    public static String appendSocietyIdAndBuild(AppPrefs appPrefs, StringBuilder builder) { return appendValue(appPrefs, builder); }
    public static String buildWithSocietyId(AppPrefs appPrefs, StringBuilder builder) { return appendValue(appPrefs, builder); }
    public static void consumeJson(String prefix, JSONObject json) { concatJsonToString(prefix, json); }
    public static void toDebugString(String prefix, JSONObject json) { concatJsonToString(prefix, json); }
    public static void join(String prefix, JSONObject json) { concatJsonToString(prefix, json); }
    public static void buildText(String prefix, JSONObject json) { concatJsonToString(prefix, json); }
    public static void copyWindowAttributes(Dialog dialog, WindowManager.LayoutParams layoutParams) { copyDialogAttributes(dialog, layoutParams); }
    public static void showMessage(Context context, int resId, Context toastContext) { toastResource(context, resId, toastContext); }
    public static RequestCreator loadFileIcon(File file, TextView textView, int resId) { return loadRequestForFile(file, textView, resId); }
    /**
     * Both names keep the same rule: the tab starts selected only when list is empty, and the
     * returned value is first + second.
     */
    public static int addTabAndAdvance(ArrayList list, TabLayout tabLayout, TabLayout.Tab tab, int first, int second) { return updateTabStateAndSum(list, tabLayout, tab, first, second); }
    public static int addTabAndNext(ArrayList list, TabLayout tabLayout, TabLayout.Tab tab, int first, int second) { return updateTabStateAndSum(list, tabLayout, tab, first, second); }
    public static View inflate(ViewGroup parent, int layoutRes, ViewGroup root, boolean attachToRoot) { return inflateLayout(parent, layoutRes, root, attachToRoot); }
}
