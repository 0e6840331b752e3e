/*
 * Shows a splash screen that either forwards an already prepared app to the login check or waits
 * for a network connection to download setup data. Readiness means the "firstTime" default
 * preference is true and the stored "database_version" equals databaseVersion. When the app is
 * ready, onCreate posts a delayed hand-off. Otherwise a connectivity receiver, registered in
 * onResume and removed in onPause, starts the download on connect and shows a prompt on
 * disconnect. oneApiCall is shared between the receiver and webCallForAllDropDownData so that only
 * one download starts per connection.
 */
package com.dorrinex.dorrinex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.StepOneApiCall;

public class SplashScreenActivity extends AppCompatActivity {
    /**
     * Delay in milliseconds before a ready app leaves the splash screen.
     */
    private static int SPLASH_TIME_OUT = 3000;
    TextView textOne, textTwo;
    SharedPreferences prefs;
    /**
     * Compared with the stored "database_version", read with "0" as the default, so a missing
     * value (read as "0") never equals "3" and marks the app as not ready.
     */
    String databaseVersion = "3";
    BroadcastReceiver broadcastReceiver;
    private StepOneApiCall oneApiCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        textOne = findViewById(R.id.textOne);
        textTwo = findViewById(R.id.textTwo);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // On a version mismatch, clears this activity's own private preferences (mode 0 is
        // MODE_PRIVATE), not the default preferences held in prefs.
        if (!databaseVersion.equals(DorriNex.readFromPreferences(this, "database_version", "0"))) {
            SharedPreferences preferences = getPreferences(0);
            SharedPreferences.Editor editor = preferences.edit();
            editor.clear();
            editor.apply();

        }

        // Reacts to every connectivity change while the activity is resumed, but only acts when
        // the app is not ready; the check is repeated here because the stored values are read
        // again on each broadcast.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                NetworkInfo networkInfo = intent.getExtras().getParcelable("networkInfo");
                if (networkInfo == null) {
                    // A broadcast without the "networkInfo" extra ends here with an
                    // AssertionError.
                    throw new AssertionError();
                }
                NetworkInfo.State networkState = networkInfo.getState();
                if (networkState == NetworkInfo.State.CONNECTED) {
                    // This test is the exact negation of the readiness test in onCreate, so a
                    // ready app ignores connections here.
                    if (!prefs.getBoolean("firstTime", false) || !databaseVersion.equals(DorriNex.readFromPreferences(SplashScreenActivity.this, "database_version", "0"))) {

                        textOne.setText("We are making your App Ready.");
                        textOne.setVisibility(View.VISIBLE);
                        textTwo.setVisibility(View.VISIBLE);
                        webCallForAllDropDownData();
                    }
                } else {
                    // Clearing the reference lets the next CONNECTED broadcast start a fresh
                    // download, since webCallForAllDropDownData returns early while oneApiCall is
                    // set.
                    oneApiCall = null;
                    if (!prefs.getBoolean("firstTime", false) || !databaseVersion.equals(DorriNex.readFromPreferences(SplashScreenActivity.this, "database_version", "0"))) {
                        textOne.setText("Please Connect to Internet..");
                        textOne.setVisibility(View.VISIBLE);
                    }
                }
            }
        };

        // Ready path: the status texts stay hidden and nothing else happens until the delay ends.
        if (prefs.getBoolean("firstTime", false) && databaseVersion.equals(DorriNex.readFromPreferences(this, "database_version", "0"))) {
            textOne.setVisibility(View.GONE);
            textTwo.setVisibility(View.GONE);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    SessionSharedPreffrence preffrence = new SessionSharedPreffrence(SplashScreenActivity.this);
                    preffrence.checkLogin();
                    // Finishing removes the splash screen from the back stack once checkLogin has
                    // run.
                    SplashScreenActivity.this.finish();

                }
            }, SPLASH_TIME_OUT);
        }
    }

    /**
     * Starts the download at most once per connection: repeated CONNECTED broadcasts find
     * oneApiCall set and return.
     */
    private void webCallForAllDropDownData() {
        if (oneApiCall != null) {
            return;
        }
        oneApiCall = new StepOneApiCall(SplashScreenActivity.this);
        oneApiCall.downloadStepOneData();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Registration here is balanced by unregisterReceiver in onPause, so each resume/pause
        // cycle adds and removes the receiver exactly once.
        registerReceiver(broadcastReceiver, intentFilter);

    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }
}
