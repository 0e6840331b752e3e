/*
 * Lets the signed-in user edit five kundli filter fields (gana, nadd, nakshatra, gotra, raas) and
 * save them to the server. The fields start with comma-separated names from the launching intent.
 * Tapping a field opens a right-hand drawer listing that field's names from a local master table,
 * with the current names pre-checked. OK writes the checked names back into the field as
 * comma-separated text. Saving maps each field's names to ids through the same tables and posts
 * them as JSON arrays. FLAG_FOR_SET_TEXT records which field the open drawer serves,
 * selectedListItem holds its checked names, and the adapter and search watcher are replaced on
 * every opening.
 */
package com.dorrinex.dorrinex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.dorrinex.dorrinex.adapter.MultiSelectRecyclerAdapter;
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that all five field taps reach one onClick method, which
 * tells them apart by view id.
 */
public class EditMyKundliPrefrenceActivity extends AppCompatActivity implements View.OnClickListener{

    @BindView(R.id.editMyKundliPreferenceToolbar)
    Toolbar editMyKundliPrefToolbar;
    @BindView(R.id.editMyKundliPrefGana)
    EditText editMyKundliPrefGana;
    @BindView(R.id.editMyKundliPrefNadd)
    EditText editMyKundliPrefNadd;
    @BindView(R.id.editMyKundliPrefNakshatra)
    EditText editMyKundliPrefNakshatra;
    @BindView(R.id.editMyKundliPrefGotra)
    EditText editMyKundliPrefGotra;
    @BindView(R.id.editMyKundliPrefRaas)
    EditText editMyKundliPrefRaas;

    /**
     * A new adapter is created on each drawer opening, and the search watcher filters whichever
     * adapter this field holds when a key is typed.
     */
    MultiSelectRecyclerAdapter multipleSelectRecyclerAdapter;
    LinearLayoutManager manager;
    TextInputLayout textInputLayout;
    TextView hintTextView;
    @BindView(R.id.right_drawer_registration)
    DrawerLayout drawerLayout;
    RecyclerView drawerRecyclerview;
    @BindView(R.id.navigation_view_right_drawer)
    NavigationView navigationView;
    LinearLayout multipleSelectHeaderLayout;
    EditText editTextSearch;
    /**
     * Kept so that initializeDrawer can detach the previous opening's watcher before a new one is
     * added; it is null until the first opening.
     */
    TextWatcher searchWatcher;
    ImageView multiSelectOk;
    ImageView multiSelectCancel;

    List<MultipleSelectDataModel> searchMultipleList = new ArrayList<>();
    /**
     * The names checked in the open drawer: refilled when the drawer is built, changed by the
     * adapter's check and uncheck callbacks, and read when OK is pressed.
     */
    List<String> selectedListItem = new ArrayList<>();
    /**
     * The sorted master names for the field whose drawer is open, replaced on every field tap.
     */
    private List<String> listItem = new ArrayList<>();
    /**
     * Read from the session in onCreate and sent in the body of every save request.
     */
    String userId,password;
    /**
     * "1" to "5" select gana, nadd, nakshatra, gotra or raas in setTextValue; "0" matches no
     * branch. Being static, the value is shared by every instance of this activity.
     */
    static String FLAG_FOR_SET_TEXT = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_my_kundli_prefrence);

        // Binding must run after setContentView and before any bound view is touched, because
        // every line below uses the bound fields.
        ButterKnife.bind(this);

        //to disable drawer
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        setupToolBar();

        // The user's id and password come from the stored session, not from the intent.
        SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(EditMyKundliPrefrenceActivity.this);

        HashMap<String, String> userDetail = sessionSharedPreffrence.getUserDetails();

        userId = userDetail.get("user_id");
        password = userDetail.get("password");

        // For Right drawer Initilization
        rightDrawerInitalization();

        // The fields are filled only through the drawer: a tap opens the picker instead of relying
        // on typing.
        editMyKundliPrefGana.setOnClickListener(this);
        editMyKundliPrefNadd.setOnClickListener(this);
        editMyKundliPrefNakshatra.setOnClickListener(this);
        editMyKundliPrefGotra.setOnClickListener(this);
        editMyKundliPrefRaas.setOnClickListener(this);

        // The launching intent must carry extras. Each key holds the field's comma-separated
        // names, and a missing key leaves that field empty because setText treats null as empty
        // text.
        Bundle extras = getIntent().getExtras();

        editMyKundliPrefGana.setText(extras.getString("gana"));
        editMyKundliPrefNadd.setText(extras.getString("nadd"));
        editMyKundliPrefNakshatra.setText(extras.getString("nakshatra"));
        editMyKundliPrefGotra.setText(extras.getString("gotra"));
        editMyKundliPrefRaas.setText(extras.getString("raas"));

    }

    //*****************************************************************************************************************************************************
    // For Right drawer Initilization
    //*****************************************************************************************************************************************************
    private void rightDrawerInitalization() {

        // The drawer's views are looked up inside the navigation view's own layout rather than
        // through the activity, since they belong to the drawer.
        navigationView.setBackgroundColor(ContextCompat.getColor(this, R.color.White));

        editTextSearch = navigationView.findViewById(R.id.drawer_editext);
        textInputLayout = navigationView.findViewById(R.id.textinput_register_One);
        hintTextView = navigationView.findViewById(R.id.hintTextview);
        multipleSelectHeaderLayout = navigationView.findViewById(R.id.multipleSelectHeaderLayout);
        multiSelectOk = navigationView.findViewById(R.id.multiSelectOk);
        multiSelectCancel = navigationView.findViewById(R.id.multiSelectCancel);

        drawerRecyclerview = navigationView.findViewById(R.id.drawer_recyclerview);
        manager = new LinearLayoutManager(this);
        drawerRecyclerview.setLayoutManager(manager);
        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter's contents
        // change during filtering.
        drawerRecyclerview.setHasFixedSize(true);
    }

    //*****************************************************************************************************************************************************
    // For Setup ToolBar
    //*****************************************************************************************************************************************************
    void setupToolBar()
    {
        // The toolbar must be installed as the action bar before getSupportActionBar() returns
        // non-null below.
        setSupportActionBar(editMyKundliPrefToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Kundali Filter Criteria");
        // The navigation icon is replaced with a cancel icon, and its tap goes through
        // onBackPressed, so an open drawer closes first instead of the screen finishing.
        editMyKundliPrefToolbar.setNavigationIcon(R.drawable.ic_cancle_option);
        editMyKundliPrefToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    //*****************************************************************************************************************************************************
    // For Option Menu
    //*****************************************************************************************************************************************************
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies the user_profile_ok item that triggers saving.
        getMenuInflater().inflate(R.menu.my_registration_menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){

            // Home finishes without saving; any edits made in the fields are dropped.
            case android.R.id.home:
                finish();
                return true;

            // The save path; the activity finishes from the request callbacks, not here.
            case R.id.user_profile_ok:
                saveKundliPref();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    //**********************************************************************************************************
    // For Saving Data to Server
    //**********************************************************************************************************
    private void saveKundliPref() {

        // A non-cancelable dialog blocks input until a response or error listener dismisses it.
        final ProgressDialog pDialog = new ProgressDialog(this,R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        CommonClass commonClass = new CommonClass();

        Database database = new Database(EditMyKundliPrefrenceActivity.this);

        List<String> receiveArray = new ArrayList<>();


        // Each field's trimmed text becomes a list of ids. For example, "Alpha, Beta" against a
        // table mapping Alpha to 3 and Beta to 7 yields ["3","7"], and names missing from the
        // table are left out.
        List<String> ganaArray = conversion(database.getAllIds(commonClass.KUNDLI_GANA_MASTER), editMyKundliPrefGana.getText().toString().trim());

        List<String> naddArray = conversion(database.getAllIds(commonClass.KUNDLI_NADD_MASTER), editMyKundliPrefNadd.getText().toString().trim());

        List<String> nakshatraArray = conversion(database.getAllIds(commonClass.KUNDLI_NAKSHATRA_MASTER), editMyKundliPrefNakshatra.getText().toString().trim());

        List<String> gotraArray = conversion(database.getAllIds(commonClass.KUNDLI_GOTRA_MASTER), editMyKundliPrefGotra.getText().toString().trim());

        List<String> raasArray = conversion(database.getAllIds(commonClass.KUNDLI_RAAS_MASTER), editMyKundliPrefRaas.getText().toString().trim());


        // Each id list is copied into a JSONArray in the same order, so the server receives the
        // ids in the order the names appear in the field.
        JSONArray ganaMyKunPref = new JSONArray();
        JSONArray naddMyKunPref = new JSONArray();
        JSONArray nakshatraMyKunPref = new JSONArray();
        JSONArray gotraMyKunPref = new JSONArray();
        JSONArray raasMyKunPref = new JSONArray();

        for (int i=0 ; i < ganaArray.size() ; i++)
        {
            ganaMyKunPref.put(ganaArray.get(i));
        }

        for (int i=0 ; i < naddArray.size() ; i++)
        {
            naddMyKunPref.put(naddArray.get(i));
        }

        for (int i=0 ; i < nakshatraArray.size() ; i++)
        {
            nakshatraMyKunPref.put(nakshatraArray.get(i));
        }

        for (int i=0 ; i < gotraArray.size() ; i++)
        {
            gotraMyKunPref.put(gotraArray.get(i));
        }

        for (int i=0 ; i < raasArray.size() ; i++)
        {
            raasMyKunPref.put(raasArray.get(i));
        }

        // The body carries the session credentials plus one array per field under the same keys
        // the intent extras used.
        JSONObject postParams = new JSONObject();

        try {
            postParams.put("user_id", userId);
            postParams.put("password", password);
            postParams.put("gana", ganaMyKunPref);
            postParams.put("nadd", naddMyKunPref);
            postParams.put("nakshatra", nakshatraMyKunPref);
            postParams.put("gotra", gotraMyKunPref);
            postParams.put("raas", raasMyKunPref);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.MY_PROFILE_MY_KUNDLI_PREFERENCE, postParams,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response)
                        {
                            try
                            {
                                // Status "1" means saved. "3" wipes the local database and session
                                // and closes the screen. Any other value shows a failure toast and
                                // closes. A response without "status" throws, and the catch leaves
                                // the screen open.
                                if (response.getString("status").equals("1")) {
                                    Toast.makeText(EditMyKundliPrefrenceActivity.this, "Data is Saved Successfully", Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                                else if (response.getString("status").equals("3"))
                                {
                                    // Both the local database and the shared-preference session
                                    // are cleared, so the user is fully signed out before the
                                    // screen closes.
                                    Database db = new Database(EditMyKundliPrefrenceActivity.this);
                                    db.logout();
                                    SessionSharedPreffrence preffrence = new SessionSharedPreffrence(EditMyKundliPrefrenceActivity.this);
                                    preffrence.logoutUser();
                                    finish();
                                }

                                else {
                                    Toast.makeText(EditMyKundliPrefrenceActivity.this, "Data is Not Saved", Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            }
                            catch (JSONException e)
                            {
                                e.printStackTrace();
                            }
                            // Runs after the try/catch, so the dialog is dismissed on every
                            // response, including after finish() and after a missing status.
                            pDialog.dismiss();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                    // Error types are tested in order and the first match picks the message; a
                    // type matching none leaves the message empty, but the toast still shows and
                    // the screen still closes.
                    String message = "";

                    if (volleyError instanceof NetworkError) {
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

                    Toast.makeText(EditMyKundliPrefrenceActivity.this, message, Toast.LENGTH_SHORT).show();

                    pDialog.dismiss();
                    // Any request error closes the screen without saving, so the user has to
                    // reopen it to try again.
                    finish();
                }
            });

            // Timeout is 5000 ms with 0 retries, so a slow server fails the save after one attempt
            // instead of resending the request.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000,0,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The request runs on the app-wide queue held by DorriNex; its listeners are called
            // back on the main thread by Volley.
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    //******************************************************************************************************************
    // For Value(String) To ID convert
    //******************************************************************************************************************
    public List<String> conversion(List<DatabaseRetrieveTableValue> tableList, String compareValue) {
        List<String> idOfValue = new ArrayList<>();

        Database database = new Database(EditMyKundliPrefrenceActivity.this);

        List<String> splitedValue = new ArrayList<>();

        for (String splitWord: compareValue.split(",")) {
            splitedValue.add(splitWord);
        }

        // Logs the whole table on every call, once per field per save.
        Log.d("table Original", tableList.toString());
        for (int i = 0; i < splitedValue.size(); i++) {
            String value = splitedValue.get(i).trim();
            for (int k = 0; k < tableList.size(); k++) {
                if (value.equals(tableList.get(k).getValueName())) {
                    String idValue = tableList.get(k).getValueId();
                    idOfValue.add(idValue);
                    break;
                }
            }
        }
        return idOfValue;
    }

    //******************************************************************************************************************
    // On Click Listener
    //******************************************************************************************************************
    @Override
    public void onClick(View v) {

        Database database = new Database(EditMyKundliPrefrenceActivity.this);
        CommonClass commonClass = new CommonClass();
        List<MultipleSelectDataModel> modelList;

        switch (v.getId())
        {
            case R.id.editMyKundliPrefGana:

                // initializeDrawer must run first: it detaches the previous watcher and clears the
                // search box before the new adapter and watcher are installed.
                initializeDrawer();

                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);

                textInputLayout.setHint("Gana");
                hintTextView.setText("Gana");

                // The names shown come from the local master table for this field, sorted in
                // natural String order, so uppercase names sort before lowercase ones.
                listItem = database.getMaster(commonClass.KUNDLI_GANA_MASTER);
                // Tells setTextValue which field OK should write to.
                FLAG_FOR_SET_TEXT="1";
                Collections.sort(listItem);
                // The sorted names are paired with the field's current text; the returned models
                // carry the checked state that checkBoxMultiSelectListTest reads.
                modelList = Utilities.getSelectedList(listItem,editMyKundliPrefGana.getText().toString());
                // The adapter must exist before the watcher is added, since the watcher filters
                // through the multipleSelectRecyclerAdapter field.
                checkBoxMultiSelectListTest(modelList);
                textChangeMultipleItem(modelList);
                break;

            case R.id.editMyKundliPrefNadd:

                initializeDrawer();

                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);

                textInputLayout.setHint("Naad");
                hintTextView.setText("Naad");

                listItem = database.getMaster(commonClass.KUNDLI_NADD_MASTER);
                FLAG_FOR_SET_TEXT="2";
                Collections.sort(listItem);
                modelList = Utilities.getSelectedList(listItem,editMyKundliPrefNadd.getText().toString());
                checkBoxMultiSelectListTest(modelList);
                textChangeMultipleItem(modelList);
                break;

            case R.id.editMyKundliPrefNakshatra:

                initializeDrawer();

                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);

                textInputLayout.setHint("Nakshatra");
                hintTextView.setText("Nakshatra");

                listItem = database.getMaster(commonClass.KUNDLI_NAKSHATRA_MASTER);
                FLAG_FOR_SET_TEXT="3";
                Collections.sort(listItem);
                modelList = Utilities.getSelectedList(listItem,editMyKundliPrefNakshatra.getText().toString());
                checkBoxMultiSelectListTest(modelList);
                textChangeMultipleItem(modelList);
                break;

            case R.id.editMyKundliPrefGotra:

                initializeDrawer();

                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);

                textInputLayout.setHint("Gotra");
                hintTextView.setText("Gotra");

                listItem = database.getMaster(commonClass.KUNDLI_GOTRA_MASTER);
                FLAG_FOR_SET_TEXT="4";
                Collections.sort(listItem);
                modelList = Utilities.getSelectedList(listItem,editMyKundliPrefGotra.getText().toString());
                checkBoxMultiSelectListTest(modelList);
                textChangeMultipleItem(modelList);
                break;

            case R.id.editMyKundliPrefRaas:

                initializeDrawer();

                multipleSelectHeaderLayout.setVisibility(View.VISIBLE);
                textInputLayout.setVisibility(View.VISIBLE);

                textInputLayout.setHint("Raas");
                hintTextView.setText("Raas");

                listItem = database.getMaster(commonClass.KUNDLI_RAAS_MASTER);
                FLAG_FOR_SET_TEXT="5";
                Collections.sort(listItem);
                modelList = Utilities.getSelectedList(listItem,editMyKundliPrefRaas.getText().toString());
                checkBoxMultiSelectListTest(modelList);
                textChangeMultipleItem(modelList);
                break;

        }
    }

    /**
     * Each text change passes the typed text to the current adapter's filter. The watcher is kept
     * in searchWatcher so the next opening can remove it, which stops watchers from piling up on
     * the search box.
     */
    private void textChangeMultipleItem(final List<MultipleSelectDataModel> modelLists) {

        editTextSearch.addTextChangedListener(searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                multipleSelectRecyclerAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Builds a fresh adapter for this opening and seeds selectedListItem with the names already
     * checked, de-duplicated through a HashSet. The set does not keep order, so seeded names come
     * back in hash order, and names checked later are appended after them.
     */
    public void checkBoxMultiSelectListTest(List<MultipleSelectDataModel> multiSelectList) {

        selectedListItem.clear();
        multipleSelectRecyclerAdapter = new MultiSelectRecyclerAdapter(this);
        multipleSelectRecyclerAdapter.updateList(multiSelectList);

        for(int i=0;i<multiSelectList.size();i++){
            if(multiSelectList.get(i).getChecked()){
                selectedListItem.add(multiSelectList.get(i).getName());
            }
        }

        Set<String> hs = new HashSet<>();
        hs.addAll(selectedListItem);
        selectedListItem.clear();
        selectedListItem.addAll(hs);

        // Check appends the name and uncheck removes its first occurrence, so selectedListItem
        // tracks the checkboxes as the user taps them.
        multipleSelectRecyclerAdapter.setOnItemClickListener(new MultiSelectRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemCheck(String item) {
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
        // Setting the adapter replaces the previous field's list in the drawer.
        drawerRecyclerview.setAdapter(multipleSelectRecyclerAdapter);

        // OK and cancel listeners are set again on each opening, so each replaces the one from the
        // previous opening and acts on the current selection.
        multiSelectOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTextValue(selectedListItem,0);
            }
        });

        // Cancel closes the drawer without writing, so the field keeps its earlier text.
        multiSelectCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(Gravity.END);
            }
        });

    }

    /**
     * The flag picks the field to write, and since each branch tests a different value, at most
     * one runs. For example, List.toString gives "[Alpha, Beta]", which becomes "Alpha, Beta", the
     * form conversion later splits on commas. An empty selection gives "[]", which clears the
     * field.
     */
    private void setTextValue(List<String> selectedList, int position) {

        if (FLAG_FOR_SET_TEXT.equals("1"))
        {
            String ganaValue = getValueWithOutBrackets(selectedList.toString());
            editMyKundliPrefGana.setText(ganaValue);

            drawerLayout.closeDrawer(Gravity.END);
        }

        if (FLAG_FOR_SET_TEXT.equals("2"))
        {
            String naddValue = getValueWithOutBrackets(selectedList.toString());
            editMyKundliPrefNadd.setText(naddValue);

            drawerLayout.closeDrawer(Gravity.END);
        }

        if (FLAG_FOR_SET_TEXT.equals("3"))
        {
            String nakshatraValue = getValueWithOutBrackets(selectedList.toString());
            editMyKundliPrefNakshatra.setText(nakshatraValue);

            drawerLayout.closeDrawer(Gravity.END);
        }

        if (FLAG_FOR_SET_TEXT.equals("4"))
        {
            String gotraValue = getValueWithOutBrackets(selectedList.toString());
            editMyKundliPrefGotra.setText(gotraValue);

            drawerLayout.closeDrawer(Gravity.END);
        }

        if (FLAG_FOR_SET_TEXT.equals("5"))
        {
            String rassValue = getValueWithOutBrackets(selectedList.toString());
            editMyKundliPrefRaas.setText(rassValue);

            drawerLayout.closeDrawer(Gravity.END);
        }
    }

    /**
     * Returns the text between the first "[" and the first "]", so the names must contain no
     * brackets or the result is cut short.
     */
    String getValueWithOutBrackets(String values) {
        int openBracket = values.indexOf("[");
        int closeBracket = values.indexOf("]");
        return values.substring(openBracket + 1, closeBracket);
    }

    //This is to open the drawer and initialize it
    private void initializeDrawer() {

        // getCurrentFocus() returns null when no view has focus, and the catch lets the drawer
        // still open in that case.
        try {
            final InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }
        // The closed lock mode set in onCreate blocks swipe gestures only, so this programmatic
        // open still works.
        drawerLayout.openDrawer(Gravity.END);
        drawerRecyclerview.setFocusable(false);
        // The watcher of the previous opening is removed first, so clearing the box filters
        // nothing; textChangeMultipleItem then adds the one for the new list.
        editTextSearch.removeTextChangedListener(searchWatcher);
        editTextSearch.setText("");
    }


    //******************************************************************************************************************
    // For Device BackPressed
    //******************************************************************************************************************
    @Override
    public void onBackPressed()
    {
        // Back closes an open drawer first, and only a second press leaves the screen.
        if(drawerLayout.isDrawerOpen(Gravity.END))
        {
            drawerLayout.closeDrawers();
        }
        else {
            super.onBackPressed();
        }
    }
}
