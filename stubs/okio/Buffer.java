// Stand-in for okio.Buffer: bytes read from a source.
package okio;

import java.io.ByteArrayOutputStream;

public class Buffer {
    public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
}
