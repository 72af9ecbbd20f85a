package d.i.a.d.b.k;

/**
 * ShowcasePosition under its short name.
 */
public enum c_2 {
    LEFT, RIGHT, TOP, BOTTOM, CENTER, AUTO
}
