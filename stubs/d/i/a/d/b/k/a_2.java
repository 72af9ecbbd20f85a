// Stand-in for a showcase/tooltip library renamed into the app (d.i.a.d.b.k.a_2).
package d.i.a.d.b.k;

import app.intro.shape.CircleShape;
import app.intro.shape.ShowcasePosition;
import app.intro.shape.ShowcaseSize;


/**
 * CircleShape under its short name.
 */
public class a_2 extends CircleShape {
    public a_2(d.i.a.d.b.l.a_2 target, b_2 size, c_2 position, int padding) {
        super(target, ShowcaseSize.valueOf(size.name()), ShowcasePosition.valueOf(position.name()), padding);
    }
}
