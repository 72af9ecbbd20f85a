// Stand-in for androidx.localbroadcastmanager.content.LocalBroadcastManager (obfuscated name c.s.a.a_2); members in the real-named class.
package c.s.a;

import android.content.Context;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class a_2 extends LocalBroadcastManager {
    public a_2(Context context) {
        super(context);
    }
}
