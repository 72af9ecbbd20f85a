package app.documents;

import app.resident.manual.ResidentManualFragment;

/**
 * The Documents tab of the home screen: the resident manual.
 */
public class DocumentFragment extends ResidentManualFragment {
}
