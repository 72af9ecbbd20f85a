// Stand-in for org.apache.http.entity.mime.HttpMultipartMode (obfuscated m.a.a.b.b.e_2).
package m.a.a.b.b;

import org.apache.http.entity.mime.HttpMultipartMode;

public enum e_2 {
    STRICT, BROWSER_COMPATIBLE, RFC6532;

    public HttpMultipartMode toMode() {
        return HttpMultipartMode.valueOf(name());
    }
}
