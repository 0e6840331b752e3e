/*
 * Chooses one of three list fragments from which extra key is present, each with its heading and
 * full endpoint URL. It places the fragment in profileViewedFrame on first creation only. Only
 * whether a key is present is checked, never its value.
 */
package com.dorrinex.dorrinex.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.fragments.ShortListedFragment;
import com.dorrinex.dorrinex.fragments.ViewedFragment;
import com.dorrinex.dorrinex.server.WebUrl;

/**
 * Shows one of my lists, chosen by the extra the home screen puts: "favList" my favourites,
 * "infotakenByMe" the profiles I viewed, "addresstakenByMe" the addresses I took. Extra "title"
 * is the screen title.
 */
public class ProfileViewedActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_viewed);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Fragment fragment;
        // favList is checked first, so it wins when several keys are present.
        if (getIntent().hasExtra("favList")) {
            fragment = new ShortListedFragment("My Favourite List", WebUrl.domainName + WebUrl.FAVOURITE_LIST);
        } else if (getIntent().hasExtra("addresstakenByMe")) {
            fragment = new ViewedFragment("Addresses Taken By Me", WebUrl.domainName + WebUrl.ADDRESS_TAKEN_BY_ME);
        } else {
            fragment = new ViewedFragment("Profiles Viewed By Me", WebUrl.domainName + WebUrl.PROFILES_VIEWED_BY_ME);
        }
        // After recreation the FragmentManager restores the fragment it already holds, so the one
        // built above is not added again.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.profileViewedFrame, fragment).commit();
        }
    }
}
