/*
 * Builds and shares a gate pass for one guest in GuestListAdapter's list. On click it checks
 * storage permissions on API 23+ and either shares at once or asks the activity for them. Sharing
 * fills the static text views of VisitorCornerFragment with HTML-formatted text and the OTP, then
 * captures shareLayout as an image and saves it. It then opens a chooser for an ACTION_SEND intent
 * carrying the image and a location link. Along the way it writes session and visitorFilter on the
 * adapter, so those fields hold this guest's values afterwards.
 */
package app.ui.adapter;

import android.Manifest.permission;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import app.util.AppHelper;
import java.lang.reflect.Method;

import app.photo.AppUtils;
import app.prefs.AppPrefs;
import app.visitor.create.VisitorCornerFragment;

/**
 * A GatePassShareListener instance per position of the clicked view.  Needs the
 * position of the clicked view and a reference to the adapter in order to access
 * its fields.
 */
public class GatePassShareListener implements View.OnClickListener {

    public final GuestListAdapter fragment;
    public final int position;


    public GatePassShareListener(GuestListAdapter fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    public final void shareGatePass() {
        fragment.session = new AppPrefs(fragment.context);
        // This default link is used when the guest has no location URL of its own.
        String locationUrl = "https://www.vendor.example";
        if (fragment.visitorArrayList.get(position).getLocationUrl() != null) {
            locationUrl = fragment.visitorArrayList.get(position).getLocationUrl();
        }

        String expectedAtStr = "", expectedTimeStr = "";

        // If the expected time cannot be read or formatted, both strings stay empty and the pass
        // is still built.
        try {
            fragment.visitorFilter = fragment.visitorArrayList.get(position).getExpectedAt();
            expectedAtStr = AppUtils.formatLongDate(fragment.visitorFilter);
            expectedTimeStr = AppUtils.formatTimeOfDaySafe(fragment.visitorFilter);
        } catch (Exception e) {
        }

        String lastName = "";
        try {
            lastName = fragment.session.getLastName();
        } catch (Exception e) {
        }
        String text, guestName, name, time;

        // A non-empty expected time yields an invitation naming the host, society and date, with
        // the time in shareText4. Without one, the text becomes a plain gate pass from the host
        // and shareText4 is hidden.
        if (!(fragment.visitorArrayList.get(position).getExpectedAt() == null || fragment.visitorArrayList.get(position).getExpectedAt().equals(""))) {
            guestName = " Dear <b><font color='black'>" + fragment.visitorArrayList.get(position).getGuestName() + ",</font><b>";
            text = "<b><font color='black'>" + fragment.session.getFirstName() + " " + fragment.session.getLastName() + "</font> </b>has invited you to";
            name = "<b><font color='black'>" + fragment.session.getSocietyName() + "</font></b> on <b><font color='black'>" + expectedAtStr + "</font></b>";
            time = "<b><font color='black'>at " + expectedTimeStr + "</font></b> ";
            VisitorCornerFragment.shareText4.setText(Html.fromHtml(time), TextView.BufferType.SPANNABLE);
            VisitorCornerFragment.shareText4.setVisibility(View.VISIBLE);
        } else {
            guestName = " Dear <b><font color='black'>" + fragment.visitorArrayList.get(position).getGuestName() + ",</font><b>";
            name = "<b><font color='black'>" + fragment.session.getFirstName() + " " + fragment.session.getLastName() + "</font></b>";
            text = "<b><font color='black'>This is your gate pass to visit</font> </b>";
            VisitorCornerFragment.shareText4.setVisibility(View.GONE);
        }

        VisitorCornerFragment.shareText1.setText(Html.fromHtml(guestName), TextView.BufferType.SPANNABLE);
        VisitorCornerFragment.shareText2.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
        VisitorCornerFragment.shareText3.setText(Html.fromHtml(name), TextView.BufferType.SPANNABLE);
        VisitorCornerFragment.shareText5.setText(Html.fromHtml("<b><font color='black'>OTP to be used on arrival at gate</font></b>"), TextView.BufferType.SPANNABLE);
        VisitorCornerFragment.otpText.setText(fragment.visitorArrayList.get(position).getOtpString());

        // pictureUri stays null if capturing or saving fails. The error is then shown in a toast,
        // shareLayout is made visible, and the intent is sent with text only.
        Uri pictureUri = null;
        try {
            pictureUri = AppHelper.saveBitmap(AppHelper.captureView(VisitorCornerFragment.shareLayout),
                    "name");
        } catch (Exception e) {
            Toast.makeText(fragment.context, "" + e, Toast.LENGTH_SHORT).show();
            VisitorCornerFragment.shareLayout.setVisibility(View.VISIBLE);
        }
        try {

            if (Build.VERSION.SDK_INT >= 24) {
                try {
                    Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                    m.invoke(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("image/*");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Visit the following URL to reach on your destination. Location " +
                    locationUrl);
            if (pictureUri != null) {
                sendIntent.putExtra(Intent.EXTRA_STREAM, pictureUri);
            }
            // setFlags replaces all flags, so NEW_TASK is set first and the two grant flags are
            // added after it, letting the receiving app open the shared image Uri.
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fragment.activity.startActivity(Intent.createChooser(sendIntent, "Share Image"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Below API 23, permissions are granted at install, so sharing runs directly. Request code
        // 11 comes back in the activity's permission result callback, and shareGatePass is not
        // called here after the request.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(fragment.context, permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(fragment.context, permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                shareGatePass();
            } else {
                fragment.activity.requestPermissions(new String[]{permission.WRITE_EXTERNAL_STORAGE,
                        permission.READ_EXTERNAL_STORAGE}, 11);
            }
        } else {
            shareGatePass();
        }
    }

}
