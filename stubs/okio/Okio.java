// Stand-in for okio.Okio.
package okio;

public final class Okio {
    public static BufferedSource buffer(Source source) {
        return source::read;
    }
}
