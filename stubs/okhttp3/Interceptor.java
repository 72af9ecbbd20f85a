// Stand-in for okhttp3.Interceptor.
package okhttp3;

import java.io.IOException;

public interface Interceptor {
    Response intercept(Chain chain) throws IOException;

    /**
     * Empty here; OkHttp's Chain declares request() and proceed().
     */
    interface Chain {
    }
}
