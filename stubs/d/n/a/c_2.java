// Stand-in for Balloon's auto-dismiss Runnable (obfuscated d.n.a.c_2): dismisses the balloon.
package d.n.a;

import com.skydoves.balloon.Balloon;

public final class c_2 implements Runnable {
    private final Balloon balloon;

    public c_2(Balloon balloon) {
        this.balloon = balloon;
    }

    @Override
    public void run() {
        balloon.h();
    }
}
