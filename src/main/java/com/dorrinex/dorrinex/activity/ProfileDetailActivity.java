/*
 * Chooses a fragment from the "type" extra, gives it ids and the password from the extras, and
 * places it in profileDetailFrame. Any other type leaves the frame empty and the title unchanged.
 */
package com.dorrinex.dorrinex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.fragments.AddressShowFragment;
import com.dorrinex.dorrinex.fragments.ProfileImageFragment;

/**
 * Shows one part of another member's profile, chosen by the extra "type": "profileImage" shows
 * the member's photos, "address" the member's address and proofs.
 */
public class ProfileDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_detail);

        Toolbar toolbar = findViewById(R.id.profileDetailToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        Intent intent = getIntent();
        String password = intent.getStringExtra("password");
        Fragment fragment = null;
        if ("profileImage".equals(intent.getStringExtra("type"))) {
            String refrenceNo = intent.getStringExtra("refrence_id");
            // With a reference number the title reads "Photos: " followed by it; without one it is
            // just "Photos".
            getSupportActionBar().setTitle(refrenceNo == null ? "Photos" : "Photos: " + refrenceNo);
            fragment = new ProfileImageFragment(intent.getStringExtra("candidate_user_id"), refrenceNo, password);
        } else if ("address".equals(intent.getStringExtra("type"))) {
            getSupportActionBar().setTitle("Address");
            // The address view reads "user_id" and "interest_userid", not the "candidate_user_id"
            // that the photo view uses.
            fragment = new AddressShowFragment(intent.getStringExtra("user_id"),
                    intent.getStringExtra("interest_userid"), password);
        }
        // The fragment is added only on first creation. After recreation the FragmentManager
        // restores the earlier one, so the instance built here is then discarded rather than added
        // twice.
        if (fragment != null && savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.profileDetailFrame, fragment).commit();
        }
    }
}
