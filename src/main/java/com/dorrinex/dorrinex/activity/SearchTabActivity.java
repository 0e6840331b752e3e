/*
 * Shows a two-tab ViewPager, searching by name on the first tab and by reference or user number on
 * the second. The fields are filled by ButterKnife.bind, which has to run after setContentView so
 * the ids resolve in the inflated layout, and before any field is used.
 */
package com.dorrinex.dorrinex.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.fragments.SearchByName;
import com.dorrinex.dorrinex.fragments.SearchByRefOrUserId;

/**
 * Search screen: one tab searches by name, the other by reference or user number.
 */
public class SearchTabActivity extends AppCompatActivity {

    @BindView(R.id.search_tab_viewpager)
    ViewPager viewPager;
    @BindView(R.id.search_tabs)
    TabLayout tabLayout;
    @BindView(R.id.searchToolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_tab);
        ButterKnife.bind(this);

        toolbar.setTitle("Search");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // A new fragment is built here only when the FragmentManager holds none for the
                // position, so fragments it restored are reused. Position 0 gives the name search
                // and any other position the reference search.
                return position == 0 ? new SearchByName() : new SearchByRefOrUserId();
            }

            @Override
            public int getCount() {
                // Fixed at 2, matching the two cases in getItem and getPageTitle.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "By Name" : "By Ref. / User No.";
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }
}
