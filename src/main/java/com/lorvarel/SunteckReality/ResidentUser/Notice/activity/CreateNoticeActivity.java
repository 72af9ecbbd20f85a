/*
 * Shows the create-notice screen: a toolbar with a back arrow and its own title view, and a
 * CreateNoticeFragment in the list container. That fragment is given this activity's support
 * FragmentManager through a public field. On recreation the restored fragment is reused and only
 * its manager field is set again; otherwise a new fragment replaces whatever the container holds.
 * The up button is routed to back handling.
 */
package com.lorvarel.SunteckReality.ResidentUser.Notice.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorvarel.SunteckReality.R;

import app.notice.fragment.CreateNoticeFragment;

public class CreateNoticeActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_notice);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView toolbarTitleTXT = findViewById(R.id.toolbarTitleTXT);
        toolbarTitleTXT.setText(R.string.create_notice);
        // This manager is stored in the fragment and also reached again through
        // getSupportFragmentManager to run the transaction below.
        FragmentManager transaction = getSupportFragmentManager();
        if (savedInstanceState != null) {
            // A fragment rebuilt by the framework gets fresh instance fields, so the manager
            // reference it held is gone and must be assigned again before returning.
            Fragment restored = transaction.findFragmentById(R.id.ContainerList);
            if (restored instanceof CreateNoticeFragment) {
                ((CreateNoticeFragment) restored).fragmentManager = transaction;
                return;
            }
        }
        CreateNoticeFragment createNoticeFragment = new CreateNoticeFragment();
        createNoticeFragment.fragmentManager = transaction;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // A recreated activity keeps its restored fragment above. replace removes whatever
        // fragments the container already holds, so the container ends up with one fragment
        // rather than two.
        fragmentTransaction.replace(R.id.ContainerList, createNoticeFragment, null);
        fragmentTransaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow behaves like back; any other item falls through to the default handler.
            case android.R.id.home:

            onBackPressed();
            return true;

        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        d.c.a.b_2.b("Create Notice");
    }
}
