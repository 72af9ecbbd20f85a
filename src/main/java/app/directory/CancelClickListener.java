/*
 * Closes the quick-call popup it was given when the Cancel view is tapped, without dialing or
 * changing the directory list.
 */
package app.directory;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

 public class CancelClickListener implements View.OnClickListener {

        public final AlertDialog dialog;
        public CancelClickListener( SocietyDirectoryFragment.DirectoryAdapter adapter, AlertDialog dialogBuilder) {
            this.dialog = dialogBuilder;
        }

        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
}
