// Stand-in for okhttp3.ResponseBody.
package okhttp3;

public abstract class ResponseBody {
    public abstract long contentLength();

    public abstract MediaType contentType();

    public abstract okio.BufferedSource source();
}
