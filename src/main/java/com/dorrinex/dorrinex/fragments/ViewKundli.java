/*
 * Shows a twelve-cell kundli grid for another user, filled from one server call. The caller
 * supplies the viewer's id and password and the other user's id, which are stored in the
 * arguments. onCreateView reads them, binds the twelve text views and sends the request. A reply
 * with status "1" is parsed by Gson into one model, and its positions are copied into the cells.
 * Attaching the fragment switches its activity to landscape, and creating its view hides the
 * action bar through a cast, so the host must be KundliActivity.
 */
package com.dorrinex.dorrinex.fragments;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.KundliActivity;
import com.dorrinex.dorrinex.modal.ViewKundliDataModel;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewKundli extends Fragment {
    /**
     * Shared parser for the reply. It is created with the fragment, so it exists before any
     * response arrives.
     */
    Gson gson = new Gson();
    /**
     * The twelve cells are filled one per getter, from PositionOne with getPositionOne() through
     * PositionTwelve with getPositionTwelve().
     */
    @BindView(R.id.textViewPositionOne)
    TextView PositionOne;

    @BindView(R.id.textViewPositionTwo)
    TextView PositionTwo;

    @BindView(R.id.textViewPositionThree)
    TextView PositionThree;

    @BindView(R.id.textViewPositionFour)
    TextView PositionFour;

    @BindView(R.id.textViewPositionFive)
    TextView PositionFive;

    @BindView(R.id.textViewPositionSix)
    TextView PositionSix;

    @BindView(R.id.textViewPositionSeven)
    TextView PositionSeven;

    @BindView(R.id.textViewPositionEight)
    TextView PositionEight;

    @BindView(R.id.textViewPositionNine)
    TextView PositionNine;

    @BindView(R.id.textViewPositionTen)
    TextView PositionTen;

    @BindView(R.id.textViewPositionEleven)
    TextView PositionEleven;

    @BindView(R.id.textViewPositionTwelve)
    TextView PositionTwelve;

    String userId;
    String interestUserId;
    String password;

    /**
     * The ids and password are kept in the arguments, so an instance recreated through the
     * no-argument constructor gets them back.
     */
    public ViewKundli(String interestUserId, String userId, String password) {
        Bundle arguments = new Bundle();
        arguments.putString("interest_user_id", interestUserId);
        arguments.putString("user_id", userId);
        arguments.putString("password", password);
        setArguments(arguments);
    }
    /**
     * Leaves the arguments unset. onCreateView reads them without a null check, so an instance
     * built here directly needs arguments set before it is shown.
     */
    public  ViewKundli(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_kundli_ui, container, false);
        // These three values must be read before getKundliPositionApi(), which puts them into the
        // request body.
        interestUserId = getArguments().getString("interest_user_id");
        userId = getArguments().getString("user_id");
        password = getArguments().getString("password");
        ((KundliActivity)getActivity()).getSupportActionBar().hide();
        // Binding before the request starts means the TextViews are assigned by the time a reply
        // is handled.
        ButterKnife.bind(this, view);
        getKundliPositionApi();
        return view;
    }

    void getKundliPositionApi() {

        JSONObject params = new JSONObject();
        try {
            // The request key for the other user is interest_userid, while the arguments use
            // interest_user_id.
            params.put("user_id", userId);
            params.put("password", password);
            params.put("interest_userid", interestUserId);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    WebUrl.domainName + WebUrl.VIEW_KUNDLI_OTHERS,
                    params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Any status other than "1" is ignored without a message, which
                                // leaves the cells empty.
                                if (response.getString("status").equals("1")) {
                                    setDataPositionsInKundli(response);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // The toast is skipped when the fragment is no longer attached and has
                            // no context.
                            if (getContext() != null) {
                                Toast.makeText(getContext(), error.toString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

            // Uses a 5000 ms timeout and zero retries, so a slow server fails once and shows the
            // error toast.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {

        }
    }

    void setDataPositionsInKundli(JSONObject response) {
        List<ViewKundliDataModel> kundliDataModelList=new ArrayList<>();
        // The whole reply, not a nested object, is mapped to one ViewKundliDataModel. The list
        // holds exactly that one entry, so get(0) below is that model.
        kundliDataModelList.addAll(Arrays.asList(gson.fromJson(String.valueOf(response), ViewKundliDataModel.class)));


        kundliDataModelList.get(0).getInfo().getBirthPlace();

        PositionOne.setText(kundliDataModelList.get(0).getInfo().getPositionOne());
        PositionTwo.setText(kundliDataModelList.get(0).getInfo().getPositionTwo());
        PositionThree.setText(kundliDataModelList.get(0).getInfo().getPositionThree());
        PositionFour.setText(kundliDataModelList.get(0).getInfo().getPositionFour());
        PositionFive.setText(kundliDataModelList.get(0).getInfo().getPositionFive());
        PositionSix.setText(kundliDataModelList.get(0).getInfo().getPositionSix());
        PositionSeven.setText(kundliDataModelList.get(0).getInfo().getPositionSeven());
        PositionEight.setText(kundliDataModelList.get(0).getInfo().getPositionEight());
        PositionNine.setText(kundliDataModelList.get(0).getInfo().getPositionNine());
        PositionTen.setText(kundliDataModelList.get(0).getInfo().getPositionTen());
        PositionEleven.setText(kundliDataModelList.get(0).getInfo().getPositionEleven());
        PositionTwelve.setText(kundliDataModelList.get(0).getInfo().getPositionTwelve());
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Forces landscape on the host activity each time the fragment attaches; nothing here
        // restores the earlier orientation.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
