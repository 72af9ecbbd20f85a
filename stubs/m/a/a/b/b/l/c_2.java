// Stand-in for org.apache.http.entity.mime.content.FileBody (obfuscated m.a.a.b.b.l.c_2): httpmime's FileBody.
package m.a.a.b.b.l;

import java.io.File;

import m.a.a.b.a_2;

import org.apache.http.entity.mime.content.FileBody;

public class c_2 extends FileBody {
    public c_2(File file, a_2 contentType, String filename) {
        super(file, contentType.toContentType(), filename);
    }
}
