// Stand-in for a showcase/tooltip library renamed into the app (d.i.a.d.b.k.d_2).
package d.i.a.d.b.k;

import app.intro.shape.RectangleShape;
import app.intro.shape.ShowcasePosition;
import app.intro.shape.ShowcaseSize;

/**
 * RectangleShape under its short name.
 */
public class d_2 extends RectangleShape {
    public d_2(d.i.a.d.b.l.a_2 target, b_2 size, c_2 position, int padding) {
        super(target, ShowcaseSize.valueOf(size.name()), ShowcasePosition.valueOf(position.name()), padding);
    }
}
