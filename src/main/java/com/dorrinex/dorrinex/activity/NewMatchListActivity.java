/*
 * Shows the default match list in a NewMatchesFragment under a toolbar whose title comes from the
 * "titleName" extra. onCreate reads the session's login status before the options menu is built,
 * and onCreateOptionsMenu relies on it to show the new-member hint item. Selecting that item opens
 * a dialog listing the remaining registration and payment steps, and the other hint item opens
 * AbbrivationsActivity.
 */
package com.dorrinex.dorrinex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.fragments.NewMatchesFragment;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.HashMap;

public class NewMatchListActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    String title;
    FragmentManager mFragmentManager;
    FragmentTransaction mFragmentTransaction;
    SessionSharedPreffrence preffrence;
    HashMap<String, String> userData;
    private String logStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_match_list);
        ButterKnife.bind(this);

        setupToolBar();
        preffrence = new SessionSharedPreffrence(this);
        userData = preffrence.getUserDetails();
        // Must be set before onCreateOptionsMenu runs, since that method reads it.
        logStatus = userData.get("login_status");
        // On recreation the fragment manager restores the existing fragment, so adding it only on
        // a fresh start avoids a duplicate.
        if (savedInstanceState == null) {
            mFragmentManager = getSupportFragmentManager();
            mFragmentTransaction = mFragmentManager.beginTransaction();
            // The fragment receives a list-type tag and the full request URL built from
            // domainName.
            NewMatchesFragment newMatchesFragment = new NewMatchesFragment("Perfect_Match_List_OneSide", WebUrl.domainName + WebUrl.MATCHlIST_DEFAULT_LIST);
            mFragmentTransaction.replace(R.id.frame, newMatchesFragment).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.user_hint_for_new);
        // Any login status other than exactly "NEW" hides the new-member hint.
        if (logStatus.equals("NEW")){
            menuItem.setVisible(true);
        }else {
            menuItem.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.user_hint:
                Intent hintIntent = new Intent(this, AbbrivationsActivity.class);
                startActivity(hintIntent);
                return true;
            case R.id.user_hint_for_new:
                String messegeText = "\u25CF Complete remaining details of registration form using option Edit My Profile-> Step1,Step2 in Member Menu. Also Upload Photo using Edit Profile-> Photo Gallery option.\n" +
                        "\u25CF To activate membership make payment.\n" +
                        "\u25CF Membership will be activated within 48 hours after we received your payment.\n" +
                        "\u25CF After Paid Membership you can view complete details with Photo and Address.";
                openDialoghHintForNew(messegeText);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Inflates the dialog_hint layout, puts the message into its text view and shows it with no
     * buttons.
     */
    private void openDialoghHintForNew(String messegeText) {

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.dialog_hint, null);
        mBuilder.setView(mView);
        AlertDialog dialog = mBuilder.create();
        TextView messegeView = mView.findViewById(R.id.dialogHintMessage);
        messegeView.setText(messegeText);
        dialog.show();
    }

    /**
     * Must run after ButterKnife.bind, because it uses the bound toolbar; the up arrow simply
     * triggers back navigation.
     */
    private void setupToolBar() {
        title = getIntent().getStringExtra("titleName");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
