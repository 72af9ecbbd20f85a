// Stand-in for Balloon's show Runnable (obfuscated d.n.a.h_2): shows the balloon's window at the anchor.
package d.n.a;

import android.view.View;

import com.skydoves.balloon.Balloon;

public final class h_2 implements Runnable {
    private final Balloon balloon;
    private final View anchor;

    public h_2(Balloon balloon, View anchor, Balloon sameBalloon, View sameAnchor) {
        this.balloon = balloon;
        this.anchor = anchor;
    }

    @Override
    public void run() {
        balloon.showAt(anchor);
    }
}
