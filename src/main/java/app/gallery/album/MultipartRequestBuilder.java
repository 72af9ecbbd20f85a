/*
 * Builds a multipart HttpEntity from a list of name-to-File maps and a map of string fields, all
 * within the constructor. Each file goes to httpBuilder.a with its map key, a content type found
 * from its URI, and its file name. Each non-null field pair goes to httpBuilder.b. entity is taken
 * once from httpBuilder.c after every file and field has been passed in.
 */
package app.gallery.album;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import org.apache.http.HttpEntity;

public class MultipartRequestBuilder {
    public final Map<String, String> params;
    public Context context;

    public m.a.a.b.b.j_2 httpBuilder = new m.a.a.b.b.j_2();
    public final ArrayList<Map<String, File>> files;
    public HttpEntity entity;

    public MultipartRequestBuilder(Context context, ArrayList<Map<String, File>> files, Map<String, String> params) {

        this.files = files;
        this.params = params;
        this.context = context;
        httpBuilder.b = m.a.a.b.b.e_2.BROWSER_COMPATIBLE;
        for (int i = 0; i < this.files.size(); i++) {
            for (Map.Entry<String, File> item : this.files.get(i).entrySet()) {
                try {
                    String name = item.getKey();
                    File f = item.getValue();
                    String mimeType;
                    Uri uri = Uri.fromFile(new File(f.toString()));
                    // For a content URI the type comes from the ContentResolver. Otherwise it
                    // comes from the lowercased file extension, and it is null when MimeTypeMap
                    // does not know that extension.
                    if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
                        ContentResolver cR = this.context.getContentResolver();
                        mimeType = cR.getType(uri);

                    } else {
                        String fileExtension =
                                MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                                fileExtension.toLowerCase());
                    }
                    httpBuilder.a(name, new m.a.a.b.b.l.c_2(f, new m.a.a.b.a_2(mimeType, null), f.getName()));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        for (Map.Entry<String, String> entry : this.params.entrySet()) {
            String key = entry.getKey();
            String val = entry.getValue();
            if ((key != null) && (val != null)) {
                httpBuilder.b(key, val);
            }
        }
        entity = httpBuilder.c();
    }
}
