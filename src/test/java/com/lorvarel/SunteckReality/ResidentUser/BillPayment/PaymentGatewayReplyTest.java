/*
 * Drives the invoice screen through the Make Payment dialog with a canned active_pg reply naming
 * paytm, and checks that the flow asks for a checksum instead of recording a payment. The @Before
 * step clears static state. The test then loads the INVOICE module, registers the Portal replies,
 * seeds one account into UserDataCache and starts InvoiceDetailActivity with an AdminInvoice built
 * by Gson.
 */
package com.lorvarel.SunteckReality.ResidentUser.BillPayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.Gson;
import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.BillPayment.activity.InvoiceDetailActivity;
import com.lorvarel.SunteckReality.ResidentUser.ResidentJobs;
import com.lorvarel.SunteckReality.model.AccountApiData.AccountData;
import com.lorvarel.SunteckReality.model.Invoice.AdminInvoice;

import app.cache.UserDataCache;
import app.network.NetworkManager;
import app.permissions.MenuPermissions;
import app.permissions.PaymentGateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import portal.Portal;

/** The branch not taken by AccountBookTest: the active_pg reply names a gateway other than CCAvenue, so the
 * Paytm flow starts (it asks for a checksum; payment stays unpaid). The other payment paths run in AccountBookTest. */
@RunWith(RobolectricTestRunner.class)
public class PaymentGatewayReplyTest extends ResidentJobs {
    /**
     * Unpaid invoice with id 77 and 1500 due; id 77 is the one carried by the generate_checksum
     * and recieve_payment paths asserted below.
     */
    static final String INVOICE = "{\"id\":77,\"invoice_number\":\"INV-9\",\"due_date\":\"2026-12-31\",\"payment_status\":\"unpaid\","
            + "\"amount_due\":1500,\"invoice_total\":1500,\"net_invoice_amount\":1500,\"amount_paid\":0,\"is_latest\":true,\"part_payment\":true,"
            + "\"admin_invoice_address\":{\"id\":1,\"building_name\":\"Palm Court\"},\"admin_invoice_charges\":[],\"breakup_documents\":[]}";

    /**
     * The static NetworkManager instance and userRole are reset so values left by an earlier test
     * in the same JVM cannot decide this run. userRole must start null for the paytm assertion to
     * reflect this test's active_pg reply.
     */
    @Before
    public void freshQueue() {
        NetworkManager.instance = null;
        MenuPermissions.userRole = null;
    }

    @Test
    public void paytmReplyStartsChecksumRequest() throws Exception {
        loadModules(modules("INVOICE"));
        Portal.reply("GET", "/active_pg.json", "{\"pg\":\"paytm\"}");
        Portal.reply("POST", "/api/admin_invoices/77/generate_checksum", "{\"CHECKSUMHASH\":\"abc\"}");
        // The account list is replaced by a single account with a known email and mobile.
        UserDataCache.getInstance().accounts.clear();
        UserDataCache.getInstance().accounts.add(new Gson().fromJson("{\"id\":5,\"email\":\"asha@example.org\",\"mobile\":\"9800000001\"}", AccountData.class));
        AppRun run = new AppRun();
        run.follow = false;
        run.start(new Intent(app, InvoiceDetailActivity.class).putExtra("data", new Gson().fromJson(INVOICE, AdminInvoice.class))
                .putExtra("from", "userlist"));
        run.run(1000);
        AppRun.tap("Make Payment");
        run.run(500);
        // Outstanding and Pay are tapped in the dialog that Make Payment opened, and the 2500 ms
        // run lets the gateway and checksum requests finish.
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppRun.tap("Outstanding");
        AppRun.tap("Pay");
        run.run(2500);
        // The gateway query carries only the saved token, and the paytm reply ends up in userRole.
        // A checksum is requested for invoice 77, and nothing is posted to recieve_payment:
        // Portal.last gives null when no such call was recorded.
        assertEquals("token=tok1", Portal.last("GET", "/active_pg.json").query);
        assertEquals(PaymentGateway.paytm, MenuPermissions.userRole);
        assertNotNull(Portal.last("POST", "/api/admin_invoices/77/generate_checksum"));
        assertEquals(null, Portal.last("POST", "/api/admin_invoices/77/recieve_payment"));
    }
}
