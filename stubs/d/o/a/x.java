// Stand-in for com.squareup.picasso.Request (obfuscated d.o.a.x): the image's uri or resource id; b_2 = Request.Builder (a = uri, b = resourceId).
package d.o.a;

import android.net.Uri;

public class x {
    public final Uri uri;
    public final int resourceId;

    public x(Uri uri, int resourceId) {
        this.uri = uri;
        this.resourceId = resourceId;
    }

    /** What portal.Images loads: the uri text or the resource id. */
    public Object model() {
        return uri != null ? uri.toString() : Integer.valueOf(resourceId);
    }

    public static class b_2 {
        public Uri a;
        public int b;

        public b_2(Uri uri, int resourceId) {
            this.a = uri;
            this.b = resourceId;
        }
    }
}
