// Stand-in for com.google.android.gms.common.GooglePlayServicesUtil (obfuscated d.f.a.b.f.i_2).
package d.f.a.b.f;

public class i_2 {
    /** Missing (1), update required (2), disabled (3) and invalid (9) can be fixed by the user. */
    public static boolean isUserRecoverableError(int errorCode) {
        return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
    }
}
