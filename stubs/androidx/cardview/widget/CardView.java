// Stand-in for androidx.cardview.widget.CardView: a FrameLayout whose card background colour (app:cardBackgroundColor or setCardBackgroundColor) is its background.
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Draws no elevation shadow and applies no content padding. Only the background colour and corner
 * radius are read from attributes, unlike the library's CardView.
 */
public class CardView extends FrameLayout {
    private final GradientDrawable mBackground = new GradientDrawable();

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int color = 0xFFFFFFFF;
        float radius = 2 * density;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                try {
                    if ("cardBackgroundColor".equals(name)) {
                        int res = attrs.getAttributeResourceValue(i, 0);
                        color = res != 0 ? context.getColor(res) : attrs.getAttributeIntValue(i, color);
                    } else if ("cardCornerRadius".equals(name)) {
                        int res = attrs.getAttributeResourceValue(i, 0);
                        if (res != 0) radius = getResources().getDimension(res);
                    }
                } catch (RuntimeException unresolved) {
                    // a theme attribute or a value this stand-in does not read: keep the default
                }
            }
        }
        mBackground.setColor(color);
        mBackground.setCornerRadius(radius);
        if (getBackground() == null) setBackground(mBackground);
    }

    public void setCardBackgroundColor(int color) {
        mBackground.setColor(color);
        setBackground(mBackground);
    }

    public void setCardBackgroundColor(ColorStateList color) {
        mBackground.setColor(color);
        setBackground(mBackground);
    }
}
