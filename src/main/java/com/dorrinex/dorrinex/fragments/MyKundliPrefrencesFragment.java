/*
 * Shows the user's kundli preferences (gana, nadd, nakshatra, gotra, raas) as five comma-joined
 * text fields. Views are bound with ButterKnife in onCreateView and released in onDestroyView.
 * onResume posts the user's credentials each time the screen comes forward. A status "1" reply is
 * parsed with Gson and written into the bound views, while status "3" logs the user out and closes
 * the activity. The edit icon either passes the current texts to EditMyKundliPrefrenceActivity or,
 * for login status "NEW", shows a hint dialog instead.
 */
package com.dorrinex.dorrinex.fragments;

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
import com.dorrinex.dorrinex.activity.EditMyKundliPrefrenceActivity;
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

public class MyKundliPrefrencesFragment extends Fragment {
    /**
     * Created in onCreateView and used only when a reply is applied, which happens only while a
     * view exists, so it is set by then.
     */
    Gson gson;
    @BindView(R.id.viewMyKundliPrefGana)
    TextView viewMyKundliPrefGana;
    @BindView(R.id.viewMyKundliPrefNadd)
    TextView viewMyKundliPrefNadd;
    @BindView(R.id.viewMyKundliPrefNakshatra)
    TextView viewMyKundliPrefNakshatra;
    @BindView(R.id.viewMyKundliPrefGotra)
    TextView viewMyKundliPrefGotra;
    @BindView(R.id.viewMyKundliPrefRaas)
    TextView viewMyKundliPrefRaas;
    @BindView(R.id.viewMyKundliPrefEdit)
    ImageView viewMyKundliPrefEdit;
    String userId, password, loginStatus;
    private HashMap<String, String> userDetail;
    /**
     * Held so onDestroyView can release the bindings; null after release.
     */
    private Unbinder unbinder;


    public MyKundliPrefrencesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_kundli_prefrences, container, false);
        // Must run before any bound view field is used below.
        unbinder = ButterKnife.bind(this, view);
        gson = new Gson();
        // The session is read on each view creation, so credentials and login status reflect the
        // latest stored values.
        SessionSharedPreffrence session = new SessionSharedPreffrence(getContext());
        userDetail = session.getUserDetails();
        userId = userDetail.get("user_id");
        loginStatus = userDetail.get("login_status");
        password = userDetail.get("password");

        // "NEW" users see an info icon instead of the edit icon, since editing is refused for them
        // below.
        if(loginStatus.equals("NEW")){
            viewMyKundliPrefEdit.setImageResource(R.drawable.ic_info_gray);
        }
        viewMyKundliPrefEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the status read when the view was created.
                if (!loginStatus.equals("NEW")) {
                    Bundle bundle = new Bundle();
                    // The editor receives exactly the displayed, comma-joined text, e.g. "A,B",
                    // one key per field.
                    bundle.putString("gana", viewMyKundliPrefGana.getText().toString().trim());
                    bundle.putString("nadd", viewMyKundliPrefNadd.getText().toString().trim());
                    bundle.putString("nakshatra", viewMyKundliPrefNakshatra.getText().toString().trim());
                    bundle.putString("gotra", viewMyKundliPrefGotra.getText().toString().trim());
                    bundle.putString("raas", viewMyKundliPrefRaas.getText().toString().trim());
                    Intent intent = new Intent(getActivity(), EditMyKundliPrefrenceActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    String message = "\u25CF Editable only for Active Members.";
                    openUserHintDialog(message);
                }
            }
        });





        return view;
    }

    /**
     * Inflates dialog_hint with no parent, puts the message into its text view and shows it;
     * nothing else on the dialog is set here.
     */
    private void openUserHintDialog(final String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_hint, null);

        builder.setView(dialogLayout);
        AlertDialog mDialog = builder.create();
        TextView messegeView = dialogLayout.findViewById(R.id.dialogHintMessage);
        messegeView.setText(message);
        mDialog.show();
    }


    @Override
    public void onResume() {
        super.onResume();
        getKundliPrefrencesDetails();
    }

    @Override
    public void onDestroyView() {
        // unbinder is nulled after unbinding so a second onDestroyView skips unbind, which throws
        // once bindings are cleared.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Posts {user_id, password} as JSON to the kundli-preferences endpoint; the reply is handled
     * on the main thread.
     */
    void getKundliPrefrencesDetails() {
        JSONObject getPostBody = new JSONObject();

        try {
            getPostBody.put("user_id", userId);
            getPostBody.put("password", password);

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, WebUrl.MY_PROFILE_MY_KUNDLI_PREFRENCES,
                    getPostBody, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // A detached fragment ignores the reply, since every branch below needs the
                    // activity.
                    if (getActivity() == null) {
                        return;
                    }
                    try {
                        if (response.getString("status").equals("1")) {
                            // The view can be gone while the fragment is still attached; its bound
                            // fields are null then, so the reply is dropped.
                            if (getView() != null) {
                                setDataKundliPrefrenceDetails(response.getJSONObject("my_kundali_Preference"));
                            }
                        } else if (response.getString("status").equals("3")) {
                            Database database = new Database(getActivity());
                            database.logout();
                            SessionSharedPreffrence session = new SessionSharedPreffrence(getActivity());
                            session.logoutUser();
                            getActivity().finish();
                        } else {
                            // Any status other than "1" or "3" only shows a retry toast.
                            String errorMessage = "Try again later";
                            Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // No context means the fragment is detached, and the toast needs one.
                            if (getContext() == null) {
                                return;
                            }
                            // Starts empty, so an error type not matched below still shows a
                            // toast, with empty text.
                            String volleyError = "";
                            if (error instanceof NetworkError) {
                                volleyError = "Please check Internet connection!" ;
                            } else if (error instanceof ServerError) {
                                volleyError = "The server could not be found.";
                            } else if (error instanceof AuthFailureError) {
                                volleyError = "Please check Internet connection!";
                            } else if (error instanceof ParseError) {
                                volleyError = "Please check Internet connection!";
                            } else if (error instanceof NoConnectionError) {
                                volleyError = "Please check Internet connection!";
                            } else if (error instanceof TimeoutError) {
                                volleyError = "Please check Internet connection";
                            }
                            Toast.makeText(getContext(), volleyError, Toast.LENGTH_SHORT).show();
                        }
                    });
            // A 5000 ms timeout with 0 retries gives a single attempt that fails with TimeoutError
            // after 5 seconds without a reply.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(request);
        }
        catch (JSONException ignored) {
        }

    }

    /**
     * The whole JSON object maps to one model; Arrays.asList wraps that single object, so listKPD
     * holds exactly one entry, read at index 0.
     */
    private void setDataKundliPrefrenceDetails(JSONObject response) {
        List<MyKundliPrefrencesModel> listKPD = new ArrayList<>();
        List<MyKundliPrefrencesModel> items = Arrays.asList(gson.fromJson(String.valueOf(response), MyKundliPrefrencesModel.class));
        listKPD.addAll(items);

        // size() is called on each of these lists, so every getter must return a list.
        List<GanaItem> listGana = listKPD.get(0).getGana();
        List<NaddItem> listNadd = listKPD.get(0).getNadd();
        List<NakshatraItem> listNakshatra = listKPD.get(0).getNakshatra();
        List<GotraItem> listGotra = listKPD.get(0).getGotra();
        List<RassItem> listRaas = listKPD.get(0).getRass();

        StringBuilder gana = new StringBuilder();
        // Joins names with commas and no spaces: "A","B","C" gives "A,", then "B,", then the last
        // one without a comma, for "A,B,C"; one item gives no comma and an empty list gives empty
        // text.
        for (int i=0; i<listGana.size(); i++){
            if (i==(listGana.size()-1)){
                gana.append(listGana.get(i).getGanaName());
            }else {
                gana.append(listGana.get(i).getGanaName()).append(",");
            }
        }

        StringBuilder nadd = new StringBuilder();
        for (int i=0; i<listNadd.size(); i++){
            if (i==(listNadd.size()-1)){
                nadd.append(listNadd.get(i).getNaddName());
            }else {
                nadd.append(listNadd.get(i).getNaddName()).append(",");
            }
        }

        StringBuilder nakshatra = new StringBuilder();
        for (int i=0; i<listNakshatra.size(); i++){
            if (i==(listNakshatra.size()-1)){
                nakshatra.append(listNakshatra.get(i).getNakshaktraName());
            }else {
                nakshatra.append(listNakshatra.get(i).getNakshaktraName()).append(",");
            }
        }

        StringBuilder gotra = new StringBuilder();
        for (int i=0; i<listGotra.size(); i++){
            if (i==(listGotra.size()-1)){
                gotra.append(listGotra.get(i).getGotraName());
            }else {
                gotra.append(listGotra.get(i).getGotraName()).append(",");
            }
        }

        StringBuilder raas = new StringBuilder();
        for (int i=0; i<listRaas.size(); i++){
            if (i==(listRaas.size()-1)){
                raas.append(listRaas.get(i).getRassName());
            }else {
                raas.append(listRaas.get(i).getRassName()).append(",");
            }
        }
        // The caller checked getView(), so the bound fields are still set here.
        viewMyKundliPrefGana.setText(gana);
        viewMyKundliPrefNadd.setText(nadd);
        viewMyKundliPrefNakshatra.setText(nakshatra);
        viewMyKundliPrefGotra.setText(gotra);
        viewMyKundliPrefRaas.setText(raas);

    }
}
