/*
 * Shows the poll-creation screen. It reads a poll type string from the launching intent, puts it
 * into the arguments of a CreatePollFragment, hands that fragment this activity's support
 * FragmentManager through a public field, and places it in the list container. When the activity
 * is recreated, the restored fragment is kept and only its manager field is assigned again. The
 * toolbar's up button triggers back handling.
 */
package com.lorvarel.SunteckReality.ResidentUser.Notice.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorvarel.SunteckReality.R;

import app.poll.dialog.CreatePollFragment;

public class CreatePollsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_notice_list_polls);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView toolbarTitleTXT = findViewById(R.id.toolbarTitleTXT);
        toolbarTitleTXT.setText(R.string.polls);
        // This is null when the caller sent no such extra, and the null is passed on unchanged
        // under the same key.
        String POLL_TYPE = getIntent().getStringExtra("POLL_TYPE");
        Bundle b = new Bundle();

        FragmentManager transaction = getSupportFragmentManager();
        CreatePollFragment createPollFragment = new CreatePollFragment();
        b.putString("POLL_TYPE", POLL_TYPE);
        // Arguments, unlike the public field, are kept by the framework across recreation, so a
        // restored fragment still sees the poll type.
        createPollFragment.setArguments(b);
        createPollFragment.fragmentManager = transaction;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The poll fragment is added only on first creation; after recreation the restored one is kept.
        if (savedInstanceState == null) {
            fragmentTransaction.replace(R.id.ContainerList, createPollFragment, null);
            fragmentTransaction.commit();
        } else if (getSupportFragmentManager().findFragmentById(R.id.ContainerList) instanceof CreatePollFragment) {
            ((CreatePollFragment) getSupportFragmentManager().findFragmentById(R.id.ContainerList)).fragmentManager = transaction;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        d.c.a.b_2.b("Create Poll");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow acts as back; other items go to the default handler.
            case android.R.id.home:

            onBackPressed();
            return true;

        }
        return super.onOptionsItemSelected(item);
    }
}
