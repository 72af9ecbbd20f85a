// Stand-in for com.squareup.picasso.MemoryPolicy (obfuscated d.o.a.q): f = shouldReadFromMemoryCache.
package d.o.a;

public final class q {
    public static boolean f(int memoryPolicy) {
        return (memoryPolicy & 1) == 0;
    }
}
