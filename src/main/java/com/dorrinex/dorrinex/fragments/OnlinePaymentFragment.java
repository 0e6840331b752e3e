/*
 * getPaymentAmount runs once when the view is created and seeds amount and totalAmountValue from
 * the server. The promo dialog can later overwrite totalAmountValue and dpCode from the
 * TEST_PROMO_CODE response. The pay button reads whatever those fields hold when it is tapped, so
 * dpCode is "0" until a promo response sets it, and totalAmountValue is null until the fee has
 * arrived. ButterKnife.bind fills the views before either request is queued.
 */
package com.dorrinex.dorrinex.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.cc_avenue.WebViewActivity;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the fee from GET_PAYMENT_AMOUNT, lets the user apply a promo code, and passes the
 * resulting total and dpCode on to WebViewActivity.
 */
public class OnlinePaymentFragment extends Fragment {

    /**
     * ButterKnife assigns these through OnlinePaymentFragment_ViewBinding, which sets the fields
     * directly, so they cannot be private.
     */
    @BindView(R.id.pay_online_btn) Button payOnlineBtn;
    @BindView(R.id.layout) LinearLayout layoutData;
    @BindView(R.id.imageView_network_error) ImageView imageViewNetworkError;
    @BindView(R.id.promo_link_text_view) TextView promoCodeLink;
    @BindView(R.id.amount_text_view) TextView amountTextView;
    @BindView(R.id.total_amount) TextView totalAmount;
    /**
     * Base fee from GET_PAYMENT_AMOUNT; amountTextView keeps showing it after a promo is applied.
     */
    private String amount;
    /**
     * Discount code sent on to payment; it stays "0" unless a promo response supplies dpromocode.
     */
    private String dpCode="0";
    /**
     * Amount handed to WebViewActivity: the base fee at first, then the promo amount after a
     * status "1" promo response.
     */
    String totalAmountValue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_online_payment, container, false);
        ButterKnife.bind(this, view);

        // Queued before the listeners below are set; Volley delivers the response later on the
        // main thread, so both listeners are in place before it can arrive.
        getPaymentAmount();

        payOnlineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                // Read when the button is tapped, so a promo applied earlier is included.
                intent.putExtra("amount",totalAmountValue);
                intent.putExtra("dpCode",dpCode);
                startActivity(intent);
            }
        });


        promoCodeLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                View rootview = inflater.inflate(R.layout.promo_code_dialog_ui,null);

                AlertDialog.Builder mBuilder = new AlertDialog.Builder(getContext());

                // The dialog and its views are effectively final locals captured by the apply
                // listener, and each tap on the promo link builds a fresh dialog.
                AlertDialog alertDialog = mBuilder.create();
                alertDialog.setView(rootview);

                Button applyButton = rootview.findViewById(R.id.promocode_button);
                TextView invalidPromoCode = rootview.findViewById(R.id.invalid_promo_code);
                final EditText promoEditText = rootview.findViewById(R.id.promo_code_edit_text);

                applyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Trimmed before sending; an empty code is still posted, and the server
                        // decides on it.
                        final String code = promoEditText.getText().toString().trim();
                        SessionSharedPreffrence preference = new SessionSharedPreffrence(getActivity());
                        HashMap<String,String> hashMap = preference.getUserDetails();
                        final String userId = hashMap.get("user_id");
                        final String password = hashMap.get("password");

                        JSONObject object = new JSONObject();
                        try {
                            object.put("user_id",userId);
                            object.put("password",password);
                            object.put("promocode",code);

                            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                                    WebUrl.TEST_PROMO_CODE,object, new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    try {
                                        // On status "1", the total and dpCode are taken from
                                        // checkout_detail before its detail text is checked, so
                                        // they come from the response whether or not detail reads
                                        // INVALID PROMOCODE; only an accepted code dismisses the
                                        // dialog.
                                        if(response.getString("status").equals("1")){
                                            JSONObject jsonObject = response.getJSONObject("checkout_detail");
                                            String promoAmount = jsonObject.getString("amount");
                                            amountTextView.setText("Rs. "+amount);
                                            totalAmountValue= promoAmount;
                                            totalAmount.setText("Total amount to pay is Rs "+promoAmount);
                                            dpCode = jsonObject.getString("dpromocode");
                                            if(jsonObject.getString("detail").equals("INVALID PROMOCODE")){
                                                invalidPromoCode.setVisibility(View.VISIBLE);
                                            }else{
                                                invalidPromoCode.setVisibility(View.GONE);
                                                alertDialog.dismiss();
                                            }

                                        }else{
                                            // Any other status keeps the dialog open with the
                                            // invalid-code message and leaves the stored amount
                                            // and code unchanged.
                                            invalidPromoCode.setVisibility(View.VISIBLE);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // A network error closes the dialog without changing the
                                    // amount or the code.
                                    alertDialog.dismiss();
                                }
                            });

                            // 5000 ms timeout with no retries.
                            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy
                                    .DEFAULT_BACKOFF_MULT));
                            RequestQueue requestQueue = DorriNex.getInstance().getRequestQueue();
                            requestQueue.add(jsonObjectRequest);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

                alertDialog.show();
            }
        });


        return view;
    }

    /**
     * Fetches the fee with a fixed {"get":"ALL"} body. Status "1" fills amount and
     * totalAmountValue and reveals the payment layout. Any other status changes nothing, and a
     * network error hides the layout behind the error image with no retry.
     */
    void getPaymentAmount() {
        JSONObject object = new JSONObject();
        try {
            object.put("get", "ALL");

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    WebUrl.GET_PAYMENT_AMOUNT, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if(response.getString("status").equals("1")){
                            JSONObject jsonObject = response.getJSONObject("detail");
                            amount = jsonObject.getString("amount");
                            totalAmountValue = amount;
                            layoutData.setVisibility(View.VISIBLE);
                            imageViewNetworkError.setVisibility(View.GONE);
                            amountTextView.setText("Rs. "+amount);
                            totalAmount.setText("Total amount to pay is Rs "+amount);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    layoutData.setVisibility(View.GONE);
                    imageViewNetworkError.setVisibility(View.VISIBLE);

                }
            });

            // Same single-attempt, five-second policy as the promo request.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy
                    .DEFAULT_BACKOFF_MULT));
            RequestQueue requestQueue = DorriNex.getInstance().getRequestQueue();
            requestQueue.add(jsonObjectRequest);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    void checkPromoCode(){
        SessionSharedPreffrence preffrence = new SessionSharedPreffrence(getActivity());
        JSONObject object = new JSONObject();



        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                WebUrl.TEST_PROMO_CODE,object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if(response.getString("status").equals("1")){
                        JSONObject jsonObject = response.getJSONObject("checkout_detail");
                        String promoAmount = jsonObject.getString("amount");
                        amountTextView.setText("Rs. "+promoAmount);
                        totalAmount.setText("Total amount to pay is Rs "+promoAmount);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestQueue requestQueue = DorriNex.getInstance().getRequestQueue();
        requestQueue.add(jsonObjectRequest);
    }
}
