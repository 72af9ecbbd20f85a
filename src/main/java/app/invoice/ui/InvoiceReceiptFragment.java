/*
 * Shows the signed-in user's payment receipts and downloads a receipt PDF when its row's download
 * link is tapped. The list is requested only when the stored ownership is "owner" and the
 * role-society preference equals 1; any other case shows the error text in place of the list. The
 * server's JSON response is parsed with Gson into the shared receipts list, which is handed to a
 * ReceiptAdapter. The adapter calls back onRemove with a row position, which indexes that same
 * list to find the PDF and hand it to the system DownloadManager.
 */
package app.invoice.ui;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.InvoiceRecipt.Receipt;

import app.listeners.callbacks.RemoveListener;
import app.network.NetworkManager;
import app.photo.AppUtils;
import app.photo.PermissionChecker;
import app.prefs.AppPrefs;
import app.util.TextHelper;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvoiceReceiptFragment extends Fragment implements Response.Listener, Response.ErrorListener, RemoveListener {
    private RecyclerView recyclerView;
    private ArrayList<Receipt> receipts;
    private ReceiptAdapter adapter;
    AppPrefs userPrefs;
    NetworkManager apiClient;
    private ProgressBar progressBar;
    private PermissionChecker loadingHelper;
    /**
     * Set in onRemove to the row being downloaded; it is read nowhere else in this class.
     */
    private Receipt receipt;
    private TextView errorText;

    /**
     * The "File is Downloading..." toast appears before the permission check, so it shows even
     * when no download starts. Without write permission, only the permission request is made and
     * nothing is queued on this tap.
     */
    @Override
    public void onRemove(View view, int pos) {
        Toast.makeText(getActivity(), "File is Downloading...", Toast.LENGTH_SHORT).show();

        if (loadingHelper.canWriteExternalStorage()) {
            receipt = receipts.get(pos);
            if (receipt.getRecieptPdf() != null) {

                if (receipt.getRecieptPdf() != null) {

                    String file = receipt.getRecieptPdf();
                    AppUtils.showToast(getActivity(), "File is Downloading...");

                    file = "https://" + file;
                    String fileName = URLUtil.guessFileName(file, null, null);
                    // Creates the public Downloads folder if it is missing, because the request
                    // below writes its file there under the guessed name.
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
                    DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                    Uri uri = Uri.parse(file);

                    // The notification stays visible while downloading and after the download
                    // completes.
                    DownloadManager.Request myRequest = new DownloadManager.Request(uri)
                            .setTitle(fileName) // the title of the file in the request
                            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName) // the destination of the file
                            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                    String.valueOf(myRequest);

                    // Queuing returns at once; the DownloadManager system service runs the
                    // transfer outside this fragment.
                    downloadManager.enqueue(myRequest);
                }
            }
        } else {
            loadingHelper.requestExternalStorageWrite();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_invoice_fragment_reciept, container, false);
        errorText = (TextView) v.findViewById(R.id.mTxtError);
        recyclerView = (RecyclerView) v.findViewById(R.id.mRecyclerView);
        progressBar = (ProgressBar) v.findViewById(R.id.mProgressBarView);
        loadingHelper = new PermissionChecker(getActivity());
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);
        userPrefs = new AppPrefs(getActivity());
        receipts = new ArrayList<>();

        // The null test comes first so that equals is never called on a null ownership value.
        if (userPrefs.getOwnership() == null || userPrefs.getOwnership().equals("blank")) {
            errorText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else if (userPrefs.getOwnership().equals("owner")) {
            // An absent key reads as 0, so only a stored value of exactly 1 lets the request be
            // sent.
            if (userPrefs.sharedPreferences.getInt(userPrefs.roleSocietyIdKey, 0) == 1) {

                if (AppHelper.isNetworkAvailable(getActivity())) {
                    // The progress bar and base URL go to TextHelper, and appendKey adds the key
                    // from the stored preferences to build the full request URL.
                    StringBuilder stringBuilder = TextHelper.setVisibilityAndBuild(progressBar, View.VISIBLE, "https://api.portal.example/api/receipts?token=");
                    String append = TextHelper.appendKey(userPrefs, stringBuilder);
                    apiClient = NetworkManager.getInstance(getActivity());
                    // Method 0 is Volley's GET, and no body is sent. This fragment is both the
                    // success and the error listener, so replies arrive in onResponse or
                    // onErrorResponse.
                    apiClient.sendJsonRequest("InvoiceFragmentReciept", 0, append, null, this, this);
                } else {
                    // When offline, only a toast is shown; the error text stays hidden and the
                    // list stays empty.
                    AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
                }
            } else {
                errorText.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            errorText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        return v;

    }

    @Override
    public void onResponse(Object response) {

        // The reply is assumed to be a JSONObject; getJSONArray throws JSONException when
        // "receipts" is missing or not an array, which leads to the no-data message in the catch
        // block.
        JSONObject mainObject = (JSONObject) response;
        String jsonString = TextHelper.concatJsonToString("", mainObject);

        try {

            // The spinner is hidden before any parsing, so it also disappears on the empty and
            // exception paths.
            progressBar.setVisibility(View.GONE);
            int recieptCount = mainObject.getJSONArray("receipts").length();

            if (recieptCount > 0) {

                JSONArray orderArray = mainObject.getJSONArray("receipts");
                Gson mapper = new Gson();
                // Clearing first means a second response replaces the rows instead of adding
                // duplicates.
                receipts.clear();

                for (int i = 0; i < orderArray.length(); i++) {
                    Receipt obj = mapper.fromJson(orderArray.getJSONObject(i).toString(), Receipt.class);
                    receipts.add(obj);
                }

                // Each response builds a new adapter over the same list object that onRemove
                // indexes, so row positions match list indices.
                adapter = new ReceiptAdapter(receipts, getActivity(), this);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

            } else {
                recyclerView.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(R.string.no_data_error);
            }

        } catch (JSONException e1) {
            e1.printStackTrace();
            recyclerView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(R.string.no_data_error);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        d.c.a.b_2.b("Invoice Receipt List");
    }

    /**
     * Hides the spinner and lets AppHelper report the Volley error; the list and error text are
     * left unchanged.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        String errorMessage = error.getMessage();
        progressBar.setVisibility(View.GONE);
        AppHelper.showRequestError(getActivity(), error);
    }
}
