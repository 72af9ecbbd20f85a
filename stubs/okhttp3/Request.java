// Stand-in for okhttp3.Request.
package okhttp3;

public class Request {
    public final HttpUrl url;

    /**
     * Public here; okhttp's Request is made only through Request.Builder.
     */
    public Request(HttpUrl url) {
        this.url = url;
    }
}
