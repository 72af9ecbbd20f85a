// Stand-in for a showcase/tooltip library renamed into the app (app.intro.shape.FocusShape).
package app.intro.shape;

import android.graphics.Rect;

import app.intro.target.ViewTarget;

/**
 * The highlighted area around a target view: its bounds on screen grown by the padding.
 */
public abstract class FocusShape {
    public final ViewTarget target;
    public final ShowcaseSize size;
    public final ShowcasePosition position;
    public final int padding;

    public FocusShape(ViewTarget target, ShowcaseSize size, ShowcasePosition position, int padding) {
        this.target = target;
        this.size = size;
        this.position = position;
        this.padding = padding;
    }

    public Rect getBounds() {
        Rect bounds = target.getBounds();
        bounds.inset(-padding, -padding);
        return bounds;
    }
}
