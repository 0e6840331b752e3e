/*
 * Looks up a single profile by reference number or user number. A spinner with three labels picks
 * the mode, and the show button reads the typed id. The button hides the keyboard and opens
 * ViewFullProfileActivity with the text under a mode-specific extra key and flag. With "Select
 * Type" chosen, a click does nothing, and the typed text is passed on without any check, even when
 * empty.
 */
package com.dorrinex.dorrinex.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.ViewFullProfileActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchByRefOrUserId extends Fragment implements View.OnClickListener {
    Spinner refOrUserIdSpinner;
    EditText idEditText;
    Button showButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null root means the view is returned unattached, without parent-based layout
        // parameters.
        View view = inflater.inflate(R.layout.search_by_ref_or_user_id, null);

        initializeView(view);
        // Must run after initializeView, because it sets the adapter on the spinner found there.
        spinnerCall();

        showButton.setOnClickListener(this);

        return view;
    }

    void initializeView(View view) {
        refOrUserIdSpinner = (Spinner) view.findViewById(R.id.ref_or_user_id);
        idEditText = (EditText) view.findViewById(R.id.ref_or_user_id_edit_text);
        showButton = (Button) view.findViewById(R.id.show_button_ref);
    }

    /**
     * onClick compares the selected item against these exact labels, so renaming an entry here
     * needs the same change there.
     */
    void spinnerCall() {

        // Spinner Drop down elements
        List<String> searchById = new ArrayList<>();
        searchById.add("Select Type");
        searchById.add("Reference Number");
        searchById.add("User Number");

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, searchById);

        // Drop down layout style
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Setting adapter to spinner
        refOrUserIdSpinner.setAdapter(dataAdapter);
    }

    @Override
    public void onClick(View view) {

        // getSelectedItem returns the label String. The two checks are separate ifs, but the
        // labels differ, so at most one branch runs per click.
        if (refOrUserIdSpinner.getSelectedItem().equals("Reference Number")) {

            // Hide keyboard on show button click
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            InputMethodManager im = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            // The text is sent as typed, including an empty string.
            String referenceNo = idEditText.getText().toString();

            Intent intent = new Intent(getContext(), ViewFullProfileActivity.class);
            intent.putExtra("reference", referenceNo);
            // The reference branch uses the "reference" and "flagRefNo" extras; the user-number
            // branch uses different keys.
            intent.putExtra("flagRefNo", "1");
            startActivity(intent);
        }

        // Same steps as the reference branch, but with the "userIdValue" and "flagUserNumber"
        // extras.
        if (refOrUserIdSpinner.getSelectedItem().equals("User Number")) {

            // Hide keyboard on show button click
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            InputMethodManager im = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            String userIdNumber = idEditText.getText().toString();

            Intent intent = new Intent(getContext(), ViewFullProfileActivity.class);
            intent.putExtra("userIdValue", userIdNumber);
            intent.putExtra("flagUserNumber", "2");
            startActivity(intent);
        }
    }
}
