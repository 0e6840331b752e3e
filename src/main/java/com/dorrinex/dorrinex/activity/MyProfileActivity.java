/*
 * Shows the signed-in user's profile screen: a collapsing header with the profile photo fetched
 * from the server, five tabbed pages given the stored user id and password, and shortcuts to photo
 * upload, statistics, password change and the user's bio. onCreate reads the session first, binds
 * views, then builds the fragments before the view pager, because setUpViewPager adds the fragment
 * fields that initFragment fills. A hint dialog opens two seconds after creation, its text chosen
 * by the stored login status. The header photo is requested again in every onResume, so it
 * reflects changes made in the photo screens opened from here.
 */
package com.dorrinex.dorrinex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.adapter.MyProfileViewPagerAdapter;
import com.dorrinex.dorrinex.fragments.BasicInfoFragment;
import com.dorrinex.dorrinex.fragments.MainInfoFragment;
import com.dorrinex.dorrinex.fragments.MyKundliPrefrencesFragment;
import com.dorrinex.dorrinex.fragments.SearchCriteriaFragment;
import com.dorrinex.dorrinex.fragments.ViewKundliDetailsFragment;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks for four header text views itself through onClick; the photo dialog's options use
 * their own anonymous listeners.
 */
public class MyProfileActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created by initFragment and handed to the adapter by setUpViewPager in this order, which
     * fixes their tab positions 0 to 4.
     */
    BasicInfoFragment basicInfoFragment;
    MainInfoFragment mainInfoFragment;
    SearchCriteriaFragment searchCriteriaFragment;
    ViewKundliDetailsFragment viewKundliDetailsFragment;
    MyKundliPrefrencesFragment myKundliPrefrencesFragment;

    @BindView(R.id.collapsingToolbarLayoutMyProfileActivity)
    CollapsingToolbarLayout collapsingToolbarLayoutMyProfileActivity;

    @BindView(R.id.uploadPhotoInMyProfileActivity)
    TextView uploadPhotoInMyProfileActivity;
    @BindView(R.id.statisticsInMyProfileActivity)
    TextView statisticsInMyProfileActivity;
    @BindView(R.id.changePasswordInMyProfileActivity)
    TextView changePasswordInMyProfileActivity;
    @BindView(R.id.myBioInMyProfileActivity)
    TextView myBioInMyProfileActivity;
    @BindView(R.id.userNoViewProfile)
    TextView userNoViewProfile;
    @BindView(R.id.toolbarInMyProfileActivity)
    Toolbar toolbarInMyProfileActivity;

    @BindView(R.id.tabLayoutInMyProfileActivity)
    TabLayout tabLayoutInMyProfileActivity;
    @BindView(R.id.viewpagerInMyProfileActivity)
    ViewPager viewpagerInMyProfileActivity;
    MyProfileViewPagerAdapter myProfileViewPagerAdapter;

    /**
     * Looked up by hand rather than bound; LoadProfileImage's response callback writes the image
     * into it.
     */
    SimpleDraweeView parallaxHeaderImageInMyProfileActivity;
    PointF focusPoint;
    Bundle bundle;
    /**
     * Copied from the session in onCreate; initFragment and onClick read them, so they must be set
     * before initFragment runs.
     */
    String userID, password, userNo, loginStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);

        // Must come before setupToolBar and every other use of the bound views, which are null
        // until this call.
        ButterKnife.bind(this);

        setupToolBar();
        parallaxHeaderImageInMyProfileActivity = findViewById(R.id.parallaxHeaderImageInMyProfileActivity);
        SessionSharedPreffrence sessionSharedPreffrence = new SessionSharedPreffrence(MyProfileActivity.this);
        HashMap<String, String> userDetail = sessionSharedPreffrence.getUserDetails();
        userID = userDetail.get("user_id");
        password = userDetail.get("password");
        // Reads the same "user_id" key as userID, so the label below shows the user id.
        userNo = userDetail.get("user_id");
        loginStatus = userDetail.get("login_status");
        userNoViewProfile.setText("User No: " + userNo);

        LoadProfileImage();
        // initFragment must run before setUpViewPager, which adds these fragment instances to the
        // adapter.
        initFragment();
        setUpTabLayout();
        setUpViewPager();

        initClickListener();

        // Both branches wait 2000 ms on a main-thread Handler before showing a hint; a status of
        // exactly "NEW" gets the registration and payment hint, any other status gets the
        // change-request hint.
        if (loginStatus.equals("NEW")) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    openDialoghHintForNew("● Complete remaining details of registration form using option Edit My Profile-> Step1,Step2 in Member Menu. Also Upload Photo using Edit Profile-> Photo Gallery option.\n" +
                            "● To activate membership make payment.\n" +
                            "● Membership will be activated within 48 hours after we received your payment.\n" +
                            "● After Paid Membership you can view complete details with Photo and Address.");
                }
            }, 2000);

        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    String hintMessage = "● To change your own information in Step1 & Step2, send your changes using option 'Send Message to Us' in Member Menu or send mail to DorriNex. You can change your Search Criteria using Step 3";
                    openDialoghHintForNew(hintMessage);
                }
            }, 2000);
        }
    }

    /**
     * Inflates dialog_hint, puts the message into its text view and shows it only if the activity
     * is not finishing, since the delayed runnable can fire after the user has left the screen and
     * showing a dialog on a finishing activity can fail.
     */
    private void openDialoghHintForNew(String hintMessage) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_hint, null);
        builder.setView(view);
        final AlertDialog mDialog = builder.create();
        TextView messegeView = view.findViewById(R.id.dialogHintMessage);
        messegeView.setText(hintMessage);

        if (!isFinishing()) {
            mDialog.show();
        }

    }

    /**
     * Posts the stored user id and password as JSON to the user photo endpoint through the app's
     * shared Volley queue. On status "1" the header shows domainImageName plus
     * candidate_photo.img_path; on status "3" nothing changes; any other status shows a retry
     * toast. A network or HTTP error shows the connection toast, and a malformed response is only
     * printed.
     */
    void LoadProfileImage() {

        SessionSharedPreffrence sharedPreffrence = new SessionSharedPreffrence(MyProfileActivity.this);
        HashMap<String, String> user = sharedPreffrence.getUserDetails();
        String userID = user.get("user_id");
        String password = user.get("password");
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", userID);
            object.put("password", password);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.User_Photo, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if (response.getString("status").equals("1")) {
                            JSONObject object1 = response.getJSONObject("candidate_photo");
                            String imageUrl = WebUrl.domainImageName + object1.getString("img_path");
                            Uri imageUri = Uri.parse(imageUrl);
                            // Focus (0.5, 0.2) keeps the image horizontally centred and biased
                            // toward its top: for a 1000 px tall image cropped to a 400 px header,
                            // a window centred on y = 200 would start above the image, so it is
                            // clamped and the top 400 px are shown.
                            focusPoint = new PointF();
                            focusPoint.set(0.5f, 0.2f);
                            parallaxHeaderImageInMyProfileActivity.getHierarchy().setActualImageFocusPoint(focusPoint);
                            parallaxHeaderImageInMyProfileActivity.setImageURI(imageUri);
                        } else if (response.getString("status").equals("3")) {
                        } else {
                            Toast.makeText(MyProfileActivity.this, "Try again later", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(MyProfileActivity.this, "Please check Internet Connection", Toast.LENGTH_SHORT).show();
                }
            });
            // 5000 ms timeout with zero retries, so a failed request reaches the error listener
            // after one attempt of up to five seconds.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the collapsing layout's title and makes the toolbar's up arrow behave like the back
     * key.
     */
    void setupToolBar() {
        collapsingToolbarLayoutMyProfileActivity.setTitle("");
        collapsingToolbarLayoutMyProfileActivity.setTitleEnabled(false);
        setSupportActionBar(toolbarInMyProfileActivity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarInMyProfileActivity.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    /**
     * All five fragments share one Bundle instance holding user_id and password, so each reads the
     * same credentials from its arguments.
     */
    void initFragment() {
        basicInfoFragment = new BasicInfoFragment();
        mainInfoFragment = new MainInfoFragment();
        searchCriteriaFragment = new SearchCriteriaFragment();
        viewKundliDetailsFragment = new ViewKundliDetailsFragment();
        myKundliPrefrencesFragment = new MyKundliPrefrencesFragment();
        bundle = new Bundle();
        bundle.putString("user_id", userID);
        bundle.putString("password", password);
        basicInfoFragment.setArguments(bundle);
        mainInfoFragment.setArguments(bundle);
        searchCriteriaFragment.setArguments(bundle);
        viewKundliDetailsFragment.setArguments(bundle);
        myKundliPrefrencesFragment.setArguments(bundle);
    }

    /**
     * Tab labels must stay in the same order as the fragments added in setUpViewPager, because a
     * selected tab's index is passed straight to the pager.
     */
    public void setUpTabLayout() {
        tabLayoutInMyProfileActivity.addTab(tabLayoutInMyProfileActivity.newTab().setText("Step 1"));
        tabLayoutInMyProfileActivity.addTab(tabLayoutInMyProfileActivity.newTab().setText("Step 2"));
        tabLayoutInMyProfileActivity.addTab(tabLayoutInMyProfileActivity.newTab().setText("Step 3"));
        tabLayoutInMyProfileActivity.addTab(tabLayoutInMyProfileActivity.newTab().setText("My Kundali"));
        tabLayoutInMyProfileActivity.addTab(tabLayoutInMyProfileActivity.newTab().setText("Kundali Filter Criteria"));
        tabLayoutInMyProfileActivity.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager in step when the user taps a tab; swiping is handled the other
                // way by the listener added in setUpViewPager.
                viewpagerInMyProfileActivity.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The adapter is set on the pager before any fragment is added, so notifyDataSetChanged is
     * needed after the five addFrag calls for the pager to see them.
     */
    void setUpViewPager() {
        myProfileViewPagerAdapter = new MyProfileViewPagerAdapter(getSupportFragmentManager());
        viewpagerInMyProfileActivity.setAdapter(myProfileViewPagerAdapter);

        myProfileViewPagerAdapter.addFrag(basicInfoFragment);
        myProfileViewPagerAdapter.addFrag(mainInfoFragment);
        myProfileViewPagerAdapter.addFrag(searchCriteriaFragment);
        myProfileViewPagerAdapter.addFrag(viewKundliDetailsFragment);
        myProfileViewPagerAdapter.addFrag(myKundliPrefrencesFragment);

        // Moves the tab indicator as the user swipes, which together with onTabSelected keeps tabs
        // and pages in sync both ways.
        viewpagerInMyProfileActivity.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutInMyProfileActivity));
        myProfileViewPagerAdapter.notifyDataSetChanged();
        viewpagerInMyProfileActivity.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }


    /**
     * Routes the four header shortcuts to this activity's onClick.
     */
    void initClickListener() {
        uploadPhotoInMyProfileActivity.setOnClickListener(this);
        statisticsInMyProfileActivity.setOnClickListener(this);
        changePasswordInMyProfileActivity.setOnClickListener(this);
        myBioInMyProfileActivity.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // Chooses the action by view id; any other id does nothing.
        switch (v.getId()) {
            case R.id.uploadPhotoInMyProfileActivity:
                photoDialog();
                break;
            case R.id.statisticsInMyProfileActivity:
                // Statistics gets only the user id, while the password screen below also gets the
                // stored password.
                Intent gotoStatistics = new Intent(v.getContext(), StatisticsActivity.class);
                gotoStatistics.putExtra("user_id", userID);
                startActivity(gotoStatistics);

                break;
            case R.id.changePasswordInMyProfileActivity:
                Intent toChangePasswordPage = new Intent(v.getContext(), ChangePasswordActivity.class);
                toChangePasswordPage.putExtra("user_id", userID);
                toChangePasswordPage.putExtra("password", password);
                startActivity(toChangePasswordPage);
                break;
            case R.id.myBioInMyProfileActivity:
                // Opens the full profile view with a "my_bio_view" marker extra and no user id.
                Intent intent = new Intent(v.getContext(), ViewFullProfileActivity.class);
                intent.putExtra("my_bio_view", "my_bio_view");
                startActivity(intent);
                break;


        }
    }

    /**
     * Offers six upload choices; each option starts its own activity and then dismisses the
     * dialog, so returning to this screen does not show the dialog again.
     */
    private void photoDialog() {

        final Dialog dialog = new Dialog(MyProfileActivity.this);
        dialog.setContentView(R.layout.dialog_photos);
        dialog.setTitle("Photos");

        TextView photoId = dialog.findViewById(R.id.dialog_photo_adhar);
        TextView mainPhoto = dialog.findViewById(R.id.dialog_main_photo);
        TextView photoGalary = dialog.findViewById(R.id.dialog_photo_galary);
        TextView educationProof = dialog.findViewById(R.id.dialog_photo_education);
        TextView incomeProof = dialog.findViewById(R.id.dialog_photo_income);
        TextView divorceProof = dialog.findViewById(R.id.dialog_photo_divorce);

        photoId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent photoId = new Intent(MyProfileActivity.this, PhotoIdActivity.class);
                startActivity(photoId);
                dialog.dismiss();
            }
        });

        mainPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainPhoto = new Intent(MyProfileActivity.this,MainPhotoActivity.class);
                startActivity(mainPhoto);
                dialog.dismiss();
            }
        });

        photoGalary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyProfileActivity.this, UserGalleryActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        educationProof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyProfileActivity.this, EducationProofActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        incomeProof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyProfileActivity.this,IncomeProofActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        divorceProof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyProfileActivity.this,DivorceProofActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        // Listeners are attached above before the dialog is shown, so every option works from its
        // first tap.
        dialog.show();
    }

    /**
     * Only defers to the default back handling, which finishes this activity; the toolbar's up
     * arrow lands here too.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Reloads the header photo whenever the screen comes back into view, including the first start
     * right after onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LoadProfileImage();
    }
}
