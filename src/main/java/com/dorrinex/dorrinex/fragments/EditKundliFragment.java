/*
 * Builds an edit form for one kundli record, pre-filled from the first entry of a list of Info
 * passed in through the fragment arguments. The gana, gotra, nadd and nakshatra fields are not
 * typed into. Tapping one opens a right-side drawer that lists that master table's names and has a
 * prefix search box, and a tap on an entry writes it back into the field selected by a shared
 * flag. Before saving, getTextFromEditText turns the chosen names into master ids. One button then
 * posts them with the session credentials to the server, the other hands them to
 * EditKundliActivity, and afterwards the hosting activity is finished.
 */
package com.dorrinex.dorrinex.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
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
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.EditKundliActivity;
import com.dorrinex.dorrinex.adapter.RightDrawerRecyclerAdapter;
import com.dorrinex.dorrinex.common.CommonClass;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.DatabaseRetrieveTableValue;
import com.dorrinex.dorrinex.modal.Info;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EditKundliFragment extends Fragment implements View.OnClickListener  {


  @BindView(R.id.birth_place_edit_kundli)
  EditText birthPlaceEditKundli;
  @BindView(R.id.birth_date_time_edit_kundli)
  EditText birthDateTimeEditKundli;
  @BindView(R.id.mangal_edit_kundli)
  EditText mangalEditKundli;
  @BindView(R.id.gana_edit_kundli)
  EditText ganaEditKundli;
  @BindView(R.id.gotra_edit_kundli)
  EditText gotraEditKundli;
  @BindView(R.id.naad_edit_kundli)
  EditText naadEditKundli;
  @BindView(R.id.nakshatra_edit_kundli)
  EditText nakshatraEditKundli;
  @BindView(R.id.charan_edit_kundli)
  Spinner charanEditKundli;
  @BindView(R.id.remark_edit_kundli )
  EditText remarkEditKundli;
  @BindView(R.id.save_and_edit_kundli_button)
  Button saveAndEditKundliButton;
  @BindView(R.id.save_details_button)
  Button saveDetailsButton;

  /**
   * Trimmed form values, refilled by getTextFromEditText before each save or hand-off.
   */
  String birthpalace,mangal,remark,birthPlaceTime;
  /**
   * Read from the session preferences in onCreateView and sent with every save request.
   */
  String userId, loginStatus, password;
  public DrawerLayout drawerLayout;
  private NavigationView navigationView;
  private LinearLayoutManager manager;
  private RecyclerView drawerRecyclerview;
  private TextInputLayout textInputLayout;
  private EditText editTextSearch;
  private TextWatcher searchWatcher;
  /**
   * Holds the current prefix-search matches. searchName fills it and the adapter it builds reads
   * from it, so onTextChanged clears it before each new search.
   */
  private List<String> searchList = new ArrayList<>();
  /**
   * Master ids for the chosen names, set by getTextFromEditText. Each stays null when its field
   * text matches no master row; the charan value is the spinner's own text instead.
   */
  String idOFGana, idOFCharan, idOFGotra, idOFNakshatra, idOFNadd;
  /**
   * Tells the drawer's item click which field to fill: "1" gana, "2" gotra, "3" nadd, "4"
   * nakshatra. Being static, it is shared by every instance of this fragment.
   */
  private static String FLAG_FOR_SET_TEXT = "0";
  /**
   * The full master list currently shown in the drawer, replaced on each field tap.
   */
  List<String > kundliDataList = new ArrayList<>();
  private RightDrawerRecyclerAdapter recyclerAdapter;
  /**
   * Records handed in through the arguments; only index 0 fills the form, and the whole list is
   * forwarded to EditKundliActivity.
   */
  List<Info>kundliDetailsFromViewKundli = new ArrayList<>();
  RightDrawerFragmentKundli rightDrawerFragmentKundli;



  public EditKundliFragment(){

  }

  /**
   * Stores the list in the arguments bundle rather than a field, so it is still there when the
   * framework recreates the fragment through the no-argument constructor. The list must be an
   * ArrayList of Parcelable items, because it is cast to one here.
   */
  public EditKundliFragment(List<Info>kundliDetailsFromViewKundli){
    Bundle arguments = new Bundle();
    arguments.putParcelableArrayList("listKundli", (ArrayList<? extends Parcelable>) kundliDetailsFromViewKundli);
    setArguments(arguments);
  }

  /**
   * Inflates and binds the form, hides the soft keyboard, loads the session values, then sets up
   * the spinner, the drawer and the pre-filled values in that order. setValuesInEditText must come
   * after charanSpinner because it picks a spinner position from the same charan list.
   */
  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    View rootView = inflater.inflate(R.layout.fragment_edit_kundli, container, false);
    kundliDetailsFromViewKundli = getArguments().getParcelableArrayList("listKundli");
    ButterKnife.bind(this, rootView);
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    InputMethodManager im = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    im.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

    SessionSharedPreffrence preffrence=new SessionSharedPreffrence(getContext());
    HashMap<String,String> map=preffrence.getUserDetails();
    loginStatus=map.get("login_status");
    password=map.get("password");
    userId=map.get("user_id");

    drawerLayout = (DrawerLayout) rootView.findViewById(R.id.right_drawer_kundli);
    navigationView = (NavigationView) rootView.findViewById(R.id.navigation_view_right_drawer_kundli);
    // Locking the drawer closed stops the user from swiping it open; it opens only through
    // initializeDrawer after a field tap.
    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

    charanSpinner();
    rightDrawerInitalization();
    setValuesInEditText();

    // Only the four master fields and the two buttons get this listener; birth place, time, mangal
    // and remark are typed directly.
    gotraEditKundli.setOnClickListener(this);
    naadEditKundli.setOnClickListener(this);
    nakshatraEditKundli.setOnClickListener(this);
    ganaEditKundli.setOnClickListener(this);
    saveAndEditKundliButton.setOnClickListener(this);
    saveDetailsButton.setOnClickListener(this);


    return rootView;

  }

  //APPLY THE ADAPTER FOR THE SPINNER
  private void charanSpinner() {
    //FETCHING THE DATA FROM DATABASE
    Database db=new Database(getActivity());

    //ASSIGNING THE DATA IN LIST
    List<String> itemList = db.charan();

    //APPLY THE ADAPTER TO THE SPINNER
    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
            android.R.layout.simple_spinner_item, itemList);
    // Drop down layout style - list view with radio button
    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    // attaching data adapter to spinner
    charanEditKundli.setAdapter(dataAdapter);
  }


  /**
   * Looks up the search box, its hint layout and the list inside the navigation view once, so
   * onClick can later swap adapters and hints without further lookups.
   */
  void rightDrawerInitalization() {
    //SET BACKGROUND FOR NAVIGATION DRAWER

    navigationView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.White));

    //CALL THE RECYCLER VIEW
    editTextSearch = (EditText) navigationView.findViewById(R.id.drawer_editext);
    textInputLayout = (TextInputLayout) navigationView.findViewById(R.id.textinput_register_One);
    drawerRecyclerview = (RecyclerView) navigationView.findViewById(R.id.drawer_recyclerview);


    //APPLY THE LAYOUT MANAGER
    manager = new LinearLayoutManager(getContext());
    drawerRecyclerview.setLayoutManager(manager);
    drawerRecyclerview.setHasFixedSize(true);


  }

  /**
   * Hides the keyboard, opens the drawer and resets the search box. The old search watcher is
   * removed before the text is cleared, so clearing does not run a search against the previous
   * field's list. textChange then attaches a fresh watcher, which keeps a single watcher on the
   * box.
   */
  public void initializeDrawer() {

    try {
      InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      // getCurrentFocus can return null when nothing has focus; the catch lets the drawer still
      // open in that case.
      imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
    } catch (Exception e) {

    }
    drawerLayout.openDrawer(GravityCompat.END);
    drawerRecyclerview.setFocusable(false);
    editTextSearch.removeTextChangedListener(searchWatcher);
    editTextSearch.setText("");

  }


  /**
   * Each master field tap follows the same order: open and reset the drawer, load that table's
   * names, set the hint, set the flag, show the full list, then attach the search watcher.
   * Attaching the watcher last keeps the reset of the box from firing it.
   */
  @Override
  public void onClick(View view) {
    int id=view.getId();

    Database database = new Database(getContext());
    database.getReadableDatabase();
    CommonClass commonClass = new CommonClass();
    switch (id){

      case R.id.gana_edit_kundli:

        initializeDrawer();
        kundliDataList = (database.getMaster(commonClass.KUNDLI_GANA_MASTER));
        textInputLayout.setHint("Gana");
        FLAG_FOR_SET_TEXT = "1";
        initlis(kundliDataList);
        textChange(kundliDataList);
        break;

      case R.id.gotra_edit_kundli:

        initializeDrawer();
        kundliDataList = (database.getMaster(commonClass.KUNDLI_GOTRA_MASTER));
        textInputLayout.setHint("Gotra");
        FLAG_FOR_SET_TEXT = "2";
        initlis(kundliDataList);
        textChange(kundliDataList);
        break;


      case R.id.naad_edit_kundli:
        initializeDrawer();
        kundliDataList = (database.getMaster(commonClass.KUNDLI_NADD_MASTER));
        textInputLayout.setHint("Nadd");
        FLAG_FOR_SET_TEXT = "3";
        initlis(kundliDataList);
        textChange(kundliDataList);
        break;

      case R.id.nakshatra_edit_kundli:
        initializeDrawer();
        kundliDataList = (database.getMaster(commonClass.KUNDLI_NAKSHATRA_MASTER));
        textInputLayout.setHint("Nakshatra");
        FLAG_FOR_SET_TEXT = "4";
        initlis(kundliDataList);
        textChange(kundliDataList);
        break;

      case R.id.save_and_edit_kundli_button:
        saveAndEditButtonAction();
        break;

      case R.id.save_details_button:
        saveButtonAction();
        break;
    }

  }

  /**
   * Shows the whole list in the drawer. The click handler checks FLAG_FOR_SET_TEXT at click time,
   * not when the adapter is built, writes the entry at the tapped position into that field and
   * closes the drawer.
   */
  public void initlis(final List<String> listItem) {

    recyclerAdapter = new RightDrawerRecyclerAdapter(getContext(), listItem);
    drawerRecyclerview.setAdapter(recyclerAdapter);

    recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {


        if (FLAG_FOR_SET_TEXT.equals("1")) {
          ganaEditKundli.setText(listItem.get(position));
          drawerLayout.closeDrawer(GravityCompat.END);

        }

        if (FLAG_FOR_SET_TEXT.equals("2")) {
          gotraEditKundli.setText(listItem.get(position));
          drawerLayout.closeDrawer(GravityCompat.END);

        }

        if (FLAG_FOR_SET_TEXT.equals("3")) {
          naadEditKundli.setText(listItem.get(position));
          drawerLayout.closeDrawer(GravityCompat.END);
        }

        if (FLAG_FOR_SET_TEXT.equals("4")) {
          nakshatraEditKundli.setText(listItem.get(position));
          drawerLayout.closeDrawer(GravityCompat.END);
        }


      }
    });

  }

  public void textChange(final List<String> list) {

    editTextSearch.addTextChangedListener(searchWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence s, int i, int i1, int i2) {

        // An empty query restores the full list with a new adapter instead of showing an empty
        // filter result.
        if (s.toString().equals("")){
          searchList.clear();
          initlis(list);

        }
        else {
          searchList.clear();
          searchName(s.toString(), list);
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
  }

  /**
   * Keeps the entries whose lowercase form starts with the lowercase query, in list order. For
   * example, with names Alpha, Beta and alps, the query "AL" keeps Alpha and alps and drops Beta.
   * The click handler reads searchList, so a tapped position maps to the filtered entry, not to
   * the full list.
   */
  private void searchName(String s, final List<String> listItem) {

    for(int i=0; i<listItem.size(); i++)
    {
      String name = listItem.get(i).toLowerCase(); //convert listItem value into lowercase

      if(name.startsWith(s.toLowerCase())) //check searching latter in listItem exist(.startsWith) or not
      {
        searchList.add(listItem.get(i));
      }
    }

    recyclerAdapter = new RightDrawerRecyclerAdapter(getContext(), searchList);
    drawerRecyclerview.setAdapter(recyclerAdapter);
    recyclerAdapter.setOnItemClickListener(new RightDrawerRecyclerAdapter.RightDawerItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {

        if (FLAG_FOR_SET_TEXT.equals("1")) {
          ganaEditKundli.setText(searchList.get(position));
          drawerLayout.closeDrawer(GravityCompat.END);

        }

        if (FLAG_FOR_SET_TEXT.equals("2")) {
          gotraEditKundli.setText(searchList.get(position));
          drawerLayout.closeDrawer(GravityCompat.END);

        }

        if (FLAG_FOR_SET_TEXT.equals("3")) {
          naadEditKundli.setText(searchList.get(position));
          drawerLayout.closeDrawer(GravityCompat.END);
        }

        if (FLAG_FOR_SET_TEXT.equals("4")) {
          nakshatraEditKundli.setText(searchList.get(position));
          drawerLayout.closeDrawer(GravityCompat.END);
        }
      }
    });

    recyclerAdapter.notifyDataSetChanged();

  }


  /**
   * Resolves the current form values and passes them to EditKundliActivity, together with the
   * original record list under "list". It then finishes the current activity, so going back does
   * not return to this form.
   */
  void saveAndEditButtonAction(){

    getTextFromEditText();

    Intent intent = new Intent(getContext(), EditKundliActivity.class);
    intent.putExtra("editKundli","editKundli");
    intent.putExtra("birthplace",birthpalace);
    intent.putExtra("mangal",mangal);
    intent.putExtra("birthplaceTime",birthPlaceTime);
    intent.putExtra("idGotra",idOFGotra);
    intent.putExtra("idGana",idOFGana);
    intent.putExtra("idNadd",idOFNadd);
    intent.putExtra("idNakshatra",idOFNakshatra);
    intent.putExtra("idCharan",idOFCharan);
    intent.putExtra("remark",remark);

    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) kundliDetailsFromViewKundli);
    intent.putExtras(bundle);
    startActivity(intent);
    getActivity().finish();

  }

  private void saveButtonAction() {

    saveKundliOnly();
  }

  /**
   * Posts the form with the session credentials as a JSON body. The blocking dialog cannot be
   * cancelled and is dismissed in both the success and the error listener.
   */
  private void saveKundliOnly() {

    final ProgressDialog pDialog = new ProgressDialog(getActivity(),R.style.progressDialogTheme);
    pDialog.setMessage("Please wait...");
    pDialog.setCancelable(false);
    pDialog.show();

    getTextFromEditText();

    JSONObject postParams = new JSONObject();

    try {

      postParams.put("user_id", userId);
      postParams.put("logon_status", loginStatus);
      postParams.put("password", password);
      postParams.put("birth_place",birthpalace);
      postParams.put("birth_time",birthPlaceTime);
      postParams.put("mangal",mangal);
      postParams.put("remark",remark);
      postParams.put("gana",idOFGana);
      postParams.put("nadd",idOFNadd);
      postParams.put("nakshatra",idOFNakshatra);
      postParams.put("gotra",idOFGotra);
      postParams.put("charan",idOFCharan);

      JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
              WebUrl.KUNLI_SAVE, postParams,
              new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                  try {

                    // A status of "1" counts as saved. Any other value shows a failure message,
                    // and both cases end the activity.
                    String status = response.getString("status");

                    if (status.equals("1")) {
                      Toast.makeText(getActivity(), "Kundali Saved Successfully", Toast.LENGTH_SHORT).show();
                      getActivity().finish();
                    } else {
                      Toast.makeText(getActivity(), "Kundali Not Saved", Toast.LENGTH_SHORT).show();
                      getActivity().finish();
                    }

                  } catch (JSONException e) {
                    e.printStackTrace();
                  }

                  // Placed after the try, so the dialog is dismissed even when the response has no
                  // status field.
                  pDialog.dismiss();
                }
              }, new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {

          // Error types not listed below leave the message empty, so an empty toast is shown.
          String message = "";
          if (error instanceof NetworkError) {
            message = "Please check your connection!";
          } else if (error instanceof ServerError) {
            message = "Please try again after some time!!";
          } else if (error instanceof AuthFailureError) {
            message = "Please check your connection!";
          } else if (error instanceof ParseError) {
            message = "Please try again after some time!!";
          } else if (error instanceof NoConnectionError) {
            message = "Please check your connection!";
          } else if (error instanceof TimeoutError) {
            message = "Please check your internet connection.";
          }

          Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
          pDialog.dismiss();
          getActivity().finish();
        }
      });

      // Adding request to request queue
      int socketTimeout = 5000;
      // A 5000 ms timeout with zero retries, so a slow server gives a TimeoutError after one
      // attempt rather than a repeated POST.
      RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
      jsonObjReq.setRetryPolicy(policy);
      DorriNex.getInstance().addToRequestQueue(jsonObjReq);

    } catch (JSONException e) {
      e.printStackTrace();
    }
  }


  /**
   * Reads every field trimmed. Each master name becomes its id through a linear scan of that
   * table's rows, which needs the field text to match a stored name exactly.
   */
  void getTextFromEditText(){

    Database database = new Database(getContext());
    CommonClass commonClass = new CommonClass();

    birthpalace=birthPlaceEditKundli.getText().toString().trim();
    mangal=mangalEditKundli.getText().toString().trim();
    birthPlaceTime=birthDateTimeEditKundli.getText().toString().trim();

    idOFGotra=conversion(database.getAllIds(commonClass.KUNDLI_GOTRA_MASTER),gotraEditKundli.getText().toString().trim());
    idOFGana=conversion(database.getAllIds(commonClass.KUNDLI_GANA_MASTER),ganaEditKundli.getText().toString().trim());
    idOFNadd=conversion(database.getAllIds(commonClass.KUNDLI_NADD_MASTER),naadEditKundli.getText().toString().trim());
    idOFNakshatra=conversion(database.getAllIds(commonClass.KUNDLI_NAKSHATRA_MASTER),nakshatraEditKundli.getText().toString().trim());

    idOFCharan = charanEditKundli.getSelectedItem().toString().trim();
    remark=remarkEditKundli.getText().toString().trim();

  }

  //COMPARE VALUE WITH ALL IDS FROM DATABASE TABLE
  public String conversion(List<DatabaseRetrieveTableValue> list ,String value){
    // Returns the id of the first row whose name equals value exactly, case-sensitive. It returns
    // null when nothing matches or the list is empty.
    String id = null;
    for(int k=0;k<list.size();k++){
      if(value.equals(list.get(k).getValueName())){
        id = list.get(k).getValueId();
        Log.d("EditKundliFragment",id);
        break;
      }
    }
    return id;
  }

  /**
   * Fills the form from the first record only; nothing happens for a null or empty list.
   */
  void setValuesInEditText(){

    if(kundliDetailsFromViewKundli!=null&&kundliDetailsFromViewKundli.size()>0) {

      birthPlaceEditKundli.setText(kundliDetailsFromViewKundli.get(0).getBirthPlace());
      birthDateTimeEditKundli.setText(kundliDetailsFromViewKundli.get(0).getBirthTime());
      mangalEditKundli.setText(kundliDetailsFromViewKundli.get(0).getMangal());
      ganaEditKundli.setText(kundliDetailsFromViewKundli.get(0).getGana());
      gotraEditKundli.setText(kundliDetailsFromViewKundli.get(0).getGotra());
      naadEditKundli.setText(kundliDetailsFromViewKundli.get(0).getNadd());
      nakshatraEditKundli.setText(kundliDetailsFromViewKundli.get(0).getNakshatra());
      remarkEditKundli.setText(kundliDetailsFromViewKundli.get(0).getRemark());

      String charanValue = kundliDetailsFromViewKundli.get(0).getCharan();
      List<String>itemList = new ArrayList<>();

      //FETCHING THE DATA FROM DATABASE
      Database db=new Database(getActivity());

      //ASSIGNING THE DATA IN LIST
      itemList = db.charan();

      // Selects the spinner entry equal to the stored charan. The loop does not stop at a match,
      // so with duplicate names the last match wins; with no match the spinner keeps its current
      // selection.
      if(!charanValue.equals("")) {
        for (int i = 0; i < itemList.size(); i++) {
          if ((charanValue).equals(itemList.get(i))) {
            charanEditKundli.setSelection(i);
          }
        }
      }
    }
  }
}
