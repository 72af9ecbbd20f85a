// Stand-in for com.skydoves.balloon.Balloon: a text tooltip with an arrow, shown in a PopupWindow below/above/beside its anchor (builder b_2 carries the settings).
package com.skydoves.balloon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class Balloon {
    /** Balloon.Builder: fields named as the app sets them (n arrow size, o arrow position, q orientation, d_5/e/f/g paddings, h/i_3 right/left margins, A corner radius, B text, D text is HTML, F text size, Q alpha, Z dismiss when shown again, c0 auto-dismiss ms, h0 preference name, i0 show times). */
    public static class b_2 {
        public final Context m0;
        public int d_5;
        public int e;
        public int f;
        public int g;
        public int h;
        public int i_3;
        public int n;
        public float o = 0.5f;
        public d.n.a.b_2 q = d.n.a.b_2.BOTTOM;
        public int backgroundColor = Color.BLACK;
        public float A;
        public CharSequence B = "";
        public int textColor = Color.WHITE;
        public boolean D;
        public float F = 12f;
        public float Q = 1f;
        /**
         * Unlike the library, which honours auto-dismiss time, dismiss-when-shown-again and show
         * counts per preference, this stub stores Z, c0, h0 and i0 but never reads them, so the
         * balloon shows on every call and stays until h() or an outside touch.
         */
        public boolean Z;
        public long c0 = -1L;
        public String h0;
        public int i0 = 1;

        public b_2(Context context) {
            this.m0 = context;
            this.n = dp(context, 15);
            this.A = dp(context, 5);
        }

        private static int dp(Context context, int dp) {
            return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                    context.getResources().getDisplayMetrics()) + 0.5f);
        }
    }

    /** isShowing. */
    public boolean d_5;
    /** destroyed. */
    public boolean e;
    public final d.n.a.j_2 k;
    public final b_2 m;

    private final Context context;
    private final PopupWindow bodyWindow;
    private final View content;

    public Balloon(Context context, b_2 builder) {
        this.context = context;
        this.m = builder;
        this.k = new d.n.a.j_2(context);

        TextView body = new TextView(context);
        body.setText(builder.D ? Html.fromHtml(builder.B.toString(), Html.FROM_HTML_MODE_LEGACY) : builder.B);
        body.setTextColor(builder.textColor);
        body.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.F);
        body.setPadding(builder.d_5, builder.e, builder.f, builder.g);
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.backgroundColor);
        background.setCornerRadius(builder.A);
        body.setBackground(background);

        boolean vertical = builder.q == d.n.a.b_2.TOP || builder.q == d.n.a.b_2.BOTTOM;
        LinearLayout bubble = new LinearLayout(context);
        bubble.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        ArrowView arrow = new ArrowView(context, builder);
        LinearLayout.LayoutParams arrowParams = vertical
                ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, builder.n / 2)
                : new LinearLayout.LayoutParams(builder.n / 2, ViewGroup.LayoutParams.MATCH_PARENT);
        boolean arrowFirst = builder.q == d.n.a.b_2.TOP || builder.q == d.n.a.b_2.LEFT;
        if (arrowFirst) {
            bubble.addView(arrow, arrowParams);
        }
        bubble.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (!arrowFirst) {
            bubble.addView(arrow, arrowParams);
        }

        FrameLayout frame = new FrameLayout(context);
        frame.setPadding(builder.i_3, 0, builder.h, 0);
        frame.addView(bubble);
        frame.setAlpha(builder.Q);
        this.content = frame;

        bodyWindow = new PopupWindow(frame, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bodyWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bodyWindow.setOutsideTouchable(true);
        bodyWindow.setFocusable(false);
        bodyWindow.setOnDismissListener(() -> d_5 = false);
    }

    public View getContentView() {
        return content;
    }

    public PopupWindow getBodyWindow() {
        return bodyWindow;
    }

    /** Shows the window at the anchor: below it for a TOP arrow, above for BOTTOM, beside for LEFT/RIGHT. */
    public void showAt(View anchor) {
        if (e || anchor.getWindowToken() == null) {
            d_5 = false;
            return;
        }
        d_5 = true;
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int xOff;
        int yOff;
        switch (m.q) {
            case TOP:
                xOff = anchor.getMeasuredWidth() / 2 - width / 2;
                yOff = 0;
                break;
            case LEFT:
                xOff = anchor.getMeasuredWidth();
                yOff = -(height / 2 + anchor.getMeasuredHeight() / 2);
                break;
            case RIGHT:
                xOff = -width;
                yOff = -(height / 2 + anchor.getMeasuredHeight() / 2);
                break;
            case BOTTOM:
            default:
                xOff = anchor.getMeasuredWidth() / 2 - width / 2;
                yOff = -(height + anchor.getMeasuredHeight());
                break;
        }
        // Shows at once, with no animation or overlay, while the library can animate the balloon
        // and dim the screen around the anchor.
        bodyWindow.showAsDropDown(anchor, xOff, yOff);
    }

    /** dismiss(). */
    public void h() {
        if (d_5) {
            d_5 = false;
            bodyWindow.dismiss();
        }
    }

    /** The arrow: a triangle pointing away from the body, placed at the builder's arrow position. */
    private static final class ArrowView extends View {
        private final b_2 builder;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        ArrowView(Context context, b_2 builder) {
            super(context);
            this.builder = builder;
            paint.setColor(builder.backgroundColor);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float half = builder.n / 2f;
            path.reset();
            switch (builder.q) {
                case TOP: {
                    float x = getWidth() * builder.o;
                    path.moveTo(x - half, getHeight());
                    path.lineTo(x, 0);
                    path.lineTo(x + half, getHeight());
                    break;
                }
                case BOTTOM: {
                    float x = getWidth() * builder.o;
                    path.moveTo(x - half, 0);
                    path.lineTo(x, getHeight());
                    path.lineTo(x + half, 0);
                    break;
                }
                case LEFT: {
                    float y = getHeight() * builder.o;
                    path.moveTo(getWidth(), y - half);
                    path.lineTo(0, y);
                    path.lineTo(getWidth(), y + half);
                    break;
                }
                default: {
                    float y = getHeight() * builder.o;
                    path.moveTo(0, y - half);
                    path.lineTo(getWidth(), y);
                    path.lineTo(0, y + half);
                    break;
                }
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
