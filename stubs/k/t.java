// Stand-in for okhttp3.Interceptor (obfuscated k.t): a = intercept; a_2 = Chain.
package k;

import java.io.IOException;

public interface t {
    d0 a(a_2 chain) throws IOException;

    interface a_2 {
    }
}
