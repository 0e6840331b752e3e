/*
 * Result screen that reuses the match-list layout. On first creation it takes the parcelled rows
 * from the nested bundle and places a FilterMatchListFragment built from them and the error flag
 * into the frame.
 */
package com.dorrinex.dorrinex.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.fragments.FilterMatchListFragment;
import com.dorrinex.dorrinex.modal.FilterListDataModel;

import java.util.ArrayList;

/**
 * The result of FilterMatchListActivity's instant filter: the rows it hands over in the Bundle
 * "filter_list_data" (key "filterList"), shown by FilterMatchListFragment with the "error_call" flag.
 */
public class FilterMatchListResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_match_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Filtered Match List");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The guard tests the "filter_match_list" extra while the rows come from
        // "filter_list_data", so a starter must supply both; a saved state skips this and keeps
        // the restored fragment.
        if (savedInstanceState == null && getIntent().hasExtra("filter_match_list")) {
            Bundle data = getIntent().getBundleExtra("filter_list_data");
            ArrayList<FilterListDataModel> filterList = data.getParcelableArrayList("filterList");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame, new FilterMatchListFragment(filterList, getIntent().getStringExtra("error_call")))
                    .commit();
        }
    }
}
