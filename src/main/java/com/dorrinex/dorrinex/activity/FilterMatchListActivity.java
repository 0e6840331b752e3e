/*
 * Lets the user set temporary match-search criteria, posts them to the server and opens a result
 * screen with the returned profiles. onCreate reads the stored user id and password and requests
 * the saved initial criteria. setAllTextData then fills the fields, translating server codes into
 * display names through local database tables. Tapping a field opens a right-side drawer:
 * single-choice fields get a prefix-search list, while mother tongue, caste, sub caste,
 * qualification and both locations get a checkbox list. The static FLAG_FOR_SET_TEXT records which
 * field opened the drawer, so setTextValue knows where the pick goes, and the user_profile_ok menu
 * item calls filterData, which maps names back to ids and posts them.
 */
package com.dorrinex.dorrinex.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import com.google.gson.Gson;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.adapter.MultiSelectRecyclerAdapter;
import com.dorrinex.dorrinex.adapter.MultipleSelectRecyclerPrefrencesAdapter;
import com.dorrinex.dorrinex.adapter.RightDrawerRecyclerAdapter;
import com.dorrinex.dorrinex.common.CommonClass;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.DashboardFragmentData;
import com.dorrinex.dorrinex.modal.DatabaseRetrieveTableValue;
import com.dorrinex.dorrinex.modal.FilterInitialValueModel;
import com.dorrinex.dorrinex.modal.FilterListDataModel;
import com.dorrinex.dorrinex.modal.MultipleSelectDataModel;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;
import com.dorrinex.dorrinex.utils.Utilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for every criteria field. onClick switches on the view id to choose
 * which list the drawer shows and which flag value routes the pick back.
 */
public class FilterMatchListActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.filterMatchToolbar)
    Toolbar filterMatchToolbar;
    @BindView(R.id.filterMatchMinHeight)
    EditText filterMatchMinHeight;
    @BindView(R.id.filterMatchMaxHeight)
    EditText filterMatchMaxHeight;

    @BindView(R.id.filterMatchMinAgeDiff)
    EditText filterMatchMinAgeDiff;
    @BindView(R.id.filterMatchMaxAgeDiff)
    EditText filterMatchMaxAgeDiff;
    @BindView(R.id.filterMatchCaste)
    EditText filterMatchCaste;
    @BindView(R.id.filterMatchMaritialStatus)
    EditText filterMatchMaritialStatus;
    @BindView(R.id.filterMatchOccupation)
    EditText filterMatchOccupation;
    @BindView(R.id.filterMatchMonthlyIncome)
    EditText filterMatchMonthlyIncome;
    @BindView(R.id.filterMatchReligion)
    EditText filterMatchReligion;
    @BindView(R.id.filterMatchMotherTongue)
    EditText filterMatchMotherTongue;

    @BindView(R.id.filterMatchSubCaste)
    EditText filterMatchSubCaste;
    @BindView(R.id.filterMatchQualification)
    EditText filterMatchQualification;
    @BindView(R.id.filterMatchKeyword)
    EditText keyWordSearch;
    @BindView(R.id.filterMatchListOfMatchCandidate)
    Spinner filterMatchListOfMatchCandidate;
    @BindView(R.id.filterMatchPhysicalDisability)
    Spinner filterMatchPhysicalDisability;

    @BindView(R.id.navigation_view_right_drawer)
    NavigationView navigationView;
    @BindView(R.id.right_drawer_registration)
    DrawerLayout drawerLayout;
    @BindView(R.id.filterMatchLivingLocation)
    EditText filterMatchLivingLocation;
    @BindView(R.id.filterMatchWorkingLocation)
    EditText filterMatchWorkingLocation;


    EditText editTextSearch;
    /**
     * Holds the most recent search watcher. The search box keeps only one active watcher because
     * initializeDrawer detaches this one before textChange or textChangeMultipleItem attaches a
     * new one.
     */
    TextWatcher searchWatcher;
    RecyclerView drawerRecyclerview;
    LinearLayoutManager manager;
    RightDrawerRecyclerAdapter recyclerAdapter;
    TextInputLayout textInputLayout;
    /**
     * The source list the drawer currently shows. It is replaced on every field click, and the
     * watchers capture the list they were built with rather than reading this field later.
     */
    private List<String> listItem;
    String userId;
    String password;

    /**
     * Holds the prefix matches for the current search text. It is cleared on every keystroke, and
     * clicks in the filtered drawer index into this list, not into listItem.
     */
    List<String> searchList = new ArrayList<>();
    /**
     * Static, so the value is shared by every instance of this activity. Values "1" to "14" each
     * name one field in setTextValue. The starting "0" matches no branch, so a pick made before
     * any field click writes nothing.
     */
    static String FLAG_FOR_SET_TEXT = "0";

    /**
     * Every multi-select case in onClick sets this to "3", which makes textChangeMultipleItem send
     * search text to the preferences adapter's filter.
     */
    String filterType;
    LinearLayout multipleSelectHeaderLayout;
    ImageView multiSelectCancel;
    ImageView multiSelectOk;
    MultipleSelectRecyclerPrefrencesAdapter multipleSelectRecyclerPrefrencesAdapter;
    MultiSelectRecyclerAdapter multipleSelectRecyclerAdapter;
    TextView hintTextView;

    private ArrayList<DashboardFragmentData> results;
    private List<FilterListDataModel> filterList;

    /**
     * Names checked in the multi-select drawer. It is reseeded from the models on each open, then
     * grows and shrinks through the check callbacks, and the ok button passes it whole to
     * setTextValue.
     */
    List<String> selectedListItem = new ArrayList<>();
    /**
     * Set to "1" by the filter request's error listener and not assigned anywhere else. After any
     * failure, every later result screen receives "1" in the error_call extra.
     */
    String errorCall = "0";
    /**
     * One Gson instance serves the initial-value parse, the result-list parse and both JSON-list
     * helpers.
     */
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_match_list);
        // The @BindView fields stay null until this bind runs, so it must come before setupToolBar
        // and before any field is touched.
        ButterKnife.bind(this);
        setupToolBar();
        listItem = new ArrayList<>();
        results = new ArrayList<>();
        filterList = new ArrayList<>();

        SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(this);
        // Both values come from the stored session and are sent with every request this screen
        // makes.
        HashMap<String, String> userDatails = sessionSharedPreffrence.getUserDetails();
        userId = userDatails.get("user_id");
        password = userDatails.get("password");
        // The request is asynchronous, and Volley delivers responses on the main thread.
        // setAllTextData therefore cannot run until onCreate returns, by which time the spinners
        // have the adapters its setSelection calls need.
        getAllTextData();
        spinnerDisability();
        spinnerListOfMatchCandidate();
        // Looks up the drawer's views. onClick and the list methods use them, so this must run
        // before any field can be clicked.
        rightDrawerInitalization();
        // Every criteria field routes its click to onClick. The keyword field is not registered,
        // so it keeps whatever the user types.
        filterMatchMinHeight.setOnClickListener(this);
        filterMatchMaxHeight.setOnClickListener(this);
        filterMatchMinAgeDiff.setOnClickListener(this);
        filterMatchMaxAgeDiff.setOnClickListener(this);
        filterMatchOccupation.setOnClickListener(this);
        filterMatchMonthlyIncome.setOnClickListener(this);
        filterMatchMaritialStatus.setOnClickListener(this);
        filterMatchReligion.setOnClickListener(this);
        filterMatchMotherTongue.setOnClickListener(this);
        filterMatchCaste.setOnClickListener(this);
        filterMatchSubCaste.setOnClickListener(this);
        filterMatchQualification.setOnClickListener(this);
        filterMatchLivingLocation.setOnClickListener(this);
        filterMatchWorkingLocation.setOnClickListener(this);
        // Moves the cursor to the end of whatever text each field holds at this point. The server
        // values arrive later through setText.
        filterMatchQualification.setSelection(filterMatchQualification.getText().toString().trim().length());
        filterMatchMotherTongue.setSelection(filterMatchMotherTongue.getText().toString().trim().length());
        filterMatchCaste.setSelection(filterMatchCaste.getText().toString().trim().length());
        filterMatchSubCaste.setSelection(filterMatchSubCaste.getText().toString().trim().length());
        filterMatchLivingLocation.setSelection(filterMatchLivingLocation.getText().toString().trim().length());
        filterMatchWorkingLocation.setSelection(filterMatchWorkingLocation.getText().toString().trim().length());
    }

    /* this Inital Method to Get All Value from Specified Fields */
    private void getAllTextData() {
        // The dialog cannot be cancelled, so the screen stays blocked until one of the listeners
        // dismisses it. Both the success path and the error path call dismiss.
        final ProgressDialog pDialog = new ProgressDialog(this, R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        JSONObject postParams = new JSONObject();
        try {
            postParams.put("user_id", userId);
            postParams.put("password", password);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.FILTER_MATCH_LIST_INIITIAL_VALUE, postParams,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Only status "1" fills the fields; any other status just closes
                                // the dialog. A missing "status" key throws a JSONException, which
                                // is caught and printed, and the dismiss after the catch still
                                // runs.
                                if (response.getString("status").equals("1")) {
                                    setAllTextData(response);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            pDialog.dismiss();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    String message = "";
                    // In Volley, NoConnectionError extends NetworkError, so this first branch
                    // catches it; both branches show the same text. An error type not listed here
                    // leaves the message empty, and an empty toast is shown.
                    if (volleyError instanceof NetworkError) {
                        message = "Please check your connection!";
                    } else if (volleyError instanceof ServerError) {
                        message = "Please try again after some time!!";
                    } else if (volleyError instanceof AuthFailureError) {
                        message = "Please check your connection!";
                    } else if (volleyError instanceof ParseError) {
                        message = "Please try again after some time!!";
                    } else if (volleyError instanceof NoConnectionError) {
                        message = "Please check your connection!";
                    } else if (volleyError instanceof TimeoutError) {
                        message = "Please check your internet connection.";
                    }
                    Toast.makeText(FilterMatchListActivity.this, message, Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                }
            });
            // No retry policy is set on this request, so Volley's default timeout and retry count
            // apply.
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /* After Successfull from Server to Parse all data */

    private void setAllTextData(JSONObject response) {
        JSONObject initialValueObject;
        FilterInitialValueModel filterInitialValueModel = null;

        try {
            // Gson maps the object's fields onto FilterInitialValueModel. The instance created on
            // the next line is immediately replaced by the parsed one.
            initialValueObject = response.getJSONObject("my_filtered_matchlist_initial_view");
            filterInitialValueModel = new FilterInitialValueModel();
            filterInitialValueModel = gson.fromJson(String.valueOf(initialValueObject), FilterInitialValueModel.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Heights and income are shown exactly as received, with no table lookup. This is why
        // filterData later has to accept height text that has no "cm" unit.
        filterMatchMinHeight.setText(String.valueOf(filterInitialValueModel.getMinHeight()));
        filterMatchMaxHeight.setText(String.valueOf(filterInitialValueModel.getMaxHeight()));
        filterMatchMonthlyIncome.setText(String.valueOf(filterInitialValueModel.getMonthlyIncome()));
        Database database = new Database(this);
        CommonClass commonClass = new CommonClass();

        // Single-valued codes go through conversionText. Multi-valued lists are first joined into
        // "code,code" by convertjsonstring, or by convertjsonstringstr for the two locations, and
        // conversionm then turns each code into its name.
        String occupation = conversionText(database.getAllIds(commonClass.OCCUPATION_PREF), String.valueOf(filterInitialValueModel.getOccupation()).trim());
        String maritialStatus = conversionText(database.getAllIds(commonClass.MARITIAL_STATUS_PREF), String.valueOf(filterInitialValueModel.getMaritalStatus()).trim());
        String religion = conversionText(database.getAllIds(commonClass.RELIGION_PREFERENCE), String.valueOf(filterInitialValueModel.getReligion()).trim());
        String motherTongue = conversionm(database.getAllIds(commonClass.MOTHER_TONGUE_PREFERENCE), convertjsonstring(filterInitialValueModel.getMotherTongueMult(),"language_code"));
        String caste = conversionm(database.getAllIds(commonClass.CASTE_MASTER), convertjsonstring(filterInitialValueModel.getCasteMult(),"caste_code"));
        String subCaste = conversionm(database.getAllIds(commonClass.SUB_CASTE_MASTER), convertjsonstring(filterInitialValueModel.getSubCasteMult(),"sub_caste_code"));
        String qualification = conversionm(database.getAllIds(commonClass.QUALIFICATION_PREF_GROUP),convertjsonstring(filterInitialValueModel.getQualificationMult(),"qualification_code"));
        // Both location fields read the CITY_PREFERENCES table. Their codes come through
        // convertjsonstringstr, which keeps each code as text instead of converting it to a
        // number.
        String livingLocation=conversionm(database.getAllIds(commonClass.CITY_PREFERENCES),convertjsonstringstr(filterInitialValueModel.getParentLivingLocationMult(),"parent_living_location_code"));
        String workingLocation=conversionm(database.getAllIds(commonClass.CITY_PREFERENCES),convertjsonstringstr(filterInitialValueModel.getWorkingLivingLocationMult(),"working_living_location_code"));
        String minAge = filterInitialValueModel.getMinAgeYear().trim();
        String maxAge = filterInitialValueModel.getMaxAgeYear().trim();
        String physicalDisability = filterInitialValueModel.getPhysicalDisability();

        // Only the three exact strings choose a position: "NO" is 0, "YES" is 1 and "SMALL
        // DISORDER" is 2. Any other value leaves the spinner on its current selection.
        if (physicalDisability.equals("NO")) {
            filterMatchPhysicalDisability.setSelection(0);
        } else if (physicalDisability.equals("YES")) {
            filterMatchPhysicalDisability.setSelection(1);
        } else if (physicalDisability.equals("SMALL DISORDER")) {
            filterMatchPhysicalDisability.setSelection(2);
        }

        // The birth years are shown trimmed, with no lookup.
        filterMatchMinAgeDiff.setText(minAge);
        filterMatchMaxAgeDiff.setText(maxAge);
        filterMatchOccupation.setText(occupation);
        filterMatchMaritialStatus.setText(maritialStatus);
        filterMatchReligion.setText(religion);
        filterMatchMotherTongue.setText(motherTongue);
        filterMatchCaste.setText(caste);
        filterMatchSubCaste.setText(subCaste);
        filterMatchQualification.setText(qualification);
        filterMatchLivingLocation.setText(livingLocation);
        filterMatchWorkingLocation.setText(workingLocation);
    }

    /**
     * Scans the table for a row whose id equals idCompair exactly; only idCompair was trimmed by
     * the caller. The loop does not break, so the last matching row's name wins, and no match
     * returns "".
     */
    private String conversionText(List<DatabaseRetrieveTableValue> allIds, String idCompair) {
        String valueText = "";

        for (int j = 0; j < allIds.size(); j++) {
            if (idCompair.equals(allIds.get(j).getValueId())) {
                valueText = allIds.get(j).getValueName();
            }
        }
        return valueText;
    }

    /**
     * Splits the code list on commas and trims each piece. Each code is matched against the
     * trimmed row ids, and the first matching row's name is taken. A code with no row is dropped,
     * so "1,99,3" with no row for 99 gives "name1,name3".
     */
    public String conversionm( List<DatabaseRetrieveTableValue> tableList , String compareValue) {
        String idOfValue = "";
        Database database = new Database(this);
        List<String> splitedValue = new ArrayList<>();
        // String.split drops trailing empty strings, so "1,3," gives two pieces. A leading comma
        // gives an empty first piece, which matches only a row whose id trims to empty.
        for (String splitWord: compareValue.split(",")){
            splitedValue.add(splitWord);
        }

        for (int i=0; i<splitedValue.size(); i++) {

            String value = splitedValue.get(i).trim();
            String idValue = "";

            for (int k = 0; k < tableList.size(); k++) {
                if (value.equals(tableList.get(k).getValueId().trim())) {
                    idValue = tableList.get(k).getValueName();

                    // Commas go between the names: input "1,3" gives "name1,name3", and a single
                    // code gives its name alone, which the submit maps back to its id.
                    idOfValue = idOfValue.isEmpty() ? idValue : idOfValue + "," + idValue;
                    break;
                }
            }
        }
        return idOfValue;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my_registration_menu, menu);

        // The hint item is made visible here; onOptionsItemSelected opens the hint dialog when it
        // is tapped.
        MenuItem menuItem = menu.findItem(R.id.user_hint_extra);
        menuItem.setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home arrow finishes the screen directly. The toolbar's own navigation listener,
            // set in setupToolBar, goes through onBackPressed instead.
            case android.R.id.home:
                FilterMatchListActivity.this.finish();
                return true;

            case R.id.user_hint_extra:
                String hintMessage="● Set new Search Criteria temporarily to view new matched profiles instantly. You may get less Match List since only one option is selected at a time.";
                openDialogHint(hintMessage);
                return true;

            // Submits the current criteria through filterData.
            case R.id.user_profile_ok:
                filterData();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Inflates dialog_hint and puts the message into its text view. The dialog has no buttons, so
     * it is closed through the default cancel behaviour of AlertDialog.
     */
    private void openDialogHint(String hintMessage) {
        AlertDialog.Builder builder=new AlertDialog.Builder(FilterMatchListActivity.this);
        View view=getLayoutInflater().inflate(R.layout.dialog_hint,null);
        builder.setView(view);
        AlertDialog mDialog=builder.create();
        TextView messegeView=(TextView) view.findViewById(R.id.dialogHintMessage);
        messegeView.setText(hintMessage);
        mDialog.show();
    }

    private void filterData() {
        // Uses the same non-cancelable dialog as the initial load. Both response listeners dismiss
        // it.
        final ProgressDialog pDialog = new ProgressDialog(this, R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        String minheight = "";
        // Height text picked from the drawer contains "cm" and is cut down to the number by
        // getHeightInCm. Text without "cm", such as the raw value shown at load, is sent trimmed
        // as it stands.
        if (filterMatchMinHeight.getText().toString().contains("cm")) {
            minheight = getHeightInCm(filterMatchMinHeight.getText().toString().trim());
        } else {
            minheight = filterMatchMinHeight.getText().toString().trim();
        }

        String maxHeight = "";
        if (filterMatchMaxHeight.getText().toString().contains("cm")) {
            maxHeight = getHeightInCm(filterMatchMaxHeight.getText().toString().trim());
        } else {
            maxHeight = filterMatchMaxHeight.getText().toString().trim();
        }

        // Sends the spinner's label text, not its position.
        String physicalDiability = filterMatchPhysicalDisability.getSelectedItem().toString();
        String keyWordText = keyWordSearch.getText().toString().trim();
        // The selected position maps to report_of as follows: 0 gives "%", 1 gives "N", 2 gives
        // "I" and 3 gives "A". Any other position leaves it "".
        int matchedCandidatePosition = filterMatchListOfMatchCandidate.getSelectedItemPosition();
        String matchCandidate = "";
        if (matchedCandidatePosition == 0) {
            matchCandidate = "%";
        } else if (matchedCandidatePosition == 1) {
            matchCandidate = "N";
        } else if (matchedCandidatePosition == 2) {
            matchCandidate = "I";
        } else if (matchedCandidatePosition == 3) {
            matchCandidate = "A";
        }

        CommonClass commonClass = new CommonClass();
        Database database = new Database(this);
        List<DatabaseRetrieveTableValue> itemList = new ArrayList<>();
        // Each lookup below reloads itemList from its own table before matching the field text
        // against the row names.
        itemList = database.getAllIds(commonClass.OCCUPATION_PREF);

        String occupationId = "";
        // Matches the whole field text against each name exactly, with no trimming, and without
        // break, so the last match wins. No match leaves "", which is what gets posted when the
        // field is not empty.
        for (int j = 0; j < itemList.size(); j++) {
            if (filterMatchOccupation.getText().toString().equals(itemList.get(j).getValueName())) {
                occupationId = itemList.get(j).getValueId();
            }
        }

        // Birth years are posted as the text the fields hold.
        String minAge = filterMatchMinAgeDiff.getText().toString();
        String maxAge = filterMatchMaxAgeDiff.getText().toString();

        itemList.clear();
        itemList = database.getAllIds(commonClass.INCOME_MASTER);
        // Monthly income is posted as its displayed text. The INCOME_MASTER rows loaded above are
        // not used to map it to an id.
        String monthlyIncome = filterMatchMonthlyIncome.getText().toString();

        itemList.clear();
        itemList = database.getAllIds(commonClass.MARITIAL_STATUS_PREF);

        String maritialStatus = "";
        for (int j = 0; j < itemList.size(); j++) {
            if (filterMatchMaritialStatus.getText().toString().equals(itemList.get(j).getValueName())) {
                maritialStatus = itemList.get(j).getValueId();
            }
        }


        itemList.clear();
        itemList = database.getAllIds(commonClass.RELIGION_PREFERENCE);

        String religion = "";
        for (int j = 0; j < itemList.size(); j++) {
            if (filterMatchReligion.getText().toString().equals(itemList.get(j).getValueName())) {
                religion = itemList.get(j).getValueId();
            }
        }

        itemList.clear();
        itemList = database.getAllIds(commonClass.MOTHER_TONGUE_PREFERENCE);
        String motherTongue = "";
        // The whole field text is compared with single names here, as for caste, sub caste,
        // qualification and the locations. A comma-joined multi-selection such as "A, B" equals no
        // single name, so the id stays "".
        for (int j = 0; j < itemList.size(); j++) {
            if (filterMatchMotherTongue.getText().toString().equals(itemList.get(j).getValueName())) {
                motherTongue = itemList.get(j).getValueId();
            }
        }

        itemList.clear();
        itemList = database.getAllIds(commonClass.CASTE_MASTER);

        String casteId = "";

        for (int j = 0; j < itemList.size(); j++) {
            if (filterMatchCaste.getText().toString().equals(itemList.get(j).getValueName())) {
                casteId = itemList.get(j).getValueId();
            }
        }

        itemList.clear();
        itemList = database.getAllIds(commonClass.SUB_CASTE_MASTER);

        String subCasteId = "";
        for (int j = 0; j < itemList.size(); j++) {
            if (filterMatchSubCaste.getText().toString().equals(itemList.get(j).getValueName())) {
                subCasteId = itemList.get(j).getValueId();
            }
        }

        itemList.clear();
        itemList = database.getAllIds(commonClass.QUALIFICATION_PREF_GROUP);
        String qualificationId = "";
        for (int j = 0; j < itemList.size(); j++) {
            // Qualification and both location lookups trim both sides before comparing; the
            // earlier lookups compare the raw text.
            if (filterMatchQualification.getText().toString().trim().equals(itemList.get(j).getValueName().trim())) {
                qualificationId = itemList.get(j).getValueId();
            }
        }

        itemList.clear();
        itemList = database.getAllIds(commonClass.CITY_PREFERENCES);
        String livingCityId = "";
        for (int j = 0; j < itemList.size(); j++) {
            if (filterMatchLivingLocation.getText().toString().trim().equals(itemList.get(j).getValueName().trim())) {
                livingCityId = itemList.get(j).getValueId();
            }
        }

        itemList.clear();
        itemList = database.getAllIds(commonClass.CITY_PREFERENCES);
        String workingCityId = "";
        for (int j = 0; j < itemList.size(); j++) {
            if (filterMatchWorkingLocation.getText().toString().trim().equals(itemList.get(j).getValueName().trim())) {
                workingCityId = itemList.get(j).getValueId();
            }
        }

        JSONObject postParams = new JSONObject();

        try {
            // Each key gets a fixed literal when its field is empty, and the looked-up or typed
            // value otherwise. Emptiness is tested on untrimmed text, so a field holding only
            // spaces takes the else branch.
            if (filterMatchMinHeight.getText().toString().equals("")) {
                postParams.put("min_height", "170");
            } else {
                postParams.put("min_height", minheight);
            }

            if (filterMatchMaxHeight.getText().toString().equals("")) {
                postParams.put("max_height", "213");
            } else {
                postParams.put("max_height", maxHeight);
            }

            // The two age-difference keys always get these fixed literals, whatever the fields
            // hold.
            postParams.put("min_age_diff", "0");
            postParams.put("max_age_diff", "6");
            if (filterMatchMinAgeDiff.getText().toString().equals("")) {
                postParams.put("min_year", "1990");
            } else {
                postParams.put("min_year", minAge);
            }

            if (filterMatchMaxAgeDiff.getText().toString().equals("")) {
                postParams.put("max_year", "1997");
            } else {
                postParams.put("max_year", maxAge);
            }

            if (filterMatchOccupation.getText().toString().equals("")) {
                postParams.put("occupation", "-2");
            } else {
                postParams.put("occupation", occupationId);
            }
            if (filterMatchMonthlyIncome.getText().toString().equals("")) {
                postParams.put("monthly_income", "20000");
            } else {
                postParams.put("monthly_income", monthlyIncome);
            }

            if (filterMatchMaritialStatus.getText().toString().equals("")) {
                postParams.put("marital_status", "0");
            } else {
                postParams.put("marital_status", maritialStatus);
            }
            if (filterMatchReligion.getText().toString().equals("")) {
                postParams.put("religion", "0");
            } else {
                postParams.put("religion", religion);
            }
            if (filterMatchMotherTongue.getText().toString().equals("")) {
                postParams.put("mother_tongue", "0");
            } else {
                postParams.put("mother_tongue", motherTongue);
            }
            if (filterMatchCaste.getText().toString().equals("")) {
                postParams.put("caste", "0");
            } else {
                postParams.put("caste", casteId);
            }
            if (filterMatchSubCaste.getText().toString().equals("")) {
                postParams.put("sub_caste", "0");
            } else {
                postParams.put("sub_caste", subCasteId);
            }
            if (filterMatchQualification.getText().toString().equals("")) {
                postParams.put("qualification", "0");
            } else {
                postParams.put("qualification", qualificationId);
            }
            if (filterMatchLivingLocation.getText().toString().equals("")){
                postParams.put("parent_living_location","0000");
            }else {
                postParams.put("parent_living_location",livingCityId);
            }
            if (filterMatchWorkingLocation.getText().toString().equals("")){
                postParams.put("working_location","0000");
            }else {
                postParams.put("working_location",workingCityId);
            }
            // Keyword, disability label, report_of and the credentials are sent on every submit,
            // even when empty.
            postParams.put("keyword_search", keyWordText);
            postParams.put("physical_disability", physicalDiability);
            postParams.put("report_of", matchCandidate);
            postParams.put("user_id", userId);
            postParams.put("password", password);


            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.FILTER_MATCH_LIST, postParams,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Status "1" opens the result screen. Status "3" clears the local
                                // database and the session and closes this screen. Any other
                                // status shows a toast.
                                if (response.getString("status").equals("1")) {
                                    parseAfterSuccess(response);
                                } else if (response.getString("status").equals("3")){
                                    Database db = new Database(FilterMatchListActivity.this);
                                    db.logout();
                                    SessionSharedPreffrence preffrence = new SessionSharedPreffrence(FilterMatchListActivity.this);
                                    preffrence.logoutUser();
                                    // Only this screen is finished here; the code shown starts no
                                    // other screen in this branch.
                                    FilterMatchListActivity.this.finish();
                                }else {
                                    Toast.makeText(FilterMatchListActivity.this, "Filtering Not done", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            pDialog.dismiss();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    String message = "";
                    if (volleyError instanceof NetworkError) {
                        // NoConnectionError is a NetworkError subclass, so it lands here; the text
                        // matches its own branch anyway.
                        message = "Cannot connect to Internet...Please check your connection!";
                    } else if (volleyError instanceof ServerError) {
                        message = "The server could not be found. Please try again after some time!!";
                    } else if (volleyError instanceof AuthFailureError) {
                        message = "Cannot connect to Internet...Please check your connection!";
                    } else if (volleyError instanceof ParseError) {
                        message = "Parsing error! Please try again after some time!!";
                    } else if (volleyError instanceof NoConnectionError) {
                        message = "Cannot connect to Internet...Please check your connection!";
                    } else if (volleyError instanceof TimeoutError) {
                        message = "Connection TimeOut! Please check your internet connection.";
                    }
                    Toast.makeText(FilterMatchListActivity.this, message, Toast.LENGTH_SHORT).show();
                    // This flag is never set back to "0", so it affects every later result screen
                    // this activity opens.
                    errorCall = "1";
                    pDialog.dismiss();
                }
            });
            // A 15000 ms timeout with zero retries and a backoff multiplier of 1.0. A slow
            // response fails once with TimeoutError and is not resent.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseAfterSuccess(JSONObject response) {
        JSONArray jsonArray = new JSONArray();
        try {
            // Each success builds a fresh list. Gson parses the array into FilterListDataModel[],
            // which is then copied into that list.
            jsonArray = response.getJSONArray("my_filtered_matchlist");
            filterList = new ArrayList<>();
            filterList.addAll(Arrays.asList(gson.fromJson(String.valueOf(jsonArray), FilterListDataModel[].class)));
            Bundle data = new Bundle();

            // The list goes into a Bundle under "filterList". That Bundle is attached under
            // "filter_list_data", together with the "filter_match_list" marker and the current
            // errorCall value.
            data.putParcelableArrayList("filterList", (ArrayList<? extends Parcelable>) filterList);
            Intent intent = new Intent(FilterMatchListActivity.this, FilterMatchListResultActivity.class);
            intent.putExtra("filter_match_list", "filter_match_list");
            intent.putExtra("filter_list_data", data);
            intent.putExtra("error_call", errorCall);

            startActivity(intent);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    String getHeightInCm(String heightValue) {
        int valueOne = heightValue.indexOf("- ");
        int valueTwo = heightValue.indexOf("cm");
        // The cut starts one character after the hyphen, and the space after it is trimmed: "... -
        // 170cm" gives "170". Without "- " indexOf is -1 and the cut starts at 0. Without "cm"
        // substring throws, which is why callers only pass text containing "cm".
        return heightValue.substring(valueOne + 1, valueTwo).trim();
    }

    /**
     * filterData reads only the selected position of this spinner, so the order of
     * matchCandidateList decides which report_of code each label sends.
     */
    private void spinnerListOfMatchCandidate() {
        Database database = new Database(this);
        ArrayAdapter<String> matchCandidateAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, database.matchCandidateList());
        matchCandidateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        filterMatchListOfMatchCandidate.setAdapter(matchCandidateAdapter);
    }

    /**
     * Opens the END drawer. The old watcher is removed before setText("") so that clearing the box
     * does not re-filter the previous list, and so that watchers do not pile up, since each click
     * adds a new one.
     */
    private void initializeDrawer() {
        drawerLayout.openDrawer(Gravity.END);
        drawerRecyclerview.setFocusable(false);
        editTextSearch.removeTextChangedListener(searchWatcher);
        editTextSearch.setText("");
    }

    /**
     * The labels come from getPhysicalD. filterData posts the selected label text, while
     * setAllTextData selects positions 0 to 2 by matching exact strings.
     */
    private void spinnerDisability() {
        Database db = new Database(this);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, db.getPhysicalD());
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        filterMatchPhysicalDisability.setAdapter(dataAdapter);
    }


    /**
     * setSupportActionBar must come first, because getSupportActionBar returns the bar only after
     * it is set. Navigation clicks go through onBackPressed.
     */
    void setupToolBar() {
        setSupportActionBar(filterMatchToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Search Criterion");
        filterMatchToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterMatchListActivity.this.onBackPressed();
            }
        });
    }

    /**
     * These views live inside the NavigationView's layout, so they are found through
     * navigationView rather than the activity. The search box, hint views and list are shared by
     * every field's drawer.
     */
    private void rightDrawerInitalization() {
        navigationView.setBackgroundColor(ContextCompat.getColor(this, R.color.White));
        editTextSearch = (EditText) navigationView.findViewById(R.id.drawer_editext);
        textInputLayout = (TextInputLayout) navigationView.findViewById(R.id.textinput_register_One);
        hintTextView = (TextView) navigationView.findViewById(R.id.hintTextview);
        multiSelectOk = (ImageView) navigationView.findViewById(R.id.multiSelectOk);
        multiSelectCancel = (ImageView) navigationView.findViewById(R.id.multiSelectCancel);
        multipleSelectHeaderLayout = (LinearLayout) navigationView.findViewById(R.id.multipleSelectHeaderLayout);
        drawerRecyclerview = (RecyclerView) navigationView.findViewById(R.id.drawer_recyclerview);
        manager = new LinearLayoutManager(this);
        drawerRecyclerview.setLayoutManager(manager);
        // The list's size does not depend on adapter content, so the RecyclerView can skip
        // re-measuring when items change.
        drawerRecyclerview.setHasFixedSize(true);
    }

    /**
     * The watcher captures the list passed in, so filtering always works from the list chosen by
     * that click. It is also stored in searchWatcher so that the next initializeDrawer can detach
     * it.
     */
    public void textChange(final List<String> list) {
        editTextSearch.addTextChangedListener(searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text restores the full list through initialFullList, which also hides the
                // multi-select header again. Any other text rebuilds searchList from prefix
                // matches.
                if (charSequence.toString().equals("")) {
                    searchList.clear();
                    initialFullList(list);
                } else {
                    searchList.clear();
                    searchName(charSequence.toString(), list);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Builds a new adapter over searchList on every keystroke. Clicks pass searchList to
     * setTextValue because the positions refer to the filtered list.
     */
    private void searchName(String s, List<String> listArrayValue) {

        for (int i = 0; i < listArrayValue.size(); i++) {
            // Both sides are lowercased, and only prefixes match.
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
     * Hides the multi-select header and shows the search input, so any single-choice field can
     * reuse a drawer last opened in multi-select mode. Clicks index into the list passed in.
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
     * Flags "1" to "8" write the single item at the given position. Flags "9" to "14" ignore the
     * position and write the whole list with its brackets stripped: a list of A and B prints as
     * "[A, B]" and becomes "A, B", while an empty list becomes "".
     */
    private void setTextValue(List<String> selectedList, int position) {
        // These are separate ifs, but the flag holds one value, so at most one branch runs. The
        // drawer closes only when a branch matches.
        if (FLAG_FOR_SET_TEXT.equals("1")) {
            filterMatchMinHeight.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("2")) {
            filterMatchMaxHeight.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("3")) {
            filterMatchMinAgeDiff.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("4")) {
            filterMatchMaxAgeDiff.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("5")) {
            filterMatchOccupation.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("6")) {
            filterMatchMonthlyIncome.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("7")) {
            filterMatchMaritialStatus.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("8")) {
            filterMatchReligion.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("9")) {
            String mothertongue = getValueWithOutBrackets(selectedList.toString());
            filterMatchMotherTongue.setText(mothertongue);
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("10")) {
            String caste = getValueWithOutBrackets(selectedList.toString());
            filterMatchCaste.setText(caste);
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("11")) {
            String subcaste = getValueWithOutBrackets(selectedList.toString());
            filterMatchSubCaste.setText(subcaste);
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("12")) {
            String qualification = getValueWithOutBrackets(selectedList.toString());
            filterMatchQualification.setText(qualification);
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("13")){
            String livinglocation = getValueWithOutBrackets(selectedList.toString());
            filterMatchLivingLocation.setText(livinglocation);
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("14")){
            String workinglocation = getValueWithOutBrackets(selectedList.toString());
            filterMatchWorkingLocation.setText(workinglocation);
            drawerLayout.closeDrawer(Gravity.END);
        }
    }

    /**
     * Every case opens the drawer through initializeDrawer first and sets the flag before the list
     * is shown. Single-choice cases then call initialFullList and textChange; multi-select cases
     * build checkbox models instead.
     */
    @Override
    public void onClick(View view) {
        Database database = new Database(this);
        CommonClass commonClass = new CommonClass();

        List<MultipleSelectDataModel> modelList = new ArrayList<>();

        switch (view.getId()) {

            case R.id.filterMatchMinHeight:
                initializeDrawer();
                textInputLayout.setHint("Minimum Height");
                multipleSelectHeaderLayout.setVisibility(View.GONE);
                // Both height fields use the same height list from the database. The flag alone
                // tells setTextValue which field receives the pick.
                listItem = database.getHeight();
                FLAG_FOR_SET_TEXT = "1";
                initialFullList(listItem);
                textChange(listItem);
                break;

            case R.id.filterMatchMaxHeight:
                initializeDrawer();
                textInputLayout.setHint("Maximum Height");
                multipleSelectHeaderLayout.setVisibility(View.GONE);
                listItem = database.getHeight();
                FLAG_FOR_SET_TEXT = "2";
                initialFullList(listItem);
                textChange(listItem);
                break;

            case R.id.filterMatchMinAgeDiff:
                initializeDrawer();
                textInputLayout.setHint("Minimum Birth Year");
                multipleSelectHeaderLayout.setVisibility(View.GONE);
                // Both birth-year fields use getYearList.
                listItem = getYearList();
                FLAG_FOR_SET_TEXT = "3";
                initialFullList(listItem);
                textChange(listItem);
                break;

            case R.id.filterMatchMaxAgeDiff:
                initializeDrawer();
                textInputLayout.setHint("Maximum Birth Year");
                multipleSelectHeaderLayout.setVisibility(View.GONE);
                listItem = getYearList();
                FLAG_FOR_SET_TEXT = "4";
                initialFullList(listItem);
                textChange(listItem);
                break;

            case R.id.filterMatchOccupation:
                initializeDrawer();
                textInputLayout.setHint("Occupation");
                // The occupation and income cases do not hide the multi-select header themselves;
                // initialFullList hides it.
                listItem = database.getMaster(commonClass.OCCUPATION_PREF);
                FLAG_FOR_SET_TEXT = "5";
                initialFullList(listItem);
                textChange(listItem);
                break;

            case R.id.filterMatchMonthlyIncome:
                initializeDrawer();
                textInputLayout.setHint("Monthly Income");
                listItem = database.getMaster(commonClass.INCOME_MASTER);
                FLAG_FOR_SET_TEXT = "6";
                initialFullList(listItem);
                textChange(listItem);
                break;

            case R.id.filterMatchMaritialStatus:
                initializeDrawer();
                textInputLayout.setHint("Marital Status");
                multipleSelectHeaderLayout.setVisibility(View.GONE);
                listItem = database.getMaster(commonClass.MARITIAL_STATUS_PREF);
                FLAG_FOR_SET_TEXT = "7";
                initialFullList(listItem);
                textChange(listItem);
                break;

            case R.id.filterMatchReligion:
                initializeDrawer();
                textInputLayout.setHint("Religion");
                multipleSelectHeaderLayout.setVisibility(View.GONE);
                listItem = database.getMaster(commonClass.RELIGION_PREFERENCE);
                // Religion is sorted first, then the first item containing "ANY" is swapped to the
                // front. The swap moves the old first item into the freed slot, so the rest is no
                // longer fully sorted.
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                FLAG_FOR_SET_TEXT = "8";
                initialFullList(listItem);
                textChange(listItem);
                break;

            case R.id.filterMatchMotherTongue:
                initializeDrawer();
                // filterType is set to "3" here, which textChangeMultipleItem uses to choose the
                // preferences adapter's filter.
                filterType = "3";
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Mother Tongue");
                hintTextView.setText("Mother Tongue");
                drawerRecyclerview.setFocusable(false);
                listItem = database.getMaster(commonClass.MOTHER_TONGUE_PREFERENCE);
                FLAG_FOR_SET_TEXT = "9";
                // In the multi-select cases, the "A0 - ANY" swap runs before Collections.sort. The
                // sort then decides every item's final position, including that entry's.
                listItem = moveFirstPositionPrefrences(listItem);
                Collections.sort(listItem);

                // The models are built from the sorted list and the field's current text.
                // checkBoxMultiSelectListPreferences then reads each model's checked state to seed
                // selectedListItem.
                modelList = Utilities.getSelectedList(listItem, filterMatchMotherTongue.getText().toString());
                checkBoxMultiSelectListPreferences(modelList);
                textChangeMultipleItem(modelList);
                break;

            case R.id.filterMatchCaste:
                initializeDrawer();
                filterType = "3";
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Caste");
                hintTextView.setText("Caste");
                drawerRecyclerview.setFocusable(false);
                listItem = database.getMaster(commonClass.CASTE_MASTER);
                FLAG_FOR_SET_TEXT = "10";
                listItem = moveFirstPositionPrefrences(listItem);
                Collections.sort(listItem);
                modelList = Utilities.getSelectedList(listItem, filterMatchCaste.getText().toString());
                checkBoxMultiSelectListPreferences(modelList);
                textChangeMultipleItem(modelList);
                break;

            case R.id.filterMatchSubCaste:
                initializeDrawer();
                filterType = "3";
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Sub Caste");
                hintTextView.setText("Sub Caste");
                drawerRecyclerview.setFocusable(false);
                listItem = database.getMaster(commonClass.SUB_CASTE_MASTER);
                FLAG_FOR_SET_TEXT = "11";
                listItem = moveFirstPositionPrefrences(listItem);
                Collections.sort(listItem);
                modelList = Utilities.getSelectedList(listItem, filterMatchSubCaste.getText().toString());
                checkBoxMultiSelectListPreferences(modelList);
                textChangeMultipleItem(modelList);

                break;

            case R.id.filterMatchQualification:
                initializeDrawer();
                filterType = "3";
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Qualification");
                hintTextView.setText("Qualification");
                drawerRecyclerview.setFocusable(false);
                listItem = database.getMaster(commonClass.QUALIFICATION_PREF_GROUP);
                FLAG_FOR_SET_TEXT = "12";
                listItem = moveFirstPositionPrefrences(listItem);
                Collections.sort(listItem);
                modelList = Utilities.getSelectedList(listItem, filterMatchQualification.getText().toString());
                checkBoxMultiSelectListPreferences(modelList);
                textChangeMultipleItem(modelList);
                break;

            case R.id.filterMatchLivingLocation:
                initializeDrawer();
                filterType = "3";
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Parent Living Location");
                hintTextView.setText("Parent Living Location");
                drawerRecyclerview.setFocusable(false);
                // Both location lists only get the swap and are not sorted.
                listItem = database.getMaster(commonClass.CITY_PREFERENCES);
                FLAG_FOR_SET_TEXT = "13";
                listItem = moveFirstPositionPrefrences(listItem);
                modelList = Utilities.getSelectedList(listItem, filterMatchLivingLocation.getText().toString());
                checkBoxMultiSelectListPreferences(modelList);
                textChangeMultipleItem(modelList);
                break;
            case R.id.filterMatchWorkingLocation:
                initializeDrawer();
                filterType = "3";
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Candidate Working location");
                hintTextView.setText("Candidate Working City");
                drawerRecyclerview.setFocusable(false);
                listItem = database.getMaster(commonClass.CITY_PREFERENCES);
                FLAG_FOR_SET_TEXT = "14";
                listItem = moveFirstPositionPrefrences(listItem);
                modelList = Utilities.getSelectedList(listItem, filterMatchWorkingLocation.getText().toString());
                checkBoxMultiSelectListPreferences(modelList);
                textChangeMultipleItem(modelList);
                break;

            default:
                break;
        }
    }

    /**
     * Swaps the first item containing "A0 - ANY" with index 0. The same list object is modified
     * and returned, and it is left unchanged when nothing matches.
     */
    private List<String> moveFirstPositionPrefrences(List<String> listItem) {
        for (int i = 0; i < listItem.size(); i++) {
            if (listItem.get(i).contains("A0 - ANY")) {
                Collections.swap(listItem, i, 0);
                break;
            }
        }
        return listItem;
    }

    /**
     * Works like moveFirstPositionPrefrences but matches any item containing the case-sensitive
     * substring "ANY". The first such item wins.
     */
    private List moveFirstPosition(List<String> listItem) {
        for (int i = 0; i < listItem.size(); i++) {
            if (listItem.get(i).contains("ANY")) {
                Collections.swap(listItem, i, 0);
                break;
            }
        }
        return listItem;
    }

    /**
     * Creates a new adapter on every open and reseeds selectedListItem from the models already
     * marked checked.
     */
    public void checkBoxMultiSelectListPreferences(List<MultipleSelectDataModel> multiSelectList) {
        selectedListItem.clear();

        multipleSelectRecyclerPrefrencesAdapter = new MultipleSelectRecyclerPrefrencesAdapter(this);
        multipleSelectRecyclerPrefrencesAdapter.updateList(multiSelectList);
        for (int i = 0; i < multiSelectList.size(); i++) {
            if (multiSelectList.get(i).getChecked()) {
                selectedListItem.add(multiSelectList.get(i).getName());
            }
        }

        // remove duplicate selections
        Set<String> hs = new HashSet<>();
        // A HashSet keeps no order, so the names joined later by setTextValue may not follow the
        // list's order.
        hs.addAll(selectedListItem);
        selectedListItem.clear();
        selectedListItem.addAll(hs);

        multipleSelectRecyclerPrefrencesAdapter.setOnItemClickListener(new MultipleSelectRecyclerPrefrencesAdapter.OnItemClickListenerPrefrence() {
            @Override
            public void onItemClick(int position) {
            }

            @Override
            public void onItemCheck(String item) {
                // A check appends the name without testing for duplicates, and an uncheck removes
                // a single occurrence.
                selectedListItem.add(item);
            }

            @Override
            public void onItemUnCheck(String item) {
                selectedListItem.remove(item);
            }
        });

        drawerRecyclerview.setAdapter(multipleSelectRecyclerPrefrencesAdapter);

        // Both button listeners are replaced on every open, so ok always sends the current
        // selection under the current flag. Position 0 is ignored for flags "9" to "14".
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
     * Filtering is delegated to the adapter's own Filter, so the check state lives in the
     * adapter's models. The watcher is stored in searchWatcher so initializeDrawer can remove it.
     */
    private void textChangeMultipleItem(final List<MultipleSelectDataModel> modelLists) {
        editTextSearch.addTextChangedListener(searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (filterType.equals("2")) {
                    multipleSelectRecyclerAdapter.getFilter().filter(charSequence);
                } else {
                    multipleSelectRecyclerPrefrencesAdapter.getFilter().filter(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Returns the text between the first "[" and the first "]". A name that contains "]" is cut
     * short, and text without brackets makes substring throw.
     */
    String getValueWithOutBrackets(String values) {
        int openBracket = values.indexOf("[");
        int closeBracket = values.indexOf("]");
        return values.substring(openBracket + 1, closeBracket);
    }

    /**
     * Turns each element's string form into a map with Gson, reads the value under key as a Double
     * and truncates it to an int. Entries 12.0 and 7.0 give "12,7". Any exception is printed and
     * the codes gathered so far are returned, so a null list gives "".
     */
    String convertjsonstring(List jsonlist, String key) {
        String allValues = "";
        try {
            for (int i = 0; i < jsonlist.size(); i++) {
                Map<String, Double> map = new HashMap<>();
                map = gson.fromJson(jsonlist.get(i) + "", map.getClass());
                // Unboxing a missing key throws a NullPointerException, which the catch turns into
                // an early return.
                String code = (int)(double) map.get(key) + "";
                if (i == 0) {
                    allValues = code;
                } else {
                    allValues = allValues + "," + code;
                }
            }
        } catch (Exception e) {
            System.out.println(e);
        }
        return allValues;
    }

    /**
     * Like convertjsonstring, but the code is kept as text. Each element is first trimmed to its
     * first entry.
     */
    String convertjsonstringstr(List jsonlist, String key) {
        String allValues = "";
        try{
            for (int i = 0; i < jsonlist.size(); i++){
                Map<String, String> map = new HashMap<>();
                String locstr = jsonlist.get(i) + "";
                // keep only the first entry of the object before parsing it
                StringBuffer strbfr = new StringBuffer(locstr);
                // Deletes everything from the first comma to the end and closes the object again
                // with "}", so "{a=1, b=2}" becomes "{a=1}". This works only when key is the first
                // entry. With no comma, indexOf is -1, delete throws, and the catch returns the
                // codes gathered so far.
                locstr = strbfr.delete(locstr.indexOf(","), locstr.length()) + "}";
                map = gson.fromJson(locstr.trim(), map.getClass());
                // A missing key gives the text "null" here rather than an exception.
                String code = map.get(key) + "";
                if (i==0){
                    allValues = code ;
                }else {
                    allValues = allValues + "," + code;
                }
            }
        }catch (Exception e) {
            System.out.println("str"+e);
        }
        return allValues;
    }

    /**
     * Date.getYear counts years from 1900, hence the addition. The loop stops before year - 18, so
     * the list runs from 1950 up to the current year minus 19, stored as strings.
     */
    public List getYearList(){
        int minyear=1950;
        List lst =new LinkedList();
        Date d=new Date();
        int year= d.getYear()+1900;
        for (int i=minyear;i<year-18;i++){
            lst.add(i+"");
        }
        return lst;
    }

}
