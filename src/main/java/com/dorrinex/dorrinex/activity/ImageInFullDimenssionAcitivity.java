/*
 * Shows one image, named by a URL in the launching intent's "imageUrl" extra, in a zoomable view
 * under a toolbar whose up arrow goes back.
 */
package com.dorrinex.dorrinex.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.others.ZoomableDraweeView;

public class ImageInFullDimenssionAcitivity extends AppCompatActivity {

    private Toolbar fullImageViewToolbar;
    private ZoomableDraweeView mContentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_in_full_dimenssion_acitivity);

        mContentView = (ZoomableDraweeView) findViewById(R.id.image_in_full_screen_image_view);
        fullImageViewToolbar = findViewById(R.id.fullImageViewToolbar);

        setupToolBar();
        // Without the extra nothing is loaded and the view stays empty.
        if (getIntent().hasExtra("imageUrl")) {
            String imageUrl=getIntent().getStringExtra("imageUrl");
            Uri imageUri=Uri.parse(imageUrl);
            mContentView.setAspectRatio(1.33f);
            mContentView.setImageURI(imageUri);
        }

    }

    private void setupToolBar() {
        setSupportActionBar(fullImageViewToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // An empty title leaves no text beside the up arrow.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fullImageViewToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Up navigation reuses back handling, so it returns to whichever screen launched
                // this one.
                onBackPressed();
            }
        });
    }


}
