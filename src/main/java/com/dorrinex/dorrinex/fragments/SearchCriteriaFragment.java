/*
 * Displays a member's saved partner-search criteria as read-only text and opens the editor for
 * active members. Each time the fragment resumes, getAllData posts the user id and stored password
 * to the preference endpoint. A success reply goes to workingAfterSuccess, which maps it with Gson
 * into a SearchCriteriaDataModel and turns its codes into display names by matching them against
 * lookup tables in the local Database. The list helpers all follow one pattern: walk a lookup
 * table and append, comma-separated, the name of every row whose id equals one of the reply's
 * codes. The edit button later reads these displayed names back from the views and passes them to
 * EditMyPreferenceActivity.
 */
package com.dorrinex.dorrinex.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.dorrinex.dorrinex.activity.EditMyPreferenceActivity;
import com.dorrinex.dorrinex.common.CommonClass;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.CandidateWorkingCity;
import com.dorrinex.dorrinex.modal.Caste;
import com.dorrinex.dorrinex.modal.DatabaseRetrieveTableValue;
import com.dorrinex.dorrinex.modal.MotherTongue;
import com.dorrinex.dorrinex.modal.ParentLivingCityItem;
import com.dorrinex.dorrinex.modal.Qualification;
import com.dorrinex.dorrinex.modal.Religion;
import com.dorrinex.dorrinex.modal.SearchCriteriaDataModel;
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
 * Must be created with an arguments Bundle holding "user_id", and the session must hold
 * "login_status" and "password". ButterKnife binds the views in onCreateView and releases them in
 * onDestroyView, so all view work has to happen between those two calls.
 */
public class SearchCriteriaFragment extends Fragment {

    /**
     * Each bound view below is filled by workingAfterSuccess and read back as text by the edit
     * click handler.
     */
    @BindView(R.id.minHeightPreferencePage)
    TextView minHeightPreferencePage;

    @BindView(R.id.maxHeightPreferencePage)
    TextView maxHeightPreferencePage;

    /**
     * Read once from the session in onCreateView. "ACTIVE" unlocks editing, and "NEW" swaps the
     * edit icon for the gray info icon.
     */
    String loginStatus;
    @BindView(R.id.minAgeDiffPreferencePage)
    TextView minAgeDiffPreferencePage;
    @BindView(R.id.maxAgeDiffPreferencePage)
    TextView maxAgeDiffPreferencePage;
    @BindView(R.id.occupationPreferencePage)
    TextView occupationPreferencePage;
    @BindView(R.id.monthlyIncomePreferencePage)
    TextView monthlyIncomePreferencePage;
    @BindView(R.id.maritalStatusPreferencePage)
    TextView maritalStatusPreferencePage;
    @BindView(R.id.physicalDisabilityPreferencePage)
    TextView physicalDisabilityPreferencePage;
    @BindView(R.id.religionPreferencePage)
    TextView religionPreferencePage;
    @BindView(R.id.motherTonguePreferencePage)
    TextView motherTonguePreferencePage;
    @BindView(R.id.castePreferencePage)
    TextView castePreferencePage;
    @BindView(R.id.subCastePreferencePage)
    TextView subCastePreferencePage;
    @BindView(R.id.qualificationPreferencePage)
    TextView qualificationPreferencePage;
    @BindView(R.id.parentLivingLocationPreferencePage)
    TextView parentLivingLocationPreferencePage;
    @BindView(R.id.candidateWorkingLocationPreferencePage)
    TextView candidateWorkingLocationPreferencePage;
    @BindView(R.id.editMyPreference)
    ImageView editMyPreference;
    /**
     * Taken from the fragment arguments and sent both in the preference request and to the edit
     * screen.
     */
    String userId;

    /**
     * Replaced on every successful reply. It holds the codes from the server, not the display
     * names shown in the views.
     */
    SearchCriteriaDataModel searchCriteriaDataModel;
    List<String> stringArray = new ArrayList<>();
    private Gson gson;
    /**
     * Supplies the table keys that the lookup code passes to Database.getAllIds.
     */
    private CommonClass commonClass = new CommonClass();
    /**
     * Created in onCreateView, and every lookup helper reads from it, so none of them may run
     * before that method.
     */
    Database database;
    /**
     * The stored session password, sent with each preference request alongside the user id.
     */
    String password;
    ProgressBar progressBar;
    private Unbinder unbinder;
    /** The dialog of the latest preference request, dismissed with the view so it leaves with its window. */
    private ProgressDialog loadingDialog;

    public SearchCriteriaFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search_criteria, container, false);
        // Binding has to come before any use of the annotated views, such as the editMyPreference
        // calls below.
        unbinder = ButterKnife.bind(this, view);
        gson = new Gson();
        database = new Database(getActivity());
        SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(getActivity());
        HashMap<String, String> userDetail = sessionSharedPreffrence.getUserDetails();
        loginStatus = userDetail.get("login_status");
        password = userDetail.get("password");
        // equals is called on the session value directly, so the session is expected to hold a
        // login_status. Only "NEW" changes the icon; any other status keeps the layout's default
        // image.
        if (loginStatus.equals("NEW")) {
            editMyPreference.setImageResource(R.drawable.ic_info_gray);
        }
        // getArguments must be non-null here. If the key is absent, userId stays null and is used
        // as is in the request and the intent.
        userId = getArguments().getString("user_id");

        editMyPreference.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "ACTIVE" opens the editor. "NEW" and every other status fall through to the
                // hint dialog.
                if (loginStatus.equals("ACTIVE")) {
                    // The values are the trimmed texts currently on screen, not the codes from the
                    // reply. The editor therefore receives display names, such as a comma-joined
                    // city list, or whatever the views hold if no reply has filled them yet.
                    Bundle searchCriteriaBundle = new Bundle();
                    searchCriteriaBundle.putString("minHeight", minHeightPreferencePage.getText().toString().trim());
                    searchCriteriaBundle.putString("maxHeight", maxHeightPreferencePage.getText().toString().trim());
                    searchCriteriaBundle.putString("minAge", minAgeDiffPreferencePage.getText().toString().trim());
                    searchCriteriaBundle.putString("maxAge", maxAgeDiffPreferencePage.getText().toString().trim());
                    searchCriteriaBundle.putString("occupation", occupationPreferencePage.getText().toString().trim());
                    searchCriteriaBundle.putString("monthlyIncome", monthlyIncomePreferencePage.getText().toString().trim());
                    searchCriteriaBundle.putString("maritialStatus", maritalStatusPreferencePage.getText().toString().trim());
                    searchCriteriaBundle.putString("physicalDisability", physicalDisabilityPreferencePage.getText().toString().trim());
                    searchCriteriaBundle.putString("religion", religionPreferencePage.getText().toString().trim());
                    searchCriteriaBundle.putString("motherTongue", motherTonguePreferencePage.getText().toString().trim());
                    searchCriteriaBundle.putString("caste", castePreferencePage.getText().toString().trim());
                    searchCriteriaBundle.putString("subCaste", subCastePreferencePage.getText().toString().trim());
                    searchCriteriaBundle.putString("qualification", qualificationPreferencePage.getText().toString().trim());
                    searchCriteriaBundle.putString("parentLiving", parentLivingLocationPreferencePage.getText().toString().trim());
                    searchCriteriaBundle.putString("workingLocation", candidateWorkingLocationPreferencePage.getText().toString().trim());
                    Intent gotoEditPreferencePage = new Intent(getActivity(), EditMyPreferenceActivity.class);
                    // user_id is set on its own; putExtras then merges the criteria keys into the
                    // same extras.
                    gotoEditPreferencePage.putExtra("user_id", userId);
                    gotoEditPreferencePage.putExtras(searchCriteriaBundle);
                    startActivity(gotoEditPreferencePage);
                } else {
                    String hintMessage = "● Editable only for Active Members. You can contact DorriNex to set new criteria to view new Match-List";
                    openUserHintDialog(hintMessage);
                }
            }
        });
        return view;
    }


    //Create method to open hint dialog
    private void openUserHintDialog(String hintMessage) {
        // The dialog holds only the inflated hint layout and has no buttons. It closes through
        // cancel, which AlertDialog allows by default.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Inflated with a null parent because the dialog supplies its own window.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_hint, null);
        builder.setView(view);
        final AlertDialog mDialog = builder.create();
        final TextView messegeView = (TextView) view.findViewById(R.id.dialogHintMessage);
        messegeView.setText(hintMessage);
        mDialog.show();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreateView fetches the criteria again each time the
        // fragment returns to the foreground, for example after EditMyPreferenceActivity closes.
        getAllData();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding resets the bound views, which is why the response handler checks getView()
        // before filling them. Setting unbinder to null stops a later call from unbinding a second
        // time.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Only the dialog of the most recent request is tracked here. Dialogs from earlier resumes
        // are dismissed by their own listeners.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    void getAllData() {
        // A new non-cancelable dialog is made on each call, and it blocks input until the response
        // or error listener dismisses it.
        final ProgressDialog pDialog = new ProgressDialog(getActivity(), R.style.progressDialogTheme);
        loadingDialog = pDialog;
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        JSONObject requestParamsForMainInfo = new JSONObject();
        try {
            requestParamsForMainInfo.put("user_id", userId);
            requestParamsForMainInfo.put("password", password);

            // Volley delivers both listeners on the main thread, so they may touch views directly.
            // They can still run after the fragment has detached, hence the getActivity checks.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.MY_PROFILE_PREFERENCE, requestParamsForMainInfo, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // A detached fragment has no context for a Toast or the Database, so the reply
                    // is dropped.
                    if (getActivity() == null) {
                        return;
                    }
                    try {
                        // Status "1" fills the views, "3" signs the user out, and any other value
                        // shows a retry toast. A reply with no status throws JSONException, which
                        // is logged, and the dialog is still dismissed below.
                        if (response.getString("status").equals("1")) {
                            // The activity can outlive this fragment's view. A null getView()
                            // means the bound views are already released, so nothing is filled.
                            if (getView() != null) {
                                workingAfterSuccess(response);
                            }
                        } else if (response.getString("status").equals("3")) {
                            // Clears both the database session and the shared-preference session,
                            // then finishes the host activity.
                            Database db = new Database(getActivity());
                            db.logout();
                            SessionSharedPreffrence preffrence = new SessionSharedPreffrence(getActivity());
                            preffrence.logoutUser();
                            getActivity().finish();
                        } else {
                            Toast.makeText(getActivity(), "Try again later", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Reached after every branch, including a caught JSONException, so any reply
                    // to an attached fragment closes the dialog.
                    pDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    if (getActivity() == null) {
                        return;
                    }
                    // Each listed Volley error type maps to a message. An error of any other type
                    // leaves the message empty, and the toast shows no text.
                    String message = "";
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
                    // getContext() is non-null here because getActivity() was checked above.
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                }
            });
            // A 5000 ms timeout with zero retries means a single attempt. A slow server therefore
            // ends in a TimeoutError after about five seconds.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The request goes on the app-wide queue held by DorriNex, and the dialog stays up
            // until one of the listeners runs.
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs on the main thread while the views are bound. The single-value lookups call setText
     * only on a match, so a value with no matching row leaves that view's previous text in place.
     */
    void workingAfterSuccess(JSONObject response) {
        searchCriteriaDataModel = new SearchCriteriaDataModel();
        try {
            // Throws JSONException when "my_preference" is missing or is not an object. The catch
            // then leaves every view unchanged.
            JSONObject mainInfoJasonObject = response.getJSONObject("my_preference");
            // The nested object is serialized back to a string and parsed by Gson. Fields absent
            // from the reply keep the model's defaults.
            searchCriteriaDataModel = gson.fromJson(String.valueOf(mainInfoJasonObject), SearchCriteriaDataModel.class);
            // If a getter returns a null object, String.valueOf turns it into the text "null", and
            // the view shows that text.
            minHeightPreferencePage.setText(String.valueOf(searchCriteriaDataModel.getMinHeight()));
            maxHeightPreferencePage.setText(String.valueOf(searchCriteriaDataModel.getMaxHeight()));
            monthlyIncomePreferencePage.setText(String.valueOf(searchCriteriaDataModel.getMonthlyIncome()));
            CommonClass commonClass = new CommonClass();

            List<String> stringArray = new ArrayList<>();
            StringBuilder motherTongue, religion, caste, subCaste, qualification, parentLivingCity, canddidateWorkingCity;
            // Each helper returns an empty builder when nothing matches, so the matching view is
            // cleared rather than left with old text.
            motherTongue = getMotherTongue(searchCriteriaDataModel.getMotherTongue());
            caste = getCaste(searchCriteriaDataModel.getCaste());
            subCaste = getSubCaste(searchCriteriaDataModel.getSubCaste());
            religion = getReligion(searchCriteriaDataModel.getReligion());
            qualification = getQualification(searchCriteriaDataModel.getQualification());
            parentLivingCity = getParentLivingCity(searchCriteriaDataModel.getParentLivingCity());
            canddidateWorkingCity = getCandidateWorkingCity(searchCriteriaDataModel.getCandidateWorkingCity());


            // TextView accepts the StringBuilder as a CharSequence, so each helper result is shown
            // without conversion.
            religionPreferencePage.setText(religion);
            motherTonguePreferencePage.setText(motherTongue);
            castePreferencePage.setText(caste);
            subCastePreferencePage.setText(subCaste);
            qualificationPreferencePage.setText(qualification);
            parentLivingLocationPreferencePage.setText(parentLivingCity);
            candidateWorkingLocationPreferencePage.setText(canddidateWorkingCity);

            // These loops have no break, so when several rows share the matched id, the last one
            // in table order sets the text. The occupation value is compared in its String.valueOf
            // form against each row id.
            List<DatabaseRetrieveTableValue> listItem = database.getAllIds(commonClass.OCCUPATION_PREF);
            if (!listItem.isEmpty()) {
                for (int i = 0; i < listItem.size(); i++) {
                    if (String.valueOf(searchCriteriaDataModel.getOccupation()).equals(listItem.get(i).getValueId())) {
                        occupationPreferencePage.setText(listItem.get(i).getValueName());
                    }
                }
            }

            listItem.clear();

            listItem = database.getAllIds(commonClass.MARITIAL_STATUS_PREF);
            if (!listItem.isEmpty()) {
                for (int i = 0; i < listItem.size(); i++) {
                    if (String.valueOf(searchCriteriaDataModel.getMaritalStatus()).equals(listItem.get(i).getValueId())) {
                        maritalStatusPreferencePage.setText(listItem.get(i).getValueName());
                    }
                }
            }
            physicalDisabilityPreferencePage.setText(searchCriteriaDataModel.getPhysicalDisability());

            listItem.clear();

            listItem = database.getAllIds(commonClass.MIN_AGE_ACTIVE);
            if (!listItem.isEmpty()) {
                for (int i = 0; i < listItem.size(); i++) {
                    // Uses startsWith, unlike the equals used for maximum age. For example, a
                    // min-age value of "21" matches both row id "2" and row id "21", and whichever
                    // comes later in the table sets the text.
                    if (searchCriteriaDataModel.getMinAgeDiff().startsWith(listItem.get(i).getValueId())) {
                        minAgeDiffPreferencePage.setText(listItem.get(i).getValueName());
                    }
                }
            }

            listItem.clear();

            listItem = database.getAllIds(commonClass.MAX_AGE_ACTIVE);
            if (!listItem.isEmpty()) {
                for (int i = 0; i < listItem.size(); i++) {
                    // Exact match only, so a value of "21" matches row "21" and nothing else.
                    if (searchCriteriaDataModel.getMaxAgeDiff().equals(listItem.get(i).getValueId())) {
                        maxAgeDiffPreferencePage.setText(listItem.get(i).getValueName());
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Output order follows the city table, not the reply. Codes [20, 10] with table rows 10 then
     * 20 still yield row 10's name first. A code listed twice is appended twice, and a code with
     * no table row is skipped.
     */
    private StringBuilder getCandidateWorkingCity(List<CandidateWorkingCity> candidateWorkingCityList) {
        // City names come from CITY_PREFERENCES, the same table that getParentLivingCity reads.
        List<DatabaseRetrieveTableValue> listItem = database.getAllIds(commonClass.CITY_PREFERENCES);
        StringBuilder candidateWorking = new StringBuilder();
        if (!listItem.isEmpty()) {
            for (int i = 0; i < listItem.size(); i++) {
                // The last-code branch and the other branch apply the same match-and-append step,
                // so every code is handled alike.
                for (int j = 0; j < candidateWorkingCityList.size(); j++) {
                    // A comma goes before every matched name except the first one appended.
                    // Example: codes [10, 20] and table rows 10 then 20 give "Pune,Mumbai".
                    if (j == candidateWorkingCityList.size() - 1) {
                        if (candidateWorkingCityList.get(j).getCandidateWorkingCityCode().equals(listItem.get(i).getValueId())) {
                            if (candidateWorking.length() > 0) candidateWorking.append(",");
                            candidateWorking.append(listItem.get(i).getValueName());

                        }
                    } else {
                        if (candidateWorkingCityList.get(j).getCandidateWorkingCityCode().equals(listItem.get(i).getValueId())) {
                            if (candidateWorking.length() > 0) candidateWorking.append(",");
                            candidateWorking.append(listItem.get(i).getValueName());

                        }
                    }

                }

            }
        }
        return candidateWorking;
    }


    /**
     * Same table and rules as getCandidateWorkingCity, applied to parent-city codes. For example,
     * a single code [7] with a row 7 gives that row's name alone, with no comma.
     */
    private StringBuilder getParentLivingCity(List<ParentLivingCityItem> parentLivingCityList) {
        List<DatabaseRetrieveTableValue> listItem = database.getAllIds(commonClass.CITY_PREFERENCES);
        StringBuilder parentLivingCity = new StringBuilder();
        if (!listItem.isEmpty()) {
            for (int i = 0; i < listItem.size(); i++) {
                for (int j = 0; j < parentLivingCityList.size(); j++) {
                    // Both branches append the same way, and a comma is added only when the
                    // builder already holds a name.
                    if (j == parentLivingCityList.size() - 1) {
                        if (parentLivingCityList.get(j).getParentLivingCityCode().equals(listItem.get(i).getValueId())) {
                            if (parentLivingCity.length() > 0) parentLivingCity.append(",");
                            parentLivingCity.append(listItem.get(i).getValueName());
                        }
                    } else {
                        if (parentLivingCityList.get(j).getParentLivingCityCode().equals(listItem.get(i).getValueId())) {
                            if (parentLivingCity.length() > 0) parentLivingCity.append(",");
                            parentLivingCity.append(listItem.get(i).getValueName());

                        }
                    }

                }

            }
        }
        return parentLivingCity;
    }

    /**
     * Joins qualification names in the order of QUALIFICATION_PREF_GROUP, with the same comma rule
     * as the other list helpers.
     */
    private StringBuilder getQualification(List<Qualification> qualificationList) {
        List<DatabaseRetrieveTableValue> listItem = database.getAllIds(commonClass.QUALIFICATION_PREF_GROUP);
        StringBuilder qualification = new StringBuilder();
        if (!listItem.isEmpty()) {
            for (int i = 0; i < listItem.size(); i++) {
                // The cost is table rows times codes comparisons, all run on the main thread
                // inside the response listener.
                for (int j = 0; j < qualificationList.size(); j++) {
                    if (j == qualificationList.size() - 1) {
                        if (qualificationList.get(j).getQualificationCode().equals(listItem.get(i).getValueId())) {
                            if (qualification.length() > 0) qualification.append(",");
                            qualification.append(listItem.get(i).getValueName());

                        }
                    } else {
                        if (qualificationList.get(j).getQualificationCode().equals(listItem.get(i).getValueId())) {
                            if (qualification.length() > 0) qualification.append(",");
                            qualification.append(listItem.get(i).getValueName());
                        }
                    }

                }

            }
        }
        return qualification;
    }

    /**
     * Every sub-caste code is matched against the whole SUB_CASTE_MASTER table, with no filtering
     * by the chosen caste. Codes [3, 3] give row 3's name twice, separated by a comma.
     */
    private StringBuilder getSubCaste(List<SubCaste> subCasteList) {
        List<DatabaseRetrieveTableValue> listItem = database.getAllIds(commonClass.SUB_CASTE_MASTER);
        StringBuilder subCaste = new StringBuilder();
        if (!listItem.isEmpty()) {
            for (int i = 0; i < listItem.size(); i++) {
                for (int j = 0; j < subCasteList.size(); j++) {
                    if (j == subCasteList.size() - 1) {
                        if (subCasteList.get(j).getSubCasteCode().equals(listItem.get(i).getValueId())) {
                            if (subCaste.length() > 0) subCaste.append(",");
                            subCaste.append(listItem.get(i).getValueName());
                        }
                    } else {
                        if (subCasteList.get(j).getSubCasteCode().equals(listItem.get(i).getValueId())) {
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
     * Reads CASTE_MASTER. An empty table returns an empty builder without ever reading casteList.
     */
    private StringBuilder getCaste(List<Caste> casteList) {
        List<DatabaseRetrieveTableValue> listItem = database.getAllIds(commonClass.CASTE_MASTER);
        StringBuilder castetext = new StringBuilder();
        if (!listItem.isEmpty()) {
            for (int i = 0; i < listItem.size(); i++) {
                for (int j = 0; j < casteList.size(); j++) {
                    if (j == casteList.size() - 1) {
                        if (casteList.get(j).getCasteCode().equals(listItem.get(i).getValueId())) {
                            if (castetext.length() > 0) castetext.append(",");
                            castetext.append(listItem.get(i).getValueName());

                        }
                    } else {
                        if (casteList.get(j).getCasteCode().equals(listItem.get(i).getValueId())) {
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
     * Matches each entry's language code against MOTHER_TONGUE_PREFERENCE. Codes [5] with no row 5
     * in the table give an empty string, which clears the view.
     */
    StringBuilder getMotherTongue(List<MotherTongue> motherTongueList) {
        List<DatabaseRetrieveTableValue> listItem = database.getAllIds(commonClass.MOTHER_TONGUE_PREFERENCE);
        StringBuilder motherTounge = new StringBuilder();
        if (!listItem.isEmpty()) {
            for (int i = 0; i < listItem.size(); i++) {
                for (int j = 0; j < motherTongueList.size(); j++) {
                    if (j == motherTongueList.size() - 1) {
                        if (motherTongueList.get(j).getLanguageCode().equals(listItem.get(i).getValueId())) {
                            if (motherTounge.length() > 0) motherTounge.append(",");
                            motherTounge.append(listItem.get(i).getValueName());
                        }
                    } else {
                        if (motherTongueList.get(j).getLanguageCode().equals(listItem.get(i).getValueId())) {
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
     * Joins religion names from RELIGION_PREFERENCE, the list the edit screen picks from, with the
     * same order and comma rule as the other list helpers.
     */
    StringBuilder getReligion(List<Religion> religionList) {
        List<DatabaseRetrieveTableValue> listItem = database.getAllIds(commonClass.RELIGION_PREFERENCE);
        StringBuilder religion = new StringBuilder();
        if (!listItem.isEmpty()) {
            for (int i = 0; i < listItem.size(); i++) {
                for (int j = 0; j < religionList.size(); j++) {
                    if (j == religionList.size() - 1) {
                        // Matching uses exact String equality, so a code that differs only in case
                        // or surrounding spaces finds no row and is left out.
                        if (religionList.get(j).getReligionCode().equals(listItem.get(i).getValueId())) {
                            if (religion.length() > 0) religion.append(",");
                            religion.append(listItem.get(i).getValueName());
                        }
                    } else {
                        if (religionList.get(j).getReligionCode().equals(listItem.get(i).getValueId())) {
                            if (religion.length() > 0) religion.append(",");
                            religion.append(listItem.get(i).getValueName());
                        }
                    }

                }

            }
        }
        return religion;
    }
}
