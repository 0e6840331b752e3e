/*
 * Static help screen: it inflates its layout, installs the layout's toolbar as the action bar with
 * an up arrow and a fixed title, and sends that arrow to the normal back behaviour.
 */
package com.dorrinex.dorrinex.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorrinex.dorrinex.R;

/** Explains the badges and name-bar colours that the match-list rows (MyRecyclerViewAdapter) show. */
public class AbbrivationsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abbrivations);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Not null here only because setSupportActionBar ran on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Abbreviations");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
