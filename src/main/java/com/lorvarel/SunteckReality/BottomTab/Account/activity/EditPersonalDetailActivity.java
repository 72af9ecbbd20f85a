/*
 * Shows an EditPersonalInformationFragment in personalInfoEditContainer and sends both the
 * hardware back button and the toolbar home button through handleBackNavigation. That method looks
 * at whichever fragment currently fills the container. From the edit fragment it returns to
 * CRMActivity with a marker extra. From an OtpFragment it swaps in a fresh edit fragment. In any
 * other case it shows an OtpFragment loaded with the stored contact number. The AppPrefs instance
 * is created in onCreate and is read by showEditMobileFragment.
 */
package com.lorvarel.SunteckReality.BottomTab.Account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;
import com.lorvarel.SunteckReality.Home.activity.CRMActivity;
import com.lorvarel.SunteckReality.R;

import app.prefs.AppPrefs;
import app.crm.personal.EditPersonalInformationFragment;
import app.auth.password.OtpFragment;

public class EditPersonalDetailActivity extends AppCompatActivity {
	
	public AppPrefs sessionManager;
	
	@Override
	public void onBackPressed() {
		handleBackNavigation();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_personal_detail);
		androidx.appcompat.widget.Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
		getSupportActionBar().setTitle(null);

		TextView toolbarTitle = (TextView) findViewById(R.id.toolbarTitleTXT);
		toolbarTitle.setText(R.string.edit_personal_details);

		// This is assigned before any back navigation can run, because showEditMobileFragment
		// reads the contact number from it.
		sessionManager = new AppPrefs(getApplicationContext());
		// Display the fragment as the main content.
		FragmentManager mFragmentManager = getSupportFragmentManager();
		EditPersonalInformationFragment mFragment = new EditPersonalInformationFragment();
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.add(R.id.personalInfoEditContainer, mFragment);
		fragmentTransaction.commitAllowingStateLoss();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				handleBackNavigation();
				// After home is handled, the method still returns whatever the superclass reports.
				break;
			
		}

		return super.onOptionsItemSelected(item);
	}

	public final void handleBackNavigation() {
		// The result is the fragment now in the container, or null if it is empty; null falls
		// through to the last branch.
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.personalInfoEditContainer);
		if (fragment instanceof EditPersonalInformationFragment) {
			// This inner branch is taken only when the fragment is an instance of both classes.
			if (fragment instanceof OtpFragment) {
				showEditMobileFragment();
			} else {
				Intent intent = new Intent(this.getApplicationContext(), CRMActivity.class);
				intent.putExtra("EditPersonalInformationFragment", "EditPersonalInformationFragment");
				// FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing CRMActivity in
				// the task, and this activity is then finished explicitly.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
		} else if (fragment instanceof OtpFragment) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			// replace removes the OTP fragment and adds a new edit fragment. Nothing is added to
			// the back stack, so the next back press runs handleBackNavigation again.
			transaction.replace(R.id.personalInfoEditContainer, new EditPersonalInformationFragment(), null);
			transaction.commit();
		} else {
			showEditMobileFragment();
		}
	}
	
	public final void showEditMobileFragment() {
		Fragment newFragment = new OtpFragment();
		Bundle bundle = new Bundle();
		// The OTP fragment receives the contact number from AppPrefs under "mobileNumber", plus a
		// marker string under the edit fragment's name.
		bundle.putString("mobileNumber", sessionManager.getContactNumber());
		bundle.putString("EditPersonalInformationFragment", "EditPersonalInformationFragment");
		newFragment.setArguments(bundle);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.personalInfoEditContainer, newFragment, null);
		// Unlike the commit in onCreate, a plain commit throws if it runs after the activity's
		// state has been saved.
		transaction.commit();
	}

}
