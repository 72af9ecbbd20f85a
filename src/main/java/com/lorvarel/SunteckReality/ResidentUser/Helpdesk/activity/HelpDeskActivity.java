/*
 * Hosts the helpdesk screen: it sets up a toolbar with a back arrow and its own title view, and
 * puts a CreateComplaintFragment into the container on first creation. The toolbar's up button is
 * routed to normal back handling.
 */
package com.lorvarel.SunteckReality.ResidentUser.Helpdesk.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorvarel.SunteckReality.R;

import app.helpdesk.complaint.CreateComplaintFragment;

public class HelpDeskActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_desk);

        SharedPreferences prefs = getSharedPreferences
                ("LORVAREL_PREFS", Context.MODE_PRIVATE);
        prefs.edit();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The built-in title is hidden and cleared, so only the layout's own title TextView shows
        // text.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);

        TextView toolbarTitleTXT = findViewById(R.id.toolbarTitleTXT);
        toolbarTitleTXT.setText("Helpdesk");

        // On recreation the fragment manager restores the complaint fragment by itself; adding
        // another here would stack a second copy in the container.
        if (savedInstanceState == null) {
            CreateComplaintFragment f = new CreateComplaintFragment();
            FragmentManager transaction = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = transaction
                    .beginTransaction();
            fragmentTransaction.add(R.id.mHelpDeskContainer, f);
            fragmentTransaction.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow acts like the device back button; other items go to the
            // default handling.
            case android.R.id.home:

            onBackPressed();
            return true;

        }
        return super.onOptionsItemSelected(item);
    }
}
