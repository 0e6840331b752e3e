/*
 * Shows the logged-in user's registration details. On every resume it posts the user id and the
 * stored password to the registration endpoint; on a status of "1" it parses the
 * "registration_info" object into a BasicInfoDataModel and fills the bound text views. Coded
 * fields (info source, city and three native locations) become display names by matching their ids
 * against lists read from the local Database. The edit icon opens EditMyRegistrationActivity with
 * the values currently on screen, or shows a hint dialog when the session login status is
 * "ACTIVE". A status of "3" clears the local database and session and finishes the host activity.
 */
package com.dorrinex.dorrinex.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.google.gson.Gson;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.EditMyRegistrationActivity;
import com.dorrinex.dorrinex.common.CommonClass;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.BasicInfoDataModel;
import com.dorrinex.dorrinex.modal.DatabaseRetrieveTableValue;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BasicInfoFragment extends Fragment {


    /**
     * The bound views are set by ButterKnife.bind in onCreateView and cleared by unbind in
     * onDestroyView, so they may only be touched between those two calls.
     */
    @BindView(R.id.firstNameBasicInfoPage)
    TextView firstNameBasicInfoPage;
    @BindView(R.id.middleNameBasicInfoPage)
    TextView middleNameBasicInfoPage;
    @BindView(R.id.lastNameBasicInfoPage)
    TextView lastNameBasicInfoPage;
    @BindView(R.id.genderBasicInfoPage)
    TextView genderBasicInfoPage;
    @BindView(R.id.birthdayBasicInfoPage)
    TextView birthdayBasicInfoPage;
    @BindView(R.id.heightBasicInfoPage)
    TextView heightBasicInfoPage;
    @BindView(R.id.mobileBasicInfoPage)
    TextView mobileBasicInfoPage;
    @BindView(R.id.emailBasicInfoPage)
    TextView emailBasicInfoPage;
    @BindView(R.id.addressBasicInfoPage)
    TextView addressBasicInfoPage;
    @BindView(R.id.cityBasicInfoPage)
    TextView cityBasicInfoPage;
    @BindView(R.id.nativeLocation1BasicInfoPage)
    TextView nativeLocation1BasicInfoPage;
    @BindView(R.id.nativeLocation2BasicInfoPage)
    TextView nativeLocation2BasicInfoPage;
    @BindView(R.id.nativeLocation3BasicInfoPage)
    TextView nativeLocation3BasicInfoPage;
    @BindView(R.id.otherAddressBasicInfoPage)
    TextView otherAddressBasicInfoPage;
    @BindView(R.id.infoFromBasicInfoPage)
    TextView infoFromBasicInfoPage;
    /**
     * Edit icon; it is switched to a gray info icon for ACTIVE users, whose taps show a hint
     * instead of opening the edit screen.
     */
    @BindView(R.id.editMyRegistration)
    ImageView editMyRegistration;

    //login status of the user
    String loginStatus;

    //basic info dataModel
    BasicInfoDataModel basicInfoDataModel;

    /**
     * Created in onCreateView and used by workingAfterSuccess to map the response JSON onto
     * BasicInfoDataModel.
     */
    private Gson gson;
    /**
     * Source of the id-to-name lookup lists used to turn coded fields into readable text.
     */
    Database database;

    //user_id
    String userId;
    /**
     * Read from the session in onCreateView and sent with each profile request alongside the user
     * id.
     */
    private String password;
    /**
     * Kept so onDestroyView can release the view bindings; it is nulled after use so unbind runs
     * at most once per binding.
     */
    private Unbinder unbinder;

    public BasicInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_basic_info, container, false);

        // Binding must come before any bound field is used; the icon change and click listener
        // below depend on it.
        unbinder = ButterKnife.bind(this, view);

        gson = new Gson();

        //get user id and credentials of the logged in user
        userId = getArguments().getString("user_id");
        // Session values are read once per view creation, so a login-status change is only seen
        // after the view is created again.
        SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(getActivity());
        HashMap<String, String> userDetail = sessionSharedPreffrence.getUserDetails();
        loginStatus = userDetail.get("login_status");
        password = userDetail.get("password");


        // ACTIVE users get the gray info icon, which matches the click branch that shows a hint
        // rather than the edit screen.
        if (loginStatus.equals("ACTIVE")) {

            editMyRegistration.setImageResource(R.drawable.ic_info_gray);

        }

        database = new Database(getActivity());

        // The login status is checked at click time against the value captured in onCreateView.
        editMyRegistration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!loginStatus.equals("ACTIVE")) {

                    // The bundle copies the trimmed text as it is displayed right now. If
                    // getAllData has not finished yet, the edit screen receives whatever the views
                    // currently hold.
                    Bundle myRegistrationInfo = new Bundle();
                    myRegistrationInfo.putString("firstName", firstNameBasicInfoPage.getText().toString().trim());
                    myRegistrationInfo.putString("lastName", lastNameBasicInfoPage.getText().toString().trim());
                    myRegistrationInfo.putString("middleName", middleNameBasicInfoPage.getText().toString().trim());
                    myRegistrationInfo.putString("gender", genderBasicInfoPage.getText().toString().trim());
                    myRegistrationInfo.putString("birthday", birthdayBasicInfoPage.getText().toString().trim());
                    myRegistrationInfo.putString("height", heightBasicInfoPage.getText().toString().trim());
                    myRegistrationInfo.putString("mobile", mobileBasicInfoPage.getText().toString().trim());
                    myRegistrationInfo.putString("email", emailBasicInfoPage.getText().toString().trim());
                    myRegistrationInfo.putString("address", addressBasicInfoPage.getText().toString().trim());
                    myRegistrationInfo.putString("city", cityBasicInfoPage.getText().toString().trim());
                    myRegistrationInfo.putString("locationOne", nativeLocation1BasicInfoPage.getText().toString().trim());
                    myRegistrationInfo.putString("locationTwo", nativeLocation2BasicInfoPage.getText().toString().trim());
                    myRegistrationInfo.putString("locationThree", nativeLocation3BasicInfoPage.getText().toString().trim());
                    myRegistrationInfo.putString("otherAddress", otherAddressBasicInfoPage.getText().toString().trim());
                    myRegistrationInfo.putString("infoFrom", infoFromBasicInfoPage.getText().toString().trim());

                    // user_id goes in as its own extra; the bundle's keys are merged into the same
                    // intent.
                    Intent intent = new Intent(getActivity(), EditMyRegistrationActivity.class);
                    intent.putExtra("user_id", userId);
                    intent.putExtras(myRegistrationInfo);
                    startActivity(intent);
                } else {

                    String hintMessage = "● To change your own information in Step1 & Step2, send your changes using option 'Send Message to Us' in Member Menu or send mail to DorriNex. You can change your Search Criteria using Step 3";
                    openUserHintDialog(hintMessage);

                }

            }
        });
        return view;
    }

    /**
     * Inflates dialog_hint, puts the message into its text view and shows it. No buttons are
     * added, so the dialog closes through its default cancel behavior.
     */
    private void openUserHintDialog(String hintMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_hint, null);
        builder.setView(view);

        final AlertDialog mDialog = builder.create();

        TextView messegeView = view.findViewById(R.id.dialogHintMessage);
        messegeView.setText(hintMessage);

        mDialog.show();
    }

    /**
     * Reloading on every resume means that returning from EditMyRegistrationActivity shows the
     * values the server now holds.
     */
    @Override
    public void onResume() {
        super.onResume();
        getAllData();
    }

    /**
     * Releases the view references so the fragment does not hold a destroyed view hierarchy.
     * Callbacks that arrive later must check getView() before touching the views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Shows a blocking progress dialog, posts {user_id, password} to the registration endpoint,
     * and dismisses the dialog in both the success and the error listener.
     */
    void getAllData() {


        //create progress bar
        final ProgressDialog pDialog = new ProgressDialog(getContext(),R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        // Because the dialog is not cancelable, the user waits until one of the Volley listeners
        // dismisses it.
        pDialog.setCancelable(false);
        pDialog.show();

        //get the params to send to server
        JSONObject requestParamsForBasicInfo = new JSONObject();
        try
        {
            requestParamsForBasicInfo.put("user_id", userId);
            requestParamsForBasicInfo.put("password", password);

            // A POST whose JSON body is the object built above; the response is handled on the
            // main thread by the listeners below.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                    (Request.Method.POST,
                            WebUrl.MY_PROFILE_MY_REGISTRATION,
                            requestParamsForBasicInfo,

                            new Response.Listener<JSONObject>()
                            {
                                @Override
                                public void onResponse(JSONObject response)
                                {


                                    // The "status" field picks the path: "1" shows the data, "3"
                                    // logs out, and any other value shows a retry toast.
                                    try {
                                        //condition for success, error, something went wrong
                                        if (response.getString("status").equals("1")) {

                                            //fetch the response
                                            if (getView() != null) {
                                                // The response can arrive after onDestroyView has
                                                // cleared the bound views; the null check skips
                                                // filling them in that case.
                                                workingAfterSuccess(response);
                                            }

                                        } else if (response.getString("status").equals("3")) {

                                            //if token expires logout the user and close the activity
                                            Database db = new Database(getActivity());
                                            // Logout clears the local database first, then the
                                            // shared-preference session, and finally closes the
                                            // host activity.
                                            db.logout();

                                            SessionSharedPreffrence preffrence = new SessionSharedPreffrence(getActivity());
                                            preffrence.logoutUser();
                                            getActivity().finish();

                                        } else {

                                            //Error occured
                                            Toast.makeText(getActivity(), "Try again later", Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    // This runs after every status, and also after a JSONException
                                    // is caught above, so the progress dialog is always removed on
                                    // a response.
                                    pDialog.dismiss();

                                }
                            },
                            new Response.ErrorListener()
                            {
                                @Override
                                public void onErrorResponse(VolleyError volleyError)
                                {
                                    // If no branch below matches, the toast shows an empty string.
                                    String message = "";
                                    // In Volley, NoConnectionError is a subclass of NetworkError,
                                    // so this first branch also handles it and the later
                                    // NoConnectionError branch is not reached.
                                    if (volleyError instanceof NetworkError) {
                                        message = "Please check Internet connection!";
                                    } else if (volleyError instanceof ServerError) {
                                        message = "The server could not be found.";
                                    } else if (volleyError instanceof AuthFailureError) {
                                        message = "Please check Internet connection!";
                                    } else if (volleyError instanceof ParseError) {
                                        message = "Please check Internet connection!";
                                    } else if (volleyError instanceof NoConnectionError) {
                                        message = "Please check Internet connection!";
                                    } else if (volleyError instanceof TimeoutError) {
                                        message = "Please check Internet connection";
                                    }

                                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                                    pDialog.dismiss();
                                }
                            }
                    );

            // A 5000 ms timeout, 0 retries and a backoff multiplier of 1.0 give a single attempt
            // that reports TimeoutError after about 5 seconds.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
            // The request goes on the shared queue held by the DorriNex singleton.
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        }
        catch (JSONException e){
            e.printStackTrace();
        }
    }


    //method if  response is 1
    void workingAfterSuccess(JSONObject response) {

        JSONObject registrationJsonObject = null;

        try {
            // "registration_info" is the nested object whose keys Gson maps onto
            // BasicInfoDataModel.
            registrationJsonObject = response.getJSONObject("registration_info");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        basicInfoDataModel = new BasicInfoDataModel();
        // The JSON object is turned back into its string form so that Gson can deserialize it into
        // the model.
        basicInfoDataModel = gson.fromJson(String.valueOf(registrationJsonObject), BasicInfoDataModel.class);

        firstNameBasicInfoPage.setText(basicInfoDataModel.getFirstName());
        middleNameBasicInfoPage.setText(basicInfoDataModel.getMiddleName());
        lastNameBasicInfoPage.setText(basicInfoDataModel.getLastName());
        birthdayBasicInfoPage.setText(basicInfoDataModel.getBirthdate());
        // The numeric height is shown with a unit suffix; for example, a height of 170 becomes
        // "170 cm".
        heightBasicInfoPage.setText(String.valueOf(basicInfoDataModel.getHeight()) + " cm");
        mobileBasicInfoPage.setText(basicInfoDataModel.getMobileNumber());
        emailBasicInfoPage.setText(basicInfoDataModel.getEmail());
        addressBasicInfoPage.setText(basicInfoDataModel.getAddress());
        otherAddressBasicInfoPage.setText(basicInfoDataModel.getOtherAddress());

        // The gender code is compared case-insensitively: "m" or "M" shows MALE, and "f" or "F"
        // shows FEMALE. Any other value leaves the view unchanged.
        if (basicInfoDataModel.getGender().toUpperCase().equals("M")) {
            genderBasicInfoPage.setText("MALE");
        } else if (basicInfoDataModel.getGender().toUpperCase().equals("F")) {
            genderBasicInfoPage.setText("FEMALE");
        }

        // Used only for the table-name constants passed to database.getAllIds.
        CommonClass commonClass = new CommonClass();


        List<DatabaseRetrieveTableValue> listItem = new ArrayList<>();

        // info from
        listItem = database.getAllIds(commonClass.ABOVE_APP_MASTER);

        // All the lookups below run only when the info-source list has rows; otherwise a "No data
        // Available" toast is shown and the coded fields stay as they were.
        if (!listItem.isEmpty()) {
            for (int i = 0; i < listItem.size(); i++) {

                // infoFrom is compared as a string, so a value of 2 matches the id "2". The loop
                // has no break, so if ids repeat, the last match wins.
                if (listItem.get(i).getValueId().equals(String.valueOf(basicInfoDataModel.getInfoFrom()))) {

                    infoFromBasicInfoPage.setText(listItem.get(i).getValueName());
                }
            }

            // city
            listItem.clear();
            // The city field is resolved from CITY_MASTER through the model's parent-city id.
            listItem = database.getAllIds(commonClass.CITY_MASTER);
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).getValueId().equals(basicInfoDataModel.getParentCity())) {
                    cityBasicInfoPage.setText(listItem.get(i).getValueName());
                }
            }


            listItem.clear();

            // location 1
            listItem = database.getAllIds(commonClass.CITY_MASTER);
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).getValueId().equals(basicInfoDataModel.getNativeLocationOne())) {
                    nativeLocation1BasicInfoPage.setText(listItem.get(i).getValueName());
                }
            }


            listItem.clear();

            //location 2
            listItem = database.getAllIds(commonClass.CITY_MASTER);
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).getValueId().equals(basicInfoDataModel.getNativeLocationTwo())) {
                    nativeLocation2BasicInfoPage.setText(listItem.get(i).getValueName());
                }
            }
            listItem.clear();

            //location 3
            listItem = database.getAllIds(commonClass.CITY_MASTER);
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).getValueId().equals(basicInfoDataModel.getNativeLocationThree())) {
                    nativeLocation3BasicInfoPage.setText(listItem.get(i).getValueName());
                }
            }
        } else {
            // This is reached only when the info-source table is empty; the basic text fields
            // above have already been filled.
            Toast.makeText(getContext(), "No data Available", Toast.LENGTH_SHORT).show();
        }

    }
}
