/*
 * A form fragment where the user records a payment: amount, mode, bank, branch, account number,
 * transaction id, date and remark. onCreateView binds the views, reads the user id and password
 * from the session and asynchronously fetches the payment modes; their names fill the spinner and
 * the full objects stay in paymentModeList. Tapping the date field opens a picker that writes the
 * date as dd/MMM/yyyy. Submitting maps the selected mode name back to its code, splits the date
 * into day, month and year, and POSTs everything as JSON. The fragment pops itself off the back
 * stack on success and on any request error.
 */
package com.dorrinex.dorrinex.fragments;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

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
import com.dorrinex.dorrinex.modal.PaymentMode;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendPaymentDetails extends Fragment {

    @BindView(R.id.amount_payment)
    EditText amountPayment;

    @BindView(R.id.bank_payment)
    EditText bankPayment;

    @BindView(R.id.branch_payment)
    EditText branchPayment;

    @BindView(R.id.account_no_payment)
    EditText accountNoPayment;

    @BindView(R.id.transaction_id_payment)
    EditText transactionIdPayment;

    @BindView(R.id.payment_date)
    EditText paymentDate;

    @BindView(R.id.remark_payment)
    EditText remarkPayment;

    @BindView(R.id.payment_mode)
    Spinner paymentMode;

    @BindView(R.id.submit_button_payment)
    Button submitPaymentDetails;



    /**
     * Both are read once in onCreateView and sent with every payment submission.
     */
    String userId,password;

    /**
     * Filled only by the getPaymentMode response, which appends without clearing;
     * savePaymentDetails uses it to turn the selected spinner name back into a mode code.
     */
    List<PaymentMode> paymentModeList = new ArrayList<>();


    Gson gson = new Gson();



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.send_payment_details, container, false);
        // Binding must happen before any bound field is used below, including the listeners that
        // read them.
        ButterKnife.bind(this, view);
        SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(getActivity());
        HashMap<String, String> userDetail = sessionSharedPreffrence.getUserDetails();
        userId = userDetail.get("user_id");
        password = userDetail.get("password");
        // The request is asynchronous, so the spinner stays empty until it answers; a submit
        // before that sends payment_mode as an empty string.
        getPaymentMode();
        paymentDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setUpDatePicker();
            }
        });
        submitPaymentDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savePaymentDetails();
            }
        });
        return view;
    }

    /**
     * Opens a date picker preset to today's date with a centred orange title; Calendar's
     * zero-based month matches what DatePickerDialog expects, and the chosen date is handled by
     * mDateSetListener.
     */
    private void setUpDatePicker(){
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dpd = new DatePickerDialog(getActivity(), mDateSetListener, mYear, mMonth, mDay);
        TextView tv = new TextView(getActivity());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(lp);
        tv.setPadding(10, 20, 10, 20);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tv.setText("Set Payment Date");
        tv.setTextColor(Color.parseColor("#FF5733"));
        dpd.setCustomTitle(tv);
        dpd.show();
    }

    /**
     * Rebuilds the picked date in a Calendar and writes it to the field in dd/MMM/yyyy form, so
     * day 5 with month index 2 becomes 05/Mar/ followed by the year in an English locale; the
     * month name follows the device's default locale.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener =  new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            Calendar AgeCal = Calendar.getInstance();
            AgeCal.set(year,monthOfYear,dayOfMonth);
            Calendar today = Calendar.getInstance();
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            cal.set(Calendar.YEAR, year);

            Date myDate = cal.getTime();
            String date = new SimpleDateFormat("dd/MMM/yyyy").format(myDate);
            paymentDate.setText(date);
        }
    };

    /**
     * Shows a non-cancelable progress dialog that stays up until one of the request callbacks
     * dismisses it, then collects the trimmed field values and builds the request.
     */
    private void savePaymentDetails(){
        final ProgressDialog pDialog = new ProgressDialog(getActivity(),R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        String amount = amountPayment.getText().toString().trim();
        String bank = bankPayment.getText().toString().trim();
        String acc = accountNoPayment.getText().toString().trim();
        String transection = transactionIdPayment.getText().toString().trim();
        String remark = remarkPayment.getText().toString().trim();
        String branch = branchPayment.getText().toString().trim();
        String paymentModeId = "";
        // Compares the spinner's selected name with each mode's name and keeps the code of the
        // last match; with an empty list the loop never runs and paymentModeId stays empty.
        for (int i=0;i<paymentModeList.size();i++){
            if (paymentMode.getSelectedItem().toString().trim().equals(paymentModeList.get(i).getPaymentModeName())){
                paymentModeId = paymentModeList.get(i).getPaymentModeCode();
            }
        }

        String day = "";
        String month = "";
        String year = "";
        // An empty date field sends empty day, month and year; otherwise text such as 05/Mar/ plus
        // a year splits on "/" into day "05", month "Mar" and the year, so the month is sent as
        // its short name, not a number.
        if (!(paymentDate.getText().toString().equals(""))) {
            String[] bday = paymentDate.getText().toString().split("/");
            day = bday[0];
            month = bday[1];
            year = bday[2];
        }
        // Every value, including the amount, is sent as a string, and the session password goes
        // along with the user id.
        JSONObject postParams = new JSONObject();
        try {
            postParams.put("user_id", userId);
            postParams.put("password", password);
            postParams.put("amount",amount);
            postParams.put("payment_mode",paymentModeId);
            postParams.put("bank",bank);
            postParams.put("branch",branch);
            postParams.put("account_number",acc);
            postParams.put("transaction_id",transection);
            postParams.put("year",year);
            postParams.put("day",day);
            postParams.put("month",month);
            postParams.put("remark",remark);

        // Building and queuing the request sit inside the try because JSONObject.put declares
        // JSONException.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.SAVE_PAYMENT_DETAILS,
                postParams, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try{
                // Only status "1" counts as success and leaves the form; any other status shows
                // the server's info text and keeps the user on the form.
                if(response.getString("status").equals("1")){
                    Toast.makeText(getActivity(),response.getString("info"), Toast.LENGTH_SHORT).show();
                    getFragmentManager().popBackStack();
                }
                else{
                    Toast.makeText(getActivity(),response.getString("info"), Toast.LENGTH_SHORT).show();
                }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                // Dismissal sits after the try/catch, so the dialog also closes when status or
                // info is missing from the response.
                pDialog.dismiss();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Any VolleyError type not listed below leaves the message empty, so an empty
                // toast is shown.
                String message = "";
                if (volleyError instanceof NetworkError) {
                    message = "Please check your Internet connection!";
                } else if (volleyError instanceof ServerError) {
                    message = "Please try again after some time!!";
                } else if (volleyError instanceof AuthFailureError) {
                    message = "Please check your Internet connection!";
                } else if (volleyError instanceof ParseError) {
                    message = "Please check your Internet connection!";
                } else if (volleyError instanceof NoConnectionError) {
                    message = "Please check your Internet connection!";
                } else if (volleyError instanceof TimeoutError) {
                    message = "Please check your Internet connection!";
                }

                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                // A transport error also leaves the form, unlike a non-success status, so the
                // entered values are lost.
                getFragmentManager().popBackStack();
                pDialog.dismiss();
            }
        });
        // Five-second timeout, zero retries and a backoff multiplier of 1, so a slow server fails
        // after one attempt.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1));
        // The request goes onto the app-wide queue held by the DorriNex singleton.
        DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();}
    }

    /**
     * Lists the mode names in the same order as paymentModeList; savePaymentDetails matches by
     * name, not by spinner position.
     */
    private void loadPaymentModeSpinner() {
        List<String> list = new ArrayList<String>();
        for (int i=0;i<paymentModeList.size();i++){
            list.add(paymentModeList.get(i).getPaymentModeName());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, list);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        paymentMode.setAdapter(dataAdapter);
    }

    /**
     * Posts {"get":"all"} and, on status "1", parses the payment_mode array into paymentModeList
     * and refills the spinner.
     */
    void getPaymentMode() {
        JSONObject object = new JSONObject();
        try {
            object.put("get","all");
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, WebUrl.GET_PAYMENT_MODE,object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The response can arrive after the fragment has detached; without an activity the
                // adapter cannot be built, so the result is dropped.
                if (getActivity() == null) {
                    return;
                }
                try {
                    if (response.getString("status").equals("1")) {
                        JSONArray paymentMode = response.getJSONArray("payment_mode");

                        // The JSONArray's text is parsed by Gson into PaymentMode objects and
                        // appended to the list.
                        paymentModeList.addAll(Arrays.asList(gson.fromJson(String.valueOf(paymentMode), PaymentMode[].class)));
                        loadPaymentModeSpinner();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Errors are ignored, so the spinner stays empty and any submit sends an empty
            // payment_mode.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // Same single-attempt, five-second policy as the payment submission.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1));
        DorriNex.getInstance().addToRequestQueue(request);
    } catch (JSONException e1) {
        e1.printStackTrace();
    }

}
}
