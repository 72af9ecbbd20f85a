// Stand-in for okhttp3.HttpUrl: the URL text.
package okhttp3;

public class HttpUrl {
    public final String url;

    public HttpUrl(String url) {
        this.url = url;
    }
}
