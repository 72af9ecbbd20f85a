/*
 * Shows a convenience screen with two tabs, "Click To Call" and "Click To Order", whose ViewPager
 * pages come from ConvineancePagerAdapter, which is built on the same title array. The tabs and
 * the pager are linked both ways: swiping a page moves the selected tab, and tab selections go to
 * TabSelectionListener. The system back action leads to CRMActivity, but the toolbar up arrow does
 * not.
 */
package com.lorvarel.SunteckReality.ResidentUser.Convineance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.convenience.adapters.ConvineancePagerAdapter;
import app.convenience.tabs.TabSelectionListener;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.lorvarel.SunteckReality.Home.activity.CRMActivity;
import com.lorvarel.SunteckReality.R;

import app.util.TextHelper;
import app.analytics.Analytics;

public class ConvineanceActivity extends AppCompatActivity {
  public String[] tabTitles;
  public TabLayout tabLayout;
  public ViewPager viewPager;

  @Override public void onBackPressed() {
    super.onBackPressed();
    // super.onBackPressed has already started finishing this screen. CLEAR_TOP then brings an
    // existing CRMActivity forward and removes the screens above it, instead of stacking a new
    // copy.
    Intent intent = new Intent(ConvineanceActivity.this, CRMActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    finish();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_convineance);
    String title = getResources().getString(R.string.convenience);
    final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
    getSupportActionBar().setTitle(null);
    TextView toolbar_title = (TextView) findViewById(R.id.toolbarTitleTXT);
    toolbar_title.setText(title);
    tabTitles = new String[] {
        "Click To Call", "Click To Order"
    };
    tabLayout = (TabLayout) findViewById(R.id.tab_layout);
    // each call adds the prepared tab and returns the next index
    for (int i = 0; i < tabTitles.length; ) {
      TabLayout.Tab tab = tabLayout.newTab();
      tab.setText(tabTitles[i]);
      i = TextHelper.updateTabStateAndSum(tabLayout.tabs, tabLayout, tab, i, 1);
    }
    // 0 is TabLayout.GRAVITY_FILL, so the tabs share the full width of the strip.
    tabLayout.setTabGravity(0);
    viewPager = (ViewPager) findViewById(R.id.convineancePager);
    viewPager.setAdapter(new ConvineancePagerAdapter(getSupportFragmentManager(), tabTitles, this));
    viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    tabLayout.setOnTabSelectedListener(new TabSelectionListener(this));
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int i = item.getItemId();
    if (i == android.R.id.home) {
      // This calls the base back handling directly, so the up arrow skips the CRMActivity redirect
      // in this class's onBackPressed.
      super.onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void onResume() {
    super.onResume();
    Analytics.logScreen("Convenience");
  }

}
