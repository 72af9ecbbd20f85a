/*
 * Hosts a SocietyDetailFragment in mode 0 inside the societyContainer layout, under a custom
 * toolbar whose title is written to a TextView instead of the action bar title. The fragment is
 * configured through its public fields before it is added, and the hardware back button simply
 * finishes the activity while the toolbar home button goes through the superclass back handling.
 */
package com.lorvarel.SunteckReality.BottomTab.Account.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;
import com.lorvarel.SunteckReality.R;

import app.crm.personal.SocietyDetailFragment;

public class AddNewSocietyActivity extends AppCompatActivity {
	public TextView toolbarTitle;
	public String fragmentTag = AddNewSocietyActivity.class.getSimpleName();
	
	@Override
	public void onBackPressed() {
		AddNewSocietyActivity.this.finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_society);
		androidx.appcompat.widget.Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
		getSupportActionBar().setTitle(null);
		toolbarTitle = (TextView) findViewById(R.id.toolbarTitleTXT);
		toolbarTitle.setText("Add Society");
		LinearLayout addNewSocietyActivity = (LinearLayout) findViewById(R.id.societyContainer);
		SocietyDetailFragment fragment = new SocietyDetailFragment();
		toolbarTitle.setText("Project Details");
		fragment.mode = 0;
		// The fragment gets this activity's simple class name through its public field, and this
		// must happen before the transaction commits so the value is in place when the fragment
		// starts.
		fragment.fragmentTag = fragmentTag;
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		transaction.add(R.id.societyContainer, fragment);
		// commitAllowingStateLoss still commits if the activity's state has already been saved, at
		// the cost that this add may not be recorded in that saved state.
		transaction.commitAllowingStateLoss();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// This calls the superclass back handling rather than the overridden
				// onBackPressed, so the home button takes the default back path.
				super.onBackPressed();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

}
