/*
 * Hosts a ResetPasswordFragment in change-password mode. onCreate reads the mobile number from the
 * launching intent's "mobileno" extra and passes it to the fragment as the "mobileNumber"
 * argument, together with a "change_password" flag of "true". It then adds the fragment to the
 * password container. Both the back key and the toolbar home item finish the activity, and every
 * resume calls b_2.b with a fixed string.
 */
package com.lorvarel.SunteckReality.SignUp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.lorvarel.SunteckReality.R;

import app.auth.password.ResetPasswordFragment;

import d.c.a.b_2;

public class ChangePasswordActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        // app bar setup
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Home-as-up uses the custom back drawable, and the built-in title is cleared so that the
        // separate toolbarTitleTXT view carries the heading.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        // The action bar is fully configured above but then hidden with GONE, so it takes no space
        // in the layout.
        toolbar.setVisibility(View.GONE);

        TextView toolbarTitleTXT = findViewById(R.id.toolbarTitleTXT);
        toolbarTitleTXT.setText("Change Password");

        // reset password UI setup
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        // The public field is set before the fragment is added, so the fragment already has it
        // when it attaches.
        fragment.sourceScreen = "ChangePasswordActivity";

        // adds the mobile number to the fragment as a part of arguments
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The caller must start this activity with extras. getString returns null when "mobileno"
        // is absent, and that null is passed on as the fragment argument.
        String mobileNo = bundle.getString("mobileno");

        Bundle args = new Bundle();
        // The key changes from "mobileno" to "mobileNumber" here. The change-password flag is the
        // string "true", not a boolean.
        args.putString("mobileNumber", mobileNo);
        args.putString("change_password", "true");

        fragment.setArguments(args);

        // puts the fragment into the container
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.passwordContainer, fragment);
        // This commits even if the activity's state has already been saved. The cost is that the
        // add may be missing if the activity is later restored from that saved state.
        transaction.commitAllowingStateLoss();
    }

    // app bar menu item listener
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item closes the screen. The super result is still returned, so default
        // menu handling runs for every item.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on each resume, so returning to the screen from another activity repeats the
        // call.
        b_2.b("Change Password View");
    }
}
