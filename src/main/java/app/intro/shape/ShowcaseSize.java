package app.intro.shape;

/**
 * How much room the highlight takes around the target view.
 */
public enum ShowcaseSize {
    MINIMUM, NORMAL, ALL
}
