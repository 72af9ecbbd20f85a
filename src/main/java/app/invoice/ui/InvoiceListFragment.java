/*
 * Fetches the signed-in user's invoices and shows them in a vertical list, or shows a no-data
 * message. onCreateView checks the stored session and sends a request only for an owner whose
 * primary flag is 1. The endpoint is chosen by the display view setting. The fragment is both the
 * success listener and the error listener for that request. onResponse parses the admin_invoices
 * array into the invoices list and binds an AdminInvoiceAdapter, and onErrorResponse hides the
 * progress bar and passes the error to AppHelper.
 */
package app.invoice.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.Invoice.AdminInvoice;

import app.network.NetworkManager;
import app.photo.AppUtils;
import app.prefs.AppPrefs;
import app.ui.invoice.adapter.AdminInvoiceAdapter;
import app.util.TextHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvoiceListFragment extends Fragment implements Response.ErrorListener, Response.Listener {

    public ArrayList<AdminInvoice> invoices;
    public RecyclerView recyclerView;
    public AdminInvoiceAdapter adapter;
    public NetworkManager apiClient;
    public AppPrefs session;
    public String url;
    public ProgressBar progressBar;
    public TextView errorText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_invoice_fragment_list, container, false);
        errorText= view.findViewById(R.id.mTxtError);
        recyclerView = view.findViewById(R.id.mRecyclerView);
        progressBar = view.findViewById(R.id.mProgressBarView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.getActivity(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        session = new AppPrefs(getActivity());
        invoices = new ArrayList<>();


        // Only the exact value owner passes this test. Null, blank or any other value falls to the
        // final else, which shows the no-data message and sends no request.
        if (session.getOwnership() != null && !session.getOwnership().equals("blank") && session.getOwnership().equals("owner")) {
            // only primary owners get the invoice list
            if (session.preferences.getInt(session.primaryKey, 0) == 1) {
                // A display view of 0 selects the demand note invoices endpoint and any other
                // value selects the user invoices endpoint. TextHelper appends the session key to
                // either one.
                if (session.getDisplayView() == 0)
                {
                    url = TextHelper.appendKey(session, TextHelper.newBuilderFrom("https://www.api-host.example/api/demand_note_invoices?token="));
                }
                else
                {
                    url = TextHelper.appendKey(session, TextHelper.newBuilderFrom("https://www.api-host.example/api/user_invoices?token="));
                }

                // With no attached activity nothing else happens. When offline only a toast
                // appears, and the progress bar, list and error text are left as they are.
                if (getActivity() != null) {
                    if (AppHelper.isNetworkAvailable(getActivity())) {
                        progressBar.setVisibility(View.VISIBLE);
                        apiClient = NetworkManager.getInstance(getActivity());
                        apiClient.sendJsonRequest("InvoiceFragment", 0, url, null, this, this);
                    } else {
                        AppUtils.showToast(getActivity(),getActivity().getResources().getString(R.string.internet_connection_error));
                    }
                }
            }
            else {
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(R.string.no_data_error);
                recyclerView.setVisibility(View.GONE);
            }
        }
        else {
            errorText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            errorText.setText(R.string.no_data_error);
        }
        return view;

    }

    @Override
    public void onResponse(Object response) {
        JSONObject result = (JSONObject) response;
        TextHelper.toDebugString("", result);
        try {
            progressBar.setVisibility(View.GONE);
            // A missing admin_invoices key throws JSONException, which is only logged. The check
            // after the try then decides what to show from whatever the invoices list holds.
            if(result.getJSONArray("admin_invoices").length()>0) {
                errorText.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                JSONArray invoiceList = result.getJSONArray("admin_invoices");
                Gson mapper = new Gson();
                // The list is cleared before it is refilled, so a second response replaces the
                // rows instead of adding to them. Each JSON object is re-serialized and mapped by
                // Gson into an AdminInvoice, so an array of three entries gives three rows.
                invoices.clear();
                for (int i = 0; i < invoiceList.length(); i++) {
                    invoices.add(mapper.fromJson(invoiceList.getJSONObject(i).toString(), AdminInvoice.class));
                }
                adapter = new AdminInvoiceAdapter(getActivity(), invoices);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
            else
            {
                recyclerView.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(R.string.no_data_error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs after every response, whether parsing worked or not. A non-empty list is bound
        // again and shown; an empty list hides the RecyclerView and shows the no-data message.
        if (invoices != null && invoices.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
            adapter = new AdminInvoiceAdapter(getActivity(), invoices);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        else
        {
            recyclerView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(R.string.no_data_error);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        String msg = error.getMessage();
        progressBar.setVisibility(View.GONE);
        AppHelper.showRequestError(getActivity(), error);
    }

}
