/*
 * Lets the user edit the personal part of a profile. Fields arrive prefilled from the starting
 * intent's extras; list-backed fields are picked in a right-hand drawer, and short fixed choices
 * come from spinners. Tapping a field loads its master list from the local Database, records the
 * field being edited in FLAG_FOR_SET_TEXT, and shows the list in the drawer. Caste, sub caste and
 * mother tongue get a checkbox list; the other list fields get a searchable single-choice list.
 * setTextValue writes the pick back into the field the flag names, and the toolbar's OK item maps
 * displayed names back to master ids and posts everything as JSON. Every server reply or network
 * error closes the screen, except a response whose Status cannot be read.
 */
package com.dorrinex.dorrinex.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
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
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.adapter.MultiSelectRecyclerAdapter;
import com.dorrinex.dorrinex.adapter.RightDrawerRecyclerAdapter;
import com.dorrinex.dorrinex.common.CommonClass;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.DatabaseRetrieveTableValue;
import com.dorrinex.dorrinex.modal.MultipleSelectDataModel;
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

public class EditPersonalInfoActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Names the field the open drawer is editing: 1 marital status, 2 religion, 3 caste, 4 sub
     * caste, 5 mother tongue, 6 occupation, 7 monthly income, 8 working city, 9 color, 10 blood
     * group, 11 body form, 12 moon sign. Being static, the value is shared by every instance of
     * this activity. onClick sets it before each list is shown, and setTextValue reads it when an
     * item is picked.
     */
    static String FLAG_FOR_SET_TEXT = "0";
    /**
     * Guidance text for the hint dialog, set in onClick just before openHintDialog shows it.
     */
    String hintMessage;
    /**
     * Session credentials read once in onCreate and posted with the save request.
     */
    String userId, loginStatus, password;
    /**
     * Checkbox models for the open multi-select list. onClick replaces it with a new empty list on
     * every tap, and the single-select search watcher clears it while filtering.
     */
    List<MultipleSelectDataModel> modelList;
    @BindView(R.id.navigation_view_right_drawer)
    NavigationView navigationView;
    @BindView(R.id.right_drawer_registration)
    DrawerLayout drawerLayout;
    @BindView(R.id.personalInfoToolbar)
    Toolbar personalInfoToolbar;
    @BindView(R.id.personalInfoMaritialStatus)
    EditText personalInfoMaritialStatus;
    @BindView(R.id.personalInfoReligion)
    EditText personalInfoReligion;
    @BindView(R.id.personalInfoMoonSign)
    EditText personalInfoMoonSign;
    @BindView(R.id.personalInfoCaste)
    EditText personalInfoCaste;
    @BindView(R.id.personalInfoSmoking)
    Spinner personalInfoSmoking;
    @BindView(R.id.personalInfoDrinking)
    Spinner personalInfoDrinking;
    @BindView(R.id.personalInfoDiet)
    Spinner personalInfoDiet;
    @BindView(R.id.personalInfoSpectacles)
    Spinner personalInfoSpectacles;
    @BindView(R.id.personalInfoWorkingCity)
    EditText personalInfoWorkingCity;
    @BindView(R.id.personalInfoPhysicalDisability)
    Spinner personalInfoPhysicalDisability;
    @BindView(R.id.personalInfoSubCaste)
    EditText personalInfoSubCaste;
    @BindView(R.id.personalInfoMotherTongue)
    EditText personalInfoMotherTongue;
    @BindView(R.id.personalInfoMonthlyIncome)
    EditText personalInfoMonthlyIncome;
    @BindView(R.id.personalInfoOccupation)
    EditText personalInfoOccupation;
    @BindView(R.id.personalInfoColor)
    EditText personalInfoColor;
    @BindView(R.id.personalInfoBodyForm)
    EditText personalInfoBodyForm;
    @BindView(R.id.personalInfoBloodGroup)
    EditText personalInfoBloodGroup;
    @BindView(R.id.personalInfoRemark)
    EditText personalInfoRemark;
    TextView hintTextView;
    RecyclerView drawerRecyclerview;
    EditText editTextSearch;
    /**
     * The one watcher attached to editTextSearch at a time. textChange and textChangeMultipleItem
     * detach it before attaching a replacement, so typing only filters the list of the field
     * opened last.
     */
    TextWatcher searchWatcher;
    /**
     * Filtered single-select items; clicks on a filtered list index into this list, not into the
     * full one.
     */
    List<String> searchList = new ArrayList<>();
    List<MultipleSelectDataModel> searchMultipleList = new ArrayList<>();
    LinearLayout multipleSelectHeaderLayout;
    ImageView multiSelectOk;
    ImageView multiSelectCancel;
    LinearLayoutManager manager;
    RightDrawerRecyclerAdapter recyclerAdapter;
    /**
     * Names ticked in the current multi-select list. It is seeded from already-checked models,
     * kept in step by the check and uncheck callbacks, and written into the field when the OK icon
     * is pressed.
     */
    List<String> selectedListItem = new ArrayList<>();
    TextInputLayout textInputLayout;
    MultiSelectRecyclerAdapter multipleSelectRecyclerAdapter;
    @BindView(R.id.personalRemarkHint)
    ImageView personalRemarkHint;
    @BindView(R.id.casteHint)
    ImageView casteHint;
    @BindView(R.id.subCasteHint)
    ImageView subCasteHint;
    @BindView(R.id.workingCityHint)
    ImageView workingCityHint;
    /**
     * Master names for the field opened last, sorted and reordered in onClick for most fields.
     */
    private List<String> listItem = new ArrayList<String>();

    /**
     * Builds the screen in a fixed order: view binding, session values, drawer and toolbar setup,
     * click listeners, then the intent extras. The spinner adapters must be set before any
     * setSelection call, because a selection index refers to the adapter's items.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_personal_info);
        ButterKnife.bind(this);


        SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(this);

        HashMap<String, String> userDetail = sessionSharedPreffrence.getUserDetails();

        userId = userDetail.get("user_id");
        loginStatus = userDetail.get("login_status");
        password = userDetail.get("password");
        // Locking the drawer closed stops it being swiped open. It is opened only from code,
        // through initializeDrawer's openDrawer call, which the lock mode still allows.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        setupToolBar();
        rightDrawerInitalization();

        personalInfoMaritialStatus.setOnClickListener(this);
        personalInfoReligion.setOnClickListener(this);
        personalInfoCaste.setOnClickListener(this);
        personalInfoSubCaste.setOnClickListener(this);
        personalInfoMotherTongue.setOnClickListener(this);
        personalInfoOccupation.setOnClickListener(this);
        personalInfoMonthlyIncome.setOnClickListener(this);
        personalInfoWorkingCity.setOnClickListener(this);
        personalInfoColor.setOnClickListener(this);
        personalInfoBodyForm.setOnClickListener(this);
        personalInfoBloodGroup.setOnClickListener(this);
        personalInfoMoonSign.setOnClickListener(this);
        personalRemarkHint.setOnClickListener(this);
        casteHint.setOnClickListener(this);
        subCasteHint.setOnClickListener(this);
        workingCityHint.setOnClickListener(this);


        // The extras carry current values as display names, not ids; updatePersonalInfo converts
        // them back. The disabilties, diet, smoking and spectacles values must be non-null, since
        // equals is called on them directly.
        Bundle extras = getIntent().getExtras();
        String maritialStatusId = extras.getString("maritialStatus");
        String moonSign = extras.getString("moonSign");
        String religion = extras.getString("religion");
        String occupation = extras.getString("occupation");
        String monthlyIncome = extras.getString("monthlyIncome");
        String color = extras.getString("color");
        String bodyForm = extras.getString("bodyForm");
        String bloodGroup = extras.getString("bloodGroup");
        String caste = extras.getString("caste");
        String subCaste = extras.getString("subCaste");
        String motherTongue = extras.getString("motherTongue");
        String workingCity = extras.getString("workingCity");
        String spectacles = extras.getString("spectacles");
        String disabilties = extras.getString("disabilties");
        String smoking = extras.getString("smoking");
        String drinking = extras.getString("drinking");
        String diet = extras.getString("diet");
        String generalRemark = extras.getString("generalRemark");

        // These five calls give the spinners their items; every setSelection below depends on them
        // having run first.
        spinnerCall();
        spinnerSpects();
        spinnerSmoking();
        spinnerDrink();
        spinnerDietInfo();

        // Text fields take the display values as given. The spinners below need each value turned
        // into an index instead.
        personalInfoMaritialStatus.setText(maritialStatusId);
        personalInfoMoonSign.setText(moonSign);
        personalInfoReligion.setText(religion);
        personalInfoOccupation.setText(occupation);
        personalInfoMonthlyIncome.setText(monthlyIncome);
        personalInfoColor.setText(color);
        personalInfoBodyForm.setText(bodyForm);
        personalInfoBloodGroup.setText(bloodGroup);
        personalInfoCaste.setText(caste);
        personalInfoSubCaste.setText(subCaste);
        personalInfoMotherTongue.setText(motherTongue);
        personalInfoWorkingCity.setText(workingCity);
        personalInfoRemark.setText(generalRemark);
        //physicalDisability
        if (disabilties.equals("No") || disabilties.equals("NO")) {
            // Maps the disability text, in either case shown, to an index. This assumes
            // getPhysicalD lists No, Yes and Small Disorder in that order. Any other text leaves
            // the spinner on its first item.
            personalInfoPhysicalDisability.setSelection(0);
        } else if (disabilties.equals("Yes") || disabilties.equals("YES")) {
            personalInfoPhysicalDisability.setSelection(1);
        } else if (disabilties.equals("Small Disorder") || disabilties.equals("SMALL DISORDER")) {
            personalInfoPhysicalDisability.setSelection(2);

        }

        // Diet, smoking and drinking are found by scanning getAllIds, and the matching index is
        // applied to a spinner filled from getMaster. That only works if both calls return the
        // same rows in the same order. For example, if diet equals the third row's name, the
        // selection becomes 2; with no match the spinner stays at 0.
        Database db = new Database(this);
        CommonClass commonClass = new CommonClass();
        new ArrayList<>();


        //diet
        List<DatabaseRetrieveTableValue> itemList = db.getAllIds(commonClass.DIET_INFO);
        // An empty diet skips the scan, so the spinner keeps its first item.
        if (!diet.equals("")) {
            for (int i = 0; i < itemList.size(); i++) {
                if (diet.equals(itemList.get(i).getValueName())) {
                    personalInfoDiet.setSelection(i);
                }
            }
        }
        itemList.clear();
        //smoking
        itemList = db.getAllIds(commonClass.SMOKING_MASTER);
        if (!smoking.equals("")) {
            for (int i = 0; i < itemList.size(); i++) {
                if (smoking.equals(itemList.get(i).getValueName())) {
                    personalInfoSmoking.setSelection(i);
                }
            }
        }
        itemList.clear();
        //drink
        itemList = db.getAllIds(commonClass.DRINKING_MASTER);
        // An absent or empty drinking value leaves that spinner on its first item.
        if (drinking != null && !drinking.equals("")) {
            for (int i = 0; i < itemList.size(); i++) {
                if (drinking.equals(itemList.get(i).getValueName())) {
                    personalInfoDrinking.setSelection(i);
                }
            }
        }
        //specs
        if (spectacles.equals("No") || spectacles.equals("NO")) {
            // Indices follow the fixed list built in spinnerSpects, which holds SELECT at 0, NO at
            // 1 and YES at 2. So No selects 1, Yes selects 2, and Select selects 0.
            personalInfoSpectacles.setSelection(1);
        } else if (spectacles.equals("Yes") || spectacles.equals("YES")) {
            personalInfoSpectacles.setSelection(2);
        } else if (spectacles.equals("Select") || spectacles.equals("SELECT")) {
            personalInfoSpectacles.setSelection(0);
        }

        //cursor postion
        personalInfoMonthlyIncome.setSelection(personalInfoMonthlyIncome.getText().toString().trim().length());
        // Each setSelection puts the cursor after the field's trimmed text. The trimmed length
        // never exceeds the full length, so the index stays in range; a value with trailing spaces
        // leaves the cursor just before them.
        personalInfoMaritialStatus.setSelection(personalInfoMaritialStatus.getText().toString().trim().length());
        personalInfoReligion.setSelection(personalInfoReligion.getText().toString().trim().length());
        personalInfoCaste.setSelection(personalInfoCaste.getText().toString().trim().length());
        personalInfoSubCaste.setSelection(personalInfoSubCaste.getText().toString().trim().length());
        personalInfoMotherTongue.setSelection(personalInfoMotherTongue.getText().toString().trim().length());
        personalInfoOccupation.setSelection(personalInfoOccupation.getText().toString().trim().length());
        personalInfoMonthlyIncome.setSelection(personalInfoMonthlyIncome.getText().toString().trim().length());
        personalInfoWorkingCity.setSelection(personalInfoWorkingCity.getText().toString().trim().length());
        personalInfoColor.setSelection(personalInfoColor.getText().toString().trim().length());
        personalInfoBodyForm.setSelection(personalInfoBodyForm.getText().toString().trim().length());
        personalInfoBloodGroup.setSelection(personalInfoBloodGroup.getText().toString().trim().length());
        personalInfoRemark.setSelection(personalInfoRemark.getText().toString().trim().length());


    }

    /**
     * Fills the diet spinner with the names getMaster returns for DIET_INFO, in database order.
     * onCreate selects from this spinner by index, and updatePersonalInfo reads it back by name.
     */
    private void spinnerDietInfo() {
        closeKeyboard();
        Database db = new Database(this);
        CommonClass commonClass = new CommonClass();

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, db.getMaster(commonClass.DIET_INFO));
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        personalInfoDiet.setAdapter(dataAdapter);


    }

    /**
     * Fills the drinking spinner from DRINKING_MASTER in database order, the same order onCreate's
     * index match depends on.
     */
    private void spinnerDrink() {
        closeKeyboard();
        Database db = new Database(this);
        CommonClass commonClass = new CommonClass();

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, db.getMaster(commonClass.DRINKING_MASTER));
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        personalInfoDrinking.setAdapter(dataAdapter);


    }

    /**
     * Fills the smoking spinner from SMOKING_MASTER in database order, the same order onCreate's
     * index match depends on.
     */
    private void spinnerSmoking() {
        closeKeyboard();
        Database db = new Database(this);
        CommonClass commonClass = new CommonClass();

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, db.getMaster(commonClass.SMOKING_MASTER));
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        personalInfoSmoking.setAdapter(dataAdapter);


    }

    /**
     * Builds a fixed three-item list in upper case. onCreate's selection indices and the switch in
     * updatePersonalInfo both rely on this order and spelling.
     */
    private void spinnerSpects() {
        closeKeyboard();
        ArrayList<String> spectsList = new ArrayList<>();
        spectsList.add("SELECT");
        spectsList.add("NO");
        spectsList.add("YES");


        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, spectsList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        personalInfoSpectacles.setAdapter(dataAdapter);


    }


    /**
     * The search box, hint text, multi-select header with its OK and cancel icons, and the list
     * all live in the navigation view's layout, so they are looked up through navigationView. The
     * layout manager is set once; later lists only swap the adapter.
     */
    private void rightDrawerInitalization() {
        navigationView.setBackgroundColor(ContextCompat.getColor(this, R.color.White));
        editTextSearch = (EditText) navigationView.findViewById(R.id.drawer_editext);
        textInputLayout = (TextInputLayout) navigationView.findViewById(R.id.textinput_register_One);
        hintTextView = (TextView) navigationView.findViewById(R.id.hintTextview);
        multipleSelectHeaderLayout = (LinearLayout) navigationView.findViewById(R.id.multipleSelectHeaderLayout);
        multiSelectOk = (ImageView) navigationView.findViewById(R.id.multiSelectOk);
        multiSelectCancel = (ImageView) navigationView.findViewById(R.id.multiSelectCancel);
        drawerRecyclerview = (RecyclerView) navigationView.findViewById(R.id.drawer_recyclerview);
        manager = new LinearLayoutManager(this);
        drawerRecyclerview.setLayoutManager(manager);
        drawerRecyclerview.setHasFixedSize(true);

    }

    /**
     * Fills the disability spinner from getPhysicalD. Its selected text, not an id, is later
     * posted as physical_disability.
     */
    private void spinnerCall() {
        closeKeyboard();
        Database db = new Database(EditPersonalInfoActivity.this);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, db.getPhysicalD());
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        personalInfoPhysicalDisability.setAdapter(dataAdapter);


    }

    /**
     * Hides the soft keyboard for the focused view. When no view holds focus, as during onCreate,
     * getCurrentFocus returns null. The resulting exception is caught and ignored, so the call
     * does nothing in that case.
     */
    private void closeKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(
                    INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            // Ignore
        }
    }


    /**
     * Installs the toolbar as the action bar with a fixed title and a cancel icon. The icon's
     * click goes through onBackPressed, so an open drawer closes before the screen does.
     */
    void setupToolBar() {
        setSupportActionBar(personalInfoToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Personal Information");
        personalInfoToolbar.setNavigationIcon(R.drawable.ic_cancle_option);
        personalInfoToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


    }

    /**
     * Inflates the menu whose items onOptionsItemSelected handles, including user_profile_ok,
     * which starts the save.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my_registration_menu, menu);
        return true;
    }

    /**
     * Home finishes at once, without the drawer check that onBackPressed makes. user_profile_ok
     * starts the save, and any other id is passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.user_profile_ok:
                updatePersonalInfo();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a non-cancelable progress dialog, converts every list-backed field from display name
     * to master id, builds the JSON body and queues a POST. Both listeners dismiss the dialog, so
     * the screen stays blocked until the request finishes or fails.
     */
    private void updatePersonalInfo() {
        final ProgressDialog pDialog = new ProgressDialog(EditPersonalInfoActivity.this, R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        CommonClass commonClass = new CommonClass();
        Database database = new Database(EditPersonalInfoActivity.this);
        // conversionSingle returns an empty string when the text matches no master name, so an
        // empty or unknown field is sent as an empty id. Spinner values come from getSelectedItem,
        // so each spinner needs at least one item.
        String religionId = conversionSingle(database.getAllIds(commonClass.RELIGION_MASTER), personalInfoReligion.getText().toString().trim());
        String dietId = conversionSingle(database.getAllIds(commonClass.DIET_INFO), personalInfoDiet.getSelectedItem().toString().trim());
        String occupationId = conversionSingle(database.getAllIds(commonClass.OCCUPATION_MASTER), personalInfoOccupation.getText().toString().trim());
        String maritialStatus = conversionSingle(database.getAllIds(commonClass.MARITAL_STATUS_MASTER), personalInfoMaritialStatus.getText().toString().trim());
        String bodyForm = conversionSingle(database.getAllIds(commonClass.BODY_FORM_MASTER), personalInfoBodyForm.getText().toString().trim());
        String color = conversionSingle(database.getAllIds(commonClass.COLOUR_MASTER), personalInfoColor.getText().toString().trim());
        String bloodGroup = conversionSingle(database.getAllIds(commonClass.BLOOD_GROUP_MASTER), personalInfoBloodGroup.getText().toString().trim());
        String moonSign = conversionSingle(database.getAllIds(commonClass.MOON_SIGN_MASTER), personalInfoMoonSign.getText().toString().trim());
        String smoking = conversionSingle(database.getAllIds(commonClass.SMOKING_MASTER), personalInfoSmoking.getSelectedItem().toString().trim());
        String drinks = conversionSingle(database.getAllIds(commonClass.DRINKING_MASTER), personalInfoDrinking.getSelectedItem().toString().trim());
        String workingCity = conversionSingle(database.getAllIds(commonClass.CITY_MASTER), personalInfoWorkingCity.getText().toString().trim());
        // Spectacles has no master table, so its text is mapped to a code here. NO becomes N, YES
        // becomes Y, SELECT becomes -2, and anything else an empty string.
        String spects = personalInfoSpectacles.getSelectedItem().toString().trim();


        switch (spects) {
            case "No":
            case "NO":
                spects = "N";
                break;
            case "Yes":
            case "YES":
                spects = "Y";
                break;
            case "Select":
            case "SELECT":
                spects = "-2";
                break;
            default:
                spects = "";
                break;
        }
        String remark = personalInfoRemark.getText().toString().trim();
        String monthlyIncome = personalInfoMonthlyIncome.getText().toString().trim();
        // Physical disability is posted as the spinner's display text, with no id lookup.
        String physicalDiability = personalInfoPhysicalDisability.getSelectedItem().toString();

        // Multi-select fields hold comma-separated names. conversion turns each field into a list
        // of ids, dropping names it cannot find, and the loops below copy the ids into JSON
        // arrays. For example, a caste field naming two known castes yields a two-element caste
        // array.
        List<String> list = conversion(database.getAllIds(commonClass.M_TONGUE_MASTER), personalInfoMotherTongue.getText().toString().trim());
        List<String> list1 = conversion(database.getAllIds(commonClass.CASTE_MASTER), personalInfoCaste.getText().toString().trim());
        List<String> list2 = conversion(database.getAllIds(commonClass.SUB_CASTE_MASTER), personalInfoSubCaste.getText().toString().trim());
        JSONArray motherToungePersonal = new JSONArray();
        JSONArray casteMyPersonal = new JSONArray();
        JSONArray subCasteMyPersonal = new JSONArray();

        for (int i = 0; i < list.size(); i++) {
            Object object = list.get(i);
            motherToungePersonal.put(object);
        }
        for (int i = 0; i < list1.size(); i++) {
            Object object = list1.get(i);
            casteMyPersonal.put(object);
        }
        for (int i = 0; i < list2.size(); i++) {
            Object object = list2.get(i);
            subCasteMyPersonal.put(object);
        }


        // Keys are the request's field names. logon_status carries the session's login_status
        // value.
        JSONObject postParams = new JSONObject();

        try {
            postParams.put("user_id", userId);
            postParams.put("logon_status", loginStatus);
            postParams.put("password", password);
            postParams.put("monthly_income", monthlyIncome);
            postParams.put("religion", religionId);
            postParams.put("mother_tongue", motherToungePersonal);
            postParams.put("caste", casteMyPersonal);
            postParams.put("sub_caste", subCasteMyPersonal);
            postParams.put("marital_status", maritialStatus);
            postParams.put("occupation", occupationId);
            postParams.put("body_form", bodyForm);
            postParams.put("color", color);
            postParams.put("spects", spects);
            postParams.put("physical_disability", physicalDiability);
            postParams.put("blood_group", bloodGroup);
            postParams.put("moon_sign", moonSign);
            postParams.put("diet_information", dietId);
            postParams.put("smoking", smoking);
            postParams.put("drinks", drinks);
            postParams.put("working_city", workingCity);
            postParams.put("general_remark", remark);

            // The reply is read by its Status string. 1 shows a success toast; 3 calls logout on
            // both the Database and the session store; anything else shows a failure toast. Each
            // of these closes the screen. If Status is missing, the JSONException is printed and
            // the dialog is dismissed, but the screen stays open.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    WebUrl.MY_PROFILE_MY_PERSONAL_SAVE,
                    postParams, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {

                        if (response.getString("Status").equals("1")) {
                            Toast.makeText(EditPersonalInfoActivity.this, "Data is Saved Successfully", Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (response.getString("Status").equals("3")) {
                            Database db = new Database(EditPersonalInfoActivity.this);
                            db.logout();
                            SessionSharedPreffrence preffrence = new SessionSharedPreffrence(EditPersonalInfoActivity.this);
                            preffrence.logoutUser();
                            finish();
                        } else {
                            Toast.makeText(EditPersonalInfoActivity.this, "Data is Not Saved", Toast.LENGTH_SHORT).show();
                            finish();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    pDialog.dismiss();

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Each listed error type maps to a message. A type not listed leaves the
                    // message empty, so an empty toast is shown. The screen closes on every error,
                    // and the edits made on it are not kept.
                    String message = "";
                    if (error instanceof NetworkError) {
                        message = "Please check your connection!";
                    } else if (error instanceof ServerError) {
                        message = " Please try again after some time!!";
                    } else if (error instanceof AuthFailureError) {
                        message = "Please check your connection!";
                    } else if (error instanceof ParseError) {
                        message = " Please try again after some time!!";
                    } else if (error instanceof NoConnectionError) {
                        message = "Please check your connection!";
                    } else if (error instanceof TimeoutError) {
                        message = "Please check your internet connection.";
                    }

                    Toast.makeText(EditPersonalInfoActivity.this, message, Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                    finish();
                }
            });
            // A 5000 ms timeout with zero retries means a single attempt; if the server does not
            // answer, the error listener runs after about five seconds.
            int socketTimeout = 5000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);

            // The POST is added to the request queue held by the getInstance singleton, which
            // sends it off the main thread and calls the listeners back on it.
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Scans every row and keeps the id of the last row whose name equals textCompare exactly, case
     * included, since the loop never stops early. It returns an empty string when nothing matches.
     * For example, if rows 2 and 5 both carry the text, row 5's id is returned.
     */
    private String conversionSingle(List<DatabaseRetrieveTableValue> allIds, String textCompare) {
        String idValue = "";
        for (int j = 0; j < allIds.size(); j++) {
            if (textCompare.equals(allIds.get(j).getValueName())) {
                idValue = allIds.get(j).getValueId();
            }
        }
        return idValue;
    }


    /**
     * Splits compareValue on commas, trims each part, and takes the id of the first table row with
     * exactly that name, keeping the parts' order. Parts with no match add nothing, so the result
     * can be shorter than the input. For example, "A, B" with both names in the table gives [idA,
     * idB]. The comma split matches the ", " join that getValueWithOutBrackets produces.
     */
    public List<String> conversion(List<DatabaseRetrieveTableValue> tableList, String compareValue) {

        List<String> idOfValue = new ArrayList<>();
        Database database = new Database(EditPersonalInfoActivity.this);

        List<String> splitedValue = new ArrayList<>();

        for (String splitWord : compareValue.split(",")) {
            splitedValue.add(splitWord);
        }

        Log.d("table Original", tableList.toString());

        String idValue;
        for (int i = 0; i < splitedValue.size(); i++) {
            String value = splitedValue.get(i).trim();
            for (int k = 0; k < tableList.size(); k++) {
                if (value.equals(tableList.get(k).getValueName())) {
                    idValue = tableList.get(k).getValueId();
                    idOfValue.add(idValue);
                    break;


                }

            }

        }

        return idOfValue;
    }


    /**
     * Replaces the search watcher for a single-select list. An empty query restores the full list
     * with its click handler. Any other text clears modelList and builds a filtered list through
     * searchName, so every keystroke creates a new adapter.
     */
    public void textChange(List<String> list) {

        editTextSearch.removeTextChangedListener(searchWatcher);
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the search box empties searchList, so no filtered items from the last
                // query remain.
                if (charSequence.toString().equals("")) {
                    searchList.clear();
                    initialFullList(list);
                } else {
                    modelList.clear();
                    searchName(charSequence.toString(), list);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        editTextSearch.addTextChangedListener(searchWatcher);
    }

    /**
     * Builds a new multi-select adapter holding the models whose lowercased name starts with
     * charSequence. The query is compared exactly as passed in.
     */
    private void searchNameMultiple(String charSequence, List<MultipleSelectDataModel> modelList) {
        searchMultipleList.clear();
        for (int i = 0; i < modelList.size(); i++) {
            if (modelList.get(i).getName().toLowerCase().startsWith(charSequence)) {
                searchMultipleList.add(modelList.get(i));
            }
        }
        multipleSelectRecyclerAdapter = new MultiSelectRecyclerAdapter(EditPersonalInfoActivity.this);
        multipleSelectRecyclerAdapter.updateList(searchMultipleList);
        drawerRecyclerview.setAdapter(multipleSelectRecyclerAdapter);

    }

    /**
     * Keeps items whose lowercased name starts with the lowercased s and builds a new adapter on every call.
     * Clicks index into searchList, the filtered list, not the full one.
     */
    private void searchName(String s, List<String> listArrayValue) {
        searchList.clear();
        for (int i = 0; i < listArrayValue.size(); i++) {
            if (listArrayValue.get(i).toLowerCase().startsWith(s.toLowerCase())) {
                searchList.add(listArrayValue.get(i));
            }
        }
        recyclerAdapter = new RightDrawerRecyclerAdapter(EditPersonalInfoActivity.this, searchList);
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
     * Switches the drawer to single-select mode by hiding the multi-select header and showing the
     * search box, then shows the given list. Clicks index into this same list, which is why
     * searchName attaches its own listener over searchList.
     */
    public void initialFullList(final List<String> listItem) {
        multipleSelectHeaderLayout.setVisibility(View.GONE);
        textInputLayout.setVisibility(View.VISIBLE);
        recyclerAdapter = new RightDrawerRecyclerAdapter(EditPersonalInfoActivity.this, listItem);
        drawerRecyclerview.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                setTextValue(listItem, position);
            }
        });

    }

    /**
     * Opens the right drawer and empties the search box before the caller loads the next list.
     * Until the caller attaches a new watcher, the previous field's watcher is still attached, so
     * any text-change callback from this reset reaches it. The caller then replaces both the
     * adapter and the watcher.
     */
    private void initializeDrawer() {
        closeKeyboard();
        drawerLayout.openDrawer(Gravity.END);
        drawerRecyclerview.setFocusable(false);
        editTextSearch.setText("");
    }

    /**
     * Every tap starts a new modelList. A list field opens the drawer, sets the search hint, loads
     * its master list and sets FLAG_FOR_SET_TEXT, then shows the list. The flag must be set before
     * the user can pick, because setTextValue reads it on the item click.
     */
    @Override
    public void onClick(View view) {
        Database database = new Database(this);
        CommonClass commonClass = new CommonClass();
        modelList = new ArrayList<>();
        switch (view.getId()) {
            case R.id.personalInfoMaritialStatus:
                initializeDrawer();
                textInputLayout.setHint("Marital Status");
                // Names are sorted alphabetically. moveFirstPosition then lifts any NOT IN LIST
                // entry to the top and any ANY entry to the second slot.
                listItem = database.getMaster(commonClass.MARITAL_STATUS_MASTER);
                FLAG_FOR_SET_TEXT = "1";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initialFullList(listItem);
                textChange(listItem);
                break;
            case R.id.personalInfoReligion:
                initializeDrawer();
                textInputLayout.setHint("Religion");
                listItem = database.getMaster(commonClass.RELIGION_MASTER);
                FLAG_FOR_SET_TEXT = "2";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initialFullList(listItem);
                textChange(listItem);
                break;
            // Multi-select cases show the header with OK and cancel and turn the field's current
            // text into checkbox models. They then attach a watcher that filters through the
            // adapter's own Filter instead of rebuilding the adapter.
            case R.id.personalInfoCaste:
                initializeDrawer();
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Caste");
                hintTextView.setText("Caste");
                listItem = database.getMaster(commonClass.CASTE_MASTER);
                FLAG_FOR_SET_TEXT = "3";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                // getSelectedList receives the sorted names and the field's current
                // comma-separated text; the checked flags on its models seed selectedListItem.
                modelList = Utilities.getSelectedList(listItem, personalInfoCaste.getText().toString());
                checkBoxMultiSelectListTest(modelList);
                textChangeMultipleItem(modelList);
                break;
            case R.id.personalInfoSubCaste:
                initializeDrawer();
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Sub Caste");
                hintTextView.setText("Sub Caste");
                listItem = database.getMaster(commonClass.SUB_CASTE_MASTER);
                FLAG_FOR_SET_TEXT = "4";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                modelList = Utilities.getSelectedList(listItem, personalInfoSubCaste.getText().toString());
                checkBoxMultiSelectListTest(modelList);
                textChangeMultipleItem(modelList);
                break;
            case R.id.personalInfoMotherTongue:
                initializeDrawer();
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Mother Tongue");
                hintTextView.setText("Mother Tongue");
                listItem = database.getMaster(commonClass.M_TONGUE_MASTER);
                FLAG_FOR_SET_TEXT = "5";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                modelList = Utilities.getSelectedList(listItem, personalInfoMotherTongue.getText().toString());
                checkBoxMultiSelectListTest(modelList);
                textChangeMultipleItem(modelList);
                break;

            case R.id.personalInfoOccupation:
                initializeDrawer();
                textInputLayout.setHint("Occupation");
                listItem = database.getMaster(commonClass.OCCUPATION_MASTER);
                FLAG_FOR_SET_TEXT = "6";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initialFullList(listItem);
                textChange(listItem);
                break;

            case R.id.personalInfoMonthlyIncome:
                initializeDrawer();
                textInputLayout.setHint("Monthly Income");
                // Income and city lists keep the order getMaster returns; they are neither sorted
                // nor reordered.
                listItem = database.getMaster(commonClass.INCOME_MASTER);
                FLAG_FOR_SET_TEXT = "7";
                initialFullList(listItem);
                textChange(listItem);
                break;

            case R.id.personalInfoWorkingCity:
                initializeDrawer();
                textInputLayout.setHint("Candidate Working City(District)");
                listItem = database.getMaster(commonClass.CITY_MASTER);
                FLAG_FOR_SET_TEXT = "8";
                initialFullList(listItem);
                textChange(listItem);
                break;

            case R.id.personalInfoColor:
                initializeDrawer();
                textInputLayout.setHint("Color");
                listItem = database.getMaster(commonClass.COLOUR_MASTER);
                FLAG_FOR_SET_TEXT = "9";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initialFullList(listItem);
                textChange(listItem);
                break;

            case R.id.personalInfoBloodGroup:
                initializeDrawer();
                textInputLayout.setHint("Blood Group");
                listItem = database.getMaster(commonClass.BLOOD_GROUP_MASTER);
                FLAG_FOR_SET_TEXT = "10";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initialFullList(listItem);
                textChange(listItem);
                break;
            case R.id.personalInfoBodyForm:
                initializeDrawer();
                textInputLayout.setHint("Body Form");
                listItem = database.getMaster(commonClass.BODY_FORM_MASTER);
                FLAG_FOR_SET_TEXT = "11";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initialFullList(listItem);
                textChange(listItem);
                break;

            case R.id.personalInfoMoonSign:
                initializeDrawer();
                textInputLayout.setHint("Moon Sign");
                listItem = database.getMaster(commonClass.MOON_SIGN_MASTER);
                FLAG_FOR_SET_TEXT = "12";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initialFullList(listItem);
                textChange(listItem);
                break;

            // Hint icons only show fixed guidance in a dialog; they do not open the drawer or
            // change FLAG_FOR_SET_TEXT.
            case R.id.personalRemarkHint:
                hintMessage = "● Write something about yourself which includes Look/Personality, Nature, Achievements, Extracurricular Activities, Carrier Growth, Future Planning in following General Remark";
                openHintDialog(hintMessage);
                break;
            case R.id.casteHint:
                hintMessage = "● If your caste is not in list, select option 'NOT IN LIST' and write caste in 'General Remark'";

                openHintDialog(hintMessage);
                break;
            case R.id.subCasteHint:
                hintMessage = "● If your sub caste is not in list, select option 'NOT IN LIST' and write sub caste in 'General Remark'";
                openHintDialog(hintMessage);
                break;
            case R.id.workingCityHint:
                hintMessage = "● If your working city is not in list, select option 'NOT IN LIST' (Given at the top) and write working city, region, state, country in 'General Remark'";
                openHintDialog(hintMessage);
                break;
        }
    }

    /**
     * Swaps in a watcher that passes each query to the current multi-select adapter's Filter. It
     * depends on checkBoxMultiSelectListTest having created that adapter, which onClick does just
     * before.
     */
    private void textChangeMultipleItem(final List<MultipleSelectDataModel> modelLists) {
        editTextSearch.removeTextChangedListener(searchWatcher);
        searchWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                multipleSelectRecyclerAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        editTextSearch.addTextChangedListener(searchWatcher);
    }

    /**
     * Inflates the hint layout, puts the message in its text view and shows the dialog. No buttons
     * are set, and the builder leaves the dialog cancelable, so back dismisses it.
     */
    private void openHintDialog(String hintMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(EditPersonalInfoActivity.this);
        View view = getLayoutInflater().inflate(R.layout.dialog_hint, null);
        builder.setView(view);
        final AlertDialog mDialog = builder.create();
        TextView messegeView = (TextView) view.findViewById(R.id.dialogHintMessage);
        messegeView.setText(hintMessage);
        mDialog.show();
    }


    /**
     * Creates the multi-select adapter for the given models and rebuilds selectedListItem from the
     * models already checked. The HashSet pass drops duplicate names but loses their order, so the
     * text written on OK can list names in a different order from the list. Later ticks append a
     * name, and each untick removes one matching entry.
     */
    public void checkBoxMultiSelectListTest(List<MultipleSelectDataModel> multiSelectList) {
        selectedListItem.clear();

        multipleSelectRecyclerAdapter = new MultiSelectRecyclerAdapter(EditPersonalInfoActivity.this);
        multipleSelectRecyclerAdapter.updateList(multiSelectList);


        for (int i = 0; i < multiSelectList.size(); i++) {
            if (multiSelectList.get(i).getChecked()) {
                selectedListItem.add(multiSelectList.get(i).getName().trim());
            }

        }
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
                selectedListItem.add(item.trim());
            }

            @Override
            public void onItemUnCheck(String item) {
                selectedListItem.remove(item.trim());
            }
        });
        drawerRecyclerview.setAdapter(multipleSelectRecyclerAdapter);

        // OK writes every selected name into the field; the 0 passed as position is ignored by the
        // multi-select flags, which join the whole list. setOnClickListener replaces the earlier
        // listeners on each call, so OK and cancel always act on the latest list.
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
     * Swaps an entry containing NOT IN LIST into index 0 and stops, and swaps each entry
     * containing ANY into index 1 as it goes. For [ANY, HINDU, NOT IN LIST]: at i=0 ANY swaps with
     * HINDU, giving [HINDU, ANY, NOT IN LIST]; at i=1 ANY swaps with itself; at i=2 NOT IN LIST
     * swaps with HINDU, giving [NOT IN LIST, ANY, HINDU]. The list is changed in place and
     * returned.
     */
    private List moveFirstPosition(List<String> listItem) {

        for (int i = 0; i < listItem.size(); i++) {
            if (listItem.get(i).contains("NOT IN LIST")) {
                Collections.swap(listItem, i, 0);
                break;
            } else if (listItem.get(i).contains("ANY")) {
                Collections.swap(listItem, i, 1);

            }

        }
        return listItem;
    }

    /**
     * Writes the choice into the field that FLAG_FOR_SET_TEXT names and closes the drawer.
     * Single-select flags take selectedList.get(position), so the list must be the one the clicked
     * adapter shows. Flags 3, 4 and 5 ignore position and write the whole list as comma-separated
     * text. Each flag value matches exactly one branch.
     */
    private void setTextValue(List<String> selectedList, int position) {

        if (FLAG_FOR_SET_TEXT.equals("1")) {
            personalInfoMaritialStatus.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("3")) {
            // List.toString gives text like "[a, b]". Stripping the brackets leaves "a, b", which
            // conversion later splits on commas. An empty selection gives "[]" and so an empty
            // field.
            String casteValues = getValueWithOutBrackets(selectedList.toString());
            personalInfoCaste.setText(casteValues);
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("4")) {
            String subCasteValues = getValueWithOutBrackets(selectedList.toString());
            personalInfoSubCaste.setText(subCasteValues);
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("5")) {
            String motherTongueValues = getValueWithOutBrackets(selectedList.toString());
            personalInfoMotherTongue.setText(motherTongueValues);
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("2")) {
            personalInfoReligion.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("6")) {
            personalInfoOccupation.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("7")) {
            personalInfoMonthlyIncome.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("8")) {
            personalInfoWorkingCity.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("9")) {
            personalInfoColor.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }

        if (FLAG_FOR_SET_TEXT.equals("10")) {
            personalInfoBloodGroup.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("11")) {
            personalInfoBodyForm.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("12")) {
            personalInfoMoonSign.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }

    }

    /**
     * Returns the text between the first [ and the first ], so "[x, y]" becomes "x, y". A name
     * that itself contains ] would end the result early.
     */
    String getValueWithOutBrackets(String values) {
        int openBracket = values.indexOf("[");
        int closeBracket = values.indexOf("]");

        return values.substring(openBracket + 1, closeBracket);
    }

    /**
     * Back first closes the right drawer when it is open, so leaving the screen then takes a
     * second press. Otherwise the default handling finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();

        }

    }


}
