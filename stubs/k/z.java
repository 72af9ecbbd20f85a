// Stand-in for okhttp3.Request (obfuscated k.z): a_6 = url.
package k;

public class z {
    public final s a_6;

    public z(s url) {
        this.a_6 = url;
    }
}
