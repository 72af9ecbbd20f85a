/*
 * Hosts CreateConstructionFragment under a "Create Update" toolbar, placing it in
 * R.id.ContainerList and handing it this activity's support FragmentManager through a field. When
 * the from extra is 0 or absent, the id extra is read and passed to the fragment in its arguments;
 * any other from value gives the fragment no arguments.
 */
package com.lorvarel.SunteckReality.ResidentUser.ConstructionUpdate.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorvarel.SunteckReality.R;

import app.construction.ui.CreateConstructionFragment;

public class CreateConstructionActivity extends AppCompatActivity {
    /**
     * getInt returns 0 when from is missing, and the field defaults to 0 without extras, so both
     * cases take the id path.
     */
    public int fromSource;
    public int constructionId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_construction);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView toolbarTitleTxt = findViewById(R.id.toolbarTitleTXT);
        toolbarTitleTxt.setText("Create Update");
        if (getIntent().getExtras() != null) {
            fromSource = getIntent().getExtras().getInt("from");

        }
        if (fromSource == 0) {
            // getIntExtra defaults to 0 when id is absent, in which case the fragment receives id
            // 0.
            constructionId = getIntent().getIntExtra("id", 0);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        CreateConstructionFragment createConstructionFragment = new CreateConstructionFragment();
        createConstructionFragment.fragmentManager = fragmentManager;
        if (fromSource == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", constructionId);
            createConstructionFragment.setArguments(bundle);
        }
        FragmentTransaction fragmentTransactionLogin = getSupportFragmentManager().beginTransaction();
        // replace with commitAllowingStateLoss runs on every onCreate, including recreation, so
        // any restored fragment is swapped for a fresh one.
        fragmentTransactionLogin.replace(R.id.ContainerList, createConstructionFragment);
        fragmentTransactionLogin.commitAllowingStateLoss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow acts like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
