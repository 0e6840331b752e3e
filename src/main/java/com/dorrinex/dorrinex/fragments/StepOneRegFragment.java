/*
 * Runs the first registration step. It collects name, birth date, contact, password, gender,
 * height, city and referral answers, checks them with Saripaar annotations, and posts them as JSON
 * to the step-one endpoint through a shared Volley queue. City, height and referral fields are
 * filled from a right-side drawer list: onClick loads the list from the local Database, initlis
 * shows it, and textChange attaches a watcher that filters it through searchName. The static
 * FLAG_FOR_SET_TEXT is set each time the drawer opens and tells the item-click listeners which
 * field to fill. The Next button runs validation, and its success callback calls postData; a reply
 * status of "1" replaces this fragment with StepTwoRegFragment and passes the entered values in a
 * bundle.
 */
package com.dorrinex.dorrinex.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.adapter.RightDrawerRecyclerAdapter;
import com.dorrinex.dorrinex.common.CommonClass;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.DatabaseRetrieveTableValue;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.server.WebUrl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the Next button, the three drawer-backed fields and the city
 * hint icon. It is also the Saripaar validation listener, so the result of validator.validate()
 * comes back to onValidationSucceeded or onValidationFailed.
 */
public class StepOneRegFragment extends Fragment implements View.OnClickListener, Validator.ValidationListener {

    /**
     * Saripaar reads these annotations when validate() runs. The name, birth date, email,
     * password, city and height fields must be non-empty, the contact number needs at least 10
     * characters, and the email must have email form.
     */
    @BindView(R.id.edit_reg_step1_firstname)
    @NotEmpty
    EditText edit_reg_step1_firstname;
    @BindView(R.id.edit_reg_step1_lastname)
    @NotEmpty
    EditText edit_reg_step1_lastname;
    @BindView(R.id.edit_reg_step1_middlename)
    @NotEmpty
    EditText edit_reg_step1_middlename;
    @BindView(R.id.edit_reg_step1_dob)
    @NotEmpty
    EditText edit_reg_step1_dob;
    @BindView(R.id.edit_reg_step1_contact_no)
    @Length(min = 10)
    @NotEmpty
    EditText edit_reg_step1_contact_no;
    @BindView(R.id.edit_reg_step1_eamil)
    @Email
    @NotEmpty
    EditText edit_reg_step1_email;
    /**
     * Neither address field carries an annotation, so both may be blank; their text is sent as
     * address and otheraddress.
     */
    @BindView(R.id.edit_reg_step1_parent_address)
    EditText parentAddress;
    @BindView(R.id.edit_reg_step1_other_address)
    EditText otherAddress;

    @BindView(R.id.step_1_password)
    @NotEmpty
    @Password(min = 1)
    EditText step_1_password;

    @BindView(R.id.step_1_confirm_password)
    @ConfirmPassword
    EditText step_1_confirm_password;

    @BindView(R.id.city_text_edittext)
    @NotEmpty
    EditText spinner_city;

    /**
     * Optional; a blank value makes postData send info_from "6".
     */
    @BindView(R.id.about_resimbandh_edittext)
    EditText spinner_about_resimbandh;

    @BindView(R.id.edit_text_reg_step1_height)
    @NotEmpty
    EditText edit_text_reg_step1_height;

    /**
     * Not validated. spinnerCall fills it with Male and Female, so a selection exists whenever
     * postData reads it.
     */
    @BindView(R.id.register_gender_spinner)
    Spinner register_gender_spinner;
    @BindView(R.id.btn_stepone_next)
    Button stepOneNextButton;

    @BindView(R.id.step1ParentCityHint)
    ImageView step1ParentCityHint;

    /**
     * Created in onCreateView with this fragment as its listener; it checks the annotated fields
     * above.
     */
    Validator validator;
    String age;

    /**
     * Static, so one value is shared by every instance of this fragment. "1" means the drawer
     * fills the city field, "2" the referral field and "3" the height field. onClick sets it each
     * time the drawer opens, and both item-click listeners read it.
     */
    static String FLAG_FOR_SET_TEXT = "0";

    @BindView(R.id.termsConditionText)
    TextView termsConditionText;

    CommonClass CC = new CommonClass();
    /**
     * Set only by postData, just before it is sent as the info_from parameter.
     */
    String info_from;


    TextInputLayout textInputLayout;
    EditText editTextSearch;
    /**
     * Holds the watcher most recently added by textChange, so that initializeDrawer can detach it
     * before the next list is loaded.
     */
    TextWatcher searchWatcher;
    RecyclerView drawerRecyclerview;
    public DrawerLayout drawerLayout;
    /**
     * Public and reused across submits; postData resets it to "" before matching the referral
     * text.
     */
    public String value;
    RightDrawerRecyclerAdapter recyclerAdapter;
    /**
     * Filtered results shown while search text is present. The watcher clears it before each
     * search, and searchName appends to it.
     */
    List<String> searchList = new ArrayList<String>();
    LinearLayoutManager manager;
    NavigationView navigationView;
    /**
     * The master list currently shown in the drawer; it is replaced each time the drawer opens.
     */
    private List<String> listItem = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_step_one_reg, container, false);
        // Binding must happen before any of the @BindView fields are used below.
        ButterKnife.bind(this, view);
        validator = new Validator(this);
        validator.setValidationListener(this);
        // Keeps the soft keyboard hidden when the step opens: the window mode covers later focus
        // changes, and the call below dismisses any keyboard already shown.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        InputMethodManager im = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        drawerLayout = (DrawerLayout) view.findViewById(R.id.right_drawer_registration);
        navigationView = (NavigationView) view.findViewById(R.id.navigation_view_right_drawer);
        // Locking the drawer closed stops the user from swiping it open. initializeDrawer still
        // opens it through openDrawer, because the lock only limits user interaction.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // spinnerCall gives the gender spinner the items that postData reads.
        // rightDrawerInitalization finds the drawer's search box, hint layout and list that
        // onClick and the filter code use, so it must run before the listeners below are set.
        spinnerCall();
        rightDrawerInitalization();

        // The birth date is picked rather than typed: a tap opens setUpDatePicker, and its
        // listener writes the formatted date into the field.
        view.findViewById(R.id.edit_reg_step1_dob).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setUpDatePicker();
            }
        });
        SpannableString ss = new SpannableString("By clicking next, you agree to the Terms & Conditions");

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                dialogTermsWebView();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        // The span covers characters 35 to 53. "By clicking next, you agree to the " is 35
        // characters long, and "Terms & Conditions" adds 18, ending at 53, the length of the
        // string. Changing the sentence requires moving these offsets.
        ss.setSpan(clickableSpan, 35, 53, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsConditionText.setText(ss);
        // LinkMovementMethod is what lets the span receive taps; the transparent highlight hides
        // the tap color.
        termsConditionText.setMovementMethod(LinkMovementMethod.getInstance());
        termsConditionText.setHighlightColor(Color.TRANSPARENT);


        // All five views route to onClick below, which switches on the view id.
        stepOneNextButton.setOnClickListener(this);
        spinner_city.setOnClickListener(this);
        edit_text_reg_step1_height.setOnClickListener(this);
        spinner_about_resimbandh.setOnClickListener(this);
        step1ParentCityHint.setOnClickListener(this);

        return view;
    }

    /**
     * Shows the terms page in a dialog. The dialog is not cancelable, so the back key and outside
     * taps do nothing and only the dismissWebView view closes it.
     */
    private void dialogTermsWebView() {
        final Dialog mDialog = new Dialog(getActivity(), R.style.DatePickerTheme);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mDialog.setContentView(R.layout.dialog_terms_webview);
        mDialog.setCancelable(false);
        WebView termsWeb = mDialog.findViewById(R.id.termsWebSite);
        final ProgressBar pbar = mDialog.findViewById(R.id.pB1);
        WebSettings settings = termsWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(false);
        settings.setSupportZoom(true);

        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Caching is off, so each time the dialog opens it fetches the page from the server again.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);

        termsWeb.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        termsWeb.setScrollbarFadingEnabled(true);

        termsWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // The progress bar is shown whenever progress is below 100 and hidden at 100, so it
        // reappears if the page loads again.
        termsWeb.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                if (progress < 100 && pbar.getVisibility() == ProgressBar.GONE) {
                    pbar.setVisibility(ProgressBar.VISIBLE);

                }
                pbar.setProgress(progress);
                if (progress == 100) {
                    pbar.setVisibility(ProgressBar.GONE);

                }
            }
        });

        termsWeb.loadUrl(WebUrl.domainImageName + "/termsandcond.html");

        mDialog.findViewById(R.id.dismissWebView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Opens a date picker that starts 26 years before today on the same month and day, with today
     * as the latest day that can be chosen. The choice is passed to mDateSetListener.
     */
    public void setUpDatePicker() {
        // getCurrentFocus may return null when no view has focus. The catch swallows the resulting
        // exception so the picker still opens.
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dpd = new DatePickerDialog(getActivity(), R.style.DatePickerTheme, mDateSetListener, mYear - 26, mMonth, mDay);
        // The max date blocks future days in the picker itself, and mDateSetListener checks the
        // date again.
        dpd.getDatePicker().setMaxDate(c.getTimeInMillis());
        TextView tv = new TextView(getActivity());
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
     * Turns the chosen day into dd/MMM/yyyy text for the birth date field, or clears the field if
     * the day is after now.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            // calendar keeps the current time of day and is created before calendar1. Picking
            // today therefore compares as not after now and is accepted; only later days are
            // rejected.
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, monthOfYear, dayOfMonth);
            Calendar calendar1 = Calendar.getInstance();

            Calendar cal = Calendar.getInstance();
            cal.set(cal.MONTH, monthOfYear);
            cal.set(cal.DAY_OF_MONTH, dayOfMonth);
            cal.set(cal.YEAR, year);
            Date myDate = cal.getTime();
            // MMM gives the month abbreviation in the default locale, so a pick of 5 March becomes
            // "05/Mar/" followed by the four-digit year. postData splits this text on "/" and
            // sends "Mar" as the month.
            String date = new SimpleDateFormat("dd/MMM/yyyy").format(myDate);

            if (calendar.getTime().after(calendar1.getTime())) {
                Toast.makeText(getActivity(), "Please Choose Valid Date", Toast.LENGTH_SHORT).show();
                edit_reg_step1_dob.setText("");
            } else {
                edit_reg_step1_dob.setText(date);
            }
        }
    };

    /**
     * The items are plain English labels; postData sends "M" for "Male" and "F" for anything else.
     */
    public void spinnerCall() {
        List<String> gender = new ArrayList<String>();
        gender.add("Male");
        gender.add("Female");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), R.layout.simple_spinner_item, gender);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        register_gender_spinner.setAdapter(dataAdapter);
    }

    /**
     * The search box, hint layout and list sit inside the navigation view, so they are looked up
     * there. The list is given a vertical LinearLayoutManager.
     */
    void rightDrawerInitalization() {
        navigationView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.White));
        editTextSearch = navigationView.findViewById(R.id.drawer_editext);
        textInputLayout = navigationView.findViewById(R.id.textinput_register_One);
        drawerRecyclerview = navigationView.findViewById(R.id.drawer_recyclerview);
        manager = new LinearLayoutManager(getContext());
        drawerRecyclerview.setLayoutManager(manager);
    }

    /**
     * Reads every field, converts the height, birth date, gender, city and referral into the
     * server's fields, and sends them all as one JSON POST. The progress dialog shown first is
     * dismissed in both the response listener and the error listener.
     */
    void postData(final String urlForPostCall) {
        final ProgressDialog pDialog = new ProgressDialog(getContext(), R.style.progressDialogTheme);
        pDialog.setMessage("Loading...");
        pDialog.setIndeterminate(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
        // A new Database is opened here for the city and referral lookups.
        final Database db = new Database(getContext());
        final String fname = edit_reg_step1_firstname.getText().toString();
        final String mname = edit_reg_step1_middlename.getText().toString();
        final String lname = edit_reg_step1_lastname.getText().toString();
        final String dob = edit_reg_step1_dob.getText().toString();//date
        final String password = step_1_password.getText().toString();
        final String mobile = edit_reg_step1_contact_no.getText().toString();
        final String heightValue = edit_text_reg_step1_height.getText().toString();
        final String parentAdd = parentAddress.getText().toString();
        final String otherAdd = otherAddress.getText().toString();
        final String height = getHeightInCm(heightValue);
        final String email = edit_reg_step1_email.getText().toString();

        // Expects the dd/MMM/yyyy text written by mDateSetListener. Text with fewer than two
        // slashes makes the index reads below throw, because validation only checks that the field
        // is non-empty.
        String[] bday = dob.split("/");

        final String day = bday[0];
        final String month = bday[1];
        final String year = bday[2];

        // Trimmed exact match: only "Male" becomes "M", and "Female" or any other label becomes
        // "F".
        final String genderText = register_gender_spinner.getSelectedItem().toString();
        final String gender;
        if (genderText.trim().equals("Male")) {
            gender = "M";
        } else {
            gender = "F";
        }
        // Turns the chosen city name into its master ID; a name that is not in CITY_MASTER gives
        // "".
        final String cityText = conversionSingle(db.getAllIds(CC.CITY_MASTER), spinner_city.getText().toString());
        String aboutText = spinner_about_resimbandh.getText().toString().trim();

        // A blank answer sends info_from "6". Otherwise the master ID of the matching entry is
        // sent. If nothing matches, "" is sent.
        if (aboutText.equals("")) {
            info_from = "6";
        } else {
            // The loop only checks that the text is a known entry; the ID itself comes from
            // getMasterID.
            List<String> stringList = db.getMaster(CC.ABOVE_APP_MASTER);
            value = "";
            for (int i = 0; i < stringList.size(); i++) {
                if (aboutText.equals(stringList.get(i))) {
                    value = db.getMasterID(aboutText, CC.ABOVE_APP_MASTER);
                }
            }
            // value is reset above, so a match from an earlier submit does not carry over.
            info_from = value;
        }
        JSONObject postParams = new JSONObject();
        try {
            postParams.put("tag", "success");
            postParams.put("password", password);
            postParams.put("fname", fname);
            postParams.put("mname", mname);
            postParams.put("lname", lname);
            postParams.put("gender", gender);
            postParams.put("day", day);
            postParams.put("month", month);
            postParams.put("year", year);
            postParams.put("height", height);
            postParams.put("phone", mobile);
            postParams.put("email", email);
            postParams.put("address", parentAdd);
            postParams.put("pcity", cityText);
            postParams.put("otheraddress", otherAdd);
            postParams.put("info_from", info_from);
            // These two keys are always sent with the fixed strings shown, not with form values.
            postParams.put("agent_name", "agent_name");
            postParams.put("agent_addr", "agent_addr");

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, urlForPostCall, postParams,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Only status "1" moves on to step two. Any other status shows a
                                // toast, closes the progress dialog and leaves the form as it is.
                                // A missing key throws a JSONException, which is caught with the
                                // same toast, and the dialog is still dismissed below.
                                if (response.getString("status").equals("1")) {
                                    // The step-two fragment receives the server's sex and user_id
                                    // through its constructor and the entered values through the
                                    // bundle.
                                    StepTwoRegFragment stepTwoRegFragment = new StepTwoRegFragment(response.getString("sex"), response.getString("user_id"));
                                    Bundle bundle = new Bundle();
                                    bundle.putString("name", fname);
                                    bundle.putString("l_name", lname);
                                    bundle.putString("age", age);
                                    bundle.putString("city", cityText);
                                    bundle.putString("user_id", response.getString("user_id"));
                                    bundle.putString("email", email);
                                    bundle.putString("password", password);
                                    bundle.putString("height", height);
                                    stepTwoRegFragment.setArguments(bundle);
                                    FragmentTransaction steponefragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                                    // Replaces whatever is in the steps container, so this
                                    // fragment is removed once step two is shown. Nothing is added
                                    // to the back stack.
                                    steponefragmentTransaction.replace(R.id.steps, stepTwoRegFragment, "stepTwo");
                                    // commitAllowingStateLoss lets the commit go through even if
                                    // the activity has saved its state by the time the
                                    // asynchronous reply arrives.
                                    steponefragmentTransaction.commitAllowingStateLoss();
                                } else {
                                    Toast.makeText(getContext(), "Please try again after some time!!", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(getContext(), "Please try again after some time!!", Toast.LENGTH_SHORT).show();
                            }
                            pDialog.dismiss();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Each listed Volley error type maps to a toast, and all of them
                            // except ServerError show the connection message. Any other
                            // VolleyError subclass leaves message empty, so a blank toast appears.
                            String message = "";
                            if (error instanceof NetworkError) {
                                message = "Please check your Internet connection!";
                            } else if (error instanceof ServerError) {
                                message = "Please try again after some time!!";
                            } else if (error instanceof AuthFailureError) {
                                message = "Please check your Internet connection!";
                            } else if (error instanceof ParseError) {
                                message = "Please check your Internet connection!";
                            } else if (error instanceof NoConnectionError) {
                                message = "Please check your Internet connection!";
                            } else if (error instanceof TimeoutError) {
                                message = "Please check your Internet connection!";
                            }
                            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                            pDialog.dismiss();
                        }
                    });
            // A five-second timeout with zero retries: a slow server is reported once as a
            // TimeoutError and the registration is not posted again.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // The request runs on the app-wide queue held by DorriNex; Volley calls the listeners
            // later on the main thread.
            DorriNex.getInstance().addToRequestQueue(jsonObjReq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans the list for an exact, case-sensitive match on the display name. If there are
     * duplicates, the ID of the last matching row wins; no match returns "".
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
     * Handles the three drawer-backed fields, the Next button and the city hint. For a drawer
     * field the order matters: initializeDrawer detaches the old watcher and clears the search,
     * and the flag is set before initlis and textChange attach listeners that read it.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // A fresh Database and CommonClass are created on every click, including clicks that use
        // neither.
        Database database = new Database(getContext());
        CommonClass commonClass = new CommonClass();
        switch (id) {
            case R.id.city_text_edittext:
                initializeDrawer();
                textInputLayout.setHint("Parent Living City(District)");
                listItem = database.getMaster(commonClass.CITY_MASTER);
                FLAG_FOR_SET_TEXT = "1";
                // The city and referral lists are sorted alphabetically; the height list keeps the
                // order that getHeight returns.
                Collections.sort(listItem);
                initlis(listItem);
                textChange(listItem);
                break;

            case R.id.about_resimbandh_edittext:
                initializeDrawer();
                textInputLayout.setHint("I came to know about Reshim Bandh");
                listItem = database.getMaster(commonClass.ABOVE_APP_MASTER);
                FLAG_FOR_SET_TEXT = "2";
                Collections.sort(listItem);
                initlis(listItem);
                textChange(listItem);
                break;
            case R.id.edit_text_reg_step1_height:
                initializeDrawer();
                textInputLayout.setHint("Height");
                listItem = database.getHeight();
                FLAG_FOR_SET_TEXT = "3";
                initlis(listItem);
                textChange(listItem);
                break;
            case R.id.btn_stepone_next:
                // validate() reports back through onValidationSucceeded or onValidationFailed;
                // nothing is posted here directly.
                validator.validate();
                break;
            case R.id.step1ParentCityHint:
                String hintMessage = "\u25cf If your city is not in list, choose option 'NOT IN LIST'";
                openInfoHintDialog(hintMessage);
                break;
        }
    }

    /**
     * Shows the given text in the dialog_hint layout; the dialog has no buttons of its own.
     */
    private void openInfoHintDialog(String hintMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_hint, null);
        builder.setView(view);
        AlertDialog mDialog = builder.create();
        TextView messegeView = view.findViewById(R.id.dialogHintMessage);
        messegeView.setText(hintMessage);
        mDialog.show();
    }

    /**
     * The watcher added by the previous textChange call is removed before the search text is
     * cleared, so only the one that onClick adds next stays attached.
     */
    public void initializeDrawer() {
        // getCurrentFocus can be null; the exception is swallowed so the drawer still opens.
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }

        // Opens the end-side drawer in code, which works even though onCreateView locked it
        // closed.
        drawerLayout.openDrawer(Gravity.END);
        drawerRecyclerview.setFocusable(false);
        editTextSearch.removeTextChangedListener(searchWatcher);
        editTextSearch.setText("");
    }

    /**
     * Appends every entry whose lowercase form starts with the lowercase query, so "pu" matches
     * "Pune" but not "Kanpur". The caller must clear searchList first, or earlier results stay. A
     * new adapter is built for each search.
     */
    private void searchName(String s, List<String> listArrayValue) {
        for (int i = 0; i < listArrayValue.size(); i++) {
            if (listArrayValue.get(i).toLowerCase().startsWith(s.toLowerCase())) {
                searchList.add(listArrayValue.get(i));
            }
        }
        recyclerAdapter = new RightDrawerRecyclerAdapter(getContext(), searchList);
        drawerRecyclerview.setAdapter(recyclerAdapter);
        // Positions here index into searchList, the filtered results that this adapter shows.
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (FLAG_FOR_SET_TEXT.equals("1")) {
                    spinner_city.setText(searchList.get(position));
                    drawerLayout.closeDrawer(Gravity.END);
                }
                if (FLAG_FOR_SET_TEXT.equals("2")) {
                    spinner_about_resimbandh.setText(searchList.get(position));
                    drawerLayout.closeDrawer(Gravity.END);
                }
                if (FLAG_FOR_SET_TEXT.equals("3")) {
                    // keep the full entry; postData converts it to cm
                    edit_text_reg_step1_height.setText(searchList.get(position));
                    drawerLayout.closeDrawer(Gravity.END);
                }
            }
        });
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Called only by postData, with the text of the height entry chosen from the drawer.
     */
    String getHeightInCm(String heightValue) {
        int valueOne = heightValue.indexOf("- ");
        int valueTwo = heightValue.indexOf("cm");
        // This takes the text between "- " and "cm". The start is indexOf + 1, so it begins at the
        // space after the dash, and trimming removes that space, so "X - 168cm" yields "168".
        // The entry must contain "cm", because a -1 end index makes substring throw. If
        // there is no "- ", the start becomes 0.
        String heightInCm = heightValue.substring(valueOne + 1, valueTwo).trim();
        return heightInCm;
    }

    /**
     * Shows the full list and makes a tap fill the field named by FLAG_FOR_SET_TEXT. Positions
     * index into the list passed here, not into searchList.
     */
    public void initlis(final List<String> listItem) {
        recyclerAdapter = new RightDrawerRecyclerAdapter(getContext(), listItem);
        drawerRecyclerview.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (FLAG_FOR_SET_TEXT.equals("1")) {
                    spinner_city.setText(listItem.get(position));
                    drawerLayout.closeDrawer(Gravity.END);
                }
                if (FLAG_FOR_SET_TEXT.equals("2")) {
                    spinner_about_resimbandh.setText(listItem.get(position));
                    drawerLayout.closeDrawer(Gravity.END);
                }
                if (FLAG_FOR_SET_TEXT.equals("3")) {
                    edit_text_reg_step1_height.setText(listItem.get(position));
                    drawerLayout.closeDrawer(Gravity.END);
                }
            }
        });
    }

    /**
     * Adds a watcher that shows the full list when the search box is empty and the prefix-filtered
     * list otherwise. It is stored in searchWatcher so the next initializeDrawer can remove it.
     * The final list parameter is captured, so each watcher keeps filtering the list it was made
     * for.
     */
    public void textChange(final List<String> list) {
        editTextSearch.addTextChangedListener(searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (s.toString().equals("")) {
                    // Clearing searchList here, as in the other branch, keeps results from the
                    // previous keystroke out of the next list.
                    searchList.clear();
                    initlis(list);
                } else {
                    searchList.clear();
                    searchName(s.toString(), list);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void onValidationSucceeded() {
        // Runs only after every annotated field passes; the URL is the domain plus the step-one
        // path from WebUrl.
        postData(WebUrl.domainName + WebUrl.registeStep1rurl);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Marks each failing EditText with its error text and shows a toast for any other view,
        // then opens one credentials alert for the whole failed attempt.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            }
        }
        openHintDialog();
    }

    /**
     * Inflates dialog_credentials_alert as the whole dialog content; no message text or buttons
     * are set in code.
     */
    private void openHintDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_credentials_alert, null);
        builder.setView(view);
        AlertDialog mDialog = builder.create();
        mDialog.show();
    }
}
