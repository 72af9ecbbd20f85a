package app.intro.shape;

/**
 * The highlight's outline.
 */
public enum ShowcaseShape {
    CIRCLE, RECTANGLE
}
