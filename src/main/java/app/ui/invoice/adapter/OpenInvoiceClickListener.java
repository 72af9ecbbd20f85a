/*
 * Opens the invoice detail activity for the tapped row. It passes the AdminInvoice at the captured
 * position under the key data and the origin marker userlist under the key from. The adapter's
 * context has to be able to start activities, and the hosting activity that InvoiceListFragment
 * passes in can do so.
 */
package app.ui.invoice.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvarel.SunteckReality.ResidentUser.BillPayment.activity.InvoiceDetailActivity;

public class OpenInvoiceClickListener implements View.OnClickListener {
    public final AdminInvoiceAdapter adapter;
    public final int position;

    public OpenInvoiceClickListener(AdminInvoiceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent invoiceActivity = new Intent(adapter.context, InvoiceDetailActivity.class);
        invoiceActivity.putExtra("data", adapter.invoices.get(position));
        invoiceActivity.putExtra("from","userlist");
        adapter.context.startActivity(invoiceActivity);
    }
}
