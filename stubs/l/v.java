// Stand-in for okio.Source (obfuscated l.v): E = read(Buffer, byteCount).
package l;

public interface v {
    long E(e_2 sink, long byteCount);
}
