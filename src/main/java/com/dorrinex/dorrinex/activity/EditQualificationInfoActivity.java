/*
 * Lets the user edit up to eight qualification rows, each with a qualification, year, college,
 * university and remark. The rows are pre-filled from the launching intent's extras and posted
 * back to a server as one JSON object. Rows 2 to 8 each sit in their own layout, which is shown
 * when that row's incoming qualification is non-empty and can be added or removed with buttons.
 * Qualification fields are filled by picking from a sorted, searchable list in a right-hand
 * drawer, and year fields from a number-picker dialog. The static flags FLAG_FOR_SET_TEXT and
 * FLAG_FOR_TIME_PICKER record which row the next pick goes to, so each opener sets its flag before
 * the pick can arrive. Saving maps each qualification name back to its id through the local
 * database and sends one request through a shared Volley queue.
 */
package com.dorrinex.dorrinex.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.adapter.RightDrawerRecyclerAdapter;
import com.dorrinex.dorrinex.common.CommonClass;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.DatabaseRetrieveTableValue;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity itself is the click listener for the add button, the remove icons and the
 * qualification and year fields, and onClick tells them apart by view id.
 */
public class EditQualificationInfoActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * These are static, so their values outlive one activity instance and are "0" only until the
     * first pick after the class loads. "1" to "8" name the row that the next drawer pick or year
     * pick writes to, and "0" matches no row, so a pick made then changes nothing.
     */
    static String FLAG_FOR_SET_TEXT = "0", FLAG_FOR_TIME_PICKER = "0";
    @BindView(R.id.qualificationInfoToolbar)
    Toolbar qualificationInfoToolbar;
    /**
     * Read once when the activity object is built, so the year picker's range stays fixed for the
     * lifetime of this instance.
     */
    int years = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * Incoming values for row 1, copied from the intent extras in onCreate and used to fill the
     * views. The numbered lines below hold rows 2 to 8 the same way, and their qualification
     * strings also decide which row layouts start visible.
     */
    String qualification, year, college, univercity, remark;
    String qualification2, year2, college2, univercity2, remark2;
    String qualification3, year3, college3, univercity3, remark3;
    String qualification4, year4, college4, univercity4, remark4;
    String qualification5, year5, college5, univercity5, remark5;
    String qualification6, year6, college6, univercity6, remark6;
    String qualification7, year7, college7, univercity7, remark7;
    String qualification8, year8, college8, univercity8, remark8;
    @BindView(R.id.qualificationInfoQualification)
    EditText qualificationInfoQualification;
    @BindView(R.id.qualificationInfoQualification2)
    EditText qualificationInfoQualification2;
    @BindView(R.id.qualificationInfoQualification3)
    EditText qualificationInfoQualification3;
    @BindView(R.id.qualificationInfoQualification4)
    EditText qualificationInfoQualification4;
    @BindView(R.id.qualificationInfoQualification5)
    EditText qualificationInfoQualification5;
    @BindView(R.id.qualificationInfoQualification6)
    EditText qualificationInfoQualification6;
    @BindView(R.id.qualificationInfoQualification7)
    EditText qualificationInfoQualification7;
    @BindView(R.id.qualificationInfoQualification8)
    EditText qualificationInfoQualification8;
    @BindView(R.id.addNewQualification)
    Button addNewQualification;
    @BindView(R.id.qualificationInfoYear)
    EditText qualificationInfoYear;
    @BindView(R.id.qualificationInfoCollege)
    EditText qualificationInfoCollege;
    @BindView(R.id.qualificationInfoUniversity)
    EditText qualificationInfoUniversity;
    @BindView(R.id.qualificationInfoRemark)
    EditText qualificationInfoRemark;
    @BindView(R.id.qualificationInfoYear2)
    EditText qualificationInfoYear2;
    @BindView(R.id.qualificationInfoCollege2)
    EditText qualificationInfoCollege2;
    @BindView(R.id.qualificationInfoUniversity2)
    EditText qualificationInfoUniversity2;
    @BindView(R.id.qualificationInfoRemark2)
    EditText qualificationInfoRemark2;
    @BindView(R.id.qualificationInfoYear3)
    EditText qualificationInfoYear3;
    @BindView(R.id.qualificationInfoCollege3)
    EditText qualificationInfoCollege3;
    @BindView(R.id.qualificationInfoUniversity3)
    EditText qualificationInfoUniversity3;
    @BindView(R.id.qualificationInfoRemark3)
    EditText qualificationInfoRemark3;
    @BindView(R.id.qualificationInfoYear4)
    EditText qualificationInfoYear4;
    @BindView(R.id.qualificationInfoCollege4)
    EditText qualificationInfoCollege4;
    @BindView(R.id.qualificationInfoUniversity4)
    EditText qualificationInfoUniversity4;
    @BindView(R.id.qualificationInfoRemark4)
    EditText qualificationInfoRemark4;
    @BindView(R.id.qualificationInfoYear5)
    EditText qualificationInfoYear5;
    @BindView(R.id.qualificationInfoCollege5)
    EditText qualificationInfoCollege5;
    @BindView(R.id.qualificationInfoUniversity5)
    EditText qualificationInfoUniversity5;
    @BindView(R.id.qualificationInfoRemark5)
    EditText qualificationInfoRemark5;
    @BindView(R.id.qualificationInfoYear6)
    EditText qualificationInfoYear6;
    @BindView(R.id.qualificationInfoCollege6)
    EditText qualificationInfoCollege6;
    @BindView(R.id.qualificationInfoUniversity6)
    EditText qualificationInfoUniversity6;
    @BindView(R.id.qualificationInfoRemark6)
    EditText qualificationInfoRemark6;
    @BindView(R.id.qualificationInfoYear7)
    EditText qualificationInfoYear7;
    @BindView(R.id.qualificationInfoCollege7)
    EditText qualificationInfoCollege7;
    @BindView(R.id.qualificationInfoUniversity7)
    EditText qualificationInfoUniversity7;
    @BindView(R.id.qualificationInfoRemark7)
    EditText qualificationInfoRemark7;
    @BindView(R.id.qualificationInfoYear8)
    EditText qualificationInfoYear8;
    @BindView(R.id.qualificationInfoCollege8)
    EditText qualificationInfoCollege8;
    @BindView(R.id.qualificationInfoUniversity8)
    EditText qualificationInfoUniversity8;
    @BindView(R.id.qualificationInfoRemark8)
    EditText qualificationInfoRemark8;
    @BindView(R.id.qualificationRemove2)
    ImageView qualificationRemove2;
    @BindView(R.id.qualificationRemove3)
    ImageView qualificationRemove3;
    @BindView(R.id.qualificationRemove4)
    ImageView qualificationRemove4;
    @BindView(R.id.qualificationRemove5)
    ImageView qualificationRemove5;
    @BindView(R.id.qualificationRemove6)
    ImageView qualificationRemove6;
    @BindView(R.id.qualificationRemove7)
    ImageView qualificationRemove7;
    @BindView(R.id.qualificationRemove8)
    ImageView qualificationRemove8;
    @BindView(R.id.editQualificationLayout2)
    LinearLayout editQualificationLayout2;
    @BindView(R.id.editQualificationLayout3)
    LinearLayout editQualificationLayout3;
    @BindView(R.id.editQualificationLayout4)
    LinearLayout editQualificationLayout4;
    @BindView(R.id.editQualificationLayout5)
    LinearLayout editQualificationLayout5;
    @BindView(R.id.editQualificationLayout6)
    LinearLayout editQualificationLayout6;
    @BindView(R.id.editQualificationLayout7)
    LinearLayout editQualificationLayout7;
    @BindView(R.id.editQualificationLayout8)
    LinearLayout editQualificationLayout8;
    @BindView(R.id.right_drawer_registration)
    DrawerLayout drawerLayout;
    @BindView(R.id.navigation_view_right_drawer)
    NavigationView navigationView;
    /**
     * Search box inside the drawer, found in rightDrawerInitalization. Its text drives the watcher
     * that textChange installs.
     */
    EditText editTextSearch;
    /**
     * Only one watcher is kept on the search box at a time. textChange removes this one before
     * adding a new one, so keystrokes filter against the current list only.
     */
    private TextWatcher searchWatcher;
    int flag = 0;
    /**
     * Holds the name of the lowest-numbered hidden row layout that the add button found, "layout2"
     * to "layout8". Because it is a field, it keeps its last value between clicks.
     */
    String errorFlag;
    /**
     * Filtered drawer entries. The watcher clears the list before each search and searchName fills
     * it, so a tap on a filtered list resolves its position against this list.
     */
    List<String> searchList = new ArrayList<>();
    RightDrawerRecyclerAdapter recyclerAdapter;//drawer layout recyclerview adapter
    RecyclerView drawerRecyclerview;//drawer layout recycler view id
    LinearLayoutManager manager;//linear layout manager
    /**
     * The master list currently behind the drawer. It is reloaded from the database each time a
     * qualification field is tapped.
     */
    private List<String> listItem = new ArrayList<>();
    TextView hintTextView;
    TextInputLayout textInputLayout;
    ImageView multiSelectOk;
    ImageView multiSelectCancel;
    LinearLayout multipleSelectHeaderLayout;

    /**
     * Values taken from the session store in onCreate and sent with every save request.
     */
    String userId, loginStatus, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_qualification_info);
        // Binding must happen before any bound view is touched, and setupToolBar and
        // rightDrawerInitalization below both use bound views.
        ButterKnife.bind(this);

        //Initialize tool bar of the page.
        setupToolBar();

        //getting session values
        SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(this);
        // The session map is read through the keys "user_id", "login_status" and "password".
        // saveQualification later sends the login status under the key "logon_status".
        HashMap<String, String> userDetail = sessionSharedPreffrence.getUserDetails();

        userId = userDetail.get("user_id");
        loginStatus = userDetail.get("login_status");
        password = userDetail.get("password");

        // Looks up the drawer's child views once. textChange, searchName, initialFullList and the
        // qualification clicks rely on these references, so this must run before any listener is
        // attached.
        rightDrawerInitalization();

        //getting qualification details which are saved to set values
        Bundle extras = getIntent().getExtras();
        // Forty extras are read, five for each of eight rows. settingVisibility calls equals on
        // qualification2 to qualification8, so those keys must arrive as strings, and an empty
        // string keeps that row hidden.
        qualification = extras.getString("qualification");
        year = extras.getString("year");
        college = extras.getString("college");
        univercity = extras.getString("univercity");
        remark = extras.getString("remark");
        qualification2 = extras.getString("qualification2");
        year2 = extras.getString("year2");
        college2 = extras.getString("college2");
        univercity2 = extras.getString("univercity2");
        remark2 = extras.getString("remark2");
        qualification3 = extras.getString("qualification3");
        year3 = extras.getString("year3");
        college3 = extras.getString("college3");
        univercity3 = extras.getString("univercity3");
        remark3 = extras.getString("remark3");
        qualification4 = extras.getString("qualification4");
        year4 = extras.getString("year4");
        college4 = extras.getString("college4");
        univercity4 = extras.getString("univercity4");
        remark4 = extras.getString("remark4");
        qualification5 = extras.getString("qualification5");
        year5 = extras.getString("year5");
        college5 = extras.getString("college5");
        univercity5 = extras.getString("univercity5");
        remark5 = extras.getString("remark5");
        qualification6 = extras.getString("qualification6");
        year6 = extras.getString("year6");
        college6 = extras.getString("college6");
        univercity6 = extras.getString("univercity6");
        remark6 = extras.getString("remark6");
        qualification7 = extras.getString("qualification7");
        year7 = extras.getString("year7");
        college7 = extras.getString("college7");
        univercity7 = extras.getString("univercity7");
        remark7 = extras.getString("remark7");
        qualification8 = extras.getString("qualification8");
        year8 = extras.getString("year8");
        college8 = extras.getString("college8");
        univercity8 = extras.getString("univercity8");
        remark8 = extras.getString("remark8");
        //Setting the visiblity of the views.
        settingVisibility();
        //Setting the Text of the views.
        setTexteOfViews();

        // Tapping a qualification field opens the drawer list instead of relying on typed input,
        // and tapping a year field (below) opens the year picker.
        qualificationInfoQualification.setOnClickListener(this);
        qualificationInfoQualification2.setOnClickListener(this);
        qualificationInfoQualification3.setOnClickListener(this);
        qualificationInfoQualification4.setOnClickListener(this);
        qualificationInfoQualification5.setOnClickListener(this);
        qualificationInfoQualification6.setOnClickListener(this);
        qualificationInfoQualification7.setOnClickListener(this);
        qualificationInfoQualification8.setOnClickListener(this);

        // The add button reveals the next hidden row, and each remove icon hides and blanks its
        // own row. Row 1 has no remove icon.
        addNewQualification.setOnClickListener(this);
        qualificationRemove2.setOnClickListener(this);
        qualificationRemove3.setOnClickListener(this);
        qualificationRemove4.setOnClickListener(this);
        qualificationRemove5.setOnClickListener(this);
        qualificationRemove6.setOnClickListener(this);
        qualificationRemove7.setOnClickListener(this);
        qualificationRemove8.setOnClickListener(this);

        qualificationInfoYear.setOnClickListener(this);
        qualificationInfoYear2.setOnClickListener(this);
        qualificationInfoYear3.setOnClickListener(this);
        qualificationInfoYear4.setOnClickListener(this);
        qualificationInfoYear5.setOnClickListener(this);
        qualificationInfoYear6.setOnClickListener(this);
        qualificationInfoYear7.setOnClickListener(this);
        qualificationInfoYear8.setOnClickListener(this);

        // Puts the cursor at the end of row 1's pre-filled text. The trimmed length is never
        // longer than the text, so the index stays in range. Only row 1's fields get this
        // treatment.
        qualificationInfoYear.setSelection(qualificationInfoYear.getText().toString().trim().length());
        qualificationInfoCollege.setSelection(qualificationInfoCollege.getText().toString().trim().length());
        qualificationInfoUniversity.setSelection(qualificationInfoUniversity.getText().toString().trim().length());
        qualificationInfoRemark.setSelection(qualificationInfoRemark.getText().toString().trim().length());

    }

    /**
     * Copies the forty incoming strings into their views in row order. A missing extra (null)
     * leaves that EditText empty, because TextView treats null text as empty.
     */
    private void setTexteOfViews() {
        qualificationInfoQualification.setText(qualification);
        qualificationInfoYear.setText(year);
        qualificationInfoCollege.setText(college);
        qualificationInfoUniversity.setText(univercity);
        qualificationInfoRemark.setText(remark);
        qualificationInfoQualification2.setText(qualification2);
        qualificationInfoYear2.setText(year2);
        qualificationInfoCollege2.setText(college2);
        qualificationInfoUniversity2.setText(univercity2);
        qualificationInfoRemark2.setText(remark2);
        qualificationInfoQualification3.setText(qualification3);
        qualificationInfoYear3.setText(year3);
        qualificationInfoCollege3.setText(college3);
        qualificationInfoUniversity3.setText(univercity3);
        qualificationInfoRemark3.setText(remark3);
        qualificationInfoQualification4.setText(qualification4);
        qualificationInfoYear4.setText(year4);
        qualificationInfoCollege4.setText(college4);
        qualificationInfoUniversity4.setText(univercity4);
        qualificationInfoRemark4.setText(remark4);
        qualificationInfoQualification5.setText(qualification5);
        qualificationInfoYear5.setText(year5);
        qualificationInfoCollege5.setText(college5);
        qualificationInfoUniversity5.setText(univercity5);
        qualificationInfoRemark5.setText(remark5);
        qualificationInfoQualification6.setText(qualification6);
        qualificationInfoYear6.setText(year6);
        qualificationInfoCollege6.setText(college6);
        qualificationInfoUniversity6.setText(univercity6);
        qualificationInfoRemark6.setText(remark6);
        qualificationInfoQualification7.setText(qualification7);
        qualificationInfoYear7.setText(year7);
        qualificationInfoCollege7.setText(college7);
        qualificationInfoUniversity7.setText(univercity7);
        qualificationInfoRemark7.setText(remark7);
        qualificationInfoQualification8.setText(qualification8);
        qualificationInfoYear8.setText(year8);
        qualificationInfoCollege8.setText(college8);
        qualificationInfoUniversity8.setText(univercity8);
        qualificationInfoRemark8.setText(remark8);
    }

    /**
     * Shows each of rows 2 to 8 whose incoming qualification is non-empty, checking each row on
     * its own. If row 3 is empty and row 4 is set, row 4 shows while row 3 stays hidden. This
     * method never hides a row, so rows it skips keep the visibility set in the layout.
     */
    private void settingVisibility() { //In this method the visibility of the views in the layout is set
        if(!qualification2.equals("")) {
            editQualificationLayout2.setVisibility(View.VISIBLE);
        }
        if(!qualification3.equals("")) {
            editQualificationLayout3.setVisibility(View.VISIBLE);
        }
        if(!qualification4.equals("")) {
            editQualificationLayout4.setVisibility(View.VISIBLE);
        }
        if(!qualification5.equals("")) {
            editQualificationLayout5.setVisibility(View.VISIBLE);
        }
        if(!qualification6.equals("")) {
            editQualificationLayout6.setVisibility(View.VISIBLE);
        }
        if(!qualification7.equals("")) {
            editQualificationLayout7.setVisibility(View.VISIBLE);
        }
        if(!qualification8.equals("")) {
            editQualificationLayout8.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finds the drawer's children through navigationView and gives the recycler a vertical
     * LinearLayoutManager. setHasFixedSize(true) tells RecyclerView that changes to the adapter's
     * contents do not change the recycler's own size.
     */
    private void rightDrawerInitalization() {
        navigationView.setBackgroundColor(ContextCompat.getColor(this, R.color.White));
        editTextSearch = navigationView.findViewById(R.id.drawer_editext);
        textInputLayout = navigationView.findViewById(R.id.textinput_register_One);
        hintTextView = navigationView.findViewById(R.id.hintTextview);
        multiSelectOk = navigationView.findViewById(R.id.multiSelectOk);
        multiSelectCancel = navigationView.findViewById(R.id.multiSelectCancel);
        multipleSelectHeaderLayout = navigationView.findViewById(R.id.multipleSelectHeaderLayout);
        drawerRecyclerview = navigationView.findViewById(R.id.drawer_recyclerview);
        manager = new LinearLayoutManager(this);
        drawerRecyclerview.setLayoutManager(manager);
        drawerRecyclerview.setHasFixedSize(true);
    }

    /**
     * Replaces the watcher that re-filters the drawer on every keystroke, using the list passed in.
     * An empty query restores the full list; any other text runs a prefix search.
     */
    public void textChange(final List<String> list) //In this method a search method is implement to search master values
    {
        // textChange runs on every qualification tap. Without this removal, every earlier watcher
        // would also fire on each keystroke and rebuild the adapter from its own, older list.
        if (searchWatcher != null) {
            editTextSearch.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the query (for example typing "m" then deleting it) reinstalls the full
                // list with a fresh adapter, so taps again resolve against list rather than
                // searchList.
                if (s.toString().equals("")) {
                    searchList.clear();
                    initialFullList(list);
                } else {
                    // The list is cleared first because searchName only appends to it.
                    searchList.clear();
                    searchName(s.toString(), list);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        editTextSearch.addTextChangedListener(searchWatcher);
    }

    /**
     * Case-insensitive prefix match that keeps list order. For example, query "b" over
     * ["10TH","BA","MBA"] keeps only "BA", because "MBA" does not start with b. A new adapter is
     * attached on every keystroke, and its click handler passes searchList, so position 0 here
     * means "BA", not the first master entry.
     */
    private void searchName(String s, List<String> listArrayValue) {
        for (int i = 0; i < listArrayValue.size(); i++) {
            if (listArrayValue.get(i).toLowerCase().startsWith(s.toLowerCase())) {
                searchList.add(listArrayValue.get(i));
            }
        }
        recyclerAdapter = new RightDrawerRecyclerAdapter(this, searchList);
        drawerRecyclerview.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                setTextValue(searchList, position);
            }
        });
        recyclerAdapter.notifyDataSetChanged();

    }

    /**
     * Writes the picked string into the qualification field named by FLAG_FOR_SET_TEXT and closes
     * the drawer. At most one branch can match. With "0", nothing is written and the drawer stays
     * open. The list passed in must be the same list the tapped adapter shows, or the position
     * points at the wrong entry.
     */
    private void setTextValue(List<String> searchList, int position) //setting the value picked in the drawer into the qualification field
    {
        if (FLAG_FOR_SET_TEXT.equals("1")) {
            qualificationInfoQualification.setText(searchList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("2")) {
            qualificationInfoQualification2.setText(searchList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("3")) {
            qualificationInfoQualification3.setText(searchList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("4")) {
            qualificationInfoQualification4.setText(searchList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("5")) {
            qualificationInfoQualification5.setText(searchList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("6")) {
            qualificationInfoQualification6.setText(searchList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("7")) {
            qualificationInfoQualification7.setText(searchList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("8")) {
            qualificationInfoQualification8.setText(searchList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
    }

    /**
     * Hides the multi-select header, shows the single search field, and attaches an adapter over
     * the whole list. Taps resolve positions against that same list, and searchList is left as it
     * is.
     */
    public void initialFullList(final List<String> listItem) {
        multipleSelectHeaderLayout.setVisibility(View.GONE);
        textInputLayout.setVisibility(View.VISIBLE);
        recyclerAdapter = new RightDrawerRecyclerAdapter(this, listItem);
        drawerRecyclerview.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                setTextValue(listItem, position);
            }
        });
    }

    /**
     * Hides the keyboard first. If nothing has focus, getCurrentFocus() returns null, and the
     * catch swallows the resulting exception so the drawer still opens.
     */
    private void initializeDrawer() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }
        drawerLayout.openDrawer(Gravity.END);
        drawerRecyclerview.setFocusable(false);
        // Clearing the search text fires the watcher added by the last textChange call, and it
        // resets the list to its own list. The caller then installs the new list right
        // after this.
        editTextSearch.setText("");
    }

    /**
     * Installs the toolbar as the action bar, so the options menu from onCreateOptionsMenu appears
     * in it with a fixed title.
     */
    private void setupToolBar() {
        setSupportActionBar(qualificationInfoToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Qualification Information");
        // Replaces the up arrow with the app's own cancel icon.
        qualificationInfoToolbar.setNavigationIcon(R.drawable.ic_cancle_option);
        // Sends navigation-icon taps through onBackPressed, so an open drawer is closed first
        // instead of the screen being left.
        qualificationInfoToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              onBackPressed();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the menu that holds user_profile_ok, the save action handled below.
        getMenuInflater().inflate(R.menu.my_registration_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            // Save only starts the network request. The screen closes later from the request's
            // callbacks, not here.
            case R.id.user_profile_ok:
                saveQualification();
                return true;
            case android.R.id.home:
                // Leaves the screen at once, and edits not yet saved are dropped without a prompt.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds one flat JSON object with five keys per row, suffixed _one to _eight, plus the
     * session credentials, and posts it. A progress dialog stays up until one of the callbacks
     * dismisses it.
     */
    private void saveQualification() {
        final ProgressDialog pDialog = new ProgressDialog(this, R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        // The dialog cannot be cancelled, so the screen cannot be used while the request is in
        // flight.
        pDialog.setCancelable(false);
        pDialog.show();
        JSONObject postParams = new JSONObject();
        final CommonClass commonClass = new CommonClass();
        final Database database = new Database(this);
        // The fields hold display names, which are converted to master ids; an unmatched or empty
        // name becomes "". The local qualification2 to qualification8 shadow the fields of the
        // same name, which still hold the values that came with the intent. Years, colleges,
        // universities and remarks are sent as typed, without trimming.
        String qualification1 = conversionSingle(database.getAllIds(commonClass.QUALIFICATION_MASTER), qualificationInfoQualification.getText().toString().trim());
        String qualification2 = conversionSingle(database.getAllIds(commonClass.QUALIFICATION_MASTER), qualificationInfoQualification2.getText().toString().trim());
        String qualification3 = conversionSingle(database.getAllIds(commonClass.QUALIFICATION_MASTER), qualificationInfoQualification3.getText().toString().trim());
        String qualification4 = conversionSingle(database.getAllIds(commonClass.QUALIFICATION_MASTER), qualificationInfoQualification4.getText().toString().trim());
        String qualification5 = conversionSingle(database.getAllIds(commonClass.QUALIFICATION_MASTER), qualificationInfoQualification5.getText().toString().trim());
        String qualification6 = conversionSingle(database.getAllIds(commonClass.QUALIFICATION_MASTER), qualificationInfoQualification6.getText().toString().trim());
        String qualification7 = conversionSingle(database.getAllIds(commonClass.QUALIFICATION_MASTER), qualificationInfoQualification7.getText().toString().trim());
        String qualification8 = conversionSingle(database.getAllIds(commonClass.QUALIFICATION_MASTER), qualificationInfoQualification8.getText().toString().trim());
        String year1 = qualificationInfoYear.getText().toString();
        String year2 = qualificationInfoYear2.getText().toString();
        String year3 = qualificationInfoYear3.getText().toString();
        String year4 = qualificationInfoYear4.getText().toString();
        String year5 = qualificationInfoYear5.getText().toString();
        String year6 = qualificationInfoYear6.getText().toString();
        String year7 = qualificationInfoYear7.getText().toString();
        String year8 = qualificationInfoYear8.getText().toString();
        String college1 = qualificationInfoCollege.getText().toString();
        String college2 = qualificationInfoCollege2.getText().toString();
        String college3 = qualificationInfoCollege3.getText().toString();
        String college4 = qualificationInfoCollege4.getText().toString();
        String college5 = qualificationInfoCollege5.getText().toString();
        String college6 = qualificationInfoCollege6.getText().toString();
        String college7 = qualificationInfoCollege7.getText().toString();
        String college8 = qualificationInfoCollege8.getText().toString();
        String univercity1 = qualificationInfoUniversity.getText().toString();
        String univercity2 = qualificationInfoUniversity2.getText().toString();
        String univercity3 = qualificationInfoUniversity3.getText().toString();
        String univercity4 = qualificationInfoUniversity4.getText().toString();
        String univercity5 = qualificationInfoUniversity5.getText().toString();
        String univercity6 = qualificationInfoUniversity6.getText().toString();
        String univercity7 = qualificationInfoUniversity7.getText().toString();
        String univercity8 = qualificationInfoUniversity8.getText().toString();
        String remark1 = qualificationInfoRemark.getText().toString();
        String remark2 = qualificationInfoRemark2.getText().toString();
        String remark3 = qualificationInfoRemark3.getText().toString();
        String remark4 = qualificationInfoRemark4.getText().toString();
        String remark5 = qualificationInfoRemark5.getText().toString();
        String remark6 = qualificationInfoRemark6.getText().toString();
        String remark7 = qualificationInfoRemark7.getText().toString();
        String remark8 = qualificationInfoRemark8.getText().toString();

        try {

            postParams.put("user_id", userId);
            postParams.put("logon_status", loginStatus);
            postParams.put("password", password);
            // Row 1 is always sent as read, even when its id came back as "".
            postParams.put("qualification_one", qualification1);
            postParams.put("year_one", year1);
            postParams.put("college_one", college1);
            postParams.put("university_one", univercity1);
            postParams.put("remark_one", remark1);

            // For rows 2 to 8, an empty id (row removed, never filled, or name not in the master)
            // sends "0" for both qualification and year, even if a year was picked. College,
            // university and remark are sent as they are. For example, after removing row 3,
            // qualification_three and year_three are "0" and college_three is "".
            if (qualification2.equals("")) {
                postParams.put("qualification_two", "0");
                postParams.put("year_two", "0");
            } else {
                postParams.put("qualification_two", qualification2);
                postParams.put("year_two", year2);
            }
            postParams.put("college_two", college2);
            postParams.put("university_two", univercity2);
            postParams.put("remark_two", remark2);

            if (qualification3.equals("")) {
                postParams.put("qualification_three", "0");
                postParams.put("year_three", "0");
            } else {
                postParams.put("qualification_three", qualification3);
                postParams.put("year_three", year3);
            }
            postParams.put("college_three", college3);
            postParams.put("university_three", univercity3);
            postParams.put("remark_three", remark3);

            if (qualification4.equals("")) {
                postParams.put("qualification_four", "0");
                postParams.put("year_four", "0");
            } else {
                postParams.put("qualification_four", qualification4);
                postParams.put("year_four", year4);
            }
            postParams.put("college_four", college4);
            postParams.put("university_four", univercity4);
            postParams.put("remark_four", remark4);

            if (qualification5.equals("")) {
                postParams.put("qualification_five", "0");
                postParams.put("year_five", "0");
            } else {
                postParams.put("qualification_five", qualification5);
                postParams.put("year_five", year5);
            }
            postParams.put("college_five", college5);
            postParams.put("university_five", univercity5);
            postParams.put("remark_five", remark5);

            if (qualification6.equals("")) {
                postParams.put("qualification_six", "0");
                postParams.put("year_six", "0");
            } else {
                postParams.put("qualification_six", qualification6);
                postParams.put("year_six", year6);
            }
            postParams.put("college_six", college6);
            postParams.put("university_six", univercity6);
            postParams.put("remark_six", remark6);

            if (qualification7.equals("")) {
                postParams.put("qualification_seven", "0");
                postParams.put("year_seven", "0");
            } else {
                postParams.put("qualification_seven", qualification7);
                postParams.put("year_seven", year7);
            }
            postParams.put("college_seven", college7);
            postParams.put("university_seven", univercity7);
            postParams.put("remark_seven", remark7);

            if (qualification8.equals("")) {
                postParams.put("qualification_eight", "0");
                postParams.put("year_eight", "0");
            } else {
                postParams.put("qualification_eight", qualification8);
                postParams.put("year_eight", year8);
            }
            postParams.put("college_eight", college8);
            postParams.put("university_eight", univercity8);
            postParams.put("remark_eight", remark8);

            // postParams becomes the request body, and the reply is parsed as a JSON object before
            // onResponse runs.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.MY_PROFILE_MY_QUALIFICATION_SAVE, postParams, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Status "1" shows a success toast. Status "3" clears both the local
                        // database login and the session, with no toast. Any other status shows a
                        // failure toast. Each of these branches closes the screen.
                        if (response.getString("Status").equals("1")) {
                            Toast.makeText(EditQualificationInfoActivity.this, "Data is Saved Successfully", Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (response.getString("Status").equals("3")) {
                            Database db = new Database(EditQualificationInfoActivity.this);
                            db.logout();
                            SessionSharedPreffrence preffrence = new SessionSharedPreffrence(EditQualificationInfoActivity.this);
                            preffrence.logoutUser();
                            finish();
                        } else {
                            Toast.makeText(EditQualificationInfoActivity.this, "Data is Not Saved", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Dismissed after finish(), which only schedules the close, so the dialog is
                    // still attached to the window at this point.
                    pDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Error classes not listed here leave the message empty. Every error closes
                    // the screen, so the user has to reopen it to try again.
                    String message = "";
                    if (volleyError instanceof NetworkError) {
                        message = "Please check your connection!";
                    } else if (volleyError instanceof ServerError) {
                        message = " Please try again after some time!!";
                    } else if (volleyError instanceof AuthFailureError) {
                        message = "Please check your connection!";
                    } else if (volleyError instanceof ParseError) {
                        message = " Please try again after some time!!";
                    } else if (volleyError instanceof NoConnectionError) {
                        message = "Please check your connection!";
                    } else if (volleyError instanceof TimeoutError) {
                        message = "Please check your internet connection.";
                    }
                    Toast.makeText(EditQualificationInfoActivity.this, message, Toast.LENGTH_SHORT).show();
                    finish();
                    pDialog.dismiss();
                }
            });
            // A 5000 ms initial timeout with 0 retries gives exactly one attempt. If no answer
            // arrives within about 5 s, it fails as a TimeoutError.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The request goes onto the app-wide singleton's queue. Volley delivers callbacks on
            // the main thread, so they can touch views and call finish directly.
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear scan comparing the exact, case-sensitive text with each entry's name. The loop does
     * not stop at the first hit, so with duplicate names the last matching id wins, and no match
     * returns "". For example, with entries ("1","BA") and ("2","MA"), "MA" gives "2" and "ma"
     * gives "".
     */
    private String conversionSingle(List<DatabaseRetrieveTableValue> allIds, String textCompair) {
        String idValue = "";
        for (int j = 0; j < allIds.size(); j++) {
            if (textCompair.equals(allIds.get(j).getValueName())) {
                idValue = allIds.get(j).getValueId();
            }
        }
        return idValue;
    }

    @Override
    public void onClick(View v) {
        // A new Database and CommonClass are made on every tap, though only the qualification
        // cases use them.
        final Database database = new Database(this);
        final CommonClass commonClass = new CommonClass();
        switch (v.getId()) {

            case R.id.addNewQualification:
                // isShown is true only when this view and all its ancestors are visible and
                // attached. The chain picks the lowest-numbered hidden row: with rows 2 and 4
                // visible and row 3 removed, errorFlag becomes "layout3", so row 3 reappears
                // before row 5.
                if (!editQualificationLayout2.isShown()) {
                    flag = 1;
                    errorFlag = "layout2";
                } else if (!editQualificationLayout3.isShown()) {
                    flag = 1;
                    errorFlag = "layout3";
                } else if (!editQualificationLayout4.isShown()) {
                    flag = 1;
                    errorFlag = "layout4";
                } else if (!editQualificationLayout5.isShown()) {
                    flag = 1;
                    errorFlag = "layout5";
                } else if (!editQualificationLayout6.isShown()) {
                    flag = 1;
                    errorFlag = "layout6";
                } else if (!editQualificationLayout7.isShown()) {
                    flag = 1;
                    errorFlag = "layout7";
                } else if (!editQualificationLayout8.isShown()) {
                    flag = 1;
                    errorFlag = "layout8";
                }
                // -1 matches no case in the switch below, so no layout changes. On a first tap
                // with every row already visible, errorFlag is still null. After an earlier add,
                // it still holds that row's name, and showing an already visible row changes
                // nothing. Either way, no new row appears once rows 2 to 8 are all shown.
                int clickedId = -1;
                // errorFlag stays unset when every layout is already shown
                if (errorFlag != null) {
                    switch (errorFlag) {
                        case "layout2":
                            clickedId = 0;
                            break;
                        case "layout3":
                            clickedId = 1;
                            break;
                        case "layout4":
                            clickedId = 2;
                            break;
                        case "layout5":
                            clickedId = 3;
                            break;
                        case "layout6":
                            clickedId = 4;
                            break;
                        case "layout7":
                            clickedId = 5;
                            break;
                        case "layout8":
                            clickedId = 6;
                            break;
                    }
                }
                // Indexes 0 to 6 map to rows 2 to 8.
                switch (clickedId) {
                    case 0:
                        editQualificationLayout2.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        editQualificationLayout3.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        editQualificationLayout4.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        editQualificationLayout5.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        editQualificationLayout6.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        editQualificationLayout7.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        editQualificationLayout8.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            //opening drawer layout.
            case R.id.qualificationInfoQualification:
                // Each qualification case runs initializeDrawer first, because clearing its search
                // text fires the old watcher. It then sets the row flag, loads and orders the
                // master list, and installs the new list and watcher, so the pick lands in the
                // tapped row.
                initializeDrawer();
                hintTextView.setVisibility(View.GONE);
                textInputLayout.setHint("Qualification");
                listItem = database.getMaster(commonClass.QUALIFICATION_MASTER);
                FLAG_FOR_SET_TEXT = "1";
                // Collections.sort changes the list returned by getMaster in place, and
                // moveFirstPosition then works on that same list object.
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initialFullList(listItem);
                textChange(listItem);
                break;
            // Rows 2 to 8 repeat the same steps, each with its own flag value.
            case R.id.qualificationInfoQualification2:
                initializeDrawer();
                hintTextView.setVisibility(View.GONE);
                textInputLayout.setHint("Qualification");
                listItem = database.getMaster(commonClass.QUALIFICATION_MASTER);
                FLAG_FOR_SET_TEXT = "2";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initialFullList(listItem);
                textChange(listItem);
                break;
            case R.id.qualificationInfoQualification3:
                initializeDrawer();
                hintTextView.setVisibility(View.GONE);
                textInputLayout.setHint("Qualification");
                listItem = database.getMaster(commonClass.QUALIFICATION_MASTER);
                FLAG_FOR_SET_TEXT = "3";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initialFullList(listItem);
                textChange(listItem);
                break;
            case R.id.qualificationInfoQualification4:
                initializeDrawer();
                hintTextView.setVisibility(View.GONE);
                textInputLayout.setHint("Qualification");
                listItem = database.getMaster(commonClass.QUALIFICATION_MASTER);
                FLAG_FOR_SET_TEXT = "4";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initialFullList(listItem);
                textChange(listItem);
                break;
            case R.id.qualificationInfoQualification5:
                initializeDrawer();
                hintTextView.setVisibility(View.GONE);
                textInputLayout.setHint("Qualification");
                listItem = database.getMaster(commonClass.QUALIFICATION_MASTER);
                FLAG_FOR_SET_TEXT = "5";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initialFullList(listItem);
                textChange(listItem);
                break;
            case R.id.qualificationInfoQualification6:
                initializeDrawer();
                hintTextView.setVisibility(View.GONE);
                textInputLayout.setHint("Qualification");
                listItem = database.getMaster(commonClass.QUALIFICATION_MASTER);
                FLAG_FOR_SET_TEXT = "6";
                Collections.sort(listItem);
                initialFullList(listItem);
                listItem = moveFirstPosition(listItem);
                textChange(listItem);
                break;
            case R.id.qualificationInfoQualification7:
                initializeDrawer();
                hintTextView.setVisibility(View.GONE);
                textInputLayout.setHint("Qualification");
                listItem = database.getMaster(commonClass.QUALIFICATION_MASTER);
                FLAG_FOR_SET_TEXT = "7";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initialFullList(listItem);
                textChange(listItem);
                break;
            case R.id.qualificationInfoQualification8:
                initializeDrawer();
                hintTextView.setVisibility(View.GONE);
                textInputLayout.setHint("Qualification");
                listItem = database.getMaster(commonClass.QUALIFICATION_MASTER);
                FLAG_FOR_SET_TEXT = "8";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initialFullList(listItem);
                textChange(listItem);
                break;
            // The flag is set before the dialog opens, and the dialog's Set button reads it when
            // pressed, so each year field receives its own value.
            case R.id.qualificationInfoYear:
                FLAG_FOR_TIME_PICKER = "1";
                yearPickerOne();
                break;
            case R.id.qualificationInfoYear2:
                FLAG_FOR_TIME_PICKER = "2";
                yearPickerOne();
                break;
            case R.id.qualificationInfoYear3:
                FLAG_FOR_TIME_PICKER = "3";
                yearPickerOne();
                break;
            case R.id.qualificationInfoYear4:
                FLAG_FOR_TIME_PICKER = "4";
                yearPickerOne();
                break;
            case R.id.qualificationInfoYear5:
                FLAG_FOR_TIME_PICKER = "5";
                yearPickerOne();
                break;
            case R.id.qualificationInfoYear6:
                FLAG_FOR_TIME_PICKER = "6";
                yearPickerOne();
                break;
            case R.id.qualificationInfoYear7:
                FLAG_FOR_TIME_PICKER = "7";
                yearPickerOne();
                break;
            case R.id.qualificationInfoYear8:
                FLAG_FOR_TIME_PICKER = "8";
                yearPickerOne();
                break;
            // Hides the row and blanks its five fields. The blank name maps to no id, so the next
            // save sends "0" for this row's qualification and year. A later add reopens the lowest
            // hidden row, which may be this one.
            case R.id.qualificationRemove2:
                editQualificationLayout2.setVisibility(View.GONE);
                qualificationInfoQualification2.setText("");
                qualificationInfoYear2.setText("");
                qualificationInfoCollege2.setText("");
                qualificationInfoUniversity2.setText("");
                qualificationInfoRemark2.setText("");
                break;
            case R.id.qualificationRemove3:
                editQualificationLayout3.setVisibility(View.GONE);
                qualificationInfoQualification3.setText("");
                qualificationInfoYear3.setText("");
                qualificationInfoCollege3.setText("");
                qualificationInfoUniversity3.setText("");
                qualificationInfoRemark3.setText("");
                break;
            case R.id.qualificationRemove4:
                editQualificationLayout4.setVisibility(View.GONE);
                qualificationInfoQualification4.setText("");
                qualificationInfoYear4.setText("");
                qualificationInfoCollege4.setText("");
                qualificationInfoUniversity4.setText("");
                qualificationInfoRemark4.setText("");
                break;
            case R.id.qualificationRemove5:
                editQualificationLayout5.setVisibility(View.GONE);
                qualificationInfoQualification5.setText("");
                qualificationInfoYear5.setText("");
                qualificationInfoCollege5.setText("");
                qualificationInfoUniversity5.setText("");
                qualificationInfoRemark5.setText("");
                break;
            case R.id.qualificationRemove6:
                editQualificationLayout6.setVisibility(View.GONE);
                qualificationInfoQualification6.setText("");
                qualificationInfoYear6.setText("");
                qualificationInfoCollege6.setText("");
                qualificationInfoUniversity6.setText("");
                qualificationInfoRemark6.setText("");
                break;
            case R.id.qualificationRemove7:
                editQualificationLayout7.setVisibility(View.GONE);
                qualificationInfoQualification7.setText("");
                qualificationInfoYear7.setText("");
                qualificationInfoCollege7.setText("");
                qualificationInfoUniversity7.setText("");
                qualificationInfoRemark7.setText("");
                break;
            case R.id.qualificationRemove8:
                editQualificationLayout8.setVisibility(View.GONE);
                qualificationInfoQualification8.setText("");
                qualificationInfoYear8.setText("");
                qualificationInfoCollege8.setText("");
                qualificationInfoUniversity8.setText("");
                qualificationInfoRemark8.setText("");
                break;

        }

    }

    //move any to first position
    private List moveFirstPosition(List<String> listItem) {
        // Finds the first entry whose text contains "ANY" (case-sensitive substring) and swaps it
        // with index 0, so the old first entry takes its place. For example, sorted
        // ["10TH","12TH","ANY"] becomes ["ANY","12TH","10TH"]. With no match, the list is returned
        // unchanged. The same list object is returned either way.
        for (int i = 0; i < listItem.size(); i++) {
            if (listItem.get(i).contains("ANY")) {
                Collections.swap(listItem, i, 0);
                break;
            }
        }
        return listItem;
    }

    //Year passing out
    private void yearPickerOne() {
        // Hides the keyboard before the dialog opens, so it does not cover the picker.
        hideKey();
        final Dialog yearDialog = new Dialog(this);
        yearDialog.setTitle("Year");
        yearDialog.setContentView(R.layout.year_dialog);
        Button set = (Button) yearDialog.findViewById(R.id.yearDialogOkBtn);
        Button cancel = (Button) yearDialog.findViewById(R.id.yearDialogCancelBtn);

        final NumberPicker nopicker = (NumberPicker) yearDialog.findViewById(R.id.numberPicker1);
        // The range covers the last fifty years up to the current one. With years equal to Y, the
        // picker runs from Y-50 to Y and starts at Y-6, and with wrapping off, scrolling stops at
        // both ends.
        nopicker.setMaxValue(years);
        nopicker.setMinValue(years - 50);
        nopicker.setWrapSelectorWheel(false);
        nopicker.setValue(years - 6);
        // Blocks the picker's inner text field, so a value can only be chosen by scrolling, not by
        // typing.
        nopicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_FOR_TIME_PICKER is read when Set is pressed. A flag that matches no case
                // writes nothing, and the dialog is still dismissed.
                switch (FLAG_FOR_TIME_PICKER) {
                    case "1":
                        qualificationInfoYear.setText(String.valueOf(nopicker.getValue()));
                        break;
                    case "2":
                        qualificationInfoYear2.setText(String.valueOf(nopicker.getValue()));
                        break;
                    case "3":
                        qualificationInfoYear3.setText(String.valueOf(nopicker.getValue()));
                        break;
                    case "4":
                        qualificationInfoYear4.setText(String.valueOf(nopicker.getValue()));
                        break;
                    case "5":
                        qualificationInfoYear5.setText(String.valueOf(nopicker.getValue()));
                        break;
                    case "6":
                        qualificationInfoYear6.setText(String.valueOf(nopicker.getValue()));
                        break;
                    case "7":
                        qualificationInfoYear7.setText(String.valueOf(nopicker.getValue()));
                        break;
                    case "8":
                        qualificationInfoYear8.setText(String.valueOf(nopicker.getValue()));
                        break;
                }
                yearDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog and leaves the year field as it was.
                yearDialog.dismiss();
            }
        });
        yearDialog.show();

    }

    /**
     * Same guard as in initializeDrawer: when nothing has focus, the exception from
     * getCurrentFocus() returning null is swallowed, and the call does nothing.
     */
    private void hideKey() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the right-hand drawer first. Only a later back press leaves the screen, and
        // leaving this way does not save.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }
}
