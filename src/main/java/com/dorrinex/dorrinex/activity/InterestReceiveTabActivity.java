/*
 * Tabbed interest screen whose title, list keys and endpoints come from three overridable methods,
 * so a subclass swaps only those. onCreate calls urls() once, and the pager adapter then builds
 * one InterestSentFragment per tab from listType() plus that tab's key ending and the domain plus
 * that tab's path. TABS, KEY_ENDINGS and the urls array are read at the same position, so they
 * must keep the same length and order.
 */
package com.dorrinex.dorrinex.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.fragments.InterestSentFragment;
import com.dorrinex.dorrinex.server.WebUrl;

/**
 * Interests other members showed in me, one tab per response: all, liked, not responded, not
 * suitable.
 */
public class InterestReceiveTabActivity extends AppCompatActivity {

    /**
     * Page titles; their count also sets how many pages the adapter reports.
     */
    static final String[] TABS = {"All", "Liked", "Not Responded", "Not Suitable"};
    /** Added to listType() to give the key of each tab's list in the server's answer. */
    static final String[] KEY_ENDINGS = {"", " Liked", " No Response", " Not Suitable"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interest_tab);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        final String[] urls = urls();
        ViewPager viewPager = (ViewPager) findViewById(R.id.interest_viewpager);
        // Only the visible page is resumed; the other pages are held at started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Example: tab 1 gets the key "Interested Candidates in My Profile Liked" and the
                // address domainName + INTEREST_REC_LIKED.
                return new InterestSentFragment(listType() + KEY_ENDINGS[position], WebUrl.domainName + urls[position]);
            }

            @Override
            public int getCount() {
                return TABS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TABS[position];
            }
        });
        ((TabLayout) findViewById(R.id.interest_tabs)).setupWithViewPager(viewPager);
    }

    String title() {
        return "Interest Received";
    }

    /** The key of the "all" list in the server's answer. */
    String listType() {
        return "Interested Candidates in My Profile";
    }

    /** The list of each tab, in the order of TABS. */
    String[] urls() {
        return new String[] {WebUrl.INTEREST_REC_ALL, WebUrl.INTEREST_REC_LIKED,
                WebUrl.INTEREST_REC_RESPONSE_NOT_GIVEN, WebUrl.INTEREST_REC_NOT_SUITABLE};
    }
}
