package app.directory;

import android.view.View;

import c.b.k.k_2;

 /**
  * Closes the quick-call popup without dialing.
  */
 public class CancelClickListener implements View.OnClickListener {

        public final k_2 dialog;
        public CancelClickListener( SocietyDirectoryFragment.DirectoryAdapter adapter, k_2 dialogBuilder) {
            this.dialog = dialogBuilder;
        }

        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
}
