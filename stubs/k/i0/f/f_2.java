// Stand-in for okhttp3.internal.http.RealInterceptorChain (obfuscated k.i0.f.f_2): f = request, a = proceed.
package k.i0.f;

import java.io.IOException;

import k.d0;
import k.t;
import k.z;

public abstract class f_2 implements t.a_2 {
    public z f;

    public abstract d0 a(z request) throws IOException;
}
