/*
 * Shows the dialog_loss_internet_connection layout as a dialog; it adds no listeners, arguments or
 * state of its own.
 */
package com.dorrinex.dorrinex.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.dorrinex.dorrinex.R;

/** Dialog shown while the device has no network connection. */
public class LossInternetConnection extends DialogFragment {

    /**
     * Kept public and empty because the fragment manager recreates the dialog through this
     * constructor after the fragment is destroyed.
     */
    public LossInternetConnection() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_loss_internet_connection, container, false);
    }
}
