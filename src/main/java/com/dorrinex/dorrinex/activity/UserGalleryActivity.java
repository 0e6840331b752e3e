/*
 * Reuses IncomeProofActivity's upload screen and its state: pDialog, userID, password,
 * incomeProofPic, incomeProofRemove and removePath. It replaces the loading step so the gallery
 * list is fetched and shown as a three-column grid. A tap on a photo puts its path in removePath
 * and shows it in the large view with the remove button, so a removal acts on the last photo
 * tapped.
 */
package com.dorrinex.dorrinex.activity;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.adapter.GalleryAdapter;
import com.dorrinex.dorrinex.modal.CandidatePhotoGallery;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The member's own photo gallery, on IncomeProofActivity's screen: upload adds a photo, the
 * photos are listed below, and a tapped photo shows large with the button that removes it.
 */
public class UserGalleryActivity extends IncomeProofActivity {

    private final Gson gson = new Gson();

    /**
     * These fields are set in the constructor so they are in place before the parent's onCreate
     * runs and reads them.
     */
    public UserGalleryActivity() {
        title = "Photo Gallery";
        uploadedMessage = "Photo Added SuccessFully";
        getUrl = WebUrl.domainName + WebUrl.PHOTO_GALLERY;
        uploadUrl = WebUrl.UPLOAD_ADD_IMAGE;
        removeUrl = WebUrl.REMOVE_IMAGE;
    }

    /**
     * Clearing removePath and hiding the remove button on every load means nothing is removed
     * until a photo is tapped again.
     */
    @Override
    void getIncomeProofImage() {
        removePath = null;
        incomeProofRemove.setVisibility(View.GONE);
        final RecyclerView galleryList = findViewById(R.id.galleryList);
        galleryList.setVisibility(View.VISIBLE);
        // A new three-column grid manager is set on each load.
        galleryList.setLayoutManager(new GridLayoutManager(this, 3));

        pDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userID);
            jsonObject.put("password", password);

            JsonObjectRequest myreq = new JsonObjectRequest(Request.Method.POST, getUrl, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            pDialog.dismiss();
                            try {
                                // For any status other than "1", the grid keeps whatever adapter
                                // it had before.
                                if (response.getString("status").equals("1")) {
                                    // The array key contains spaces and must match the server's
                                    // name exactly. Arrays.asList gives a fixed-size list backed
                                    // by the parsed array.
                                    final List<CandidatePhotoGallery> photos = Arrays.asList(gson.fromJson(
                                            String.valueOf(response.getJSONArray("Candidate Photo Gallery")), CandidatePhotoGallery[].class));
                                    GalleryAdapter galleryAdapter = new GalleryAdapter(UserGalleryActivity.this, photos);
                                    galleryAdapter.setOnItemClickListener(new GalleryAdapter.GalleryImageListener() {
                                        @Override
                                        public void onItemClickListener(View itemView, int position) {
                                            // position indexes the photos list that the listener
                                            // captured. The large view loads domainImageName
                                            // followed by the photo's relative path.
                                            removePath = photos.get(position).getImgPath();
                                            incomeProofPic.setImageURI(Uri.parse(WebUrl.domainImageName + removePath));
                                            incomeProofRemove.setVisibility(View.VISIBLE);
                                        }
                                    });
                                    galleryList.setAdapter(galleryAdapter);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            pDialog.dismiss();
                            Toast.makeText(UserGalleryActivity.this, "Can't Load Image", Toast.LENGTH_LONG).show();
                        }
                    }
            );
            // One 5-second attempt with no retry.
            myreq.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(myreq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
