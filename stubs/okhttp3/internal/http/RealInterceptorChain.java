// Stand-in for okhttp3.internal.http.RealInterceptorChain.
package okhttp3.internal.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Abstract here, whereas OkHttp's RealInterceptorChain is a concrete final class.
 */
public abstract class RealInterceptorChain implements Interceptor.Chain {
    public Request request;

    public abstract Response proceed(Request request) throws IOException;
}
