/*
 * Edits a user's service details. The form is pre-filled from intent extras. Three lookup fields
 * are picked from a right-hand drawer list, and the save menu action posts everything to the
 * profile service endpoint. Clicking a lookup field sets FLAG_FOR_SET_TEXT, loads that master list
 * from the local Database, shows it in the drawer and attaches a filter watcher to the drawer's
 * search box. Tapping a row copies the value back into the field chosen by the flag. On save, each
 * displayed name is turned back into its master id through conversionSingle before the JSON body
 * is built, and every server reply or error ends by finishing the activity.
 */
package com.dorrinex.dorrinex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import androidx.core.view.GravityCompat;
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

/**
 * Acts as the click listener for the three lookup fields and their hint icons; onClick dispatches
 * on the view id.
 */
public class EditServiceInfoActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.serviceInfoToolbar)
    Toolbar serviceInfoToolbar;

    @BindView(R.id.serviceInfoOrg)
    EditText serviceInfoOrg;

    @BindView(R.id.serviceInfoRelatedWith)
    EditText serviceInfoRelatedWith;

    @BindView(R.id.serviceInfoOrgType)
    EditText serviceInfoOrgType;

    @BindView(R.id.serviceInfoPosition)
    EditText serviceInfoPosition;

    @BindView(R.id.serviceInfoStatus)
    Spinner serviceInfoStatus;

    @BindView(R.id.serviceInfoExperiance)
    EditText serviceInfoExperiance;

    @BindView(R.id.serviceInfoAddress)
    EditText serviceInfoAddress;


    @BindView(R.id.serviceRelatedWithHint)
    ImageView serviceRelatedWithHint;

    @BindView(R.id.serviceOrganisationTypeHint)
    ImageView serviceOrganisationTypeHint;

    @BindView(R.id.servicePositionHint)
    ImageView servicePositionHint;

    @BindView(R.id.navigation_view_right_drawer)
    NavigationView navigationView;

    //right drawer Initalization
    DrawerLayout drawerLayout;
    EditText editTextSearch;
    TextInputLayout textInputLayout;
    TextView hintTextView;
    ImageView multiSelectOk;
    ImageView multiSelectCancel;
    LinearLayout multipleSelectHeaderLayout;
    RecyclerView drawerRecyclerview;
    LinearLayoutManager manager;
    /**
     * Recreated on every list change, whether full or filtered, so it always refers to the adapter
     * currently on screen.
     */
    RightDrawerRecyclerAdapter recyclerAdapter;
    /**
     * Holds the filter results; the search watcher clears it before each refill so matches from an
     * earlier keystroke do not pile up.
     */
    List<String> searchList = new ArrayList<>();
    SearchCriteriaDataModel searchCriteriaDataModel;
    //which field receives the value picked in the drawer
    static String FLAG_FOR_SET_TEXT = "0";
    /**
     * Master values of the lookup currently open in the drawer, replaced on each field click.
     */
    private List<String> listItem = new ArrayList<String>();
    /**
     * Kept so the previous watcher can be removed before a new one is attached.
     */
    private TextWatcher searchWatcher;

    /**
     * Credentials read from the session in onCreate and sent with every save request.
     */
    String userId, loginStatus, password, hintMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_service_info);
        // Must run right after setContentView so the @BindView fields are set before setupToolBar
        // and rightDrawerInitalization use them.
        ButterKnife.bind(this);

        setupToolBar();
        drawerLayout = findViewById(R.id.right_drawer_registration);
        // Locked closed so the drawer cannot be swiped open; it opens only through
        // initializeDrawer when a lookup field is clicked.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        //session shared preferences object creation
        SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(this);
        HashMap<String, String> userDetail = sessionSharedPreffrence.getUserDetails();
        userId = userDetail.get("user_id");
        loginStatus = userDetail.get("login_status");
        password = userDetail.get("password");

        spinnerServiceStatus();
        rightDrawerInitalization();

        // Reads each of these keys from the extras; the values are shown as they are, while the
        // status is matched against master names below.
        Bundle bundle = getIntent().getExtras();
        String orgName = bundle.getString("orgName");
        String orgRelatedWith = bundle.getString("orgRelatedWith");
        String orgType = bundle.getString("orgType");
        String positionInOrg = bundle.getString("positionInOrg");
        String serviceStatus = bundle.getString("serviceStatus");
        String experiance = bundle.getString("experiance");
        String orgAddress = bundle.getString("orgAddress");

        Database db = new Database(this);
        CommonClass commonClass = new CommonClass();
        List<DatabaseRetrieveTableValue> itemList = new ArrayList<>();
        itemList = db.getAllIds(commonClass.SERVICE_STATUS_MASTER);
        // An empty status leaves the spinner on its first entry. The index found in the getAllIds
        // list is used as the spinner position, so the two line up only when getMaster returned
        // the same names in the same order.
        if (!serviceStatus.equals("")) {
            for (int i = 0; i < itemList.size(); i++) {
                if (serviceStatus.equals(itemList.get(i).getValueName())) {
                    serviceInfoStatus.setSelection(i);
                }
            }
        }
        serviceInfoOrg.setText(orgName);
        serviceInfoRelatedWith.setText(orgRelatedWith);
        serviceInfoOrgType.setText(orgType);
        serviceInfoPosition.setText(positionInOrg);
        serviceInfoExperiance.setText(experiance);
        serviceInfoAddress.setText(orgAddress);



        // These fields open the drawer picker instead of taking typed input; organisation name,
        // experience and address stay free text.
        serviceInfoRelatedWith.setOnClickListener(this);
        serviceInfoOrgType.setOnClickListener(this);
        serviceInfoPosition.setOnClickListener(this);

        serviceRelatedWithHint.setOnClickListener(this);
        servicePositionHint.setOnClickListener(this);
        serviceOrganisationTypeHint.setOnClickListener(this);

        // Puts each cursor at the end of the trimmed text. Trimming can only shorten the length,
        // so the index stays in range; for "Acme  " the cursor lands at 4.
        serviceInfoOrg.setSelection(serviceInfoOrg.getText().toString().trim().length());
        serviceInfoRelatedWith.setSelection(serviceInfoRelatedWith.getText().toString().trim().length());
        serviceInfoOrgType.setSelection(serviceInfoOrgType.getText().toString().trim().length());
        serviceInfoPosition.setSelection(serviceInfoPosition.getText().toString().trim().length());
        serviceInfoExperiance.setSelection(serviceInfoExperiance.getText().toString().trim().length());
        serviceInfoAddress.setSelection(serviceInfoAddress.getText().toString().trim().length());

    }

    /**
     * Fills the status spinner with the master names; onCreate calls this before selecting the
     * saved status, since setSelection needs the adapter in place.
     */
    private void spinnerServiceStatus() {
        closeKeyboard();
        Database db = new Database(this);
        CommonClass commonClass = new CommonClass();
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, db.getMaster(commonClass.SERVICE_STATUS_MASTER));
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        serviceInfoStatus.setAdapter(arrayAdapter);
    }


    /**
     * Looks up the drawer's views inside the NavigationView, because they belong to its layout and
     * are not bound by ButterKnife.
     */
    private void rightDrawerInitalization() {
        navigationView.setBackgroundColor(ContextCompat.getColor(this, R.color.White));

        editTextSearch = navigationView.findViewById(R.id.drawer_editext);
        textInputLayout = navigationView.findViewById(R.id.textinput_register_One);
        hintTextView = navigationView.findViewById(R.id.hintTextview);
        multiSelectOk = navigationView.findViewById(R.id.multiSelectOk);
        multiSelectCancel = navigationView.findViewById(R.id.multiSelectCancel);
        multipleSelectHeaderLayout = navigationView.findViewById(R.id.multipleSelectHeaderLayout);
        drawerRecyclerview = navigationView.findViewById(R.id.drawer_recyclerview);
        manager = new LinearLayoutManager(this);
        drawerRecyclerview.setLayoutManager(manager);
        drawerRecyclerview.setHasFixedSize(true);
    }

    private void setupToolBar() {
        setSupportActionBar(serviceInfoToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Service Information");
        // The navigation icon and this listener both go through onBackPressed, so an open drawer
        // is closed before the screen is left.
        serviceInfoToolbar.setNavigationIcon(R.drawable.ic_cancle_option);
        serviceInfoToolbar.setNavigationOnClickListener(new View.OnClickListener() {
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
            // The home action leaves without saving anything.
            case android.R.id.home:
                finish();
                return true;
            // The confirm action from my_registration_menu starts the save.
            case R.id.user_profile_ok:
                updateServiceInfo();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads all fields, converts lookup names to ids and posts them with the session credentials;
     * the progress dialog is dismissed in both the success and the error listener.
     */
    private void updateServiceInfo() {

        // Not cancelable, so the form cannot be used while the request is in flight.
        final ProgressDialog pDialog = new ProgressDialog(this,R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        CommonClass commonClass=new CommonClass();
        Database database=new Database(this);
        String orgName = serviceInfoOrg.getText().toString().trim();
        String address = serviceInfoAddress.getText().toString().trim();

        //experiance
        String experiance = serviceInfoExperiance.getText().toString().trim();
        //status
        List<DatabaseRetrieveTableValue> statusList = database.getAllIds(commonClass.SERVICE_STATUS_MASTER);
        String status = serviceInfoStatus.getSelectedItem().toString().trim();

        // Spinner text is mapped back to its id; a name absent from the master list is sent as "".
        String statusValue = conversionSingle(statusList,status);
        //relatedWith
        List<DatabaseRetrieveTableValue> relatedWithValue = database.getAllIds(commonClass.ORGANIZATION_RELATION_MASTER);
        String relatedWith = serviceInfoRelatedWith.getText().toString().trim();
        String relatedWithId=conversionSingle(relatedWithValue,relatedWith);

        //Organisation Type
        List<DatabaseRetrieveTableValue> orgTypeValue = database.getAllIds(commonClass.ORGANIZATION_TYPE_MASTER);
        String orgType = serviceInfoOrgType.getText().toString().trim();
        String orgTypeId=conversionSingle(orgTypeValue,orgType);

        //position
        List<DatabaseRetrieveTableValue> positionValue = database.getAllIds(commonClass.DESIGNATION_MASTER);
        String position = serviceInfoPosition.getText().toString().trim();
        String positionId=conversionSingle(positionValue,position);



        // Lookup names are already ids at this point; organisation name, experience and address go
        // as typed, trimmed.
        JSONObject postParams = new JSONObject();
        try {
            postParams.put("user_id", userId);
            postParams.put("logon_status", loginStatus);
            postParams.put("password", password);
            postParams.put("service_org_name", orgName);
            postParams.put("service_org_related_with", relatedWithId);
            postParams.put("service_org_type", orgTypeId);
            postParams.put("service_org_position", positionId);
            postParams.put("service_stauts", statusValue);
            postParams.put("service_experience", experiance);
            postParams.put("service_org_address", address);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.MY_PROFILE_MY_SERVICE_SAVE, postParams, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // A Status of "1" means saved. "3" clears the local database and session
                        // and finishes without a toast. Any other status reports failure, and
                        // every branch closes the screen.
                        if (response.getString("Status").equals("1")) {
                            Toast.makeText(EditServiceInfoActivity.this, "Data is Saved Successfully", Toast.LENGTH_SHORT).show();
                            finish();
                        } else if(response.getString("Status").equals("3")) {
                            Database db = new Database(EditServiceInfoActivity.this);
                            db.logout();
                            SessionSharedPreffrence preffrence = new SessionSharedPreffrence(EditServiceInfoActivity.this);
                            preffrence.logoutUser();
                            finish();
                        }else {
                            Toast.makeText(EditServiceInfoActivity.this, "Data is Not Saved", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Sits after the try/catch, so the dialog is closed even when Status is
                    // missing and a JSONException is printed.
                    pDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Picks a message by the Volley error class; for a class matched by none of
                    // the branches the message stays "".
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
                    Toast.makeText(EditServiceInfoActivity.this, message, Toast.LENGTH_SHORT).show();
                    finish();
                    pDialog.dismiss();
                }
            });

            // A 5000 ms timeout with 0 retries gives one attempt only, so on timeout the error
            // listener runs after about five seconds.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            );
            // Queued on the app-wide request queue; Volley delivers the listeners above on the
            // main thread.
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    // maps a displayed master value to its id, "" if not found
    private String conversionSingle(List<DatabaseRetrieveTableValue> allIds,String textCompair) {
        // Scans the whole list without stopping, so if a name appears twice the last entry's id
        // wins. For example, "Manager" listed with ids 4 and 9 yields "9". Matching is exact and
        // case-sensitive.
        String idValue = "";
        for(int j=0; j<allIds.size(); j++) {
            if (textCompair.equals(allIds.get(j).getValueName())) {
                idValue = allIds.get(j).getValueId();
            }
        }
        return idValue;
    }

    /**
     * Installs a single search watcher tied to the list of the field being edited; onClick calls
     * initialFullList first so the drawer already has content before the first keystroke.
     */
    public void textChange(final List<String> list) {
        // Removing the old watcher keeps one active filter; without it, each drawer opening would
        // add another and every keystroke would rebuild the drawer from several earlier lists.
        if (searchWatcher != null) {
            editTextSearch.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing the box restores the whole list; any other text filters it.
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
     * Appends matches to searchList, which the caller has just cleared, then installs a new
     * adapter over it.
     */
    private void searchName(String searchText, List<String> listArrayValue) {
        for (int i = 0; i < listArrayValue.size(); i++) {
            // Case-insensitive prefix match: "ma" keeps "Manager" and "MARKETING" but not "Team
            // Manager".
            if (listArrayValue.get(i).toLowerCase().startsWith(searchText.toLowerCase())) {
                searchList.add(listArrayValue.get(i));
            }
        }
        recyclerAdapter = new RightDrawerRecyclerAdapter(EditServiceInfoActivity.this, searchList);
        drawerRecyclerview.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes searchList, so position indexes the filtered list rather than the full
                // one.
                setTextValue(searchList, position);
            }
        });
        recyclerAdapter.notifyDataSetChanged();
    }


    /**
     * Shows the full list in single-select mode, with the multi-select header hidden and the
     * search box visible.
     */
    public void initialFullList(final List<String> listItem) {
        multipleSelectHeaderLayout.setVisibility(View.GONE);
        textInputLayout.setVisibility(View.VISIBLE);
        recyclerAdapter = new RightDrawerRecyclerAdapter(EditServiceInfoActivity.this, listItem);
        drawerRecyclerview.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                setTextValue(listItem, position);
            }
        });
    }

    /**
     * Runs before the new list is loaded. Clearing the search text can fire the previous field's
     * watcher, which rebuilds the drawer with that field's old list, and the caller then replaces
     * it.
     */
    private void initializeDrawer() {
        closeKeyboard();
        drawerLayout.openDrawer(GravityCompat.END);
        drawerRecyclerview.setFocusable(false);
        editTextSearch.setText("");
    }

    /**
     * Swallows any exception, which covers the case where no view has focus and getCurrentFocus
     * returns null.
     */
    private void closeKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        Database database = new Database(this);
        CommonClass commonClass=new CommonClass();
        switch (v.getId()) {

            case R.id.serviceInfoRelatedWith:
                initializeDrawer();
                textInputLayout.setHint("Organisation Related with");
                listItem = database.getMaster(commonClass.ORGANIZATION_RELATION_MASTER);
                // Tells setTextValue which field receives the picked row; the flag is static, so
                // its value is shared by every instance of this activity.
                FLAG_FOR_SET_TEXT = "1";
                initialFullList(listItem);
                textChange(listItem);
                break;

            case R.id.serviceInfoOrgType:
                initializeDrawer();
                textInputLayout.setHint("Organisation Type");
                listItem = database.getMaster(commonClass.ORGANIZATION_TYPE_MASTER);
                FLAG_FOR_SET_TEXT = "2";
                initialFullList(listItem);
                textChange(listItem);
                break;

            case R.id.serviceInfoPosition:
                initializeDrawer();
                textInputLayout.setHint("Position");
                listItem = database.getMaster(commonClass.DESIGNATION_MASTER);
                FLAG_FOR_SET_TEXT = "3";
                initialFullList(listItem);
                textChange(listItem);
                break;

            // Hint icons only show a message dialog and change no field.
            case R.id.serviceRelatedWithHint:
                hintMessage = "\u25CF If your option is not in list, choose option 'NOT IN LIST'";
                openHintDialog(hintMessage);
                break;

            case R.id.serviceOrganisationTypeHint:
                hintMessage = "\u25CF If your option is not in list, choose option 'NOT IN LIST'";
                openHintDialog(hintMessage);
                break;

            case R.id.servicePositionHint:
                hintMessage = "\u25CF If your option is not in list choose option 'NOT IN LIST'";
                openHintDialog(hintMessage);
                break;
        }
    }

    /**
     * Inflates the hint layout into a dialog that has no buttons of its own.
     */
    private void openHintDialog(String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_hint, null);
        builder.setView(dialogLayout);
        final AlertDialog mDialog = builder.create();
        TextView messegeView = dialogLayout.findViewById(R.id.dialogHintMessage);
        messegeView.setText(message);
        mDialog.show();
    }

    /**
     * The flag set in onClick picks the field; with the initial "0" nothing is written and the
     * drawer stays open.
     */
    private void setTextValue(List<String> listItem, int position) {
        if (FLAG_FOR_SET_TEXT.equals("1")) {
            //Organisation Related with
            serviceInfoRelatedWith.setText(listItem.get(position));
            drawerLayout.closeDrawer(GravityCompat.END);
        }

        if (FLAG_FOR_SET_TEXT.equals("2")) {
            //organisation type
            serviceInfoOrgType.setText(listItem.get(position));
            drawerLayout.closeDrawer(GravityCompat.END);
        }
        if (FLAG_FOR_SET_TEXT.equals("3")) {
            //position
            serviceInfoPosition.setText(listItem.get(position));
            drawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }
}
