/*
 * Shows and edits one expected visitor on a society gate screen. The visitor comes from a
 * parcelable list in the intent extras, or is fetched by id when the screen is opened from a
 * notification or without a list. With no extras at all, only the purpose list is requested.
 * displayVisitor copies one GatekeeperExpected into the views and sets shared fields: visitorId,
 * hostId, customerVisitId, approveValue, visitorStatus, imageUrl and vehiclePrefix. The click
 * handlers and updateVisitorStatus later read those fields to build request URLs and bodies. Most
 * requests name this activity as listener, so onResponse picks a branch by the keys in each reply
 * and redraws the returned visitor through displayVisitor.
 */
package com.lorvarel.SunteckReality.ResidentUser.Visitor.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util.AppHelper;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.CommonFiles.utils.ShowImage;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.expectedVisitor.GatekeeperExpected;
import com.lorvarel.SunteckReality.model.expectedVisitor.VisitorDocuments;
import com.lorvarel.SunteckReality.model.expectedVisitor.VisitorHost;
import com.lorvarel.SunteckReality.model.expectedVisitor.VisitorInOut;


import app.listeners.callbacks.RemoveListener;
import app.network.NetworkManager;
import app.prefs.AppPrefs;
import app.documents.PreviewDialogFragment;
import app.photo.AppUtils;
import app.photo.ExpiryDatePickerFragment;
import app.photo.TimePickerFragment;
import app.ui.adapter.DocumentAdapter;
import app.visitor.remark.RemarkDialogFragment;
import app.visitor.create.VisitorCornerFragment;
import app.visitor.listeners.FirstFieldClearKeyListener;
import app.visitor.listeners.FirstFieldFocusWatcher;
import app.visitor.listeners.FourthFieldClearKeyListener;
import app.visitor.listeners.FourthFieldFocusSearchWatcher;
import app.visitor.listeners.SecondFieldClearKeyListener;
import app.visitor.listeners.SecondFieldFocusWatcher;
import app.visitor.listeners.ThirdFieldClearKeyListener;
import app.visitor.listeners.ThirdFieldFocusWatcher;
import app.visitor.listeners.VisitorViewBackClickListener;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestCreator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detail screen for one expected visitor. It is filled from a list passed in the extras, or
 * fetched by id. Its buttons send approve, reject, accompany and edit requests, and every response
 * comes back to onResponse or onErrorResponse.
 */
public class NewExpectedVisitorInDetailView extends androidx.appcompat.app.AppCompatActivity implements ViewPager.OnPageChangeListener, Response.ErrorListener, Response.Listener, View.OnClickListener, RemoveListener {

    /**
     * Created in onCreate before any request, because the token, society id, user names and the
     * saved gatekeeper id used in URLs and the share text all come from here. shareVisitorPass
     * replaces it with a new instance.
     */
    public AppPrefs prefs;

    public TextView additionalMemberText;
    public TextView purposeText;
    public TextView expectedText;
    public TextView guestTypeText;
    public TextView expectedDateText;
    public TextView expectedTimeText;
    public TextView cancelButton;
    public TextView updateButton;
    /**
     * notifyGatekeeperText opens the remark dialog. displayVisitor shows it only while the visitor
     * is inside and the host has left no remark.
     */
    public TextView approveButton, notifyGatekeeperText, gatekeeperRemarkText;
    public EditText memberNameEdit;
    public TextView entryTimeText;
    public TextView exitTimeText;
    public TextView statusText, inviteText;
    public TextView rejectButton;
    public ImageView imageView, maskImage;
    public ProgressDialog progressDialog;

    /**
     * Four one-character boxes that show the last four characters of the vehicle plate.
     * updateVisitorStatus joins them back after vehiclePrefix.
     */
    public EditText vehicleNumber1;
    public EditText vehicleNumber2;
    public EditText vehicleNumber3;
    public EditText vehicleNumber4;

    public EditText visitorNameEdit;
    public EditText additionalMemberEdit;
    public EditText flatNumberEdit;
    public EditText mobileNumberEdit;
    public EditText notesEdit;
    public EditText itemListEdit;
    public EditText itemNumberEdit;
    public EditText otpEdit;
    public ImageView editDateImage, categoryImage, passValidImage, serviceProviderImage;

    public TextView validFromText;
    public TextView validTillText;
    public TextView categoryText;
    public TextView serviceProviderText;
    public TextView temperatureText;

    public LinearLayout resendOtpButton;
    public LinearLayout submitOtpLayout, staffCategoryLayout, serviceProviderLayout;
    public LinearLayout passPermitLayout;
    public LinearLayout daysPermittedLayout;
    public LinearLayout moveInOutLayout, expectedDateLayout;
    public LinearLayout tempMaskLayout;

    public RelativeLayout uploadDocLayout;
    public RelativeLayout pagerIndicatorLayout;

    public DocumentAdapter documentAdapter;

    /**
     * Weekday boxes for pass holders. Pass day "1" checks monCheck and so on up to "7", which
     * checks sunCheck.
     */
    public CheckBox monCheck;
    public CheckBox tueCheck;
    public CheckBox wedCheck;
    public CheckBox thuCheck;
    public CheckBox friCheck;
    public CheckBox satCheck;
    public CheckBox sunCheck;
    public CheckBox moveInOutCheck;
    public CheckBox leaveAtGateCheck;


    public RecyclerView documentsRecycler;
    public LinearLayoutManager layoutManager;
    public TextView visitPurposeText;
    public ArrayList<String> purposeList;
    public Spinner purposeSpinner;
    public ArrayAdapter<String> purposeAdapter;


    /**
     * The visitors displayVisitor reads from. It is filled from the extras, or appended to by
     * loadVisitor. The visitor branch of onResponse replaces it with the single returned visitor.
     */
    public ArrayList<GatekeeperExpected> gatekeeperList;
    public NetworkManager networkManager;
    /**
     * Request tag used only for the purposes request sent from onCreate.
     */
    public String getTag = "Get";

    /**
     * Index into gatekeeperList that shareVisitorPass and the notify click read. It comes from the
     * "position" extra, or is 0 when the visitor is fetched by id.
     */
    public int selectedPosition;

    /**
     * URL of the visitor's photo, or "no" when there is none. The photo click opens the full-size
     * viewer only when this is not "no".
     */
    public String imageUrl;

    /**
     * The characters before the last four of a plate longer than four. displayVisitor resets it to
     * "" on every call, so a shorter plate shown later does not inherit an earlier prefix.
     */
    private String vehiclePrefix = "";

    /**
     * Request tag for the fetch in loadVisitor, for sendUpdate and for the accompany request.
     */
    public String postTag = "PostData";

    /**
     * approveValue holds the host approve code as text, and only "0" shows approve and reject.
     * notificationValue is "true" when opened from a notification, which changes back navigation.
     * updateFlag must equal "false" for onResponse to treat a reply as an updated visitor.
     */
    public String approveValue, rejectTag = "RejectData", approveTag = "APPROVEData", notificationValue, gateKeeperId, updateFlag;

    /**
     * Documents of the first move-in or move-out entry. They are shown in documentsRecycler and
     * handed whole to the preview dialog in onRemove.
     */
    public ArrayList<VisitorDocuments> visitorDocuments;

    /**
     * visitorId goes into the gatekeepers and update_visitor_host URLs, hostId is the host_id
     * query value, and customerVisitId is used by the cancel click. All three are set in
     * displayVisitor.
     */
    public String visitorId, customerVisitId, hostId, visitorStatus;
    /**
     * Set just before the approve request so onResponse can show the approve toast. Cleared by
     * that toast or by onErrorResponse.
     */
    public boolean approveClicked = false;

    /**
     * The reject counterpart of approveClicked, with the same lifecycle. onResponse checks
     * approveClicked first.
     */
    public boolean rejectClicked = false;

    /**
     * The activity is passed to DocumentAdapter as its listener. This callback removes nothing: it
     * opens PreviewDialogFragment over the whole visitorDocuments list, starting at the tapped
     * position pos.
     */
    @Override
    public void onRemove(View v, int pos) {
        PreviewDialogFragment documentFragment = new PreviewDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("VISITOR_DOCUMENT", visitorDocuments);
        bundle.putInt("item_position", pos);
        documentFragment.setArguments(bundle);
        documentFragment.show(getSupportFragmentManager(), "PreviewDialog");

    }

    /**
     * Writes entry i of the list into every view and sets the shared id, status, image and plate
     * fields. It runs on first show and again after each successful update reply. It expects i to
     * be a valid index and getCustomerVisit() to be non-null, because both are dereferenced
     * without checks.
     */
    public final void displayVisitor(ArrayList<GatekeeperExpected> gatekeeperExpecteds, int i) {

        visitorNameEdit.setText(gatekeeperExpecteds.get(i).getGuestName());
        visitorNameEdit.setClickable(false);
        visitorNameEdit.setEnabled(false);
        mobileNumberEdit.setText(gatekeeperExpecteds.get(i).getGuestNumber());
        mobileNumberEdit.setClickable(false);
        mobileNumberEdit.setEnabled(false);
        itemListEdit.setClickable(false);
        itemListEdit.setEnabled(false);


        // Kept as text so the cancel click can pass it to updateVisitorStatus.
        customerVisitId = String.valueOf(gatekeeperExpecteds.get(i).getCustomerVisit().getId());


        // Any exception here, such as get(0) on an empty host list, is swallowed. The remark text
        // and the notify link then keep whatever state they had.
        try {
            String gKRemarks = gatekeeperExpecteds.get(i).getVisitorHosts().get(0).getGatekeeper_remarks();

            if (gKRemarks != null) {
                gatekeeperRemarkText.setText(gKRemarks);
            }

            String remarks = gatekeeperExpecteds.get(i).getVisitorHosts().get(0).getRemarks();


            // The notify link appears only while the visitor is inside, meaning the entry time is
            // set and the exit time is null, and only when the first host has no remark yet.
            // Otherwise it is hidden.
            if (gatekeeperExpecteds.get(i).getGuestEntryTime() != null && gatekeeperExpecteds.get(i).getGuestExitTime() == null) {

                if (remarks == null)
                    notifyGatekeeperText.setVisibility(View.VISIBLE);
                else
                    notifyGatekeeperText.setVisibility(View.GONE);

            } else {
                notifyGatekeeperText.setVisibility(View.GONE);
            }

        } catch (Exception e) {

        }


        // A null or zero temperature shows as " NA". Any other value shows with a leading space
        // and is followed by the temperature symbol string resource.
        if (gatekeeperExpecteds.get(i).getTemperature() != null && gatekeeperExpecteds.get(i).getTemperature() != 0) {
            temperatureText.setText(" " + gatekeeperExpecteds.get(i).getTemperature() + getResources().getString(R.string.temperaure_symbol));
        } else
            temperatureText.setText(" NA");


        vehiclePrefix = "";
        if (gatekeeperExpecteds.get(i).getGuestVehicleNumber() != null && !gatekeeperExpecteds.get(i).getGuestVehicleNumber().equals("")) {

            // The catch keeps the boxes already filled if a short number throws partway through.
            try {

                // Short numbers fill the boxes from the start, longer plates show their last four
                if(gatekeeperExpecteds.get(i).getGuestVehicleNumber().length() <= 4)
                {
                    // A four-character number such as "MH12" puts one character in each box. "AB"
                    // fills the first two boxes and then throws at substring(2, 3).
                    vehicleNumber1.setText(gatekeeperExpecteds.get(i).getGuestVehicleNumber().substring(0, 1));
                    vehicleNumber2.setText(gatekeeperExpecteds.get(i).getGuestVehicleNumber().substring(1, 2));
                    vehicleNumber3.setText(gatekeeperExpecteds.get(i).getGuestVehicleNumber().substring(2, 3));
                    vehicleNumber4.setText(gatekeeperExpecteds.get(i).getGuestVehicleNumber().substring(3, 4));
                }

                else
                {
                    // These are the plate's last four characters. The rest is kept for the update.
                    String plate = gatekeeperExpecteds.get(i).getGuestVehicleNumber();
                    // For "MH12AB1234" the length is 10, so start is 6. vehiclePrefix becomes
                    // "MH12AB" and the boxes get "1", "2", "3" and "4".
                    int start = plate.length() - 4;
                    vehiclePrefix = plate.substring(0, start);
                    vehicleNumber1.setText(plate.substring(start, start + 1));
                    vehicleNumber2.setText(plate.substring(start + 1, start + 2));
                    vehicleNumber3.setText(plate.substring(start + 2, start + 3));
                    vehicleNumber4.setText(plate.substring(start + 3, start + 4));
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Only the first host's id is used. With no hosts, hostId is "", so approve and reject
        // then send an empty host_id.
        if (!gatekeeperExpecteds.get(i).getVisitorHosts().isEmpty()) {
            hostId = new StringBuilder("").append(gatekeeperExpecteds.get(i).getVisitorHosts().get(0).getId()).toString();
            new StringBuilder("new").append(gatekeeperExpecteds.get(i).getVisitorHosts().get(0).getId()).toString();
        } else
            hostId = "";

        // "Guest" shows the purpose. "Support Staff" hides the purpose and extra-member fields and
        // can show a category and a delivery provider. Any other type only fills guestTypeText.
        if (gatekeeperExpecteds.get(i).getGuestType() != null) {

            guestTypeText.setText(gatekeeperExpecteds.get(i).getGuestType());

            if (gatekeeperExpecteds.get(i).getGuestType().equals("Guest")) {
                purposeText.setText("Purpose");
                imageView.setVisibility(View.VISIBLE);
                visitPurposeText.setText(gatekeeperExpecteds.get(i).getVisitPurpose());
            } else if (gatekeeperExpecteds.get(i).getGuestType().equals("Support Staff")) {

                if (gatekeeperExpecteds.get(i).getImage() != null && !gatekeeperExpecteds.get(i).getImage().equals("")) {
                    RequestCreator load = Picasso.get().load(gatekeeperExpecteds.get(i).getImage());
                    load.deferred = true;
                    load.into(imageView, null);
                    imageUrl = gatekeeperExpecteds.get(i).getImage();
                } else {

                    // The photo is hidden for support staff without an image. The later image
                    // check then also sets imageUrl to "no".
                    imageView.setVisibility(View.GONE);
                }

                purposeText.setVisibility(View.GONE);
                visitPurposeText.setVisibility(View.GONE);
                additionalMemberEdit.setVisibility(View.GONE);
                additionalMemberText.setVisibility(View.GONE);

                // MAKE STAFF CATEGORY LAYOUT VISIBLE AND ADD VALUES OF IT
                if (gatekeeperExpecteds.get(i).getSupportStaffCategory() != null) {
                    staffCategoryLayout.setVisibility(View.VISIBLE);
                    categoryText.setText(gatekeeperExpecteds.get(i).getSupportStaffCategory());

                    if (gatekeeperExpecteds.get(i).getSupportStaffCategoryIcon() != null)
                        Glide.with(this).load(gatekeeperExpecteds.get(i).getSupportStaffCategoryIcon()).into(categoryImage);
                }

                // MAKE SERVICE PROVIDER LAYOUT VISIBLE AND ADD VALUES OF IT
                if (gatekeeperExpecteds.get(i).getDeliveryServiceProvider() != null) {
                    serviceProviderLayout.setVisibility(View.VISIBLE);
                    serviceProviderText.setText(gatekeeperExpecteds.get(i).getDeliveryServiceProvider());

                    if (gatekeeperExpecteds.get(i).getDeliveryServiceProviderIcon() != null)
                        Glide.with(this).load(gatekeeperExpecteds.get(i).getDeliveryServiceProviderIcon()).into(serviceProviderImage);
                }
            }
        }

        // Missing notes or flat show placeholder text, and the notes field is locked afterwards.
        if (gatekeeperExpecteds.get(i).getNotes() != null && !gatekeeperExpecteds.get(i).getNotes().equals(""))
            notesEdit.setText(gatekeeperExpecteds.get(i).getNotes());
        else
            notesEdit.setText("No Notes Available");

        notesEdit.setClickable(false);
        notesEdit.setEnabled(false);

        if (gatekeeperExpecteds.get(i).getFlat() != null && !gatekeeperExpecteds.get(i).getFlat().equals(""))
            flatNumberEdit.setText(gatekeeperExpecteds.get(i).getFlat());
        else
            flatNumberEdit.setText("Not Available");

        // Hide the expected date layouts when the visitor has no user flat
        if (gatekeeperExpecteds.get(i).getUserFlat() == null) {
            expectedText.setVisibility(View.GONE);
            expectedDateLayout.setVisibility(View.GONE);
        }

        // The loop overwrites both fields on each pass, so the last host wins. With hosts
        // approving "1" then "0", approveValue ends as "0". A null value appended by StringBuilder
        // becomes the text "null".
        ArrayList<VisitorHost> visitorHosts = gatekeeperExpecteds.get(i).getVisitorHosts();


        if (visitorHosts.size() > 0) {

            for (int j = 0; j < visitorHosts.size(); j++) {

                approveValue = new StringBuilder("").append(visitorHosts.get(j).getApprove()).toString();
                visitorStatus = new StringBuilder("").append(visitorHosts.get(j).getStatus()).toString();
            }

        } else {
            // With no hosts, the visitor's own approve code and vstatus are used instead.
            approveValue = new StringBuilder("").append(gatekeeperExpecteds.get(i).getApprove()).toString();
            visitorStatus = gatekeeperExpecteds.get(i).getVstatus();

        }


        // A customer visit id of 0 hides the cancel button.
        if (gatekeeperExpecteds.get(i).getCustomerVisit().getId() == 0) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
        }

        // "Rejected" and "Pending" are matched ignoring case and get their own backgrounds. Any
        // other status, including null, gets the approved background.
        if (visitorStatus != null && visitorStatus.equalsIgnoreCase("Rejected")) {
            statusText.setBackgroundResource(R.drawable.rejected_rounded_green);
        } else if ("Pending".equalsIgnoreCase(visitorStatus)) {
            statusText.setBackgroundResource(R.drawable.pending_rounded_green);

        } else {
            statusText.setBackgroundResource(R.drawable.approved_rounded_green);

        }

        statusText.setText(visitorStatus);

        // Update and invite are hidden once the visitor is rejected or has an entry time. In this
        // screen only the edit click makes update visible again.
        if ("Rejected".equalsIgnoreCase(visitorStatus)) {
            updateButton.setVisibility(View.GONE);
            inviteText.setVisibility(View.GONE);
        }

        if (gatekeeperExpecteds.get(i).getGuestEntryTime() != null) {
            updateButton.setVisibility(View.GONE);
            inviteText.setVisibility(View.GONE);
        }

        // Only "0" shows the buttons. The approve and reject clicks send "1" and "2", so after
        // either reply is redisplayed the buttons are gone.
        if (approveValue.equals("0")) {
            approveButton.setVisibility(View.VISIBLE);
            rejectButton.setVisibility(View.VISIBLE);
        } else {
            approveButton.setVisibility(View.GONE);
            rejectButton.setVisibility(View.GONE);
        }


        // A count of 0 is set as a hint, not as text, so the field stays empty. The update then
        // sends plus_person as "".
        if (gatekeeperExpecteds.get(i).getPlusPerson() != 0) {
            additionalMemberEdit.setText("" + gatekeeperExpecteds.get(i).getPlusPerson());
        } else {
            additionalMemberEdit.setHint("" + gatekeeperExpecteds.get(i).getPlusPerson());
        }

        visitorId = String.valueOf(gatekeeperExpecteds.get(i).getId());

        // expected_at is split into date and time texts. Without it the date reads "Not
        // Applicable", and updateVisitorStatus checks for that text to leave expected_at out.
        if (gatekeeperExpecteds.get(i).getExpectedAt() != null && !gatekeeperExpecteds.get(i).getExpectedAt().equals("")) {
            String expectedDate = AppUtils.formatDateOnly(gatekeeperExpecteds.get(i).getExpectedAt());
            String expectedTime = AppUtils.formatTimeString(gatekeeperExpecteds.get(i).getExpectedAt());
            expectedDateText.setText(expectedDate);
            expectedTimeText.setText(expectedTime);
        } else
            expectedDateText.setText("Not Applicable");

        // Pass holders take times from their first in/out record; other visitors use their own
        // entry and exit times. For the latter, the *Show strings decide whether a time exists,
        // but the raw time is what gets formatted.
        if (gatekeeperExpecteds.get(i).isPassHolder()) {
            if (gatekeeperExpecteds.get(i).getVisitorInOuts() != null && !gatekeeperExpecteds.get(i).getVisitorInOuts().isEmpty()) {
                VisitorInOut visitorInOut = gatekeeperExpecteds.get(i).getVisitorInOuts().get(0);

                if (visitorInOut.getGuestEntryTime() != null) {

                    entryTimeText.setText(AppUtils.formatShortDateWithTime(visitorInOut.getGuestEntryTime()));
                } else {
                    entryTimeText.setText("Not Available");
                }

                if (visitorInOut.getGuestExitTime() != null) {

                    exitTimeText.setText(AppUtils.formatShortDateWithTime(visitorInOut.getGuestExitTime()));
                } else {
                    exitTimeText.setText("Not Available");
                }
            }

        } else {

            if (gatekeeperExpecteds.get(i).getGuestEntryTimeShow() != null && !gatekeeperExpecteds.get(i).getGuestEntryTimeShow().equals(""))
                entryTimeText.setText(AppUtils.formatShortDateWithTime(gatekeeperExpecteds.get(i).getGuestEntryTime()));
            else
                entryTimeText.setText("Not Available");

            if (gatekeeperExpecteds.get(i).getGuestExitTimeShow() != null && !gatekeeperExpecteds.get(i).getGuestExitTimeShow().equals(""))
                exitTimeText.setText(AppUtils.formatShortDateWithTime(gatekeeperExpecteds.get(i).getGuestExitTime()));
            else
                exitTimeText.setText("Not Available");
        }

        // The photo is loaded again here for every guest type. "no" marks a missing photo for the
        // image click.
        if (gatekeeperExpecteds.get(i).getImage() != null && !gatekeeperExpecteds.get(i).getImage().equals("")) {

            RequestCreator load = Picasso.get().load(gatekeeperExpecteds.get(i).getImage());
            load.deferred = true;
            load.into(imageView, null);
            imageUrl = gatekeeperExpecteds.get(i).getImage();
        } else
            imageUrl = "no";

        memberNameEdit.setText(gatekeeperExpecteds.get(i).getCreatedBy());

        // Only the first move-in/move-out entry is shown
        if (gatekeeperExpecteds.get(i).getGatekeeperMimos().size() > 0) {

            gatekeeperExpecteds.get(i).getGatekeeperMimos().size();
            gatekeeperExpecteds.get(i).getGatekeeperMimos().get(0).getMimoType();

            // A first entry of type "move_in" shows a checked, disabled box and the move layout.
            // Any other or null type hides both.
            if (gatekeeperExpecteds.get(i).getGatekeeperMimos().get(0).getMimoType() != null && gatekeeperExpecteds.get(i).getGatekeeperMimos().get(0).getMimoType().equals("move_in")) {
                moveInOutCheck.setVisibility(View.VISIBLE);
                moveInOutCheck.setText("Move In");
                moveInOutCheck.setChecked(true);
                moveInOutCheck.setEnabled(false);
                moveInOutLayout.setVisibility(View.VISIBLE);
            } else {
                moveInOutCheck.setVisibility(View.GONE);
                moveInOutCheck.setChecked(false);
                moveInOutCheck.setVisibility(View.GONE);
                moveInOutCheck.setEnabled(false);
                moveInOutLayout.setVisibility(View.GONE);
            }


            // An item count of 0 is written as "0" rather than left empty.
            if(gatekeeperExpecteds.get(i).getGatekeeperMimos().get(0).getItemNumber()!= 0)
            itemNumberEdit.setText("" + gatekeeperExpecteds.get(i).getGatekeeperMimos().get(0).getItemNumber());
            else
                itemNumberEdit.setText("0");

            if (gatekeeperExpecteds.get(i).getGatekeeperMimos().get(0).getDetails() != null && !gatekeeperExpecteds.get(i).getGatekeeperMimos().get(0).getDetails().equals(""))
                itemListEdit.setText(gatekeeperExpecteds.get(i).getGatekeeperMimos().get(0).getDetails());
            else
                itemListEdit.setText("Not Available");


            // When the entry has documents, a new DocumentAdapter is built over them with this
            // activity as listener, and the page indicator is shown. The upload layout is hidden
            // in both branches.
            if (gatekeeperExpecteds.get(i).getGatekeeperMimos().get(0).getDocuments().size() > 0) {

                moveInOutLayout.setVisibility(View.VISIBLE);
                uploadDocLayout.setVisibility(View.GONE);
                visitorDocuments = gatekeeperExpecteds.get(i).getGatekeeperMimos().get(0).getDocuments();

                pagerIndicatorLayout.setVisibility(View.VISIBLE);

                documentAdapter = new DocumentAdapter(this, visitorDocuments, this);
                documentsRecycler.setAdapter(documentAdapter);
                documentAdapter.notifyDataSetChanged();


            } else {
                uploadDocLayout.setVisibility(View.GONE);
            }

        }


        // Reads back the texts just set. When neither is the "Not Available" placeholder, the
        // visit is complete and the update button is hidden.
        String getEntryTime = entryTimeText.getText().toString();
        String getExitTime = exitTimeText.getText().toString();

        if(!getEntryTime.equals("Not Available") && !getExitTime.equals("Not Available"))
            updateButton.setVisibility(View.GONE);

        // Pass holders get the pass block. The valid or expired icon comes from isPassValid, and
        // the start and end dates are converted with AppUtils.convertIsoDate.
        if (gatekeeperExpecteds.get(i).isPassHolder()) {
            passPermitLayout.setVisibility(View.VISIBLE);
            passValidImage.setVisibility(View.VISIBLE);

            if (gatekeeperExpecteds.get(i).isPassValid()) {
                passValidImage.setImageResource(R.drawable.ic_pass_valid);
            } else {
                passValidImage.setImageResource(R.drawable.ic_pass_expired);
            }

            if (gatekeeperExpecteds.get(i).getPassStartDate() != null && !gatekeeperExpecteds.get(i).getPassStartDate().equals("")) {
                String passStartDate = AppUtils.convertIsoDate(gatekeeperExpecteds.get(i).getPassStartDate());
                validFromText.setText(passStartDate);
            }

            if (gatekeeperExpecteds.get(i).getPassEndDate() != null && !gatekeeperExpecteds.get(i).getPassEndDate().equals("")) {
                String passEndDate = AppUtils.convertIsoDate(gatekeeperExpecteds.get(i).getPassEndDate());
                validTillText.setText(passEndDate);
            }

            // set day of week
            if (gatekeeperExpecteds.get(i).getPassDays() != null && !gatekeeperExpecteds.get(i).getPassDays().equals("")) {
                daysPermittedLayout.setVisibility(View.VISIBLE);

                // Values outside "1" to "7" are ignored. Boxes are only ever checked here, never
                // cleared.
                for (String day : gatekeeperExpecteds.get(i).getPassDays()
                ) {
                    switch (day) {
                        case "1":
                            monCheck.setChecked(true);
                            break;
                        case "2":
                            tueCheck.setChecked(true);
                            break;
                        case "3":
                            wedCheck.setChecked(true);
                            break;
                        case "4":
                            thuCheck.setChecked(true);
                            break;
                        case "5":
                            friCheck.setChecked(true);
                            break;
                        case "6":
                            satCheck.setChecked(true);
                            break;
                        case "7":
                            sunCheck.setChecked(true);
                            break;
                    }
                }
            }
        }


    }

    /**
     * Fetches one visitor as JSON with the stored token. Gson maps the whole object to
     * GatekeeperExpected, which is appended to gatekeeperList and shown at index 0. The list must
     * therefore be empty beforehand, which onCreate ensures. The inline listener bypasses
     * onResponse, while failures still reach onErrorResponse. When offline, only a toast is shown.
     */
    public final void loadVisitor(String visitorId) {

        if(AppHelper.isNetworkAvailable(this)) {

            String baseUrl = "https://www.society-portal.example/gatekeepers/" + visitorId + ".json?token=" + prefs.getToken();
            networkManager = NetworkManager.getInstance(this);

            networkManager.sendJsonRequest(postTag, 0, baseUrl, null, new Response.Listener() {
                @Override
                public void onResponse(Object response) {

                    JSONObject jsonObject = (JSONObject) response;

                    String visitList = jsonObject.toString();
                    GatekeeperExpected expected = new Gson().fromJson(visitList, GatekeeperExpected.class);

                    gatekeeperList.add(expected);
                    displayVisitor(gatekeeperList, 0);
                }
            }, this);

        }
        else
            AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
    }


    /**
     * Builds a gate pass image from the static share views of VisitorCornerFragment for the
     * visitor at selectedPosition. It saves the image and opens a share chooser with the location
     * link as text. It then refreshes the mask, temperature and leave-at-gate views on this
     * screen. The static views must already exist, since they are used without checks.
     */
    public final void shareVisitorPass() {

        prefs = new AppPrefs(this);

        String url;
        String date = "";
        String time = "";

        // A visitor without a location URL is shared with the portal's home address.
        if (gatekeeperList.get(selectedPosition).getLocationUrl() != null)
            url = gatekeeperList.get(selectedPosition).getLocationUrl();
        else
            url = "https://www.society-portal.example";

        // If parsing or formatting fails, date and time stay "" and the invite lines show them
        // empty.
        try {
            String myDate = gatekeeperList.get(selectedPosition).getExpectedAt();
            date = AppUtils.formatLongDate(myDate);
            time = AppUtils.formatTimeOfDaySafe(myDate);

        } catch (Exception e) {

        }

        try {
            prefs.getLastName();
        } catch (Exception e) {
        }
        if (gatekeeperList.get(selectedPosition).getExpectedAt() != null && !gatekeeperList.get(selectedPosition).getExpectedAt().equals("")) {

            VisitorCornerFragment.shareText1.setText(Html.fromHtml(new StringBuilder(" Dear <b><font color='black'>").append(gatekeeperList.get(selectedPosition).getGuestName()).append(",</font><b>").toString()), TextView.BufferType.SPANNABLE);
            VisitorCornerFragment.shareText2.setText(Html.fromHtml(new StringBuilder("<b><font color='black'>").append(prefs.getFirstName()).append(" ").append(prefs.getLastName()).append("</font> </b>has invited you to").toString()), TextView.BufferType.SPANNABLE);
            VisitorCornerFragment.shareText3.setText(Html.fromHtml(new StringBuilder("<b><font color='black'>").append(prefs.getSocietyName()).append("</font></b> on <b><font color='black'>").append(date).append("</font></b>").toString()), TextView.BufferType.SPANNABLE);
            VisitorCornerFragment.shareText4.setText(Html.fromHtml("<b><font color='black'>at " + time + "</font></b> "), TextView.BufferType.SPANNABLE);

        } else {

            VisitorCornerFragment.shareText1.setText(Html.fromHtml(new StringBuilder(" Dear <b><font color='black'>").append(gatekeeperList.get(selectedPosition).getGuestName()).append(",</font><b>").toString()), TextView.BufferType.SPANNABLE);
            VisitorCornerFragment.shareText3.setText(Html.fromHtml(new StringBuilder("<b><font color='black'>").append(prefs.getFirstName()).append(" ").append(prefs.getLastName()).append("</font></b>").toString()), TextView.BufferType.SPANNABLE);
            VisitorCornerFragment.shareText4.setVisibility(View.GONE);
            VisitorCornerFragment.shareText2.setText(Html.fromHtml("<b><font color='black'>This is your gate pass to visit</font> </b>"), TextView.BufferType.SPANNABLE);

        }


        VisitorCornerFragment.shareText5.setText(Html.fromHtml("<b><font color='black'>OTP to be used on arrival at gate</font></b>"), TextView.BufferType.SPANNABLE);
        // The OTP the visitor shows at the gate is placed on the shared image.
        VisitorCornerFragment.otpText.setText(gatekeeperList.get(selectedPosition).getOtpString());

        Uri outputFileUri;
        try {
            // Renders shareLayout to a bitmap and saves it. On failure the exception text is
            // toasted, the layout is made visible, and sharing continues without an image stream.
            outputFileUri = AppHelper.saveBitmap(AppHelper.captureView(VisitorCornerFragment.shareLayout), "name");
        } catch (Exception e) {
            Toast.makeText(this, "" + e, Toast.LENGTH_SHORT).show();
            VisitorCornerFragment.shareLayout.setVisibility(View.VISIBLE);
            outputFileUri = null;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Allows sharing a file:// URI on API 24 and above
                try {
                    // Called through reflection. Any failure is only printed and the share is
                    // still attempted.
                    StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("image/*");
            // The location URL travels as EXTRA_TEXT alongside the image.
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Visit the following URL to reach on your destination. Location " + url);
            if (outputFileUri != null) {
                sharingIntent.putExtra(Intent.EXTRA_STREAM, outputFileUri);
            }
            // The chooser is started with new-task and URI read/write grant flags.
            sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sharingIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(sharingIntent, "Share Image"));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // If either the mask or the temperature is known, the block stays and the mask icon
        // reflects getMaskChecked, with null counting as no mask. If both are null, the block is
        // hidden. The temperature text follows the same " NA" rule as displayVisitor.
        if (gatekeeperList.get(selectedPosition).getTemperature() != null || gatekeeperList.get(selectedPosition).getMaskChecked() != null) {

            if (gatekeeperList.get(selectedPosition).getMaskChecked() != null && gatekeeperList.get(selectedPosition).getMaskChecked()) {
                maskImage.setImageResource(R.drawable.ic_mask);
            } else {
                maskImage.setImageResource(R.drawable.ic_no_mask);
            }

            if (gatekeeperList.get(selectedPosition).getTemperature() != null && gatekeeperList.get(selectedPosition).getTemperature() != 0) {

                String temperature = " " + gatekeeperList.get(selectedPosition).getTemperature() + getResources().getString(R.string.temperaure_symbol);

                temperatureText.setText(temperature);
            } else
                temperatureText.setText(" NA");


        } else {
            tempMaskLayout.setVisibility(View.GONE);

            if (gatekeeperList.get(selectedPosition).getTemperature() != null && gatekeeperList.get(selectedPosition).getTemperature() != 0) {
                String temperature = " " + gatekeeperList.get(selectedPosition).getTemperature() + getResources().getString(R.string.temperaure_symbol);
                temperatureText.setText(temperature);
            } else
                temperatureText.setText(" NA");
        }

        // The leave-at-gate box appears only when the stored preference is true, defaulting to
        // false. It is checked only when the visitor's flag is non-null and true.
        if (prefs.prefs.getBoolean(prefs.leaveAtGateEnabledKey, false)) {
            leaveAtGateCheck.setVisibility(View.VISIBLE);

            if (gatekeeperList.get(selectedPosition).getLeaveAtGate() != null && gatekeeperList.get(selectedPosition).getLeaveAtGate()) {
                leaveAtGateCheck.setChecked(true);
            } else
                leaveAtGateCheck.setChecked(false);

        } else
            leaveAtGateCheck.setVisibility(View.GONE);

    }


    /**
     * Shared sender for edits and entry time. The response goes to onResponse or onErrorResponse, and both dismiss the
     * dialog opened here.
     */
    public final void sendUpdate(JSONObject param, String url) {

        // A dialog cannot be shown on an activity that is finishing, so the request is skipped
        // entirely.
        if (isFinishing())
            return;

        if (AppHelper.isNetworkAvailable(this)) {

            // Stored in the field so that onResponse or onErrorResponse can dismiss it.
            progressDialog = ProgressDialog.show(this, "", "Please Wait...", false);
            try {

                networkManager = NetworkManager.getInstance(this);
                networkManager.sendJsonRequest(postTag, 2, url, param, this, this);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else
            AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));

    }


    /**
     * Records the device's current local time as the entry time, without a zone offset. Only the
     * otp_verified branch of onResponse calls this.
     */
    public final void sendEntryTime() {
        JSONObject param = new JSONObject();
        JSONObject object = new JSONObject();

        Calendar cal = Calendar.getInstance();
        // Formats the time as date and time joined by "T", to the second, with no milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String currentTime = sdf.format(cal.getTime());

        try {
            object.put("guest_entry_time", currentTime);
            param.put("gatekeeper", object);
            String paramText = "" + param;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String urlString = new StringBuilder("https://www.society-portal.example/gatekeepers/").append(visitorId).append(".json?token=").append(prefs.getToken()).toString();
        // The reply reaches onResponse. There updateFlag defaults to "false" if unset, and the
        // returned visitor can be redrawn.
        sendUpdate(param, urlString);

    }

    /**
     * With flag 0, the name and number are checked and the edited fields are sent to the
     * gatekeepers URL for id through sendUpdate. mUpdate passes visitorId and flag 0. mCancel
     * passes customerVisitId and flag 1.
     */
    public final void updateVisitorStatus(String id, int flag) {
        JSONObject param = new JSONObject();
        JSONObject object = new JSONObject();
        String urlString;
        // Setting "false" here is what lets the reply reach the visitor branch in onResponse.
        updateFlag = "false";
        if (flag == 0) {
            String notesText = notesEdit.getText().toString();
            // The four plate boxes are joined in upper case after the part of a longer plate that
            // they do not show. Empty boxes simply add nothing, so "AB" plus two empty boxes sends "AB".
            StringBuilder vehicalNO = new StringBuilder(vehiclePrefix);
            vehicalNO.append(vehicleNumber1.getText().toString().toUpperCase());
            vehicalNO.append(vehicleNumber2.getText().toString().toUpperCase());
            vehicalNO.append(vehicleNumber3.getText().toString().toUpperCase());
            vehicalNO.append(vehicleNumber4.getText().toString().toUpperCase());
            String vehicalNOText = vehicalNO.toString();

            String additionalMemberText = additionalMemberEdit.getText().toString();
            String guestName = visitorNameEdit.getText().toString();
            String guestNumber = mobileNumberEdit.getText().toString();
            String expDate = expectedDateText.getText().toString();
            String expTime = expectedTimeText.getText().toString();


            // The name is checked before the number. Only the first missing field is reported, and
            // nothing is sent.
            if (TextUtils.isEmpty(guestName)) {

                AppUtils.showToast(NewExpectedVisitorInDetailView.this, "Please Fill Name");

            } else if (TextUtils.isEmpty(guestNumber)) {

                AppUtils.showToast(NewExpectedVisitorInDetailView.this, "Please Fill Contact Number");

            }
            else {

                try {
                    object.put("guest_name", guestName);
                    object.put("guest_number", guestNumber);
                    object.put("guest_vehicle_number", vehicalNOText);
                    // Sent as the raw field text, so a count shown only as the hint goes out as
                    // "".
                    object.put("plus_person", additionalMemberText);
                    // The date and time views are sent as displayed, joined with "T", as the create
                    // screens send them. A visitor without an expected time keeps it unset.
                    if (!expDate.equals("Not Applicable")) {
                        object.put("expected_at", expDate + "T" + expTime);
                    }
                    object.put("notes", notesText);
                    param.put("gatekeeper", object);
                    String paramText = "" + param;

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The id passed in, not the visitorId field, selects the record.
                urlString = "https://www.society-portal.example/gatekeepers/" + id + ".json?token=" + prefs.getToken();

                sendUpdate(param, urlString);


            }

        } else {
            try {
                object.put("status", "Cancelled");

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Handles replies to sendUpdate, the accompany, approve and reject clicks, and the purposes
     * request. Keys are checked in order: otp with message, then error, then an updated visitor,
     * then purposes, then otp_verified. The first match wins.
     */
    @Override
    public void onResponse(Object response) {

        JSONObject jsonObject = (JSONObject) response;

        // A null updateFlag is treated as "false", so the updated-visitor branch can run.
        if (updateFlag == null) {
            updateFlag = "false";
        }

        // Dismissed before any branch, so every reply, including error replies, closes the dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }


        String value = "" + jsonObject;

        // An empty object falls through every branch and only closes the dialog.
        if (jsonObject.length() > 0) {

            // A reply with both otp and message is reported by its message, and handling stops
            // before the error check.
            if (jsonObject.has("otp") && jsonObject.has("message")) {

                try {
                    AppUtils.showToast(this, jsonObject.getString("message"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return;
            }

            if (jsonObject.has("error")) {

                try {
                    AppUtils.showToast(this, jsonObject.getString("error"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return;
            }

            // org.json counts a key holding JSON null as present, so a visitor not yet inside
            // still matches. Accompany sets neither flag, so its reply shows the generic updated
            // toast.
            if (jsonObject.has("id") && jsonObject.has("guest_entry_time") && updateFlag.equals("false")) {

                if (approveClicked) {
                    approveClicked = false;
                    AppUtils.showToast(this, getResources().getString(R.string.visitor_approved));
                } else if (rejectClicked) {
                    rejectClicked = false;
                    AppUtils.showToast(this, getResources().getString(R.string.visitor_rejected));
                } else {
                    AppUtils.showToast(this, "Visitor Updated Successfully");
                }

                // Static flag on VisitorCornerFragment, set whenever a visitor is updated here.
                VisitorCornerFragment.needsReload = true;

                String gatekeeperJson = jsonObject.toString();
                GatekeeperExpected gatekeeperExpected = new Gson().fromJson(gatekeeperJson, GatekeeperExpected.class);
                // The list is reduced to the one returned visitor and redrawn at index 0.
                gatekeeperList.clear();
                gatekeeperList.add(gatekeeperExpected);
                displayVisitor(gatekeeperList, 0);

            } else if (jsonObject.has("soc_visit_purposes")) {

                try {
                    if (jsonObject.getJSONArray("soc_visit_purposes").length() > 0) {
                        JSONArray purposeArray = jsonObject.getJSONArray("soc_visit_purposes");
                        // The adapter is built over purposeList before it is filled. ArrayAdapter
                        // keeps the list it is given, so the later adds appear. ["A", "B"] becomes
                        // ["Select Purpose", "A", "B"].
                        purposeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, purposeList);
                        try {

                            for (int list = 0; list < purposeArray.length(); list++) {
                                String value1 = purposeArray.getString(list);
                                purposeList.add(value1);

                            }

                            purposeList.add(0, "Select Purpose");
                            purposeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            purposeSpinner.setAdapter(purposeAdapter);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            } else if (jsonObject.has("otp_verified")) {

                try {

                    // "0" means the OTP was not verified, and only the message is shown. Any other
                    // value records the entry time through sendEntryTime and then shows the
                    // message.
                    if (jsonObject.getString("otp_verified").equals("0")) {
                        AppUtils.showToast(this, jsonObject.getString("message"));

                    } else {
                        sendEntryTime();
                        AppUtils.showToast(this, jsonObject.getString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * On failure the dialog is dismissed, a message is shown, and the approve and reject flags
     * are cleared.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

        if (progressDialog != null)
            progressDialog.dismiss();

        String errorText = "" + error;
        approveClicked = false;
        rejectClicked = false;
        AppUtils.showToast(this, "Request failed, please try again");
    }

    /**
     * The dispatcher runs the default back handling first. When opened from a notification, the
     * visitors tab screen is then started with notification "true" before this screen finishes.
     */
    @Override
    public void onBackPressed() {
        mOnBackPressedDispatcher.onBackPressed();

        if (notificationValue != null && notificationValue.equals("true")) {
            Intent intent = new Intent(this, VisitorsTabActivity.class);
            intent.putExtra("notification", "true");
            startActivity(intent);
            finish();
        } else
            finish();
    }


    /**
     * The three pager callbacks are required by ViewPager.OnPageChangeListener and do nothing here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void onPageSelected(int position) {

    }

    /**
     * Dispatches by view id. mUpdate and mCancel go through updateVisitorStatus. Approve, reject
     * and accompany send their own requests, and their replies reach onResponse.
     */
    @Override
    public void onClick(View v) {


        switch (v.getId()) {

            // Opens the remark dialog with the first host of the visitor at selectedPosition.
            case R.id.tvNotifyGatekeeper:
                VisitorHost host = gatekeeperList.get(selectedPosition).getVisitorHosts().get(0);
                RemarkDialogFragment remarkDialogFragment = new RemarkDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("VisitorHost", host);
                remarkDialogFragment.setArguments(bundle);
                remarkDialogFragment.show(getSupportFragmentManager(), "fragment_alert");
                break;
            case R.id.mImageView:
                if (!imageUrl.equals("no")) {
                    Intent showIntent = new Intent(NewExpectedVisitorInDetailView.this, ShowImage.class);
                    showIntent.putExtra("imageUrlString", imageUrl);
                    startActivity(showIntent);
                }
                break;

            // The picker writes the chosen date straight into expectedDateText, which
            // updateVisitorStatus later reads back as text.
            case R.id.mTextExpectedDate:
                TextView dateView1 = expectedDateText;
                ExpiryDatePickerFragment endDateFragment = new ExpiryDatePickerFragment();
                endDateFragment.dateView = dateView1;
                endDateFragment.show(NewExpectedVisitorInDetailView.this.getSupportFragmentManager(), "DatePicker");

                break;

            // The time picker likewise writes into expectedTimeText, which becomes the part after
            // "T" in expected_at.
            case R.id.mTextExpectedTime:
                TextView timeView = expectedTimeText;
                TimePickerFragment startFragment = new TimePickerFragment();
                startFragment.timeView = timeView;
                startFragment.show(NewExpectedVisitorInDetailView.this.getSupportFragmentManager(), "TimePicker");

                break;

            case R.id.inviteIMGTXT:

                // From API 23 on, both storage permissions must be granted before sharing.
                // Otherwise they are requested with code 11, and this click ends without sharing.
                if (Build.VERSION.SDK_INT >= 23) {

                    int permissionCheckLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    int permissionCheckCall = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (permissionCheckLocation == PackageManager.PERMISSION_GRANTED && permissionCheckCall == PackageManager.PERMISSION_GRANTED) {
                        shareVisitorPass();
                    } else {
                        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                        requestPermissions(permissions, 11);
                    }
                } else {
                    shareVisitorPass();
                }

                break;

            // Sends approve "1" together with accompany "1" to the gatekeepers URL for visitorId.
            // Neither click flag is set.
            case R.id.mAccompany:

                String id = visitorId;
                progressDialog = ProgressDialog.show(this, "", "Please Wait...", false);
                progressDialog.show();
                JSONObject param = new JSONObject();

                try {

                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("approve", "1");
                    jsonObject1.put("accompany", "1");
                    param.put("gatekeeper", jsonObject1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String baseUrl = "https://www.society-portal.example/gatekeepers/" + id + ".json?token=" + prefs.getToken();
                networkManager = NetworkManager.getInstance(this);
                networkManager.sendJsonRequest(postTag, 2, baseUrl, param, this, this);


                break;
            // Approve and reject set their flag before sending, so onResponse can pick the matching toast.
            // Both go to the host endpoint with hostId.
            case R.id.mApprove:

                String approveId = visitorId;
                approveClicked = true;
                progressDialog = ProgressDialog.show(this, "", "Please Wait...", false);
                JSONObject param2 = new JSONObject();
                try {
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("approve", "1");
                    param2.put("gatekeeper", jsonObject2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // For visitorId 42 and hostId 7, the URL is
                // update_visitor_host/42.json?host_id=7&token= followed by the stored token.
                String baseUrl2 = new StringBuilder("https://www.society-portal.example/update_visitor_host/").append(approveId).append(".json?host_id=").append(hostId).append("&token=").append(prefs.getToken()).toString();
                networkManager = NetworkManager.getInstance(this);
                networkManager.sendJsonRequest(approveTag, 2, baseUrl2, param2, this, this);


                break;
            case R.id.mReject:

                String rejectId = visitorId;
                rejectClicked = true;
                progressDialog = ProgressDialog.show(this, "", "Please Wait...", false);

                progressDialog.show();
                JSONObject param1 = new JSONObject();
                try {
                    JSONObject jsonObject1 = new JSONObject();
                    // Approve code "2" marks a rejection. It is sent the same way as approve, with
                    // rejectTag.
                    jsonObject1.put("approve", "2");
                    param1.put("gatekeeper", jsonObject1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String baseUrl1 = new StringBuilder("https://www.society-portal.example/update_visitor_host/").append(rejectId).append(".json?host_id=").append(hostId).append("&token=").append(prefs.getToken()).toString();

                networkManager = NetworkManager.getInstance(this);
                networkManager.sendJsonRequest(rejectTag, 2, baseUrl1, param1, this, this);


                break;
            case R.id.mUpdate:
                updateVisitorStatus(visitorId, 0);
                break;

            case R.id.mCancel:
                updateVisitorStatus(customerVisitId, 1);
                break;
            // Edit unlocks only the visitor name and shows the date icon and the update button.
            // The other fields stay locked as displayVisitor left them.
            case R.id.mEdit:
                visitorNameEdit.setEnabled(true);

                editDateImage.setVisibility(View.VISIBLE);
                updateButton.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Views are looked up before any data is shown, and prefs and both lists are created before
     * the extras are read, because displayVisitor and loadVisitor write to those views and lists.
     * The extras then choose one of three paths: a notification fetch, a list display or fetch, or
     * a purposes request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_visitor_expected_detail_view);


        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        // The toolbar's back arrow is handled by VisitorViewBackClickListener, built with this
        // activity.
        mToolbar.setNavigationOnClickListener(new VisitorViewBackClickListener(this));

        TextView toolbarTitle = (TextView) findViewById(R.id.toolbarTitleTXT);
        toolbarTitle.setText(R.string.visitorDetail);

        purposeList = new ArrayList<>();
        gatekeeperList = new ArrayList<>();

        prefs = new AppPrefs(this);
        imageView = findViewById(R.id.mImageView);
        documentsRecycler = findViewById(R.id.mImageViewCategoryItem);
        LinearLayout ownerStatusLayout = findViewById(R.id.mOwnerStatusLayout);
        additionalMemberText = findViewById(R.id.mTextAdditionalMember);
        resendOtpButton = findViewById(R.id.reSendOtpButton);
        submitOtpLayout = findViewById(R.id.mLayoutSubmitOTP);
        LinearLayout superVisorStatusLayout = findViewById(R.id.mSuperVisiorStatusLayout);
        LinearLayout mainSuperVisorStatusLayout = findViewById(R.id.mMainSuperVisiorStatusLayout);
        pagerIndicatorLayout = (RelativeLayout) findViewById(R.id.pagerIndicatoRelative);
        editDateImage = findViewById(R.id.mImageDate);
        vehicleNumber1 = findViewById(R.id.mEditVehicalONE);
        vehicleNumber2 = findViewById(R.id.mEditVehicalTWO);
        vehicleNumber3 = findViewById(R.id.mEditVehicalTHREE);
        vehicleNumber4 = findViewById(R.id.mEditVehicalFOUR);
        monCheck = findViewById(R.id.monCHK);
        passValidImage = findViewById(R.id.mPassIsValidIMG);
        tueCheck = findViewById(R.id.tuesCHK);
        wedCheck = findViewById(R.id.wedCHK);
        thuCheck = findViewById(R.id.thusCHK);
        friCheck = findViewById(R.id.friCHK);
        satCheck = findViewById(R.id.satCHK);
        sunCheck = findViewById(R.id.sunCHK);
        passPermitLayout = findViewById(R.id.mPassPermitLYT);
        daysPermittedLayout = findViewById(R.id.mDaysPermittedLYT);
        validFromText = findViewById(R.id.txtValidFrom);
        validTillText = findViewById(R.id.txtValidTill);
        ImageView expectedTimeImage = findViewById(R.id.mImageExpectedTime);
        purposeSpinner = findViewById(R.id.mSpinnerPurpose);
        uploadDocLayout = findViewById(R.id.mUploadDocLayout);
        flatNumberEdit = findViewById(R.id.mEditFlatNumber);
        visitorNameEdit = findViewById(R.id.mEditVisitorName);
        additionalMemberEdit = findViewById(R.id.mEditAdditionalMember);
        mobileNumberEdit = findViewById(R.id.mEditTextMobileNumber);
        notesEdit = findViewById(R.id.mEditNotes);
        itemListEdit = findViewById(R.id.mEditNumberofItemList);
        memberNameEdit = findViewById(R.id.mEditMemberName);
        itemNumberEdit = findViewById(R.id.mEditNumberofItem);
        otpEdit = findViewById(R.id.mEditEnterOtp);
        exitTimeText = findViewById(R.id.mVisitorExitTime);
        entryTimeText = findViewById(R.id.mVisitorEntryTime);
        updateButton = findViewById(R.id.mUpdate);
        approveButton = findViewById(R.id.mApprove);
        rejectButton = findViewById(R.id.mReject);
        cancelButton = findViewById(R.id.mCancel);
        guestTypeText = findViewById(R.id.mGuestType);
        purposeText = findViewById(R.id.mPurposeText);
        expectedDateText = findViewById(R.id.mTextExpectedDate);
        expectedTimeText = findViewById(R.id.mTextExpectedTime);
        TextView ownerStatusText = findViewById(R.id.mTextOwnerStatus);
        TextView superVisorStatusText = findViewById(R.id.mTextSupervisorStatus);
        TextView mMainSupervisorStatusText = findViewById(R.id.mTextMainSupervisorStatus);
        moveInOutCheck = findViewById(R.id.checkBoxInOut);
        visitPurposeText = findViewById(R.id.mSpinnerCategory);
        moveInOutLayout = findViewById(R.id.moveInOutLayout);
        statusText = findViewById(R.id.status);
        inviteText = findViewById(R.id.inviteIMGTXT);
        expectedText = findViewById(R.id.tvExpected);
        expectedDateLayout = findViewById(R.id.rlExpecteddt);
        staffCategoryLayout = findViewById(R.id.staffCategoryLYT);
        categoryImage = findViewById(R.id.mImageCategory);
        categoryText = findViewById(R.id.mVisitoryCategory);
        serviceProviderLayout = findViewById(R.id.mServiceProviderLayout);
        serviceProviderImage = findViewById(R.id.mImageServiceProvider);
        serviceProviderText = findViewById(R.id.mVisitorServiceProvider);
        LinearLayout maskLayout = findViewById(R.id.mMaskLYT);
        LinearLayout tempLayout = findViewById(R.id.mTempLYT);
        maskImage = findViewById(R.id.maskIMG);
        temperatureText = findViewById(R.id.mTXTtemprature);
        TextView tempWearingMaskText = findViewById(R.id.mTXTWearingMask);
        leaveAtGateCheck = findViewById(R.id.mCheckBoxLeaveAtGate);
        tempMaskLayout = findViewById(R.id.mTempMaskLYT);
        notifyGatekeeperText = findViewById(R.id.tvNotifyGatekeeper);
        gatekeeperRemarkText = findViewById(R.id.tvGatekeeperRemarkValue);
        notifyGatekeeperText.setOnClickListener(this);
        inviteText.setOnClickListener(this);
        // The documents row scrolls horizontally.
        layoutManager = new LinearLayoutManager(null);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        documentsRecycler.setLayoutManager(layoutManager);


        cancelButton.setOnClickListener(this);
        pagerIndicatorLayout.setVisibility(View.GONE);
        updateButton.setOnClickListener(this);
        approveButton.setOnClickListener(this);
        rejectButton.setOnClickListener(this);
        resendOtpButton.setOnClickListener(this);
        submitOtpLayout.setOnClickListener(this);
        expectedDateText.setOnClickListener(this);
        expectedTimeText.setOnClickListener(this);
        // Each plate box gets a text watcher and a key listener from the visitor listeners
        // package, each built with this activity.
        vehicleNumber1.addTextChangedListener(new FirstFieldFocusWatcher(this));
        vehicleNumber2.addTextChangedListener(new SecondFieldFocusWatcher(this));
        vehicleNumber3.addTextChangedListener(new ThirdFieldFocusWatcher(this));
        vehicleNumber4.addTextChangedListener(new FourthFieldFocusSearchWatcher(this));
        vehicleNumber1.setOnKeyListener(new FirstFieldClearKeyListener(this));
        vehicleNumber2.setOnKeyListener(new SecondFieldClearKeyListener(this));
        vehicleNumber3.setOnKeyListener(new ThirdFieldClearKeyListener(this));
        vehicleNumber4.setOnKeyListener(new FourthFieldClearKeyListener(this));


        if (getIntent().getExtras() != null) {

            notificationValue = getIntent().getExtras().getString("notification");

            // Opened from a notification, the visitor is fetched by the "gateKeeper_Id" extra.
            if (notificationValue != null && notificationValue.equals("true")) {
                gateKeeperId = getIntent().getExtras().getString("gateKeeper_Id");
                loadVisitor(gateKeeperId);


            } else {

                String action;

                gatekeeperList = getIntent().getExtras().getParcelableArrayList("gatekeeper");
                selectedPosition = getIntent().getExtras().getInt("position");

                // Without a list, an id from the extras is saved to prefs and then read back. An
                // id saved by an earlier launch is reused when this intent has none. With neither,
                // loadVisitor receives "blank".
                if (gatekeeperList == null) {

                    gatekeeperList = new ArrayList<>();

                    selectedPosition = 0;

                    action = getIntent().getExtras().getString("gateKeeper_Id");
                    getIntent().getExtras().getString("gateKeeperId");


                    if (action != null)
                        prefs.editor.putString(prefs.gateKeeperIdKey, action).commit();

                    action = prefs.prefs.getString(prefs.gateKeeperIdKey, "blank");
                    loadVisitor(action);

                } else {
                    gatekeeperList.get(selectedPosition).getVisitorHosts().isEmpty();
                    // The passed list is shown at the passed position without any request.
                    displayVisitor(gatekeeperList, selectedPosition);
                }

            }

        } else {

            // With no extras no visitor is loaded. The purposes reply fills the spinner through
            // the soc_visit_purposes branch of onResponse.
            String socurl = "https://www.society-portal.example/purposes.json?society_id=";

            // The society id and token are appended, giving
            // purposes.json?society_id=<id>&token=<token>.
            socurl = new StringBuilder(socurl).append(prefs.getSocietyId()).append("&token=").append(prefs.getToken()).toString();

            String url = socurl;


            if (AppHelper.isNetworkAvailable(this)) {

                // Sent with getTag and this activity as listener. The reply fills the spinner in
                // onResponse.
                NetworkManager.getInstance(this).sendJsonRequest(getTag, 0, url, null, this, this);
            } else
                AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }


    }

    /**
     * A "Visitor Detail" event is tracked each time the screen resumes, not only on first
     * creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppUtils.trackEvent(this, "Visitor Detail");
    }

}
