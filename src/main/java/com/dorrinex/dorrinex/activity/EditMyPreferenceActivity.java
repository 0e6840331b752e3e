/*
 * Lets the user edit their partner search criteria: the fields arrive prefilled from intent
 * extras, a tap on a field opens a right-side drawer of choices read from the local Database, and
 * the save menu item posts the result to the server. onClick picks the list to show, records the
 * target field in FLAG_FOR_SET_TEXT and the list kind in filterType, and then installs an adapter
 * and a search watcher. Picks flow back through setTextValue into the tapped field. Single-choice
 * lists close on one tap, while multi-choice lists gather names in selectedListItem until the OK
 * icon writes them as comma-separated text. On save, the displayed names are mapped back to ids
 * with conversion and conversionSingle and sent as JSON through Volley.
 */
package com.dorrinex.dorrinex.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.adapter.MultiSelectRecyclerAdapter;
import com.dorrinex.dorrinex.adapter.MultipleSelectRecyclerPrefrencesAdapter;
import com.dorrinex.dorrinex.adapter.RightDrawerRecyclerAdapter;
import com.dorrinex.dorrinex.common.CommonClass;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.DatabaseRetrieveTableValue;
import com.dorrinex.dorrinex.modal.MultipleSelectDataModel;
import com.dorrinex.dorrinex.modal.SearchCriteriaDataModel;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;
import com.dorrinex.dorrinex.utils.Utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the fourteen text fields, so that one switch in onClick
 * routes every tap to the right drawer list.
 */
public class EditMyPreferenceActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate, but most methods below create their own Database instance rather than
     * using this field.
     */
    Database database;
    private DrawerLayout drawerLayout;
    RecyclerView drawerRecyclerview;
    EditText editTextSearch;
    /**
     * The single watcher currently attached to editTextSearch. Both textChange and
     * textChangeMultipleItem remove it before adding a replacement, so typing drives only the list
     * that is open.
     */
    private TextWatcher searchWatcher;
    TextInputLayout textInputLayout;
    /**
     * Filtered results for single-choice lists. searchName fills it and its adapter indexes clicks
     * into it, so it is cleared before every new search.
     */
    List<String> searchList = new ArrayList<>();
    List<String> stringArray = new ArrayList<>();
    RightDrawerRecyclerAdapter recyclerAdapter;

    /**
     * loginStatus and password come from the saved session and userId from the launching intent.
     * All three are sent with the save request.
     */
    String loginStatus, password, filterType, userId;

    //multi select drawer views
    LinearLayout multipleSelectHeaderLayout;
    /**
     * Title in the multi-select header. It is set to the same text as the search hint whenever a
     * multi-choice list opens.
     */
    TextView hintTextView;
    /**
     * OK and cancel icons of the multi-select header. Their click listeners are replaced each time
     * a multi-choice list is built, so they always act on the current selection.
     */
    ImageView multiSelectOk, multiSelectCancel;

    /**
     * Not read or written anywhere in this class.
     */
    SearchCriteriaDataModel searchCriteriaDataModel;


    LinearLayoutManager manager;
    Gson gson;

    /**
     * Names currently ticked in the open multi-choice list. It is seeded from the field's existing
     * text, grows and shrinks with check events, and is passed whole to setTextValue on OK.
     */
    List<String> selectedListItem = new ArrayList<>();
    /**
     * Target-field code read by setTextValue: "1" to "7" are the single-choice fields and "8" to
     * "14" the multi-choice ones, set in onClick in that order. It is static, so it is shared by
     * every instance of this activity. Its start value "0" matches no branch, so a pick before any
     * field is tapped writes nothing.
     */
    static String FLAG_FOR_SET_TEXT = "0";

    /**
     * A new adapter is created each time its kind of list opens. The search watcher filters this
     * one when filterType is "2".
     */
    MultiSelectRecyclerAdapter multipleSelectRecyclerAdapter;
    /**
     * Counterpart used for qualification and the two city fields, filtered when filterType is "3".
     */
    MultipleSelectRecyclerPrefrencesAdapter multipleSelectRecyclerPrefrencesAdapter;
    /**
     * Most recent list loaded from the database for the open drawer. Each case in onClick replaces
     * it.
     */
    private List<String> listItem = new ArrayList<>();
    @BindView(R.id.myPrefMinHeight)
    EditText myPrefMinHeight;
    @BindView(R.id.myPrefMaxHeight)
    EditText myPrefMaxHeight;
    @BindView(R.id.myPrefMinAgeDiff)
    EditText myPrefMinAgeDiff;
    @BindView(R.id.myPrefMaxAgeDiff)
    EditText myPrefMaxAgeDiff;
    @BindView(R.id.myPrefOccupation)
    EditText myPrefOccupation;
    @BindView(R.id.myPrefMonthlyIncome)
    EditText myPrefMonthlyIncome;
    @BindView(R.id.myPrefMaritialStatus)
    EditText myPrefMaritialStatus;
    @BindView(R.id.myPrefReligion)
    EditText myPrefReligion;
    @BindView(R.id.myPrefMotherTongue)
    EditText myPrefMotherTongue;
    @BindView(R.id.myPrefCaste)
    EditText myPrefCaste;
    @BindView(R.id.myPrefSubCaste)
    EditText myPrefSubCaste;
    @BindView(R.id.myPrefQualification)
    EditText myPrefQualification;
    @BindView(R.id.myPrefLivingLocation)
    EditText myPrefLivingLocation;
    @BindView(R.id.myPrefWorkingLocation)
    EditText myPrefWorkingLocation;
    /**
     * Filled by spinnerCall. Its selected item's text is sent unchanged as physical_disability.
     */
    @BindView(R.id.myPrefPhysicalDisability)
    Spinner myPrefPhysicalDisability;

    @BindView(R.id.myPreferenceToolbar)
    Toolbar myPreferenceToolbar;

    /**
     * Content of the right-side drawer. rightDrawerInitalization looks up the search box, header
     * and list inside it.
     */
    NavigationView navigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_my_preference);
        ButterKnife.bind(this);

        // Keeps the keyboard hidden on entry. The text fields serve as pickers that open the
        // drawer on a click, not as places to type.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);


        gson = new Gson();
        database = new Database(this);
        SessionSharedPreffrence preffrence = new SessionSharedPreffrence(this);
        HashMap<String, String> map = preffrence.getUserDetails();
        loginStatus = map.get("login_status");
        password = map.get("password");
        userId = getIntent().getStringExtra("user_id");

        navigationView = (NavigationView) findViewById(R.id.navigation_view_right_drawer);
        drawerLayout = (DrawerLayout) findViewById(R.id.right_drawer_registration);
        // Locked closed so it cannot be swiped open. Only initializeDrawer opens it, after onClick
        // has chosen a list.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        setupToolBar();
        // Must run before the setSelection calls below, because those index into the adapter it
        // installs.
        spinnerCall();
        //getting intent Extra values
        Bundle extras = getIntent().getExtras();
        // Every value shown on screen comes from these extras. Each key must be present for the
        // field to start filled.
        String minHeight = extras.getString("minHeight");
        String maxHeight = extras.getString("maxHeight");
        String minAge = extras.getString("minAge");
        String maxAge = extras.getString("maxAge");
        String occupation = extras.getString("occupation");
        String monthlyIncome = extras.getString("monthlyIncome");

        String maritialStatus = extras.getString("maritialStatus");
        String physicalDisability = extras.getString("physicalDisability");

        String religion = extras.getString("religion");
        String motherTongue = extras.getString("motherTongue");
        String caste = extras.getString("caste");
        String subCaste = extras.getString("subCaste");
        String qualification = extras.getString("qualification");

        String parentLiving = extras.getString("parentLiving");
        String workingLocation = extras.getString("workingLocation");

        // Maps the saved text to spinner positions 0, 1 and 2 in either of two spellings. Any
        // other value leaves the spinner on its default first item.
        if (physicalDisability.equals("No") || physicalDisability.equals("NO")) {
            myPrefPhysicalDisability.setSelection(0);
        } else if (physicalDisability.equals("Yes") || physicalDisability.equals("YES")) {
            myPrefPhysicalDisability.setSelection(1);
        } else if (physicalDisability.equals("Small Disorder") || physicalDisability.equals("SMALL DISORDER")) {
            myPrefPhysicalDisability.setSelection(2);
        }
        myPrefMinHeight.setText(minHeight);
        myPrefMaxHeight.setText(maxHeight);
        myPrefMinAgeDiff.setText(minAge);
        myPrefMaxAgeDiff.setText(maxAge);
        myPrefOccupation.setText(occupation);
        myPrefMonthlyIncome.setText(monthlyIncome);
        myPrefMaritialStatus.setText(maritialStatus);
        myPrefReligion.setText(religion);
        myPrefMotherTongue.setText(motherTongue);
        myPrefCaste.setText(caste);
        myPrefSubCaste.setText(subCaste);
        myPrefQualification.setText(qualification);
        myPrefLivingLocation.setText(parentLiving);
        myPrefWorkingLocation.setText(workingLocation);

        // Must precede the first tap, since every onClick case relies on the drawer views it
        // finds.
        rightDrawerInitalization();

        // A tap on any of these fields runs onClick below, which opens the drawer with the
        // matching list.
        myPrefMinHeight.setOnClickListener(this);
        myPrefMaxHeight.setOnClickListener(this);
        myPrefMinAgeDiff.setOnClickListener(this);
        myPrefMaxAgeDiff.setOnClickListener(this);
        myPrefOccupation.setOnClickListener(this);
        myPrefMonthlyIncome.setOnClickListener(this);
        myPrefMaritialStatus.setOnClickListener(this);
        myPrefReligion.setOnClickListener(this);
        myPrefMotherTongue.setOnClickListener(this);
        myPrefCaste.setOnClickListener(this);
        myPrefSubCaste.setOnClickListener(this);
        myPrefQualification.setOnClickListener(this);
        myPrefLivingLocation.setOnClickListener(this);
        myPrefWorkingLocation.setOnClickListener(this);


        // Places the cursor at the end of each prefilled text. The trimmed length is never greater
        // than the full length, so the index stays within the text.
        myPrefMinHeight.setSelection(myPrefMinHeight.getText().toString().trim().length());
        myPrefMaxHeight.setSelection(myPrefMaxHeight.getText().toString().trim().length());
        myPrefMinAgeDiff.setSelection(myPrefMinAgeDiff.getText().toString().trim().length());
        myPrefMaxAgeDiff.setSelection(myPrefMaxAgeDiff.getText().toString().trim().length());
        myPrefOccupation.setSelection(myPrefOccupation.getText().toString().trim().length());
        myPrefMonthlyIncome.setSelection(myPrefMonthlyIncome.getText().toString().trim().length());

        myPrefMaritialStatus.setSelection(myPrefMaritialStatus.getText().toString().trim().length());
        myPrefReligion.setSelection(myPrefReligion.getText().toString().trim().length());
        myPrefMotherTongue.setSelection(myPrefMotherTongue.getText().toString().trim().length());
        myPrefCaste.setSelection(myPrefCaste.getText().toString().trim().length());
        myPrefSubCaste.setSelection(myPrefSubCaste.getText().toString().trim().length());
        myPrefQualification.setSelection(myPrefQualification.getText().toString().trim().length());
        myPrefLivingLocation.setSelection(myPrefLivingLocation.getText().toString().trim().length());
        myPrefWorkingLocation.setSelection(myPrefWorkingLocation.getText().toString().trim().length());
    }

    private void spinnerCall() {
        // Hides the keyboard if a view has focus. getCurrentFocus returns null when nothing is
        // focused, and the resulting exception is swallowed so setup continues.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }

        // Spinner Drop down elements
        Database db = new Database(EditMyPreferenceActivity.this);
        // Spinner items come straight from the local table, in the order Database returns them.
        // The position mapping in onCreate depends on that order.
        List<String> lables = db.getPhysicalD();

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, lables);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        myPrefPhysicalDisability.setAdapter(dataAdapter);

    }

    /**
     * Looks up the drawer's views once and gives the list a vertical layout manager. Each later
     * opening only swaps the adapter and adjusts visibility.
     */
    private void rightDrawerInitalization() {

        navigationView.setBackgroundColor(ContextCompat.getColor(this, R.color.White));
        editTextSearch = (EditText) navigationView.findViewById(R.id.drawer_editext);
        textInputLayout = (TextInputLayout) navigationView.findViewById(R.id.textinput_register_One);
        multipleSelectHeaderLayout = navigationView.findViewById(R.id.multipleSelectHeaderLayout);
        hintTextView = navigationView.findViewById(R.id.hintTextview);
        multiSelectOk = navigationView.findViewById(R.id.multiSelectOk);
        multiSelectCancel = navigationView.findViewById(R.id.multiSelectCancel);
        drawerRecyclerview = (RecyclerView) navigationView.findViewById(R.id.drawer_recyclerview);
        manager = new LinearLayoutManager(this);
        drawerRecyclerview.setLayoutManager(manager);
        // The list's own size does not depend on its contents, so adapter swaps need no re-layout
        // of the RecyclerView itself.
        drawerRecyclerview.setHasFixedSize(true);
    }

    /**
     * Replaces the up icon with a cancel icon, and its tap closes the screen without saving.
     */
    void setupToolBar() {
        setSupportActionBar(myPreferenceToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("My Search Criteria");
        myPreferenceToolbar.setNavigationIcon(R.drawable.ic_cancle_option);
        myPreferenceToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.my_registration_menu, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawers();
        } else
            super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home leaves without saving. The OK item saves and then closes at once, without waiting
        // for the server reply.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;


            case R.id.user_profile_ok:
                // Only queues the request. The result later shows as a toast and, on success, sets
                // the PreferenceUpdated flag.
                saveMyPrefrenceData();
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void saveMyPrefrenceData() {

        String minheight;
        // Only text containing "cm" is cut down to the number. For example, "X - 162cm" gives "
        // 162", which is trimmed when put in the request. Other text is sent as typed.
        if (myPrefMinHeight.getText().toString().contains("cm")) {
            minheight = getHeightInCm(myPrefMinHeight.getText().toString().trim());
        } else {
            minheight = myPrefMinHeight.getText().toString().trim();
        }

        String maxHeight;
        if (myPrefMaxHeight.getText().toString().contains("cm")) {
            maxHeight = getHeightInCm(myPrefMaxHeight.getText().toString().trim());
        } else {
            maxHeight = myPrefMaxHeight.getText().toString().trim();
        }

        // Sends the label itself, not a position or an id.
        String physicalDiability = myPrefPhysicalDisability.getSelectedItem().toString();

        CommonClass commonClass;
        commonClass = new CommonClass();
        Database database = new Database(this);
        List<String> modelList = new ArrayList<>();
        List<String> religionArray, langArray, casteArray, subCasteArray, qualificationArray;
        List<String> wLocationArray, livingLocationArray;


        // Each table here is the one the drawer listed for that field, so the names in the text
        // can be found in it. A name missing from the table adds no id.
        religionArray = conversion(database.getAllIds(commonClass.RELIGION_PREFERENCE), myPrefReligion.getText().toString().trim());
        langArray = conversion(database.getAllIds(commonClass.MOTHER_TONGUE_PREFERENCE), myPrefMotherTongue.getText().toString().trim());
        casteArray = conversion(database.getAllIds(commonClass.CASTE_MASTER), myPrefCaste.getText().toString().trim());
        subCasteArray = conversion(database.getAllIds(commonClass.SUB_CASTE_MASTER), myPrefSubCaste.getText().toString().trim());
        qualificationArray = conversion(database.getAllIds(commonClass.QUALIFICATION_PREF_GROUP), myPrefQualification.getText().toString().trim());

        // Both location fields use the same city table as their drawers. The same name therefore
        // yields the same id in either array.
        wLocationArray = conversion(database.getAllIds(commonClass.CITY_PREFERENCES), myPrefWorkingLocation.getText().toString().trim());
        livingLocationArray = conversion(database.getAllIds(commonClass.CITY_PREFERENCES), myPrefLivingLocation.getText().toString().trim());


        String occupationId, maritialStatus, minAgeId, maxAgeId;
        // Each result is the matching id, or an empty string when the field text matches no name
        // in the table.
        occupationId = conversionSingle(database.getAllIds(commonClass.OCCUPATION_PREF), myPrefOccupation.getText().toString().trim());
        maritialStatus = conversionSingle(database.getAllIds(commonClass.MARITIAL_STATUS_PREF), myPrefMaritialStatus.getText().toString().trim());
        minAgeId = conversionSingle(database.getAllIds(commonClass.MIN_AGE_ACTIVE), myPrefMinAgeDiff.getText().toString().trim());
        maxAgeId = conversionSingle(database.getAllIds(commonClass.MAX_AGE_ACTIVE), myPrefMaxAgeDiff.getText().toString().trim());

        JSONArray religionMyPref = new JSONArray();
        JSONArray motherToungeMyPref = new JSONArray();
        JSONArray casteMyPref = new JSONArray();
        JSONArray subCasteMyPref = new JSONArray();
        JSONArray qualificationMyPref = new JSONArray();
        JSONArray workingLocationMyPref = new JSONArray();
        JSONArray livingLocationMyPref = new JSONArray();

        // Copies the ids into JSON arrays in the order conversion produced them, so the server
        // gets them in field-text order.
        for (int i = 0; i < livingLocationArray.size(); i++) {
            livingLocationMyPref.put(livingLocationArray.get(i));
        }

        for (int i = 0; i < wLocationArray.size(); i++) {
            workingLocationMyPref.put(wLocationArray.get(i));
        }

        for (int i = 0; i < religionArray.size(); i++) {
            religionMyPref.put(religionArray.get(i));
        }

        for (int i = 0; i < langArray.size(); i++) {
            motherToungeMyPref.put(langArray.get(i));
        }
        for (int i = 0; i < casteArray.size(); i++) {
            casteMyPref.put(casteArray.get(i));
        }
        for (int i = 0; i < subCasteArray.size(); i++) {
            subCasteMyPref.put(subCasteArray.get(i));
        }
        for (int i = 0; i < qualificationArray.size(); i++) {
            qualificationMyPref.put(qualificationArray.get(i));
        }


        JSONObject postParams = new JSONObject();

        try {
            // The credentials travel in the body beside the criteria, under the key "logon_status"
            // for the login status.
            postParams.put("user_id", userId);
            postParams.put("logon_status", loginStatus);
            postParams.put("password", password);
            postParams.put("min_height", minheight.trim());
            postParams.put("max_height", maxHeight.trim());
            postParams.put("min_age_diff", minAgeId);
            postParams.put("max_age_diff", maxAgeId);
            postParams.put("occupation", occupationId);
            // Income goes out as the displayed label. Unlike occupation and marital status, it is
            // not mapped to an id.
            postParams.put("monthly_income", myPrefMonthlyIncome.getText().toString());
            postParams.put("marital_status", maritialStatus);
            postParams.put("physical_disability", physicalDiability);
            postParams.put("religion", religionMyPref);
            postParams.put("mother_tongue", motherToungeMyPref);
            postParams.put("caste", casteMyPref);
            postParams.put("sub_caste", subCasteMyPref);
            postParams.put("qualification", qualificationMyPref);
            postParams.put("parent_living_city", livingLocationMyPref);
            postParams.put("candidate_working_city", workingLocationMyPref);

            // Volley posts postParams as the JSON body and invokes one of the two listeners on the
            // main thread.
            JsonObjectRequest getRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.MY_PROFILE_MY_PREFRENCES_SAVE, postParams,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Status "1" means saved. "3" leads to a local logout, and any
                                // other value counts as not saved.
                                if (response.getString("Status").equals("1")) {
                                    Toast.makeText(EditMyPreferenceActivity.this, "Data Saved Successfully", Toast.LENGTH_SHORT).show();
                                    DorriNex.saveToPreferences(EditMyPreferenceActivity.this, "PreferenceUpdated", true);
                                } else if (response.getString("Status").equals("3")) {
                                    // Clears the local database and the session prefs, so the user
                                    // is signed out of the app on this device.
                                    Database db = new Database(EditMyPreferenceActivity.this);
                                    db.logout();
                                    SessionSharedPreffrence preffrence = new SessionSharedPreffrence(EditMyPreferenceActivity.this);
                                    preffrence.logoutUser();
                                    finish();
                                } else
                                    Toast.makeText(EditMyPreferenceActivity.this, "Data is Not Saved", Toast.LENGTH_SHORT).show();
                                // This finish runs for every status value, because the else above
                                // covers only the toast.
                                finish();

                            } catch (JSONException e) {
                                // A reply without a "Status" string ends here and simply closes
                                // the screen.
                                e.printStackTrace();
                                finish();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Any Volley error, such as a timeout or a server error status, shows the same
                    // connection message.
                    Toast.makeText(EditMyPreferenceActivity.this, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
            );
            // Uses a 5000 ms timeout with zero retries, so exactly one attempt is made and the
            // backoff multiplier has no effect.
            getRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1f));

            // Adds the request to the app-wide queue held by DorriNex. The method returns before
            // any reply arrives.
            DorriNex.getInstance().addToRequestQueue(getRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Compares the full trimmed field text with each name exactly and is case-sensitive. The loop
     * does not stop on a hit, so if two rows share a name, the last one's id is returned.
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

    /**
     * Splits comma-separated text and looks up each trimmed part. For example, "Hindu, Jain"
     * becomes "Hindu" and "Jain", and each gets the id of the first row whose trimmed name is
     * equal. Parts with no match are skipped, and a repeated part yields its id twice.
     */
    public List<String> conversion(List<DatabaseRetrieveTableValue> tableList, String compareValue) {

        List<String> idOfValue = new ArrayList<>();
        Database database = new Database(this);
        List<String> splitedValue = new ArrayList<>();
        for (String splitWord : compareValue.split(",")) {
            splitedValue.add(splitWord);
        }
        for (int i = 0; i < splitedValue.size(); i++) {
            String value = splitedValue.get(i).trim();
            for (int k = 0; k < tableList.size(); k++) {
                if (value.equals(tableList.get(k).getValueName().trim())) {
                    String idValue = tableList.get(k).getValueId();
                    idOfValue.add(idValue);
                    break;
                }
            }
        }
        return idOfValue;
    }

    /**
     * Takes the text between the first "- " and "cm". For "X - 162cm", indexOf("- ") gives 2, so
     * the substring starts at 3 and returns " 162". With no "- ", indexOf returns -1 and the cut
     * starts at 0.
     */
    String getHeightInCm(String heightValue) {

        int valueOne = heightValue.indexOf("- ");
        int valueTwo = heightValue.indexOf("cm");
        return heightValue.substring(valueOne + 1, valueTwo);
    }

    @Override
    public void onClick(View v) {
        Database database = new Database(this);
        CommonClass commonClass;

        commonClass = new CommonClass();
        List<MultipleSelectDataModel> modelList = new ArrayList<>();
        switch (v.getId()) {
            case R.id.myPrefMinHeight:
                // Called first because it clears the search box, and that must happen while the
                // previous watcher is still attached and before the new adapter goes in.
                initializeDrawer();
                filterType = "1";
                textInputLayout.setHint("Minimum Height");
                multipleSelectHeaderLayout.setVisibility(View.GONE);
                // Height and age lists are shown in database order, with no sorting or reordering.
                listItem = database.getHeight();
                FLAG_FOR_SET_TEXT = "1";
                initialFullList(listItem);
                textChange(listItem);
                break;

            case R.id.myPrefMaxHeight:
                initializeDrawer();
                filterType = "1";
                textInputLayout.setHint("Maximum Height");
                multipleSelectHeaderLayout.setVisibility(View.GONE);
                listItem = database.getHeight();
                FLAG_FOR_SET_TEXT = "2";
                initialFullList(listItem);
                textChange(listItem);
                break;

            case R.id.myPrefMinAgeDiff:
                initializeDrawer();
                filterType = "1";
                textInputLayout.setHint("Minimum Age Difference");
                multipleSelectHeaderLayout.setVisibility(View.GONE);
                listItem = database.getMaster(commonClass.MIN_AGE_ACTIVE);
                FLAG_FOR_SET_TEXT = "3";
                initialFullList(listItem);
                textChange(listItem);

                break;

            case R.id.myPrefMaxAgeDiff:
                initializeDrawer();
                filterType = "1";
                textInputLayout.setHint("Maximum Age Difference");
                multipleSelectHeaderLayout.setVisibility(View.GONE);
                listItem = database.getMaster(commonClass.MAX_AGE_ACTIVE);
                FLAG_FOR_SET_TEXT = "4";
                initialFullList(listItem);
                textChange(listItem);
                break;

            case R.id.myPrefOccupation:
                initializeDrawer();
                filterType = "1";
                textInputLayout.setHint("Occupation");
                multipleSelectHeaderLayout.setVisibility(View.GONE);
                listItem = database.getMaster(commonClass.OCCUPATION_PREF);
                FLAG_FOR_SET_TEXT = "5";
                // Sorted alphabetically, then the first entry containing "ANY" is swapped to the
                // top.
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initialFullList(listItem);
                textChange(listItem);
                break;

            case R.id.myPrefMonthlyIncome:
                initializeDrawer();
                filterType = "1";
                textInputLayout.setHint("Monthly Income");
                multipleSelectHeaderLayout.setVisibility(View.GONE);
                listItem = database.getMaster(commonClass.INCOME_MASTER);
                FLAG_FOR_SET_TEXT = "6";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initialFullList(listItem);
                textChange(listItem);
                break;

            case R.id.myPrefMaritialStatus:
                initializeDrawer();
                filterType = "1";
                textInputLayout.setHint("Marital Status");
                multipleSelectHeaderLayout.setVisibility(View.GONE);
                listItem = database.getMaster(commonClass.MARITIAL_STATUS_PREF);
                FLAG_FOR_SET_TEXT = "7";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initialFullList(listItem);
                textChange(listItem);
                break;


            case R.id.myPrefReligion:
                initializeDrawer();
                filterType = "2";
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Religion");
                hintTextView.setText("Religion");
                listItem = database.getMaster(commonClass.RELIGION_PREFERENCE);
                FLAG_FOR_SET_TEXT = "8";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                // The field's current comma-separated text goes to Utilities.getSelectedList. The
                // checked flags in the returned models seed selectedListItem, so earlier picks
                // appear ticked.
                String split = myPrefReligion.getText().toString();
                modelList = Utilities.getSelectedList(listItem, split);
                checkBoxMultiSelectListTest(modelList);
                textChangeMultipleItem(modelList);
                break;

            case R.id.myPrefMotherTongue:
                initializeDrawer();
                filterType = "2";
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Mother Tongue");
                hintTextView.setText("Mother Tongue");
                listItem = database.getMaster(commonClass.MOTHER_TONGUE_PREFERENCE);
                FLAG_FOR_SET_TEXT = "9";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                modelList = Utilities.getSelectedList(listItem, myPrefMotherTongue.getText().toString());
                checkBoxMultiSelectListTest(modelList);
                textChangeMultipleItem(modelList);
                break;

            case R.id.myPrefCaste:
                initializeDrawer();
                filterType = "2";
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Caste");
                hintTextView.setText("Caste");
                listItem = database.getMaster(commonClass.CASTE_MASTER);
                FLAG_FOR_SET_TEXT = "10";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                modelList = Utilities.getSelectedList(listItem, myPrefCaste.getText().toString());
                checkBoxMultiSelectListTest(modelList);
                textChangeMultipleItem(modelList);

                break;

            case R.id.myPrefSubCaste:
                initializeDrawer();
                filterType = "2";
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                // Keeps focus off the list so the search box keeps it while the drawer is used.
                drawerRecyclerview.setFocusable(false);
                textInputLayout.setHint("Sub Caste");
                hintTextView.setText("Sub Caste");
                listItem = database.getMaster(commonClass.SUB_CASTE_MASTER);
                FLAG_FOR_SET_TEXT = "11";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                modelList = Utilities.getSelectedList(listItem, myPrefSubCaste.getText().toString());
                checkBoxMultiSelectListTest(modelList);
                textChangeMultipleItem(modelList);

                break;

            case R.id.myPrefQualification:
                initializeDrawer();
                filterType = "3";
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Qualification");
                hintTextView.setText("Qualification");
                drawerRecyclerview.setFocusable(false);
                listItem = database.getMaster(commonClass.QUALIFICATION_PREF_GROUP);
                FLAG_FOR_SET_TEXT = "12";

                // Uses the stricter "A0 - ANY" match for this list and the preferences adapter
                // rather than MultiSelectRecyclerAdapter.
                listItem = moveFirstPositionPrefrences(listItem);
                Collections.sort(listItem);

                modelList = Utilities.getSelectedList(listItem, myPrefQualification.getText().toString());
                checkBoxMultiSelectListPreferences(modelList);
                textChangeMultipleItem(modelList);

                break;

            case R.id.myPrefLivingLocation:
                initializeDrawer();
                filterType = "3";
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Parent Living Location");
                hintTextView.setText("Parent Living Location");
                drawerRecyclerview.setFocusable(false);
                // City lists keep database order, and the preferences adapter handles them like
                // qualification.
                listItem = database.getMaster(commonClass.CITY_PREFERENCES);
                FLAG_FOR_SET_TEXT = "13";
                modelList = Utilities.getSelectedList(listItem, myPrefLivingLocation.getText().toString());
                checkBoxMultiSelectListPreferences(modelList);
                textChangeMultipleItem(modelList);
                break;

            case R.id.myPrefWorkingLocation:
                initializeDrawer();
                filterType = "3";
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Candidate Working City");
                hintTextView.setText("Candidate Working City");
                listItem = database.getMaster(commonClass.CITY_PREFERENCES);
                FLAG_FOR_SET_TEXT = "14";
                modelList = Utilities.getSelectedList(listItem, myPrefWorkingLocation.getText().toString());
                checkBoxMultiSelectListPreferences(modelList);
                textChangeMultipleItem(modelList);
                break;
        }
    }

    //Filter List Is Filterable
    private void textChangeMultipleItem(final List<MultipleSelectDataModel> modelLists) {
        // Every drawer opening replaces the watcher on the search box. The watcher checks
        // filterType when it fires, so only the adapter that matches the currently open list gets
        // filtered.
        if (searchWatcher != null) {
            editTextSearch.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (filterType.equals("2")) {
                    multipleSelectRecyclerAdapter.getFilter().filter(s);
                } else if (filterType.equals("3")) {
                    multipleSelectRecyclerPrefrencesAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        editTextSearch.addTextChangedListener(searchWatcher);
    }

    private List<String> moveFirstPositionPrefrences(List<String> listItem) {

        for (int i = 0; i < listItem.size(); i++) {
            if (listItem.get(i).contains("A0 - ANY")) {
                Collections.swap(listItem, i, 0);
                break;
            }
        }
        return listItem;
    }

    private List moveFirstPosition(List<String> listItem) {
        // Swaps the first item containing "ANY" to index 0 in place. For example, sorted [A, B,
        // ANY] becomes [ANY, B, A], because swap exchanges only the two positions. Any other item
        // whose text contains "ANY" also matches.
        for (int i = 0; i < listItem.size(); i++) {
            if (listItem.get(i).contains("ANY")) {
                Collections.swap(listItem, i, 0);
                break;
            }
        }
        return listItem;
    }

    //multiple select for religion/mother tongue/caste/sub caste
    public void checkBoxMultiSelectListTest(List<MultipleSelectDataModel> multiSelectList) {
        // Cleared first so ticks from the previously opened field do not carry into this one.
        selectedListItem.clear();
        multipleSelectRecyclerAdapter = new MultiSelectRecyclerAdapter(EditMyPreferenceActivity.this);
        multipleSelectRecyclerAdapter.updateList(multiSelectList);


        for (int i = 0; i < multiSelectList.size(); i++) {
            if (multiSelectList.get(i).getChecked() == true) {
                selectedListItem.add(multiSelectList.get(i).getName());
            }
        }
        // Passing through a HashSet removes repeated names. Afterwards the list follows the set's
        // iteration order, not the drawer's, so the written text may come out in a different
        // order.
        Set<String> hs = new HashSet<>();
        hs.addAll(selectedListItem);
        selectedListItem.clear();
        selectedListItem.addAll(hs);
        multipleSelectRecyclerAdapter.setOnItemClickListener(new MultiSelectRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemCheck(String item) {
                // Each check event appends the name, and each uncheck removes one occurrence of
                // it.
                selectedListItem.add(item);
            }

            @Override
            public void onItemUnCheck(String item) {
                selectedListItem.remove(item);
            }
        });
        drawerRecyclerview.setAdapter(multipleSelectRecyclerAdapter);
        // The whole selection is handed over, and position 0 is ignored by the multi-choice
        // branches of setTextValue. A selection with nothing ticked gives "[]", which leaves the
        // field empty.
        multiSelectOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTextValue(selectedListItem, 0);
            }
        });

        multiSelectCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the drawer without writing, so the field keeps its earlier text.
                drawerLayout.closeDrawer(Gravity.END);
            }
        });

    }

    //multiple select for qualification and city preferences
    public void checkBoxMultiSelectListPreferences(final List<MultipleSelectDataModel> multiSelectList) {
        // Works the same way as checkBoxMultiSelectListTest but with the preferences adapter. It
        // serves filterType "3", so the search watcher filters this adapter instead.
        selectedListItem.clear();
        multipleSelectRecyclerPrefrencesAdapter = new MultipleSelectRecyclerPrefrencesAdapter(EditMyPreferenceActivity.this);
        multipleSelectRecyclerPrefrencesAdapter.updateList(multiSelectList);


        for (int i = 0; i < multiSelectList.size(); i++) {
            if (multiSelectList.get(i).getChecked() == true) {
                selectedListItem.add(multiSelectList.get(i).getName());
            }
        }
        Set<String> hs = new HashSet<>();
        hs.addAll(selectedListItem);
        selectedListItem.clear();
        selectedListItem.addAll(hs);
        multipleSelectRecyclerPrefrencesAdapter.setOnItemClickListener(new MultipleSelectRecyclerPrefrencesAdapter.OnItemClickListenerPrefrence() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemCheck(String item) {
                selectedListItem.add(item);
            }

            @Override
            public void onItemUnCheck(String item) {
                selectedListItem.remove(item);
            }


        });


        // Installing the adapter after the watcher has cleared the search box means this full list
        // is what appears first.
        drawerRecyclerview.setAdapter(multipleSelectRecyclerPrefrencesAdapter);

        multiSelectOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTextValue(selectedListItem, 0);
            }
        });

        multiSelectCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(Gravity.END);
            }
        });

    }

    /**
     * The watcher keeps a reference to the list passed in, so searches always run over the list
     * this field opened with, even after listItem is replaced.
     */
    public void textChange(final List<String> list) {
        if (searchWatcher != null) {
            editTextSearch.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only acts for single-select lists ("1"). An empty query restores the full list
                // captured when this watcher was added.
                if (filterType.equals("1")) {
                    if (charSequence.toString().equals("")) {
                        searchList.clear();
                        initialFullList(list);
                    } else {
                        searchList.clear();
                        searchName(charSequence.toString(), list);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        editTextSearch.addTextChangedListener(searchWatcher);
    }

    //Filter list for name
    private void searchName(String userInput, List<String> listArrayValue) {
        // Matching is a case-insensitive substring test. For example, "eng" keeps both "Engineer"
        // and "Mechanical Engineering", in their original order.
        for (int i = 0; i < listArrayValue.size(); i++) {
            if (listArrayValue.get(i).toLowerCase().contains(userInput.toLowerCase())) {
                searchList.add(listArrayValue.get(i));
            }
        }
        // Builds a new adapter over searchList on every keystroke. A tap returns the item at that
        // position within the filtered results, not the full list.
        recyclerAdapter = new RightDrawerRecyclerAdapter(EditMyPreferenceActivity.this, searchList);
        drawerRecyclerview.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                setTextValue(searchList, position);
            }
        });
        recyclerAdapter.notifyDataSetChanged();

    }

    private void initializeDrawer() {
        // Same keyboard hiding as in spinnerCall. A null focus throws inside the try and is
        // ignored, so the drawer still opens.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
        // The drawer opens before its contents are replaced, so the new list appears once the
        // onClick case has run.
        drawerLayout.openDrawer(Gravity.END);
        drawerRecyclerview.setFocusable(false);
        // Clearing the search box fires the attached watcher. This happens before the case in
        // onClick installs its new adapter, so whatever the old watcher shows is then overwritten.
        // Moving this after setAdapter would let a stale list replace the new one.
        editTextSearch.setText("");
    }

    /**
     * Shows the unfiltered single-choice list with the multi-select header hidden. A tap writes
     * the tapped item through setTextValue and closes the drawer.
     */
    public void initialFullList(final List<String> listItem) {
        multipleSelectHeaderLayout.setVisibility(View.GONE);
        textInputLayout.setVisibility(View.VISIBLE);
        recyclerAdapter = new RightDrawerRecyclerAdapter(EditMyPreferenceActivity.this, listItem);
        drawerRecyclerview.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                setTextValue(listItem, position);
            }
        });
    }


    //Set Value in editText
    void setTextValue(List<String> selectedList, int position) {
        if (FLAG_FOR_SET_TEXT.equals("1")) {
            myPrefMinHeight.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }

        if (FLAG_FOR_SET_TEXT.equals("2")) {
            myPrefMaxHeight.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }

        if (FLAG_FOR_SET_TEXT.equals("3")) {
            myPrefMinAgeDiff.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("4")) {
            myPrefMaxAgeDiff.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("5")) {
            myPrefOccupation.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("6")) {
            myPrefMonthlyIncome.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("7")) {
            myPrefMaritialStatus.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("8")) {
            String religionValues = getValueWithOutBrackets(selectedList.toString());
            myPrefReligion.setText(religionValues);
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("9")) {
            String motherTongueValues = getValueWithOutBrackets(selectedList.toString());
            myPrefMotherTongue.setText(motherTongueValues);
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("10")) {
            String casteValues = getValueWithOutBrackets(selectedList.toString());
            myPrefCaste.setText(casteValues);
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("11")) {
            String subCasteValues = getValueWithOutBrackets(selectedList.toString());
            myPrefSubCaste.setText(subCasteValues);
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("12")) {
            String qualification = getValueWithOutBrackets(selectedList.toString());
            myPrefQualification.setText(qualification);
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("13")) {
            String parentLocation = getValueWithOutBrackets(selectedList.toString());
            myPrefLivingLocation.setText(parentLocation);
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("14")) {
            String workingLocation = getValueWithOutBrackets(selectedList.toString());
            myPrefWorkingLocation.setText(workingLocation);
            drawerLayout.closeDrawer(Gravity.END);
        }
    }

    /**
     * Strips the brackets that List.toString adds. For example, "[Hindu, Jain]" has "[" at 0 and
     * "]" at 12, so substring(1, 12) gives "Hindu, Jain", the form that conversion later splits on
     * commas.
     */
    String getValueWithOutBrackets(String values) {
        int openBracket = values.indexOf("[");
        int closeBracket = values.indexOf("]");
        return values.substring(openBracket + 1, closeBracket);
    }
}
