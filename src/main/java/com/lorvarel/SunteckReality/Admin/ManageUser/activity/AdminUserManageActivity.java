/*
 * Shows the admin's user lists as three swipeable pages, Pending, Approved and Rejected, under a
 * matching tab strip. It opens on the page index given in the "AdminUserPosition" extra. Swiping a
 * page moves the tab strip, and tab taps are handed to AdminUserTabListener, which receives this
 * activity. Both the back key and the toolbar home arrow return to AdminActivity on its "Manage
 * User" module.
 */
package com.lorvarel.SunteckReality.Admin.ManageUser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvarel.SunteckReality.Admin.AdminActivity;
import com.lorvarel.SunteckReality.R;
import app.admin.user.pager.ManageUserPagerAdapter;
import app.admin.user.tab.AdminUserTabListener;

public class AdminUserManageActivity extends AppCompatActivity {
    /**
     * Page index read from the "AdminUserPosition" extra and passed to setCurrentItem once the
     * pager is wired.
     */
    public int userPosition;
    public ViewPager viewPager;

    public TabLayout tabLayout;
    /**
     * This array sets the tab order, and its length sets the page count, because the adapter
     * receives both the array and the resulting tab count.
     */
    public String[] tabTitles = new String[]{"Pending User", "Approved User", "Rejected User"};

    @Override
    public void onBackPressed() {
        Intent modulesIntent = new Intent(this, AdminActivity.class);
        // With CLEAR_TOP, an AdminActivity already in the task is brought forward and the
        // activities above it are closed, so going back does not stack a second admin screen.
        modulesIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        modulesIntent.putExtra("AdminActivityPosition", 0);
        modulesIntent.putExtra("moduleName", "Manage User");
        startActivity(modulesIntent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_board_admin);

        LinearLayout linearLayout = findViewById(R.id.mLandingContainer);
        tabLayout = findViewById(R.id.tab_layout);
        findViewById(R.id.colorView);
        viewPager = findViewById(R.id.noticeBoardPager);

        //get a extra from Another Activity
        Bundle bundle = getIntent().getExtras();
        // The activity must be started with extras, because getExtras() is dereferenced directly.
        // A missing key makes getInt return 0, which opens the Pending page.
        userPosition = bundle.getInt("AdminUserPosition");
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);

        getSupportActionBar().setTitle(null);

        TextView toolbarText = findViewById(R.id.toolbarTitleTXT);
        toolbarText.setText("Manage User");

        // Tabs are added before the adapter is built, because the adapter is sized from
        // tabLayout.getTabCount().
        for (String tabName : tabTitles) {
            tabLayout.addTab(tabLayout.newTab().setText(tabName));
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        ManageUserPagerAdapter adapter = new ManageUserPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), tabTitles);
        viewPager.setAdapter(adapter);

        // Swiping the pager updates the selected tab. The reverse direction, tab to page, goes
        // through the listener on the next line.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new AdminUserTabListener(this));
        // This must follow setAdapter, because ViewPager ignores setCurrentItem while it has no
        // adapter, and the listeners above, so that the tab strip follows the page.
        viewPager.setCurrentItem(userPosition);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            default:
                return super.onOptionsItemSelected(item);
            // The toolbar home arrow behaves exactly like the back key. Every other item falls
            // through to the superclass.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }


}
