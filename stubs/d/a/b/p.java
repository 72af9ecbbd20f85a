// Stand-in for com.android.volley.RequestQueue (obfuscated d.a.b.p): a(Request) = add, b() = start.
package d.a.b;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class p extends RequestQueue {
    public p(Cache cache, Network network) {
        super(cache, network);
    }

    public <T> Request<T> a(Request<T> request) {
        return add(request);
    }

    public void b() {
        start();
    }
}
