/*
 * Filter form for the match lists, which hands the chosen criteria back to its caller instead of
 * querying anything itself. onCreate binds views with ButterKnife and fills four spinners from
 * local Database lists. It reads the credentials from the session and picks a tab name and
 * endpoint from whichever intent extra is present. It also fetches the user's kundli preferences
 * and shows their gana, nadd, nakshatra, gotra and rass names as comma-joined text. Choosing the
 * OK menu item maps each spinner choice to a server code and finishes with result code 100,
 * carrying those codes plus the tab and URL.
 */
package com.dorrinex.dorrinex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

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
import com.google.gson.Gson;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.GanaItem;
import com.dorrinex.dorrinex.modal.GotraItem;
import com.dorrinex.dorrinex.modal.MyKundliPrefrencesModel;
import com.dorrinex.dorrinex.modal.NaddItem;
import com.dorrinex.dorrinex.modal.NakshatraItem;
import com.dorrinex.dorrinex.modal.RassItem;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FilterBestMatchesActivity extends AppCompatActivity {

    @BindView(R.id.filterMatchListToolbar)
    Toolbar filterMatchListToolbar;

    @BindView(R.id.filterMatchFirstNameStartWith)
    EditText firstNameStartWith;

    @BindView(R.id.filterMatchLastNameStartWith)
    EditText lastNameStartWith;

    @BindView(R.id.filterMatchMatchCandidate)
    Spinner spinnerMatchCandidate;

    @BindView(R.id.filterMatchPhotoAvailability)
    Spinner spinnerPhotoAvailability;

    @BindView(R.id.filterMatchKeywordSearch)
    EditText keyWordSearch;

    @BindView(R.id.filterMatchShowDetailsOf)
    Spinner spinnerShowDetailsOf;

    @BindView(R.id.filterMatchRefNoOrUserNo)
    EditText filterMatchRefNoOrUserNo;

    @BindView(R.id.filterSortBy)
    Spinner spinnerSortBy;


    @BindView(R.id.filterMatchNakshatra)
    TextView filterMatchNakshatra;
    @BindView(R.id.filterMatchNadd)
    TextView filterMatchNadd;
    @BindView(R.id.filterMatchGotra)
    TextView filterMatchGotra;
    @BindView(R.id.filterMatchGana)
    TextView filterMatchGana;
    @BindView(R.id.filterMatchSign)
    TextView filterMatchSign;
    @BindView(R.id.checkboxShowKundliFilter)
    CheckBox checkboxShowKundliFilter;

    Gson gson;


    String password;
    String userId;
    private HashMap<String, String> userDetail;

    /**
     * Set from the launching intent's extras. If none of the five expected keys is present, this
     * and webUrl stay null and are returned as null extras.
     */
    String filteringTab;

    String webUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_best_matches);
        // Must follow setContentView, because binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);

        gson = new Gson();
        setupToolBar();

        // Each helper fills one spinner from a list supplied by a fresh Database instance.
        spinnerForMatchCandidate();
        spinnerForPhotoAvailability();
        spinnerForShowDetailsFor();
        spinnerForSortedBy();

        // Position 0 gets the reference-number hint and any other position the user-number hint. A
        // Spinner also reports its initial selection, so the hint is set on start.
        spinnerShowDetailsOf.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    filterMatchRefNoOrUserNo.setHint("Refrence Number");
                } else {
                    filterMatchRefNoOrUserNo.setHint("User Number");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The id and password are needed by the preference request below and returned to the
        // caller.
        SessionSharedPreffrence preffrence = new SessionSharedPreffrence(FilterBestMatchesActivity.this);
        userDetail = preffrence.getUserDetails();
        userId = userDetail.get("user_id");
        password = userDetail.get("password");

        // Checked in order, and the first key found wins; an intent carrying both "bestMatch" and
        // "generalList" is treated as the best-match tab.
        if (getIntent().hasExtra("bestMatch")) {
            filteringTab = "Perfect_Match_List_Best";
            webUrl = WebUrl.domainName + WebUrl.PERFECT_MATCHlIST_BEST_SIDE;
        } else if (getIntent().hasExtra("oneSideMatch")) {
            filteringTab = "Perfect_Match_List_OneSide";
            webUrl = WebUrl.domainName + WebUrl.PERFECT_MATCHlIST_ONE_SIDE;
        } else if (getIntent().hasExtra("recommendedMatch")) {
            filteringTab = "Recommended_Match_List";
            webUrl = WebUrl.domainName + WebUrl.RECOMMENDED_MATCHLIST;

        } else if (getIntent().hasExtra("generalMatch")) {
            filteringTab = "General_Match_List";
            webUrl = WebUrl.domainName + WebUrl.MATCHES_URL;

        } else if (getIntent().hasExtra("generalList")) {
            filteringTab = "General_List";
            webUrl = WebUrl.domainName + WebUrl.GENERAL_LIST_URL;

        }

        // Runs after userId and password are set, since the request body reads them.
        getKundliPrefrencesDetails();

    }

    private void spinnerForSortedBy() {
        Database database = new Database(FilterBestMatchesActivity.this);
        ArrayAdapter<String> dataAdaptersortBy = new ArrayAdapter<>(FilterBestMatchesActivity.this,
                R.layout.simple_spinner_item, database.filterSortBy());
        dataAdaptersortBy.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSortBy.setAdapter(dataAdaptersortBy);
    }

    private void spinnerForShowDetailsFor() {
        Database database = new Database(FilterBestMatchesActivity.this);
        ArrayAdapter<String> dataAdapterShowDetailsFor = new ArrayAdapter<>(FilterBestMatchesActivity.this,
                R.layout.simple_spinner_item, database.showDetailsFor());
        dataAdapterShowDetailsFor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerShowDetailsOf.setAdapter(dataAdapterShowDetailsFor);
    }

    private void spinnerForPhotoAvailability() {
        Database database = new Database(FilterBestMatchesActivity.this);
        ArrayAdapter<String> dataAdapterPhotoAvailability = new ArrayAdapter<>(FilterBestMatchesActivity.this,
                R.layout.simple_spinner_item, database.photoAvailability());
        dataAdapterPhotoAvailability.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPhotoAvailability.setAdapter(dataAdapterPhotoAvailability);

    }

    private void spinnerForMatchCandidate() {
        Database database = new Database(FilterBestMatchesActivity.this);
        ArrayAdapter<String> dataAdapterMatchCandidate = new ArrayAdapter<>(FilterBestMatchesActivity.this,
                R.layout.simple_spinner_item, database.matchCandidateList());
        dataAdapterMatchCandidate.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerMatchCandidate.setAdapter(dataAdapterMatchCandidate);
    }

    private void setupToolBar() {
        setSupportActionBar(filterMatchListToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Filter Matches");
        filterMatchListToolbar.setNavigationIcon(R.drawable.ic_cancle_option);
        filterMatchListToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my_registration_menu, menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Home closes without setting a result, so the caller gets no filter data.
            case android.R.id.home:
                finish();
                return true;

            case R.id.user_profile_ok:
                searchFilterdCandidateList();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Turns the form into the result intent. The spinners are compared by their exact label text,
     * except sort order, which uses position.
     */
    private void searchFilterdCandidateList() {

        String firstNameText = firstNameStartWith.getText().toString().trim();
        String lastNameText = lastNameStartWith.getText().toString().trim();
        String keyWordText = keyWordSearch.getText().toString().trim();
        String matchCandidate = "";

        // A label that matches none of these strings leaves the code as an empty string.
        if (spinnerMatchCandidate.getSelectedItem().toString().equals("All Matched Candidates")) {
            matchCandidate = "%";
        } else if (spinnerMatchCandidate.getSelectedItem().toString().equals("Newly Added in my MatchList")) {
            matchCandidate = "N";
        } else if (spinnerMatchCandidate.getSelectedItem().toString().equals("Whose information is taken by me earlier")) {
            matchCandidate = "I";
        } else if (spinnerMatchCandidate.getSelectedItem().toString().equals("Whose Address is taken by me")) {
            matchCandidate = "A";
        }

        String photoAvailability = "";
        if (spinnerPhotoAvailability.getSelectedItem().toString().equals("All Candidates")) {
            photoAvailability = "%";
        } else if (spinnerPhotoAvailability.getSelectedItem().toString().equals("Candidate With Photo Only")) {
            // "%.%" is the code for candidates with a photo and "%" for all candidates. These
            // codes are passed through unchanged.
            photoAvailability = "%.%";
        } else if (spinnerPhotoAvailability.getSelectedItem().toString().equals("Candidate Without Photo")) {
            photoAvailability = "N";
        }
        String showDetailsOf = "";

        if (spinnerShowDetailsOf.getSelectedItem().toString().equals("Refrence No")) {
            showDetailsOf = "R";
        } else if (spinnerShowDetailsOf.getSelectedItem().toString().equals("User Number")) {
            showDetailsOf = "U";
        }

        String sortedBy = "";

        // The code is position + 1, so position 2 sends "3". A position above 3 leaves an empty
        // string.
        if (spinnerSortBy.getSelectedItemPosition() == 0) {
            sortedBy = "1";
        } else if (spinnerSortBy.getSelectedItemPosition() == 1) {
            sortedBy = "2";
        } else if (spinnerSortBy.getSelectedItemPosition() == 2) {
            sortedBy = "3";
        } else if (spinnerSortBy.getSelectedItemPosition() == 3) {
            sortedBy = "4";
        }

        // Unlike the name and keyword fields, this value is not trimmed.
        String refrenceNo = filterMatchRefNoOrUserNo.getText().toString();

        String filterByKundali;
        // The server receives the literal strings "YES" or "NO".
        if (checkboxShowKundliFilter.isChecked()) {
            filterByKundali = "YES";
        } else {
            filterByKundali = "NO";
        }

        Intent sendData = new Intent();
        sendData.putExtra("filteringTab", filteringTab);
        sendData.putExtra("webUrl", webUrl);

        sendData.putExtra("firstNameStart", firstNameText);
        sendData.putExtra("lastNameStart", lastNameText);
        sendData.putExtra("matchCandidate", matchCandidate);
        sendData.putExtra("photoAvailability", photoAvailability);
        sendData.putExtra("keywordSearch", keyWordText);
        sendData.putExtra("showDetailsOf", showDetailsOf);
        sendData.putExtra("refrenceNo", refrenceNo);
        sendData.putExtra("sortedBy", sortedBy);
        sendData.putExtra("filterByKundali", filterByKundali);
        sendData.putExtra("password", password);
        // The caller reads these extras from the result intent delivered with code 100.
        setResult(100, sendData);
        finish();

    }

    /**
     * Posts the credentials to fetch the user's stored kundli preferences and fills the five text
     * views from them.
     */
    void getKundliPrefrencesDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("password", password);


            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.MY_PROFILE_MY_KUNDLI_PREFRENCES, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    try {
                        // This endpoint uses the lowercase key "status". "1" fills the views, "3"
                        // treats the session as invalid, and anything else shows a toast.
                        if (response.getString("status").equals("1")) {
                            JSONObject object = response.getJSONObject("my_kundali_Preference");

                            setDataKundliPrefrenceDetails(object);

                        } else if (response.getString("status").equals("3")) {
                            // On "3", both the local database and the session preferences are
                            // cleared before the screen closes.
                            Database database = new Database(FilterBestMatchesActivity.this);
                            database.logout();

                            SessionSharedPreffrence preffrence = new SessionSharedPreffrence(FilterBestMatchesActivity.this);
                            preffrence.logoutUser();
                            finish();
                        } else {
                            Toast.makeText(FilterBestMatchesActivity.this, "No Data Available", Toast.LENGTH_SHORT).show();


                        }


                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    // Maps the error type to a user message. A NoConnectionError is a subclass of
                    // NetworkError in Volley, so it already matches the first test. Any error type
                    // not listed shows an empty toast.
                    String Message = "";
                    if (error instanceof NetworkError) {
                        Message = "Please check your Internet connection!";
                    } else if (error instanceof ServerError) {
                        Message = "Please try again after some time!!";
                    } else if (error instanceof AuthFailureError) {
                        Message = "Please check your Internet connection!";
                    } else if (error instanceof ParseError) {
                        Message = "Please try again after some time!!";
                    } else if (error instanceof NoConnectionError) {
                        Message = "Please check your Internet connection!";
                    } else if (error instanceof TimeoutError) {
                        Message = "Please check your Internet connection!";
                    }

                    Toast.makeText(FilterBestMatchesActivity.this, Message, Toast.LENGTH_SHORT).show();

                }
            });

            // The retry policy allows a 5000 ms timeout with no retries.
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1f));

        } catch (JSONException e) {
        }
    }

    /**
     * Parses a single preferences object. It is wrapped in a one-element list, so index 0 is
     * always that object.
     */
    private void setDataKundliPrefrenceDetails(JSONObject object) {

        List<MyKundliPrefrencesModel> myKundliPrefrencesModelList = new ArrayList<>();
        myKundliPrefrencesModelList.addAll(Arrays.asList(gson.fromJson(String.valueOf(object), MyKundliPrefrencesModel.class)));

        // Each list is read from that one model and joined below.
        List<GanaItem> gana = myKundliPrefrencesModelList.get(0).getGana();

        List<NaddItem> nadd = myKundliPrefrencesModelList.get(0).getNadd();

        List<NakshatraItem> nakshatra = myKundliPrefrencesModelList.get(0).getNakshatra();

        List<GotraItem> gotra = myKundliPrefrencesModelList.get(0).getGotra();

        List<RassItem> rass = myKundliPrefrencesModelList.get(0).getRass();

        StringBuilder ganaString = new StringBuilder();
        // Appends a comma after every name except the last, so names A, B and C become "A,B,C". An
        // empty list gives "".
        for (int i = 0; i < gana.size(); i++) {
            if (i == gana.size() - 1) {
                ganaString.append(gana.get(i).getGanaName());
            } else {
                ganaString.append(gana.get(i).getGanaName());
                ganaString.append(",");
            }

        }
        StringBuilder naddString = new StringBuilder();
        for (int i = 0; i < nadd.size(); i++) {
            if (i == nadd.size() - 1) {
                naddString.append(nadd.get(i).getNaddName());
            } else {
                naddString.append(nadd.get(i).getNaddName());
                naddString.append(",");
            }

        }

        StringBuilder nakshatraString = new StringBuilder();
        for (int i = 0; i < nakshatra.size(); i++) {
            if (i == nakshatra.size() - 1) {
                nakshatraString.append(nakshatra.get(i).getNakshaktraName());
            } else {
                nakshatraString.append(nakshatra.get(i).getNakshaktraName());
                nakshatraString.append(",");
            }

        }

        StringBuilder gotraString = new StringBuilder();
        for (int i = 0; i < gotra.size(); i++) {
            if (i == gotra.size() - 1) {
                gotraString.append(gotra.get(i).getGotraName());
            } else {
                gotraString.append(gotra.get(i).getGotraName());
                gotraString.append(",");
            }

        }

        StringBuilder raasString = new StringBuilder();
        for (int i = 0; i < rass.size(); i++) {
            if (i == rass.size() - 1) {
                raasString.append(rass.get(i).getRassName());
            } else {
                raasString.append(rass.get(i).getRassName());
                raasString.append(",");
            }

        }

        // setText takes the StringBuilder directly as a CharSequence.
        filterMatchGana.setText(ganaString);
        filterMatchNadd.setText(naddString);
        filterMatchNakshatra.setText(nakshatraString);
        filterMatchGotra.setText(gotraString);
        filterMatchSign.setText(raasString);

    }
}
