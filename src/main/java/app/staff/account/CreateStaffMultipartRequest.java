/*
 * Builds the multipart body for creating a staff member. getFileParams reads each attachment file
 * into memory as a file part, and q assembles the text fields from the constructor values, the
 * activity and the user's saved session. The staff type, work type id, profile image and
 * attachment list are read from the activity each time these methods run, not copied in the
 * constructor, so they must be set on the activity before the request builds its body. Helpdesk
 * operation schedules are flattened from a JSON array into indexed form keys.
 */
package app.staff.account;

import com.android.volley.Response;
import com.lorvarel.SunteckReality.BottomTab.Account.activity.CreateStaffActivity;

import app.network.FileUpload;
import core.network.MultipartRequest;
import app.prefs.AppPrefs;


import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateStaffMultipartRequest extends MultipartRequest {

    public final CreateStaffActivity activity;
    /**
     * Array of JSON objects, one per schedule entry; each entry is expected to hold the ten keys
     * read in q.
     */
    public final JSONArray helpdeskOperations;
    public final String firstName;
    public final String lastName;
    public final String mobile;
    public final String expiry;
    public final String validFrom;

    public CreateStaffMultipartRequest(CreateStaffActivity activity, int httpMethod,
                                       String baseUrl, Response.Listener responseListener,
                                       Response.ErrorListener errorListener, String expiry,
                                       String validFrom, String firstName, String lastName,
                                       String mobile, JSONArray helpdeskOperations) {
        super(httpMethod, baseUrl, responseListener, errorListener);
        this.activity = activity;
        this.expiry = expiry;
        this.validFrom = validFrom;
        this.firstName = firstName;
        this.lastName = lastName;
        this.mobile = mobile;
        this.helpdeskOperations = helpdeskOperations;
    }

    @Override
    public Map<String, ArrayList<FileUpload>> getFileParams() {
        Map<String, ArrayList<FileUpload>> params = new HashMap<>();
        ArrayList<FileUpload> fileUploads = new ArrayList<>();
        // Each entry of attachmentInfos is a map whose "filePath" value is both the file read here
        // and the name given to its upload.
        for (int i = 0; i < activity.attachmentInfos.size(); i++) {
            String name = activity.attachmentInfos.get(i).get("filePath");
            // read the whole attachment file into memory
            File file = new File(activity.attachmentInfos.get(i).get("filePath"));
            // If the file is missing or cannot be read in full, the failure is logged and no
            // upload is added for it.
            byte[] byteArray = new byte[(int) file.length()];
            try {
                FileInputStream stream = new FileInputStream(file);
                new DataInputStream(stream).readFully(byteArray);
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
                continue;
            }
            FileUpload fileUpload = new FileUpload(name, byteArray);
            fileUploads.add(fileUpload);
        }
        // All uploads go under the one key "attachments[]"; with no attachments, or when every
        // read fails, that key still maps to an empty list.
        params.put("attachments[]", fileUploads);
        return params;
    }

    @Override
    public Map<String, String> q() {
        Map<String, String> params = new HashMap<>();
        params.put("staff_type", activity.selectedStaffType);
        params.put("expiry", expiry);
        params.put("valid_from", validFrom);
        params.put("type_id", activity.selectedWorkTypeId);
        params.put("document", activity.profileImageBase64);
        params.put("first_name", firstName);
        params.put("last_name", lastName);
        params.put("mobile", mobile);
        params.put("email", "");
        params.put("password", "");
        activity.userSession.getUserSocietyId();
        params.put("created_by_us_id", String.valueOf(activity.userSession.getUserSocietyId()));
        AppPrefs appPrefs = activity.userSession;
        params.put("created_by", appPrefs.prefs.getString(appPrefs.lorvarelUserIdKey, ""));
        params.put("society_id", activity.userSession.getSocietyId());
        params.put("associate_flat_id", activity.userSession.getAssociateFlatId());
        // Each schedule object becomes ten keys indexed by its position, e.g. entry 0 gives
        // "helpdesk_operations_attributes[0][id]" through
        // "helpdesk_operations_attributes[0][end_min]".
        for (int i = 0; i < helpdeskOperations.length(); i++) {
            try {
                JSONObject object = helpdeskOperations.getJSONObject(i);
                params.put("helpdesk_operations_attributes[" + i + "][id]", object.getString("id"));
                params.put("helpdesk_operations_attributes[" + i + "][op_of]", object.getString("op_of"));
                params.put("helpdesk_operations_attributes[" + i + "][op_of_id]", object.getString("op_of_id"));
                params.put("helpdesk_operations_attributes[" + i + "][dayofweek]", object.getString("dayofweek"));
                params.put("helpdesk_operations_attributes[" + i + "][of_phase]", object.getString("of_phase"));
                params.put("helpdesk_operations_attributes[" + i + "][is_open]", object.getString("is_open"));
                params.put("helpdesk_operations_attributes[" + i + "][start_hour]", object.getString("start_hour"));
                params.put("helpdesk_operations_attributes[" + i + "][start_min]", object.getString("start_min"));
                params.put("helpdesk_operations_attributes[" + i + "][end_hour]", object.getString("end_hour"));
                params.put("helpdesk_operations_attributes[" + i + "][end_min]", object.getString("end_min"));

            } catch (JSONException e) {
                // Reached when an entry is not an object or lacks a key; the fields already put
                // for that entry stay, the rest are skipped, and the loop continues with the next
                // entry.
                e.printStackTrace();
            }
        }
        String object = "object" + params;
        return params;
    }

}
