/*
 * Builds a multipart HTTP entity once, inside the constructor, from three inputs. File parts are
 * added first, then text fields, then each operation object flattened into indexed form fields.
 * All parts go through entityBuilder, and its c() result is stored in entity. Changing the input
 * fields after construction does not rebuild entity.
 */
package app.network;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import m.a.a.b.b.j_2;

import org.apache.http.HttpEntity;
import org.json.JSONArray;
import org.json.JSONObject;

public class MultipartBuilder {
    public final Map<String, String> textParams;
    public j_2 entityBuilder = new j_2();
    public final ArrayList<Map<String, File>> fileParts;
    public JSONArray operations;
    public Context context;
    public HttpEntity entity;

    public MultipartBuilder(Context context, ArrayList<Map<String, File>> paramArrayList, Map<String, String> paramMap, JSONArray objectArrayList) {
        this.fileParts = paramArrayList;
        this.textParams = paramMap;
        this.operations = objectArrayList;
        this.context = context;
        // The mode is set before any part is added, so it applies to every part.
        this.entityBuilder.b = m.a.a.b.b.e_2.BROWSER_COMPATIBLE;
        int j;
        //for Files
        for (int i = 0; i < this.fileParts.size(); i++) {
            // Each map in the list can hold several entries. Each entry becomes one part named by
            // its key, in list order.
            for (Map.Entry<String, File> fileEntry : this.fileParts.get(i).entrySet()) {
                // A failure for one file is printed and only that file is skipped; the remaining
                // files and fields are still added.
                try {
                    String paramName = fileEntry.getKey();
                    File file = fileEntry.getValue();

                    Context resolverContext = this.context;
                    String uri = file.toString();

                    Uri uri1 = Uri.fromFile(new File(uri));
                    String mimeType = null;
                    if (uri1.getScheme().equals(ContentResolver.SCHEME_CONTENT))
                    {
                        ContentResolver cR =     resolverContext.getContentResolver();
                        mimeType = cR.getType(uri1);
                    } else {
                        // The MIME type is guessed from the lowercased extension, so "photo.JPG"
                        // is looked up as "jpg". An unknown extension leaves mimeType null, and
                        // null is passed on as is.
                        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri1
                                .toString());
                        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());

                    }

                      j_2 multipartentityBuilder = this.entityBuilder;
                    m.a.a.b.a_2 mimetype = new m.a.a.b.a_2(mimeType, null);
                    // The part's filename is the file's own name, not the parameter key.
                    m.a.a.b.b.l.c_2 fileBody = new m.a.a.b.b.l.c_2(file, mimetype, file.getName());
                    multipartentityBuilder.a(paramName, fileBody);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        //For Strings
        for (Map.Entry<String, String> P : textParams.entrySet()) {
            String key = P.getKey();
            String value = P.getValue();
            // Entries with a null key or a null value are dropped without notice.
            if (key != null && value != null) {
                this.entityBuilder.b(key, value);
            }
        }

        //for operations
        try {
            // When operations is null, no operation fields are added and the entity is still
            // built.
            if (this.operations != null) {
                // Each object at index j yields ten fields keyed by j. For example, j = 1 gives
                // "helpdesk_operations_attributes[1][start_hour]".
                for (j = 0; j < operations.length(); j++) {
                    // getString throws when a key is missing. The catch below then ends the whole
                    // loop: earlier operations keep their fields, the failing one keeps only the
                    // fields added before the missing key, and later ones are not added.
                    JSONObject jsonObject = this.operations.getJSONObject(j);

                    this.entityBuilder.b("helpdesk_operations_attributes[" + j + "][id]", jsonObject.getString("id"));
                    this.entityBuilder.b("helpdesk_operations_attributes[" + j + "][op_of]", jsonObject.getString("op_of"));
                    this.entityBuilder.b("helpdesk_operations_attributes[" + j + "][op_of_id]", jsonObject.getString("op_of_id"));
                    this.entityBuilder.b("helpdesk_operations_attributes[" + j + "][dayofweek]", jsonObject.getString("dayofweek"));
                    this.entityBuilder.b("helpdesk_operations_attributes[" + j + "][of_phase]", jsonObject.getString("of_phase"));

                    this.entityBuilder.b("helpdesk_operations_attributes[" + j + "][is_open]", jsonObject.getString("is_open"));
                    this.entityBuilder.b("helpdesk_operations_attributes[" + j + "][start_hour]", jsonObject.getString("start_hour"));
                    this.entityBuilder.b("helpdesk_operations_attributes[" + j + "][start_min]", jsonObject.getString("start_min"));
                    this.entityBuilder.b("helpdesk_operations_attributes[" + j + "][end_hour]", jsonObject.getString("end_hour"));
                    this.entityBuilder.b("helpdesk_operations_attributes[" + j + "][end_min]", jsonObject.getString("end_min"));


                }
            }
        } catch (Exception e) {

        }
        // Reached even after an operation failure, so entity always reflects whatever parts were
        // added.
        this.entity = this.entityBuilder.c();
    }
}
