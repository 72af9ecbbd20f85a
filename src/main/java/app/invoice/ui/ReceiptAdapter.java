/*
 * RecyclerView adapter that shows one row per receipt in the list it is given: receipt number,
 * dates and amount paid. The invoice number appears only when present, and the download link
 * appears only when the receipt has a PDF. Each row's holder sends taps on the download link, with
 * the row's adapter position, to the RemoveListener passed into the constructor. The adapter keeps
 * the caller's list object, not a copy, so positions index that same list.
 */
package app.invoice.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.InvoiceRecipt.Receipt;

import app.listeners.callbacks.RemoveListener;
import app.photo.AppUtils;

import java.util.ArrayList;

public class ReceiptAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Receipt> receipts;
    Context context;
    public RemoveListener listener;
    /**
     * Overwritten on each bind with the row being filled; other rows never read it.
     */
    Receipt receipt;

    public ReceiptAdapter(ArrayList<Receipt> receipts, Context context, RemoveListener listener) {
        this.receipts = receipts;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return receipts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        final ReceiptViewHolder holder = (ReceiptViewHolder) viewHolder;

        try {

            receipt = receipts.get(i);

            holder.mRecieptId.setText(String.valueOf(receipt.getRecieptNumber()));

            // Both the invoice label and its value are hidden when there is no invoice number.
            // They are shown again explicitly in the else branch because recycled rows may still
            // carry the hidden state.
            if (receipt.getInvoiceNumber() == null) {

                holder.minvoiceText.setVisibility(View.GONE);
                holder.mRecieptInvoiceNo.setVisibility(View.GONE);

            } else {

                holder.minvoiceText.setVisibility(View.VISIBLE);
                holder.mRecieptInvoiceNo.setVisibility(View.VISIBLE);
                holder.mRecieptInvoiceNo.setText(String.valueOf(receipt.getInvoiceNumber()));
            }

            holder.mRecieptDate.setText(AppUtils.formatDateSlash(receipt.getReceiptDate()));
            holder.mPaymentDate.setText(AppUtils.formatDateSlash(receipt.getPaymentDate()));
            holder.mtxtAmountPaid.setText(context.getString(R.string.rupees_symbol) + " " + receipt.getAmount() + "/-");

            // The download link is shown only for receipts that have a PDF, so the listener's
            // download path is reached only from such rows.
            if (receipt.getRecieptPdf() != null) {
                holder.mDownloadRecipt.setVisibility(View.VISIBLE);
            } else {
                holder.mDownloadRecipt.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets the adapter's listener, so all rows report to the same callback.
        return new ReceiptViewHolder(LayoutInflater.from(context).inflate(R.layout.oberoi_invoice_reciept_list, null, false), listener);

    }


    public class ReceiptViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView minvoiceText ;
        TextView mDownloadRecipt;
        TextView mRecieptId;
        TextView mRecieptInvoiceNo;
        TextView mRecieptDate;
        TextView mPaymentDate;
        TextView mtxtAmountPaid;
        public RemoveListener listener;

        public ReceiptViewHolder(View itemView, RemoveListener listener) {
            super(itemView);
            this.listener = listener;
            minvoiceText = (TextView) itemView.findViewById(R.id.minvoiceText);
            mRecieptId = (TextView) itemView.findViewById(R.id.mRecieptId);
            mRecieptInvoiceNo = (TextView) itemView.findViewById(R.id.mRecieptInvoiceNo);
            mDownloadRecipt = (TextView) itemView.findViewById(R.id.mDownloadRecipt);
            mRecieptDate = (TextView) itemView.findViewById(R.id.mRecieptDate);
            mPaymentDate = (TextView) itemView.findViewById(R.id.mPaymentDate);
            mtxtAmountPaid = (TextView) itemView.findViewById(R.id.mtxtAmountPaid);
            // Only the download link is clickable; the rest of the row has no click handler here.
            mDownloadRecipt.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The position is looked up at click time rather than at bind time, so it reflects
            // rows that have moved since binding.
            int adapterPosition = getAdapterPosition();
            listener.onRemove(v,adapterPosition);
        }
    }

}
