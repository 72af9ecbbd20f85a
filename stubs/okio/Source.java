// Stand-in for okio.Source.
package okio;

public interface Source {
    long read(Buffer sink, long byteCount);
}
