/*
 * Hosts OnlinePaymentMainFragment in payFrame under a toolbar titled "Payment", whose navigation
 * arrow acts as Back. The fragment is placed with replace on each creation, so after recreation
 * the new instance takes the container's place and only one remains.
 */
package com.dorrinex.dorrinex.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.fragments.OnlinePaymentMainFragment;

public class PaymentMenuActivity extends AppCompatActivity {

    @BindView(R.id.paymentToolbar)
    Toolbar paymentToolbar;
    OnlinePaymentMainFragment onlinePaymentMainFragment;
    FragmentManager mFragmentManager;
    FragmentTransaction mFragmentTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_menu);

        // Binding has to come before setupToolBar, which uses paymentToolbar.
        ButterKnife.bind(this);
        setupToolBar();
        onlinePaymentMainFragment = new OnlinePaymentMainFragment();
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        mFragmentTransaction.replace(R.id.payFrame, onlinePaymentMainFragment);
        mFragmentTransaction.commit();
    }

    private void setupToolBar() {
        setSupportActionBar(paymentToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Payment");
        paymentToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
