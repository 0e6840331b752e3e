/*
 * Hosts the tab fragment in the shared frame and owns the toolbar menu, whose second hint item
 * follows the hintVisible flag. The fragment sets that flag through the two public methods. Each
 * of them calls invalidateOptionsMenu, so onCreateOptionsMenu runs again and applies the flag. The
 * general hint item opens the abbreviations screen, and the second one shows a dialog with a fixed
 * message.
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

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.fragments.MainTabFragment;

/**
 * Opened from the home screen's "newly added" card: hosts MainTabFragment (newly added profiles and
 * new interests). The fragment calls hindUserHint/showUserHint as its pages change; the hint item
 * is shown on the interests page only.
 */
public class MainNavigationActivity extends AppCompatActivity {

    /**
     * Starts false, so the item stays hidden until showUserHint is called; the flag is not saved,
     * so a recreation hides the item again.
     */
    private boolean hintVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_match_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Skipped on recreation so the restored fragment is kept rather than replaced.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame, new MainTabFragment()).commit();
        }
    }

    public void hindUserHint() {
        hintVisible = false;
        invalidateOptionsMenu();
    }

    public void showUserHint() {
        hintVisible = true;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Applied again each time the menu is rebuilt.
        menu.findItem(R.id.user_hint_for_new).setVisible(hintVisible);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.user_hint:
                startActivity(new Intent(this, AbbrivationsActivity.class));
                return true;
            case R.id.user_hint_for_new:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Inflated with no parent; the dialog becomes its container.
                View view = getLayoutInflater().inflate(R.layout.dialog_hint, null);
                builder.setView(view);
                ((TextView) view.findViewById(R.id.dialogHintMessage)).setText(
                        "\u25CF These members have shown interest in your profile and wait for your response. Open a profile to respond.");
                // The dialog has no buttons; it closes on back or on a touch outside it.
                builder.create().show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
