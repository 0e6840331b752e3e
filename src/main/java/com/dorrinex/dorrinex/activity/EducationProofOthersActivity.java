/*
 * Shows the education-proof documents of the user whose id arrives in the "interestedUserId"
 * intent extra, as a single-column list. onCreate reads the logged-in user's id and password from
 * the session preferences and starts one POST carrying all three ids. The JSON response is parsed
 * with Gson into the list behind a GalleryAdapter. Tapping an item's image opens it full screen,
 * and tapping its PDF view opens a PDF viewer; both build the URL by prefixing the item's path
 * with the image domain. Read-storage permission is requested at start if it is not already
 * granted.
 */
package com.dorrinex.dorrinex.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.adapter.GalleryAdapter;
import com.dorrinex.dorrinex.modal.CandidatePhotoGallery;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EducationProofOthersActivity extends AppCompatActivity {

    /**
     * Request code that identifies the storage permission request passed to requestPermissions.
     */
    public static final int permissionForExternalStorage = 759;
    Toolbar toolbar;
    Gson gson = new Gson();
    RecyclerView recyclerView;
    /**
     * Shared by reference with the adapter, and item clicks index into it by adapter position, so
     * it must hold exactly what the adapter shows.
     */
    private List<CandidatePhotoGallery> candidateGalleryList;
    private GalleryAdapter galleryAdapter;

    String interestedUserId;
    String userId, password;
    SessionSharedPreffrence preference;
    HashMap<String, String> userData;
    TextView noProof;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education_proof_others);

        toolbar = findViewById(R.id.toolbar);
        noProof = findViewById(R.id.noProof);
        setupToolBar();
        recyclerView = findViewById(R.id.imagegallery);
        candidateGalleryList = new ArrayList<>();

         // The stored credentials are sent in the request body on every call.
         preference = new SessionSharedPreffrence(EducationProofOthersActivity.this);
        userData = preference.getUserDetails();
         userId = userData.get("user_id");
         password = userData.get("password");

        // Must be read before getEducationProofImage runs, because the request body is built from
        // it immediately.
        interestedUserId = getIntent().getStringExtra("interestedUserId");
        // The request is asynchronous and Volley delivers the response later on the main thread,
        // so the layout manager set below is in place before the adapter arrives.
        getEducationProofImage();
        // A span count of 1 gives one column, so the grid behaves like a vertical list.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(EducationProofOthersActivity.this, 1);
        recyclerView.setLayoutManager(layoutManager);
        enableRunTimeExternalStoragePermission();

    }

    void setupToolBar() {
        toolbar.setTitle("Education Proof");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EducationProofOthersActivity.this.onBackPressed();
            }
        });
    }
    /**
     * Asks only when the permission is not held. Loading does not wait for the user's answer.
     */
    private void enableRunTimeExternalStoragePermission() {
        if (ContextCompat.checkSelfPermission(EducationProofOthersActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(EducationProofOthersActivity.this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    permissionForExternalStorage);
        }

    }


    /**
     * Blocks input with a progress dialog, posts the credentials and target id, then fills and
     * wires the list. Each callback dismisses the dialog.
     */
    void getEducationProofImage() {
        ProgressDialog pDialog = new ProgressDialog(EducationProofOthersActivity.this, R.style.progressDialogTheme);
        pDialog.setMessage("Loading Image");
        pDialog.setIndeterminate(true);
        pDialog.setCancelable(false);
        pDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            // Android's JSONObject.put drops the key when the value is null, so a missing session
            // value leaves that field out of the body.
            jsonObject.put("user_id", userId);
            jsonObject.put("password", password);
            jsonObject.put("interest_userid", interestedUserId);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, WebUrl.GET_EDUCATION_PROOF_OTHERS, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    pDialog.dismiss();
                    try {
                        // The key is "Status" with a capital S. Any value other than "1" shows the
                        // retry toast. A missing key throws JSONException, which is caught below
                        // after the dialog is already dismissed.
                        if (response.getString("Status").equals("1")) {

                            JSONArray candidatePhotoGallery = response.getJSONArray("Candidate Photo Gallery");
                            // Gson turns the array into a CandidatePhotoGallery[], and addAll
                            // appends it rather than replacing what the list holds.
                            candidateGalleryList.addAll(Arrays.asList(gson.fromJson(String.valueOf(candidatePhotoGallery), CandidatePhotoGallery[].class)));
                            // An empty array shows the placeholder text, but an adapter over the
                            // empty list is still attached.
                            if(candidateGalleryList.isEmpty()){
                                noProof.setVisibility(View.VISIBLE);
                            }
                            galleryAdapter = new GalleryAdapter(EducationProofOthersActivity.this, candidateGalleryList);
                            recyclerView.addItemDecoration(new DividerItemDecoration(EducationProofOthersActivity.this, DividerItemDecoration.VERTICAL));
                            recyclerView.setAdapter(galleryAdapter);
                            galleryAdapter.setOnItemClickListener(new GalleryAdapter.GalleryImageListener() {
                                @Override
                                public void onItemClickListener(View view, int position) {
                                    // The clicked child view decides the viewer, and both cases
                                    // use the same path. For example, a path "x/a.pdf" becomes
                                    // domainImageName + "x/a.pdf" and goes to the PDF viewer.
                                    switch (view.getId()) {
                                        case R.id.user_gallery_image:
                                            String imageUrl = WebUrl.domainImageName + candidateGalleryList.get(position).getImgPath();
                                            Intent intentImageFullScreen = new Intent(EducationProofOthersActivity.this, ImageInFullDimenssionAcitivity.class);
                                            intentImageFullScreen.putExtra("imageUrl", imageUrl);
                                            startActivity(intentImageFullScreen);
                                            break;
                                        case R.id.pdfView:
                                            String pdfUrl = WebUrl.domainImageName + candidateGalleryList.get(position).getImgPath();
                                            Intent intentPdfOpen = new Intent(EducationProofOthersActivity.this, PdfDocumentViewActivity.class);
                                            intentPdfOpen.putExtra("pdfUrl", pdfUrl);
                                            startActivity(intentPdfOpen);
                                            break;

                                    }
                                }
                            });
                        } else {
                            pDialog.dismiss();
                            Toast.makeText(EducationProofOthersActivity.this, "Please try again later", Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Every Volley failure lands here, including the single timeout allowed below.
                    pDialog.dismiss();
                    Toast.makeText(EducationProofOthersActivity.this, "Can't Load Image", Toast.LENGTH_LONG).show();


                }
            });

            // 5000 ms timeout, 0 retries, backoff multiplier 1, so the request is tried exactly
            // once.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1f));
            RequestQueue requestQueue = DorriNex.getInstance().getRequestQueue();
            requestQueue.add(jsonObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
