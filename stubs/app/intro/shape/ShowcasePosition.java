// Stand-in for a showcase/tooltip library renamed into the app (app.intro.shape.ShowcasePosition).
package app.intro.shape;

/**
 * Where the tooltip text sits relative to the highlighted view.
 */
public enum ShowcasePosition {
    LEFT, RIGHT, TOP, BOTTOM, CENTER, AUTO
}
