/*
 * Loads the signed-in member's profile from the server and shows it in six collapsible sections:
 * personal, qualification, abroad, service, business and other. onCreateView binds the views,
 * reads user id, password and login status from the session, wires the click handlers and, for
 * status "ACTIVE", hides the edit icons. Each onResume posts the credentials; a status "1" reply
 * is parsed with Gson into the mainInfoDataModel field. Stored codes are then turned into names
 * through the local master tables before filling the TextViews. The edit screens are opened with
 * Bundles built from the displayed text, so they receive display names rather than codes.
 */
package com.dorrinex.dorrinex.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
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
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.EditAbroadInfoActivity;
import com.dorrinex.dorrinex.activity.EditBusinessInfoActivity;
import com.dorrinex.dorrinex.activity.EditOtherInfoActivity;
import com.dorrinex.dorrinex.activity.EditPersonalInfoActivity;
import com.dorrinex.dorrinex.activity.EditQualificationInfoActivity;
import com.dorrinex.dorrinex.activity.EditServiceInfoActivity;
import com.dorrinex.dorrinex.common.CommonClass;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.Caste;
import com.dorrinex.dorrinex.modal.DatabaseRetrieveTableValue;
import com.dorrinex.dorrinex.modal.MainInfoDataModel;
import com.dorrinex.dorrinex.modal.MotherTongue;
import com.dorrinex.dorrinex.modal.SubCaste;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener, and onClick dispatches on the view id. The bound view
 * fields are filled by ButterKnife in onCreateView and released in onDestroyView, so they are
 * valid only between those two calls. Network callbacks check getActivity and getView before using
 * them.
 */
@SuppressWarnings("deprecation")
public class MainInfoFragment extends Fragment implements View.OnClickListener{

    //butterknife
    @BindView(R.id.mainInfoScrollview)
    NestedScrollView mainInfoScrollview;

    /**
     * Section headers. A tap toggles the matching table, its divider and its edit icon.
     */
    @BindView(R.id.personalInfoTextView) TextView personalInfoTextView;
    @BindView(R.id.qualificationTextView) TextView qualificationTextView;
    @BindView(R.id.abroadTextView) TextView abroadTextView;
    @BindView(R.id.serviceTextView) TextView serviceTextView;
    @BindView(R.id.businessTextView) TextView businessTextView;
    @BindView(R.id.otherTextView) TextView otherTextView;


    /**
     * Per-section edit icons. They are set INVISIBLE when the login status is "ACTIVE": they keep
     * their space but receive no touches.
     */
    @BindView(R.id.personalEditInMainInfoPage)
    ImageView personalEditInMainInfoPage;
    @BindView(R.id.qualificationEditInMainInfoPage)
    ImageView qualificationEditInMainInfoPage;
    @BindView(R.id.abroadEditInMainInfoPage)
    ImageView abroadEditInMainInfoPage;
    @BindView(R.id.serviceEditInMainInfoPage)
    ImageView serviceEditInMainInfoPage;
    @BindView(R.id.businessEditInMainInfoPage)
    ImageView businessEditInMainInfoPage;
    @BindView(R.id.otherEditInMainInfoPage)
    ImageView otherEditInMainInfoPage;
    /**
     * Personal-info action button. For "ACTIVE" users its image is swapped and a tap shows a hint
     * dialog; otherwise a tap opens the personal edit screen.
     */
    @BindView(R.id.editMyInfoPersonalInfoMain)
    ImageView editMyInfoPersonalInfoMain;

    /**
     * Section bodies whose visibility the header taps flip between VISIBLE and GONE.
     */
    @BindView(R.id.personalInfoTableLayout)
    TableLayout personalInfoTableLayout;
    @BindView(R.id.qualificationTableLayout)
    TableLayout qualificationTableLayout;
    @BindView(R.id.abroadTableLayout)
    TableLayout abroadTableLayout;
    @BindView(R.id.serviceTableLayout)
    TableLayout serviceTableLayout;
    @BindView(R.id.businessTableLayout)
    TableLayout businessTableLayout;
    @BindView(R.id.otherTableLayout)
    TableLayout otherTableLayout;

    //personal info
    @BindView(R.id.maritalStatusMainInfoPage)
    TextView maritalStatusMainInfoPage;
    @BindView(R.id.religionMainInfoPage)
    TextView religionMainInfoPage;
    @BindView(R.id.casteMainInfoPage)
    TextView casteMainInfoPage;
    @BindView(R.id.moonSignMainInfoPage)
    TextView moonSignMainInfoPage;
    @BindView(R.id.subCasteMainInfoPage)
    TextView subCasteMainInfoPage;
    @BindView(R.id.motherTongueMainInfoPage)
    TextView motherTongueMainInfoPage;
    @BindView(R.id.occupationMainInfoPage)
    TextView occupationMainInfoPage;
    @BindView(R.id.monthlyIncomeMainInfoPage)
    TextView monthlyIncomeMainInfoPage;
    @BindView(R.id.workingCityMainInfoPage)
    TextView workingCityMainInfoPage;
    @BindView(R.id.colorMainInfoPage)
    TextView colorMainInfoPage;
    @BindView(R.id.bodyFormMainInfoPage)
    TextView bodyFormMainInfoPage;
    @BindView(R.id.spectacleMainInfoPage)
    TextView spectacleMainInfoPage;
    @BindView(R.id.bloodGroupMainInfoPage)
    TextView bloodGroupMainInfoPage;
    @BindView(R.id.physicalDisabilityMainInfoPage)
    TextView physicalDisabilityMainInfoPage;
    @BindView(R.id.smokingMainInfoPage)
    TextView smokingMainInfoPage;
    @BindView(R.id.drinkingMainInfoPage)
    TextView drinkingMainInfoPage;
    @BindView(R.id.dietInfoMainInfoPage)
    TextView dietInfoMainInfoPage;
    @BindView(R.id.generalRemarkMainInfoPage)
    TextView generalRemarkMainInfoPage;

    /**
     * The container that the qualification header toggles. The header does not act on the per-slot
     * tables below; methodForQualification sets those from the number of qualifications.
     */
    @BindView(R.id.qualificationFirstVisiblity)
    RelativeLayout qualificationFirstVisiblity;

    /**
     * Tables for qualification slots 2 to 8. Slot n shows list index n-1 and is GONE when the list
     * is shorter than n.
     */
    @BindView(R.id.qualificationTableLayout2)
    TableLayout qualificationTableLayout2;
    @BindView(R.id.qualificationTableLayout3)
    TableLayout qualificationTableLayout3;
    @BindView(R.id.qualificationTableLayout4)
    TableLayout qualificationTableLayout4;
    @BindView(R.id.qualificationTableLayout5)
    TableLayout qualificationTableLayout5;
    @BindView(R.id.qualificationTableLayout6)
    TableLayout qualificationTableLayout6;
    @BindView(R.id.qualificationTableLayout7)
    TableLayout qualificationTableLayout7;
    @BindView(R.id.qualificationTableLayout8)
    TableLayout qualificationTableLayout8;

    //qualification
    @BindView(R.id.qualificationMainInfoPage)
    TextView qualificationMainInfoPage;
    /**
     * Slot 1 fields have no suffix. Fields with suffix n belong to slot n and feed the bundle keys
     * with the same suffix.
     */
    @BindView(R.id.yearMainInfoPage)
    TextView yearMainInfoPage;
    @BindView(R.id.collegeMainInfoPage)
    TextView collegeMainInfoPage;
    @BindView(R.id.universityMainInfoPage)
    TextView universityMainInfoPage;
    @BindView(R.id.qualificationRemarkMainInfoPage)
    TextView qualificationRemarkMainInfoPage;

    /**
     * Slot 2 fields, filled from list index 1 or cleared to "" when fewer than two qualifications
     * exist.
     */
    @BindView(R.id.qualificationMainInfoPage2)
    TextView qualificationMainInfoPage2;
    @BindView(R.id.yearMainInfoPage2)
    TextView yearMainInfoPage2;
    @BindView(R.id.collegeMainInfoPage2)
    TextView collegeMainInfoPage2;
    @BindView(R.id.universityMainInfoPage2)
    TextView universityMainInfoPage2;
    @BindView(R.id.qualificationRemarkMainInfoPage2)
    TextView qualificationRemarkMainInfoPage2;

    @BindView(R.id.qualificationMainInfoPage3)
    TextView qualificationMainInfoPage3;
    @BindView(R.id.yearMainInfoPage3)
    TextView yearMainInfoPage3;
    @BindView(R.id.collegeMainInfoPage3)
    TextView collegeMainInfoPage3;
    @BindView(R.id.universityMainInfoPage3)
    TextView universityMainInfoPage3;
    @BindView(R.id.qualificationRemarkMainInfoPage3)
    TextView qualificationRemarkMainInfoPage3;

    @BindView(R.id.qualificationMainInfoPage4)
    TextView qualificationMainInfoPage4;
    @BindView(R.id.yearMainInfoPage4)
    TextView yearMainInfoPage4;
    @BindView(R.id.collegeMainInfoPage4)
    TextView collegeMainInfoPage4;
    @BindView(R.id.universityMainInfoPage4)
    TextView universityMainInfoPage4;
    @BindView(R.id.qualificationRemarkMainInfoPage4)
    TextView qualificationRemarkMainInfoPage4;

    @BindView(R.id.qualificationMainInfoPage5)
    TextView qualificationMainInfoPage5;
    @BindView(R.id.yearMainInfoPage5)
    TextView yearMainInfoPage5;
    @BindView(R.id.collegeMainInfoPage5)
    TextView collegeMainInfoPage5;
    @BindView(R.id.universityMainInfoPage5)
    TextView universityMainInfoPage5;
    @BindView(R.id.qualificationRemarkMainInfoPage5)
    TextView qualificationRemarkMainInfoPage5;

    @BindView(R.id.qualificationMainInfoPage6)
    TextView qualificationMainInfoPage6;
    @BindView(R.id.yearMainInfoPage6)
    TextView yearMainInfoPage6;
    @BindView(R.id.collegeMainInfoPage6)
    TextView collegeMainInfoPage6;
    @BindView(R.id.universityMainInfoPage6)
    TextView universityMainInfoPage6;
    @BindView(R.id.qualificationRemarkMainInfoPage6)
    TextView qualificationRemarkMainInfoPage6;

    @BindView(R.id.qualificationMainInfoPage7)
    TextView qualificationMainInfoPage7;
    @BindView(R.id.yearMainInfoPage7)
    TextView yearMainInfoPage7;
    @BindView(R.id.collegeMainInfoPage7)
    TextView collegeMainInfoPage7;
    @BindView(R.id.universityMainInfoPage7)
    TextView universityMainInfoPage7;
    @BindView(R.id.qualificationRemarkMainInfoPage7)
    TextView qualificationRemarkMainInfoPage7;

    @BindView(R.id.qualificationMainInfoPage8)
    TextView qualificationMainInfoPage8;
    @BindView(R.id.yearMainInfoPage8)
    TextView yearMainInfoPage8;
    @BindView(R.id.collegeMainInfoPage8)
    TextView collegeMainInfoPage8;
    @BindView(R.id.universityMainInfoPage8)
    TextView universityMainInfoPage8;
    @BindView(R.id.qualificationRemarkMainInfoPage8)
    TextView qualificationRemarkMainInfoPage8;

    //abroadInfo
    @BindView(R.id.countryMainInfoPage)
    TextView countryMainInfoPage;
    @BindView(R.id.typeOfVisaMainInfoPage)
    TextView typeOfVisaMainInfoPage;
    @BindView(R.id.typeOfStayMainInfoPage)
    TextView typeOfStayMainInfoPage;
    @BindView(R.id.citizenOfMainInfoPage)
    TextView citizenOfMainInfoPage;
    @BindView(R.id.yearOfStayMainInfoPage)
    TextView yearOfStayMainInfoPage;
    @BindView(R.id.abroadRemarkMainInfoPage)
    TextView abroadRemarkMainInfoPage;

    //serviceInfo
    @BindView(R.id.orgNameMainInfoPage)
    TextView orgNameMainInfoPage;
    @BindView(R.id.orgTypeMainInfoPage)
    TextView orgTypeMainInfoPage;
    @BindView(R.id.serviceStatusMainInfoPage)
    TextView serviceStatusMainInfoPage;
    @BindView(R.id.orgAddressMainInfoPage)
    TextView orgAddressMainInfoPage;
    @BindView(R.id.orgIsRelatedWithMainInfoPage)
    TextView orgIsRelatedWithMainInfoPage;
    @BindView(R.id.positionInOrgMainInfoPage)
    TextView positionInOrgMainInfoPage;
    @BindView(R.id.experienceMainInfoPage)
    TextView experienceMainInfoPage;

    //businessInfo
    @BindView(R.id.businessOrgNameMainInfoPage)
    TextView businessOrgNameMainInfoPage;
    @BindView(R.id.businessOrgIsRelatedWithMainInfoPage)
    TextView businessOrgIsRelatedWithMainInfoPage;
    @BindView(R.id.businessOrgAddressMainInfoPage)
    TextView businessOrgAddressMainInfoPage;


    //otherInfo
    @BindView(R.id.familyMainInfoPage)
    TextView familyMainInfoPage;
    @BindView(R.id.propertyMainInfoPage)
    TextView propertyMainInfoPage;
    @BindView(R.id.medicalSurgeryMainInfoPage)
    TextView medicalSurgeryMainInfoPage;
    @BindView(R.id.hobbiesMainInfoPage)
    TextView hobbiesMainInfoPage;
    /**
     * Bound to R.id.disability. It is filled from getDisability and forwarded under the
     * "disability" key to the other-info edit screen.
     */
    @BindView(R.id.disability) TextView diability;

    /**
     * Divider views. Each one is shown and hidden together with its section table.
     */
    @BindView(R.id.personalDividerInMainInfoPage)
    View personalDividerInMainInfoPage;
    @BindView(R.id.qualificationDividerInMainInfoPage)
    View qualificationDividerInMainInfoPage;
    @BindView(R.id.abroadDividerInMainInfoPage)
    View abroadDividerInMainInfoPage;
    @BindView(R.id.serviceDividerInMainInfoPage)
    View serviceDividerInMainInfoPage;
    @BindView(R.id.businessDividerInMainInfoPage)
    View businessDividerInMainInfoPage;
    @BindView(R.id.otherDividerInMainInfoPage)
    View otherDividerInMainInfoPage;


    /**
     * Session login status. The value "ACTIVE" puts the screen in read-only mode: edit icons are
     * hidden and the personal button shows a hint instead.
     */
    String loginStatus;
    /**
     * Sent with the password as the body of each profile request.
     */
    String userId;
    /**
     * Read from the session and posted in plain JSON alongside user_id on every reload.
     */
    String password;

    /**
     * Scratch list reused by the single-value lookups in workingAfterSuccess. Each lookup points
     * it at a new list returned by getAllIds.
     */
    List<DatabaseRetrieveTableValue> itemList = new ArrayList<>();

    /**
     * Local store of master tables. getAllIds returns (id, name) rows for a category used to turn
     * profile codes into names.
     */
    Database database;
    private Gson gson;

    /**
     * The most recently parsed profile. A new instance replaces it on each successful response,
     * and methodForQualification reads it.
     */
    MainInfoDataModel mainInfoDataModel;
    /**
     * Provides the master-table category constants passed to getAllIds.
     */
    private CommonClass commonClass = new CommonClass();
    /**
     * Handle returned by ButterKnife.bind. It is kept so onDestroyView can release the bound
     * views.
     */
    private Unbinder unbinder;


    /**
     * Sets up the view only; no data is loaded here, since onResume fetches it. The steps must run
     * in this order: bind the views, read the session, register the listeners, then apply
     * read-only mode, because the later steps use the bound fields and the loginStatus field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_main_info, container, false);

        // Must precede initView and the visibility calls below, which dereference bound fields.
        unbinder = ButterKnife.bind(this, view);

        gson = new Gson();

        // Created here because workingAfterSuccess and the caste, sub-caste and mother-tongue
        // helpers all query it.
        database = new Database(getActivity());
        SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(getActivity());
        // The keys "user_id", "login_status" and "password" are read from the session map; each
        // value is kept in a field for later requests and checks.
        HashMap<String, String> userDetail  = sessionSharedPreffrence.getUserDetails();
        userId = userDetail.get("user_id");
        loginStatus = userDetail.get("login_status");
        password = userDetail.get("password");
        
        // Registers the click handlers before the read-only adjustment, so the listeners exist
        // whether or not the icons end up hidden.
        initView();

        // In read-only mode every section's edit icon becomes INVISIBLE, and the personal button
        // gets the gray info image. The header toggles below re-apply INVISIBLE after each tap, so
        // the icons stay hidden.
        if (loginStatus.equals("ACTIVE")){
            personalEditInMainInfoPage.setVisibility(View.INVISIBLE);
            qualificationEditInMainInfoPage.setVisibility(View.INVISIBLE);
            abroadEditInMainInfoPage.setVisibility(View.INVISIBLE);
            serviceEditInMainInfoPage.setVisibility(View.INVISIBLE);
            businessEditInMainInfoPage.setVisibility(View.INVISIBLE);
            otherEditInMainInfoPage.setVisibility(View.INVISIBLE);
            editMyInfoPersonalInfoMain.setImageResource(R.drawable.ic_info_gray);
        }

        return view;
    }

    /**
     * Reloads on every resume, so returning from an edit activity shows the server's current
     * values. Each resume shows a new progress dialog and queues a new request.
     */
    @Override
    public void onResume() {
        super.onResume();
        getAllData();
    }

    /**
     * Unbinding releases the bound views when the view hierarchy is torn down. The null check and
     * the reset to null make a second call harmless.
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
     * Posts user_id and password to WebUrl.domainName + WebUrl.MY_PROFILE_MY_INFO through the
     * shared Volley queue. A blocking progress dialog stays up until one of the two listeners
     * dismisses it.
     */
    void getAllData(){
        //running the loading
        final ProgressDialog pDialog = new ProgressDialog(getContext(), R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        // Not cancelable, so the user cannot dismiss it by hand. Only the listener callbacks close
        // it.
        pDialog.setCancelable(false);
        pDialog.show();

        JSONObject requestParamsForMainInfo = new JSONObject();
        try {
            requestParamsForMainInfo.put("user_id",userId);
            requestParamsForMainInfo.put("password",password);

            // A JSON POST whose body is requestParamsForMainInfo. Volley delivers the reply or the
            // error to the listeners on the main thread.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    WebUrl.domainName+ WebUrl.MY_PROFILE_MY_INFO,
                    requestParamsForMainInfo,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // A Volley reply can arrive after the fragment is detached. In that
                            // case this returns before using the activity or any view.
                            if (getActivity() == null) {
                                return;
                            }
                            try {
                                // Status "1" renders the profile. Status "3" logs out locally:
                                // database first, then preferences, then it finishes the host
                                // activity. Any other status shows a toast.
                                if (response.getString("status").equals("1")) {
                                    // The fragment can be attached while its view is already
                                    // destroyed. Then the bound fields are unbound, so rendering
                                    // is skipped.
                                    if (getView() != null) {
                                        workingAfterSuccess(response);
                                    }
                                }else if(response.getString("status").equals("3")){
                                    // Both local stores are cleared before finish, so the session
                                    // is gone by the time the activity closes.
                                    Database db = new Database(getActivity());
                                    db.logout();
                                    SessionSharedPreffrence preffrence = new SessionSharedPreffrence(getActivity());
                                    preffrence.logoutUser();
                                    getActivity().finish();
                                }else {
                                    Toast.makeText(getActivity(), "Try again later", Toast.LENGTH_SHORT).show();
                                }
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                            // Sits outside the try, so it runs on every path that gets past the
                            // detached check.
                            pDialog.dismiss();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (getActivity() == null) {
                        return;
                    }
                    // Maps the Volley error class to a toast message. An error matching none of
                    // the listed types leaves the text empty.
                    String message = "";
                    if (error instanceof NetworkError) {
                        message = "Please check Internet connection!";
                    } else if (error instanceof ServerError) {
                        message = "The server could not be found.";
                    } else if (error instanceof AuthFailureError) {
                        message = "Please check Internet connection!";
                    } else if (error instanceof ParseError) {
                        message = "Please check Internet connection!";
                    } else if (error instanceof NoConnectionError) {
                        message = "Please check Internet connection!";
                    } else if (error instanceof TimeoutError) {
                        message = "Please check Internet connection";
                    }
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                    // Dismissing here as well means the non-cancelable dialog closes on every
                    // failure path while the screen is shown, not only on a response.
                    pDialog.dismiss();
                }
            });
            // A 5000 ms socket timeout with 0 retries: one attempt that fails after about five
            // seconds. With no retries, the backoff multiplier of 1 has no effect.
            int socketTimeOut = 5000;
            RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeOut, 0, 1f);
            jsonObjectRequest.setRetryPolicy(retryPolicy);
            // Adds the request to the app-wide queue held by the DorriNex singleton, which
            // executes it.
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Renders a status "1" reply. It parses "my_info", resolves each coded personal field against
     * its master table, joins multi-valued codes with commas, fills the qualification slots, and
     * copies the free-text fields as they are. The service and business relation codes are
     * resolved the same way.
     */
    void workingAfterSuccess(JSONObject response){
        // A fresh model is created before parsing. If "my_info" is absent, the exception is
        // printed and rendering goes on with this unparsed instance.
        mainInfoDataModel = new MainInfoDataModel();
        try {
            JSONObject mainInfoJasonObject = response.getJSONObject("my_info");
            // String.valueOf gives the JSON text of the object, and Gson maps its keys onto
            // MainInfoDataModel fields.
            mainInfoDataModel = gson.fromJson(String.valueOf(mainInfoJasonObject),MainInfoDataModel.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //now working on all free text view
        // marital status
        itemList = database.getAllIds(commonClass.MARITAL_STATUS_MASTER);
        String maritialStatus = "";
        for (int j=0; j<itemList.size(); j++){
            if (mainInfoDataModel.getMaritalStatus().toString().equals(itemList.get(j).getValueId())){
                maritialStatus = itemList.get(j).getValueName();
            }
        }
        // Unlike the lookups below, a miss here does not clear the TextView, so it keeps whatever
        // text it already had.
        if (!maritialStatus.equals("")){
            maritalStatusMainInfoPage.setText(maritialStatus);
        }
 
         /* religion*/
        itemList.clear();
        // The preceding clear empties the previous lookup's list before the field is pointed at
        // the new list from getAllIds.
        itemList = database.getAllIds(commonClass.RELIGION_MASTER);
        String religion = "";
        for (int j=0; j<itemList.size(); j++){
            if (mainInfoDataModel.getReligion().toString().equals(itemList.get(j).getValueId())){
                religion = itemList.get(j).getValueName();
            }
        }
        // A miss sets "" explicitly, so a value from an earlier load does not linger after a
        // reload.
        if (!religion.equals("")){
            religionMainInfoPage.setText(religion);
        }else {
            religionMainInfoPage.setText("");
        }

        /*moon sign*/
        itemList.clear();
        itemList = database.getAllIds(commonClass.MOON_SIGN_MASTER);
        String moonSign = "";
        for (int j=0; j<itemList.size(); j++){
            if (mainInfoDataModel.getMoonSign().toString().equals(itemList.get(j).getValueId())){
                moonSign = itemList.get(j).getValueName();
            }
        }
        if (!moonSign.equals("")){
            moonSignMainInfoPage.setText(moonSign);
        }else {
            moonSignMainInfoPage.setText("");
        }

        // Caste, sub-caste and mother tongue hold lists of codes. Each helper returns the matching
        // names joined by commas in master-table order.
        StringBuilder caste =  getCaste(mainInfoDataModel.getCaste());
        StringBuilder subCaste = getSubCaste(mainInfoDataModel.getSubCaste());
        StringBuilder motherTongue = getMotherTongue(mainInfoDataModel.getMotherTongue());

        // The trim makes a whitespace-only result display as blank.
        if (caste.toString().trim().equals("")){
            casteMainInfoPage.setText("");
        }else {
            casteMainInfoPage.setText(caste);
        }
        if (subCaste.toString().trim().equals("")){
            subCasteMainInfoPage.setText("");
        }else {
            subCasteMainInfoPage.setText(subCaste);
        }
        if (motherTongue.toString().trim().equals("")){
            motherTongueMainInfoPage.setText("");
        }else {
            motherTongueMainInfoPage.setText(motherTongue);
        }

        /*occupation*/
        itemList.clear();
        itemList = database.getAllIds(commonClass.OCCUPATION_MASTER);
        String occupation = "";
        for (int j=0; j<itemList.size(); j++){
            if (mainInfoDataModel.getOccupation().toString().equals(itemList.get(j).getValueId())){
                occupation = itemList.get(j).getValueName();
            }
        }
        if (!occupation.equals("")){
            occupationMainInfoPage.setText(occupation);
        }else {
            occupationMainInfoPage.setText("");
        }

        /*working city*/
        itemList.clear();
        // CITY_MASTER rows are matched against the working-city code.
        itemList = database.getAllIds(commonClass.CITY_MASTER);
        String working = "";
        for (int j=0; j<itemList.size(); j++){

            // Compared with equals directly on the getter's value, without toString. The match
            // succeeds only when that value equals the id String.
            if (mainInfoDataModel.getWorkingCity().equals(itemList.get(j).getValueId())){
                working = itemList.get(j).getValueName();
            }
        }
        if (!working.equals("")){
            workingCityMainInfoPage.setText(working);
        }else {
            workingCityMainInfoPage.setText("");
        }

        /*skin colour*/
        itemList.clear();
        itemList = database.getAllIds(commonClass.COLOUR_MASTER);
        String color = "";
        for (int j=0; j<itemList.size(); j++){
            if (mainInfoDataModel.getColor().toString().equals(itemList.get(j).getValueId())){
                color = itemList.get(j).getValueName();
            }
        }
        if (!color.equals("")){
            colorMainInfoPage.setText(color);
        }else {
            colorMainInfoPage.setText("");
        }

        /*body form*/
        itemList.clear();
        itemList = database.getAllIds(commonClass.BODY_FORM_MASTER);
        String bodyForm = "";
        for (int j=0; j<itemList.size(); j++){

            if (mainInfoDataModel.getBodyForm().toString().equals(itemList.get(j).getValueId())){
                bodyForm = itemList.get(j).getValueName();
            }
        }
        if (!bodyForm.equals("")){
            bodyFormMainInfoPage.setText(bodyForm);
        }else {
            bodyFormMainInfoPage.setText("");
        }


        /*blood group*/
        itemList.clear();
        itemList = database.getAllIds(commonClass.BLOOD_GROUP_MASTER);
        String bloodGroup = "";
        for (int j=0; j<itemList.size(); j++){

            if (mainInfoDataModel.getBloodGroup().toString().equals(itemList.get(j).getValueId())){
                bloodGroup = itemList.get(j).getValueName();
            }
        }
        if (!bloodGroup.equals("")){
            bloodGroupMainInfoPage.setText(bloodGroup);
        }else {
            bloodGroupMainInfoPage.setText("");
        }


        /*smoking*/
        itemList.clear();
        itemList = database.getAllIds(commonClass.SMOKING_MASTER);
        String smoking = "";
        for (int j=0; j<itemList.size(); j++){
            // Smoking, drinks and diet below are also compared without toString, so their getter
            // values must equal the id strings to match.
            if (mainInfoDataModel.getSmoking().equals(itemList.get(j).getValueId())){
                smoking = itemList.get(j).getValueName();
            }
        }
        if (!smoking.equals("")){
            smokingMainInfoPage.setText(smoking);
        }else {
            smokingMainInfoPage.setText("");
        }


        /*drinks*/
        itemList.clear();
        itemList = database.getAllIds(commonClass.DRINKING_MASTER);
        String drinking = "";
        for (int j=0; j<itemList.size(); j++){
            if (mainInfoDataModel.getDrinks().equals(itemList.get(j).getValueId())){
                drinking = itemList.get(j).getValueName();
            }
        }
        if (!drinking.equals("")){
            drinkingMainInfoPage.setText(drinking);
        }else {
            drinkingMainInfoPage.setText("");
        }

        /*diet information*/
        itemList.clear();
        itemList = database.getAllIds(commonClass.DIET_INFO);
        String dietInfo = "";
        for (int j=0; j<itemList.size(); j++){
            if (mainInfoDataModel.getDietInformation().equals(itemList.get(j).getValueId())){
                dietInfo = itemList.get(j).getValueName();
            }
        }
        if (!dietInfo.equals("")){
            dietInfoMainInfoPage.setText(dietInfo);
        }else {
            dietInfoMainInfoPage.setText("");
        }

        /*monthlyIncome*/
        monthlyIncomeMainInfoPage.setText(String.valueOf(mainInfoDataModel.getMonthlyIncome()));

        /*disability*/
        diability.setText(mainInfoDataModel.getDisability());

        /*physical disability*/
        physicalDisabilityMainInfoPage.setText(mainInfoDataModel.getPhysicalDisability());

        /*general remark and spectacle*/
        generalRemarkMainInfoPage.setText(mainInfoDataModel.getGeneralRemark());

        // Maps "N" to NO and "Y" to YES; any other value, including lowercase, shows SELECT. These
        // display strings are what goToPersonalEditPage forwards under "spectacles".
        if (mainInfoDataModel.getSpects().equals("N")){
            spectacleMainInfoPage.setText("NO");
        }else if (mainInfoDataModel.getSpects().equals("Y")){
            spectacleMainInfoPage.setText("YES");
        }else {
            spectacleMainInfoPage.setText("SELECT");
        }

        // Runs after the personal fields and before the abroad, service, business and other
        // sections.
        methodForQualification();

        // abroad info
        countryMainInfoPage.setText(mainInfoDataModel.getCountry());
        // The abroad fields are copied as raw server values, with no master-table lookup.
        typeOfVisaMainInfoPage.setText(mainInfoDataModel.getTypeOfVisa());
        yearOfStayMainInfoPage.setText(mainInfoDataModel.getYearOfStay());
        citizenOfMainInfoPage.setText(mainInfoDataModel.getCitizenOf());
        typeOfStayMainInfoPage.setText(mainInfoDataModel.getTypeOfStay());
        abroadRemarkMainInfoPage.setText(mainInfoDataModel.getRemark());

        // need some custom dropDown list works
        String orgRelatedWith = conversionText(database.getAllIds(commonClass.ORGANIZATION_RELATION_MASTER),String.valueOf(mainInfoDataModel.getOrgRelatedWith()).trim());
        // Each code goes through String.valueOf and trim before lookup. For example, a code " 4"
        // becomes "4" and matches row id "4"; a null code becomes the text "null".
        String orgType = conversionText(database.getAllIds(commonClass.ORGANIZATION_TYPE_MASTER),String.valueOf(mainInfoDataModel.getOrgType()).trim());
        String position = conversionText(database.getAllIds(commonClass.DESIGNATION_MASTER),String.valueOf(mainInfoDataModel.getOrgPosition()).trim());
        String serviceStatus = conversionText(database.getAllIds(commonClass.SERVICE_STATUS_MASTER),String.valueOf(mainInfoDataModel.getServiceStauts()).trim());


        // Organization name, experience and address are shown as received. The relation, type,
        // position and status fields use the names resolved above.
        orgNameMainInfoPage.setText(mainInfoDataModel.getOrgName());
        orgIsRelatedWithMainInfoPage.setText(orgRelatedWith);
        orgTypeMainInfoPage.setText(orgType);
        positionInOrgMainInfoPage.setText(position);
        serviceStatusMainInfoPage.setText(serviceStatus);
        experienceMainInfoPage.setText(mainInfoDataModel.getExperience());
        orgAddressMainInfoPage.setText(mainInfoDataModel.getOrgAddress());

        //other info
        familyMainInfoPage.setText(mainInfoDataModel.getFamily());
        // The other-info fields are copied as received. Together with the disability text, they
        // are forwarded by the other-info edit button.
        propertyMainInfoPage.setText(mainInfoDataModel.getProperty());
        medicalSurgeryMainInfoPage.setText(mainInfoDataModel.getMedicalSurgery());
        hobbiesMainInfoPage.setText(mainInfoDataModel.getHobbies());

        // business info
        String businessRelatedWith = conversionText(database.getAllIds(commonClass.ORGANIZATION_RELATION_MASTER),String.valueOf(mainInfoDataModel.getBusinessorgRelatedWith()).trim());
        // The business relation uses the same ORGANIZATION_RELATION_MASTER table as the service
        // section. The name and address are raw values.
        businessOrgNameMainInfoPage.setText(mainInfoDataModel.getBusinessOrgName());
        businessOrgAddressMainInfoPage.setText(mainInfoDataModel.getBusinessArgAddress());
        businessOrgIsRelatedWithMainInfoPage.setText(businessRelatedWith);
        
    }

    /**
     * Turns a list of sub-caste codes into comma-joined names by testing every master row against
     * every user code. The work is master size times list size. The last-index branch and its else
     * branch perform the same append, so a code's position in the user list does not change the
     * output. A code listed twice is appended twice.
     */
    private StringBuilder getSubCaste(List<SubCaste> subCasteList) {
        List<DatabaseRetrieveTableValue> listItem = database.getAllIds(commonClass.SUB_CASTE_MASTER);
        StringBuilder subCaste = new StringBuilder();
        // An empty master table returns an empty builder, which the caller shows as blank.
        if (!listItem.isEmpty()){
            for (int i=0; i<listItem.size(); i++){
                for (int j=0; j<subCasteList.size(); j++){
                    // A comma goes before every matched name except the first one appended. The
                    // outer loop walks the master table, so names come out in
                    // master-table order. With user codes [2, 5] and the table listing 2 before 5,
                    // the result is "<name of 2>,<name of 5>".
                    if (j == subCasteList.size()-1){
                        if (subCasteList.get(j).getSubCasteCode().equals(listItem.get(i).getValueId())){
                            if (subCaste.length() > 0) subCaste.append(",");
                            subCaste.append(listItem.get(i).getValueName());
                        }
                    }else {
                        if (subCasteList.get(j).getSubCasteCode().equals(listItem.get(i).getValueId())){
                            if (subCaste.length() > 0) subCaste.append(",");
                            subCaste.append(listItem.get(i).getValueName());
                        }
                    }
                }
            }
        }
        return subCaste;
    }

    /**
     * Same scheme as getSubCaste, using CASTE_MASTER and getCasteCode. For example, user codes [5,
     * 2] with the table listing 2 first yield "<name of 2>,<name of 5>", because output follows
     * master-table order.
     */
    private StringBuilder getCaste(List<Caste> casteList) {
        List<DatabaseRetrieveTableValue> listItem = database.getAllIds(commonClass.CASTE_MASTER);
        StringBuilder castetext = new StringBuilder();
        if (!listItem.isEmpty()){
            for (int i=0; i<listItem.size(); i++){
                for (int j=0; j<casteList.size(); j++){
                    if (j==casteList.size()-1){
                        if (casteList.get(j).getCasteCode().equals(listItem.get(i).getValueId())){
                            // The length test puts a comma only between names, never before the
                            // first.
                            if (castetext.length() > 0) castetext.append(",");
                            castetext.append(listItem.get(i).getValueName());
                        }
                    }else {
                        if (casteList.get(j).getCasteCode().equals(listItem.get(i).getValueId())){
                            if (castetext.length() > 0) castetext.append(",");
                            castetext.append(listItem.get(i).getValueName());
                        }
                    }
                }
            }
        }
        return castetext;
    }

    /**
     * Same scheme as getCaste, using M_TONGUE_MASTER and getLanguageCode. Codes with no master row
     * are dropped silently, so [1, 99] with only 1 in the table gives just that one name.
     */
    private StringBuilder getMotherTongue(List<MotherTongue> motherTongueList) {
        List<DatabaseRetrieveTableValue> listItem = database.getAllIds(commonClass.M_TONGUE_MASTER);
        StringBuilder motherTounge = new StringBuilder();
        if (!listItem.isEmpty()){
            for (int i=0; i<listItem.size(); i++){
                for (int j=0; j<motherTongueList.size(); j++){
                    if (j == motherTongueList.size()-1){
                        if (motherTongueList.get(j).getLanguageCode().equals(listItem.get(i).getValueId())){
                            // The comma goes before every appended name except the first.
                            if (motherTounge.length() > 0) motherTounge.append(",");
                            motherTounge.append(listItem.get(i).getValueName());
                        }
                    }else {
                        if (motherTongueList.get(j).getLanguageCode().equals(listItem.get(i).getValueId())){
                            if (motherTounge.length() > 0) motherTounge.append(",");
                            motherTounge.append(listItem.get(i).getValueName());
                        }
                    }
                }
            }
        }
        return motherTounge;
    }


    /**
     * Registers the fragment as the listener for the six headers, the six edit icons and the
     * personal button. It must run after ButterKnife.bind, since it reads the bound fields.
     */
    void initView(){
        personalInfoTextView.setOnClickListener(this);
        qualificationTextView.setOnClickListener(this);
        abroadTextView.setOnClickListener(this);
        serviceTextView.setOnClickListener(this);
        otherTextView.setOnClickListener(this);
        businessTextView.setOnClickListener(this);


        personalEditInMainInfoPage.setOnClickListener(this);
        qualificationEditInMainInfoPage.setOnClickListener(this);
        abroadEditInMainInfoPage.setOnClickListener(this);
        serviceEditInMainInfoPage.setOnClickListener(this);
        otherEditInMainInfoPage.setOnClickListener(this);
        businessEditInMainInfoPage.setOnClickListener(this);

        editMyInfoPersonalInfoMain.setOnClickListener(this);
    }

    /**
     * The edit cases copy the current TextView texts, trimmed, into a Bundle and start the
     * matching edit activity. The header cases flip their section between VISIBLE and GONE, then
     * re-hide the edit icon in read-only mode. The receiving activities must use the same key
     * strings.
     */
    @Override
    public void onClick(View view) {
       switch (view.getId()){
           // The values sent are display names already resolved here, not server codes.
           case R.id.abroadEditInMainInfoPage:
               Bundle abroadBundle = new Bundle();
               abroadBundle.putString("country",countryMainInfoPage.getText().toString().trim());
               abroadBundle.putString("typeOfVisa",typeOfVisaMainInfoPage.getText().toString().trim());
               abroadBundle.putString("typeOfStay",typeOfStayMainInfoPage.getText().toString().trim());
               abroadBundle.putString("citizenOf",citizenOfMainInfoPage.getText().toString().trim());
               abroadBundle.putString("yearOfStay",yearOfStayMainInfoPage.getText().toString().trim());
               abroadBundle.putString("remark",abroadRemarkMainInfoPage.getText().toString().trim());

               Intent gotoEditAbroadInfo = new Intent(view.getContext(),EditAbroadInfoActivity.class);
               gotoEditAbroadInfo.putExtras(abroadBundle);
               startActivity(gotoEditAbroadInfo);
               break;

           case R.id.abroadTextView:
               // isShown is true only when the view and all of its ancestors are visible, so a
               // collapsed table is expanded and a visible one collapsed.
               if (!abroadTableLayout.isShown()){
                   abroadTableLayout.setVisibility(View.VISIBLE);
                   abroadDividerInMainInfoPage.setVisibility(View.VISIBLE);
                   abroadEditInMainInfoPage.setVisibility(View.VISIBLE);
                   }else {
                   abroadTableLayout.setVisibility(View.GONE);
                   abroadDividerInMainInfoPage.setVisibility(View.GONE);
                   abroadEditInMainInfoPage.setVisibility(View.GONE);
               }
               // Runs after the toggle, so in read-only mode the icon ends INVISIBLE whichever way
               // the section flipped.
               if (loginStatus.equals("ACTIVE")){
                   abroadEditInMainInfoPage.setVisibility(View.INVISIBLE);
               }
               break;
           case R.id.businessEditInMainInfoPage:
               Bundle businessBundle = new Bundle();

               businessBundle.putString("orgName",businessOrgNameMainInfoPage.getText().toString().trim());
               // Carries the resolved relation name, not the relation code.
               businessBundle.putString("orgRelatedWith",businessOrgIsRelatedWithMainInfoPage.getText().toString().trim());
               businessBundle.putString("orgAddress",businessOrgAddressMainInfoPage.getText().toString().trim());


               Intent gotoBusinessInfo = new Intent(view.getContext(),EditBusinessInfoActivity.class);
               gotoBusinessInfo.putExtras(businessBundle);
               startActivity(gotoBusinessInfo);
               break;
           case R.id.businessTextView:
               if (!businessTableLayout.isShown()){
                   businessTableLayout.setVisibility(View.VISIBLE);
                   businessDividerInMainInfoPage.setVisibility(View.VISIBLE);
                   businessEditInMainInfoPage.setVisibility(View.VISIBLE);
               }else {
                   businessTableLayout.setVisibility(View.GONE);
                   businessDividerInMainInfoPage.setVisibility(View.GONE);
                   businessEditInMainInfoPage.setVisibility(View.GONE);
               }
               if (loginStatus.equals("ACTIVE")){
                   businessEditInMainInfoPage.setVisibility(View.INVISIBLE);
               }
               break;
           case R.id.editMyInfoPersonalInfoMain:
               // Read-only users get a hint dialog; other users go straight to the personal edit
               // screen.
               if (loginStatus.equals("ACTIVE")){
                   String hintMessage = "● To change your own information in Step1 & Step2, send your changes using option 'Send Message to Us' in Member Menu or send mail to DorriNex";
                   openUserHintDialog(hintMessage);
               }else {
                   goToPersonalEditPage();
               }
               break;
           case R.id.otherEditInMainInfoPage:
               Bundle otherBundle = new Bundle();

               otherBundle.putString("family",familyMainInfoPage.getText().toString().trim());
               otherBundle.putString("property",propertyMainInfoPage.getText().toString().trim());
               otherBundle.putString("surgery",medicalSurgeryMainInfoPage.getText().toString().trim());
               otherBundle.putString("hobbies",hobbiesMainInfoPage.getText().toString().trim());
               // Takes the text from the view bound to R.id.disability.
               otherBundle.putString("disability",diability.getText().toString().trim());

               Intent gotoOtherInfo = new Intent(view.getContext(),EditOtherInfoActivity.class);
               gotoOtherInfo.putExtras(otherBundle);
               startActivity(gotoOtherInfo);
               break;
           case R.id.otherTextView:
               if (!otherTableLayout.isShown()){
                   otherTableLayout.setVisibility(View.VISIBLE);
                   otherDividerInMainInfoPage.setVisibility(View.VISIBLE);
                   otherEditInMainInfoPage.setVisibility(View.VISIBLE);
                   // The scroll is posted so it runs after the layout pass that measures the newly
                   // visible table. Scrolling immediately would use the old content height.
                   mainInfoScrollview.post(new Runnable() {
                       @Override
                       public void run() {
                           mainInfoScrollview.fullScroll(NestedScrollView.FOCUS_DOWN);
                       }
                   });
               }else {
                   otherTableLayout.setVisibility(View.GONE);
                   otherDividerInMainInfoPage.setVisibility(View.GONE);
                   otherEditInMainInfoPage.setVisibility(View.GONE);
               }
               if (loginStatus.equals("ACTIVE")){
                   otherEditInMainInfoPage.setVisibility(View.INVISIBLE);
               }
               break;
           case R.id.personalEditInMainInfoPage:
               // The same path the personal button takes for users who are not "ACTIVE".
               goToPersonalEditPage();
               break;

           case R.id.personalInfoTextView:
               if (!personalInfoTableLayout.isShown()){
                   // Toggles the personal table, its divider and its edit icon together.
                   personalInfoTableLayout.setVisibility(View.VISIBLE);
                   personalDividerInMainInfoPage.setVisibility(View.VISIBLE);
                   personalEditInMainInfoPage.setVisibility(View.VISIBLE);
               }else {
                   personalInfoTableLayout.setVisibility(View.GONE);
                   personalDividerInMainInfoPage.setVisibility(View.GONE);
                   personalEditInMainInfoPage.setVisibility(View.GONE);
               }
               if (loginStatus.equals("ACTIVE")){
                   personalEditInMainInfoPage.setVisibility(View.INVISIBLE);
               }
               break;
           case R.id.qualificationEditInMainInfoPage:
               Bundle qualificationBundle = new Bundle();

               // Slot 1 keys have no suffix; slots 2 to 8 add their number. Slots hidden by
               // methodForQualification contribute "" because their fields were cleared.
               qualificationBundle.putString("qualification",qualificationMainInfoPage.getText().toString().trim());
               qualificationBundle.putString("year",yearMainInfoPage.getText().toString().trim());
               qualificationBundle.putString("college",collegeMainInfoPage.getText().toString().trim());
               qualificationBundle.putString("univercity",universityMainInfoPage.getText().toString().trim());
               qualificationBundle.putString("remark",qualificationRemarkMainInfoPage.getText().toString().trim());


               qualificationBundle.putString("qualification2",qualificationMainInfoPage2.getText().toString().trim());
               qualificationBundle.putString("year2",yearMainInfoPage2.getText().toString().trim());
               qualificationBundle.putString("college2",collegeMainInfoPage2.getText().toString().trim());
               qualificationBundle.putString("univercity2",universityMainInfoPage2.getText().toString().trim());
               qualificationBundle.putString("remark2",qualificationRemarkMainInfoPage2.getText().toString().trim());

               qualificationBundle.putString("qualification3",qualificationMainInfoPage3.getText().toString().trim());
               qualificationBundle.putString("year3",yearMainInfoPage3.getText().toString().trim());
               qualificationBundle.putString("college3",collegeMainInfoPage3.getText().toString().trim());
               qualificationBundle.putString("univercity3",universityMainInfoPage3.getText().toString().trim());
               qualificationBundle.putString("remark3",qualificationRemarkMainInfoPage3.getText().toString().trim());

               qualificationBundle.putString("qualification4",qualificationMainInfoPage4.getText().toString().trim());
               qualificationBundle.putString("year4",yearMainInfoPage4.getText().toString().trim());
               qualificationBundle.putString("college4",collegeMainInfoPage4.getText().toString().trim());
               qualificationBundle.putString("univercity4",universityMainInfoPage4.getText().toString().trim());
               qualificationBundle.putString("remark4",qualificationRemarkMainInfoPage4.getText().toString().trim());

               qualificationBundle.putString("qualification5",qualificationMainInfoPage5.getText().toString().trim());
               qualificationBundle.putString("year5",yearMainInfoPage5.getText().toString().trim());
               qualificationBundle.putString("college5",collegeMainInfoPage5.getText().toString().trim());
               qualificationBundle.putString("univercity5",universityMainInfoPage5.getText().toString().trim());
               qualificationBundle.putString("remark5",qualificationRemarkMainInfoPage5.getText().toString().trim());

               qualificationBundle.putString("qualification6",qualificationMainInfoPage6.getText().toString().trim());
               qualificationBundle.putString("year6",yearMainInfoPage6.getText().toString().trim());
               qualificationBundle.putString("college6",collegeMainInfoPage6.getText().toString().trim());
               qualificationBundle.putString("univercity6",universityMainInfoPage6.getText().toString().trim());
               qualificationBundle.putString("remark6",qualificationRemarkMainInfoPage6.getText().toString().trim());

               qualificationBundle.putString("qualification7",qualificationMainInfoPage7.getText().toString().trim());
               qualificationBundle.putString("year7",yearMainInfoPage7.getText().toString().trim());
               qualificationBundle.putString("college7",collegeMainInfoPage7.getText().toString().trim());
               qualificationBundle.putString("univercity7",universityMainInfoPage7.getText().toString().trim());
               qualificationBundle.putString("remark7",qualificationRemarkMainInfoPage7.getText().toString().trim());

               qualificationBundle.putString("qualification8",qualificationMainInfoPage8.getText().toString().trim());
               qualificationBundle.putString("year8",yearMainInfoPage8.getText().toString().trim());
               qualificationBundle.putString("college8",collegeMainInfoPage8.getText().toString().trim());
               qualificationBundle.putString("univercity8",universityMainInfoPage8.getText().toString().trim());
               qualificationBundle.putString("remark8",qualificationRemarkMainInfoPage8.getText().toString().trim());



               Intent gotoEditQualificationInfo = new Intent(view.getContext(),EditQualificationInfoActivity.class);
               gotoEditQualificationInfo.putExtras(qualificationBundle);
               startActivity(gotoEditQualificationInfo);
               break;

           case R.id.qualificationTextView:
               // Toggles the outer qualification container. The per-slot tables keep the
               // visibility methodForQualification gave them.
               if (!qualificationFirstVisiblity.isShown()){
                   qualificationFirstVisiblity.setVisibility(View.VISIBLE);
                   qualificationDividerInMainInfoPage.setVisibility(View.VISIBLE);
                   qualificationEditInMainInfoPage.setVisibility(View.VISIBLE);
               }else {
                   qualificationFirstVisiblity.setVisibility(View.GONE);
                   qualificationDividerInMainInfoPage.setVisibility(View.GONE);
                   qualificationEditInMainInfoPage.setVisibility(View.GONE);
               }
               if (loginStatus.equals("ACTIVE")){
                   qualificationEditInMainInfoPage.setVisibility(View.INVISIBLE);
               }
               break;
           case R.id.serviceEditInMainInfoPage:

                // The organization type, position, status and relation values are the names
                // resolved in workingAfterSuccess.
                Bundle serviceBundle = new Bundle();
                serviceBundle.putString("orgName",orgNameMainInfoPage.getText().toString().trim());
                serviceBundle.putString("orgRelatedWith",orgIsRelatedWithMainInfoPage.getText().toString().trim());
                serviceBundle.putString("orgType",orgTypeMainInfoPage.getText().toString().trim());
                serviceBundle.putString("positionInOrg",positionInOrgMainInfoPage.getText().toString().trim());
                serviceBundle.putString("serviceStatus",serviceStatusMainInfoPage.getText().toString().trim());
                serviceBundle.putString("experiance",experienceMainInfoPage.getText().toString().trim());
                serviceBundle.putString("orgAddress",orgAddressMainInfoPage.getText().toString().trim());



               Intent gotoServiceInfo = new Intent(view.getContext(),EditServiceInfoActivity.class);
               gotoServiceInfo.putExtras(serviceBundle);
               startActivity(gotoServiceInfo);
               break;
           case R.id.serviceTextView:
               // Toggles the service table, its divider and its edit icon.
               if (!serviceTableLayout.isShown()){
                   serviceTableLayout.setVisibility(View.VISIBLE);
                   serviceDividerInMainInfoPage.setVisibility(View.VISIBLE);
                   serviceEditInMainInfoPage.setVisibility(View.VISIBLE);
               }else {
                   serviceTableLayout.setVisibility(View.GONE);
                   serviceDividerInMainInfoPage.setVisibility(View.GONE);
                   serviceEditInMainInfoPage.setVisibility(View.GONE);
               }
               if (loginStatus.equals("ACTIVE")){
                   serviceEditInMainInfoPage.setVisibility(View.INVISIBLE);
               }
               break;
       }
    }

    //input- hint messege String
    private void openUserHintDialog(String hintMessege){
        // Inflates dialog_hint with no parent, puts the message in its text view and shows it. It
        // uses getActivity, so it must run while the fragment is attached, as it does inside a
        // click.
        final AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_hint,null);
        builder.setView(view);
        AlertDialog mDialog=builder.create();

        TextView messegeView = view.findViewById(R.id.dialogHintMessage);
        messegeView.setText(hintMessege);

        mDialog.show();
    }


    /**
     * Builds the personal edit Bundle from the displayed texts. "disabilties" carries the
     * physical-disability text, and "spectacles" carries NO, YES or SELECT rather than the
     * server's value.
     */
    private void goToPersonalEditPage(){
        Bundle myPersonalInfo = new Bundle();
        myPersonalInfo.putString("maritialStatus",maritalStatusMainInfoPage.getText().toString().trim());
        myPersonalInfo.putString("religion",religionMainInfoPage.getText().toString().trim());
        myPersonalInfo.putString("caste",casteMainInfoPage.getText().toString().trim());
        myPersonalInfo.putString("subCaste",subCasteMainInfoPage.getText().toString().trim());
        myPersonalInfo.putString("moonSign",moonSignMainInfoPage.getText().toString().trim());
        myPersonalInfo.putString("occupation",occupationMainInfoPage.getText().toString().trim());
        myPersonalInfo.putString("motherTongue",motherTongueMainInfoPage.getText().toString().trim());
        myPersonalInfo.putString("monthlyIncome",monthlyIncomeMainInfoPage.getText().toString().trim());
        myPersonalInfo.putString("workingCity",workingCityMainInfoPage.getText().toString().trim());
        myPersonalInfo.putString("color",colorMainInfoPage.getText().toString().trim());
        myPersonalInfo.putString("bodyForm",bodyFormMainInfoPage.getText().toString().trim());
        myPersonalInfo.putString("spectacles",spectacleMainInfoPage.getText().toString().trim());
        myPersonalInfo.putString("bloodGroup",bloodGroupMainInfoPage.getText().toString().trim());
        myPersonalInfo.putString("disabilties",physicalDisabilityMainInfoPage.getText().toString().trim());
        myPersonalInfo.putString("smoking",smokingMainInfoPage.getText().toString().trim());
        myPersonalInfo.putString("drinking",drinkingMainInfoPage.getText().toString().trim());
        myPersonalInfo.putString("diet",dietInfoMainInfoPage.getText().toString().trim());
        myPersonalInfo.putString("generalRemark",generalRemarkMainInfoPage.getText().toString().trim());

        // Opens EditPersonalInfoActivity with the bundle as extras. When the user returns,
        // onResume reloads the profile.
        Intent gotoEditMyPersonalInfo = new Intent(getActivity(),EditPersonalInfoActivity.class);
        gotoEditMyPersonalInfo.putExtras(myPersonalInfo);
        startActivity(gotoEditMyPersonalInfo);
    }


    private void methodForQualification() {
        // itemList is reassigned here, but each slot below loads QUALIFICATION_MASTER again
        // through its own getAllIds call.
        itemList.clear();
        itemList = database.getAllIds(commonClass.QUALIFICATION_MASTER);
        // Up to eight qualifications are shown, one fixed slot per list index, and entries past
        // the eighth are not displayed. Each check uses >=, so a list of three fills slots 1, 2
        // and 3. Slots past the list size are hidden and cleared, as the edit screen reads their
        // text.
        if (mainInfoDataModel.getQualificationInfo().size() >=1 ){
            // Slot 1 becomes visible and its qualification code is turned into a name.
            qualificationTableLayout.setVisibility(View.VISIBLE);

            // The code is passed through String.valueOf so conversionText can compare it with the
            // row ids. A code with no row shows "".
            String qualificationText = conversionText(database.getAllIds(commonClass.QUALIFICATION_MASTER),String.valueOf(mainInfoDataModel.getQualificationInfo().get(0).getQualification()));
            qualificationMainInfoPage.setText(qualificationText);

            // String.valueOf turns a numeric year into text; a null year shows as "null".
            yearMainInfoPage.setText(String.valueOf(mainInfoDataModel.getQualificationInfo().get(0).getYear()));
            collegeMainInfoPage.setText(mainInfoDataModel.getQualificationInfo().get(0).getCollege());
            universityMainInfoPage.setText(mainInfoDataModel.getQualificationInfo().get(0).getUniversity());
            qualificationRemarkMainInfoPage.setText(mainInfoDataModel.getQualificationInfo().get(0).getRemark());

        }else {
            // Fewer than one entry: the slot is hidden and its fields are blanked, so the edit
            // bundle sends "".
            qualificationTableLayout.setVisibility(View.GONE);
            qualificationMainInfoPage.setText("");
            yearMainInfoPage.setText("");
            collegeMainInfoPage.setText("");
            universityMainInfoPage.setText("");
            qualificationRemarkMainInfoPage.setText("");
        }
        // Slot 2 reads list index 1. For example, a list of two shows slots 1 and 2 and clears
        // slots 3 to 8.
        if (mainInfoDataModel.getQualificationInfo().size() >= 2){
            qualificationTableLayout2.setVisibility(View.VISIBLE);

            String qualificationText = conversionText(database.getAllIds(commonClass.QUALIFICATION_MASTER),String.valueOf(mainInfoDataModel.getQualificationInfo().get(1).getQualification()));
            qualificationMainInfoPage2.setText(qualificationText);

            yearMainInfoPage2.setText(String.valueOf(mainInfoDataModel.getQualificationInfo().get(1).getYear()));
            collegeMainInfoPage2.setText(mainInfoDataModel.getQualificationInfo().get(1).getCollege());
            universityMainInfoPage2.setText(mainInfoDataModel.getQualificationInfo().get(1).getUniversity());
            qualificationRemarkMainInfoPage2.setText(mainInfoDataModel.getQualificationInfo().get(1).getRemark());


        }else {
            qualificationTableLayout2.setVisibility(View.GONE);
            qualificationMainInfoPage2.setText("");
            yearMainInfoPage2.setText("");
            collegeMainInfoPage2.setText("");
            universityMainInfoPage2.setText("");
            qualificationRemarkMainInfoPage2.setText("");
        }
        // Slot 3 reads list index 2.
        if (mainInfoDataModel.getQualificationInfo().size() >= 3){
            qualificationTableLayout3.setVisibility(View.VISIBLE);

            String qualificationText = conversionText(database.getAllIds(commonClass.QUALIFICATION_MASTER),String.valueOf(mainInfoDataModel.getQualificationInfo().get(2).getQualification()));
            qualificationMainInfoPage3.setText(qualificationText);

            yearMainInfoPage3.setText(String.valueOf(mainInfoDataModel.getQualificationInfo().get(2).getYear()));
            collegeMainInfoPage3.setText(mainInfoDataModel.getQualificationInfo().get(2).getCollege());
            universityMainInfoPage3.setText(mainInfoDataModel.getQualificationInfo().get(2).getUniversity());
            qualificationRemarkMainInfoPage3.setText(mainInfoDataModel.getQualificationInfo().get(2).getRemark());

        }else {
            qualificationTableLayout3.setVisibility(View.GONE);
            qualificationMainInfoPage3.setText("");
            yearMainInfoPage3.setText("");
            collegeMainInfoPage3.setText("");
            universityMainInfoPage3.setText("");
            qualificationRemarkMainInfoPage3.setText("");
        }
        // Slot 4 reads list index 3.
        if (mainInfoDataModel.getQualificationInfo().size() >= 4){
            qualificationTableLayout4.setVisibility(View.VISIBLE);

            String qualificationText = conversionText(database.getAllIds(commonClass.QUALIFICATION_MASTER),String.valueOf(mainInfoDataModel.getQualificationInfo().get(3).getQualification()));
            qualificationMainInfoPage4.setText(qualificationText);

            yearMainInfoPage4.setText(String.valueOf(mainInfoDataModel.getQualificationInfo().get(3).getYear()));
            collegeMainInfoPage4.setText(mainInfoDataModel.getQualificationInfo().get(3).getCollege());
            universityMainInfoPage4.setText(mainInfoDataModel.getQualificationInfo().get(3).getUniversity());
            qualificationRemarkMainInfoPage4.setText(mainInfoDataModel.getQualificationInfo().get(3).getRemark());

        }else {
            qualificationTableLayout4.setVisibility(View.GONE);
            qualificationMainInfoPage4.setText("");
            yearMainInfoPage4.setText("");
            collegeMainInfoPage4.setText("");
            universityMainInfoPage4.setText("");
            qualificationRemarkMainInfoPage4.setText("");
        }
        // Slot 5 reads list index 4.
        if (mainInfoDataModel.getQualificationInfo().size() >= 5){
            qualificationTableLayout5.setVisibility(View.VISIBLE);

            String qualificationText = conversionText(database.getAllIds(commonClass.QUALIFICATION_MASTER),String.valueOf(mainInfoDataModel.getQualificationInfo().get(4).getQualification()));
            qualificationMainInfoPage5.setText(qualificationText);

            yearMainInfoPage5.setText(String.valueOf(mainInfoDataModel.getQualificationInfo().get(4).getYear()));
            collegeMainInfoPage5.setText(mainInfoDataModel.getQualificationInfo().get(4).getCollege());
            universityMainInfoPage5.setText(mainInfoDataModel.getQualificationInfo().get(4).getUniversity());
            qualificationRemarkMainInfoPage5.setText(mainInfoDataModel.getQualificationInfo().get(4).getRemark());

        }else {
            qualificationTableLayout5.setVisibility(View.GONE);
            qualificationMainInfoPage5.setText("");
            yearMainInfoPage5.setText("");
            collegeMainInfoPage5.setText("");
            universityMainInfoPage5.setText("");
            qualificationRemarkMainInfoPage5.setText("");
        }
        // Slot 6 reads list index 5.
        if (mainInfoDataModel.getQualificationInfo().size() >= 6){
            qualificationTableLayout6.setVisibility(View.VISIBLE);

            String qualificationText = conversionText(database.getAllIds(commonClass.QUALIFICATION_MASTER),String.valueOf(mainInfoDataModel.getQualificationInfo().get(5).getQualification()));
            qualificationMainInfoPage6.setText(qualificationText);

            yearMainInfoPage6.setText(String.valueOf(mainInfoDataModel.getQualificationInfo().get(5).getYear()));
            collegeMainInfoPage6.setText(mainInfoDataModel.getQualificationInfo().get(5).getCollege());
            universityMainInfoPage6.setText(mainInfoDataModel.getQualificationInfo().get(5).getUniversity());
            qualificationRemarkMainInfoPage6.setText(mainInfoDataModel.getQualificationInfo().get(5).getRemark());

        }else {
            qualificationTableLayout6.setVisibility(View.GONE);
            qualificationMainInfoPage6.setText("");
            yearMainInfoPage6.setText("");
            collegeMainInfoPage6.setText("");
            universityMainInfoPage6.setText("");
            qualificationRemarkMainInfoPage6.setText("");
        }
        // Slot 7 reads list index 6.
        if (mainInfoDataModel.getQualificationInfo().size() >= 7){
            qualificationTableLayout7.setVisibility(View.VISIBLE);

            String qualificationText = conversionText(database.getAllIds(commonClass.QUALIFICATION_MASTER),String.valueOf(mainInfoDataModel.getQualificationInfo().get(6).getQualification()));
            qualificationMainInfoPage7.setText(qualificationText);

            yearMainInfoPage7.setText(String.valueOf(mainInfoDataModel.getQualificationInfo().get(6).getYear()));
            collegeMainInfoPage7.setText(mainInfoDataModel.getQualificationInfo().get(6).getCollege());
            universityMainInfoPage7.setText(mainInfoDataModel.getQualificationInfo().get(6).getUniversity());
            qualificationRemarkMainInfoPage7.setText(mainInfoDataModel.getQualificationInfo().get(6).getRemark());

        }else {
            qualificationTableLayout7.setVisibility(View.GONE);
            qualificationMainInfoPage7.setText("");
            yearMainInfoPage7.setText("");
            collegeMainInfoPage7.setText("");
            universityMainInfoPage7.setText("");
            qualificationRemarkMainInfoPage7.setText("");
        }
        // Slot 8 reads index 7 and is the last slot; a ninth entry has nowhere to go.
        if (mainInfoDataModel.getQualificationInfo().size() >= 8){
            qualificationTableLayout8.setVisibility(View.VISIBLE);

            String qualificationText = conversionText(database.getAllIds(commonClass.QUALIFICATION_MASTER),String.valueOf(mainInfoDataModel.getQualificationInfo().get(7).getQualification()));
            qualificationMainInfoPage8.setText(qualificationText);

            yearMainInfoPage8.setText(String.valueOf(mainInfoDataModel.getQualificationInfo().get(7).getYear()));
            collegeMainInfoPage8.setText(mainInfoDataModel.getQualificationInfo().get(7).getCollege());
            universityMainInfoPage8.setText(mainInfoDataModel.getQualificationInfo().get(7).getUniversity());
            qualificationRemarkMainInfoPage8.setText(mainInfoDataModel.getQualificationInfo().get(7).getRemark());

        }else {
            qualificationTableLayout8.setVisibility(View.GONE);
            qualificationMainInfoPage8.setText("");
            yearMainInfoPage8.setText("");
            collegeMainInfoPage8.setText("");
            universityMainInfoPage8.setText("");
            qualificationRemarkMainInfoPage8.setText("");
        }

    }

    /**
     * Linear scan that returns the name of the last row whose id equals idCompair, or "" when none
     * matches or the list is empty. For example, rows (1,A) and (2,B) with "2" give "B", and "7"
     * gives "".
     */
    private String conversionText(List<DatabaseRetrieveTableValue> allIds, String idCompair) {
        String valueText = "";
        for (int j=0; j<allIds.size(); j++){
            // Calls equals on idCompair, so the argument must not be null. The callers pass
            // String.valueOf results, which are never null.
            if (idCompair.equals(allIds.get(j).getValueId())){
                valueText = allIds.get(j).getValueName();
            }
        }
        return valueText;
    }
}
