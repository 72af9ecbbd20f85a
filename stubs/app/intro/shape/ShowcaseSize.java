// Stand-in for a showcase/tooltip library renamed into the app (app.intro.shape.ShowcaseSize).
package app.intro.shape;

/**
 * How much room the highlight takes around the target view.
 */
public enum ShowcaseSize {
    MINIMUM, NORMAL, ALL
}
