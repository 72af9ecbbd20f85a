// Stand-in for a showcase/tooltip library renamed into the app (app.intro.IntroTooltipBuilder).
package app.intro;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.intro.listener.ScreenTrackingListener;
import app.intro.shape.FocusShape;
import app.intro.shape.ShowcasePosition;
import app.intro.shape.ShowcaseShape;
import app.intro.shape.ShowcaseSize;
import app.intro.target.ViewTarget;

/**
 * One-time intro tooltip: a dimmed overlay over the screen with a text box beside the target view.
 * Each usage id is shown once (TutorialPreferences); dismissing it marks the id shown and tells the
 * listener.
 */
public class IntroTooltipBuilder {

    public final Activity activity;
    public final TutorialPreferences prefs;
    public boolean cancelable;
    public boolean outsideTouchable;
    public boolean autoDismiss;
    public boolean dismissOnClick;
    public boolean hasCustomShape;
    public ShowcaseShape shapeType = ShowcaseShape.CIRCLE;
    public ShowcaseSize size = ShowcaseSize.NORMAL;
    public ShowcasePosition position = ShowcasePosition.AUTO;
    public ViewTarget target;
    public FocusShape shape;
    public int padding;
    public int margin;
    public int tooltipWidth;
    public String text;
    public String usageId;
    public ScreenTrackingListener listener;
    public View overlay;

    public IntroTooltipBuilder(Activity activity) {
        this.activity = activity;
        this.prefs = new TutorialPreferences(activity);
    }

    public static void setPosition(IntroTooltipBuilder builder, ShowcasePosition position) {
        builder.position = position;
    }

    public static void setSize(IntroTooltipBuilder builder, ShowcaseSize size) {
        builder.size = size;
    }

    public static void setTooltipWidth(IntroTooltipBuilder builder, int width) {
        builder.tooltipWidth = width;
    }

    public static void setShapeType(IntroTooltipBuilder builder, ShowcaseShape shapeType) {
        builder.shapeType = shapeType;
    }

    public static void setListener(IntroTooltipBuilder builder, ScreenTrackingListener listener) {
        builder.listener = listener;
    }

    public static void setAutoDismiss(IntroTooltipBuilder builder, boolean autoDismiss) {
        builder.autoDismiss = autoDismiss;
    }

    public static void setText(IntroTooltipBuilder builder, String text) {
        builder.text = text;
    }

    public static void setTarget(IntroTooltipBuilder builder, ViewTarget target) {
        builder.target = target;
    }

    public static void setPadding(IntroTooltipBuilder builder, int padding) {
        builder.padding = padding;
    }

    public static void setMargin(IntroTooltipBuilder builder, int margin) {
        builder.margin = margin;
    }

    public static void setDismissOnClick(IntroTooltipBuilder builder, boolean dismissOnClick) {
        builder.dismissOnClick = dismissOnClick;
    }

    public static void setUsageId(IntroTooltipBuilder builder, String usageId) {
        builder.usageId = usageId;
    }

    public static void setShape(IntroTooltipBuilder builder, FocusShape shape) {
        builder.shape = shape;
    }

    /**
     * Adds the overlay to the activity's content, unless this usage id was already shown.
     */
    public static void show(final IntroTooltipBuilder builder, Activity activity) {
        if (builder.prefs.isDisplayed(builder.usageId) || activity == null || activity.isFinishing()) {
            return;
        }
        final ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        float density = activity.getResources().getDisplayMetrics().density;
        // This stub's overlay is a flat dimmed layer with no cut-out around the target, and
        // shapeType, size, margin and autoDismiss are never read, while a showcase library draws
        // the highlight through its overlay.
        FrameLayout overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(Color.argb(176, 0, 0, 0));
        overlay.setClickable(true);
        TextView textView = new TextView(activity);
        textView.setText(builder.text);
        textView.setTextColor(Color.BLACK);
        textView.setBackgroundColor(Color.WHITE);
        int pad = (int) (8 * density);
        textView.setPadding(pad, pad, pad, pad);
        int width = builder.tooltipWidth > 0 ? (int) (builder.tooltipWidth * density) : ViewGroup.LayoutParams.WRAP_CONTENT;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        Rect bounds = builder.shape != null ? builder.shape.getBounds()
                : builder.target != null ? builder.target.getBounds() : null;
        if (bounds == null || builder.position == ShowcasePosition.CENTER) {
            params.gravity = Gravity.CENTER;
        } else {
            params.leftMargin = builder.position == ShowcasePosition.RIGHT ? bounds.right : Math.max(bounds.left, 0);
            params.topMargin = builder.position == ShowcasePosition.TOP ? Math.max(bounds.top - pad * 6, 0) : bounds.bottom;
        }
        overlay.addView(textView, params);
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.dismissOnClick || builder.outsideTouchable || builder.cancelable) {
                    dismiss(builder);
                }
            }
        });
        builder.overlay = overlay;
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Removes the overlay, marks its usage id shown and tells the listener.
     */
    public static void dismiss(IntroTooltipBuilder builder) {
        if (builder.overlay != null && builder.overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) builder.overlay.getParent()).removeView(builder.overlay);
        }
        builder.overlay = null;
        builder.prefs.setDisplayed(builder.usageId);
        if (builder.listener != null) {
            builder.listener.onIntroComplete(builder.usageId);
        }
    }
}
