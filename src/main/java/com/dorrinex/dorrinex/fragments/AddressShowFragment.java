/*
 * Shows a candidate's details inside a profile screen: home and relative addresses, property,
 * service and business information, and income, education and divorce proof documents.
 * onCreateView reads the two ids from the fragment arguments and the password and login status
 * from the session store, then queues four Volley POST requests whose bodies carry those values.
 * parseAddressData writes the address response into the bound TextViews. The income and divorce
 * responses set the noIncomeProof and noDivorceProof flags, which onClick checks before expanding
 * those sections. Each section header is a clickable layout, and onClick toggles its detail view
 * between VISIBLE and GONE.
 */
package com.dorrinex.dorrinex.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.EducationProofOthersActivity;
import com.dorrinex.dorrinex.activity.ImageInFullDimenssionAcitivity;
import com.dorrinex.dorrinex.activity.PdfDocumentViewActivity;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick serves every section header except the education header, which has its own listener
 * that opens a separate activity instead of expanding in place.
 */
public class AddressShowFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.info_title) TextView info_title_textview;
    @BindView(R.id.address_count) TextView address_count_textview;
    @BindView(R.id.address_view_profile) TextView address_view_profile;
    @BindView(R.id.additional_info_address_view_profile) TextView additional_info_address_view_profile;
    @BindView(R.id.city_address_view_profile) TextView city_address_view_profile;
    @BindView(R.id.country_adress_view_profile) TextView country_adress_view_profile;
    @BindView(R.id.email_address_view_profile) TextView email_address_view_profile;
    @BindView(R.id.name_address_view_profile) TextView name_address_view_profile;
    @BindView(R.id.number_address_view_profile) TextView number_address_view_profile;
    @BindView(R.id.organisation_type_address_view_profile) TextView organisation_type_address_view_profile;
    @BindView(R.id.oragnisation_name_address_textview) TextView oragnisation_name_address_textview;
    @BindView(R.id.organisation_related_with_address_view_profile) TextView organisation_related_with_address_view_profile;
    @BindView(R.id.position_address_view_profile) TextView position_address_view_profile;
    @BindView(R.id.region_address_view_profile) TextView region_address_view_profile;
    @BindView(R.id.relation_address_view_profile) TextView relation_address_view_profile;
    @BindView(R.id.service_status_address_view_profile) TextView service_status_address_view_profile;
    @BindView(R.id.state_address_view_profile) TextView state_address_view_profile;
    @BindView(R.id.total_exp_address_view_profile) TextView total_exp_address_view_profile;

    /**
     * Filled from the RelativeAddress array using the same keys as the home address fields.
     */
    @BindView(R.id.reletive_address_view_profile) TextView reletive_address_view_profile;
    @BindView(R.id.reletive_city_address_view_profile) TextView reletive_city_address_view_profile;
    @BindView(R.id.reletive_country_adress_view_profile) TextView reletive_country_adress_view_profile;
    @BindView(R.id.reletive_email_address_view_profile) TextView reletive_email_address_view_profile;
    @BindView(R.id.reletive_name_address_view_profile) TextView reletive_name_address_view_profile;
    @BindView(R.id.reletive_number_address_view_profile) TextView reletive_number_address_view_profile;
    @BindView(R.id.reletive_relation_address_view_profile) TextView reletive_relation_address_view_profile;
    @BindView(R.id.reletive_state_address_view_profile) TextView reletive_state_address_view_profile;
    @BindView(R.id.reletive_relegion_address_view_profile) TextView reletive_relegion_address_view_profile;

    /**
     * parseAddressData swaps layoutAddress and addressCountZeroMessege against each other,
     * depending on the home address name.
     */
    @BindView(R.id.business_org_name_address) TextView business_org_name_address;
    @BindView(R.id.business_additional_info_address) TextView business_additional_info_address;
    @BindView(R.id.business_org_related_with_address) TextView business_org_related_with_address;
    @BindView(R.id.layoutAddress) LinearLayout  layoutAddress;
    @BindView(R.id.addressCountZeroMessege) TextView addressCountZeroMessege;

    /**
     * Each proof has a collapsible container, a SimpleDraweeView for images, a LinearLayout shown
     * instead for PDFs, and a header layout that toggles the container.
     */
    @BindView(R.id.divorceProofRelativeLayout)
    RelativeLayout divorceProofRelativeLayout;
    @BindView(R.id.divorceProofView)
    SimpleDraweeView divorceProofView;
    @BindView(R.id.pdfViewDivorce)
    LinearLayout pdfViewDivorce;
    @BindView(R.id.divorce_proof_linear_layout)
    LinearLayout divorceProofLinearLayout;
    @BindView(R.id.employmentProofRelativeLayout)
    RelativeLayout employmentProofRelativeLayout;
    @BindView(R.id.employmentProofView)
    SimpleDraweeView employmentProofView;
    @BindView(R.id.pdfViewIncome)
    LinearLayout pdfViewIncome;
    @BindView(R.id.employment_income_proof_linear_layout)
    LinearLayout employmentIncomeProofLinearLayout;

    /**
     * Header layouts: tapping one toggles the matching detail view in onClick.
     */
    @BindView(R.id.propertyInfo_linear_layout)
    LinearLayout propertyLinearLayout;
    @BindView(R.id.home_address_linear_layout)
    LinearLayout homeAddressLinearLayout;
    @BindView(R.id.reletive_address_info_linear_layout)
    LinearLayout reletiveAddressLinearLayout;
    @BindView(R.id.service_address_linear_layout)
    LinearLayout serviceLinearLayout;
    @BindView(R.id.business_info_address_linear_layout)
    LinearLayout businessInfoLinearLayout;
    @BindView(R.id.education_proof_linear_layout)
    LinearLayout educationProofLinearLayout;

    /**
     * Detail tables whose visibility onClick flips each time their header is tapped.
     */
    @BindView(R.id.business_address_table_layout)
    TableLayout businessInfoAddressTableLayout;
    @BindView(R.id.service_address_table_layout)
    TableLayout serviceAddressTableLayout;
    @BindView(R.id.home_address_table_layout)
    TableLayout homeAddressTableLayout;
    @BindView(R.id.reletive_address_table_layout)
    TableLayout reletiveAddressTableLayout;

    @BindView(R.id.property_info_address)
    TextView propertyInfo;
    /**
     * userId and candidateUserID come from the arguments, and password and loginStatus from the
     * session map. All four must be set before a request is built, because each request body
     * copies them at build time.
     */
    String userId;
    String password;
    private String loginStatus;
    String candidateUserID;

    /**
     * Both start false and are changed only by the proof responses, which set them true when the
     * gallery array has nothing at index 0. While a flag is false, tapping its header expands the
     * container even if no document has loaded yet.
     */
    boolean noIncomeProof=false;
    boolean noDivorceProof=false;

    /**
     * Stores the two ids in the arguments Bundle rather than only in fields, so the no-argument
     * constructor path can recover them after the system recreates the fragment.
     */
    public AddressShowFragment(String userId, String candidateUserID, String password) {
        Bundle arguments = new Bundle();
        arguments.putString("userId", userId);
        arguments.putString("candidateUserID", candidateUserID);
        setArguments(arguments);
    }

    /**
     * Used by the system when it recreates this fragment; the ids come back from the arguments.
     */
    public AddressShowFragment() {
    }

    /**
     * Inflates the layout, binds views, loads credentials, fires the four requests and wires the
     * header listeners. The returned view is the one the request callbacks fill later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.address_information,container,false);
        // Requires arguments set through the three-argument constructor; if none were ever set,
        // getArguments() returns null.
        userId = getArguments().getString("userId");
        candidateUserID = getArguments().getString("candidateUserID");

        // Binding must happen before the listener setup below, which dereferences the bound header
        // layouts.
        ButterKnife.bind(this, view);
        SessionSharedPreffrence preffrence = new SessionSharedPreffrence(getActivity());
        HashMap<String, String> map = preffrence.getUserDetails();
        // Read before the API calls because each call puts password and loginStatus into its JSON
        // body at once. A key missing from the map leaves the field null, and JSONObject.put with
        // a null value removes the key instead of storing it.
        password = map.get("password");
        loginStatus= map.get("login_status");

        // The four requests share one queue and their responses arrive on the main thread in any
        // order, so each callback writes only its own views and flag.
        addressApiCall();
        getIncomeProofImage();
        getEducationProofImage();
        getDivorceProofImage();

        // These headers all route to this fragment's onClick, which tells them apart by view id.
        homeAddressLinearLayout.setOnClickListener(this);
        reletiveAddressLinearLayout.setOnClickListener(this);
        propertyLinearLayout.setOnClickListener(this);
        serviceLinearLayout.setOnClickListener(this);
        businessInfoLinearLayout.setOnClickListener(this);
        employmentIncomeProofLinearLayout.setOnClickListener(this);
        divorceProofLinearLayout.setOnClickListener(this);

        // Education proof is not shown inline; the candidate id is passed as interestedUserId to
        // the activity that displays it.
        educationProofLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), EducationProofOthersActivity.class);
                intent.putExtra("interestedUserId",candidateUserID);
                startActivity(intent);
            }
        });

        return view;
    }

    /**
     * isShown() is true only when the view and all its ancestors are visible and attached. So in
     * each case a hidden detail view becomes VISIBLE, and a shown one becomes GONE.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.home_address_linear_layout:
                if(!homeAddressTableLayout.isShown()){
                    homeAddressTableLayout.setVisibility(View.VISIBLE);
                } else if(homeAddressTableLayout.isShown()){
                    homeAddressTableLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.reletive_address_info_linear_layout:
                if(!reletiveAddressTableLayout.isShown()){
                    reletiveAddressTableLayout.setVisibility(View.VISIBLE);
                } else if(reletiveAddressTableLayout.isShown()){
                    reletiveAddressTableLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.service_address_linear_layout:
                if(!serviceAddressTableLayout.isShown()){
                    serviceAddressTableLayout.setVisibility(View.VISIBLE);
                } else if(serviceAddressTableLayout.isShown()){
                    serviceAddressTableLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.business_info_address_linear_layout:
                if(!businessInfoAddressTableLayout.isShown()){
                    businessInfoAddressTableLayout.setVisibility(View.VISIBLE);
                } else if(businessInfoAddressTableLayout.isShown()){
                    businessInfoAddressTableLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.propertyInfo_linear_layout:
                if(!propertyInfo.isShown()){
                    propertyInfo.setVisibility(View.VISIBLE);
                } else if(propertyInfo.isShown()){
                    propertyInfo.setVisibility(View.GONE);
                }
                break;
            // A toast blocks opening the income proof when the last response reported no document;
            // closing is allowed whenever the container is shown.
            case R.id.employment_income_proof_linear_layout:
                if(!employmentProofRelativeLayout.isShown()){
                    if(!noIncomeProof){
                        employmentProofRelativeLayout.setVisibility(View.VISIBLE);
                    }else {
                        Toast.makeText(getActivity(),"Income proof not available",Toast.LENGTH_SHORT).show();
                    }
                } else if(employmentProofRelativeLayout.isShown()){
                    employmentProofRelativeLayout.setVisibility(View.GONE);
                }
                break;

            // Same rule as the income proof, driven by noDivorceProof.
            case R.id.divorce_proof_linear_layout:
                if(!divorceProofRelativeLayout.isShown()){
                    if(!noDivorceProof){
                        divorceProofRelativeLayout.setVisibility(View.VISIBLE);
                    }else {
                        Toast.makeText(getActivity(),"Divorce proof not available",Toast.LENGTH_SHORT).show();
                    }

                } else if(divorceProofRelativeLayout.isShown()){
                    divorceProofRelativeLayout.setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * Under a modal progress dialog, posts the session user id, password and candidate id to the
     * profile address endpoint, then hands a status "1" response to parseAddressData.
     */
    public void addressApiCall() {
        final ProgressDialog pDialog = new ProgressDialog(getActivity(),R.style.progressDialogTheme);
        pDialog.setMessage("Please wait...");
        // Not cancelable, so the user waits until one of the two listeners dismisses it.
        pDialog.setCancelable(false);
        pDialog.show();
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", userId);
            object.put("password", password);
            object.put("interest_userid", candidateUserID);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                    WebUrl.domainName+WebUrl.PROFILE_ADDRESS, object,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // This endpoint signals success with lowercase "status", while the
                                // proof endpoints use "Status". Any other value leaves the views
                                // as inflated.
                                if (response.getString("status").equals("1")) {
                                    parseAddressData(response);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Placed after the try/catch so the dialog is dismissed even when the
                            // response lacks "status" or parsing throws.
                            pDialog.dismiss();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    pDialog.dismiss();
                }
            });
            // 5000 ms timeout, zero retries and backoff multiplier 1: a slow server produces one
            // error callback after about five seconds rather than repeated attempts.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1));
            // Uses the app-wide queue held by the DorriNex singleton rather than a queue per
            // fragment.
            RequestQueue queue = DorriNex.getInstance().getRequestQueue();
            queue.add(request);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Walks the Address array and writes each section into its TextViews. Every loop overwrites
     * the same views, so when an array holds several entries, the last one stays on screen.
     */
    public void parseAddressData(JSONObject response) {
        // Declared outside the loop, so an Address entry with an empty HomeAddress keeps the name
        // from the previous entry. For the first entry it stays "", which counts as a normal
        // address.
        String addressType="";
        try {
            JSONArray array = response.getJSONArray("Address");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                JSONArray general = object.getJSONArray("General");
                for (int j = 0; j < general.length(); j++) {
                    JSONObject object2 = general.getJSONObject(j);
                    object2.getString("infotitle");
                    info_title_textview.setText(object2.getString("infotitle"));
                    // remaincount is shown after a fixed prefix; for example, "3" becomes "Your
                    // Remaining Address Count: 3".
                    address_count_textview.setText("Your Remaining Address Count: " + object2.getString("remaincount"));
                }
                JSONArray homeObjectArray = object.getJSONArray("HomeAddress");

                for (int k = 0; k < homeObjectArray.length(); k++) {
                    JSONObject homeAddress = homeObjectArray.getJSONObject(k);

                    // The home address name doubles as the marker checked below.
                    addressType=homeAddress.getString("name");
                    name_address_view_profile.setText(homeAddress.getString("name"));
                    relation_address_view_profile.setText(homeAddress.getString("relation"));
                    region_address_view_profile.setText(homeAddress.getString("region"));
                    city_address_view_profile.setText(homeAddress.getString("city"));
                    state_address_view_profile.setText(homeAddress.getString("state"));
                    country_adress_view_profile.setText(homeAddress.getString("country"));
                    address_view_profile.setText(homeAddress.getString("address"));
                    number_address_view_profile.setText(homeAddress.getString("mobno"));
                    email_address_view_profile.setText(homeAddress.getString("emailid"));
                }
                // Matching is exact and case-sensitive: "EXHAUSTED" hides layoutAddress and shows
                // the zero-count message, while "exhausted" or any other name shows the address
                // layout.
                if(addressType.equals("EXHAUSTED") || addressType.equals("ERROR")){
                    addressCountZeroMessege.setVisibility(View.VISIBLE);
                    layoutAddress.setVisibility(View.GONE);
                }else {
                    addressCountZeroMessege.setVisibility(View.GONE);
                    layoutAddress.setVisibility(View.VISIBLE);
                }

                // Same nine keys as the home address, with "region" written to the
                // reletive_relegion view.
                JSONArray reletiveObjArray = object.getJSONArray("RelativeAddress");
                for (int k = 0; k < reletiveObjArray.length(); k++) {
                    JSONObject reletiveAddress = reletiveObjArray.getJSONObject(k);

                    reletive_name_address_view_profile.setText(reletiveAddress.getString("name"));
                    reletive_relation_address_view_profile.setText(reletiveAddress.getString("relation"));
                    reletive_relegion_address_view_profile.setText(reletiveAddress.getString("region"));
                    reletive_city_address_view_profile.setText(reletiveAddress.getString("city"));
                    reletive_state_address_view_profile.setText(reletiveAddress.getString("state"));
                    reletive_country_adress_view_profile.setText(reletiveAddress.getString("country"));
                    reletive_address_view_profile.setText(reletiveAddress.getString("address"));
                    reletive_number_address_view_profile.setText(reletiveAddress.getString("mobno"));
                    reletive_email_address_view_profile.setText(reletiveAddress.getString("emailid"));
                }

                JSONArray PropertyInformationArray = object.getJSONArray("PropertyInformation");

                // Only the "pinfo" text is used; it fills the collapsible propertyInfo view.
                for (int k = 0; k < PropertyInformationArray.length(); k++) {
                    JSONObject propertyInfoObj = PropertyInformationArray.getJSONObject(k);
                    propertyInfo.setText(propertyInfoObj.getString("pinfo"));
                }

                // The seven service keys map one-to-one onto the service TextViews.
                JSONArray serviceInfoArray = object.getJSONArray("ServiceInformation");
                for (int k = 0; k < serviceInfoArray.length(); k++) {
                    JSONObject serviceInfoObj = serviceInfoArray.getJSONObject(k);
                    oragnisation_name_address_textview.setText(serviceInfoObj.getString("orgname"));
                    organisation_related_with_address_view_profile.setText(serviceInfoObj.getString("orgrelatedwith"));
                    position_address_view_profile.setText(serviceInfoObj.getString("positioninorg"));
                    total_exp_address_view_profile.setText(serviceInfoObj.getString("totalexperience"));
                    additional_info_address_view_profile.setText(serviceInfoObj.getString("additionalinfo"));
                    organisation_type_address_view_profile.setText(serviceInfoObj.getString("orgtype"));
                    service_status_address_view_profile.setText(serviceInfoObj.getString("servicestatus"));
                }

                // Business information reuses the orgname, orgrelatedwith and additionalinfo keys
                // but writes to its own views.
                JSONArray businessInformationArray = object.getJSONArray("BusinessInformation");

                for (int k = 0; k < businessInformationArray.length(); k++) {
                    JSONObject businessInfoObj = businessInformationArray.getJSONObject(k);
                    business_org_name_address.setText(businessInfoObj.getString("orgname"));
                    business_org_related_with_address.setText(businessInfoObj.getString("orgrelatedwith"));
                    business_additional_info_address.setText(businessInfoObj.getString("additionalinfo"));
                }
            }
        } catch (JSONException e) {
            // A missing key or wrongly typed value stops parsing at that point. Sections already
            // written keep their new text, and later ones keep their previous text.
            e.printStackTrace();
        }
    }



    /**
     * Asks the income proof endpoint for the candidate's document and shows only the first gallery
     * entry, either as an image or as a PDF link.
     */
    void getIncomeProofImage() {
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", userId);
            object.put("password", password);
            object.put("interest_userid", candidateUserID);
            // The proof endpoints also take login_status, which the address call does not send.
            object.put("login_status",loginStatus);
            // The URL constant is used as it is, without the WebUrl.domainName prefix the address
            // call adds.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                    WebUrl.GET_INCOME_PROOF_OTHERS, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Only Status "1" is handled; any other value leaves noIncomeProof
                        // unchanged.
                        if (response.getString("Status").equals("1")) {
                            JSONArray jsonArray = response.getJSONArray("Candidate Photo Gallery");
                            // JSONArray.isNull(0) is true both for an empty array and for a null
                            // first entry, so either case sets the no-proof flag.
                            if(!jsonArray.isNull(0)){

                                noIncomeProof=false;

                                // Only index 0 is read, so any further gallery entries are
                                // ignored.
                                JSONObject object1 = jsonArray.getJSONObject(0);
                                String imagePath = object1.getString("img_path");
                                String type = object1.getString("ftype1");
                                // img_path is appended to WebUrl.domainImageName to form the full
                                // URL. It is final because the click listeners below capture it.
                                final String imageUrl= WebUrl.domainImageName +imagePath;

                                // The type check ignores case and surrounding spaces, so " PDF"
                                // counts as a PDF; every other type is treated as an image.
                                if(type.toLowerCase().trim().equals("pdf")){
                                    pdfViewIncome.setVisibility(View.VISIBLE);
                                    employmentProofView.setVisibility(View.GONE);
                                    pdfViewIncome.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Opens the PDF viewer with the full URL under the
                                            // "pdfUrl" extra.
                                            Intent intent=new Intent(getContext(), PdfDocumentViewActivity.class);
                                            intent.putExtra("pdfUrl",imageUrl);
                                            startActivity(intent);
                                        }
                                    });

                                }else {
                                    // For images: hide the PDF placeholder, let the
                                    // SimpleDraweeView fetch the image from the URL, and open it
                                    // full size on tap under the "imageUrl" extra.
                                    pdfViewIncome.setVisibility(View.GONE);
                                    employmentProofView.setVisibility(View.VISIBLE);
                                    Uri uri= Uri.parse(imageUrl);
                                    employmentProofView.setImageURI(uri);
                                    employmentProofView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent=new Intent(getContext(),ImageInFullDimenssionAcitivity.class);
                                            intent.putExtra("imageUrl",imageUrl);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }
                            else {
                                // Marks the income proof as absent, so onClick shows a toast
                                // instead of expanding an empty container.
                                noIncomeProof=true;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The response may arrive after the fragment has detached, when getActivity()
                    // is null and no toast can be built.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "Can't Load Image", Toast.LENGTH_LONG).show();
                    }
                }
            });
            // Same single-attempt, five-second policy as the address request.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1));
            RequestQueue queue = DorriNex.getInstance().getRequestQueue();
            queue.add(request);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }



    /**
     * Sends the same four-field body as the income proof request, but to the education proof
     * endpoint.
     */
    void getEducationProofImage() {
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", userId);
            object.put("password", password);
            object.put("interest_userid", candidateUserID);
            object.put("login_status",loginStatus);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                    WebUrl.GET_EDUCATION_PROOF_OTHERS, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if (response.getString("Status").equals("1")) {
                            JSONArray jsonArray = response.getJSONArray("Candidate Photo Gallery");
                            // getJSONObject(0) throws on an empty array; the exception is caught
                            // and printed.
                            JSONObject object1 = jsonArray.getJSONObject(0);
                            String imagePath = object1.getString("img_path");
                            final String imageUrl= WebUrl.domainImageName +imagePath;
                            Uri.parse(imageUrl);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(getActivity(), "Can't Load Image", Toast.LENGTH_LONG).show();
                }
            });
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1));
            RequestQueue queue = DorriNex.getInstance().getRequestQueue();
            queue.add(request);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Mirrors getIncomeProofImage for the divorce proof, using pdfViewDivorce, divorceProofView
     * and the noDivorceProof flag.
     */
    void getDivorceProofImage() {
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", userId);
            object.put("password", password);
            object.put("interest_userid", candidateUserID);
            object.put("login_status",loginStatus);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                    WebUrl.GET_DIVORCE_PROOF_OTHERS, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if (response.getString("Status").equals("1")) {
                            JSONArray jsonArray = response.getJSONArray("Candidate Photo Gallery");
                            // An empty array or a null first entry means there is no divorce
                            // document.
                            if(!jsonArray.isNull(0)){

                                noDivorceProof=false;

                                JSONObject object1 = jsonArray.getJSONObject(0);
                                String imagePath = object1.getString("img_path");
                                String type = object1.getString("ftype1");
                                final String imageUrl= WebUrl.domainImageName +imagePath;

                                // Same PDF check as for the income proof, ignoring case and
                                // surrounding spaces.
                                if(type.toLowerCase().trim().equals("pdf")){
                                    pdfViewDivorce.setVisibility(View.VISIBLE);
                                    divorceProofView.setVisibility(View.GONE);
                                    pdfViewDivorce.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent=new Intent(getContext(), PdfDocumentViewActivity.class);
                                            intent.putExtra("pdfUrl",imageUrl);
                                            startActivity(intent);
                                        }
                                    });

                                }else {
                                    pdfViewDivorce.setVisibility(View.GONE);
                                    divorceProofView.setVisibility(View.VISIBLE);
                                    Uri uri= Uri.parse(imageUrl);
                                    divorceProofView.setImageURI(uri);
                                    divorceProofView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent=new Intent(getContext(),ImageInFullDimenssionAcitivity.class);
                                            intent.putExtra("imageUrl",imageUrl);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }
                            else {
                                // Makes onClick show "Divorce proof not available" instead of
                                // expanding the container.
                                noDivorceProof=true;
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(getActivity(), "Can't Load Image", Toast.LENGTH_LONG).show();
                }
            });
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1));
            RequestQueue queue = DorriNex.getInstance().getRequestQueue();
            queue.add(request);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }
}
