/*
 * Screen shell for changing the password: it sets up the toolbar with its back arrow and places
 * the password fragment in its container, leaving all input and requests to that fragment.
 */
package com.dorrinex.dorrinex.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.fragments.ChnagePasswordFragment;

/** Hosts ChnagePasswordFragment, which reads the member from the session. */
public class ChangePasswordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        Toolbar toolbar = findViewById(R.id.changePasswordToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Change Password");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Only on first creation; after a recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.changePasswordContainer, new ChnagePasswordFragment())
                    .commit();
        }
    }
}
