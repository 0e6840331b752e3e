/*
 * Shows another member's photo gallery in a one-column list and opens a tapped photo full size.
 * The caller's member id, reference number and password go into the fragment arguments.
 * onCreateView reads them back, along with the session user id, and then posts them to the gallery
 * endpoint. The image paths in the response are parsed into a list that backs both the adapter and
 * the click handler.
 */
package com.dorrinex.dorrinex.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.ImageInFullDimenssionAcitivity;
import com.dorrinex.dorrinex.adapter.ProfilePicRecyclerviewAdapter;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileImageFragment extends Fragment {
    RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private List demolist = new ArrayList();
    /**
     * Holds the image paths from the latest response. The adapter and the click handler both index
     * into it, so a tap at position n opens the nth path.
     */
    private List list = new ArrayList();
    SessionSharedPreffrence preference;
    HashMap<String, String> map;
    String preferenceUserId;
    String refrenceNo, password;
    private String candidate_userId;
    private ProfilePicRecyclerviewAdapter profilePicRecyclerviewAdapter;


    /**
     * Puts the values in the argument Bundle rather than in fields, so they are still there when
     * the system recreates the fragment through the no-argument constructor.
     */
    public ProfileImageFragment(String candidate_userId, String refrenceNo, String password) {
        Bundle arguments = new Bundle();
        arguments.putString("candidate_userId", candidate_userId);
        arguments.putString("refrenceNo", refrenceNo);
        arguments.putString("password", password);
        setArguments(arguments);
    }

    /**
     * Used by the system when it recreates this fragment; the values come back from the arguments.
     */
    public ProfileImageFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile_image, container, false);
        // Needs arguments set by the three-argument constructor. The fields filled here feed the
        // request body built in photoGalleryApiCall.
        candidate_userId = getArguments().getString("candidate_userId");
        refrenceNo = getArguments().getString("refrenceNo");
        password = getArguments().getString("password");
        recyclerView = (RecyclerView) view.findViewById(R.id.profileImageRecyclerview);
        preference = new SessionSharedPreffrence(getContext());
        map = preference.getUserDetails();
        // The logged-in user's id from the saved session, sent as user_id in the request.
        preferenceUserId = map.get("user_id");

        // A span count of 1 gives a single column, so each photo takes the full width.
        layoutManager = new GridLayoutManager(getActivity(), 1);

        // Runs on every view creation, so coming back to this fragment fetches the gallery again.
        photoGalleryApiCall();
        return view;
    }

    public void photoGalleryApiCall() {
        JSONObject postparam = new JSONObject();
        try {
            postparam.put("user_id", preferenceUserId);
            postparam.put("password", password);
            postparam.put("interest_userid", candidate_userId);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST, WebUrl.domainName + WebUrl.MAIN_OTHER_PHOTO_GALLERY, postparam,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // Volley delivers the response later. If the fragment is no longer
                            // attached, there is no activity or context to build views with, so
                            // the result is dropped.
                            if (getActivity() == null) {
                                return;
                            }
                            try {
                                // Status is read but not checked; the gallery is shown either way
                                response.getString("Status");
                                // Replaces the list reference before the adapter is built, so the
                                // adapter and the click handler share the same list.
                                list = parseGalleryImages(response);

                                profilePicRecyclerviewAdapter = new ProfilePicRecyclerviewAdapter(getContext(), list);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
                                recyclerView.setAdapter(profilePicRecyclerviewAdapter);

                                profilePicRecyclerviewAdapter.setOnItemClickListener(new ProfilePicRecyclerviewAdapter.ProfilePicClickListener() {
                                    @Override
                                    public void onItemClickListener(View v, int position) {
                                        // Only taps on the photo view open the full-size screen.
                                        // Clicks reported for other view ids fall through and do
                                        // nothing.
                                        switch (v.getId()) {
                                            case R.id.photo_gallery_image:

                                                // Stored paths are relative. Joining them with the
                                                // image domain gives the full URL, so a path
                                                // photos/a.jpg becomes domainImageName followed by
                                                // photos/a.jpg.
                                                String imageUrl = WebUrl.domainImageName + list.get(position);
                                                Intent intent = new Intent(getContext(), ImageInFullDimenssionAcitivity.class);
                                                intent.putExtra("imageUrl", imageUrl);
                                                startActivity(intent);

                                                break;

                                        }
                                    }
                                });

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Only shows the toast while attached, since a detached fragment has no
                    // context.
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "Please try again later..", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Sets a 5000 ms timeout with 0 retries, so a slow or failed request goes straight to
            // the error listener and its toast.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            RequestQueue requestQueue = DorriNex.getInstance().getRequestQueue();
            requestQueue.add(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects each entry's img_path in array order. A missing array yields an empty list. A bad
     * entry stops the loop and returns the paths read before it.
     */
    private List parseGalleryImages(JSONObject response) {
        final List imageList = new ArrayList();

        try {
            JSONArray galleryImgs = response.getJSONArray("Candidate Photo Gallery");
            for (int i = 0; i < galleryImgs.length(); i++) {
                JSONObject arrayObject = galleryImgs.getJSONObject(i);
                String imgUrl = arrayObject.getString("img_path");
                imageList.add(imgUrl);
            }
            return imageList;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return imageList;
    }

}
