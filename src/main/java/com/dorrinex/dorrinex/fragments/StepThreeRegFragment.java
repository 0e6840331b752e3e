/*
 * Collects search criteria for a third registration step, such as height range, age difference,
 * marital status, religion, mother tongue, caste, qualification and working city, and posts them
 * with the user id and password as one JSON request. Each picker field opens a right-side drawer
 * through onClick, which loads the choices from Database, sets filterType and the static
 * FLAG_FOR_SET_TEXT, and attaches a search TextWatcher. A pick comes back through setTextValue,
 * which writes the field that flag names. On register, stepThreeApiCall maps the shown names back
 * to ids with conversion and fills defaults for empty fields; on a successful reply it stores a
 * login session and starts NewCredentialsActivity in a new task. gender and userId come from the
 * two-argument constructor or from the saved state, and the step-one values come from the
 * arguments Bundle, which must be present.
 */
package com.dorrinex.dorrinex.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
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
import com.dorrinex.dorrinex.activity.NewCredentialsActivity;
import com.dorrinex.dorrinex.adapter.MultiSelectRecyclerAdapter;
import com.dorrinex.dorrinex.adapter.MultipleSelectRecyclerPrefrencesAdapter;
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick, registered in onCreateView, serves every picker field and branches on the view id;
 * the register button uses its own listener. The drawer state fields below are shared by all
 * pickers, so each opening overwrites the ones it uses before reading them.
 */
public class StepThreeRegFragment extends Fragment implements View.OnClickListener {
    /**
     * Views in this block are injected by ButterKnife.bind in onCreateView and stay null until
     * that call.
     */
    @BindView(R.id.minimumHeightEdittextStepthree)
    EditText minimumHeightEdittextStepthree;
    @BindView(R.id.maximumHeightEdittextStepthree)
    EditText maximumHeightEdittextStepthree;
    @BindView(R.id.minimumAgeDifferenceEdittextStepthree)
    EditText minimumAgeDifferenceEdittextStepthree;
    @BindView(R.id.maximumAgeDiffrenceEdittextStepthree)
    EditText maximumAgeDiffrence_EdittextStepthree;
    @BindView(R.id.mother_tongue_step_three)
    EditText motherTongeEdittext;
    @BindView(R.id.marital_status_step_three)
    EditText maritalStatusEdittext;
    /**
     * A Spinner despite its name; stepThreeApiCall sends the text of its selected item as
     * physicaldisability without mapping it to an id.
     */
    @BindView(R.id.disability_step_three)
    Spinner disabilityEditext;
    @BindView(R.id.religion_step_three)
    EditText religion_step_three;
    @BindView(R.id.caste_step_three)
    EditText casteEdittext;
    @BindView(R.id.subcaste_step_three)
    EditText subcasteEdittext;
    @BindView(R.id.qualification_step_three)
    EditText qualificationEdittext;
    @BindView(R.id.candidateworking_city_step_three)
    EditText  CandidateWorkingEdittext;
    /**
     * Compared with "M" in onCreateView and onClick to choose the height defaults and lists, so it
     * must be non-null by then; any other value takes the non-"M" branch. It is sent unchanged as
     * gender.
     */
    String gender;
    @BindView(R.id.btn_register)
    Button btn_register;
    /**
     * List shown by the current picker. onCreateView fills it with heights, and each onClick case
     * replaces it with the list for the field opened; sorting and moveFirstPosition reorder the
     * list object that Database returned, in place.
     */
    private List<String> listItem = new ArrayList<>();
    /**
     * Prefix-search results for single-select pickers; the textChange watcher clears it and
     * searchName refills it, and item clicks index into it while search text is present.
     */
    List<String> searchList = new ArrayList<>();
    /**
     * Names chosen in the open multi-select picker; reset and seeded from the checked models each
     * time one opens, edited by the check and uncheck callbacks, and passed to setTextValue on OK.
     */
    List<String> selectedListItem = new ArrayList<>();
    ProgressDialog progressDialog;
    public DrawerLayout drawerLayout;
    RightDrawerRecyclerAdapter recyclerAdapter;
    NavigationView navigationView;
    EditText editTextSearch;
    /**
     * Watcher added for the current drawer opening, kept so initializeDrawer can remove it at the
     * next opening; otherwise watchers from every earlier opening would keep firing on each
     * keystroke.
     */
    TextWatcher searchWatcher;
    TextInputLayout textInputLayout;
    RecyclerView drawerRecyclerview;
    LinearLayoutManager manager;
    ImageView multiSelectOk, multiSelectCancel;
    TextView hintTextView;
    /**
     * "1" routes search text to the single-select watcher from textChange, "2" to the
     * MultiSelectRecyclerAdapter filter and "3" to the preferences adapter filter; each onClick
     * case sets it right after initializeDrawer.
     */
    String filterType;
    MultiSelectRecyclerAdapter multipleSelectRecyclerAdapter;
    LinearLayout multipleSelectHeaderLayout;
    MultipleSelectRecyclerPrefrencesAdapter multipleSelectRecyclerPrefrencesAdapter;
    String userId;
    /**
     * Index into the height list computed in onCreateView for gender "M", nine entries before the
     * stored height; it can be negative, and the minimum-height picker reads it later to cap its
     * list.
     */
    int latestPosition;
    /**
     * Selects which field setTextValue writes: 1 and 2 minimum and maximum height, 3 and 4 minimum
     * and maximum age difference, 5 mother tongue, 6 marital status, 7 religion, 8 caste, 9
     * subcaste, 10 qualification, 11 working city. Being static, it is shared by every instance of
     * this class.
     */
    static String FLAG_FOR_SET_TEXT = "0";
    /**
     * Copied from the arguments Bundle in onCreate; name, last name, city and email go into the
     * login session, password into the request, and height seeds the default height range.
     */
    String step_one_name, step_one_last_name, step_one_age, step_one_city,
    step_one_user_id,
    step_one_email,
     step_one_password,
    step_maritialstatus,
    step_religion,
    step_mothertounge,
    step_caste,
    step_subcaste ,step_qualificartion,step_wcity,step_physical_disability,step_height;

    /**
     * Used when the fragment is created in code; gender and userId live only in fields, so
     * onSaveInstanceState carries them across recreation.
     */
    public StepThreeRegFragment(String gender, String userId) {
        this.gender = gender;
        this.userId = userId;
    }

    /**
     * Used by the framework when it recreates the fragment; gender and userId are then null until
     * onCreate reads them back from the saved state.
     */
    public StepThreeRegFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved here because the framework rebuilds the fragment through the no-argument
        // constructor, which leaves these fields unset.
        outState.putString("gender", gender);
        outState.putString("userId", userId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is null on first creation, when the constructor has already set the
        // fields; after recreation the saved values replace the null ones.
        if (savedInstanceState != null) {
            gender = savedInstanceState.getString("gender");
            userId = savedInstanceState.getString("userId");
        }
        // The caller must have set arguments; getArguments returns null otherwise and the first
        // getString would throw. A missing key gives null for that field.
        Bundle bundle = getArguments();
        step_one_name = bundle.getString("name");
        step_one_last_name = bundle.getString("l_name");
        step_one_age = bundle.getString("age");
        step_one_city = bundle.getString("city");
        step_one_user_id = bundle.getString("user_id");
        step_one_email = bundle.getString("email");
        step_one_password = bundle.getString("password");
        step_maritialstatus = bundle.getString("maritialstatus");
        step_physical_disability = bundle.getString("physical_disability");
        step_religion = bundle.getString("religion");
        step_mothertounge = bundle.getString("mothertounge");
        step_caste = bundle.getString("caste");
        step_subcaste = bundle.getString("subcaste");
        step_qualificartion = bundle.getString("qualificartion");
        step_wcity = bundle.getString("wcity");
        step_height = bundle.getString("height");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_step_three_reg, container, false);
        // Must run before any bound view is touched below.
        ButterKnife.bind(this, view);
        // Keeps the keyboard hidden for this window on entry; the next two lines also hide a
        // keyboard that is already showing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        InputMethodManager im = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // spinnercall fills the bound disability Spinner, so it has to come after
        // ButterKnife.bind.
        spinnercall();
        navigationView = view.findViewById(R.id.navigation_view_right_drawer);
        drawerLayout = view.findViewById(R.id.right_drawer_registration);
        // Locked closed so swipes cannot open the drawer; initializeDrawer opens it with
        // openDrawer, which the lock does not block.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The minimum age difference starts at "0", which stepThreeApiCall sends as typed.
        minimumAgeDifferenceEdittextStepthree.setText("0");
        // Must run before any onClick case, since each uses the drawer views it looks up.
        rightDrawerInitalization();
        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                // The URL is built from two WebUrl constants on each click.
                stepThreeApiCall(WebUrl.domainName + WebUrl.registeStep3rurl);
            }
        });
        // position becomes the index of the first height entry whose text contains step_height, or
        // stays -1 when none does.
        int position = -1;
        Database database = new Database(getContext());
        listItem = database.getHeight();
        for (int i = 0; i < listItem.size(); i++) {
            if (listItem.get(i).contains(step_height)) {
                position = i;
                break;
            }
        }
        // Gender "M" defaults the range to nine entries below the stored height up to the stored
        // height; otherwise it is the stored height up to the last entry. Example: a match at
        // index 12 gives latestPosition 3, so the minimum shows entry 3; a match at index 5, or no
        // match at -1, gives a negative value and the minimum shows entry 0.
        if (gender.equals("M")) {
            for (int i = 0; i < listItem.size(); i++) {
                latestPosition = position - 9;
                if (latestPosition >= 0) {
                    minimumHeightEdittextStepthree.setText(listItem.get(latestPosition));
                } else {
                    minimumHeightEdittextStepthree.setText(listItem.get(0));
                }
            }
            // Without a break, the last entry containing step_height becomes the maximum.
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).contains(step_height)) {
                    maximumHeightEdittextStepthree.setText(listItem.get(i));
                }
            }
        } else {
            // Without a break, the last entry containing step_height becomes the minimum.
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).contains(step_height)) {
                    minimumHeightEdittextStepthree.setText(listItem.get(i));
                }
            }
            // The maximum in this branch is the last entry of the list; an empty height list would
            // throw here.
            maximumHeightEdittextStepthree.setText(listItem.get(listItem.size() - 1));
        }

        // Each listed field opens its drawer picker through onClick below; the minimum age
        // difference field is not among them.
        minimumHeightEdittextStepthree.setOnClickListener(this);
        maximumHeightEdittextStepthree.setOnClickListener(this);
        maximumAgeDiffrence_EdittextStepthree.setOnClickListener(this);
        motherTongeEdittext.setOnClickListener(this);
        maritalStatusEdittext.setOnClickListener(this);
        religion_step_three.setOnClickListener(this);
        casteEdittext.setOnClickListener(this);
        subcasteEdittext.setOnClickListener(this);
        maritalStatusEdittext.setOnClickListener(this);
        CandidateWorkingEdittext.setOnClickListener(this);
        qualificationEdittext.setOnClickListener(this);
        return view;
    }

    //Hides the keyboard and fills the physical disability spinner
    public void spinnercall() {
        // getCurrentFocus returns null when no view has focus; the exception that follows is
        // swallowed so the spinner is still filled.
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ex) {
        }
        Database db = new Database(getContext());
        // The spinner choices come from Database.getPhysicalD; the closed spinner uses the app's
        // simple_spinner_item layout and the open list the platform dropdown layout.
        List<String> spinnerMutlipleChoice = db.getPhysicalD();
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),
                R.layout.simple_spinner_item, spinnerMutlipleChoice);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        disabilityEditext.setAdapter(dataAdapter);

    }
    /*
     * create and submit step three data on server
     * return nothing
     * caller btn_register click
     * */

    public void stepThreeApiCall(final String urlForPost) {
        // Shown before the payload is built; the response and error listeners dismiss it.
        progressDialog = new ProgressDialog(getContext(), R.style.progressDialogTheme);
        progressDialog.setMessage("Loading..");
        progressDialog.setIndeterminate(false);
        progressDialog.show();
        CommonClass commonClass = new CommonClass();
        final Database database = new Database(getContext());
        List<DatabaseRetrieveTableValue> multipleItemList = new ArrayList<>();
        final String maxagediff;
        // Rows pairing each maximum-age-difference name with its id; only consulted when the field
        // is not blank.
        List<DatabaseRetrieveTableValue> itemList = database.getAllIds(commonClass.MAX_AGE);
        // A blank field sends "7"; otherwise the shown name is looked up and its id sent, with the
        // last matching row winning because the loop has no break, and "" sent when no row
        // matches.
        if (maximumAgeDiffrence_EdittextStepthree.getText().toString().equals("")) {
            maxagediff = "7";
        } else {
            String maxId = "";
            for (int j = 0; j < itemList.size(); j++) {
                if (maximumAgeDiffrence_EdittextStepthree.getText().toString().equals(itemList.get(j).getValueName())) {
                    maxId = itemList.get(j).getValueId();
                }
            }
            maxagediff = maxId;
        }
        String minagediff2;
        // Blank after trimming sends "0"; otherwise the untrimmed text goes out as it is, not
        // mapped to an id.
        if (minimumAgeDifferenceEdittextStepthree.getText().toString().trim().equals("")) {
            minagediff2 = "0";
        } else {
            minagediff2 = minimumAgeDifferenceEdittextStepthree.getText().toString();
        }
        final String minagediff = minagediff2;
        // getHeightInCm needs "cm" in the text or substring throws; the value it returns keeps a
        // leading space, which trim removes when the payload is built.
        final String maxHeightValue = maximumHeightEdittextStepthree.getText().toString();
        final String maxheight = getHeightInCm(maxHeightValue);

        final String minHeightValue = minimumHeightEdittextStepthree.getText().toString();
        final String minheight = getHeightInCm(minHeightValue);

        // The text of the chosen spinner entry is sent as it stands.
        String physicaDisability_step3 = disabilityEditext.getSelectedItem().toString();
        final String physicalDisability = physicaDisability_step3;
        String maritalstatus_Step3;
        // Blank sends "1"; otherwise Database.getMasterID resolves the shown name under the
        // marital status preference key.
        if (maritalStatusEdittext.getText().toString().trim().equals("")) {
            maritalstatus_Step3 = "1";
        } else {
            maritalstatus_Step3 = database.getMasterID(maritalStatusEdittext.getText().toString(), commonClass.MARITIAL_STATUS_PREF);
        }
        final String maritalstatus = maritalstatus_Step3;
        // Each multi-value field holds names joined by ", " as written by setTextValue; conversion
        // turns them into ids from the matching master table, in typed order, dropping names with
        // no row. multipleItemList is reused for each table.
        multipleItemList = database.getAllIds(commonClass.CASTE_MASTER);
        final List<String> casteArray = conversion(multipleItemList, casteEdittext.getText().toString());

        multipleItemList = database.getAllIds(commonClass.SUB_CASTE_MASTER);
        final List<String> subcasteArray = conversion(multipleItemList, subcasteEdittext.getText().toString().trim());
        multipleItemList = database.getAllIds(commonClass.MOTHER_TONGUE_PREFERENCE);
        List<String> list = conversion(multipleItemList, motherTongeEdittext.getText().toString());
        multipleItemList = database.getAllIds(commonClass.RELIGION_PREFERENCE);
        List<String> list1 = conversion(multipleItemList, religion_step_three.getText().toString());
        multipleItemList = database.getAllIds(commonClass.QUALIFICATION_PREFERENCES);
        List<String> list2 = conversion(multipleItemList, qualificationEdittext.getText().toString());
        multipleItemList = database.getAllIds(commonClass.CITY_PREFERENCES);
        List<String> list3 = conversion(multipleItemList, CandidateWorkingEdittext.getText().toString());
        final JSONArray motherTongueParam = new JSONArray();
        final JSONArray subcasteParam = new JSONArray();
        final JSONArray casteParam = new JSONArray();
        final JSONArray qualificationOne = new JSONArray();
        final JSONArray wokingLocation = new JSONArray();
        final JSONArray religionSteptThree = new JSONArray();
         // An empty religion id list sends ["2"] instead of an empty array.
         if (list1.size() != 0) {
        for (int i = 0; i < list1.size(); i++) {
            religionSteptThree.put(list1.get(i));
        }
         }
        else {
             religionSteptThree.put("2");
        }
        // Mother tongue, caste, subcaste and working location go out as empty arrays when nothing
        // matched.
        if (list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                motherTongueParam.put(list.get(i));
            }
        }
        if (casteArray.size() != 0) {
            for (int i = 0; i < casteArray.size(); i++) {
                casteParam.put(casteArray.get(i));
            }
        }
        if (subcasteArray.size() != 0) {
            for (int i = 0; i < subcasteArray.size(); i++) {
                subcasteParam.put(subcasteArray.get(i));
            }
        }
         // An empty qualification id list sends ["0"].
         if (list2.size() != 0){
            for (int i = 0; i < list2.size(); i++) {
                qualificationOne.put(list2.get(i));
            }
        } else {
            qualificationOne.put("0");
        }
        if (list3.size() != 0) {
            for (int i = 0; i < list3.size(); i++) {
                wokingLocation.put(list3.get(i));
            }
        }

        // Single values go out as strings and the multi-value fields as JSON arrays; tag is always
        // "success".
        JSONObject inputsValueForStepThree = new JSONObject();
        try {
            inputsValueForStepThree.put("tag","success");
            inputsValueForStepThree.put("gender", gender);
            inputsValueForStepThree.put("user_id", userId);
            inputsValueForStepThree.put("maxagediff", maxagediff);
            // trim drops the leading space left by getHeightInCm, so " 152" goes out as "152".
            inputsValueForStepThree.put("maxheight", maxheight.trim());
            inputsValueForStepThree.put("religion", religionSteptThree);
            inputsValueForStepThree.put("minagediff", minagediff);
            inputsValueForStepThree.put("minheight", minheight.trim());
            inputsValueForStepThree.put("maritalstatus", maritalstatus);
            inputsValueForStepThree.put("physicaldisability", physicalDisability);
            inputsValueForStepThree.put("qualification", qualificationOne);
            inputsValueForStepThree.put("mothertounge", motherTongueParam);
            inputsValueForStepThree.put("caste", casteParam);
            inputsValueForStepThree.put("subcaste", subcasteParam);
            inputsValueForStepThree.put("wlocation", wokingLocation);
            // The password comes from the arguments Bundle, not from a field on this screen.
            inputsValueForStepThree.put("password",step_one_password);

            // Volley parses the reply body as a JSONObject; a body that is not JSON reaches the
            // error listener as a ParseError instead of onResponse.
            JsonObjectRequest stepThreeJsonRequest = new JsonObjectRequest(Request.Method.POST, urlForPost, inputsValueForStepThree,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Each of these keys must be present in the response, or
                                // JSONException skips both the login session and the navigation
                                // and shows the retry message. member_status is always "N" at this
                                // point. The session is kept even when the screen has been left.
                                String password = response.getString("password");
                                String loginId = response.getString("userno");
                                String loginStatus = response.getString("logon_status");
                                String reference_no = response.getString("refno");
                                String memberListCount = response.getString("mcount");
                                String member_status = "N";
                                SessionSharedPreffrence preference = new SessionSharedPreffrence(DorriNex.getInstance());
                                preference.createLoginSession(step_one_name,
                                        step_one_last_name, step_one_city, loginId
                                        , reference_no, step_one_email,
                                        loginStatus, password, member_status);
                                // The session above is stored first; navigation needs an attached
                                // activity, so a detached fragment stops here.
                                if (getActivity() == null) {
                                    return;
                                }
                                 Intent intent = new Intent(getContext(), NewCredentialsActivity.class);
                                // CLEAR_TASK together with NEW_TASK clears the existing task, so
                                // Back cannot return to the registration screens; finish then ends
                                // the current activity as well.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // NewCredentialsActivity gets the login id, password and member
                                // count from the server reply, not the values from step one.
                                intent.putExtra("loginId", loginId);
                                intent.putExtra("password", password);
                                intent.putExtra("memberCount", memberListCount);
                                startActivity(intent);
                                getActivity().finish();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                errorMessage(new ParseError(e));
                            }
                            // Runs after the try block whether or not parsing failed.
                            progressDialog.dismiss();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    errorMessage(error);
                    progressDialog.dismiss();
                }
            });
            // 5000 ms timeout and 0 retries, so a slow server yields a TimeoutError after one
            // attempt instead of a resend of the registration POST.
            stepThreeJsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Adding JsonObject request to request queue
            DorriNex.getInstance().addToRequestQueue(stepThreeJsonRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*
     * shows a toast matching the volley error type
     * */
    void errorMessage(VolleyError error) {
        // Stays empty for error types not listed, such as a plain VolleyError, so an empty toast
        // is shown.
        String message = "";

        // Network, auth and timeout failures share the connection message; server and parse errors
        // share the try-again message, including the ParseError built from a JSONException in
        // onResponse.
        if (error instanceof NetworkError) {
            message = "Please check your Internet connection!";
        } else if (error instanceof ServerError) {
            message = "Please try again after some time!!";
        } else if (error instanceof AuthFailureError) {
            message = "Please check your Internet connection!";
        } else if (error instanceof ParseError) {
            message = "Please try again after some time!!";
        } else if (error instanceof TimeoutError) {
            message = "Please check your Internet connection!";
        }
        // getContext is null once the fragment is detached, so a reply that arrives after that
        // shows no toast.
        if (getContext() != null) {
            Toast.makeText(getContext(), message,
                    Toast.LENGTH_SHORT).show();
        }
    }

    //Conversion name into name id
    /*
     * Name: conversion
     * Description: get all mapped ids which respect to the comma separated names
     * Returntype:List<String>
     ************************************************************************************************/
    public List<String> conversion(List<DatabaseRetrieveTableValue> tableList, String compareValue) {
        List<String> idOfValue = new ArrayList<>();
        Database db = new Database(getContext());
        List<String> splitedValue = new ArrayList<>();
        // split(",") keeps the pieces in order and each is trimmed below, so "A, B" yields "A" and
        // "B". An empty field gives one empty piece, which matches only a row with an empty name.
        for (String splitWord : compareValue.split(",")) {
            System.out.println(splitWord);
            splitedValue.add(splitWord);
        }
        Log.d("table Original", tableList.toString());
        for (int i = 0; i < splitedValue.size(); i++) {
            String value = splitedValue.get(i).trim();
            for (int k = 0; k < tableList.size(); k++) {
                // Exact, case-sensitive match on the name; the first matching row supplies the id
                // and a name with no row adds nothing. Example: "B, X" against rows A with id 1
                // and B with id 2 returns ["2"].
                if (value.equals(tableList.get(k).getValueName())) {
                    String idValue = tableList.get(k).getValueId();
                    idOfValue.add(idValue);
                    break;
                }
            }
        }
        return idOfValue;
    }

    /**
     * The TextWatcher of the previous opening is removed before the search text is set to "", so
     * none runs with the filterType left by that opening.
     */
    public void initializeDrawer() {
        // getCurrentFocus can be null; the exception from that is swallowed so the drawer still
        // opens.
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ex) {
        }
        drawerLayout.openDrawer(Gravity.END);
        drawerRecyclerview.setFocusable(false);
        editTextSearch.removeTextChangedListener(searchWatcher);
        editTextSearch.setText("");
    }

    //get single selected search list item
    /*
     * Name: searchName
     * Description: get single selected search list item
     ************************************************************************************************/
    private void searchName(String s, List<String> listArrayValue) {
        // An item matches when its lowercased text starts with s, also lowercased.
        // Results are appended to searchList, so the caller clears it first. Clicks resolve
        // against searchList.
        for (int i = 0; i < listArrayValue.size(); i++) {
            if (listArrayValue.get(i).toLowerCase().startsWith(s.toLowerCase())) {
                searchList.add(listArrayValue.get(i));
            }
        }

        // A new adapter is built on each search keystroke; its click handler reads searchList, so
        // a clicked position refers to the filtered results.
        recyclerAdapter = new RightDrawerRecyclerAdapter(getContext(), searchList);
        drawerRecyclerview.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                setTextValue(searchList, position);
            }
        });
        recyclerAdapter.notifyDataSetChanged();
    }

    //set_text as per filter
    /*
     * Name: setTextValue
     * Description: set_text as per filter
     ************************************************************************************************/
    void setTextValue(List<String> selectedList, int position) {
        // Flags 1 to 4 and 6 are single picks: the entry at position is written and the drawer
        // closed. Callers pass the same list the clicked adapter showed, so position indexes that
        // list.
        if (FLAG_FOR_SET_TEXT.equals("1")) {
            minimumHeightEdittextStepthree.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("2")) {
            maximumHeightEdittextStepthree.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);

        }
        if (FLAG_FOR_SET_TEXT.equals("3")) {
            minimumAgeDifferenceEdittextStepthree.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);

        }
        if (FLAG_FOR_SET_TEXT.equals("4")) {
            maximumAgeDiffrence_EdittextStepthree.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        //multiple select
        if (FLAG_FOR_SET_TEXT.equals("5")) {
            // Flags 5 and 7 to 11 are multi-select: position is ignored and the whole list is
            // joined. Example: a selection [A, B] has toString "[A, B]", which becomes "A, B", the
            // form conversion splits again on register; an empty selection writes "".
            String motherTongueValues = getValueWithOutBrackets(selectedList.toString());
            motherTongeEdittext.setText(motherTongueValues);
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("6")) {
            maritalStatusEdittext.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("7")) {
            String religionValues = getValueWithOutBrackets(selectedList.toString());
            religion_step_three.setText(religionValues);
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("8")) {
            String casteValues = getValueWithOutBrackets(selectedList.toString());
            casteEdittext.setText(casteValues);
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("9")) {
            String subCasteValues = getValueWithOutBrackets(selectedList.toString());
            subcasteEdittext.setText(subCasteValues);
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("10")) {
            String qualificationPreference = getValueWithOutBrackets(selectedList.toString());
            qualificationEdittext.setText(qualificationPreference);
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("11")) {
            String candidateCity = getValueWithOutBrackets(selectedList.toString());
            CandidateWorkingEdittext.setText(candidateCity);
            drawerLayout.closeDrawer(Gravity.END);
        }


    }

    //Current Full List, List without search
    /*
     * Name: initialFullList
     * Description: get initial  result list in search filter
     ************************************************************************************************/
    public void initialFullList(final List<String> listItem) {
        // Switches the drawer to single-select mode: the multi-select header with OK and Cancel is
        // hidden and the search box shown.
        multipleSelectHeaderLayout.setVisibility(View.GONE);
        textInputLayout.setVisibility(View.VISIBLE);
        recyclerAdapter = new RightDrawerRecyclerAdapter(getContext(), listItem);
        drawerRecyclerview.setAdapter(recyclerAdapter);
        // Clicks resolve against the list as passed here, which matches the rows shown while the
        // search box is empty.
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                setTextValue(listItem, position);
            }
        });
    }

    //set text for multiple Item
    /*
     * Name: textChangeMultipleItem
     * Description: filter the multiple select list by the typed text
     ************************************************************************************************/
    private void textChangeMultipleItem() {
        // initializeDrawer has removed the watcher of the previous opening, so this one is the only
        // one attached. filterType "2" filters the MultiSelectRecyclerAdapter and "3" the
        // preferences adapter.
        editTextSearch.addTextChangedListener(searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (filterType.equals("2")) {
                    multipleSelectRecyclerAdapter.getFilter().filter(s);
                } else if (filterType.equals("3")) {
                    multipleSelectRecyclerPrefrencesAdapter.getFilter().filter(s);
                }
            }


            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    //Listerner on edittext
    /*
     * Name: textChange
     * Description: get searched list
     ************************************************************************************************/
    private void textChange(final List<String> list) {
        // This watcher acts only while filterType is "1". Empty text restores the full list; other
        // text clears searchList and refills it by prefix search. The list captured here stays the
        // one this watcher was added with.
        editTextSearch.addTextChangedListener(searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (filterType.equals("1")) {
                    if (s.toString().equals("")) {
                        searchList.clear();
                        initialFullList(list);
                    } else {
                        searchList.clear();
                        searchName(s.toString(), list);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Looks up the drawer's views inside navigationView and gives the list a vertical
     * LinearLayoutManager; every onClick case uses these fields, so this must run after
     * navigationView is found and before any picker opens.
     */
    void rightDrawerInitalization() {
        navigationView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.White));
        editTextSearch = navigationView.findViewById(R.id.drawer_editext);
        textInputLayout = navigationView.findViewById(R.id.textinput_register_One);
        hintTextView = navigationView.findViewById(R.id.hintTextview);
        multiSelectOk = navigationView.findViewById(R.id.multiSelectOk);
        multiSelectCancel = navigationView.findViewById(R.id.multiSelectCancel);
        multipleSelectHeaderLayout = navigationView.findViewById(R.id.multipleSelectHeaderLayout);
        drawerRecyclerview = navigationView.findViewById(R.id.drawer_recyclerview);
        manager = new LinearLayoutManager(getContext());
        drawerRecyclerview.setLayoutManager(manager);
        drawerRecyclerview.setHasFixedSize(true);
    }

    @Override
    public void onClick(View v) {
        // A fresh Database and CommonClass per click; CommonClass supplies the master-table keys
        // passed to getMaster.
        Database database = new Database(getContext());
        CommonClass commonClass = new CommonClass();
        switch (v.getId()) {
            //Single Selected
            case R.id.minimumHeightEdittextStepthree:
                // Every case calls initializeDrawer first, which removes the previous watcher and
                // clears the search text, then sets the mode, hint, list and flag, shows the list,
                // and attaches a new watcher.
                initializeDrawer();
                filterType = "1";
                textInputLayout.setHint("Minimum Height");
                multipleSelectHeaderLayout.setVisibility(View.GONE);
                listItem = database.getHeight();
                FLAG_FOR_SET_TEXT = "1";
                List<String> newHeightList = new ArrayList<>();
                // For "M" the choices run from entry 0 up to the one at latestPosition, so the
                // minimum cannot go above the default from onCreateView. position ends at the last
                // index whose entry contains the text of the latestPosition entry, or 0 when
                // latestPosition is negative. Example: latestPosition 3 offers entries 0 to 3; a
                // negative one offers only entry 0.
                if (gender.equals("M")) {
                    int position = 0;
                    for (int i = 0; i < listItem.size(); i++) {
                        if (latestPosition >= 0) {
                            if (listItem.get(i).contains(listItem.get(latestPosition))) {
                                position = i;
                            }
                        } else {
                            position = 0;
                        }
                    }
                    for (int i = 0; i < position + 1; i++) {
                        newHeightList.add(listItem.get(i));
                    }
                } else {
                    // Otherwise only entries containing the current minimum text are offered,
                    // which includes the shown entry while the field still holds a list value.
                    for (int i = 0; i < listItem.size(); i++) {
                        if (listItem.get(i).contains(minimumHeightEdittextStepthree.getText().toString().trim())) {
                            newHeightList.add(listItem.get(i));
                        }
                    }
                }
                // Shows the list at once, then attaches the watcher that searches within this same
                // restricted list.
                initialFullList(newHeightList);
                textChange(newHeightList);
                break;
            case R.id.maximumHeightEdittextStepthree:
                initializeDrawer();
                filterType = "1";
                textInputLayout.setHint("Maximum Height");
                multipleSelectHeaderLayout.setVisibility(View.GONE);
                listItem = database.getHeight();
                FLAG_FOR_SET_TEXT = "2";
                List<String> newMaxHeightList = new ArrayList<>();
                // The maximum offers only entries containing the current text of the field.
                for (int i = 0; i < listItem.size(); i++) {
                    if (listItem.get(i).contains(maximumHeightEdittextStepthree.getText().toString().trim())) {
                        newMaxHeightList.add(listItem.get(i));
                    }
                }
                initialFullList(newMaxHeightList);
                textChange(newMaxHeightList);
                break;
            case R.id.maximumAgeDiffrenceEdittextStepthree:
                initializeDrawer();
                filterType = "1";
                textInputLayout.setHint("Maximum Age Difference");
                multipleSelectHeaderLayout.setVisibility(View.GONE);
                // Maximum age difference names from the master table; stepThreeApiCall maps the
                // chosen name back to its id.
                listItem = database.getMaster(commonClass.MAX_AGE);
                FLAG_FOR_SET_TEXT = "4";
                initialFullList(listItem);
                textChange(listItem);
                break;
            //Marital Status
            case R.id.marital_status_step_three:
                initializeDrawer();
                filterType = "1";
                textInputLayout.setHint("Marital Status");
                textInputLayout.setVisibility(View.VISIBLE);
                listItem = database.getMaster(commonClass.MARITIAL_STATUS_PREF);
                FLAG_FOR_SET_TEXT = "6";
                // Sorted alphabetically, then moveFirstPosition swaps the first entry containing
                // "ANY" to the top.
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initialFullList(listItem);
                textChange(listItem);
                break;
            //Multiple Selected Item

            case R.id.mother_tongue_step_three:
                initializeDrawer();
                // "2" sends search text to the MultiSelectRecyclerAdapter filter instead of the
                // single-select watcher.
                filterType = "2";
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Mother Tongue");
                hintTextView.setText("Mother Tongue");
                listItem = database.getMaster(commonClass.MOTHER_TONGUE_PREFERENCE);
                FLAG_FOR_SET_TEXT = "5";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                // Utilities.getSelectedList builds the models from the full list and the current
                // text of the field, so earlier picks open already checked.
                List<MultipleSelectDataModel> modelList = Utilities.getSelectedList(listItem, motherTongeEdittext.getText().toString());
                checkBoxMultiSelectListTest(modelList);
                // Attached after the adapter exists; the watcher filters whichever adapter the
                // field holds when text changes.
                textChangeMultipleItem();
                break;


            /*religion_step_three*/
            case R.id.religion_step_three:
                // Same steps as mother tongue with the religion master, flag 7 and the religion
                // field.
                initializeDrawer();
                filterType = "2";
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Religion");
                hintTextView.setText("Religion");
                listItem = database.getMaster(commonClass.RELIGION_PREFERENCE);
                FLAG_FOR_SET_TEXT = "7";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                modelList = Utilities.getSelectedList(listItem, religion_step_three.getText().toString());
                checkBoxMultiSelectListTest(modelList);
                textChangeMultipleItem();
                break;
                /*caste_step_three*/
            case R.id.caste_step_three:
                // Same steps for caste, with flag 8.
                initializeDrawer();
                filterType = "2";
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Caste");
                hintTextView.setText("Caste");
                listItem = database.getMaster(commonClass.CASTE_MASTER);
                FLAG_FOR_SET_TEXT = "8";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                modelList = Utilities.getSelectedList(listItem, casteEdittext.getText().toString());
                checkBoxMultiSelectListTest(modelList);
                textChangeMultipleItem();
                break;
            /*subcaste_step_three*/
            case R.id.subcaste_step_three:
                // Same steps for subcaste, with flag 9.
                initializeDrawer();
                filterType = "2";
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Sub Caste");
                hintTextView.setText("Sub Caste");
                listItem = database.getMaster(commonClass.SUB_CASTE_MASTER);
                FLAG_FOR_SET_TEXT = "9";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                modelList = Utilities.getSelectedList(listItem, subcasteEdittext.getText().toString());
                checkBoxMultiSelectListTest(modelList);
                textChangeMultipleItem();
                break;
            /* qualification_step_three */
            case R.id.qualification_step_three:
                initializeDrawer();
                // "3" routes search text to the preferences adapter that
                // checkBoxMultiSelectListPreferences builds.
                filterType = "3";
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Qualification");
                hintTextView.setText("Qualification");
                listItem = database.getMaster(commonClass.QUALIFICATION_PREFERENCES);
                // moveFirstPositionPrefrences swaps the entry containing "A0 - ANY" to index 0
                // before the alphabetical sort runs.
                listItem = moveFirstPositionPrefrences(listItem);
                Collections.sort(listItem);
                FLAG_FOR_SET_TEXT = "10";
                modelList = Utilities.getSelectedList(listItem, qualificationEdittext.getText().toString());
                checkBoxMultiSelectListPreferences(modelList);
                textChangeMultipleItem();
                break;
            /*CandidateWorkingEdittext*/
            case R.id.candidateworking_city_step_three:
                initializeDrawer();
                filterType = "3";
                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);
                textInputLayout.setHint("Candidate Working City");
                hintTextView.setText("Candidate Working City");
                // The city list is not sorted; only the first entry containing "ANY" is swapped to
                // the front.
                listItem = database.getMaster(commonClass.CITY_PREFERENCES);
                //Move any Position to  0 position
                listItem = moveFirstPosition(listItem);
                FLAG_FOR_SET_TEXT = "11";
                modelList = Utilities.getSelectedList(listItem, CandidateWorkingEdittext.getText().toString());
                checkBoxMultiSelectListPreferences(modelList);
                textChangeMultipleItem();
                break;
        }
    }

    //checkBoxMultiSelectListPreferences
    /*
     * Name: checkBoxMultiSelectListPreferences
     * Description:get  multiselect item list witb added remove item
     ************************************************************************************************/
    public void checkBoxMultiSelectListPreferences(List<MultipleSelectDataModel> multiSelectList) {
        // Cleared so picks from the previous opening do not carry over, then reseeded from the
        // models that are already checked.
        selectedListItem.clear();
        multipleSelectRecyclerPrefrencesAdapter = new MultipleSelectRecyclerPrefrencesAdapter(getActivity());
        multipleSelectRecyclerPrefrencesAdapter.updateList(multiSelectList);
        for (int i = 0; i < multiSelectList.size(); i++) {
            if (multiSelectList.get(i).getChecked()) {
                selectedListItem.add(multiSelectList.get(i).getName());
            }
        }
        // Passing through a HashSet removes duplicate names but loses their order, so the joined
        // text can come out in a different order than the list.
        Set<String> hs = new HashSet<>();
        hs.addAll(selectedListItem);
        selectedListItem.clear();
        selectedListItem.addAll(hs);
        multipleSelectRecyclerPrefrencesAdapter.setOnItemClickListener(new MultipleSelectRecyclerPrefrencesAdapter.OnItemClickListenerPrefrence() {
            @Override
            public void onItemCheck(String item) {

                // A check appends the name and an uncheck removes its first equal copy; these
                // callbacks do not trim the name.
                selectedListItem.add(item);
            }

            @Override
            public void onItemUnCheck(String item) {
                selectedListItem.remove(item);
            }

            @Override
            public void onItemClick(int position) {

            }
        });
        drawerRecyclerview.setAdapter(multipleSelectRecyclerPrefrencesAdapter);
        // OK writes the whole selection through setTextValue under the current flag; position 0
        // plays no part on the multi-select path. Listeners are replaced at each opening, so OK
        // acts on the current selection and flag.
        multiSelectOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTextValue(selectedListItem, 0);
            }
        });
        // Cancel only closes the drawer; the field keeps its old text, and the next opening
        // rebuilds the selection from it.
        multiSelectCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.END);
            }
        });
    }

    //multiple select item
    /*
     * Name: checkBoxMultiSelectListTest
     * Description:get  multiselect item list witb added remove item
     ************************************************************************************************/
    private void checkBoxMultiSelectListTest(List<MultipleSelectDataModel> multiSelectList) {
        // Same flow as checkBoxMultiSelectListPreferences, but with MultiSelectRecyclerAdapter and
        // with names trimmed in the check callbacks.
        selectedListItem.clear();
        multipleSelectRecyclerAdapter = new MultiSelectRecyclerAdapter(getActivity());
        multipleSelectRecyclerAdapter.updateList(multiSelectList);
        for (int i = 0; i < multiSelectList.size(); i++) {
            if (multiSelectList.get(i).getChecked()) {
                selectedListItem.add(multiSelectList.get(i).getName());
            }
        }
        Set<String> hs = new HashSet<>();
        hs.addAll(selectedListItem);
        selectedListItem.clear();
        selectedListItem.addAll(hs);
        multipleSelectRecyclerAdapter.setOnItemClickListener(new MultiSelectRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemCheck(String item) {
                // Names are trimmed on both add and remove, so both compare the same trimmed form.
                selectedListItem.add(item.trim());
            }

            @Override
            public void onItemUnCheck(String item) {
                selectedListItem.remove(item.trim());
            }

            @Override
            public void onItemClick(int position) {

            }
        });
        drawerRecyclerview.setAdapter(multipleSelectRecyclerAdapter);
        multiSelectOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTextValue(selectedListItem, 0);
            }
        });
        multiSelectCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.END);
            }
        });
    }

    //Move first item containing "A0 - ANY" ==> 0
    /*
     * Name: moveFirstPositionPrefrences
     * Description: move item with name A0 - ANY to first position
     * Returntype:list items
     *************************************************************************/
    private List<String> moveFirstPositionPrefrences(List<String> listItem) {
        // Only the first entry containing "A0 - ANY" moves, and by a swap rather than a shift, so
        // the former first entry takes its old slot.
        for (int i = 0; i < listItem.size(); i++) {
            if (listItem.get(i).contains("A0 - ANY")) {
                Collections.swap(listItem, i, 0);
                break;
            }
        }
        return listItem;
    }

    //Move first position of any==> 0
    /*
     * Name: moveFirstPosition
     * Description: move item with name ANY to first position
     * Returntype:list items
     *************************************************************************/
    private List moveFirstPosition(List<String> listItem) {
        for (int i = 0; i < listItem.size(); i++) {
            if (listItem.get(i).contains("ANY")) {
                // Example: [B, C, ANY, D] becomes [ANY, C, B, D]. The test is a case-sensitive
                // substring match; the list is changed in place and the same object returned.
                Collections.swap(listItem, i, 0);
                break;
            }
        }
        return listItem;
    }

    /*********************************************************************************
     * Name: getHeightInCm
     * Description: returns the text between "- " and "cm" of a height entry
     * Returntype:string
     *****************************************************************************/
    String getHeightInCm(String heightValue) {
        // Example: "5ft - 152cm" gives indexOf("- ") 4 and indexOf("cm") 9, so substring(5, 9)
        // returns " 152" with a leading space. Without "- " the start is 0; without "cm" the end
        // is -1 and substring throws.
        int valueOne = heightValue.indexOf("- ");
        int valueTwo = heightValue.indexOf("cm");
        return heightValue.substring(valueOne + 1, valueTwo);
    }

    /*************************************************************************************
     * Name: getValueWithOutBrackets
     * Description: removed braces[]
     * Returntype:string
     ******************************************************************************************/
    String getValueWithOutBrackets(String values) {
        // Meant for List.toString output: "[A, B]" gives "A, B" and "[]" gives "".
        int openBracket = values.indexOf("[");
        int closeBracket = values.indexOf("]");
        return values.substring(openBracket + 1, closeBracket);
    }

}
