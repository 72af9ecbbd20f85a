// Stand-in for com.google.android.play.core.appupdate.AppUpdateInfo (obfuscated d.f.a.d.a.a.a_2): a = updateAvailability, 1 = UPDATE_NOT_AVAILABLE.
package d.f.a.d.a.a;

public class a_2 {
    public final int a;

    public a_2() {
        this(1);
    }

    public a_2(int updateAvailability) {
        this.a = updateAvailability;
    }
}
