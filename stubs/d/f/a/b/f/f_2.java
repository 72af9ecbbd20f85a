// Stand-in for com.google.android.gms.common.GoogleApiAvailabilityLight (obfuscated d.f.a.b.f.f_2): a = GOOGLE_PLAY_SERVICES_VERSION_CODE.
package d.f.a.b.f;

public class f_2 {
    public static final int a = 12451000;
}
