// Stand-in for a showcase/tooltip library renamed into the app (d.i.a.d.b.a.e_2).
package d.i.a.d.b.a;

import app.intro.listener.ScreenTrackingListener;

/**
 * The intro tooltip listener under its short name: g(usageId) is onIntroComplete.
 */
public interface e_2 extends ScreenTrackingListener {
    void g(String usageId);

    @Override
    default void onIntroComplete(String usageId) {
        g(usageId);
    }
}
