// Stand-in for com.google.firebase.messaging.RemoteMessage (obfuscated d.f.c.q.s): b = the message's extras bundle, c_4 = the data map once built.
package d.f.c.q;

import android.os.Bundle;

import java.util.Map;

public class s {
    public Bundle b;
    public Map<String, String> c_4;

    public s(Bundle bundle) {
        this.b = bundle;
    }
}
