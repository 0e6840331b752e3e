package com.dorrinex.dorrinex.activity.cc_avenue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.dorrinex.dorrinex.R;

/** Shows the result of a gateway transaction, as WebViewActivity hands it over in the extra transStatus. */
public class StatusActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);
        TextView statusText = (TextView) findViewById(R.id.transStatusText);
        statusText.setText(getIntent().getStringExtra("transStatus"));
    }
}
