// Stand-in for org.apache.http.entity.ContentType (obfuscated m.a.a.b.a_2; the real one is final): mime type and charset, handed on as httpcore's ContentType.
package m.a.a.b;

import java.nio.charset.Charset;

import org.apache.http.entity.ContentType;

public class a_2 {
    public final String mimeType;
    public final Charset charset;

    public a_2(String mimeType, Charset charset) {
        this.mimeType = mimeType;
        this.charset = charset;
    }

    /** The httpcore ContentType; an unknown (null) mime type is sent as application/octet-stream. */
    public ContentType toContentType() {
        return ContentType.create(mimeType == null ? "application/octet-stream" : mimeType, charset);
    }
}
