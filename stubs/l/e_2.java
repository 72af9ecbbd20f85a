// Stand-in for okio.Buffer (obfuscated l.e_2): bytes read from a source.
package l;

import java.io.ByteArrayOutputStream;

public class e_2 {
    public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
}
