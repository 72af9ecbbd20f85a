/*
 * Runs a dialog that collects a member's name, contact number, type and charge, and hands the
 * result to the screen that opened it. The FacilitySetup passed in the arguments under "data"
 * supplies the member and guest prices. Picking a type in the spinner pre-fills the charge from
 * those prices. On submit the inputs are checked in order and turned into a MemberData. The
 * MemberData is appended to the host CreateFacilityActivity's members list, that activity's
 * adapter is refreshed and its onMemberAdded is called, and then the dialog closes. memberCallback
 * must be set to that activity before submit, because it is cast to CreateFacilityActivity there.
 */
package app.torvolin.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Facility.activity.CreateFacilityActivity;
import com.lorvarel.SunteckReality.model.facility.FacilitySetup.FacilitySetup;
import com.lorvarel.SunteckReality.model.facility.FacilitySetup.MemberData;

import app.facility.adapters.Marker;
import app.photo.AppUtils;

public class AddMemberFragment extends DialogFragment implements AdapterView.OnItemSelectedListener, View.OnClickListener{

    public Marker memberCallback;
    /**
     * Read from the "data" argument; onItemSelected reads its member and guest prices to fill the
     * charge field.
     */
    public FacilitySetup facilitySetup;
    public ImageView mClose;
    public EditText mMemberName;
    public EditText mMemberContact;
    public Spinner mSpinnerMemberType;
    public EditText mMemberCharge;

    public TextView mSubmit;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's title bar, and theme 0 keeps the default dialog
        // theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_member,container);
        mClose = (ImageView) view.findViewById(R.id.mclose);
        mMemberName = (EditText) view.findViewById(R.id.mEditMemberName);
        mMemberContact = (EditText) view.findViewById(R.id.mEditMemberContact);
        mMemberCharge = (EditText) view.findViewById(R.id.mEditMemberCharge);
        mSpinnerMemberType = (Spinner) view.findViewById(R.id.mSpinnerMemberType);
        mSubmit = (TextView) view.findViewById(R.id.mSubmit);
        LinearLayout linearButtonLayout = (LinearLayout) view.findViewById(R.id.mLinearButtonLayout);

        // The caller is expected to put a parcelable FacilitySetup under "data"; without arguments
        // the field stays unset.
        Bundle arguments = getArguments();
        if(arguments !=null){
            facilitySetup = arguments.getParcelable("data");
            facilitySetup.getFacType();
        }

        mSpinnerMemberType.setOnItemSelectedListener(this);
        mSubmit.setOnClickListener(this);
        mClose.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id: submit validates and adds a member, and close only
        // dismisses.
        switch (v.getId()){
            case R.id.mSubmit:
                String mName = mMemberName.getText().toString();
                String mContact = mMemberContact.getText().toString();
                String mCharge = mMemberCharge.getText().toString();
                // Only the first failing check shows a toast, and the dialog stays open. For
                // example, an entered name with the contact "98765" (length 5) stops at the
                // mobile-number check.
                if(TextUtils.isEmpty(mName)) {
                    AppUtils.showToast(getActivity(), "Please Enter Name");
                }else if(TextUtils.isEmpty(mContact) || mContact.length() != 10){
                    AppUtils.showToast(getActivity(),"Please Enter Mobile Number");
                }else if(mSpinnerMemberType.getSelectedItemPosition() == 0){
                    AppUtils.showToast(getActivity(),"Please Select Member Type");
                }else{
                    // The charge is taken as typed and is not validated, so it can be empty. The
                    // selected item is turned into text by string concatenation.
                    MemberData memberData = new MemberData(mName,mContact,"" + mSpinnerMemberType.getSelectedItem(),mCharge);
                    // The member is added to the activity's list before notifyDataSetChanged so
                    // the adapter sees the new row, and dismiss runs last, after the activity has
                    // been told.
                    CreateFacilityActivity activity = (CreateFacilityActivity) memberCallback;
                    activity.members.add(memberData);
                    activity.memberAdapter.notifyDataSetChanged();
                    activity.onMemberAdded();
                    dismiss();
                }
                break;
            case R.id.mclose:
                dismiss();
                break;
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the placeholder, so the charge is left unchanged.
        if(position != 0){
            // Only the exact item "Member" gets the member price; any other non-placeholder item
            // gets the guest price. The user can still edit the pre-filled value.
            if(parent.getSelectedItem().equals("Member")){
                mMemberCharge.setText("" + facilitySetup.getMemberPrice());
            }else{
                mMemberCharge.setText("" + facilitySetup.getGuestPrice());
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Copies the dialog window's current attributes and then widens it to full screen width,
        // with the height wrapping the content.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        layoutParams.copyFrom(getDialog().getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(layoutParams);
    }
}
