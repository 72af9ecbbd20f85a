/*
 * Drives the resident Account Book: the invoice and receipt lists, and InvoiceDetailActivity
 * opened from the list, from a notification, or directly with a parsed AdminInvoice. It also
 * covers the breakup dialog, file downloads and the payment dialog for the CCAvenue and Paytm
 * paths. Tests queue Portal replies, open a screen and tap labels, then check recorded requests,
 * toasts, started intents and the URI of the newest DownloadManager request. INVOICE is one unpaid
 * invoice of 1500 that allows part payment, and variants are made from it by exact string replace.
 * Each payment test sets MenuPermissions.userRole: null leads to an active-gateway fetch, and
 * paytm leads to the checksum request.
 */
package com.lorvarel.SunteckReality.ResidentUser.BillPayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.view.View;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.BillPayment.activity.InvoiceDetailActivity;
import com.lorvarel.SunteckReality.ResidentUser.ResidentJobs;

import com.lorvarel.SunteckReality.CommonFiles.CCAvenueUtility.activity.WebViewActivity;
import com.lorvarel.SunteckReality.model.AccountApiData.AccountData;
import com.lorvarel.SunteckReality.model.Invoice.AdminInvoice;

import app.cache.UserDataCache;
import app.invoice.ui.InvoiceListFragment;
import app.invoice.ui.InvoiceReceiptFragment;
import app.permissions.MenuPermissions;
import app.permissions.PaymentGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import portal.Portal;

/** Invoice list, receipts and their download, invoice detail, PDF, breakup documents, payment. */
@RunWith(RobolectricTestRunner.class)
public class AccountBookTest extends ResidentJobs {
    /**
     * Amount due is 1500 and part payment is true. The breakup document has a full https URL,
     * while invoice_pdf is a bare path. Tests replace the invoice_pdf and part_payment substrings
     * exactly, so both must keep their form.
     */
    static final String INVOICE = "{\"id\":77,\"invoice_number\":\"INV-9\",\"due_date\":\"2026-12-31\",\"payment_status\":\"unpaid\","
            + "\"billing_period\":\"Dec 2026\",\"date_of_supply\":\"2026-12-01\",\"user_name\":\"Asha Rao\",\"user_flat_number\":\"A-101\","
            + "\"user_address\":\"Palm Court\",\"amount_due\":1500,\"invoice_total\":1500,\"net_invoice_amount\":1500,\"amount_paid\":0,"
            + "\"is_latest\":true,\"part_payment\":true,\"invoice_pdf\":\"files.example/inv77.pdf\","
            + "\"admin_invoice_address\":{\"id\":1,\"building_name\":\"Palm Court\",\"address\":\"MG Road\"},"
            + "\"admin_invoice_charges\":[{\"id\":1,\"name\":\"Maintenance\",\"tax\":1200,\"cgst_amount\":108,\"sgst_amount\":108,\"igst_amount\":0}],"
            + "\"breakup_documents\":[{\"id\":4,\"doctype\":\"Water\",\"document\":\"https://files.example/water.pdf\"}]}";
    static final String RECEIPT = "{\"id\":8,\"reciept_number\":501,\"invoice_number\":\"INV-9\",\"amount\":1500,"
            + "\"receipt_date\":\"2026-12-05\",\"payment_date\":\"2026-12-04\",\"reciept_pdf\":\"files.example/r501.pdf\"}";

    String lastDownload() {
        DownloadManager dm = (DownloadManager) app.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        int count = shadowOf(dm).getRequestCount();
        // Reads the URI of the newest request recorded by the shadow DownloadManager. Returns null
        // when nothing was queued, so a test can see which file its tap asked for.
        return count == 0 ? null : shadowOf(shadowOf(dm).getRequest(count - 1)).getUri().toString();
    }

    /**
     * The account is set up as owner with primary set to 1 before opening. The tenant test shows
     * that without ownership no invoice request is sent.
     */
    AppRun openAccountBook() throws Exception {
        prefs.setOwnership("owner");
        prefs.setPrimary(1);
        Portal.reply("GET", "/api/user_invoices", "{\"admin_invoices\":[" + INVOICE + "]}");
        Portal.reply("GET", "/api/receipts", "{\"receipts\":[" + RECEIPT + "]}");
        return openModule("Account Book", roles("spree_mysociety", "spree_invoices"), modules("INVOICE"));
    }

    @Test
    public void ownerSeesInvoicesAndOpensOne() throws Exception {
        AppRun run = openAccountBook();
        assertEquals("token=tok1", Portal.last("GET", "/api/user_invoices").query);
        View page = fragment(run.current, InvoiceListFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.mRecyclerView);
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("#INV-9", text(row, R.id.mInvoiceId));
        assertEquals("Unpaid", text(row, R.id.mPaymentLable));
        // Only the suffix is checked because the text in front of the amount is not asserted. The
        // due of 1500 is shown as "1500.0/-".
        assertTrue(text(row, R.id.mtxtAmountDue).endsWith(" 1500.0/-"));
        AppRun.tap(row, "#INV-9");
        run.run(1500);
        assertEquals(InvoiceDetailActivity.class, run.current.getClass());
        // Opening from the list tags the detail intent with from=userlist.
        assertEquals("userlist", run.current.getIntent().getStringExtra("from"));
        assertEquals("#INV-9", text(run.current, R.id.mtxtInvoiceId));
        assertEquals("Palm Court", text(run.current, R.id.txtBuildingName));
        assertEquals("Maintenance", text(run.current, R.id.mtxtParticularService));
    }

    @Test
    public void tenantGetsNoInvoiceRequest() throws Exception {
        prefs.setOwnership("tenant");
        AppRun run = openModule("Account Book", roles("spree_mysociety", "spree_invoices"), modules("INVOICE"));
        // A tenant gets no invoice request and sees the error view instead.
        assertEquals(null, Portal.last("GET", "/api/user_invoices"));
        assertEquals(View.VISIBLE, fragment(run.current, InvoiceListFragment.class).getView().findViewById(R.id.mTxtError).getVisibility());
    }

    @Test
    public void receiptListedAndDownloaded() throws Exception {
        AppRun run = openAccountBook();
        AppRun.tap("Invoice Receipt");
        run.run(300);
        View page = fragment(run.current, InvoiceReceiptFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.mRecyclerView);
        assertEquals(1, list.getChildCount());
        assertEquals("501", text(list.getChildAt(0), R.id.mRecieptId));
        AppRun.tap(list, "Download Receipt");
        run.run(500);
        // Download Receipt is tapped twice with a pause in between, and only the URI after the
        // second tap is checked.
        AppRun.tap(list, "Download Receipt");
        assertEquals("https://files.example/r501.pdf", lastDownload());
    }

    @Test
    public void invoiceFromNotificationFetchedByIdAndPdfDownloaded() throws Exception {
        loadModules(modules("INVOICE"));
        // The by-id reply has no invoice_pdf, and a separate generate_invoice_pdf reply carries
        // one. The test expects that endpoint to be called and its path to be what gets
        // downloaded.
        Portal.reply("GET", "/api/user_invoices/77.json", "{\"admin_invoices\":[" + INVOICE.replace("\"invoice_pdf\":\"files.example/inv77.pdf\",", "") + "]}");
        Portal.reply("GET", "/api/admin_invoices/77/generate_invoice_pdf", INVOICE);
        AppRun run = new AppRun();
        // invoice_id and notification extras make the screen fetch the invoice by id with the
        // token.
        run.start(new Intent(app, InvoiceDetailActivity.class).putExtra("invoice_id", "77").putExtra("notification", "true"));
        run.run(2000);
        assertEquals("token=tok1", Portal.last("GET", "/api/user_invoices/77.json").query);
        assertEquals("Unpaid", text(run.current, R.id.txtPaymentStatus));
        assertEquals("A-101", text(run.current, R.id.txtFlatNo));
        AppRun.tap("Download");
        run.run(2000);
        AppRun.tap("Download");
        run.run(2000);
        assertNotNull(Portal.last("GET", "/api/admin_invoices/77/generate_invoice_pdf"));
        assertEquals("https://files.example/inv77.pdf", lastDownload());
    }

    AppRun openDetail(String invoiceJson) throws Exception {
        // Uses the plain INVOICE module list. Payment tests call the other overload to supply lock
        // fee settings.
        return openDetail(invoiceJson, modules("INVOICE"));
    }

    AppRun openDetail(String invoiceJson, String moduleReply) throws Exception {
        loadModules(moduleReply);
        // The invoice is parsed with Gson and handed over as the data extra, not fetched by the
        // screen.
        AdminInvoice invoice = new Gson().fromJson(invoiceJson, AdminInvoice.class);
        AppRun run = new AppRun();
        // With follow off, activities started from the detail screen are only recorded, and the
        // payment test reads the page intent from run.intents.
        run.follow = false;
        run.start(new Intent(app, InvoiceDetailActivity.class).putExtra("data", invoice).putExtra("from", "userlist"));
        run.run(1000);
        return run;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void breakupMenuListsDocumentsAndDownloads() throws Exception {
        AppRun run = openDetail(INVOICE);
        AppRun.tap("Breakup");
        run.run(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView docs = dialog.findViewById(R.id.breakup);
        assertEquals(1, docs.getChildCount());
        // The breakup row is named by the last path segment of its document URL.
        assertEquals("water.pdf", text(docs.getChildAt(0), R.id.mTxtBreakDownName));
        AppRun.reads(dialog.getWindow().getDecorView());
        // Storage write permission is granted before the download tap, and the full https URL is
        // downloaded unchanged.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        AppRun.tapImage(docs, android.R.drawable.stat_sys_download);
        assertEquals("https://files.example/water.pdf", lastDownload());
    }

    Dialog payDialog(AppRun run) throws Exception {
        // The cache is reset to a single account with id 5, which the Paytm test expects as
        // CUST_ID.
        UserDataCache.getInstance().accounts.clear();
        UserDataCache.getInstance().accounts.add(new Gson().fromJson(
                "{\"id\":5,\"email\":\"asha@example.org\",\"mobile\":\"9800000001\"}", AccountData.class));
        AppRun.tap("Make Payment");
        run.run(500);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fullPaymentAsksGatewayAndOpensCcavenuePage() throws Exception {
        // With no role set, the gateway comes from active_pg.json. The lock fee is a percent rate
        // of 2, so the convenience charge is 2% of 1500 = 30 and the total is 1530, while the
        // amount sent to the page stays 1500.0.
        MenuPermissions.userRole = null;
        Portal.reply("GET", "/active_pg.json", "{\"pg\":\"ccavenue\"}");
        AppRun run = openDetail(INVOICE, "{\"lock_fees\":[{\"id\":1,\"module\":\"INVOICE\",\"active\":true,\"visible\":true,"
                + "\"fee_type\":\"percent\",\"rate\":2,\"cca_sub_account\":\"SUB9\"}]}");
        Dialog dialog = payDialog(run);
        AppRun.tap("Outstanding");
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.mTxtConvenienceCharge).endsWith(" 30.0/-"));
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.mTxtTotalAmount).endsWith(" 1530.0/-"));
        AppRun.reads(dialog.getWindow().getDecorView());
        AppRun.tap("Pay");
        run.run(2000);
        assertEquals("token=tok1", Portal.last("GET", "/active_pg.json").query);
        Intent page = run.intents.get(run.intents.size() - 1);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("INVOICE", page.getStringExtra("from"));
        assertEquals("1500.0", page.getStringExtra("amount"));
        // order_id starts with the invoice id 77 and "-invoice_id-".
        assertTrue(page.getStringExtra("order_id").startsWith("77-invoice_id-"));
        // The sub account comes from the lock fee's cca_sub_account.
        assertEquals("SUB9", page.getStringExtra("sub_account_id"));
    }

    @Test
    public void partPaymentByPaytmSendsChecksumRequestAndEndsUnpaid() throws Exception {
        MenuPermissions.userRole = PaymentGateway.paytm;
        Portal.reply("POST", "/api/admin_invoices/77/generate_checksum", "{\"CHECKSUMHASH\":\"abc\"}");
        AppRun run = openDetail(INVOICE);
        Dialog dialog = payDialog(run);
        AppRun.tap("Part Payment");
        // 500 is below the 1500 due, so the checksum request goes out with TXN_AMOUNT=500 and
        // CUST_ID=5, and the token comes last in the query. The test then expects the load-failure
        // toast and no recieve_payment post.
        AppRun.type(((EditText) dialog.findViewById(R.id.edtAmountPaid)), "500");
        AppRun.tap("Pay");
        run.run(2000);
        String query = Portal.last("POST", "/api/admin_invoices/77/generate_checksum").query;
        assertTrue(query, query.contains("TXN_AMOUNT=500&") && query.contains("CUST_ID=5&") && query.endsWith("token=tok1"));
        assertEquals("Payment gateway page could not be loaded", ShadowToast.getTextOfLatestToast());
        assertNull(Portal.last("POST", "/api/admin_invoices/77/recieve_payment"));
    }

    @Test
    public void invoiceWithoutPartPaymentPaysTheFullDue() throws Exception {
        MenuPermissions.userRole = PaymentGateway.paytm;
        Portal.reply("POST", "/api/admin_invoices/77/generate_checksum", "{\"CHECKSUMHASH\":\"abc\"}");
        AppRun run = openDetail(INVOICE.replace("\"part_payment\":true", "\"part_payment\":false"));
        // With part_payment false, opening the pay dialog is enough to send the checksum request
        // for the full 1500.0, with no option chosen and no Pay tap.
        payDialog(run);
        run.run(2000);
        String query = Portal.last("POST", "/api/admin_invoices/77/generate_checksum").query;
        assertTrue(query, query.contains("TXN_AMOUNT=1500.0&"));
    }

    @Test
    public void partAmountNotBelowDueIsRefused() throws Exception {
        MenuPermissions.userRole = PaymentGateway.paytm;
        AppRun run = openDetail(INVOICE);
        Dialog dialog = payDialog(run);
        AppRun.tap("Part Payment");
        // An amount equal to the 1500 due is refused, so a part payment must be strictly below the
        // due. No request of any kind is recorded.
        AppRun.type(((EditText) dialog.findViewById(R.id.edtAmountPaid)), "1500");
        AppRun.tap("Pay");
        run.run(1000);
        assertEquals("Payment Exceeds Due Amount", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Portal.requests().size());
    }
}
