// Stand-in for okhttp3.HttpUrl (obfuscated k.s): h = the URL text.
package k;

public class s {
    public final String h;

    public s(String url) {
        this.h = url;
    }
}
