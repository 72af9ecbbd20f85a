/*
 * Full-screen dialog that collects a remark for one VisitorHost and sends it to the server.
 * onAttach stores the host activity, which onCreateDialog needs to build the window, and
 * onViewCreated reads the host from the arguments and wires up the submit and close views. On
 * submit it checks the text and connectivity, serializes a RemarksData to JSON, shows
 * progressDialog and sends the request with the stored token and the host id.
 * RemarkSuccessListener and RemarkErrorListener each dismiss that shared progressDialog; only on
 * success does the fragment close.
 */
package app.visitor.remark;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.network.NetworkManager;
import app.photo.AppUtils;
import app.util.NetworkUtils;
import d.i.a.i.u.remarks.RemarksData;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.expectedVisitor.VisitorHost;

import java.io.IOException;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class RemarkDialogFragment extends DialogFragment {

    public Button submitButton;
    public VisitorHost visitorHost;
    public EditText remarksInput;
    public AppCompatActivity activity;
    public NetworkManager requestManager;
    public ProgressDialog progressDialog;
    public TextView closeView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // activity is set in onAttach, which the fragment lifecycle calls before onCreateDialog.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Copies the window's current attributes and then overrides size and dimming, so other
        // window settings carry over.
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Dims whatever lies behind by 75 percent; the dim only takes effect because
        // FLAG_DIM_BEHIND is added.
        params.dimAmount = 0.75f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Taps outside the dialog are ignored; the close view is what dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        window.setAttributes(params);
        // Resizes the window when the keyboard opens so the remark field and submit button stay in
        // view.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not an AppCompatActivity.
        activity = (AppCompatActivity)context;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gatekeeper_remark_popup, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if(arguments != null){
            // Callers must pass the host under "VisitorHost", because submit reads its id to build
            // the request URL.
            visitorHost = arguments.getParcelable("VisitorHost");
        }
        closeView = view.findViewById(R.id.close);
        remarksInput = view.findViewById(R.id.edtRemarks);
        submitButton = view.findViewById(R.id.btnSubmit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String remarks = remarksInput.getText().toString();

                // TextUtils.isEmpty rejects only zero-length text, so a remark made only of spaces
                // passes and is sent.
                if (TextUtils.isEmpty(remarks)) {
                    remarksInput.setError("Please put some remark before submission.");
                } else {
                    remarksInput.setError(null);
                    final RemarksData remarksData = new RemarksData();
                    remarksData.remarks = remarks;

                    // When offline, nothing is serialized or sent; only a toast appears.
                    if (NetworkUtils.isInternetAvailable(getContext())) {
                        Gson jsonMapper = new Gson();
                        String json = "";
                        StringWriter writer = new StringWriter();
                        try {
                            // newJsonWriter declares IOException, which is rethrown below as
                            // Gson's unchecked JsonIOException.
                            jsonMapper.toJson(remarksData, RemarksData.class, jsonMapper.newJsonWriter(writer));
                            json = writer.toString();
                            try {
                                // Parsing the JSON again yields the JSONObject that
                                // sendJsonRequest takes; a parse failure is only logged, before
                                // any progress dialog appears, and no request is sent.
                                JSONObject jsonObject = new JSONObject(json);
                                // Not cancelable, so it stays until one of the two listeners
                                // dismisses it.
                                progressDialog = ProgressDialog.show(getContext(), "", "Please Wait...", false);
                                SharedPreferences localSharedPreferences = getContext().getSharedPreferences(
                                        "LORVAREL_PREFS", 0);
                                localSharedPreferences.edit();
                                // The stored token and the host id go into the query string, while
                                // the remark travels in the JSON body.
                                String url = "https://www.api-host.example/update_remarks.json?token=" + localSharedPreferences.getString("Lorvarel_Token", "")+
                                        "&host_id=" + visitorHost.getId();
                                requestManager = NetworkManager.getInstance(getContext());
                                // "submitRemark" and 2 are handed to NetworkManager as is; both
                                // listeners keep this fragment so they can reach its
                                // progressDialog and context.
                                requestManager.sendJsonRequest("submitRemark", 2, url, jsonObject,
                                        new RemarkSuccessListener(RemarkDialogFragment.this),
                                        new RemarkErrorListener(RemarkDialogFragment.this));
                            } catch (JSONException err) {
                                err.printStackTrace();
                            }
                        } catch (IOException e) {
                            throw new JsonIOException(e);
                        }
                    } else {
                        AppUtils.showToast(getContext(), getString(R.string.internet_connection_error));
                    }
                }
            }
        });
        // Closing sends nothing and leaves any typed remark unsaved.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
