/*
 * Only inflates activity_payment_gate_way and adds no behaviour of its own.
 */
package com.dorrinex.dorrinex.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrinex.dorrinex.R;

public class PaymentGateWayActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_gate_way);
    }
}
