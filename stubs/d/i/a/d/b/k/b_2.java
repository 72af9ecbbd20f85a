// Stand-in for a showcase/tooltip library renamed into the app (d.i.a.d.b.k.b_2).
package d.i.a.d.b.k;

/**
 * ShowcaseSize under its short name.
 */
public enum b_2 {
    MINIMUM, NORMAL, ALL
}
