// Stand-in for a showcase/tooltip library renamed into the app (d.i.a.d.b.g_2).
package d.i.a.d.b;

import android.app.Activity;

import app.intro.IntroTooltipBuilder;
import app.intro.shape.FocusShape;
import app.intro.shape.ShowcasePosition;
import app.intro.shape.ShowcaseShape;
import app.intro.shape.ShowcaseSize;

import d.i.a.d.b.k.b_2;
import d.i.a.d.b.k.c_2;
import d.i.a.d.b.k.f_2;

/**
 * IntroTooltipBuilder under its short names. The fields keep the short-name values the callers
 * read back (A cancelable, d_5 outside touchable, w dismiss on click, I shape type, J custom
 * shape, i target, g size, h position, o padding); each setter also sets the builder itself.
 */
public class g_2 extends IntroTooltipBuilder {
    public boolean A, d_5, w, J;
    public f_2 I = f_2.CIRCLE;
    public d.i.a.d.b.l.a_2 i;
    public b_2 g = b_2.NORMAL;
    public c_2 h = c_2.AUTO;
    public int o;

    public g_2(Activity activity) {
        super(activity);
    }

    /** position */
    public static void e(g_2 b, c_2 position) {
        b.h = position;
        setPosition(b, ShowcasePosition.valueOf(position.name()));
    }

    /** size */
    public static void d(g_2 b, b_2 size) {
        b.g = size;
        setSize(b, ShowcaseSize.valueOf(size.name()));
    }

    /** tooltip width */
    public static void a(g_2 b, int width) {
        setTooltipWidth(b, width);
    }

    /** listener */
    public static void l(g_2 b, d.i.a.d.b.a.e_2 listener) {
        setListener(b, listener);
    }

    /** shape type */
    public static void c(g_2 b, f_2 shapeType) {
        b.I = shapeType;
        setShapeType(b, ShowcaseShape.valueOf(shapeType.name()));
    }

    /** auto dismiss */
    public static void o(g_2 b, boolean autoDismiss) {
        setAutoDismiss(b, autoDismiss);
    }

    /** target */
    public static void f(g_2 b, d.i.a.d.b.l.a_2 target) {
        b.i = target;
        setTarget(b, target);
    }

    /** show delay (the overlay shows at once) */
    public static void n(g_2 b, int delay) {
    }

    /** padding */
    public static void g(g_2 b, int padding) {
        b.o = padding;
        setPadding(b, padding);
    }

    /** margin */
    public static void h(g_2 b, int margin) {
        setMargin(b, margin);
    }

    /** text */
    public static void i(g_2 b, String text) {
        setText(b, text);
    }

    /** usage id */
    public static void j(g_2 b, String usageId) {
        setUsageId(b, usageId);
    }

    /** custom shape */
    public static void m(g_2 b, FocusShape shape) {
        setShape(b, shape);
    }

    /** show */
    public static void p(g_2 b, Activity activity) {
        b.cancelable = b.A;
        b.outsideTouchable = b.d_5;
        b.dismissOnClick = b.w;
        show(b, activity);
    }
}
