/*
 * Hosts a single kundli fragment in kundliContainer, chosen by which extra the starting intent
 * carries. The edit modes build an EditKundliFragment either from the "listKundli" parcelable list
 * or from an empty list. The view mode builds a ViewKundli from the "interest_user_id" extra plus
 * the signed-in user's id and password from the session preferences. Fragments are added only on a
 * fresh start; after recreation the fragment manager restores the ones added earlier. The
 * toolbar's up arrow acts as the back key.
 */
package com.dorrinex.dorrinex.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.fragments.EditKundliFragment;
import com.dorrinex.dorrinex.fragments.ViewKundli;
import com.dorrinex.dorrinex.modal.Info;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KundliActivity extends AppCompatActivity {

    Toolbar toolbar;
    EditKundliFragment editKundliFragment;
    /**
     * Starts empty, so the "editKundliFragment" path hands the fragment an empty list.
     */
    List<Info> kundliDetailsToSend = new ArrayList<Info>();
    ViewKundli viewKundli;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kundli);


        toolbar = findViewById(R.id.toolbarInKundliDetails);
        setupToolBar();


        SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(KundliActivity.this);
        HashMap<String, String> userMap = sessionSharedPreffrence.getUserDetails();

        // Read for every mode but passed only to ViewKundli.
        final String userId = userMap.get("user_id");
        final String password = userMap.get("password");

        /**
         * The intent extra decides which fragment is shown:
         * "editKundli"         -> edit the kundli with the passed list,
         * "editKundliFragment" -> edit the kundli with an empty list,
         * "viewKundli"         -> view the kundli of another user.
         */
        if (savedInstanceState == null && getIntent().hasExtra("editKundli")) {
            Bundle args =
                    getIntent().getExtras();
            // getParcelableArrayList returns null when "listKundli" is absent, and that null is
            // passed into the fragment.
            kundliDetailsToSend = args.getParcelableArrayList("listKundli");
            editKundliFragment = new EditKundliFragment(kundliDetailsToSend);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.kundliContainer, editKundliFragment, "editKundali")
                    .commit();
        }
        // The three checks are independent: an intent with more than one of these extras adds more
        // than one fragment to the same container.
        if (savedInstanceState == null && getIntent().hasExtra("editKundliFragment")) {
            editKundliFragment = new EditKundliFragment(kundliDetailsToSend);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.kundliContainer, editKundliFragment, "editKundaliFromNewReg")
                    .commit();
        }
        // interest_user_id names the user whose kundli is shown; the own id and password are
        // passed as well.
        if (savedInstanceState == null && getIntent().hasExtra("viewKundli")) {
            String interestUserId = getIntent().getStringExtra("interest_user_id");
            viewKundli = new ViewKundli(interestUserId, userId, password);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.kundliContainer, viewKundli, "viewKunadli")
                    .commit();
        }
    }

    void setupToolBar() {

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title reads "Edit Kundli" in every mode, including the view mode.
        getSupportActionBar().setTitle("Edit Kundli");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Only delegates to the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
