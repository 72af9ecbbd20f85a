// Stand-in for okhttp3.ResponseBody (obfuscated k.f0): a = contentLength, k = contentType, l = source.
package k;

public abstract class f0 {
    public abstract long a();

    public abstract u k();

    public abstract l.g_2 l();
}
