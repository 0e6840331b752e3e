/*
 * Runs the second step of a multi-step registration: it collects marital status, religion, mother
 * tongue, caste, sub caste, occupation, income, working city, disability and up to two
 * qualifications, posts them, then moves on to StepThreeRegFragment. Most fields are filled from a
 * right-side drawer rather than by typing. onClick loads a master list from Database and sets
 * FLAG_FOR_SET_TEXT; initlis, textChange and searchName show and filter that list; setTextValue
 * writes the tapped item into the field the flag names. The Next button runs the Saripaar
 * validator, and on success stepTwoApicall maps each chosen name to its id and sends the JSON body
 * through the app's Volley queue. Step-one values arrive in the fragment arguments and are
 * forwarded to step three together with this step's ids.
 */
package com.dorrinex.dorrinex.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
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
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.adapter.RightDrawerRecyclerAdapter;
import com.dorrinex.dorrinex.common.CommonClass;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.DatabaseRetrieveTableValue;
import com.dorrinex.dorrinex.modal.QualificationDialog;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Needs an arguments bundle before onCreate runs. gender and userId come from the two-argument
 * constructor or, after the system recreates the fragment, from the saved instance state.
 */
public class StepTwoRegFragment extends Fragment implements View.OnClickListener, Validator.ValidationListener {

    @BindView(R.id.workin_city_step_two)
    EditText workingCityEdittext;
    /**
     * Fields marked NotEmpty are the ones the Saripaar validator checks when Next is pressed. The
     * other fields are optional and get default values in stepTwoApicall when left blank.
     */
    @BindView(R.id.cast_step_two)
    @NotEmpty
    EditText casteEdittext;
    @BindView(R.id.subcast_step_two)
    @NotEmpty
    EditText subCasteEdittext;
    @BindView(R.id.mother_tongue_step_two)
    @NotEmpty
    EditText motherTongueEdittext;
    @BindView(R.id.disability_step_two)
    Spinner disabilitySpinnertext;
    @BindView(R.id.marital_status_step_two)
    @NotEmpty
    EditText maritalStatusEdittext;
    @BindView(R.id.occupation_step_two)
    @NotEmpty
    EditText occupationEdittext;
    @BindView(R.id.monthly_income)
    EditText monthlyIncomeEdittext;
    @BindView(R.id.relegion__two)
    @NotEmpty
    EditText religionEdittext;
    @BindView(R.id.qualification_step_two)
    @NotEmpty
    EditText qualificationEdittext;
    @BindView(R.id.qualification_two_step_two)
    EditText qualificationTwoEdittext;
    @BindView(R.id.qualification_dialog_college_two)
    EditText collegeOfQualificationEdittextTwo;
    @BindView(R.id.qualification_dialog_college)
    EditText collegeOfQualificationEdittext;
    @BindView(R.id.qualification_dialog_university)
    EditText univercityOfQualificationEditText;
    @BindView(R.id.qualification_dialog_university_two)
    EditText univercityOfQualificationEditTextTwo;

    /**
     * This required year has no typed input path here; a click on it opens yearPickerOne, which
     * writes the picked year into it.
     */
    @BindView(R.id.qualification_dialog_year)
    @NotEmpty
    EditText yearOfQualificationEditText;
    @BindView(R.id.qualification_dialog_year_two)
     EditText yearOfQualificationEditTextTwo;
    @BindView(R.id.qualification_dialog_remark)
    EditText remarkOfQualificationEditText;
    @BindView(R.id.qualification_dialog_remark_two)
    EditText remarkOfQualificationEditTextTwo;

    /**
     * The three hint icons each open a small dialog explaining the 'NOT IN LIST' choice for their
     * list.
     */
    @BindView(R.id.step2CasteHint)
    ImageView step2CasteHint;

    @BindView(R.id.step2SubCasteHint)
    ImageView step2SubCasteHint;

    @BindView(R.id.step2WorkingCityHint)
    ImageView step2WorkingCityHint;


    private ProgressDialog progressDialog;
    /**
     * Read once when the fragment object is built; both year pickers take their range and default
     * from it.
     */
    int year = Calendar.getInstance().get(Calendar.YEAR);
    Button btn_steptwo_next;
    Validator validator;
    TextInputLayout textInputLayout;
    public DrawerLayout drawerLayout;

    int errorflag=0;

    //.............right drawer.........
    NavigationView navigationView;
    EditText editTextSearch;
    TextWatcher searchWatcher;
    RecyclerView drawerRecyclerview;
    LinearLayoutManager manager;
    RightDrawerRecyclerAdapter recyclerAdapter;
    /**
     * Names which field setTextValue fills from the drawer: 1 income, 2 religion, 3 mother tongue,
     * 4 caste, 5 sub caste, 6 marital status, 7 occupation, 9 working city, 10 and 11 the two
     * qualifications. Because it is static, every instance of this class shares the one value.
     */
    static String FLAG_FOR_SET_TEXT = "0";
    String religionValue;
    String maritalStatusValue;



    String errorMsg;
    String hintMessage;

    /**
     * Holds the filtered drawer items. searchName appends to it and its click listener indexes
     * into it, so it must be cleared before each new filter.
     */
    List<String> searchList=new ArrayList<>();
    List<QualificationDialog> list=new ArrayList<>();

    String gender;
    String userId;


    String step_one_name;
    String step_one_last_name;
    String step_one_age;
    String step_one_city;
    String step_one_user_id;
    String step_one_email;
    String step_one_password;
    String step_one_height;






    /**
     * Used when the registration flow creates this step directly; the values are kept in fields
     * and saved in onSaveInstanceState.
     */
    public StepTwoRegFragment(String gender,String userId){
        this.gender=gender;
        this.userId=userId;
    }

    /**
     * Used when the framework recreates the fragment; gender and userId are then restored in
     * onCreate from the saved state.
     */
    public StepTwoRegFragment(){
    }

    /**
     * Saves the constructor values, which the framework does not keep across recreation, because
     * only the no-argument constructor is called then.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("gender", gender);
        outState.putString("userId", userId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored only on recreation; on first creation the constructor has already set both
        // fields.
        if (savedInstanceState != null) {
            gender = savedInstanceState.getString("gender");
            userId = savedInstanceState.getString("userId");
        }
        // getArguments must not be null here, since each getString call below is made on it
        // directly. The keys match the ones step one puts in its bundle and the ones forwarded to
        // step three.
        Bundle bundle=this.getArguments();
        step_one_name=bundle.getString("name");
        step_one_last_name=bundle.getString("l_name");
        step_one_age=bundle.getString("age");
        step_one_city=bundle.getString("city");
        step_one_user_id=bundle.getString("user_id");
        step_one_email=bundle.getString("email");
        step_one_password=bundle.getString("password");
        step_one_height=bundle.getString("height");


    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_step_two_reg, container, false);
        // Binding must happen before any bound field is used below, and the Validator reads the
        // NotEmpty annotations on those bound fields.
        ButterKnife.bind(this, view);
        validator = new Validator(this);
        validator.setValidationListener(this);
        // Keeps the keyboard from opening on its own, because the focused EditTexts here act as
        // pickers.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        InputMethodManager im = (InputMethodManager)getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // Assigns btn_steptwo_next, so it has to run before the button listener is set below.
        widgetInitialization(view);

        navigationView=(NavigationView) view.findViewById(R.id.navigation_view_right_drawer);
        drawerLayout = (DrawerLayout) view.findViewById(R.id.right_drawer_registration);
        // Locked closed so the user cannot swipe the drawer open; openDrawer in initializeDrawer
        // still opens it from code when a field is tapped.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);


        // rightDrawerInitalization reads navigationView, so it must come after navigationView is
        // found above.
        rightDrawerInitalization();
        spinnerCall();


        btn_steptwo_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validator.validate();
            }
        });
        // Every picker field and hint icon goes to the one onClick below, which switches on the
        // view id.
        monthlyIncomeEdittext.setOnClickListener(this);
        religionEdittext.setOnClickListener(this);
        motherTongueEdittext.setOnClickListener(this);
        casteEdittext.setOnClickListener(this);
        subCasteEdittext.setOnClickListener(this);
        maritalStatusEdittext.setOnClickListener(this);
        occupationEdittext.setOnClickListener(this);
        workingCityEdittext.setOnClickListener(this);
        qualificationEdittext.setOnClickListener(this);
        qualificationTwoEdittext.setOnClickListener(this);
        yearOfQualificationEditText.setOnClickListener(this);
        yearOfQualificationEditTextTwo.setOnClickListener(this);
        step2CasteHint.setOnClickListener(this);
        step2SubCasteHint.setOnClickListener(this);
        step2WorkingCityHint.setOnClickListener(this);

        return view;
    }

    /**
     * Fills the disability spinner with the list Database returns; stepTwoApicall later sends the
     * selected entry's text as is, not an id.
     */
    private void spinnerCall() {
        Database db=new Database(getContext());

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),
                R.layout.simple_spinner_item , db.getPhysicalD());
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        disabilitySpinnertext.setAdapter(dataAdapter);


    }

    /**
     * Builds and posts the step-two body to urlForPostCall. Chosen display names become ids
     * through conversionSingle, blank optional fields get fixed defaults, and a successful
     * response replaces this fragment with step three. The progress dialog cannot be cancelled and
     * is dismissed in both the success and error listeners.
     */
    public void stepTwoApicall(String urlForPostCall) {

        Database database=new Database(getContext()) ;
        CommonClass commonClass=new CommonClass();

        progressDialog=new ProgressDialog(getContext(),R.style.progressDialogTheme);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        // getSelectedItem is dereferenced directly, so the spinner is expected to hold at least
        // one entry.
        String physical_disability=disabilitySpinnertext.getSelectedItem().toString().trim();
        String maritialstatus;

        // Each lookup compares the trimmed field text with the names in that master table. A name
        // with no match gives "", which is then sent as the id.
        String lang =conversionSingle(database.getAllIds(commonClass.M_TONGUE_MASTER),motherTongueEdittext.getText().toString().trim());
        String caste =conversionSingle(database.getAllIds(commonClass.CASTE_MASTER),casteEdittext.getText().toString().trim()) ;
        String subcaste =conversionSingle(database.getAllIds(commonClass.SUB_CASTE_MASTER),subCasteEdittext.getText().toString().trim());
        String business =conversionSingle(database.getAllIds(commonClass.OCCUPATION_MASTER),occupationEdittext.getText().toString().trim());
        String qualificationOne =conversionSingle(database.getAllIds(commonClass.QUALIFICATION_MASTER),qualificationEdittext.getText().toString().trim());
        String qualificationTwo =conversionSingle(database.getAllIds(commonClass.QUALIFICATION_MASTER),qualificationTwoEdittext.getText().toString().trim());


        String religion =conversionSingle(database.getAllIds(commonClass.RELIGION_MASTER),religionEdittext.getText().toString().trim());
                maritialstatus =conversionSingle(database.getAllIds(commonClass.MARITAL_STATUS_MASTER),maritalStatusEdittext.getText().toString().trim());
        String workingCityId="";
       // A blank working city is sent as the fixed id below, because the field has no NotEmpty
       // rule. Otherwise the city name is looked up untrimmed.
       if( workingCityEdittext.getText().toString().equals("")){
           workingCityId="0001000120050007";
       }else{
           workingCityId=conversionSingle(database.getAllIds(commonClass.CITY_MASTER),workingCityEdittext.getText().toString());
       }


        String monthlyincome;
        // Income is optional. A blank field sends "0"; otherwise the picked income text is mapped
        // to its id in MONTHLY_INCOME_NEW.
        if(monthlyIncomeEdittext.getText().toString().equals("")){

               monthlyincome="0";
        } else{
            monthlyincome =conversionSingle(database.getAllIds(commonClass.MONTHLY_INCOME_NEW),monthlyIncomeEdittext.getText().toString().trim());

        }



        // The server receives mother tongue, caste and sub caste as arrays holding one object
        // each. For example, caste id 12 is sent as [{"caste":"12"}], while the other ids are
        // plain strings.
        JSONArray motherTongueParam = new JSONArray();
        JSONArray subcasteParam = new JSONArray();
        JSONArray casteParam = new JSONArray();


            try {
                JSONObject CasteObj = new JSONObject();
                CasteObj.put("caste",caste);
                casteParam.put(CasteObj);

                JSONObject SubCasteObj = new JSONObject();
                SubCasteObj.put("subcaste",subcaste);
                subcasteParam.put(SubCasteObj);

                JSONObject MotherTongueObj = new JSONObject();
                MotherTongueObj.put("lang",lang);
                motherTongueParam.put(MotherTongueObj);

            } catch (JSONException e) {
                e.printStackTrace();
            }



        JSONObject stepTwoInputDat = new JSONObject();
        // Copied so the response listener can put the id in the step-three bundle under
        // "mothertounge".
        String motherTongueId=lang;


        try {


            stepTwoInputDat.put("tag", "success");
            stepTwoInputDat.put("maritialstatus", maritialstatus);
            stepTwoInputDat.put("physical_disability", physical_disability);
            stepTwoInputDat.put("gender", gender);
            stepTwoInputDat.put("user_id", userId);
            stepTwoInputDat.put("wcity", workingCityId);
            stepTwoInputDat.put("occupation", business);
            stepTwoInputDat.put("monthlyincome", monthlyincome);
            stepTwoInputDat.put("religion", religion);
            stepTwoInputDat.put("mothertounge", motherTongueParam);
            stepTwoInputDat.put("caste", casteParam);
            stepTwoInputDat.put("subcaste", subcasteParam);
            stepTwoInputDat.put("qualification1", qualificationOne);
            // year1 is sent as typed, since the validator already requires it; every
            // second-qualification field and both remarks fall back to "0" or "NA" below when
            // empty.
            stepTwoInputDat.put("year1",yearOfQualificationEditText.getText().toString());



            if (!yearOfQualificationEditTextTwo.getText().toString().isEmpty()) {
                stepTwoInputDat.put("year2", yearOfQualificationEditTextTwo.getText().toString());
            } else if (yearOfQualificationEditTextTwo.getText().toString().isEmpty()) {
                stepTwoInputDat.put("year2", "0");

            }

            if (!remarkOfQualificationEditText.getText().toString().isEmpty()) {
                stepTwoInputDat.put("qremark1", remarkOfQualificationEditText.getText().toString());
            } else if (remarkOfQualificationEditText.getText().toString().isEmpty()) {
                stepTwoInputDat.put("qremark1", "NA");

            }

            if (!remarkOfQualificationEditTextTwo.getText().toString().isEmpty()) {
                stepTwoInputDat.put("qremark2", remarkOfQualificationEditTextTwo.getText().toString());
            } else if (remarkOfQualificationEditTextTwo.getText().toString().isEmpty()) {
                stepTwoInputDat.put("qremark2", "NA");

            }
            // qualification2 is checked against the field text, not the mapped id, so an empty
            // field sends "0" instead of the "" that conversionSingle would return.
            if (!qualificationTwoEdittext.getText().toString().isEmpty()) {
                stepTwoInputDat.put("qualification2", qualificationTwo);
            } else if (qualificationTwoEdittext.getText().toString().isEmpty()) {
                stepTwoInputDat.put("qualification2", "0");

            }
            if (!univercityOfQualificationEditTextTwo.getText().toString().isEmpty()) {
                stepTwoInputDat.put("university2", univercityOfQualificationEditTextTwo.getText().toString());
            } else if (univercityOfQualificationEditTextTwo.getText().toString().isEmpty()) {
                stepTwoInputDat.put("university2", "NA");

            }

            if (!collegeOfQualificationEdittextTwo.getText().toString().isEmpty()) {
                stepTwoInputDat.put("college2", collegeOfQualificationEdittextTwo.getText().toString());
            } else if (collegeOfQualificationEdittextTwo.getText().toString().isEmpty()) {
                stepTwoInputDat.put("college2", "NA");

            }
            if (!collegeOfQualificationEdittext.getText().toString().isEmpty()) {
                stepTwoInputDat.put("college1", collegeOfQualificationEdittext.getText().toString());
            } else if (collegeOfQualificationEdittext.getText().toString().isEmpty()) {
                stepTwoInputDat.put("college1", "NA");

            }
            if (!univercityOfQualificationEditText.getText().toString().isEmpty()) {
                stepTwoInputDat.put("university1", univercityOfQualificationEditText.getText().toString());
            } else if (univercityOfQualificationEditText.getText().toString().isEmpty()) {
                stepTwoInputDat.put("university1", "NA");
            }

            // The password collected in step one is sent again with step two.
            stepTwoInputDat.put("password",step_one_password);


            // workingCityId is assigned twice, so it is not effectively final and the anonymous
            // listener cannot capture it; wcity is the final copy it uses. The other copies give
            // the bundle keys their own names.
            String religionId=religion;
            String wcity=workingCityId;
            String qualificationOneId=qualificationOne;



            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    urlForPostCall, stepTwoInputDat,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            Log.d("responseVolley", response.toString());

                            // Step three receives every step-one value plus this step's ids, not
                            // the display names. Key spellings such as "qualificartion" and
                            // "mothertounge" must match what step three reads.
                            StepThreeRegFragment stepThreeRegFragment = new StepThreeRegFragment(gender,userId);
                            Bundle bundle=new Bundle();
                            bundle.putString("name",step_one_name);
                            bundle.putString("l_name",step_one_last_name);
                            bundle.putString("age",step_one_age);
                            bundle.putString("city",step_one_city);
                            bundle.putString("user_id",step_one_user_id);
                            bundle.putString("email",step_one_email);
                            bundle.putString("password",step_one_password);

                            bundle.putString("maritialstatus",maritialstatus);
                            bundle.putString("physical_disability",physical_disability);
                            bundle.putString("religion",religionId);
                            bundle.putString("mothertounge",motherTongueId);
                            bundle.putString("caste",caste);
                            bundle.putString("subcaste",subcaste);
                            bundle.putString("qualificartion",qualificationOneId);
                            bundle.putString("wcity",wcity);
                            bundle.putString("height",step_one_height);


                            stepThreeRegFragment.setArguments(bundle);

                            FragmentTransaction steponefragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            steponefragmentTransaction.replace(R.id.steps, stepThreeRegFragment, "stepThree");
                            // The response can arrive after the activity has saved its state, and
                            // commitAllowingStateLoss avoids the exception a plain commit would
                            // throw then.
                            steponefragmentTransaction.commitAllowingStateLoss();
                            progressDialog.dismiss();

                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    errorMessage(error);
                    progressDialog.dismiss();
                }
            });

            // Adding request to request queue
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(5000, 0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The timeout is 5000 ms with zero retries, so the POST is sent at most once. A slow
            // server surfaces as a TimeoutError toast instead of a duplicate registration request.
            DorriNex.getInstance().addToRequestQueue(jsonObjReq);



        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the Next button is looked up by hand; every other view comes from ButterKnife.
     */
    private void widgetInitialization(View view) {
        btn_steptwo_next=(Button)view.findViewById(R.id.btn_steptwo_next);
            }

    /**
     * Opens the drawer for a new list. The TextWatcher added by the previous textChange() call is
     * removed before the search box is cleared, so onClick's initlis() and textChange() then set
     * up the current list alone.
     */
    public void initializeDrawer()
    {

        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }
        drawerLayout.openDrawer(Gravity.END);
        // Keeps focus off the list so the search box above it can take typing.
        drawerRecyclerview.setFocusable(false);
        editTextSearch.removeTextChangedListener(searchWatcher);
        editTextSearch.setText("");

    }


    /**
     * Adds each item of listArrayValue that starts with s, ignoring case, to searchList. For
     * example, "hi" matches "Hindi" but not "Chinese". A new adapter is set on each call, and its
     * click listener reads from searchList, so a position refers to the filtered list.
     */
    private void searchName(String s,List<String> listArrayValue){

        for (int i = 0; i < listArrayValue.size(); i++) {

            if (listArrayValue.get(i).toLowerCase().startsWith(s.toLowerCase())) {
                searchList.add(listArrayValue.get(i));
            }
        }

        recyclerAdapter = new RightDrawerRecyclerAdapter(getContext(), searchList);
        drawerRecyclerview.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

               setTextValue(searchList,position);
            }
        });

        recyclerAdapter.notifyDataSetChanged();

    }


    /**
     * Writes the tapped item into the field FLAG_FOR_SET_TEXT names and closes the drawer. A flag
     * value with no branch here, such as "8", leaves both the fields and the drawer unchanged.
     * selectedList must be the same list the adapter showed so that position points to the right
     * item.
     */
    void setTextValue(List<String> selectedList,int position){
        if (FLAG_FOR_SET_TEXT.equals("1")) {

            monthlyIncomeEdittext.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("2")) {

            religionEdittext.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("3")) {

            motherTongueEdittext.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("4")) {

            casteEdittext.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("5")) {

            subCasteEdittext.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("6")) {

            maritalStatusEdittext.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }

        if (FLAG_FOR_SET_TEXT.equals("7")) {

            occupationEdittext.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("9")) {

            workingCityEdittext.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("10")) {

            qualificationEdittext.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }

        if (FLAG_FOR_SET_TEXT.equals("11")) {

            qualificationTwoEdittext.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }

    }


    /**
     * The master list currently shown in the drawer, replaced on each picker click in onClick.
     */
    private List<String> listItem = new ArrayList<>();

    /**
     * Shows the full list in the drawer; a click sets the field from the same list, so positions
     * match what is on screen.
     */
    public void initlis(final List<String> listItem) {


        recyclerAdapter = new RightDrawerRecyclerAdapter(getContext(), listItem);
        drawerRecyclerview.setAdapter(recyclerAdapter);

            recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    setTextValue(listItem,position);
                }
            });



    }


    /**
     * Adds a watcher to the search box and keeps it in searchWatcher so the next initializeDrawer
     * can remove it. Clearing the box restores the full list through initlis; any other text
     * rebuilds searchList through searchName. searchList is cleared first in both branches because
     * searchName only appends.
     */
    public void textChange(final List<String> list) {
        editTextSearch.addTextChangedListener(searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (charSequence.toString().equals("")) {
                    searchList.clear();

                    initlis(list);

                }else{
                    searchList.clear();
                    searchName(charSequence.toString(),list);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    void rightDrawerInitalization(){
        // Caches the drawer's search box, hint layout and list view, which every later drawer call
        // uses.
        navigationView.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.White));
        editTextSearch=(EditText)navigationView.findViewById(R.id.drawer_editext);
        textInputLayout=(TextInputLayout)navigationView.findViewById(R.id.textinput_register_One);
        drawerRecyclerview=(RecyclerView)navigationView.findViewById(R.id.drawer_recyclerview);
        manager=new LinearLayoutManager(getContext());
        drawerRecyclerview.setLayoutManager(manager);
        drawerRecyclerview.setHasFixedSize(true);

    }

    @Override
    public void onClick(View view) {
        int id=view.getId();
        // A new Database and CommonClass are created on each click; the CommonClass constants pick
        // which master table to read.
        Database database=new Database(getContext()) ;
        CommonClass commonClass=new CommonClass();


        switch(id){
            // Each picker case follows the same order: open and reset the drawer, set its hint,
            // load the table, set FLAG_FOR_SET_TEXT, sort, move an "ANY" entry to the top, then
            // show the list and attach the search watcher. The flag must be set before the user
            // taps an item, and initializeDrawer must run before textChange so the old watcher is
            // removed first.
            case R.id.marital_status_step_two:
                initializeDrawer();
                textInputLayout.setHint("Marital Status");
                listItem=database.getMaster(commonClass.MARITAL_STATUS_MASTER);
                FLAG_FOR_SET_TEXT = "6";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initlis(listItem);
                textChange(listItem);
                break;
            case R.id.cast_step_two:
                initializeDrawer();

                    textInputLayout.setHint("Caste");
                listItem=database.getMaster(commonClass.CASTE_MASTER);
                FLAG_FOR_SET_TEXT = "4";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initlis(listItem);
                textChange(listItem);
                break;
            case R.id.subcast_step_two:
                initializeDrawer();

                    textInputLayout.setHint("Sub Caste");

                listItem=database.getMaster(commonClass.SUB_CASTE_MASTER);
                FLAG_FOR_SET_TEXT = "5";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initlis(listItem);
                textChange(listItem);
                break;
            case R.id.workin_city_step_two:
                initializeDrawer();
                textInputLayout.setHint("Working City(District)");
                // City names are sorted but never passed through moveFirstPosition.
                listItem=database.getMaster(commonClass.CITY_MASTER);
                FLAG_FOR_SET_TEXT = "9";
                Collections.sort(listItem);
                initlis(listItem);
                textChange(listItem);
                break;
            case R.id.occupation_step_two:
                initializeDrawer();
                textInputLayout.setHint("Occupation");
                listItem=database.getMaster(commonClass.OCCUPATION_MASTER);
                FLAG_FOR_SET_TEXT = "7";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initlis(listItem);
                textChange(listItem);
                break;
            case R.id.relegion__two:
                initializeDrawer();
                textInputLayout.setHint("Religion");
                listItem=database.getMaster(commonClass.RELIGION_MASTER);
                FLAG_FOR_SET_TEXT = "2";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initlis(listItem);
                textChange(listItem);
                break;
            case R.id.qualification_step_two:
                initializeDrawer();
                textInputLayout.setHint("Qualification");
                listItem=database.getMaster(commonClass.QUALIFICATION_MASTER);
                FLAG_FOR_SET_TEXT = "10";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initlis(listItem);
                textChange(listItem);
                break;

            case R.id.qualification_two_step_two:
                initializeDrawer();
                textInputLayout.setHint("Qualification");
                listItem=database.getMaster(commonClass.QUALIFICATION_MASTER);
                FLAG_FOR_SET_TEXT = "11";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initlis(listItem);
                textChange(listItem);
                break;
            case R.id.monthly_income:
                initializeDrawer();

                textInputLayout.setHint("Monthly Income");
                // Income entries keep the order the database returns them in: they are neither
                // sorted nor reordered.
                listItem=database.getMaster(commonClass.MONTHLY_INCOME_NEW);
                FLAG_FOR_SET_TEXT = "1";
                initlis(listItem);
                textChange(listItem);

                break;
            case R.id.mother_tongue_step_two:
                initializeDrawer();

                    textInputLayout.setHint("Mother Tongue");

                listItem=database.getMaster(commonClass.M_TONGUE_MASTER);
                FLAG_FOR_SET_TEXT = "3";
                Collections.sort(listItem);
                listItem = moveFirstPosition(listItem);
                initlis(listItem);
                textChange(listItem);
                break;

        // The three hint cases only show a message; they do not touch the drawer or the flag.
        case R.id.step2CasteHint :
            hintMessage="● If your caste is not in list, choose option 'NOT IN LIST'";
            openInfoHintDialog(hintMessage);
             break;

            case R.id.step2SubCasteHint :
                hintMessage="● If your subcaste is not in list, choose option 'NOT IN LIST'";
                openInfoHintDialog(hintMessage);
                break;
            case R.id.step2WorkingCityHint :
                hintMessage="● If your working city is not in list, choose option 'NOT IN LIST'";
                openInfoHintDialog(hintMessage);
                break;

            // Year fields open a number picker instead of the drawer, so they do not change
            // FLAG_FOR_SET_TEXT.
            case R.id.qualification_dialog_year:
                yearPickerOne();

                break;

            case R.id.qualification_dialog_year_two:
            yearPickerTwo();
                break;




        }

    }


    /**
     * Shows hintMessage in the dialog_hint layout; no buttons are wired, so the dialog closes in
     * the default AlertDialog ways.
     */
    private void openInfoHintDialog(String hintMessage) {

        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
        View view=getActivity().getLayoutInflater().inflate(R.layout.dialog_hint,null);
        builder.setView(view);
        AlertDialog mDialog=builder.create();

        TextView messegeView=(TextView) view.findViewById(R.id.dialogHintMessage);

        messegeView.setText(hintMessage);

        mDialog.show();


    }


    /**
     * Swaps the first item containing "ANY" (case-sensitive, anywhere in the text) into position 0
     * and stops there. For example, sorted [BRAHMIN, CASTE ANY, JAIN] becomes [CASTE ANY, BRAHMIN,
     * JAIN]. The item swapped out moves to the old slot, so the rest can be out of sort order. The
     * list is changed in place and also returned.
     */
    private List moveFirstPosition(List<String> listItem) {
        for(int i =0;i <listItem.size();i++){
            if(listItem.get(i).contains("ANY")) {
                Collections.swap(listItem, i, 0);
                break;
            }
        }

        return listItem;
    }

    /**
     * The keyboard is hidden in a try block because getCurrentFocus can be null, and that case is
     * skipped.
     */
    private void yearPickerOne(){
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }
        final Dialog yearDialog = new Dialog(getActivity());
        yearDialog.setTitle("Year");
        yearDialog.setContentView(R.layout.year_dialog);
       Button set=(Button)yearDialog.findViewById(R.id.yearDialogOkBtn);
        Button cancel=(Button)yearDialog.findViewById(R.id.yearDialogCancelBtn);
        final NumberPicker nopicker = (NumberPicker) yearDialog.findViewById(R.id.numberPicker1);
        // With Y the current year, the range is Y-50 to Y and the wheel starts at Y-6. Wrapping is
        // off, so scrolling past Y does not jump back to Y-50.
        nopicker.setMaxValue(year);
        nopicker.setMinValue(year-50);

        nopicker.setWrapSelectorWheel(false);
        nopicker.setValue(year-6);
        // Blocks focus on the picker's inner text box, so a year can only be chosen by scrolling,
        // not typed.
        nopicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);


        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the OK button writes the year into the first qualification field; Cancel
                // leaves the field as it was.
                yearOfQualificationEditText.setText(String.valueOf(nopicker.getValue()));
                yearDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yearDialog.dismiss();
            }
        });


        yearDialog.show();
    }


    /**
     * Same picker as yearPickerOne, but it writes into the second qualification year, which is
     * sent as "0" when left empty.
     */
    private void yearPickerTwo(){
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }
        final Dialog yearDialog = new Dialog(getActivity());
        yearDialog.setTitle("Year");
        yearDialog.setContentView(R.layout.year_dialog);
        Button set=(Button)yearDialog.findViewById(R.id.yearDialogOkBtn);
        Button cancel=(Button)yearDialog.findViewById(R.id.yearDialogCancelBtn);
        final NumberPicker nopicker = (NumberPicker) yearDialog.findViewById(R.id.numberPicker1);
        nopicker.setMaxValue(year);
        nopicker.setMinValue(year-50);

        nopicker.setWrapSelectorWheel(false);
        nopicker.setValue(year-6);
        nopicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);


        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yearOfQualificationEditTextTwo.setText(String.valueOf(nopicker.getValue()));
                yearDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yearDialog.dismiss();
            }
        });


        yearDialog.show();
    }





    /**
     * Shows a toast message for the given Volley error.
     *
     * @param volleyError
     */
    void errorMessage(VolleyError volleyError) {

        // The first matching type in the chain below picks the text, and the toast is shown
        // whatever the result.
        String message = "";

        if (volleyError instanceof NetworkError) {
            message = "Please check your Internet connection!";
        } else if (volleyError instanceof ServerError) {
            message = "Please try again after some time!!";

        } else if (volleyError instanceof AuthFailureError) {
            message = "Please check your Internet connection!";

        } else if (volleyError instanceof ParseError) {
            message = "Please try again after some time!!";

        } else if (volleyError instanceof NoConnectionError) {
            message = "Please check your Internet connection!";

        } else if (volleyError instanceof TimeoutError) {
            message = "Please check your Internet connection!";
        }

        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
    /*
     *  Conversion of name into Id
     * @param list,textCompair
     */

    private String conversionSingle(List<DatabaseRetrieveTableValue> list, String textCompair) {

        // Returns the id of the last entry whose name equals textCompair exactly, or "" if none
        // does. For example, with [("1","Hindu"),("2","Jain")] and "Jain" it returns "2". Case and
        // spaces must match, which is why callers trim the field text first.
        String idValue = "";
        for (int j = 0; j < list.size(); j++) {
            if (textCompair.equals(list.get(j).getValueName())) {
                idValue = list.get(j).getValueId();
            }
        }

        return idValue;
    }


    /**
     * Runs only when every NotEmpty field has text, so the post never starts with a required field
     * blank.
     */
    @Override
    public void onValidationSucceeded() {
        stepTwoApicall(WebUrl.domainName + WebUrl.registeStep2rurl);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failing EditText shows its own inline error; any other view type falls back to a
        // long toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());

            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
        }
        // Opened once after all errors are marked, not once per error.
        openHintDialog();
    }


    /**
     * Shows the dialog_credentials_alert layout as is; nothing in it is filled or wired here.
     */
    private void openHintDialog(){
        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
        View view=getActivity().getLayoutInflater().inflate(R.layout.dialog_credentials_alert,null);
        builder.setView(view);
        AlertDialog mDialog=builder.create();

        mDialog.show();

    }

}
