// Stand-in for a showcase/tooltip library renamed into the app (app.intro.shape.ShowcaseShape).
package app.intro.shape;

/**
 * The highlight's outline.
 */
public enum ShowcaseShape {
    CIRCLE, RECTANGLE
}
