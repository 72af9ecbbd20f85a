// Stand-in for androidx.core.content.ContextCompat (obfuscated name c.i.k.a_2): a = checkSelfPermission, c = getColor, d = getColorStateList, forwarding to the framework.
package c.i.k;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public class a_2 {
    protected a_2() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    /** checkSelfPermission(Context, String) */
    public static int a(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    /** getColor(Context, int) */
    public static int c(Context context, int id) {
        return getColor(context, id);
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        return context.getColorStateList(id);
    }

    /** getColorStateList(Context, int) */
    public static ColorStateList d(Context context, int id) {
        return getColorStateList(context, id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
