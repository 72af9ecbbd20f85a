package com.lorvarel.SunteckReality.BottomTab.Account.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import c.b.k.l_2;
import c.n.d.r;

import com.lorvarel.SunteckReality.R;

import app.crm.personal.SocietyDetailFragment;

/**
 * Screen that hosts a SocietyDetailFragment in the society container and ends on back press.
 */
public class AddNewSocietyActivity extends l_2 {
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
		S(toolbar);
		P().n(true);
		P().o(false);
		P().q(R.drawable.back_new);
		P().t(null);
		toolbarTitle = (TextView) findViewById(R.id.toolbarTitleTXT);
		toolbarTitle.setText("Add Society");
		LinearLayout addNewSocietyActivity = (LinearLayout) findViewById(R.id.societyContainer);
		SocietyDetailFragment fragment = new SocietyDetailFragment();
		// This overwrites the "Add Society" title set above, so "Project Details" is the one that
		// shows.
		toolbarTitle.setText("Project Details");
		fragment.mode = 0;
		// Mode and tag are set before the fragment is committed. The tag is this class's simple
		// name, "AddNewSocietyActivity".
		fragment.fragmentTag = fragmentTag;
		r manager = K();
		c.n.d.a_2 transaction = new c.n.d.a_2(manager);
		transaction.b(R.id.societyContainer, fragment);
		transaction.d();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Calls the superclass back handling, not this class's onBackPressed override.
				super.onBackPressed();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

}
