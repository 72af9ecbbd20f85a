package d.i.a.d.b.k;

/**
 * ShowcaseShape under its short name.
 */
public enum f_2 {
    CIRCLE, RECTANGLE
}
