/*
 * Lets a signed-in user edit their registration details and post them to a server. onCreate fills
 * the form from intent extras and session preferences, locks the name, gender and birth date
 * fields when the login status is "NEW", and wires the field clicks. Picker fields open a
 * right-side drawer whose list comes from the local Database; a shared mode flag tells the
 * drawer's item click which field to fill, and a search box filters the list by prefix. Saving
 * from the toolbar menu maps chosen names back to database ids, converts height and birth date,
 * and sends one JSON POST through the app's Volley queue, closing the screen on status 1, 0 or 3
 * and on non-timeout errors.
 */
package com.dorrinex.dorrinex.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.adapter.RightDrawerRecyclerAdapter;
import com.dorrinex.dorrinex.common.CommonClass;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.DatabaseRetrieveTableValue;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the single click listener for the picker fields and hint icons, so onClick has to tell
 * them apart by view id.
 */
public class EditMyRegistrationActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * These views are filled by ButterKnife.bind in onCreate and are null until that call has run.
     */
    @BindView(R.id.myRegistrationToolbar)
    Toolbar myRegistrationToolbar;
    @BindView(R.id.cityMyRegistrationPage)
    EditText cityMyRegistrationPage;
    @BindView(R.id.nativeLoc1MyRegistrationPage)
    EditText nativeLoc1MyRegistrationPage;
    @BindView(R.id.nativeLoc2MyRegistrationPage)
    EditText nativeLoc2MyRegistrationPage;
    @BindView(R.id.nativeLoc3MyRegistrationPage)
    EditText nativeLoc3MyRegistrationPage;
    @BindView(R.id.otherAddressMyRegistrationPage)
    EditText otherAddressMyRegistrationPage;
    @BindView(R.id.infoFromMyRegistrationPage)
    EditText infoFromMyRegistrationPage;
    @BindView(R.id.firstNameMyRegistrationPage)
    EditText firstNameMyRegistrationPage;
    @BindView(R.id.middleNameMyRegistrationPage)
    EditText middleNameMyRegistrationPage;
    @BindView(R.id.lastNameMyRegistrationPage)
    EditText lastNameMyRegistrationPage;
    @BindView(R.id.birthDayMyRegistrationPage)
    EditText birthDayMyRegistrationPage;
    @BindView(R.id.heightMyRegistrationPage)
    EditText heightMyRegistrationPage;
    @BindView(R.id.mobileNumberMyRegistrationPage)
    EditText mobileNumberMyRegistrationPage;
    @BindView(R.id.emailIdMyRegistrationPage)
    EditText emailIdMyRegistrationPage;
    @BindView(R.id.addressMyRegistrationPage)
    EditText addressMyRegistrationPage;
    /**
     * Its items are installed by spinnerCall in the order MALE, FEMALE; onCreate selects by those
     * positions and updateMyRegistration compares against the exact string "MALE".
     */
    @BindView(R.id.genderMyRegistrationPage)
    Spinner genderMyRegistrationPage;
    @BindView(R.id.editRegGenderText)
    TextView editRegGenderText;
    @BindView(R.id.myRegInputLayoutFirstName)
    TextInputLayout myRegInputLayoutFirstName;
    @BindView(R.id.myRegInputLayoutMiddleName)
    TextInputLayout myRegInputLayoutMiddleName;
    @BindView(R.id.myRegInputLayoutLastName)
    TextInputLayout myRegInputLayoutLastName;
    @BindView(R.id.myRegInputLayoutDob)
    TextInputLayout myRegInputLayoutDob;
    /**
     * Info icons beside the native location fields; each of the three opens the same hint dialog.
     */
    @BindView(R.id.myRegNativeLocation1Hint)
    ImageView myRegNativeLocation1Hint;
    @BindView(R.id.myRegNativeLocation2Hint)
    ImageView myRegNativeLocation2Hint;
    @BindView(R.id.myRegNativeLocation3Hint)
    ImageView myRegNativeLocation3Hint;
    private Gson gson;
    /**
     * Hint label of the drawer's search box, retitled in onClick for each picker so the drawer
     * names the field being chosen.
     */
    TextInputLayout textInputLayout;
    /**
     * Says which field a drawer pick fills: "1" height, "2" city, "3" to "5" native locations one
     * to three, "6" info from. onClick sets it before the list is shown, and the item click
     * listeners in initlis and searchName read it. Being static, it is shared by every instance of
     * this activity.
     */
    static String FLAG_FOR_SET_TEXT = "0";
    private DrawerLayout drawerLayout;
    RecyclerView drawerRecyclerview;
    RightDrawerRecyclerAdapter recyclerAdapter;
    /**
     * Filtered results for the current search text; cleared on each text change and refilled by
     * searchName, whose item clicks index into it.
     */
    List<String> searchList = new ArrayList<>();
    LinearLayout multipleSelectHeaderLayout;
    EditText editTextSearch;
    LinearLayoutManager manager;
    /**
     * List shown in the drawer for the picker last clicked; onClick replaces it on every picker
     * click.
     */
    private List<String> listItem = new ArrayList<>();
    NavigationView navigationView;
    /**
     * userId comes from the intent extra "user_id", loginStatus and password from the session
     * preferences; all three are sent with the update.
     */
    String userId, loginStatus, password;
    String hintMessage;
    /**
     * Used by updateMyRegistration for name-to-id lookups; onClick opens its own local Database
     * instead of this one.
     */
    Database database;
    /**
     * Kept so textChange can remove the previous watcher before adding the next; without that,
     * every drawer opening would add one more watcher filtering an older list.
     */
    private TextWatcher searchWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_my_registration);
        // Must come after setContentView, since it finds views in the layout just set, and before
        // any bound field is used.
        ButterKnife.bind(this);
        setupToolBar();
        drawerLayout = (DrawerLayout) findViewById(R.id.right_drawer_registration);
        navigationView = (NavigationView) findViewById(R.id.navigation_view_right_drawer);
        // Locked closed stops the user from swiping the drawer open; it opens only through
        // initializeDrawer's openDrawer call.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        gson = new Gson();
        SessionSharedPreffrence preffrence = new SessionSharedPreffrence(EditMyRegistrationActivity.this);
        // Password and login status come from the saved session; loginStatus must be present,
        // since equals is called on it below.
        HashMap<String, String> map = preffrence.getUserDetails();
        password = map.get("password");
        loginStatus = map.get("login_status");
        database = new Database(EditMyRegistrationActivity.this);
        // Runs before the gender selection below, because setSelection indexes into the adapter
        // that spinnerCall installs.
        spinnerCall();
        Intent intent = getIntent();
        userId = intent.getStringExtra("user_id");
        String firstName, lastName, middleName, birthday, height, mobile, email, address, gender, city, locationOne, locationTwo, locationThree, otherAddress, infoFrom;
        // Each form value arrives as a string extra. The gender extra must be present, since
        // equals is called on it.
        Bundle extras = intent.getExtras();
        firstName = extras.getString("firstName");
        lastName = extras.getString("lastName");
        middleName = extras.getString("middleName");
        birthday = extras.getString("birthday");
        height = extras.getString("height");
        mobile = extras.getString("mobile");
        email = extras.getString("email");
        address = extras.getString("address");
        city = extras.getString("city");
        locationOne = extras.getString("locationOne");
        locationTwo = extras.getString("locationTwo");
        locationThree = extras.getString("locationThree");
        otherAddress = extras.getString("otherAddress");
        infoFrom = extras.getString("infoFrom");
        gender = extras.getString("gender");
        // Matches upper- or title-case names only; any other value leaves the spinner on its first
        // item, MALE, so a save would then send "M".
        if (gender.equals("MALE") || gender.equals("Male")) {
            genderMyRegistrationPage.setSelection(0);
        } else if (gender.equals("FEMALE") || gender.equals("Female")) {
            genderMyRegistrationPage.setSelection(1);
        }
        firstNameMyRegistrationPage.setText(firstName);
        middleNameMyRegistrationPage.setText(middleName);
        lastNameMyRegistrationPage.setText(lastName);
        birthDayMyRegistrationPage.setText(birthday);
        heightMyRegistrationPage.setText(height);
        mobileNumberMyRegistrationPage.setText(mobile);
        emailIdMyRegistrationPage.setText(email);
        addressMyRegistrationPage.setText(address);
        cityMyRegistrationPage.setText(city);
        nativeLoc1MyRegistrationPage.setText(locationOne);
        nativeLoc2MyRegistrationPage.setText(locationTwo);
        nativeLoc3MyRegistrationPage.setText(locationThree);
        otherAddressMyRegistrationPage.setText(otherAddress);
        infoFromMyRegistrationPage.setText(infoFrom);
        // Only for login status "NEW": names, gender and birth date are locked and their hints say so. A null
        // key listener makes an EditText read-only while still showing its text.
        if (loginStatus.equals("NEW")) {
            firstNameMyRegistrationPage.setKeyListener(null);
            lastNameMyRegistrationPage.setKeyListener(null);
            middleNameMyRegistrationPage.setKeyListener(null);
            genderMyRegistrationPage.setClickable(false);
            myRegInputLayoutFirstName.setHint("First Name (Not Editable)");
            myRegInputLayoutMiddleName.setHint("Middle Name (Not Editable)");
            myRegInputLayoutLastName.setHint("Last Name (Not Editable)");
            editRegGenderText.setText("Gender (Not Editable)");
            myRegInputLayoutDob.setHint("Date of Birth (Not Editable)");
            birthDayMyRegistrationPage.setKeyListener(null);
        } else {
            // Outside status "NEW", the birth date is changed only through the date picker that
            // onClick opens.
            birthDayMyRegistrationPage.setOnClickListener(this);
        }
        // Picker fields and hint icons all route to onClick, which opens the drawer or a dialog
        // for them.
        heightMyRegistrationPage.setOnClickListener(this);
        cityMyRegistrationPage.setOnClickListener(this);
        nativeLoc1MyRegistrationPage.setOnClickListener(this);
        nativeLoc2MyRegistrationPage.setOnClickListener(this);
        nativeLoc3MyRegistrationPage.setOnClickListener(this);
        infoFromMyRegistrationPage.setOnClickListener(this);
        myRegNativeLocation1Hint.setOnClickListener(this);
        myRegNativeLocation2Hint.setOnClickListener(this);
        myRegNativeLocation3Hint.setOnClickListener(this);
        // Must run before any picker click, because onClick uses the search box, hint layout and
        // list that this lookup fills in.
        rightDrawerInitalization();
        // Puts each cursor at the length of the trimmed text, which is the end unless the text has
        // leading or trailing whitespace; for "abc " the cursor lands at 3, before the space.
        firstNameMyRegistrationPage.setSelection(firstNameMyRegistrationPage.getText().toString().trim().length());
        middleNameMyRegistrationPage.setSelection(middleNameMyRegistrationPage.getText().toString().trim().length());
        lastNameMyRegistrationPage.setSelection(lastNameMyRegistrationPage.getText().toString().trim().length());
        heightMyRegistrationPage.setSelection(heightMyRegistrationPage.getText().toString().trim().length());
        mobileNumberMyRegistrationPage.setSelection(mobileNumberMyRegistrationPage.getText().toString().trim().length());
        emailIdMyRegistrationPage.setSelection(emailIdMyRegistrationPage.getText().toString().trim().length());
        addressMyRegistrationPage.setSelection(addressMyRegistrationPage.getText().toString().trim().length());
        cityMyRegistrationPage.setSelection(cityMyRegistrationPage.getText().toString().trim().length());
        nativeLoc1MyRegistrationPage.setSelection(nativeLoc1MyRegistrationPage.getText().toString().trim().length());
        nativeLoc2MyRegistrationPage.setSelection(nativeLoc2MyRegistrationPage.getText().toString().trim().length());
        nativeLoc3MyRegistrationPage.setSelection(nativeLoc3MyRegistrationPage.getText().toString().trim().length());
        otherAddressMyRegistrationPage.setSelection(otherAddressMyRegistrationPage.getText().toString().trim().length());
    }

    public void spinnerCall() {
        try {
            // Any exception from hiding the keyboard, such as when no view has focus and
            // getCurrentFocus returns null, is swallowed so the spinner setup still runs.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
        List<String> gender = new ArrayList<String>();
        gender.add("MALE");
        gender.add("FEMALE");
        // The add order fixes the positions that onCreate relies on: 0 is MALE and 1 is FEMALE.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, gender);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genderMyRegistrationPage.setAdapter(dataAdapter);
    }

    /**
     * Looks up the drawer's search box, header, hint layout and list inside the navigation view,
     * and gives the list a vertical LinearLayoutManager; every later drawer opening reuses these
     * fields.
     */
    void rightDrawerInitalization() {
        navigationView.setBackgroundColor(ContextCompat.getColor(this, R.color.White));
        editTextSearch = (EditText) navigationView.findViewById(R.id.drawer_editext);
        multipleSelectHeaderLayout = (LinearLayout) navigationView.findViewById(R.id.multipleSelectHeaderLayout);
        textInputLayout = (TextInputLayout) navigationView.findViewById(R.id.textinput_register_One);
        drawerRecyclerview = (RecyclerView) navigationView.findViewById(R.id.drawer_recyclerview);
        manager = new LinearLayoutManager(EditMyRegistrationActivity.this);
        drawerRecyclerview.setLayoutManager(manager);
        drawerRecyclerview.setHasFixedSize(true);
    }

    /**
     * Installs the toolbar as the action bar with a cancel icon. Its click goes through
     * onBackPressed, so an open drawer is closed before the screen is left.
     */
    void setupToolBar() {
        setSupportActionBar(myRegistrationToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("My Registration");
        myRegistrationToolbar.setNavigationIcon(R.drawable.ic_cancle_option);

        myRegistrationToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu holds the user_profile_ok item that starts the save.
        getMenuInflater().inflate(R.menu.my_registration_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen without saving; user_profile_ok starts the update; other items
        // go to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            case R.id.user_profile_ok:
                updateMyRegistration();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void updateMyRegistration() {
        // The progress dialog cannot be cancelled by the user; only the response or error listener
        // dismisses it.
        final ProgressDialog pDialog = new ProgressDialog(EditMyRegistrationActivity.this, R.style.progressDialogTheme);
        String message;
        message = "Please wait....";
        pDialog.setMessage(message);
        pDialog.setCancelable(false);
        pDialog.show();
        String day = "", month = "", year = "";
        // An empty birth date sends empty day, month and year. A date picked here has the form
        // dd/MMM/yyyy, so "05/Mar/1998" gives day "05", month "Mar" and year "1998", the month
        // being the short month name in the default locale. A non-empty text with fewer than two
        // slashes makes the index lookups throw.
        if (!birthDayMyRegistrationPage.getText().toString().equals("")) {
            String bday[] = birthDayMyRegistrationPage.getText().toString().split("/");
            day = bday[0];
            month = bday[1];
            year = bday[2];
        }
        // The height field holds the raw drawer entry; getHeightInCm keeps only the centimetre
        // number for the server.
        String heightInCm = getHeightInCm(heightMyRegistrationPage.getText().toString());
        String gender;
        // Any selection other than MALE is sent as "F".
        if (genderMyRegistrationPage.getSelectedItem().toString().equals("MALE")) {
            gender = "M";
        } else {
            gender = "F";
        }

        CommonClass commonClass = new CommonClass();
        List<DatabaseRetrieveTableValue> listItem = new ArrayList<>();
        String cityId = "";
        String cityName = cityMyRegistrationPage.getText().toString().trim();
        // Scans the whole city table and keeps the id of the last row whose name equals the
        // trimmed text, since the loop does not stop at a match; with no match the id stays the
        // empty string.
        listItem = database.getAllIds(commonClass.CITY_MASTER);
        for (int k = 0; k < listItem.size(); k++) {
            if (cityName.equals(listItem.get(k).getValueName())) {
                String idValue = listItem.get(k).getValueId();
                cityId = idValue;
            }
        }
        listItem.clear();
        String nativeLoc1Id = "";
        String nativeLocOne = nativeLoc1MyRegistrationPage.getText().toString().trim();
        // The city table is loaded again for each of the three native locations, and each uses the
        // same last-match rule as the city lookup.
        listItem = database.getAllIds(commonClass.CITY_MASTER);
        for (int k = 0; k < listItem.size(); k++) {
            if (nativeLocOne.equals(listItem.get(k).getValueName())) {
                String nativeIdValue = listItem.get(k).getValueId();
                nativeLoc1Id = nativeIdValue;
            }
        }
        listItem.clear();
        String nativeLoc2Id = "";
        String nativeLocTwo = nativeLoc2MyRegistrationPage.getText().toString().trim();
        listItem = database.getAllIds(commonClass.CITY_MASTER);
        for (int k = 0; k < listItem.size(); k++) {
            if (nativeLocTwo.equals(listItem.get(k).getValueName())) {
                String nativeIdTwoValue = listItem.get(k).getValueId();
                nativeLoc2Id = nativeIdTwoValue;
            }
        }
        listItem.clear();
        String nativeLoc3Id = "";
        String nativeLocThree = nativeLoc3MyRegistrationPage.getText().toString().trim();
        listItem = database.getAllIds(commonClass.CITY_MASTER);
        for (int k = 0; k < listItem.size(); k++) {
            if (nativeLocThree.equals(listItem.get(k).getValueName())) {
                String nativeIdThreeValue = listItem.get(k).getValueId();
                nativeLoc3Id = nativeIdThreeValue;
            }
        }
        listItem.clear();

        // The info-from name is mapped to its id in the ABOVE_APP_MASTER table in the same way as
        // the city lookups.
        listItem = database.getAllIds(commonClass.ABOVE_APP_MASTER);
        String infoFrom = "";
        String infoFromName = infoFromMyRegistrationPage.getText().toString().trim();
        for (int k = 0; k < listItem.size(); k++) {
            if (infoFromName.equals(listItem.get(k).getValueName())) {
                String infoFromId = listItem.get(k).getValueId();
                infoFrom = infoFromId;
            }
        }

        String contact = mobileNumberMyRegistrationPage.getText().toString();
        // The payload carries ids, not names, for city, native locations and info from. Names are
        // trimmed, but email, phone, address and other address are sent as typed.
        JSONObject postParams = new JSONObject();
        try {
            postParams.put("user_id", userId);
            postParams.put("logon_status", loginStatus);
            postParams.put("password", password);
            postParams.put("first_name", firstNameMyRegistrationPage.getText().toString().trim());
            postParams.put("middle_name", middleNameMyRegistrationPage.getText().toString().trim());
            postParams.put("last_name", lastNameMyRegistrationPage.getText().toString().trim());
            postParams.put("gender", gender);
            postParams.put("day", day);
            postParams.put("month", month);
            postParams.put("year", year);
            postParams.put("height", heightInCm);
            postParams.put("email", emailIdMyRegistrationPage.getText().toString());
            postParams.put("phone", contact);
            postParams.put("address", addressMyRegistrationPage.getText().toString());
            postParams.put("parent_city", cityId);
            postParams.put("native_location_one", nativeLoc1Id);
            postParams.put("native_location_two", nativeLoc2Id);
            postParams.put("native_location_three", nativeLoc3Id);
            postParams.put("other_address", otherAddressMyRegistrationPage.getText().toString());
            postParams.put("info_from", infoFrom);

            // Volley delivers both listeners on the main thread, so they can touch the views and
            // the dialog directly.
            JsonObjectRequest getRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, WebUrl.MY_PROFILE_MY_REGISTRATION_UPDATE, postParams,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Status "1" and "0" both close the screen after a toast; "3"
                                // clears the local database and the session and closes without a
                                // toast; any other status leaves the screen open. The dismiss
                                // comes after the try block, so the dialog still closes when
                                // "Status" is missing and getString throws.
                                if (response.getString("Status").equals("1")) {
                                    Toast.makeText(EditMyRegistrationActivity.this, "Data is Saved Successfully", Toast.LENGTH_SHORT).show();
                                    finish();
                                } else if (response.getString("Status").equals("0")) {
                                    Toast.makeText(EditMyRegistrationActivity.this, "Data is Not Saved", Toast.LENGTH_SHORT).show();
                                    finish();
                                } else if (response.getString("Status").equals("3")) {
                                    Database db = new Database(EditMyRegistrationActivity.this);
                                    db.logout();
                                    SessionSharedPreffrence preffrence = new SessionSharedPreffrence(EditMyRegistrationActivity.this);
                                    preffrence.logoutUser();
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
                    // A timeout keeps the screen open with the form intact so the user can save
                    // again; any other error closes it. Both show the same toast.
                    if (error instanceof TimeoutError) {
                        Toast.makeText(EditMyRegistrationActivity.this, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
                        pDialog.dismiss();
                    } else {
                        Toast.makeText(EditMyRegistrationActivity.this, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
                        finish();
                        pDialog.dismiss();
                    }
                }
            });
            // A 5000 ms timeout with zero retries means one attempt only; a reply slower than five
            // seconds reaches the error listener as a TimeoutError.
            getRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
            // The request runs on the app-wide queue held by the DorriNex singleton, not on a
            // queue owned by this activity.
            DorriNex.getInstance().addToRequestQueue(getRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setUpDatePicker() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        // The picker opens 26 years before today on today's month and day; for a current year Y it
        // shows Y - 26.
        DatePickerDialog dpd = new DatePickerDialog(this, R.style.DatePickerTheme, mDateSetListener, mYear - 26, mMonth, mDay);
        // Capping the picker at the current moment keeps future days out of the calendar.
        dpd.getDatePicker().setMaxDate(c.getTimeInMillis());
        // A custom centred, orange title view replaces the dialog's default title.
        TextView tv = new TextView(this);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(lp);
        tv.setPadding(10, 20, 10, 20);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tv.setText("Set Your Birthday");
        tv.setTextColor(Color.parseColor("#FF5733"));
        dpd.setCustomTitle(tv);
        dpd.show();
    }

    /**
     * Writes the picked date into the birth date field in the dd/MMM/yyyy form that
     * updateMyRegistration splits on "/".
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view,
                              int year,
                              int monthOfYear,
                              int dayOfMonth) {

            Calendar calendar = Calendar.getInstance();
            // calendar keeps the current time of day with the picked date, so a pick of today
            // compares as not after the fresh calendar1 taken just below it.
            calendar.set(year, (monthOfYear), dayOfMonth);
            Calendar calendar1 = Calendar.getInstance();
            // A separate calendar is built only for formatting; it also keeps the current time of
            // day, which the pattern drops.
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            cal.set(Calendar.YEAR, year);
            Date myDate = cal.getTime();
            String date = new SimpleDateFormat("dd/MMM/yyyy").format(myDate);

            // A picked date later than now clears the field and shows a toast instead of keeping
            // it.
            if ((calendar.getTime()).after(calendar1.getTime())) {
                Toast.makeText(EditMyRegistrationActivity.this, "Please Choose Valid Date", Toast.LENGTH_SHORT).show();
                birthDayMyRegistrationPage.setText("");
            } else {
                birthDayMyRegistrationPage.setText(date);
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Each picker case follows one order: open the drawer and clear the search box, set the
        // hint, load the list, set the mode flag, sort, show the list, then bind the search to it.
        int id = v.getId();
        // The same hint text serves all three native location icons.
        hintMessage = "● Different Native Locations, you are concerned with";
        Database database = new Database(EditMyRegistrationActivity.this);
        CommonClass commonClass = new CommonClass();
        switch (id) {
            case R.id.birthDayMyRegistrationPage:
                setUpDatePicker();
                break;

            case R.id.cityMyRegistrationPage:
                initializeDrawer();
                textInputLayout.setHint("Parent Living City(District)");
                listItem = database.getMaster(commonClass.CITY_MASTER);
                FLAG_FOR_SET_TEXT = "2";
                // Collections.sort uses the natural String order, which is case-sensitive, so
                // capitalised names come before lowercase ones.
                Collections.sort(listItem);
                // initlis comes after initializeDrawer because clearing the search box there may
                // run the previous watcher, which shows the previous list; this call then replaces
                // the adapter with the new list.
                initlis(listItem);
                // Binds the search box to this list, so typing filters the city names and not the
                // previous picker's list.
                textChange(listItem);
                break;

            case R.id.heightMyRegistrationPage:
                initializeDrawer();
                textInputLayout.setHint("Height");
                // The height list is shown in the order the database returns it; unlike the name
                // lists, it is not sorted.
                listItem = database.getHeight();
                FLAG_FOR_SET_TEXT = "1";
                initlis(listItem);
                textChange(listItem);
                break;

            case R.id.infoFromMyRegistrationPage:
                initializeDrawer();
                textInputLayout.setHint("Info From");
                listItem = database.getMaster(commonClass.ABOVE_APP_MASTER);
                FLAG_FOR_SET_TEXT = "6";
                Collections.sort(listItem);
                initlis(listItem);
                textChange(listItem);
                break;

            case R.id.myRegNativeLocation1Hint:
                openHintDialog(hintMessage);
                break;

            case R.id.myRegNativeLocation2Hint:
                openHintDialog(hintMessage);
                break;

            case R.id.myRegNativeLocation3Hint:
                openHintDialog(hintMessage);
                break;

            case R.id.nativeLoc1MyRegistrationPage:
                initializeDrawer();
                textInputLayout.setHint("Native Location 1");
                listItem = database.getMaster(commonClass.CITY_MASTER);
                FLAG_FOR_SET_TEXT = "3";
                Collections.sort(listItem);
                initlis(listItem);
                textChange(listItem);
                break;

            case R.id.nativeLoc2MyRegistrationPage:
                initializeDrawer();
                textInputLayout.setHint("Native Location 2");
                listItem = database.getMaster(commonClass.CITY_MASTER);
                FLAG_FOR_SET_TEXT = "4";
                Collections.sort(listItem);
                initlis(listItem);
                textChange(listItem);
                break;

            case R.id.nativeLoc3MyRegistrationPage:
                initializeDrawer();
                textInputLayout.setHint("Native Location 3");
                listItem = database.getMaster(commonClass.CITY_MASTER);
                FLAG_FOR_SET_TEXT = "5";
                Collections.sort(listItem);
                initlis(listItem);
                textChange(listItem);
                break;
        }
    }

    /**
     * Inflates dialog_hint and puts the message in its text view. The dialog has no buttons and
     * keeps AlertDialog's default cancelable setting, so it is closed with back or a touch
     * outside.
     */
    private void openHintDialog(String hintMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(EditMyRegistrationActivity.this);
        View view = getLayoutInflater().inflate(R.layout.dialog_hint, null);
        builder.setView(view);
        AlertDialog mDialog = builder.create();
        TextView messegeView = (TextView) view.findViewById(R.id.dialogHintMessage);
        messegeView.setText(hintMessage);
        mDialog.show();
    }

    /**
     * Each drawer opening replaces the watcher on the search box. It captures the list
     * for that opening.
     */
    public void textChange(final List<String> list) {

        if (searchWatcher != null) {
            editTextSearch.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both branches clear searchList first. Empty text restores the whole list through
                // initlis; any other text rebuilds the results through searchName.
                if (s.toString().equals("")) {
                    searchList.clear();
                    initlis(list);
                } else {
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
     * Appends the entries of the list that match the text to searchList, in list order, and shows
     * them with a new adapter. For "pu" over ["Pune", "Mumbai", "Puri"], searchList becomes
     * ["Pune", "Puri"], and clicking position 1 writes "Puri".
     */
    private void searchName(String s, List<String> listArrayValue) {

        for (int i = 0; i < listArrayValue.size(); i++) {

            // case-insensitive prefix match
            if (listArrayValue.get(i).toLowerCase().startsWith(s.toLowerCase())) {
                searchList.add(listArrayValue.get(i));
            }
        }
        // A new adapter is built on each keystroke. Its positions refer to searchList, not to the
        // full list, so the click listener must read from searchList.
        recyclerAdapter = new RightDrawerRecyclerAdapter(this, searchList);
        drawerRecyclerview.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Search results hold full height entries, written raw as in initlis; the save
                // converts them to centimetres.
                if (FLAG_FOR_SET_TEXT.equals("1")) {
                    heightMyRegistrationPage.setText(searchList.get(position));
                    drawerLayout.closeDrawer(GravityCompat.END);
                }
                // Each check is separate, but the flag holds one value at a time, so each click
                // writes one field and closes the drawer.
                if (FLAG_FOR_SET_TEXT.equals("2")) {
                    cityMyRegistrationPage.setText(searchList.get(position));
                    drawerLayout.closeDrawer(GravityCompat.END);
                }
                if (FLAG_FOR_SET_TEXT.equals("3")) {
                    nativeLoc1MyRegistrationPage.setText(searchList.get(position));
                    drawerLayout.closeDrawer(GravityCompat.END);
                }
                if (FLAG_FOR_SET_TEXT.equals("4")) {
                    nativeLoc2MyRegistrationPage.setText(searchList.get(position));
                    drawerLayout.closeDrawer(GravityCompat.END);
                }
                if (FLAG_FOR_SET_TEXT.equals("5")) {
                    nativeLoc3MyRegistrationPage.setText(searchList.get(position));
                    drawerLayout.closeDrawer(GravityCompat.END);
                }
                if (FLAG_FOR_SET_TEXT.equals("6")) {
                    infoFromMyRegistrationPage.setText(searchList.get(position));
                    drawerLayout.closeDrawer(GravityCompat.END);
                }
            }
        });
        // The adapter was just attached, so this refresh only repeats what setAdapter already
        // triggers.
        recyclerAdapter.notifyDataSetChanged();
    }

    // extracts the part between "- " and "cm" of a height entry
    String getHeightInCm(String heightValue) {
        int valueOne = heightValue.indexOf("- ");
        int valueTwo = heightValue.indexOf("cm");
        // The height entry is cut from one character after the start of "- " up to "cm", and
        // trimming removes the space after the dash. For "A - 168cm", "- " is at 2 and "cm" at 7,
        // giving substring(3, 7).trim() = "168". With no "- " the start is 0; with no "cm" an
        // empty string is returned and the height is sent empty.
        if (valueTwo < 0) {
            return "";
        }
        String heightInCm = heightValue.substring(valueOne + 1, valueTwo).trim();
        return heightInCm;
    }

    /**
     * Hides the keyboard, opens the drawer from the end edge, which works despite the lock, and
     * clears the search box so each opening starts unfiltered.
     */
    public void initializeDrawer() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
        drawerLayout.openDrawer(GravityCompat.END);
        drawerRecyclerview.setFocusable(false);
        editTextSearch.setText("");
    }

    /**
     * Shows a full list in the drawer. The parameter shadows the listItem field, so the click
     * listener reads the list passed to this call and keeps it for this adapter.
     */
    public void initlis(final List<String> listItem) {
        recyclerAdapter = new RightDrawerRecyclerAdapter(this, listItem);
        drawerRecyclerview.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Uses the same flag dispatch as searchName, but here the position indexes the
                // full list.
                if (FLAG_FOR_SET_TEXT.equals("1")) {
                    heightMyRegistrationPage.setText(listItem.get(position));
                    drawerLayout.closeDrawer(GravityCompat.END);
                }
                if (FLAG_FOR_SET_TEXT.equals("2")) {
                    cityMyRegistrationPage.setText(listItem.get(position));
                    drawerLayout.closeDrawer(GravityCompat.END);
                }
                if (FLAG_FOR_SET_TEXT.equals("3")) {
                    nativeLoc1MyRegistrationPage.setText(listItem.get(position));
                    drawerLayout.closeDrawer(GravityCompat.END);
                }
                if (FLAG_FOR_SET_TEXT.equals("4")) {
                    nativeLoc2MyRegistrationPage.setText(listItem.get(position));
                    drawerLayout.closeDrawer(GravityCompat.END);
                }
                if (FLAG_FOR_SET_TEXT.equals("5")) {
                    nativeLoc3MyRegistrationPage.setText(listItem.get(position));
                    drawerLayout.closeDrawer(GravityCompat.END);
                }
                if (FLAG_FOR_SET_TEXT.equals("6")) {
                    infoFromMyRegistrationPage.setText(listItem.get(position));
                    drawerLayout.closeDrawer(GravityCompat.END);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open drawer; the next one leaves the screen without
        // saving.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }
}
