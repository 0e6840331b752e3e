/*
 * Shows five match-list fragments as tabs in a ViewPager. Each fragment is built in onCreate with
 * a list key, a full endpoint URL and this activity. The adapter's instantiateItem writes back
 * whichever fragment instance the FragmentManager actually attached, so fragments[] keeps pointing
 * at live fragments. The Filter menu item then uses the current tab index to look up that tab's
 * fragment, filter extra and request code in the parallel arrays.
 */
package com.dorrinex.dorrinex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.fragments.BestMatchFragment;
import com.dorrinex.dorrinex.fragments.FilteredListFragment;
import com.dorrinex.dorrinex.fragments.GeneralMatchFragment;
import com.dorrinex.dorrinex.fragments.PerfectMatchFragment;
import com.dorrinex.dorrinex.fragments.RecommendedMatchFragment;
import com.dorrinex.dorrinex.server.WebUrl;

/**
 * The match lists of an active member, one tab each. The Filter item opens FilterBestMatchesActivity
 * for the shown tab, from that tab's fragment, so the result comes back to the fragment's
 * onActivityResult under its request code (100 to 500).
 */
public class MatchListTabActivity extends AppCompatActivity {

    /**
     * TITLES, FILTER_EXTRAS and REQUEST_CODES are parallel to fragments: index i of each belongs
     * to tab i. For example, tab 2 gets the title "Recommended", the extra "recommendedMatch" and
     * request code 300. All of them must keep the same length and order as the fragments array.
     */
    static final String[] TITLES = {"Best Matches", "Perfect Matches", "Recommended", "General Matches", "General List"};
    static final String[] FILTER_EXTRAS = {"bestMatch", "oneSideMatch", "recommendedMatch", "generalMatch", "generalList"};
    static final int[] REQUEST_CODES = {100, 200, 300, 400, 500};

    Fragment[] fragments;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_list_tab);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The order here fixes the tab order and must match the three static arrays, because
        // onOptionsItemSelected indexes all four with the same tab number.
        fragments = new Fragment[]{
                new BestMatchFragment("Perfect_Match_List_Best", WebUrl.domainName + WebUrl.PERFECT_MATCHlIST_BEST_SIDE, this),
                new PerfectMatchFragment("Perfect_Match_List_OneSide", WebUrl.domainName + WebUrl.PERFECT_MATCHlIST_ONE_SIDE, this),
                new RecommendedMatchFragment("Recommended_Match_List", WebUrl.domainName + WebUrl.RECOMMENDED_MATCHLIST, this),
                new GeneralMatchFragment("General_Match_List", WebUrl.domainName + WebUrl.MATCHES_URL, this),
                new FilteredListFragment("General_List", WebUrl.domainName + WebUrl.GENERAL_LIST_URL, this)};

        viewPager = findViewById(R.id.match_list_viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super.instantiateItem can return a fragment the FragmentManager restored by tag
                // instead of the one getItem built. Storing it in fragments[position] makes later
                // calls go to the fragment that is actually added. Without this, after the
                // activity is recreated, fragments[] would hold new instances that were never
                // attached.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragments[position] = fragment;
                return fragment;
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        TabLayout tabLayout = findViewById(R.id.match_list_tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.match_list_tab_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.filter_match_list:
                // The current item is the index of the shown tab, 0 to 4, and it selects the entry
                // in every parallel array.
                int tab = viewPager.getCurrentItem();
                Intent filter = new Intent(this, FilterBestMatchesActivity.class);
                // The key and the value are the same string, so the receiving screen can tell
                // which list asked from the key alone.
                filter.putExtra(FILTER_EXTRAS[tab], FILTER_EXTRAS[tab]);
                // Starting from the fragment sends the result to that fragment's onActivityResult,
                // under the request code for its tab.
                fragments[tab].startActivityForResult(filter, REQUEST_CODES[tab]);
                return true;
            // The hint item opens AbbrivationsActivity and does not depend on the current tab.
            case R.id.user_hint:
                startActivity(new Intent(this, AbbrivationsActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
