/*
 * Shows the signed-in user's own kundli details and lets them open the full chart or edit it.
 * Credentials come from the session store in onCreateView. Every onResume posts them to the kundli
 * endpoint, using the user's own id as interest_userid. A status "1" reply fills nine text views
 * and keeps the parsed Info in kundliDataModelList. The edit button depends on login status: for
 * "ACTIVE" it only shows a hint dialog, and otherwise it opens KundliActivity with that list. A
 * status "3" reply clears the local database and the session and closes the activity.
 */
package com.dorrinex.dorrinex.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.dorrinex.dorrinex.activity.KundliActivity;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.Info;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewKundliDetailsFragment extends Fragment {
    @BindView(R.id.fragdetailKundliBirthPlace)
    TextView detailKundliBirthPlace;

    @BindView(R.id.fragdetailKundliBirthTime)
    TextView detailKundliBirthTime;

    @BindView(R.id.fragdetailKundliMangal)
    TextView detailKundliMangal;

    @BindView(R.id.fragdetailKundliGana)
    TextView detailKundliGana;

    @BindView(R.id.fragdetailKundliNadd)
    TextView detailKundliNadd;

    @BindView(R.id.fragdetailKundliNakshatra)
    TextView detailKundliNakshatra;

    @BindView(R.id.fragdetailKundliGotra)
    TextView detailKundliGotra;

    @BindView(R.id.fragdetailKundliCharan)
    TextView detailKundliCharan;

    @BindView(R.id.fragdetailKundliRemark)
    TextView detailKundliRemark;

    @BindView(R.id.fragdetailKundliViewKundliBtn)
    Button viewKundliBtn;

    @BindView(R.id.fragKundliEdit)
    ImageView editKundliBtn;

    String userId;
    /**
     * Null until the first successful fetch, then a one-element list; the edit button parcels it
     * as it is.
     */
    List<Info> kundliDataModelList;
    Gson gson;
    String loginStatus;
    private HashMap<String, String> userDetail;
    String password;
    String message;
    /**
     * Set in onCreateView and cleared in onDestroyView, so unbind() runs at most once per view.
     */
    private Unbinder unbinder;

    public ViewKundliDetailsFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_view_kundli_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        gson = new Gson();
        // The user id, password and login status all come from the stored session, not from
        // fragment arguments.
        SessionSharedPreffrence preffrence = new SessionSharedPreffrence(getContext());
        userDetail = preffrence.getUserDetails();
        userId = userDetail.get("user_id");
        // loginStatus is compared with equals() below, so the session must hold a login_status
        // value.
        loginStatus = userDetail.get("login_status");
        password = userDetail.get("password");
        // Active accounts get the gray info icon in place of the edit action, which matches the
        // click handler below.
        if (loginStatus.equals("ACTIVE")) {
            editKundliBtn.setImageResource(R.drawable.ic_info_gray);
        }
        editKundliBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field set in onCreateView, so the branch taken changes only when the
                // view is recreated.
                if (loginStatus.equals("ACTIVE")) {

                    String messageData = "\u25CF To change your Kundali details, send your changes using option 'Send Message to Us' in Member Menu or Send Mail to DorriNex";
                    openUserHintDialog(messageData);

                } else {
                    Intent i = new Intent(getContext(), KundliActivity.class);
                    i.putExtra("editKundli", "editKundli");
                    Bundle bundle = new Bundle();
                    // The list is cast to an ArrayList of Parcelable. It comes from the last
                    // fetch, so a click before any reply sends null.
                    bundle.putParcelableArrayList("listKundli", (ArrayList<? extends Parcelable>) kundliDataModelList);
                    i.putExtras(bundle);
                    startActivity(i);
                }
            }
        });
        viewKundliBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), KundliActivity.class);
                i.putExtra("viewKundli", "viewKundli");
                // The same id goes in both extras, so the chart that opens is the user's own.
                i.putExtra("user_id", userId);
                i.putExtra("interest_user_id", userId);
                startActivity(i);

            }
        });
        return view;
    }

    private void openUserHintDialog(String messegeData) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        // The hint layout is inflated with no parent, and only its message text is set before the
        // dialog is shown.
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_hint, null);
        builder.setView(dialogView);
        androidx.appcompat.app.AlertDialog mDialog = builder.create();
        TextView messegeView = dialogView.findViewById(R.id.dialogHintMessage);
        messegeView.setText(messegeData);
        mDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than in onCreateView reloads the details each time the fragment
        // resumes, for example after returning from KundliActivity.
        getKundliDetails();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulling the unbinder keeps a second onDestroyView from calling unbind() again, which
            // would throw.
            unbinder = null;
        }
    }

    void getKundliDetails() {

        // The dialog can't be cancelled, so the user waits until a callback dismisses it; every
        // branch of both listeners reaches a dismiss().
        final ProgressDialog pDialog = new ProgressDialog(getActivity(), R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", userId);
            // interest_userid is the user's own id, so the request asks for the signed-in user's
            // own kundli.
            params.put("interest_userid", userId);
            params.put("password", password);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    WebUrl.domainName + WebUrl.VIEW_KUNDLI_OTHERS,
                    params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // The reply can arrive after the fragment has left its activity; in
                            // that case only the dialog is closed.
                            if (getActivity() == null) {
                                pDialog.dismiss();
                                return;
                            }
                            try {
                                if (response.getString("status").equals("1")) {
                                    // Views are set only while the fragment still has a view,
                                    // because the bound fields are nulled after onDestroyView.
                                    if (getView() != null) {
                                        setDataKundliDetails(response);
                                    }

                                } else if (response.getString("status").equals("3")) {
                                    // Status "3" clears the local database and the saved session,
                                    // then finishes the activity, which signs the user out.
                                    Database db = new Database(getActivity());

                                    db.logout();
                                    SessionSharedPreffrence preffrence = new SessionSharedPreffrence(getActivity());
                                    preffrence.logoutUser();
                                    getActivity().finish();
                                } else {
                                    // Any other status, such as "0", only shows a retry toast.
                                    Toast.makeText(getContext(), "Try again later", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            pDialog.dismiss();
                        }

                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {

                            // An error type that none of the branches match leaves this string
                            // empty, so an empty toast is shown.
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

                            if (getContext() != null) {
                                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                            }
                            pDialog.dismiss();
                        }
                    });

            // Uses a 5000 ms timeout with no retries, so one failed attempt goes straight to the
            // error listener.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {

        }
    }

    private void setDataKundliDetails(JSONObject response) {
        // The list is replaced before parsing. If "info" is missing, the old data is lost and the
        // edit button later passes an empty list.
        kundliDataModelList = new ArrayList<>();

        try {
            JSONObject object = response.getJSONObject("info");

            // Only the nested "info" object is parsed, into a single Info wrapped as a one-element
            // list.
            kundliDataModelList.addAll(Arrays.asList(gson.fromJson(String.valueOf(object), Info.class)));
            detailKundliBirthPlace.setText(kundliDataModelList.get(0).getBirthPlace());
            detailKundliBirthTime.setText(kundliDataModelList.get(0).getBirthTime());
            detailKundliMangal.setText(kundliDataModelList.get(0).getMangal());
            detailKundliGana.setText(kundliDataModelList.get(0).getGana());
            detailKundliNadd.setText(kundliDataModelList.get(0).getNadd());
            detailKundliNakshatra.setText(kundliDataModelList.get(0).getNakshatra());
            detailKundliGotra.setText(kundliDataModelList.get(0).getGotra());
            detailKundliCharan.setText(kundliDataModelList.get(0).getCharan());
            detailKundliRemark.setText(kundliDataModelList.get(0).getRemark());
        } catch (JSONException e) {
            // When "info" is absent, every setText above is skipped, so the TextViews keep
            // whatever text they showed before.
            e.printStackTrace();
        }
    }
}
