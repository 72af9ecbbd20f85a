// Stand-in for com.skydoves.balloon.ArrowOrientation (obfuscated d.n.a.b_2): the side of the balloon that carries the arrow.
package d.n.a;

public enum b_2 {
    BOTTOM,
    TOP,
    LEFT,
    RIGHT
}
