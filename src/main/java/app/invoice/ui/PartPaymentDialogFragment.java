/*
 * Dialog that lets the user pay either the full outstanding amount of an invoice or a smaller part
 * of it. The invoice comes from the "data" parcelable argument, and the convenience fee type and
 * rate are read once from the INVOICE module's permission settings. When the user picks a mode
 * with the radio buttons or edits the amount, the fee and total labels are recomputed through
 * updateCharges. The pay button reports the chosen mode and amount to pairSelectedListener and
 * then closes the dialog. The caller must assign that public field before the button is pressed.
 */
package app.invoice.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.Invoice.AdminInvoice;
import com.lorvarel.SunteckReality.model.modulepermission.LockFee;

import app.cache.UserDataCache;
import app.listeners.callbacks.PairSelectedListener;
import app.permissions.ModulePermissionManager;
import app.permissions.ModuleType;
import app.photo.AppUtils;
import app.util.TextHelper;

public class PartPaymentDialogFragment extends DialogFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, TextWatcher {

    /**
     * Both flags are false until a radio button is chosen; after that, exactly one is true.
     * onClick reads them to pick the payment mode.
     */
    private boolean partPaymentSelected = false;
    private boolean outstandingSelected = false;
    private RadioGroup mRadioGroup;
    private TextView txtPayButton, txtNetPayable, txtConvenienceCharge, txtTotalAmount;
    public PairSelectedListener pairSelectedListener;
    private Window dialogWindow;
    private EditText edtAmountPaid;
    private AdminInvoice adminInvoice;
    /**
     * Stays 0, with lockFeeType null, when the fee lookup fails; updateCharges then takes the
     * percentage branch with no fee.
     */
    private float lockFeeRate;
    private String lockFeeType;

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_invoice_part_payment, new LinearLayout(getActivity()), false);

        // The dialog requires an arguments bundle holding an AdminInvoice under "data"; the amount
        // due is shown straight away.
        adminInvoice = getArguments().getParcelable("data");
        SharedPreferences editor = getActivity().getSharedPreferences("LORVAREL_PREFS", Context.MODE_PRIVATE);
        editor.edit();
        UserDataCache userDataCache = UserDataCache.getInstance();

        mRadioGroup = (RadioGroup) view.findViewById(R.id.mRadioGroupPaymentMode);
        RadioButton mOutStandingRadioButton = (RadioButton) view.findViewById(R.id.mOutStandingRadioButton);
        RadioButton mPartPaymentRadioButton = (RadioButton) view.findViewById(R.id.mPartPaymentRadioButton);

        txtPayButton = (TextView) view.findViewById(R.id.txtPayButton);
        txtNetPayable = (TextView) view.findViewById(R.id.txtNetPayable);
        edtAmountPaid = (EditText) view.findViewById(R.id.edtAmountPaid);
        txtConvenienceCharge = (TextView) view.findViewById(R.id.mTxtConvenienceCharge);
        txtTotalAmount = (TextView) view.findViewById(R.id.mTxtTotalAmount);

        txtNetPayable.setText(getActivity().getResources().getString(R.string.rupees_symbol) + " " + adminInvoice.getAmount_due());
        txtPayButton.setOnClickListener(this);
        mRadioGroup.setOnCheckedChangeListener(this);
        edtAmountPaid.addTextChangedListener(this);

        // Any exception during the fee lookup is only logged, so the dialog still opens with zero
        // convenience charges.
        try {
            LockFee fee = ModulePermissionManager.getInstance().getFee(ModuleType.INVOICE);
            fee.getCcaSubAccount();
            lockFeeType = fee.getFeeType();
            lockFeeRate = fee.getRate();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The window is built by hand: no title, full-width and content-height layout params, and
        // no closing on an outside touch. The layout params are applied after show(), and the
        // content view is set last.
        final Dialog d = new Dialog(getActivity());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        TextHelper.copyDialogAttributes(d, lp);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        d.setCanceledOnTouchOutside(false);
        d.show();
        d.getWindow().setAttributes(lp);

        d.setContentView(view);

        return d;
    }

    /**
     * Runs on every keystroke and when part payment is chosen, so an empty field shows the "Please
     * Enter Amount" toast each time. Text that is not a number, such as ".", is treated as 0 and
     * also shows zero charges.
     */
    private void recalculateFromInput() {
        String amountTxt = edtAmountPaid.getText().toString();
        if (TextUtils.isEmpty(amountTxt)) {
            AppUtils.showToast(getContext(), "Please Enter Amount");
            txtConvenienceCharge.setText(getString(R.string.rupees_symbol) + " 0.0/-");
            txtTotalAmount.setText(getString(R.string.rupees_symbol) + "  0.0/-");
        } else {
            try {
                updateCharges(Float.parseFloat(amountTxt));
            } catch (NumberFormatException e) {
                updateCharges(0);
            }
        }
    }

    /**
     * A "fixed" fee type adds the rate as a flat charge: an amount of 1000 with rate 25 shows a
     * fee of 25.0 and a total of 1025.0. Any other type treats the rate as a percentage: 1000 at
     * rate 2 gives a fee of 20.0 and a total of 1020.0. An amount of 0 only resets both labels.
     */
    private void updateCharges(float amount) {
        if (amount != 0) {

            float partAmount = Float.parseFloat(String.valueOf(amount));

            if (lockFeeType != null && lockFeeType.equals("fixed")) {
                float totalAmount = 0f;
                if (lockFeeRate != 0) {
                    totalAmount = partAmount + lockFeeRate;
                } else {
                    totalAmount = partAmount + 0;
                }
                // The ternary's result is a float, so even a zero rate prints as "0.0".
                txtConvenienceCharge.setText(getString(R.string.rupees_symbol) + " " + (lockFeeRate != 0 ? lockFeeRate : 0) + "/-");
                txtTotalAmount.setText(getString(R.string.rupees_symbol) + " " + totalAmount + "/-");
            } else {
                float fee = 0f;
                float totalAmount = 0f;
                if (lockFeeRate != 0) {
                    fee = partAmount * lockFeeRate / 100;
                    totalAmount = partAmount + fee;
                } else {
                    totalAmount = partAmount + (partAmount * 0 / 100);
                }
                txtConvenienceCharge.setText(getString(R.string.rupees_symbol) + " " + fee + "/-");
                txtTotalAmount.setText(getString(R.string.rupees_symbol) + " " + totalAmount + "/-");
            }
        } else {
            txtConvenienceCharge.setText(getString(R.string.rupees_symbol) + " 0.0/-");
            txtTotalAmount.setText(getString(R.string.rupees_symbol) + "  0.0/-");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Only changes from the payment-mode group are handled; the id passed as i tells which
        // button is now checked.
        int selectedId = radioGroup.getId();
        if (selectedId == R.id.mRadioGroupPaymentMode) {
            if (i == R.id.mOutStandingRadioButton) {
                outstandingSelected = true;
                partPaymentSelected = false;
                edtAmountPaid.setEnabled(false);
                // In full mode, typing is disabled and the charges are computed on the whole
                // amount due.
                updateCharges(adminInvoice.getAmount_due());
            } else if (i == R.id.mPartPaymentRadioButton) {
                partPaymentSelected = true;
                outstandingSelected = false;
                edtAmountPaid.setEnabled(true);
                // Switching to part payment recomputes from whatever text the field already holds.
                recalculateFromInput();
            }
        }


    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.txtPayButton:
                try {
                    // With no mode chosen, a toast asks for one and the dialog stays open.
                    if (outstandingSelected || partPaymentSelected) {

                        if (outstandingSelected && !partPaymentSelected) {

                            // The amount due is turned into text by appending it to an empty
                            // string.
                            pairSelectedListener.onPairSelected("full", "" + adminInvoice.getAmount_due());

                        } else if (partPaymentSelected) {

                            // An empty or non-numeric field throws here; the outer catch only logs
                            // it, so nothing is reported and the dialog stays open.
                            float entered_amount = Float.parseFloat(edtAmountPaid.getText().toString());

                            // The part amount must be strictly below the amount due, so with 5000
                            // due, entering 5000 shows the exceeds toast. When accepted, the raw
                            // text is passed on rather than the parsed float, so "0500" is sent as
                            // "0500".
                            if (entered_amount < adminInvoice.getAmount_due()) {
                                String edamount = edtAmountPaid.getText().toString();
                                pairSelectedListener.onPairSelected("part", edamount);
                            } else {
                                AppUtils.showToast(getActivity(), "Payment Exceeds Due Amount");
                                // Returning here skips the dismiss below, which keeps the dialog
                                // open for correction.
                                return;
                            }

                        }
                        getDialog().dismiss();
                    } else {
                        AppUtils.showToast(getActivity(), "Please Select Payment Mode");

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        recalculateFromInput();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onCreateDialog, so the transparent background set here replaces the
        // white one set there. The window behind the dialog is dimmed to 75%.
        dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.dimAmount = 0.75f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialogWindow.setAttributes(lp);


        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

    }
}
