package com.dorrinex.dorrinex.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.server.WebUrl;

/**
 * Shows one of the site's info pages: "How To Pay" with the extra paymentWeb, "Contact Us" with the extra
 * contactUs, otherwise "About Us". The pages are the ones the registration drawer opens.
 */
public class AboutUsWebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us_web_view);

        String title = "About Us";
        String page = "/AboutUsapp.html";
        if (getIntent().hasExtra("paymentWeb")) {
            title = "How To Pay";
            page = "/paymentapp.html";
        } else if (getIntent().hasExtra("contactUs")) {
            title = "Contact Us";
            page = "/contactusapp.html";
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.aboutUsToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        WebView webView = (WebView) findViewById(R.id.aboutUsWebView);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(WebUrl.domainImageName + page);
    }
}
