package d.i.a.d.b.k;

/**
 * ShowcaseSize under its short name.
 */
public enum b_2 {
    MINIMUM, NORMAL, ALL
}
