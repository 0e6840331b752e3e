/*
 * Shows the online payment menu and sends each choice to its screen. Three buttons replace the
 * contents of the payFrame container with a payment fragment through a fragment transaction, and
 * the fourth opens a web page activity. ButterKnife fills the four Button fields from the inflated
 * layout before any listener is attached. The session values read in onCreateView decide whether
 * the renewal button is shown.
 */
package com.dorrinex.dorrinex.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.AboutUsWebViewActivity;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;

import java.util.HashMap;

public class OnlinePaymentMainFragment extends Fragment {
    /**
     * mFragmentManager and mFragmentTransaction are reassigned on every button click, so they only
     * ever hold the most recent transaction started from this menu.
     */
    FragmentManager mFragmentManager;
    String loginStatus,memberStatus;
    FragmentTransaction mFragmentTransaction;@BindView(R.id.payRegFee)
    Button payRegFee = null;
    @BindView(R.id.payRenualFee)
    Button payRenualFee = null;
    @BindView(R.id.howToPay)
    Button howToPay = null;@BindView(R.id.paySendPayDetails)
    Button paySendPayDetails = null;
    public OnlinePaymentMainFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_online_payment_options, container, false);
        // Binding has to come right after inflation, because every Button field used below is null
        // until ButterKnife assigns it from this view.
        ButterKnife.bind(this,view);
        SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(getActivity());
        HashMap<String, String> userDetail = sessionSharedPreffrence.getUserDetails();
        loginStatus = userDetail.get("login_status");
        memberStatus = userDetail.get("memberStatus");
        // Both comparisons are evaluated because & does not short-circuit. The renewal button is
        // made visible only when the login is ACTIVE and the member status is A; otherwise it
        // keeps whatever visibility the layout gives it.
        if (loginStatus.equals("ACTIVE") & memberStatus.equals("A")){
            payRenualFee.setVisibility(View.VISIBLE);
        }
        howToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AboutUsWebViewActivity.class);
                // The paymentWeb extra is attached so the launched AboutUsWebViewActivity can tell
                // this request apart from its other uses.
                intent.putExtra("paymentWeb", "");
                startActivity(intent);
            }
        });
        payRegFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFragmentManager = getFragmentManager();
                mFragmentTransaction = mFragmentManager.beginTransaction();
                // replace removes whatever fragment currently fills payFrame and puts the new one
                // in its place. addToBackStack records the swap, so the back button brings this
                // menu back instead of leaving the screen.
                mFragmentTransaction.replace(R.id.payFrame, new OnlinePaymentFragment())
                        .addToBackStack("regfee")
                        .commit();
            }
        });
        payRenualFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFragmentManager = getFragmentManager();
                mFragmentTransaction = mFragmentManager.beginTransaction();
                // Same pattern as the registration fee button, with RenewalFragment in payFrame.
                // This path is reachable only when the visibility check above revealed the button.
                mFragmentTransaction.replace(R.id.payFrame, new RenewalFragment())
                        .addToBackStack("sendPay")
                        .commit();
            }
        });
        paySendPayDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFragmentManager = getFragmentManager();
                mFragmentTransaction = mFragmentManager.beginTransaction();
                mFragmentTransaction.replace(R.id.payFrame, new SendPaymentDetails())
                        .addToBackStack("renue")
                        .commit();
            }
        });
        return view;
    }

}
