/*
 * Displays the static pay-fee layout and does nothing else. The layout is inflated without
 * attaching it to the container, leaving that to the fragment manager.
 */
package com.dorrinex.dorrinex.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorrinex.dorrinex.R;

public class PayFeeFragment extends Fragment {


    public PayFeeFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pay_fee, container, false);
    }

}
