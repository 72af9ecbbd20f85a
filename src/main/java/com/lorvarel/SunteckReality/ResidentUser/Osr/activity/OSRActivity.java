/*
 * Hosts the concierge appointment fragment under a toolbar titled for the concierge service, and
 * replaces normal back navigation with a jump to MySocietyActivity. Back presses and update
 * callbacks both lead to that jump, which reopens the society screen with the concierge module
 * selected. The toolbar up arrow is handed to the back dispatcher instead.
 */
package com.lorvarel.SunteckReality.ResidentUser.Osr.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.lorvarel.SunteckReality.Home.activity.MySocietyActivity;
import com.lorvarel.SunteckReality.R;

import app.listeners.UpdateListener;
import app.osr.appointment2.OsrAppointmentFragment;

public class OSRActivity extends AppCompatActivity implements UpdateListener {

    @Override
    public void onUpdate() {
        // An update notice is treated as finished work and sends the user away the same way a back
        // press does.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so this activity is not finished here. If a MySocietyActivity is
        // already in the task, CLEAR_TOP removes every activity above it, this one included. The
        // extras ask that screen for position 0 and the concierge module.
        Intent intent = new Intent(this, MySocietyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("crmItemPosition", 0);
        intent.putExtra("moduleName", "Concierge Services");
        startActivity(intent);
    }//onBackPressed

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_osr);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView toolbarTitleTXT = (TextView) findViewById(R.id.toolbarTitleTXT);
        toolbarTitleTXT.setText("Concierge Service");

        SharedPreferences sharedPreferences = getSharedPreferences("LORVAREL_PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = sharedPreferences.edit();

        // Keeps the soft keyboard hidden when the screen opens, even if a field in the fragment
        // takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // On recreation the fragment manager restores the fragment itself, so adding it only on a
        // fresh start avoids stacking a second copy in mOsrContainer.
        if (savedInstanceState == null) {
            OsrAppointmentFragment osrTabFragment = new OsrAppointmentFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction t = fragmentManager.beginTransaction();
            t.add(R.id.mOsrContainer, osrTabFragment);
            // Allows the commit even after state is saved, accepting that this add could then be
            // lost.
            t.commitAllowingStateLoss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow is passed to the back dispatcher; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            mOnBackPressedDispatcher.onBackPressed();
            return true;
        }//if
        return super.onOptionsItemSelected(item);
    }//onOptionsItemSelected

}//OSRActivity
