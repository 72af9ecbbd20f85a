// Stand-in for a showcase/tooltip library renamed into the app (app.intro.shape.RectangleShape).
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
