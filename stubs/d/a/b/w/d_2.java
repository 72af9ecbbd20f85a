// Stand-in for com.android.volley.toolbox.DiskBasedCache (obfuscated d.a.b.w.d_2): (directory, maxBytes).
package d.a.b.w;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

public class d_2 extends DiskBasedCache {
    public d_2(File rootDirectory, int maxCacheSizeInBytes) {
        super(rootDirectory, maxCacheSizeInBytes);
    }
}
