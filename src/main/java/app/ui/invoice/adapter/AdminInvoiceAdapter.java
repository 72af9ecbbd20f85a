/*
 * Binds a list of AdminInvoice objects to rows that show the number, billing period, supply date,
 * due date, a coloured payment status badge and the amount due. The adapter keeps the caller's
 * list object instead of a copy. Because of this, InvoiceListFragment's clear-and-refill changes
 * what getItemCount reports. A click on a row goes to an OpenInvoiceClickListener, which opens the
 * invoice detail screen for that position.
 */
package app.ui.invoice.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.Invoice.AdminInvoice;

import java.util.ArrayList;

public class AdminInvoiceAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * This is the same list object the caller passed in, so the caller's edits appear here once
     * the adapter is notified.
     */
    public ArrayList<AdminInvoice> invoices;

    public AdminInvoiceAdapter(Context context, ArrayList<AdminInvoice> invoices) {
        this.context = context;
        this.invoices = invoices;

        int size = this.invoices.size();
    }

    @Override
    public int getItemCount() {
        return this.invoices.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        InvoiceViewHolder viewHolder = (InvoiceViewHolder) holder;
        // Any exception during binding is caught and logged. A failing item leaves its row partly
        // filled, and fields not yet set can keep values from the recycled view.
        try {
            // For invoice number 1024 the field reads #1024. A null number would read #null,
            // because the text is built by string concatenation.
            viewHolder.invoiceId.setText("#" + invoices.get(position).getInvoiceNumber());
            viewHolder.billPeriod.setText(invoices.get(position).getBillingPeriod());
            viewHolder.supplyDate.setText(invoices.get(position).getDate_of_supply());
            viewHolder.dueDate.setText(invoices.get(position).getDueDate());
            // Status strings are compared exactly. A null status, or any value other than "paid",
            // "unpaid" or "part_payment", clears the label's text and background.
            if(invoices.get(position).getPaymentStatus()!=null && invoices.get(position).getPaymentStatus().equals("paid")){
                viewHolder.paymentLabel.setBackground(context.getResources().getDrawable(R.drawable.full_rounded_green));
                viewHolder.paymentLabel.setText("Paid");
            }
            else  if(invoices.get(position).getPaymentStatus()!=null && invoices.get(position).getPaymentStatus().equals("unpaid")) {
                viewHolder.paymentLabel.setBackground(context.getResources().getDrawable(R.drawable.full_rounded_red));
                viewHolder.paymentLabel.setText("Unpaid");
            }

            else if (invoices.get(position).getPaymentStatus()!=null && invoices.get(position).getPaymentStatus().equals("part_payment"))
            {
                viewHolder.paymentLabel.setBackground(context.getResources().getDrawable(R.drawable.full_rounded_orange));
                viewHolder.paymentLabel.setText("Part Payment");
            }
            else {
                // Both the background and the text are cleared because rows are recycled. Without
                // this, a row could keep the badge of an earlier invoice.
                viewHolder.paymentLabel.setBackground(null);
                viewHolder.paymentLabel.setText("");
            }
            // The text is the rupee symbol resource, a space, the raw amount and /-, so an amount
            // of 1500 shows as the symbol followed by 1500/-.
            viewHolder.amountDue.setText(context.getResources().getString(R.string.rupees_symbol)+" "+invoices.get(position).getAmount_due()+"/-");
            // The position is captured when the row is bound, and the listener looks up the
            // invoice in the list again when the row is tapped.
            viewHolder.layoutMain.setOnClickListener(new OpenInvoiceClickListener(this, position));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.invoice_list_child, parent, false);
        return new InvoiceViewHolder(v);
    }

    public class InvoiceViewHolder extends RecyclerView.ViewHolder {

        public TextView invoiceId;
        public TextView amountDue;
        public TextView billPeriod;
        public TextView supplyDate;
        public TextView dueDate;
        public TextView paymentLabel;
        public LinearLayout layoutMain;

        public InvoiceViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutMain = itemView.findViewById(R.id.layoutMain);
            invoiceId = itemView.findViewById(R.id.mInvoiceId);
            billPeriod = itemView.findViewById(R.id.mBillPeriod);
            paymentLabel =itemView.findViewById(R.id.mPaymentLable);
            supplyDate = itemView.findViewById(R.id.mSupplyDate);
            dueDate = itemView.findViewById(R.id.mDueDate);
            amountDue = itemView.findViewById(R.id.mtxtAmountDue);

        }
    }
}
