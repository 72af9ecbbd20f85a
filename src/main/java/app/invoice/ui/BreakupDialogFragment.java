/*
 * Shows a modal list of invoice breakup documents passed in as fragment arguments, with a download
 * icon on each row. onCreateDialog inflates the layout, wires the close button, binds a
 * BreakupAdapter over the argument list and builds a titleless dialog that outside touches do not
 * cancel. onStart runs after the dialog exists and sets its window to dim what is behind it and to
 * a transparent background. Tapping the close button calls onClick, which dismisses the dialog.
 */
package app.invoice.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.Invoice.BreakupDocument;

import app.ui.invoice.adapter.BreakupAdapter;

import java.util.ArrayList;

public class BreakupDialogFragment extends DialogFragment
        implements android.view.View.OnClickListener {

    public Window dialogWindow;
    public RecyclerView recyclerView;
    public ImageView closeButton;
    public ArrayList<BreakupDocument> documents;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        LayoutInflater inflater = getActivity().getLayoutInflater();
        FragmentActivity context = getActivity();
        // The new LinearLayout is passed as the parent only so the root view's layout params are
        // resolved; attachToRoot is false, and the view becomes the dialog's content further down.
        View view = inflater.inflate(R.layout.fragement_breakupdowns, new LinearLayout(context), false);
        SharedPreferences prefs = getActivity().getSharedPreferences("LORVAREL_PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor edtr = prefs.edit();

        closeButton =view.findViewById(R.id.imageClose);
        recyclerView = view.findViewById(R.id.breakup);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        closeButton.setOnClickListener(this);

        // Arguments must hold a parcelable list under the key data. With no arguments the
        // RecyclerView gets no adapter and the dialog opens empty.
        Bundle args = getArguments();
        if (args != null) {
            documents= args.getParcelableArrayList("data");
            BreakupAdapter adapter= new BreakupAdapter(context, documents);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //noinspection ConstantConditions
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.WHITE));
        // The window's attributes are copied, width and height are changed to WRAP_CONTENT, and
        // the copy is applied after show so the dialog sizes to its content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setAttributes(lp);
        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imageClose) {

            getDialog().dismiss();
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A dimAmount of 0.75 darkens the area behind the dialog by three quarters, and
        // FLAG_DIM_BEHIND must be set for the dimming to apply.
        lp.dimAmount = 0.75f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialogWindow.setAttributes(lp);
        // Replaces the white background set in onCreateDialog, because onStart runs after the
        // dialog has been created.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
    }
}
