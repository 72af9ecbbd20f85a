// Stand-in for a showcase/tooltip library renamed into the app (d.i.a.d.b.k.c_2).
package d.i.a.d.b.k;

/**
 * ShowcasePosition under its short name.
 */
public enum c_2 {
    LEFT, RIGHT, TOP, BOTTOM, CENTER, AUTO
}
