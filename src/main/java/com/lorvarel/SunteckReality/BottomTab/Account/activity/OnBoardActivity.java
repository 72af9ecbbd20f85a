/*
 * Hosts a SocietyDetailFragment in mode 0 in mOnBoardContainer under a custom toolbar, passing it
 * this activity's simple class name as its tag.
 */
package com.lorvarel.SunteckReality.BottomTab.Account.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;
import com.lorvarel.SunteckReality.R;

import app.crm.personal.SocietyDetailFragment;

public class OnBoardActivity extends AppCompatActivity {
    public String fragmentTag = OnBoardActivity.class.getSimpleName();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboard);
        androidx.appcompat.widget.Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbarTitleTXT);
        // The fragment is added only on first creation. After a recreation the fragment manager
        // restores the earlier one, and adding again would put a second fragment in the container.
        // The toolbar title is also set only in this branch.
        if (savedInstanceState == null) {
            SocietyDetailFragment fragment = new SocietyDetailFragment();
            toolbarTitle.setText("Project Details");
            fragment.mode = 0;
            fragment.fragmentTag = fragmentTag;
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.mOnBoardContainer, fragment);
            // commitAllowingStateLoss commits even after state has been saved, at the cost that
            // this add may not be recorded.
            transaction.commitAllowingStateLoss();
        }
    }
}
