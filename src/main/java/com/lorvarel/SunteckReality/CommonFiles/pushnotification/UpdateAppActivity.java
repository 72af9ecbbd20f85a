/*
 * Shows an update prompt as a non-cancelable dialog at the bottom of a dimmed activity, using the
 * "message" extra as its text. onCreate reads force_close and message from the launching intent
 * before calling showDialog, which reads forceClose, so that order must hold. When force_close is
 * true the close icon is hidden, leaving the update button as the only way out. openPlayStore
 * opens the store page for this app's package.
 */
package com.lorvarel.SunteckReality.CommonFiles.pushnotification;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvarel.SunteckReality.R;

import app.notify.DismissDialogListener;
import app.notify.UpdateNowListener;
import app.photo.AppUtils;

public class UpdateAppActivity extends AppCompatActivity {
    public String message;
    private boolean forceClose;

    public static void openPlayStore(UpdateAppActivity context)
    {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            AppUtils.showToast(context, "Unable to find application on Play store.");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_app);
        // Dims the content behind the activity window by 75%.
        getWindow().getAttributes().dimAmount = 0.75f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        boolean force_close = false;
        if (getIntent().getExtras() != null) {
            // getBoolean returns false when the extra is absent, so a plain launch shows the close
            // icon.
            force_close = getIntent().getExtras().getBoolean("force_close");
            message = getIntent().getExtras().getString("message");
        }
        forceClose = force_close;
        showDialog(message);
    }

    private void showDialog(String message){
        final Dialog dialog = new Dialog(this);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        // Clears dimming on the dialog window so it does not add a second dim over the activity's
        // own.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        // Back presses and outside taps do not close the dialog; only the close icon or the update
        // listener can.
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.dialog_update_app);

        ImageView ivClose=(ImageView)dialog.findViewById(R.id.ivClose);
        TextView tvUpdateText=(TextView) dialog.findViewById(R.id.tvUpdateText);
        Button btnUpdate=(Button)dialog.findViewById(R.id.btnUpdate);

        tvUpdateText.setText(message);

        ivClose.setOnClickListener(new DismissDialogListener(this,dialog));
        if (forceClose) {
            ivClose.setVisibility(View.GONE);
        }
        btnUpdate.setOnClickListener(new UpdateNowListener(this,dialog));

        dialog.show();

    }
}
