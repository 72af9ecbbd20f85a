// Stand-in for a showcase/tooltip library renamed into the app (app.intro.shape.CircleShape).
package app.intro.shape;

import app.intro.target.ViewTarget;

/**
 * A round highlight around the target.
 */
public class CircleShape extends FocusShape {
    public CircleShape(ViewTarget target, ShowcaseSize size, ShowcasePosition position, int padding) {
        super(target, size, position, padding);
    }

    public int getRadius() {
        return Math.max(getBounds().width(), getBounds().height()) / 2;
    }
}
