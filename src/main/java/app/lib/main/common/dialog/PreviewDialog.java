package app.lib.main.common.dialog;

import app.documents.PreviewDialogFragment;

/** The attachment preview under another name. */
public class PreviewDialog extends PreviewDialogFragment {
}
