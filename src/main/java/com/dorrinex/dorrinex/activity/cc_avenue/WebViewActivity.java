/*
 * Starts a card payment for the current user and shows the payment page in a WebView. getData
 * posts the stored user id, password and the intent's "dpCode" promo code to the checkout
 * endpoint. On status "1", parseResponse maps "checkout_detail" into checkoutDetailList and starts
 * RenderView. RenderView fetches a key in the background, encrypts a parameter string into encVal,
 * then builds the order form from the first checkout detail and posts it into the WebView. When
 * the page reaches the response handler, a JavaScript bridge reads the page HTML and opens
 * StatusActivity with a status text.
 */
package com.dorrinex.dorrinex.activity.cc_avenue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.modal.cc_avenue_data_modal.CheckoutDetail;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;
import com.dorrinex.dorrinex.utils.cc_avenue.RSAUtility;
import com.dorrinex.dorrinex.utils.cc_avenue.ServiceHandler;
import com.dorrinex.dorrinex.utils.cc_avenue.ServiceUtility;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends Activity {
	private ProgressDialog dialog;
	/**
	 * Filled by parseResponse before RenderView runs. RenderView reads only index 0, so a later
	 * response appends but never replaces the first detail.
	 */
	List<CheckoutDetail> checkoutDetailList = new ArrayList<CheckoutDetail>();
	Intent mainIntent;
	/**
	 * Set only by doInBackground, after a usable key response. onPostExecute treats null as
	 * failure and stops before touching the WebView.
	 */
	String encVal;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		// Kept so getData can read "dpCode" and onPostExecute can read "saveCard" after the
		// request round trip.
		mainIntent = getIntent();
		getData();
	}

	void getData(){

		SessionSharedPreffrence preffrence = new SessionSharedPreffrence(WebViewActivity.this);
		HashMap<String, String> map = preffrence.getUserDetails();
		final String userId = map.get("user_id");
		final String password = map.get("password");
		final JSONObject jsonBody = new JSONObject();
		try {
			jsonBody.put("user_id", userId);
			jsonBody.put("password", password);
			jsonBody.put("promocode", mainIntent.getStringExtra("dpCode"));
			// Volley delivers both listeners on the main thread, which lets parseResponse start
			// the AsyncTask there as AsyncTask requires.
			JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.CHECKOUT_PAYMENT_GATEWAY, jsonBody,
					new Response.Listener<JSONObject>() {

						@Override
						public void onResponse(JSONObject response) {
							try {
								// "1" continues and "0" shows a toast. Any other value does
								// nothing. A missing "status" throws, and the catch only logs, so
								// the user sees no message.
								if (response.getString("status").equals("1")) {
									parseResponse(response);
								}
								else if (response.getString("status").equals("0")){
									showToast("Unable to start payment.");
								}
							} catch (JSONException e) {
								e.printStackTrace();

							}
						}
					}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					showToast("Unable to start payment.");
				}
			});

			DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	private void parseResponse(JSONObject jsonObject) {

		try {
			// The nested object is turned back into a string so Gson can bind it to
			// CheckoutDetail.
			JSONObject jsonObject1 = jsonObject.getJSONObject("checkout_detail");
			Gson gson = new Gson();
			CheckoutDetail modelCheckoutDetail = gson.
					fromJson(String.valueOf(jsonObject1), CheckoutDetail.class);

			checkoutDetailList.addAll(Arrays.asList(modelCheckoutDetail));
			new RenderView().execute();
		} catch (JSONException e) {
			e.printStackTrace();
		}


	}

	public void showToast(String msg) {
		Toast.makeText(this, "Toast: " + msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * Async Task to get and send data to My Server
	 */
	private class RenderView extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog is not cancelable, so the screen stays blocked until onPostExecute
			// dismisses it.
			dialog = new ProgressDialog(WebViewActivity.this);
			dialog.setMessage("Please wait...");
			dialog.setCancelable(false);
			dialog.show();
		}

		@Override
		protected Void doInBackground(Void... voids) {
			ServiceHandler sh = new ServiceHandler();
			List<NameValuePair> params = new ArrayList<>();
			params.add(new BasicNameValuePair("order_id", checkoutDetailList.get(0).getOrderId()));
			params.add(new BasicNameValuePair("access_code", "YOUR_ACCESS_CODE"));
			String vResponse = sh.makeServiceCall(System.getProperty("dorrinex.host", "http://203.0.113.10:8080") + "/payment/" + "GetRSA.jsp", ServiceHandler.GET, params);
			// An empty result from chkNull, or one containing "ERROR", counts as failure and
			// leaves encVal null.
			if (!ServiceUtility.chkNull(vResponse).equals("")
					&& !ServiceUtility.chkNull(vResponse).toString().contains("ERROR")) {
				StringBuffer vEncVal = new StringBuffer("");
				vEncVal.append(ServiceUtility.addToPostParams("cvv_number", ""));
				vEncVal.append(ServiceUtility.addToPostParams("amount", ""));
				vEncVal.append(ServiceUtility.addToPostParams("currency", ""));
				vEncVal.append(ServiceUtility.addToPostParams("card_number", ""));
				vEncVal.append(ServiceUtility.addToPostParams("customer_identifier", ""));
				vEncVal.append(ServiceUtility.addToPostParams("expiry_year", ""));
				vEncVal.append(ServiceUtility.addToPostParams("expiry_month", ""));
				// The last character of the built string is trimmed before it is encrypted with
				// the fetched key.
				encVal = RSAUtility.encrypt(vEncVal.substring(0, vEncVal.length() - 1), vResponse);//encrypt
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Dismissed before the encVal check, so the dialog also closes on the failure path.
			if (dialog.isShowing())
				dialog.dismiss();
			if (encVal == null) {
				showToast("Unable to start payment.");
				return;
			}

			final WebView webview = (WebView) findViewById(R.id.webview);
			webview.getSettings().setJavaScriptEnabled(true);

			class MyJavaScriptInterface {

				@JavascriptInterface
				public void processHTML(String html) {
					// process the html as needed by the app
					String status = null;
					// Keywords are checked in order, so a page containing both "Failure" and
					// "Success" reports "Transaction Declined!". A page with none of the three
					// gives "Status Not Known!".
					if (html.indexOf("Failure") != -1) {
						status = "Transaction Declined!";
					} else if (html.indexOf("Success") != -1) {
						status = "Transaction Successful!";
					} else if (html.indexOf("Aborted") != -1) {
						status = "Transaction Cancelled!";
					} else {
						status = "Status Not Known!";
					}
					Intent intent = new Intent(getApplicationContext(), StatusActivity.class);
					intent.putExtra("transStatus", status);
					startActivity(intent);
				}
			}
			webview.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");
			webview.setWebViewClient(new WebViewClient() {

				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(webview, url);
					// Only a finished URL containing the response-handler path triggers
					// extraction. The html innerHTML is wrapped and passed to processHTML.
					if (url.indexOf("/ccavResponseHandler.jsp") != -1) {
						webview.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
					}
				}

				@Override
				public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
					// Load errors only show a toast and never open StatusActivity.
					Toast.makeText(getApplicationContext(), "Oh no! " + description, Toast.LENGTH_SHORT).show();
				}

			});

			StringBuffer params = new StringBuffer();
			params.append(ServiceUtility.addToPostParams("access_code", "YOUR_ACCESS_CODE"));
			params.append(ServiceUtility.addToPostParams("merchant_id", "YOUR_MERCHANT_ID"));
			params.append(ServiceUtility.addToPostParams("order_id", checkoutDetailList.get(0).getOrderId()));
			params.append(ServiceUtility.addToPostParams("redirect_url", System.getProperty("dorrinex.host", "http://203.0.113.10:8080") + "/payment/ccavResponseHandler.jsp"));
			params.append(ServiceUtility.addToPostParams("cancel_url", ""));
			params.append(ServiceUtility.addToPostParams("language", "EN"));
			params.append(ServiceUtility.addToPostParams("billing_name", checkoutDetailList.get(0).getBillingCustomerName()));
			params.append(ServiceUtility.addToPostParams("billing_address", checkoutDetailList.get(0).getBillingCustomerAddress()));
			params.append(ServiceUtility.addToPostParams("billing_city", checkoutDetailList.get(0).getBillingCustomerCity()));
			params.append(ServiceUtility.addToPostParams("billing_state", checkoutDetailList.get(0).getBillingCustomerState()));
			params.append(ServiceUtility.addToPostParams("billing_zip", checkoutDetailList.get(0).getBillingCustomerZipcode()));
			params.append(ServiceUtility.addToPostParams("billing_country", checkoutDetailList.get(0).getBillingCustomerCountry()));
			params.append(ServiceUtility.addToPostParams("billing_tel", checkoutDetailList.get(0).getBillingCustomerTelephone()));
			params.append(ServiceUtility.addToPostParams("billing_email", checkoutDetailList.get(0).getBillingCustomerEmail()));
			params.append(ServiceUtility.addToPostParams("delivery_name", checkoutDetailList.get(0).getDeliveryCustomerName()));
			params.append(ServiceUtility.addToPostParams("delivery_address", checkoutDetailList.get(0).getDeliveryCustomerAddress()));
			params.append(ServiceUtility.addToPostParams("delivery_city", checkoutDetailList.get(0).getDeliveryCustomerCity()));
			params.append(ServiceUtility.addToPostParams("delivery_state", checkoutDetailList.get(0).getDeliveryCustomerState()));
			params.append(ServiceUtility.addToPostParams("delivery_zip", checkoutDetailList.get(0).getDeliveryCustomerZipcode()));
			params.append(ServiceUtility.addToPostParams("delivery_country", checkoutDetailList.get(0).getDeliveryCustomerCountry()));
			params.append(ServiceUtility.addToPostParams("delivery_tel", checkoutDetailList.get(0).getDeliveryCustomerTelephone()));
			params.append(ServiceUtility.addToPostParams("merchant_param1", checkoutDetailList.get(0).getMerchantParam()));
			params.append(ServiceUtility.addToPostParams("merchant_param2", "additional Info."));
			params.append(ServiceUtility.addToPostParams("merchant_param3", "additional Info."));
			params.append(ServiceUtility.addToPostParams("merchant_param4", "additional Info."));
			params.append(ServiceUtility.addToPostParams("payment_option", ""));
			params.append(ServiceUtility.addToPostParams("card_type", ""));
			params.append(ServiceUtility.addToPostParams("card_name", ""));
			params.append(ServiceUtility.addToPostParams("data_accept", ""));
			params.append(ServiceUtility.addToPostParams("issuing_bank", ""));
			// URL-encoded so that reserved characters in the encrypted text survive form encoding.
			params.append(ServiceUtility.addToPostParams("enc_val", URLEncoder.encode(encVal)));
			params.append(ServiceUtility.addToPostParams("emi_plan_id", ""));
			params.append(ServiceUtility.addToPostParams("emi_tenure_id", ""));

			// Any non-null "saveCard" extra, whatever its value, adds saveCard=Y.
			if (mainIntent.getStringExtra("saveCard") != null) {
				params.append(ServiceUtility.addToPostParams("saveCard", "Y"));
			}

			// The last character of the joined form is trimmed before it is sent as the POST body.
			String vPostParams = params.substring(0, params.length() - 1);
			try {
				// This reads the same system property as the key request but uses a different
				// default host. getBytes("UTF-8") declares UnsupportedEncodingException, which the
				// catch turns into a toast.
				webview.postUrl(System.getProperty("dorrinex.host", "https://secure.ccavenue.com") + "/transaction/initTrans", vPostParams.getBytes("UTF-8"));
			} catch (Exception e) {
				showToast("Exception occured while opening webview.");
			}
		}
	}

}
