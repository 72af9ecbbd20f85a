package com.lorvarel.SunteckReality.BottomTab.Account.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import c.b.k.l_2;
import c.n.d.r;

import com.lorvarel.SunteckReality.R;

import app.crm.personal.SocietyDetailFragment;

public class OnBoardActivity extends l_2 {
    public String fragmentTag = OnBoardActivity.class.getSimpleName();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboard);
        androidx.appcompat.widget.Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        S(toolbar);
        P().o(false);
        P().q(R.drawable.back_new);
        P().t(null);
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbarTitleTXT);
        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // the existing one, so no duplicate is stacked.
        if (savedInstanceState == null) {
            SocietyDetailFragment fragment = new SocietyDetailFragment();
            toolbarTitle.setText("Project Details");
            fragment.mode = 0;
            // The tag is this class's simple name, "OnBoardActivity", and it is set before the
            // commit.
            fragment.fragmentTag = fragmentTag;
            r manager = K();
            c.n.d.a_2 transaction = new c.n.d.a_2(manager);
            transaction.b(R.id.mOnBoardContainer, fragment);
            transaction.d();
        }
    }
}
