/*
 * Lets a signed-in user edit a business's organisation name, what it relates to and its address,
 * then post them to the server. onCreate binds the views, reads the session credentials and fills
 * the fields from the launching intent's extras. Tapping the related-with field opens a right-side
 * drawer that lists relation names from the local database and filters them by prefix as the user
 * types. Tapping a row copies that name into the field. The confirm menu item turns the chosen
 * name into its id, sends everything as JSON, and closes the screen once the server answers or the
 * request fails.
 */
package com.dorrinex.dorrinex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.adapter.RightDrawerRecyclerAdapter;
import com.dorrinex.dorrinex.common.CommonClass;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.DatabaseRetrieveTableValue;
import com.dorrinex.dorrinex.modal.SearchCriteriaDataModel;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EditBusinessInfoActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Selects which field setTextValue writes to; only "1", set when the related-with list opens,
     * has any effect. Because it is static, every instance of this activity shares the value, and
     * it lasts as long as the process.
     */
    static String FLAG_FOR_SET_TEXT = "0";

    @BindView(R.id.businessInfoToolbar)
    Toolbar businessInfoToolbar;
    @BindView(R.id.navigation_view_right_drawer)
    NavigationView navigationView;
    @BindView(R.id.organisationRelatedWithHint)
    ImageView organisationRelatedWithHint;
    @BindView(R.id.businessInfoOrg)
    EditText businessInfoOrg;
    @BindView(R.id.businessInfoRelatedWith)
    EditText businessInfoRelatedWith;
    @BindView(R.id.businessInfoAddress)
    EditText businessInfoAddress;

    /**
     * These drawer views are looked up by hand: drawerLayout in onCreate, the rest inside
     * navigationView in rightDrawerInitalization.
     */
    DrawerLayout drawerLayout;
    RecyclerView drawerRecyclerview;
    TextView hintTextView;
    TextInputLayout textInputLayout;
    ImageView multiSelectOk, multiSelectCancel;
    EditText editTextSearch;
    /**
     * The listener currently on editTextSearch, kept so textChange can detach it before attaching
     * one for a new list.
     */
    private TextWatcher searchWatcher;
    /**
     * Holds the rows matching the current query; the filtered adapter and its click handler both
     * read this same list, so click positions line up with what is shown.
     */
    List<String> searchList = new ArrayList<>();

    SearchCriteriaDataModel searchCriteriaDataModel;
    String userId, loginStatus, password;
    LinearLayoutManager manager;
    RightDrawerRecyclerAdapter recyclerAdapter;
    /**
     * The full list most recently loaded from the database for the open drawer.
     */
    private List<String> listItem = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_business_info);
        // Binding must come before setupToolBar and rightDrawerInitalization, because both read
        // bound views (the toolbar and navigationView).
        ButterKnife.bind(this);

        setupToolBar();

        drawerLayout = findViewById(R.id.right_drawer_registration);
        // Locked closed, so the drawer cannot be swiped open; only initializeDrawer opens it, from
        // code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(this);
        // Credentials from the saved session; updateBusinessInfo sends them with the save request.
        HashMap<String, String> userDetail = sessionSharedPreffrence.getUserDetails();
        userId = userDetail.get("user_id");
        loginStatus = userDetail.get("login_status");
        password = userDetail.get("password");

        rightDrawerInitalization();

        // Assumes the launching intent carries extras; if getExtras() returned null, the next line
        // would throw.
        Bundle extras = getIntent().getExtras();
        String orgName = extras.getString("orgName");
        String orgRelatedWith = extras.getString("orgRelatedWith");
        String orgAddress = extras.getString("orgAddress");
        businessInfoOrg.setText(orgName);
        businessInfoRelatedWith.setText(orgRelatedWith);
        businessInfoAddress.setText(orgAddress);

        businessInfoRelatedWith.setOnClickListener(this);

        organisationRelatedWithHint.setOnClickListener(this);
    }

    private void rightDrawerInitalization() {
        navigationView.setBackgroundColor(ContextCompat.getColor(this, R.color.White));
        editTextSearch = navigationView.findViewById(R.id.drawer_editext);
        textInputLayout = navigationView.findViewById(R.id.textinput_register_One);
        hintTextView = navigationView.findViewById(R.id.hintTextview);
        multiSelectOk = navigationView.findViewById(R.id.multiSelectOk);
        multiSelectCancel = navigationView.findViewById(R.id.multiSelectCancel);
        drawerRecyclerview = navigationView.findViewById(R.id.drawer_recyclerview);

        manager = new LinearLayoutManager(this);
        drawerRecyclerview.setLayoutManager(manager);
        // Tells the RecyclerView that its size does not depend on adapter content, so it can skip
        // remeasuring when the content changes.
        drawerRecyclerview.setHasFixedSize(true);
    }

    private void setupToolBar() {
        setSupportActionBar(businessInfoToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Business Information");
        // Replaces the up arrow with a cancel icon; tapping it goes back without saving.
        businessInfoToolbar.setNavigationIcon(R.drawable.ic_cancle_option);
        businessInfoToolbar.setNavigationOnClickListener(new View.OnClickListener() {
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
            case android.R.id.home:
                finish();
                return true;
            case R.id.user_profile_ok:
                // The confirm item is the only path that sends the edits; the home case above
                // leaves without saving.
                updateBusinessInfo();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // A new Database and CommonClass are created on every click, though only the related-with
        // case uses them.
        Database database = new Database(this);
        CommonClass commonClass=new CommonClass();
        switch (v.getId()){
            case R.id.businessInfoRelatedWith:
                // Opening the drawer clears the search box first. If an earlier watcher is still
                // attached, the clearing fires it and it redraws its old list, which
                // initialFullList below then replaces.
                initializeDrawer();
                textInputLayout.setHint("Organisation Related with");
                listItem = database.getMaster(commonClass.ORGANIZATION_RELATION_MASTER);
                // Marks that a pick from the drawer should go into businessInfoRelatedWith.
                FLAG_FOR_SET_TEXT = "1";
                initialFullList(listItem);
                textChange(listItem);
                break;
            case R.id.organisationRelatedWithHint:
                String hintMessage = "● If your option is not in list, choose option 'NOT IN LIST'";
                openHintDialog(hintMessage);
                break;
        }

    }

    private void openHintDialog(String hintMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_hint, null);
        builder.setView(view);
        AlertDialog mDialog = builder.create();
        TextView messegeView = view.findViewById(R.id.dialogHintMessage);
        messegeView.setText(hintMessage);
        mDialog.show();
    }

    public void textChange(final List<String> list) {
        // Detaching the previous watcher keeps only one active; otherwise each opening would add
        // another listener that keeps filtering an older list.
        if (searchWatcher != null) {
            editTextSearch.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty query shows the full list again; any other text rebuilds searchList
                // from the matching rows.
                if (s.toString().equals("")) {
                    searchList.clear();
                    initialFullList(list);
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
     * Case-insensitive prefix match: typing "go" keeps "Government" but not "NGO". A new adapter
     * is built on every keystroke, and its clicks index into searchList, so position 0 is the
     * first match, not the first item of the full list.
     */
    private void searchName(String toString, List<String> listArrayValue) {
        for (int i = 0; i < listArrayValue.size(); i++) {
            if (listArrayValue.get(i).toLowerCase().startsWith(toString.toLowerCase())) {
                searchList.add(listArrayValue.get(i));
            }
        }
        recyclerAdapter = new RightDrawerRecyclerAdapter(EditBusinessInfoActivity.this, searchList);
        drawerRecyclerview.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                setTextValue(searchList, position);
            }
        });
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the whole list through a fresh adapter; its clicks index into the list passed here.
     */
    public void initialFullList(final List<String> listItem) {

        textInputLayout.setVisibility(View.VISIBLE);
        recyclerAdapter = new RightDrawerRecyclerAdapter(EditBusinessInfoActivity.this, listItem);
        drawerRecyclerview.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                setTextValue(listItem, position);
            }
        });
    }

    private void setTextValue(List<String> selectedList, int position) {
        // Does nothing unless the drawer was opened for the related-with field.
        if (FLAG_FOR_SET_TEXT.equals("1")) {
            businessInfoRelatedWith.setText(selectedList.get(position));
            drawerLayout.closeDrawer(Gravity.END);
        }
    }

    private void initializeDrawer() {
        closeKeyboard();
        drawerLayout.openDrawer(Gravity.END);
        // Clearing the text also resets the filter through whichever watcher is attached at that
        // moment.
        editTextSearch.setText("");
        drawerRecyclerview.setFocusable(false);
    }

    //This close Keyboard
    private void closeKeyboard() {
        try {
            // If no view has focus, getCurrentFocus() returns null and the resulting exception is
            // swallowed, so the call has no effect.
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    private void updateBusinessInfo() {
        // Not cancelable, so the screen stays blocked until the response or error callback
        // dismisses it.
        final ProgressDialog pDialog = new ProgressDialog(this, R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        CommonClass commonClass=new CommonClass();
        Database database=new Database(this);

        String orgName = businessInfoOrg.getText().toString().trim();
        String address = businessInfoAddress.getText().toString().trim();
        // The visible relation name is replaced by its id from the organisation relation master
        // table; see conversionSingle for the lookup rules.
        String orgRelatedWith = conversionSingle(database.getAllIds(commonClass.ORGANIZATION_RELATION_MASTER),businessInfoRelatedWith.getText().toString().trim());


        JSONObject postParams = new JSONObject();
        try {
            postParams.put("user_id", userId);
            postParams.put("logon_status",loginStatus);
            postParams.put("password",password);
            postParams.put("business_org_name", orgName);
            postParams.put("business_org_related_with", orgRelatedWith);
            postParams.put("business_org_address", address);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.MY_PROFILE_MY_BUSINESS_SAVE, postParams, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Status "1" means the data was saved. "3" clears the local database and
                        // the saved session, and any other value reports failure. Whatever the
                        // status, the screen then closes.
                        if (response.getString("Status").equals("1")) {
                           Toast.makeText(EditBusinessInfoActivity.this, "Data is Saved Successfully", Toast.LENGTH_SHORT).show();
                        }else if (response.getString("Status").equals("3")) {
                            Database db=new Database(EditBusinessInfoActivity.this);
                            db.logout();
                            SessionSharedPreffrence preffrence = new SessionSharedPreffrence(EditBusinessInfoActivity.this);
                            preffrence.logoutUser();
                            finish();
                        }
                        else {
                            Toast.makeText(EditBusinessInfoActivity.this, "Data is Not Saved", Toast.LENGTH_SHORT).show();
                        }
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    pDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    String errorString = "";
                    // Each recognised Volley error type maps to a message; after the toast the
                    // screen closes and the edits are dropped.
                    if (error instanceof NetworkError) {
                        errorString = "Please check Internet connection!";
                    } else if (error instanceof ServerError) {
                        errorString = "The server could not be found.";
                    } else if (error instanceof AuthFailureError) {
                        errorString = "Please check Internet connection!";
                    } else if (error instanceof ParseError) {
                        errorString = "Please check Internet connection!";
                    } else if (error instanceof NoConnectionError) {
                        errorString = "Please check Internet connection!";
                    } else if (error instanceof TimeoutError) {
                        errorString = "Please check Internet connection";
                    }
                    Toast.makeText(EditBusinessInfoActivity.this, errorString, Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                    finish();
                }
            });
            // Sets a 5000 ms timeout, zero retries and a backoff multiplier of 1, so a slow server
            // produces a TimeoutError after a single attempt.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1));
            // Queued on the app-wide request queue; the callbacks arrive later, so this method
            // returns while the dialog is still showing.
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans every row for an exact, case-sensitive name match. A later match overwrites an earlier
     * one, and an unmatched name returns "". For example, with rows (5, "Partner") and (7,
     * "Owner"), the text "Owner" returns "7" and "owner" returns "".
     */
    private String conversionSingle(List<DatabaseRetrieveTableValue> allIds, String textCompair) {
        String idValue = "";
        for(int j=0;j<allIds.size();j++){
            if (textCompair.equals(allIds.get(j).getValueName())) {
                idValue = allIds.get(j).getValueId();
            }
        }
        return idValue;
    }
}
