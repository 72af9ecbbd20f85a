package app.intro.shape;

import app.intro.target.ViewTarget;

/**
 * A rectangular highlight around the target.
 */
public class RectangleShape extends FocusShape {
    public RectangleShape(ViewTarget target, ShowcaseSize size, ShowcasePosition position, int padding) {
        super(target, size, position, padding);
    }
}
