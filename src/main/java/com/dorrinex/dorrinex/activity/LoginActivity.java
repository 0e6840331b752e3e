/*
 * Entry screen for signing in. It asks the input method manager to hide the soft keyboard, sets
 * the login layout, and replaces whatever sits in user_login_forgot with a new LoginFragment. The
 * replace runs on every creation, including after a configuration change, so a restored fragment
 * gives way to a fresh one.
 */
package com.dorrinex.dorrinex.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.fragments.LoginFragment;

public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        //to Remove keyboard.
        InputMethodManager im = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
        im.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);


        setContentView(R.layout.activity_login);

        LoginFragment loginFragment = new LoginFragment();
        FragmentTransaction loginfragmentTransaction
                = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container before adding the new one.
        loginfragmentTransaction.replace(R.id.user_login_forgot, loginFragment);
        loginfragmentTransaction.commit();
    }

}
