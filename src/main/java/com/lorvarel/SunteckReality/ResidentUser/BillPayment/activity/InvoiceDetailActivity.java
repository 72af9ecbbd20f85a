/*
 * Shows one invoice (building and flat address, payment status, amounts and one row per charge)
 * and lets the resident download its PDF or pay it. The invoice either arrives as a parcelable
 * extra and is bound at once, or is fetched by id, with the JSON reply handled in onResponse.
 * Paying starts in onPairSelected, which sets amount and orderId and then picks a route: the
 * ccavenue web view, or a checksum request whose reply leads to startPaytmPayment. The fields
 * invoice, amount, orderId, accountData and checksumHash are shared between these steps, so
 * onPairSelected must run before either payment launch.
 */
package com.lorvarel.SunteckReality.ResidentUser.BillPayment.activity;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.CommonFiles.CCAvenueUtility.activity.WebViewActivity;
import com.lorvarel.SunteckReality.Home.activity.MySocietyActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.AccountApiData.AccountData;
import com.lorvarel.SunteckReality.model.Invoice.AdminInvoice;
import com.lorvarel.SunteckReality.model.modulepermission.LockFee;

import app.util.TextHelper;
import app.cache.UserDataCache;
import app.listeners.callbacks.PairSelectedListener;
import app.network.NetworkManager;
import app.prefs.AppPrefs;
import app.photo.AppUtils;
import app.photo.PermissionChecker;
import app.invoice.ui.BreakupDialogFragment;
import app.invoice.ui.PartPaymentDialogFragment;
import app.ui.invoice.payment.PaymentResponseListener;
import app.permissions.MenuPermissions;
import app.permissions.ModulePermissionManager;
import app.permissions.ModuleType;
import app.permissions.PaymentGateway;
import d.c.a.b_2;
import d.l.a.e_2;
import d.l.a.f_2;

import java.io.File;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is its own click listener, part-payment choice listener and Volley success and
 * error listener, so most replies started here come back to onResponse and are told apart by the
 * keys in the JSON.
 */
public class InvoiceDetailActivity extends AppCompatActivity implements View.OnClickListener,
        PairSelectedListener, Response.Listener, Response.ErrorListener {

    /**
     * These row views and text fields hold only the most recently inflated charge row, because
     * addChargeRow overwrites them for each index.
     */
    public ViewGroup serviceRowView;
    public TextView paymentStatusText, billingPeriodText, invoiceIdText, dueDateText, totalDueText, amountPaidText;
    public TextView serialNoText, particularServiceText, taxableValueText, cgstText, sgstText, igstText;
    public TextView invoiceTotalText, previousDueText, previousDueInterestText, netPayableDueText, netInvoiceAmountText;
    public String invoiceId;

    /**
     * Checked before each PDF download. When it reports no permission, the request is made and
     * that tap downloads nothing.
     */
    public PermissionChecker connectionHelper;
    public ProgressDialog progressDialog;
    /**
     * Its accountList supplies the payer data; onPairSelected takes entry 0.
     */
    public UserDataCache userDataManager;
    public TextView buildingNameText, buildingAddressText, flatNumberText, flatNamesText, flatAddressText;
    /**
     * Passed to TextHelper.appendKey to finish each URL that ends in "token=".
     */
    public AppPrefs tokenManager;
    public NetworkManager networkManager;
    /**
     * The invoice on screen. It is null until loaded when the screen is opened by invoice_id, and
     * it is replaced by each detail, message or generated-PDF reply.
     */
    public AdminInvoice invoice;
    public LinearLayout particularsContainer, makePaymentLayout, downloadInvoiceLayout, serviceRowLayout;
    public Random random;
    public Gson gson;
    /**
     * Random value from 0 to 999 that ends each order id.
     */
    public int orderSuffix = 0;
    public f_2 paytmService = null;
    /**
     * Set only on the parcelable path. The value "userlist" stops onBackPressed from opening the
     * society screen.
     */
    public String fromScreen = null;
    public AccountData accountData;
    /**
     * Payment state filled by onPairSelected and the checksum reply, then read by launchCcavenue
     * and startPaytmPayment.
     */
    public String amount, orderId, subAccountId, checksumHash, checksumRequest;
    /**
     * Kept from onCreateOptionsMenu so that onResponse can show or hide the breakup item later.
     */
    public Menu menu;

    /**
     * Lets code outside this class start the ccavenue launch. It depends on onPairSelected having
     * set orderId and amount first; otherwise empty strings are sent.
     */
    public static void startCcavenuePayment(InvoiceDetailActivity activity) {
        activity.launchCcavenue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_detail);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar exists here because setSupportActionBar was just called. The title is
        // cleared so that only the custom toolbarTitleTXT text shows.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView tvTitle = findViewById(R.id.toolbarTitleTXT);
        tvTitle.setText(R.string.bill_payment);

        connectionHelper = new PermissionChecker(this);
        tokenManager = new AppPrefs(this);
        userDataManager = UserDataCache.getInstance();

        // Initialize UI
        buildingNameText = findViewById(R.id.txtBuildingName);
        buildingAddressText = findViewById(R.id.txtBuildingAddress);
        flatNumberText = findViewById(R.id.txtFlatNo);
        flatNamesText = findViewById(R.id.txtFlatNames);
        flatAddressText = findViewById(R.id.txtFlatAddress);

        paymentStatusText = findViewById(R.id.txtPaymentStatus);
        invoiceIdText = findViewById(R.id.mtxtInvoiceId);
        dueDateText = findViewById(R.id.mtxtDueDate);

        totalDueText = findViewById(R.id.mtxtTotalDue);

        particularsContainer = findViewById(R.id.mParticularsContainer);

        // bottom amount description
        netInvoiceAmountText = findViewById(R.id.mtxtTotalAmountDue);
        amountPaidText = findViewById(R.id.mtxtTotalAmountPaid);
        invoiceTotalText = findViewById(R.id.mtxtTotalInvoiceAmt);
        previousDueText = findViewById(R.id.mtxtPreviousAmountDue);
        previousDueInterestText = findViewById(R.id.mtxtInterestOnPreviousAmountDue);
        netPayableDueText = findViewById(R.id.mtxtNetPayableAmountDue);

        TextView makePaymentText = findViewById(R.id.mtxtMakePayment);
        TextView downloadReceiptText = findViewById(R.id.mtxtDownloadReceipt);
        TextView downloadInvoiceText = findViewById(R.id.mtxtDownloadInvoice);

        billingPeriodText = findViewById(R.id.mBillPeriod);
        makePaymentLayout = findViewById(R.id.linearMakePayment);
        downloadInvoiceLayout = findViewById(R.id.linearDownloadInvoice);
        particularsContainer = findViewById(R.id.mParticularsContainer);
        random = new Random();
        gson = new Gson();

        // Set click listener
        makePaymentLayout.setOnClickListener(this);
        downloadInvoiceLayout.setOnClickListener(this);

        // Fee settings of the invoice module
        LockFee accountBookResult = ModulePermissionManager.getInstance().getFee(ModuleType.INVOICE);
        subAccountId = accountBookResult.getCcaSubAccount();
        accountBookResult.getFeeType();
        accountBookResult.getRate();

        // Two ways in. An invoice_id extra starts a network fetch; any other extras are expected
        // to carry the parcelable invoice. With no extras at all, nothing is loaded.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("invoice_id")) {
                invoiceId = getIntent().getExtras().getString("invoice_id");
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (AppHelper.isNetworkAvailable(this)) {
                    // For id 42 this builds .../user_invoices/42.json?token=, and appendKey then
                    // adds the stored token.
                    StringBuilder urlBuilder = new StringBuilder().append("https://www.residentapp.example/api/user_invoices/").append(invoiceId).append(".json?").append("token=");
                    String url = TextHelper.appendKey(tokenManager, urlBuilder);
                    networkManager = NetworkManager.getInstance(this);
                    // Tagged GET_DETAIL with method code 0 and no body. The reply reaches
                    // onResponse, which expects an admin_invoices array.
                    networkManager.sendRequest("GET_DETAIL", 0, url, null, this, this);
                } else {
                    AppUtils.showToast(InvoiceDetailActivity.this, getResources().getString(R.string.internet_connection_error));
                }
            } else {
                // The parcelable is bound right away, so the views are filled before the options
                // menu is created.
                fromScreen = getIntent().getExtras().getString("from");
                invoice = getIntent().getExtras().getParcelable("data");
                bindInvoice(invoice);
            }
        }
    }

    /**
     * Copies the invoice into the views and rebuilds the charge rows. Any exception, such as a
     * null address, status or charge list, is caught and printed, which leaves the views filled
     * only up to the failing step.
     */
    @SuppressLint("SetTextI18n")
    public final void bindInvoice(AdminInvoice invoice) {
        try {
            invoiceId = String.valueOf(invoice.getId());
            buildingNameText.setText("" + invoice.getAdminInvoiceAddress().getBuildingName());
            buildingAddressText.setText("" + invoice.getAdminInvoiceAddress().getAddress());

            flatNumberText.setText(invoice.getUser_flat_number());
            flatNamesText.setText(invoice.getUser_name());
            flatAddressText.setText(invoice.getUser_address());

            // A "paid" status hides the pay button. "unpaid" and every other value, shown as Part
            // Payment, show the button only when the invoice is the latest one. A null status
            // makes the switch throw, and the catch below handles it.
            switch (invoice.getPaymentStatus()) {
                case "paid":
                    paymentStatusText.setBackground(getResources().getDrawable(R.drawable.full_rounded_green));
                    paymentStatusText.setText("Paid");
                    makePaymentLayout.setVisibility(View.GONE);
                    break;

                case "unpaid":
                    paymentStatusText.setBackground(getResources().getDrawable(R.drawable.full_rounded_red));
                    paymentStatusText.setText("Unpaid");
                    if (invoice.isIs_latest()) {
                        makePaymentLayout.setVisibility(View.VISIBLE);
                    } else {
                        makePaymentLayout.setVisibility(View.GONE);
                    }
                    break;

                default:
                    paymentStatusText.setBackground(getResources().getDrawable(R.drawable.full_rounded_orange));
                    paymentStatusText.setText("Part Payment");

                    if (invoice.isIs_latest()) {
                        makePaymentLayout.setVisibility(View.VISIBLE);
                    } else {
                        makePaymentLayout.setVisibility(View.GONE);
                    }
                    break;
            }

            billingPeriodText.setText(invoice.getBillingPeriod());
            invoiceIdText.setText("#" + invoice.getInvoiceNumber());
            dueDateText.setText(invoice.getDueDate());
            // Each amount is shown as the rupees_symbol string, a space, and the value; an
            // amount_due of 1500.0 reads as that symbol followed by " 1500.0".
            totalDueText.setText(getResources().getString(R.string.rupees_symbol) + " " + invoice.getAmount_due());

            invoiceTotalText.setText(getResources().getString(R.string.rupees_symbol) + " " + invoice.getInvoice_total());
            previousDueText.setText(getResources().getString(R.string.rupees_symbol) + " " + invoice.getPriviousDueAmount());
            previousDueInterestText.setText(getResources().getString(R.string.rupees_symbol) + " " + invoice.getPriviousDueInterest());
            netInvoiceAmountText.setText(getResources().getString(R.string.rupees_symbol) + " " + invoice.getNetInvoiceAmount());
            amountPaidText.setText(getResources().getString(R.string.rupees_symbol) + " " + invoice.getAmount_paid());
            previousDueInterestText.setText(getResources().getString(R.string.rupees_symbol) + " " + invoice.getPriviousDueInterest());
            // The net payable line shows amount_due, the same value as the total due at the top.
            netPayableDueText.setText(getResources().getString(R.string.rupees_symbol) + " " + invoice.getAmount_due());

            // Cleared first so that binding again after a later reply does not stack a second set
            // of rows.
            particularsContainer.removeAllViews();
            if (invoice.getAdminInvoiceCharges().size() > 0) {
                for (int i = 0; i < invoice.getAdminInvoiceCharges().size(); i++) {
                    // addChargeRow reads the charges from the invoice field, not from this
                    // method's parameter. Every caller assigns the field just before binding, so
                    // the two match.
                    addChargeRow(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates one charge row using the container's layout params without attaching it, fills it
     * from charge index, and inserts it at that index. Rows are added 0 to n-1 into an emptied
     * container, so the index always equals the current child count.
     */
    public final void addChargeRow(int index) {
        serviceRowView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.layout_individual_service, particularsContainer, false);
        serviceRowLayout = serviceRowView.findViewById(R.id.mLinearLayoutIndividual);

        serialNoText = serviceRowView.findViewById(R.id.mtxtSerialNo);
        particularServiceText = serviceRowView.findViewById(R.id.mtxtParticularService);
        taxableValueText = serviceRowView.findViewById(R.id.mtxtTaxableValue);
        cgstText = serviceRowView.findViewById(R.id.mtxtCGST);
        sgstText = serviceRowView.findViewById(R.id.mtxtSGST);
        igstText = serviceRowView.findViewById(R.id.mtxtIGST);

        // The tag records which charge the row shows.
        serviceRowLayout.setTag(index);

        // The serial number is one-based: index 0 shows "1".
        serialNoText.setText(TextHelper.newBuilderFrom("").append(index + 1).toString());
        particularServiceText.setText(invoice.getAdminInvoiceCharges().get(index).getName());
        // The taxable value column shows the charge's getTax value.
        taxableValueText.setText(TextHelper.newBuilderFrom("").append(invoice.getAdminInvoiceCharges().get(index).getTax()).toString());
        cgstText.setText(TextHelper.newBuilderFrom("").append(invoice.getAdminInvoiceCharges().get(index).getCgstAmount()).toString());
        sgstText.setText(TextHelper.newBuilderFrom("").append(invoice.getAdminInvoiceCharges().get(index).getSgstAmount()).toString());
        igstText.setText(TextHelper.newBuilderFrom("").append(invoice.getAdminInvoiceCharges().get(index).getIgstAmount()).toString());
        particularsContainer.addView(serviceRowView, index);
    }

    /**
     * super finishes this screen first. Then, unless it was opened from "userlist", the society
     * screen is started with CLEAR_TOP and extras that select the Account Book module. When opened
     * by invoice_id, fromScreen is null, so this path is taken.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (fromScreen == null || !fromScreen.equals("userlist")) {
            Intent intent = new Intent(InvoiceDetailActivity.this, MySocietyActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("crmItemPosition", 0);
            intent.putExtra("moduleName", "Account Book");
            startActivity(intent);
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearMakePayment:
                // A part-payable invoice opens a dialog that gets the invoice and reports the
                // chosen key and amount back through onPairSelected. Otherwise the full amount_due
                // is sent directly. onPairSelected does not read the key.
                if (invoice.isPartPayment()) {
                    Bundle showBundle = new Bundle();
                    showBundle.putParcelable("data", invoice);
                    DialogFragment fragment1 = new PartPaymentDialogFragment();
                    fragment1.setArguments(showBundle);
                    ((PartPaymentDialogFragment) fragment1).pairSelectedListener = this;
                    fragment1.show(getSupportFragmentManager(), "Show");
                } else {
                    onPairSelected("full", "" + invoice.getAmount_due());
                }
                break;

            case R.id.linearDownloadInvoice:
                if (!connectionHelper.hasPermission()) {
                    connectionHelper.requestPermission();
                } else {
                    // If the server already gave a PDF path, it is downloaded at once. Otherwise
                    // the server is asked to generate one, and its reply starts the download.
                    if (invoice.getInvoice_pdf() != null) {
                        downloadPdf(0);
                    } else {
                        generateInvoicePdf();
                    }
                }
                break;
        }
    }

    // flag 0 downloads the invoice PDF, any other value the receipt PDF
    public final void downloadPdf(int flag) {
        // The toast shows before the request is queued, whether or not the download later
        // succeeds.
        AppUtils.showToast(InvoiceDetailActivity.this, "Downloading File ...");

        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        directory.mkdirs();
        String reciept_pdf = null;

        if (flag == 0) {
            reciept_pdf = TextHelper.newBuilderFrom("https://").append(invoice.getInvoice_pdf()).toString();
        } else {
            reciept_pdf = TextHelper.newBuilderFrom("https://").append(invoice.getReciept_pdf()).toString();
        }
        String fileName = URLUtil.guessFileName(reciept_pdf, null, null);
        File direct = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        direct.mkdirs();
        // The system download service saves the file under that name in the public Downloads
        // folder and shows a notification during and after the download.
        DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        Uri downloadUri = Uri.parse(reciept_pdf);
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);
        dm.enqueue(request.setTitle(fileName)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName).setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED));

    }

    /**
     * Handles GET_DETAIL, checksum and PAYMENT_SUCCESS replies, plus generate-PDF errors through
     * onErrorResponse. Keys are checked in order, so a reply holding both admin_invoices and
     * message is handled only as an invoice list.
     */
    @Override
    public void onResponse(Object object) {
        JSONObject response = (JSONObject) object;
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (response.has("admin_invoices")) {
                if (response.getJSONArray("admin_invoices").length() > 0) {
                    JSONArray array = response.getJSONArray("admin_invoices");
                    Gson jsonMapper = new Gson();
                    // Each element is bound in turn, so with several invoices the last one stays
                    // on screen and in the field.
                    for (int i = 0; i < array.length(); i++) {
                        invoice = jsonMapper.fromJson(array.getJSONObject(i).toString(), AdminInvoice.class);
                        bindInvoice(invoice);
                    }

                }
            } else if (response.has("CHECKSUMHASH")) {
                // The hash is stored before the payment starts because startPaytmPayment puts it
                // into the parameter map.
                checksumHash = response.getString("CHECKSUMHASH");
                startPaytmPayment();
            } else if (response.has("message")) {
                AppUtils.showToast(this, response.getString("message"));
                invoice = gson.fromJson(response.toString(), AdminInvoice.class);
                bindInvoice(invoice);

                MenuItem breakUp = menu.findItem(R.id.invoice_breakup);
                if (invoice.getBreakupDocuments() != null && invoice.getBreakupDocuments().size() > 0) {
                    breakUp.setVisible(true);
                } else {
                    breakUp.setVisible(false);
                }
            } else if (response.has("error")) {
                AppUtils.showToast(this, response.getString("error"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The breakup item starts hidden. It is shown only when an already bound invoice has breakup
     * documents, as on the parcelable path; otherwise onResponse's message branch can reveal it
     * later. Returning true displays the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.invoice_menu, menu);
        MenuItem details = this.menu.findItem(R.id.invoice_breakup);
        details.setVisible(false);

        MenuItem breakUp = this.menu.findItem(R.id.invoice_breakup);

        // The invoice is still loading when the screen was opened with an invoice id
        if (invoice != null && invoice.getBreakupDocuments() != null && invoice.getBreakupDocuments().size() > 0) {
            breakUp.setVisible(true);
        } else {
            breakUp.setVisible(false);
        }

        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            // Uses the same permission check and download-or-generate choice as the download
            // button.
            case R.id.invoice_detail:
                if (!connectionHelper.hasPermission()) {
                    connectionHelper.requestPermission();
                } else {
                    if (invoice.getInvoice_pdf() != null) {
                        downloadPdf(0);
                    } else {
                        generateInvoicePdf();
                    }
                }
                return true;

            // The document list is passed as a parcelable array list under "data" for the breakup
            // dialog.
            case R.id.invoice_breakup:
                if (invoice.getBreakupDocuments() != null && invoice.getBreakupDocuments().size() >= 0) {
                    Bundle showBundle = new Bundle();
                    showBundle.putParcelableArrayList("data", invoice.getBreakupDocuments());
                    DialogFragment fragment1 = new BreakupDialogFragment();
                    fragment1.setArguments(showBundle);
                    fragment1.show(getSupportFragmentManager(), "Show");
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and passes this screen's label to b_2.b.
        b_2.b("Invoice Payment Detail");
    }

    public void generateInvoicePdf() {
        // The dialog is shown before the network check, so both branches below dismiss it.
        progressDialog = ProgressDialog.show(InvoiceDetailActivity.this, "", "Please Wait...", false);

        if (AppHelper.isNetworkAvailable(InvoiceDetailActivity.this)) {
            StringBuilder urlBuilder = TextHelper.newBuilderFrom("https://www.residentapp.example/api/admin_invoices/")
                    .append(invoice.getId())
                    .append("/generate_invoice_pdf?")
                    .append("token=");
            String url = TextHelper.appendKey(tokenManager, urlBuilder);
            networkManager = NetworkManager.getInstance(InvoiceDetailActivity.this);
            // Uses its own success listener. Only a reply carrying invoice_number replaces the
            // invoice and starts the download; any other reply just closes the dialog. Errors go
            // to onErrorResponse on this activity.
            networkManager.sendRequest("POST_TAG", 0, url, null, new Response.Listener() {
                @Override
                public void onResponse(Object object) {
                    JSONObject response = (JSONObject) object;
                    progressDialog.dismiss();

                    if (response.has("invoice_number")) {
                        invoice = gson.fromJson(response.toString(), AdminInvoice.class);

                        downloadPdf(0);
                    }
                }
            }, this);
        } else {
            progressDialog.dismiss();
            AppUtils.showToast(InvoiceDetailActivity.this, getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Checked for null because some requests are sent without ever creating a dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        AppHelper.showRequestError(this, error);
    }

    /**
     * Stores the chosen amount and builds the order id. Invoice id 57 with a random suffix of 312
     * gives "57-invoice_id-312". accountList must hold at least one entry, or get(0) throws.
     */
    @Override
    public void onPairSelected(String key, String value) {
        amount = value;
        // The random suffix makes repeated attempts on the same invoice usually get different
        // order ids.
        orderSuffix = random.nextInt(1000);
        accountData = userDataManager.accountList.get(0);
        orderId = invoice.getId() + "-" + "invoice_id" + "-" + orderSuffix;
        PaymentGateway detail = MenuPermissions.userRole;
        // A known gateway decides the route at once. The ccavenue value opens the web view, and
        // any other value requests a checksum.
        if (detail != null) {
            if (detail.equals(PaymentGateway.ccavenue)) {
                launchCcavenue();
            } else {
                requestChecksum();
            }
        } else {
            // With no gateway known yet, the active one is fetched, and PaymentResponseListener
            // handles the reply.
            String getKeyUrl = "https://www.residentapp.example/active_pg.json?token=";
            NetworkManager.getInstance(this).sendRequest("GET_PAYMENT_MODE", 0,
                    TextHelper.appendKey(tokenManager, new StringBuilder().append(getKeyUrl)),
                    null, new PaymentResponseListener(this), this);
        }
    }

    //region ccavenue
    public final void launchCcavenue() {
        // The web view gets "INVOICE" as its source and the invoice id, along with the merchant,
        // order and amount values below.
        Intent intent = new Intent(InvoiceDetailActivity.this, WebViewActivity.class);
        intent.putExtra("from", "INVOICE");
        intent.putExtra("id", invoice.getId());

        // Null values fall back to empty strings, and each value is trimmed before it is put into
        // the intent.
        String ccavenueAccessCode = getString(R.string.ccavenue_access_code) != null ? getString(R.string.ccavenue_access_code) : "";
        intent.putExtra("access_code", ccavenueAccessCode.toString().trim());
        String ccavenueMerchantId = getString(R.string.ccavenue_merchant_id) != null ? getString(R.string.ccavenue_merchant_id) : "";
        TextHelper.putTrimmedExtra(ccavenueMerchantId, intent, "merchant_id");
        String ccavenueOrder = orderId != null ? orderId : "";
        intent.putExtra("order_id", ccavenueOrder.toString().trim());
        String ccavenueCurrency = getString(R.string.ccavenue_currency) != null ? getString(R.string.ccavenue_currency) : "";
        TextHelper.putTrimmedExtra(ccavenueCurrency, intent, "currency");
        String ccavenueAmount = amount != null ? amount : "";
        intent.putExtra("amount", ccavenueAmount.toString().trim());
        // Redirect and cancel both point to the same callback URL. The RSA key URL is passed
        // separately.
        String redirectUrl = "https://residentapp.example/ccavenue_network_callback";
        intent.putExtra("redirect_url", redirectUrl.toString().trim());
        String cancelUrl = "https://residentapp.example/ccavenue_network_callback";
        intent.putExtra("cancel_url", cancelUrl.toString().trim());
        String rsaUrl = "https://chat.residentapp.example/ccavenue/GetRSA.php";
        intent.putExtra("rsa_key_url", rsaUrl.toString().trim());
        // The sub account comes from the invoice fee settings read in onCreate.
        String subAccountCode = subAccountId != null ? subAccountId : "";
        intent.putExtra("sub_account_id", subAccountCode.toString().trim());
        startActivity(intent);
    }
    //endregion

    //region paytm
    public void requestChecksum() {
        // The query carries the same values that startPaytmPayment puts into its parameter map, so
        // the server's hash covers what is later sent. Keep the two lists in step when changing
        // either one.
        String checksumUrl = new StringBuilder().append("https://www.residentapp.example/api/admin_invoices/").append(invoice.getId()).append("/generate_checksum?").toString();
        checksumUrl += "ORDER_ID=";
        checksumUrl += orderId;
        checksumUrl += "&MID=";
        checksumUrl += "YOUR_PAYTM_MID";
        checksumUrl += "&CUST_ID=";
        checksumUrl += accountData.getId();
        checksumUrl += "&CHANNEL_ID=";
        checksumUrl += "WAP";
        checksumUrl += "&INDUSTRY_TYPE_ID=";
        checksumUrl += "Retail108";
        checksumUrl += "&WEBSITE=";
        checksumUrl += "YOUR_PAYTM_WEBSITE";
        checksumUrl += "&TXN_AMOUNT=";
        checksumUrl += amount;
        checksumUrl += "&REQUEST_TYPE=";
        checksumUrl += "DEFAULT";
        checksumUrl += "&THEME=";
        checksumUrl += "merchant";
        checksumUrl += "&MOBILE_NO=";
        checksumUrl += accountData.getMobile();
        checksumUrl += "&EMAIL=";
        checksumUrl += accountData.getEmail();
        checksumUrl += "&CALLBACK_URL=";
        checksumUrl += "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=";
        checksumUrl += orderId;
        // The URL ends in "token=" so that appendKey can add the stored token, as with the other
        // endpoints.
        checksumUrl += "&token=";
        checksumUrl = TextHelper.appendKey(tokenManager, new StringBuilder().append(checksumUrl));
        checksumRequest = checksumUrl;

        // The dialog stays open until onResponse dismisses it when the CHECKSUMHASH reply arrives,
        // or until onErrorResponse does.
        progressDialog = ProgressDialog.show(InvoiceDetailActivity.this, "", "Please Wait...", false);

        if (AppHelper.isNetworkAvailable(this)) {
            networkManager = NetworkManager.getInstance(this);
            // Sent with method code 1 under POST_TAG. A reply carrying CHECKSUMHASH leads
            // onResponse to call startPaytmPayment.
            networkManager.sendRequest("POST_TAG", 1, checksumRequest, null, this, this);
        } else {
            progressDialog.dismiss();
            AppUtils.showToast(InvoiceDetailActivity.this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Builds the parameter map from orderId, amount, accountData and the last checksumHash, wraps
     * it in e_2, and passes it to paytmService with this activity and a callback object. Of the
     * callback's methods, b shows a connection error, c, d and f show the given message, e handles
     * the result bundle, and a does nothing.
     */
    public void startPaytmPayment() {
        paytmService = f_2.b();
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("ORDER_ID", TextHelper.newBuilderFrom("").append(orderId).toString());
        paramMap.put("MID", "YOUR_PAYTM_MID");
        paramMap.put("CUST_ID", "" + accountData.getId());
        paramMap.put("CHANNEL_ID", "WAP");
        paramMap.put("INDUSTRY_TYPE_ID", "Retail108");
        paramMap.put("WEBSITE", "YOUR_PAYTM_WEBSITE");
        // Concatenation turns a null amount into the text "null", not an empty value.
        paramMap.put("TXN_AMOUNT", "" + amount);
        paramMap.put("REQUEST_TYPE", "DEFAULT");
        paramMap.put("THEME", "merchant");
        paramMap.put("MOBILE_NO", accountData.getMobile());
        paramMap.put("EMAIL", accountData.getEmail());
        // The hash was computed on the server from the same values listed above.
        paramMap.put("CHECKSUMHASH", checksumHash);
        paramMap.put("CALLBACK_URL", "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + orderId);

        e_2 paymentParamsHolder = new e_2(paramMap);
        paytmService.d(paymentParamsHolder, null);
        paytmService.e(this, true, true, new d.l.a.g_2() {
            @Override
            public void b() {
                AppUtils.showToast(InvoiceDetailActivity.this, getResources().getString(R.string.connection_error));
            }

            @Override
            public void c(int code, String message, String logErrorMessage) {
                AppUtils.showToast(InvoiceDetailActivity.this, message);
            }

            @SuppressLint("LongLogTag")
            @Override
            public void d(String value) {
                AppUtils.showToast(InvoiceDetailActivity.this, value);
            }

            @Override
            public void e(Bundle bundle) {
                // Only a STATUS of "TXN_SUCCESS" reports the payment to the server. Any other
                // status shows RESPCODE followed by ", Transaction Failed".
                if (bundle.getString("STATUS").equals("TXN_SUCCESS")) {
                    // Copies the bundle fields under lower-case keys. TXNAMOUNT is also sent as
                    // amount and TXNID as transaction_number, and mode is set to "paytm".
                    JSONObject resultObj = new JSONObject();
                    try {
                        resultObj.put("status", bundle.getString("STATUS"));
                        resultObj.put("bankname", bundle.getString("BANKNAME"));
                        resultObj.put("orderid", bundle.getString("ORDERID"));
                        resultObj.put("txnamount", bundle.getString("TXNAMOUNT"));
                        resultObj.put("txndate", bundle.getString("TXNDATE"));
                        resultObj.put("mid", bundle.getString("MID"));
                        resultObj.put("txnid", bundle.getString("TXNID"));
                        resultObj.put("respcode", bundle.getString("RESPCODE"));
                        resultObj.put("paymentmode", bundle.getString("PAYMENTMODE"));
                        resultObj.put("banktxnid", bundle.getString("BANKTXNID"));
                        resultObj.put("currency", bundle.getString("CURRENCY"));
                        resultObj.put("gatewayname", bundle.getString("GATEWAYNAME"));
                        resultObj.put("is_checksum_valid", bundle.getString("IS_CHECKSUM_VALID"));
                        resultObj.put("respmsg", bundle.getString("RESPMSG"));
                        resultObj.put("amount", bundle.getString("TXNAMOUNT"));
                        resultObj.put("transaction_number", bundle.getString("TXNID"));
                        resultObj.put("mode", "paytm");

                    } catch (JSONException e) {
                        e.printStackTrace();
                        e.getMessage();
                    }

                    // Posts the result to the invoice's recieve_payment endpoint under
                    // PAYMENT_SUCCESS with method code 1. The reply comes back to onResponse,
                    // where a message key rebinds the invoice.
                    progressDialog = ProgressDialog.show(InvoiceDetailActivity.this, "", "Please Wait...", false);
                    StringBuilder urlBuilder = TextHelper.newBuilderFrom("https://www.residentapp.example/api/admin_invoices/")
                            .append(invoice.getId())
                            .append("/recieve_payment?")
                            .append("token=");
                    String url = TextHelper.appendKey(tokenManager, urlBuilder);
                    NetworkManager.getInstance(InvoiceDetailActivity.this).sendRequest("PAYMENT_SUCCESS", 1, url, resultObj, InvoiceDetailActivity.this, InvoiceDetailActivity.this);
                } else {
                    AppUtils.showToast(InvoiceDetailActivity.this, bundle.getString("RESPCODE") + ", Transaction Failed");
                }
            }

            @Override
            public void f(String value) {
                AppUtils.showToast(InvoiceDetailActivity.this, value);
            }

            // Left empty, so this callback does nothing here.
            @Override
            public void a() {
            }

        });
    }
    //endregion
}
