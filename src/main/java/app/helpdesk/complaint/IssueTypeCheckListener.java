/*
 * Reacts to an issue-type radio choice by loading the matching helpdesk categories. It stores the
 * checked button's id as fragment.issueTypeId and opens a progress dialog. It then builds the
 * request URL from the stored session token and sends a JSON request tagged "CreateComplaints".
 * The result goes to CategoriesResponseListener or CategoriesErrorListener, and both close that
 * dialog. With no network, it closes the dialog itself and shows the connection error toast.
 */
package app.helpdesk.complaint;

import android.app.ProgressDialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.util.AppHelper;
import com.lorvarel.SunteckReality.R;

import app.network.NetworkManager;
import app.photo.AppUtils;
import app.prefs.AppPrefs;
import app.util.TextHelper;


public class IssueTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final CreateComplaintFragment fragment;

    public IssueTypeCheckListener(CreateComplaintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
        if (radioButton.isChecked()) {
            // The button's view id itself is used as the issue type id.
            fragment.issueTypeId = radioButton.getId();
            fragment.relatedToSelected = true;
            fragment.userSession = new AppPrefs(fragment.getActivity());
            // The dialog is created before the network check, so both the request listeners and
            // the offline branch can dismiss it.
            fragment.progressDialog = ProgressDialog.show(fragment.getActivity(), "", "Please Wait...", false);
            if (AppHelper.isNetworkAvailable(fragment.getActivity())) {

                String userSelectedCategories;
                // When the display view is 1, the first URL gets the token plus an
                // issue_type_id_eq filter set to the chosen id. Otherwise the second URL gets only
                // the token, so the choice does not narrow the list.
                if (fragment.userSession.getDisplayView() == 1) {
                    StringBuilder demoURLBuilder = TextHelper.newBuilderFrom("https://www.portal.example/crm/admin/helpdesk_categories.json?token=");
                    TextHelper.appendKeyWithSuffix(fragment.userSession, demoURLBuilder, "&q[issue_type_id_eq]=");
                    userSelectedCategories = demoURLBuilder.append(fragment.issueTypeId).toString();
                } else {
                    StringBuilder demoURLBuilder = TextHelper.newBuilderFrom("https://www.portal.example/post_sale/admin/helpdesk_categories.json?token=");
                    userSelectedCategories = TextHelper.appendKey(fragment.userSession, demoURLBuilder);
                }

                fragment.requestQueue = NetworkManager.getInstance(fragment.getActivity());
                // The request has a null body. The listeners receive the fragment so they can fill
                // its adapter and close its dialog.
                fragment.requestQueue.sendJsonRequest("CreateComplaints", 0,
                        userSelectedCategories, null, new CategoriesResponseListener(fragment),
                        new CategoriesErrorListener(fragment));

            } else {
                fragment.progressDialog.dismiss();
                AppUtils.showToast(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.internet_connection_error));
            }
        }
    }
}
