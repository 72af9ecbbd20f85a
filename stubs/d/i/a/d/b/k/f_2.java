// Stand-in for a showcase/tooltip library renamed into the app (d.i.a.d.b.k.f_2).
package d.i.a.d.b.k;

/**
 * ShowcaseShape under its short name.
 */
public enum f_2 {
    CIRCLE, RECTANGLE
}
