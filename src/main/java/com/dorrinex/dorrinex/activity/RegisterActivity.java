/*
 * Runs a registration flow that places the first step fragment in the steps container and offers a
 * navigation drawer of information pages. Picking a drawer item closes the drawers and opens the
 * matching page in a dialog holding a WebView. A back press first closes an open drawer, checking
 * the current step fragment's end drawer and then the activity's start drawer. Only with both
 * closed does it count toward leaving, and a second such press within six seconds finishes the
 * activity. The back handling reads a drawerLayout field from each step fragment, so that field
 * must be set by the time back is pressed.
 */
package com.dorrinex.dorrinex.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.fragments.StepOneRegFragment;
import com.dorrinex.dorrinex.fragments.StepThreeRegFragment;
import com.dorrinex.dorrinex.fragments.StepTwoRegFragment;
import com.dorrinex.dorrinex.server.WebUrl;

public class RegisterActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    Toolbar toolbar;
    NavigationView navigationView;
    private DrawerLayout mainDrawerLayout;
    /**
     * Set by a back press with no drawer open; a further such press while it is true finishes the
     * activity. Cleared 6000 ms after each press.
     */
    boolean doubleBackPressed = false;
    /**
     * Kept so onBackPressed can test whether step one is visible; the later steps are found by tag
     * instead.
     */
    StepOneRegFragment stepOneRegFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        toolbar = findViewById(R.id.regToolbar);
        mainDrawerLayout = findViewById(R.id.drawer_registration);
        navigationView = findViewById(R.id.registrationNavigationView);
        initializeDrawer();
        navigationView.setNavigationItemSelectedListener(this);

        /*Load Fragment*/
        stepOneRegFragment = new StepOneRegFragment();
        FragmentManager stepOneFragmentManager = getSupportFragmentManager();
        // On re-creation the fragment manager has already restored the step that was showing, so
        // step one is not added again; if step one was showing, onBackPressed uses the restored one.
        if (savedInstanceState == null) {
            FragmentTransaction stepOneFragmentTransaction = stepOneFragmentManager.beginTransaction();
            stepOneFragmentTransaction.add(R.id.steps, stepOneRegFragment);
            stepOneFragmentTransaction.commit();
        } else if (stepOneFragmentManager.findFragmentById(R.id.steps) instanceof StepOneRegFragment) {
            stepOneRegFragment = (StepOneRegFragment) stepOneFragmentManager.findFragmentById(R.id.steps);
        }

    }

    public void initializeDrawer() {
        setSupportActionBar(toolbar);
        // Ties mainDrawerLayout's start drawer to the toolbar's drawer icon; the overridden
        // callbacks only call through to the base class.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, mainDrawerLayout, toolbar, R.string.openDrawer, R.string.closeDrawer) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        mainDrawerLayout.setDrawerListener(actionBarDrawerToggle);
        // Matches the icon to the drawer's current open or closed state, which the toggle does not
        // do on its own at setup.
        actionBarDrawerToggle.syncState();
    }

    @Override
    public void onBackPressed() {

        // Each step present gets its own backOperation call with that fragment's drawer; isVisible
        // is false when step one is not on screen, and nothing runs for it then.
        if (stepOneRegFragment.isVisible()) {
            StepOneRegFragment stepOneFrag = stepOneRegFragment;
            DrawerLayout drawerLayout = stepOneFrag.drawerLayout;
            backOperation(drawerLayout);
        }


        // Null when no fragment with tag "stepTwo" is attached, and this step is skipped; the same
        // holds for "stepThree" below.
        StepTwoRegFragment stepTwoFrag = (StepTwoRegFragment) getSupportFragmentManager().findFragmentByTag("stepTwo");
        if (stepTwoFrag != null) {
            DrawerLayout drawerLayout = stepTwoFrag.drawerLayout;
            backOperation(drawerLayout);
        }

        StepThreeRegFragment stepThreeFrag = (StepThreeRegFragment) getSupportFragmentManager().findFragmentByTag("stepThree");
        if (stepThreeFrag != null) {
            DrawerLayout drawerLayout = stepThreeFrag.drawerLayout;
            backOperation(drawerLayout);
        }


        // Posted on every back press, so the flag clears 6 seconds after each press. For example,
        // a first press at 0 s arms exit and a press at 4 s finishes. A press at 7 s comes after
        // the 6 s reset, so it only arms exit and shows the toast again.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackPressed = false;
            }
        }, 6000);
    }

    /**
     * Closes at most one thing per call: the step's end drawer first, then the main start drawer.
     * Only with both closed does the call arm or perform the exit.
     */
    private void backOperation(DrawerLayout drawerLayout) {
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else if (mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mainDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            if (doubleBackPressed) {
                finish();
            } else {
                doubleBackPressed = true;
                Toast.makeText(this, "Press Again to Exit From Registration", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        mainDrawerLayout.closeDrawers();
        mainDrawerLayout.closeDrawer(GravityCompat.START);

        // Each item maps to one page path appended to WebUrl.domainImageName; every case, unknown
        // ids included, returns true so the selection counts as handled.
        switch (item.getItemId()) {
            case R.id.menu_reg_payment: {
                String url = WebUrl.domainImageName + "/paymentapp.html";
                dialogWebView(url);
            }
            return true;

            case R.id.menu_reg_about_us: {
                String url = WebUrl.domainImageName + "/AboutUsapp.html";
                dialogWebView(url);
            }
            return true;

            case R.id.menu_reg_contact_us: {
                String url = WebUrl.domainImageName + "/contactusapp.html";
                dialogWebView(url);
            }
            return true;

            case R.id.menu_reg_faq: {
                String url = WebUrl.domainImageName + "/faqapp.html";
                dialogWebView(url);
            }
            return true;

            case R.id.menu_reg_features: {
                String url = WebUrl.domainImageName + "/featuresapp.html";
                dialogWebView(url);
            }
            return true;

            case R.id.menu_reg_rules: {
                String url = WebUrl.domainImageName + "/memberrulesapp.html";
                dialogWebView(url);
            }
            return true;

            default:
                return true;
        }

    }

    private void dialogWebView(String url) {

        // The title feature is removed before setContentView, since Android requires window
        // features to be requested before content is added.
        final Dialog mDialog = new Dialog(this, R.style.DatePickerTheme);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mDialog.setContentView(R.layout.dialog_terms_webview);

        WebView termsWeb = (WebView) mDialog.findViewById(R.id.termsWebSite);
        WebSettings settings = termsWeb.getSettings();
        // JavaScript and DOM storage are enabled for the loaded page, and LOAD_NO_CACHE makes each
        // opening fetch from the network rather than the cache.
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        termsWeb.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        termsWeb.setScrollbarFadingEnabled(true);
        termsWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        final ProgressBar pbar = mDialog.findViewById(R.id.pB1);
        termsWeb.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int progress) {

                // The bar is shown again whenever a load reports under 100 while it is hidden,
                // takes each new value, and hides at exactly 100; e.g. 30 shows it at 30, and 100
                // hides it.
                if (progress < 100 && pbar.getVisibility() == ProgressBar.GONE) {
                    pbar.setVisibility(ProgressBar.VISIBLE);
                }

                pbar.setProgress(progress);
                if (progress == 100) {
                    pbar.setVisibility(ProgressBar.GONE);
                }
            }

        });
        termsWeb.loadUrl(url);


        // The close button dismisses the dialog, and the WebView inside it goes with it.
        mDialog.findViewById(R.id.dismissWebView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog.show();

    }


}
