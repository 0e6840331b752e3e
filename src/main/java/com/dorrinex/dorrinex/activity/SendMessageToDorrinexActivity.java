/*
 * Lets the signed-in user send a subject and message text to a server endpoint along with their
 * user id and password from the session. onCreate prefills the from and to fields with the user's
 * name and "DorriNex", and replaces them along with the subject whenever the starting intent
 * carries a "registerMobile" or "photoId" extra. The send button is handled by this activity's own
 * onClick, which reads the fields and posts a single request. A reply with status "1" closes the
 * screen, and any other reply or error leaves it open with a toast.
 */
package com.dorrinex.dorrinex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SendMessageToDorrinexActivity extends AppCompatActivity implements View.OnClickListener{
	@BindView(R.id.message_from_editText) EditText messageFromEditText;
	@BindView(R.id.message_to_editText) EditText messageToEditText;
	@BindView(R.id.message_subject_editText) EditText messageSubjectEditText;
	@BindView(R.id.detail_message_editText) EditText detailMessageEditText;
	@BindView(R.id.message_detail_send_button) Button messageSend;
	/**
	 * Not bound by Butter Knife; it is found by hand in onCreate before setupToolBar needs it.
	 */
	private Toolbar toolbar;
	private String userId;
	private String password;
	private String userName;
	/**
	 * Session details loaded once in onCreate; a missing key gives null, and the matching JSON
	 * field is then left out of the request.
	 */
	private HashMap<String,String> map;


	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_message_to_dorrinex);
		// Found before ButterKnife.bind because setupToolBar uses it at once and it carries no
		// binding annotation.
		toolbar=(Toolbar)findViewById(R.id.toolbar);
		setupToolBar();
		ButterKnife.bind(this);
		SessionSharedPreffrence preffrence=new SessionSharedPreffrence(this);
		map=preffrence.getUserDetails();
		userId=map.get("user_id");
		password=map.get("password");
		userName=map.get("name");
		// Defaults that the intent checks below may overwrite.
		messageFromEditText.setText(userName);
		messageToEditText.setText("DorriNex");
		// Only the presence of the key is checked, so its value is irrelevant; if from, to or
		// subject is absent, getStringExtra gives null and the field is cleared.
		if (getIntent().hasExtra("registerMobile")){
			messageFromEditText.setText(getIntent().getStringExtra("from"));
			messageToEditText.setText(getIntent().getStringExtra("to"));
			messageSubjectEditText.setText(getIntent().getStringExtra("subject"));
		}
		if (getIntent().hasExtra("photoId")){
			messageFromEditText.setText(getIntent().getStringExtra("from"));
			messageToEditText.setText(getIntent().getStringExtra("to"));
			messageSubjectEditText.setText(getIntent().getStringExtra("subject"));
		}
		// The activity itself is the listener, so onClick below handles the send button.
		messageSend.setOnClickListener(this);
	}

	void setupToolBar () {
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick (View v) {
				onBackPressed();
			}
		});
	}

	/**
	 * Only the subject and message go into the request, beside the user id and password; the from
	 * and to fields are read but not sent.
	 */
	@Override
	public void onClick (View view) {
		String from=messageFromEditText.getText().toString();
		String to=messageToEditText.getText().toString();
		String subject=messageSubjectEditText.getText().toString();
		String message=detailMessageEditText.getText().toString();
		JSONObject postParams = new JSONObject();
		try {

			postParams.put("user_id",userId);
			postParams.put("password",password);
			postParams.put("subject",subject);
			postParams.put("message",message);

			// The URL is the domain prefix joined to the message path, unlike RegisterSmsActivity,
			// which passes its endpoint constants on their own.
			JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
					WebUrl.domainName+WebUrl.MESSAGE_SEND, postParams ,
					new com.android.volley.Response.Listener<JSONObject>()
					{
						@Override
						public void onResponse(JSONObject response) {
							try {
								// Finishes only on status "1"; any other status leaves the form
								// filled so the user can send again.
								if (response.getString("status").equals("1")){
									Toast.makeText(SendMessageToDorrinexActivity.this, "Message Sent Successfully", Toast.LENGTH_SHORT).show();
									SendMessageToDorrinexActivity.this.finish();
								}
								else{
									Toast.makeText(SendMessageToDorrinexActivity.this, "Please Check your network connection!", Toast.LENGTH_SHORT).show();
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}, new com.android.volley.Response.ErrorListener()
			{
				@Override
				public void onErrorResponse(VolleyError error) {

					// Every VolleyError shows the same text, whatever its type.
					Toast.makeText(SendMessageToDorrinexActivity.this, "Please Check your network connection!", Toast.LENGTH_SHORT).show();
				}
			});
			// A 5000 ms timeout with zero retries means one attempt per tap.
			int socketTimeout = 5000;
			RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
			jsonObjReq.setRetryPolicy(policy);
			DorriNex.getInstance().addToRequestQueue(jsonObjReq);
		}catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed () {
	super.onBackPressed();
	}
}
