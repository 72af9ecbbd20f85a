// Stand-in for org.apache.http.entity.mime.MultipartEntityBuilder (obfuscated m.a.a.b.b.j_2): a = addPart, b = addTextBody, c = build, field b = mode; hands on to httpmime.
package m.a.a.b.b;

import m.a.a.b.b.l.c_2;

import org.apache.http.HttpEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;

public class j_2 {
    public e_2 b;
    private final MultipartEntityBuilder builder = MultipartEntityBuilder.create();

    public j_2 a(String name, c_2 body) {
        builder.addPart(name, body);
        return this;
    }

    public j_2 b(String name, String text) {
        builder.addTextBody(name, text);
        return this;
    }

    public HttpEntity c() {
        if (b != null) {
            builder.setMode(b.toMode());
        }
        return builder.build();
    }
}
