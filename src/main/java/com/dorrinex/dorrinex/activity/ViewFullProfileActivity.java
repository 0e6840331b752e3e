/*
 * Loads one member profile, or the user's own bio, from the server as JSON and shows it in
 * collapsible sections, with actions for remarks, favourites, interest and replies to interest.
 * onCreate reads the login session and the launching intent's flags, chooses an endpoint and a
 * request-body flag, and calls viewProfileApiCall. That method hands a successful response to
 * jsonParsingViewProfile, which fills the views and also sets shared fields: candidateUserId,
 * refrenceNo, remarkMessage, currentStatus and the favourite and interest status strings. The
 * click handlers later read those fields to build their own POST requests, so they depend on a
 * completed parse. Each request goes to the app-wide Volley queue with a 5000 ms timeout and no
 * retries.
 */
package com.dorrinex.dorrinex.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewFullProfileActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The TextViews from here on are value cells for the profile sections. jsonParsingViewProfile
     * writes into them, and any cell whose section is missing or empty in the response keeps its
     * layout default.
     */
    @BindView(R.id.name_view_profile)
    TextView name_view_profile;
    @BindView(R.id.caste_view_profile)
    TextView caste_view_profile;
    @BindView(R.id.subcaste_view_profile)
    TextView subcaste_view_profile;
    @BindView(R.id.lang_view_profile)
    TextView lang_view_profile;
    @BindView(R.id.height_view_profile)
    TextView height_view_profile;
    @BindView(R.id.occupation_view_profile)
    TextView occupation_view_profile;
    @BindView(R.id.monthly_income_view_profile)
    TextView monthly_income_view_profile;
    @BindView(R.id.working_country_view_profile)
    TextView working_country_view_profile;
    @BindView(R.id.working_city_view_profile)
    TextView working_city_view_profile;
    @BindView(R.id.bodyform_view_profile)
    TextView bodyform_view_profile;
    @BindView(R.id.collapsingToolbarLayoutfullprofile)
    CollapsingToolbarLayout collapsingToolbarLayoutMyFullProfile;
    @BindView(R.id.birthday_view_profile)
    TextView birthday_view_profile;
    @BindView(R.id.sign_view_profile)
    TextView sign_view_profile;
    @BindView(R.id.maritaldtaus_view_profile)
    TextView maritalstaus_view_profile;
    @BindView(R.id.spects_view_profile)
    TextView spects_view_profile;
    @BindView(R.id.blood_group_view_profile)
    TextView blood_group_view_profile;
    @BindView(R.id.color_view_profile)
    TextView color_view_profile;
    @BindView(R.id.disability_view_profile)
    TextView disability_view_profile;
    @BindView(R.id.relegion_view_profile)
    TextView relegion_view_profile;
    @BindView(R.id.type_of_stay_view_profile)
    TextView type_of_stay_view_profile;
    @BindView(R.id.country_view_profile)
    TextView country_view_profile;
    @BindView(R.id.year_of_stay_view_profile)
    TextView year_of_stay_view_profile;
    @BindView(R.id.university_view_profile)
    TextView university_view_profile;
    @BindView(R.id.citizen_of_view_profile)
    TextView citizen_of_view_profile;
    @BindView(R.id.Type_of_visa_view_profile)
    TextView Type_of_visa_view_profile;
    @BindView(R.id.organization_view_profile)
    TextView organization_view_profile;
    @BindView(R.id.position_view_profile)
    TextView position_view_profile;
    @BindView(R.id.experinece_view_profile)
    TextView experinece_view_profile;
    @BindView(R.id.organization_type_view_profile)
    TextView organization_type_view_profile;
    @BindView(R.id.service_status_view_profile)
    TextView service_status_view_profile;
    @BindView(R.id.hobbie_one_view_profile)
    TextView hobbie_one_view_profile;
    @BindView(R.id.diability_view_profile)
    TextView diability_view_profile;
    /**
     * These "New" cards are switched to VISIBLE only when the login status is not NEW. Otherwise
     * they keep whatever visibility the layout XML gives them.
     */
    @BindView(R.id.partner_pref_cardview_new)
    CardView partnerPrefCardNew;
    @BindView(R.id.parent_info_cardview_new)
    CardView parentInfoCardNew;
    @BindView(R.id.service_info_cardview_new)
    CardView serviceInfoCardNew;
    @BindView(R.id.business_info_cardview_new)
    CardView businessInfoCardviewNew;
    @BindView(R.id.qualification_pref_cardview_new)
    CardView qualificationPrefCardNew;
    @BindView(R.id.location_pref_cardview_new)
    CardView locationPrefCardNew;
    @BindView(R.id.partner_preffrences_linear_layout)
    LinearLayout partner_preffrences_linear_layout;
    @BindView(R.id.qualification_preffrences_linear_layout)
    LinearLayout qualification_preffrences_linear_layout;
    /**
     * Each TableLayout here is the body of one collapsible section. onClick toggles it when its
     * header LinearLayout is tapped.
     */
    @BindView(R.id.diet_cardview)
    TableLayout diet_cardview;
    @BindView(R.id.woking_cardview)
    TableLayout woking_cardview;
    @BindView(R.id.parent_info_cardview)
    TableLayout parent_info_cardview;
    @BindView(R.id.service_cardview)
    TableLayout service_cardview;
    @BindView(R.id.physical_disability_cardview)
    TableLayout physical_disability_cardview;
    @BindView(R.id.hobies_cardview)
    TableLayout hobies_cardview;
    @BindView(R.id.basic_one_card_view)
    TableLayout basic_one_card_view;
    @BindView(R.id.family_info_tablelayout)
    TableLayout family_info_tablelayout;
    @BindView(R.id.qualificationOne_view_profile)
    TextView qualificationOne_view_profile;
    /**
     * qualificationLayout2 to qualificationLayout8 hold the second to eighth qualification
     * entries. The parser makes slot n visible only when the qualification array has at least n
     * items.
     */
    @BindView(R.id.qualification_layout_2)
    TableLayout qualificationLayout2;
    @BindView(R.id.qualification_layout_3)
    TableLayout qualificationLayout3;
    @BindView(R.id.qualification_layout_4)
    TableLayout qualificationLayout4;
    @BindView(R.id.qualification_layout_5)
    TableLayout qualificationLayout5;
    @BindView(R.id.qualification_layout_6)
    TableLayout qualificationLayout6;
    @BindView(R.id.qualification_layout_7)
    TableLayout qualificationLayout7;
    @BindView(R.id.qualification_layout_8)
    TableLayout qualificationLayout8;

    @BindView(R.id.partner_qualification_cardview)
    TableLayout partner_qualification_cardview;
    @BindView(R.id.partner_qualification_view_profile)
    TextView partner_qualification_view_profile;

    @BindView(R.id.partner_preffrences_cardview)
    TableLayout partner_preffrences_cardview;
    @BindView(R.id.partner_height_min_view_profile)
    TextView partner_height_min_view_profile;
    @BindView(R.id.partner_height_max_view_profile)
    TextView partner_height_max_view_profile;
    @BindView(R.id.partner_occupation_view_profile)
    TextView partner_occupation_view_profile;
    @BindView(R.id.partner_maritalstaus_view_profile)
    TextView partner_maritalstaus_view_profile;
    @BindView(R.id.partenermin_age_differ_view_profile)
    TextView partenermin_age_differ_view_profile;
    @BindView(R.id.max_age_diff_view_profile)
    TextView max_age_diff_view_profile;
    @BindView(R.id.min_monthly_inccome_view_profile)
    TextView min_monthly_inccome_view_profile;
    @BindView(R.id.partner_disability_view_profile)
    TextView partner_disability_view_profile;
    @BindView(R.id.caste_partner_view_profile)
    TextView caste_partner_view_profile;
    @BindView(R.id.partner_subcaste_view_profile)
    TextView partner_subcaste_view_profile;
    @BindView(R.id.partner_mother_tongue_view_profile)
    TextView partner_mother_tongue_view_profile;
    @BindView(R.id.partner_relegion)
    TextView partner_relegion;

    @BindView(R.id.Current_Citytype_view_profile)
    TextView Current_Citytype_view_profile;
    @BindView(R.id.parents_location_view_profile)
    TextView parents_location_view_profile;
    @BindView(R.id.native_location_view_profile)
    TextView native_location_view_profile;
    @BindView(R.id.city_type_view_profile)
    TextView city_type_view_profile;
    @BindView(R.id.candidate_working_city_view_profile)
    TextView candidate_working_city_view_profile;
    @BindView(R.id.add_favourite_switch_activity)
    Button addToFavourite;
    @BindView(R.id.show_interest_view_profile_activity)
    Button showInterest;
    @BindView(R.id.drinks_alcohol_view_profile)
    TextView drinks_alcohol_view_profile;
    @BindView(R.id.smoking_habit_view_profile)
    TextView smoking_habit_view_profile;
    @BindView(R.id.diet_view_profile)
    TextView diet_view_profile;
    @BindView(R.id.diet_information_linear_layout)
    LinearLayout diet_information_linear_layout;
    @BindView(R.id.personal_info_linear_layout)
    LinearLayout personal_info_linear_layout;
    @BindView(R.id.working_information_linear_layout)
    LinearLayout working_information_linear_layout;
    @BindView(R.id.parent_information_linear_layout)
    LinearLayout parent_information_linear_layout;
    @BindView(R.id.profile_qualification_linear_layout)
    LinearLayout qualification_linearLayout;
    @BindView(R.id.qualification_information_linear_layout)
    LinearLayout qualification_information_linear_layout;
    @BindView(R.id.aboard_information_linear_layout)
    LinearLayout aboard_information_linear_layout;
    @BindView(R.id.parents_current_country_viewProfile)
    TextView parents_current_country_viewProfile;
    @BindView(R.id.parent_curent_city_view_profile)
    TextView parent_curent_city_view_profile;
    @BindView(R.id.abroad_cardview)
    TableLayout abroad_cardview;
    @BindView(R.id.qualification_two_view_pr)
    TextView qualification_two_view_pr;
    @BindView(R.id.college_two_view_profile)
    TextView college_two_view_profile;
    @BindView(R.id.year_two_view_profile)
    TextView year_two_view_profile;
    @BindView(R.id.univercity_two_view_profile)
    TextView univercity_two_view_profile;
    @BindView(R.id.qualification_three_view_pr)
    TextView qualification_three_view_pr;
    @BindView(R.id.college_three_view_profile)
    TextView college_three_view_profile;
    @BindView(R.id.year_three_view_profile)
    TextView year_three_view_profile;
    @BindView(R.id.univercity_three_view_profile)
    TextView univercity_three_view_profile;
    @BindView(R.id.abroad_remark_view_profile)
    TextView abroad_remark_view_profile;
    @BindView(R.id.medical_information_linear_layout)
    LinearLayout medical_information_linear_layout;
    @BindView(R.id.view_kundali_cardview)
    CardView view_kundali_cardview;
    @BindView(R.id.view_kundali_linear_layout)
    LinearLayout view_kundali_linear_layout;
    @BindView(R.id.service_information_linear_layout)
    LinearLayout service_information_linear_layout;
    @BindView(R.id.hobbies_information_linear_layout)
    LinearLayout hobbies_information_linear_layout;
    @BindView(R.id.qualification_four_view_pr)
    TextView qualification_four_view_pr;
    @BindView(R.id.college_four_view_profile)
    TextView college_four_view_profile;
    @BindView(R.id.year_four_view_profile)
    TextView year_four_view_profile;
    @BindView(R.id.univercity_four_view_profile)
    TextView univercity_four_view_profile;
    @BindView(R.id.business_organization_view_profile)
    TextView business_organization_view_profile;
    @BindView(R.id.business_cardview)
    TableLayout business_cardview;
    @BindView(R.id.business_information_linear_layout)
    LinearLayout business_information_linear_layout;
    @BindView(R.id.family_info_linear_layout)
    LinearLayout family_info_linear_layout;
    @BindView(R.id.family_info_view_profile)
    TextView family_info_view_profile;
    @BindView(R.id.location_preffernces_cardview)
    TableLayout location_preffernces_cardview;
    @BindView(R.id.location_preffernces_linear_layout)
    LinearLayout location_preffernces_linear_layout;

    @BindView(R.id.qualification_five_view_pr)
    TextView qualification_five_view_pr;
    @BindView(R.id.college_five_view_profile)
    TextView college_five_view_profile;
    @BindView(R.id.year_five_view_profile)
    TextView year_five_view_profile;
    @BindView(R.id.univercity_five_view_profile)
    TextView univercity_five_view_profile;
    @BindView(R.id.qualification_six_view_pr)
    TextView qualification_six_view_pr;
    @BindView(R.id.college_six_view_profile)
    TextView college_six_view_profile;
    @BindView(R.id.year_six_view_profile)
    TextView year_six_view_profile;
    @BindView(R.id.univercity_six_view_profile)
    TextView univercity_six_view_profile;
    @BindView(R.id.qualification_seven_view_pr)
    TextView qualification_seven_view_pr;
    @BindView(R.id.college_seven_view_profile)
    TextView college_seven_view_profile;
    @BindView(R.id.year_seven_view_profile)
    TextView year_seven_view_profile;
    @BindView(R.id.univercity_seven_view_profile)
    TextView univercity_seven_view_profile;
    @BindView(R.id.qualification_eight_view_pr)
    TextView qualification_eight_view_pr;
    @BindView(R.id.college_eight_view_profile)
    TextView college_eight_view_profile;
    @BindView(R.id.year_eight_view_profile)
    TextView year_eight_view_profile;
    @BindView(R.id.univercity_eight_view_profile)
    TextView univercity_eight_view_profile;
    @BindView(R.id.college_view_profile)
    TextView college_view_profile;
    @BindView(R.id.year_view_profile)
    TextView year_view_profile;
    @BindView(R.id.qualification_otherInfo_view_profile)
    TextView qualification_otherInfo_view_profile;
    @BindView(R.id.qualification_otherInfo_two_view_profile)
    TextView qualification_otherInfo_two_view_profile;
    @BindView(R.id.qualification_otherInfo_three_view_profile)
    TextView qualification_otherInfo_three_view_profile;
    @BindView(R.id.qualification_otherInfo_four_view_profile)
    TextView qualification_otherInfo_four_view_profile;
    @BindView(R.id.qualification_otherInfo_five_view_profile)
    TextView qualification_otherInfo_five_view_profile;
    @BindView(R.id.qualification_otherInfo_six_view_profile)
    TextView qualification_otherInfo_six_view_profile;
    @BindView(R.id.qualification_otherInfo_seven_view_profile)
    TextView qualification_otherInfo_seven_view_profile;
    @BindView(R.id.qualification_otherInfo_eight_view_profile)
    TextView qualification_otherInfo_eight_view_profile;
    /**
     * The college and university rows of all eight qualification slots are made visible for
     * non-NEW logins and in the bio view. For NEW logins they keep the layout's visibility.
     */
    @BindView(R.id.layoutCollege1)
    TableRow layoutCollege1;
    @BindView(R.id.layoutCollege2)
    TableRow layoutCollege2;
    @BindView(R.id.layoutCollege3)
    TableRow layoutCollege3;
    @BindView(R.id.layoutCollege4)
    TableRow layoutCollege4;
    @BindView(R.id.layoutCollege5)
    TableRow layoutCollege5;
    @BindView(R.id.layoutCollege6)
    TableRow layoutCollege6;
    @BindView(R.id.layoutCollege7)
    TableRow layoutCollege7;
    @BindView(R.id.layoutCollege8)
    TableRow layoutCollege8;
    @BindView(R.id.layoutUnivercity1)
    TableRow layoutUnivercity1;
    @BindView(R.id.layoutUnivercity2)
    TableRow layoutUnivercity2;
    @BindView(R.id.layoutUnivercity3)
    TableRow layoutUnivercity3;
    @BindView(R.id.layoutUnivercity4)
    TableRow layoutUnivercity4;
    @BindView(R.id.layoutUnivercity5)
    TableRow layoutUnivercity5;
    @BindView(R.id.layoutUnivercity6)
    TableRow layoutUnivercity6;
    @BindView(R.id.layoutUnivercity7)
    TableRow layoutUnivercity7;
    @BindView(R.id.layoutUnivercity8)
    TableRow layoutUnivercity8;
    /**
     * This hint is shown in place of the profile body when the profile request answers with status
     * "0".
     */
    @BindView(R.id.noProfileHint)
    TextView noProfileHint;

    @BindView(R.id.userNameInFullProfile)
    TextView userNameInFullProfile;
    /**
     * userID is the logged-in user's id from the session. candidateUserId is the profile being
     * viewed: it comes from intent extras, from visibilityForMyBio, or from the parsed response.
     * refrenceNo comes from an extra or is cut out of the parsed name. candidateName is set only
     * on the match-list path.
     */
    String userID, refrenceNo, candidateName, candidateUserId;
    private String password, userName, loginStatus, memberStatus;
    SessionSharedPreffrence sharedPreffrence;
    /**
     * The empty map is replaced in onCreate by the session's user details. Keys read from it are
     * user_id, password, name, login_status and memberStatus.
     */
    HashMap<String, String> map = new HashMap<>();
    /**
     * Holds the existing remark text from the last parse so the remark dialog can be pre-filled
     * with it. It is reset to "" when the response flags no remark.
     */
    String remarkMessage = "";
    @BindView(R.id.headerViewForNew)
    LinearLayout headerViewForNew;
    @BindView(R.id.headerViewForActive)
    LinearLayout headerViewForActive;
    @BindView(R.id.textPhotoHint)
    TextView textPhotoHint;
    @BindView(R.id.layoutForHideInBioView)
    LinearLayout layoutForHideInBioView;
    @BindView(R.id.mainProfileDetailLayout)
    LinearLayout mainProfileDetailLayout;
    /**
     * The profile photo view is looked up with findViewById in onCreate rather than bound. It is
     * filled from the "Candidate Photo" section and opens the photo screen when clicked.
     */
    SimpleDraweeView image_switch_activity;
    @BindView(R.id.addRemark)
    LinearLayout addRemark;
    @BindView(R.id.personal_remark_view_profile)
    TextView personal_remark_view_profile;
    @BindView(R.id.personal_remark_linear_layout)
    LinearLayout personal_remark_linear_layout;
    @BindView(R.id.personal_remark_tablelayout)
    TableLayout personal_remark_tablelayout;
    @BindView(R.id.viewProfileShowIntrerst)
    CardView viewProfileShowIntrerst;
    @BindView(R.id.viewProfileAddFavourite)
    CardView viewProfileAddFavourite;
    @BindView(R.id.viewProfileAddressCard)
    CardView viewProfileAddressCard;
    @BindView(R.id.address_button_switch_activity)
    Button addressShow;
    /**
     * Text form of the current reply to a received interest. It is set by the parse
     * ("CurrentStatus") and again by refreshDialog, and it selects which radio button is
     * pre-checked in the respond dialog.
     */
    private String currentStatus;
    @BindView(R.id.viewProfileIntrestReceive)
    CardView respondToInterestCard;
    @BindView(R.id.respond_to_interest)
    Button respondToInterest;
    /**
     * The respond dialog and its widgets are kept as fields because the response listeners in
     * respondToInterestApiCall and refreshDialog run after respondToInterestDialog has returned,
     * and they still need to update the label and dismiss the dialog.
     */
    private RadioGroup radioGroup;
    private RadioButton radioButton;
    private Button saveRespond, cancelRespond;
    private AlertDialog dialog;
    private TextView currentResponse;
    /**
     * The "Y"/"N" flags from the response's "Activity Information" decide the favourite and
     * interest button labels and whether the respond card appears.
     */
    private String favStatus, InterestSendStatus, respondReceivedStatus;
    /**
     * Reply code sent as "reptype": "1" Not Decided, "2" Liked, "3" Not Suitable, "4" Kundli not
     * matching.
     */
    private String resType;
    /**
     * A single progress dialog is created once in onCreate and shared by every viewProfileApiCall,
     * including the reload after a remark is saved.
     */
    ProgressDialog progressDialog;
    Toolbar toolbar;

    /**
     * Sets up the screen, then fires at most one profile request per matching intent flag. The
     * flags are checked one after another rather than as alternatives, so an intent carrying two
     * of them sends two requests, and each response repaints the same views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_full_profile);
        // Binding must come before setupToolBar and every later access to a bound field. Otherwise
        // those fields are still null.
        ButterKnife.bind(this);
        image_switch_activity = (SimpleDraweeView) findViewById(R.id.image_switch_activity);
        toolbar = findViewById(R.id.toolbar);
        setupToolBar();

        sharedPreffrence = new SessionSharedPreffrence(this);
        // Keeps the soft keyboard closed on entry, both through the window's input mode and by an
        // explicit hide request on the decor view's token.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        progressDialog = new ProgressDialog(this, R.style.progressDialogTheme);
        progressDialog.setMessage("Loading..");
        progressDialog.setIndeterminate(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // equals is called directly on loginStatus and memberStatus further down, so the session
        // must contain the login_status and memberStatus keys.
        map = sharedPreffrence.getUserDetails();
        userID = map.get("user_id");
        password = map.get("password");
        userName = map.get("name");
        loginStatus = map.get("login_status");
        memberStatus = map.get("memberStatus");

        // A NEW login sees the limited header with no remark link. Any other status gets the
        // active header, the photo hint, the extra section cards and all the college and
        // university rows.
        if (loginStatus.equals("NEW")) {
            headerViewForActive.setVisibility(View.GONE);
            addRemark.setVisibility(View.GONE);
            headerViewForNew.setVisibility(View.VISIBLE);
        } else {
            headerViewForActive.setVisibility(View.VISIBLE);
            headerViewForNew.setVisibility(View.GONE);
            textPhotoHint.setVisibility(View.VISIBLE);
            parentInfoCardNew.setVisibility(View.VISIBLE);
            serviceInfoCardNew.setVisibility(View.VISIBLE);
            businessInfoCardviewNew.setVisibility(View.VISIBLE);
            partnerPrefCardNew.setVisibility(View.VISIBLE);
            qualificationPrefCardNew.setVisibility(View.VISIBLE);
            locationPrefCardNew.setVisibility(View.VISIBLE);
            layoutCollege1.setVisibility(View.VISIBLE);
            layoutCollege2.setVisibility(View.VISIBLE);
            layoutCollege3.setVisibility(View.VISIBLE);
            layoutCollege4.setVisibility(View.VISIBLE);
            layoutCollege5.setVisibility(View.VISIBLE);
            layoutCollege6.setVisibility(View.VISIBLE);
            layoutCollege7.setVisibility(View.VISIBLE);
            layoutCollege8.setVisibility(View.VISIBLE);
            layoutUnivercity1.setVisibility(View.VISIBLE);
            layoutUnivercity2.setVisibility(View.VISIBLE);
            layoutUnivercity3.setVisibility(View.VISIBLE);
            layoutUnivercity4.setVisibility(View.VISIBLE);
            layoutUnivercity5.setVisibility(View.VISIBLE);
            layoutUnivercity6.setVisibility(View.VISIBLE);
            layoutUnivercity7.setVisibility(View.VISIBLE);
            layoutUnivercity8.setVisibility(View.VISIBLE);
        }

        // Only member status "A" reveals the show-interest card. For other statuses this code
        // leaves the card as the layout defines it.
        if (memberStatus.equals("A")) {
            viewProfileShowIntrerst.setVisibility(View.VISIBLE);
        }

        // Match-list entry: posts with flag 3, sending login_status and interest_userid. If the
        // "user_id" extra is absent, candidateUserId stays null in the request body.
        if (getIntent().hasExtra("flagMatchListCall")) {
            if (getIntent().hasExtra("reffrenceNo")) {
                refrenceNo = getIntent().getStringExtra("reffrenceNo");
            }
            if (getIntent().hasExtra("user_id")) {
                candidateUserId = getIntent().getStringExtra("user_id");
            }
            if (getIntent().hasExtra("candidate_name")) {
                candidateName = getIntent().getStringExtra("candidate_name");
            }
            viewProfileApiCall(WebUrl.domainName + WebUrl.FULL_PROFILE_SHOW, candidateUserId, 3);
        }

        // Lookup by user number: posts the "userIdValue" extra as "user" (flag 2). After a
        // successful parse, candidateUserId and refrenceNo are replaced with values from the
        // response.
        if (getIntent().hasExtra("flagUserNumber")) {
            candidateUserId = getIntent().getStringExtra("userIdValue");
            viewProfileApiCall(WebUrl.domainName + WebUrl.SEARCH_BY_USER_NUMBER, candidateUserId, 2);
        }

        // Same lookup as the user-number path, but the address, favourite and interest buttons are
        // disabled before the request. The parse also does not replace candidateUserId on this
        // path.
        if (getIntent().hasExtra("flagUserId")) {
            candidateUserId = getIntent().getStringExtra("userIdValue");
            addressShow.setEnabled(false);
            addToFavourite.setEnabled(false);
            showInterest.setEnabled(false);
            viewProfileApiCall(WebUrl.domainName + WebUrl.SEARCH_BY_USER_NUMBER, candidateUserId, 2);
        }

        // Lookup by reference number: the "reference" extra is posted as "ref" (flag 1). The parse
        // then sets candidateUserId from interest_userid.
        if (getIntent().hasExtra("flagRefNo")) {
            refrenceNo = getIntent().getStringExtra("reference");
            viewProfileApiCall(WebUrl.domainName + WebUrl.SEARCH_BY_REF, refrenceNo, 1);
        }
        // visibilityForMyBio must run before the request because it sets candidateUserId to the
        // user's own id, which flag 4 then posts as interest_userid.
        if (getIntent().hasExtra("my_bio_view")) {
            visibilityForMyBio();
            viewProfileApiCall(WebUrl.domainName + WebUrl.FULL_PROFILE_SHOW, candidateUserId, 4);
        }

        // All section headers and action buttons report to this activity's onClick, which tells
        // them apart by view id.
        personal_info_linear_layout.setOnClickListener(this);
        working_information_linear_layout.setOnClickListener(this);
        parent_information_linear_layout.setOnClickListener(this);
        diet_information_linear_layout.setOnClickListener(this);
        qualification_information_linear_layout.setOnClickListener(this);
        aboard_information_linear_layout.setOnClickListener(this);
        service_information_linear_layout.setOnClickListener(this);
        hobbies_information_linear_layout.setOnClickListener(this);
        medical_information_linear_layout.setOnClickListener(this);
        partner_preffrences_linear_layout.setOnClickListener(this);
        qualification_preffrences_linear_layout.setOnClickListener(this);
        location_preffernces_linear_layout.setOnClickListener(this);
        view_kundali_linear_layout.setOnClickListener(this);
        business_information_linear_layout.setOnClickListener(this);
        personal_remark_linear_layout.setOnClickListener(this);
        family_info_linear_layout.setOnClickListener(this);
        addRemark.setOnClickListener(this);
        image_switch_activity.setOnClickListener(this);
        addToFavourite.setOnClickListener(this);
        showInterest.setOnClickListener(this);
        addressShow.setOnClickListener(this);
        respondToInterest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                respondToInterestDialog();
            }
        });

    }

    /**
     * Turns the screen into a view of the user's own profile. It forces the active header, hides
     * the block kept out of bio view and the remark link, shows every college and university row,
     * and points candidateUserId at the user's own id.
     */
    private void visibilityForMyBio() {
        headerViewForActive.setVisibility(View.VISIBLE);
        headerViewForNew.setVisibility(View.GONE);
        layoutForHideInBioView.setVisibility(View.GONE);
        candidateUserId = userID;
        addRemark.setVisibility(View.GONE);
        layoutCollege1.setVisibility(View.VISIBLE);
        layoutCollege2.setVisibility(View.VISIBLE);
        layoutCollege3.setVisibility(View.VISIBLE);
        layoutCollege4.setVisibility(View.VISIBLE);
        layoutCollege5.setVisibility(View.VISIBLE);
        layoutCollege6.setVisibility(View.VISIBLE);
        layoutCollege7.setVisibility(View.VISIBLE);
        layoutCollege8.setVisibility(View.VISIBLE);
        layoutUnivercity1.setVisibility(View.VISIBLE);
        layoutUnivercity2.setVisibility(View.VISIBLE);
        layoutUnivercity3.setVisibility(View.VISIBLE);
        layoutUnivercity4.setVisibility(View.VISIBLE);
        layoutUnivercity5.setVisibility(View.VISIBLE);
        layoutUnivercity6.setVisibility(View.VISIBLE);
        layoutUnivercity7.setVisibility(View.VISIBLE);
        layoutUnivercity8.setVisibility(View.VISIBLE);
    }

    /**
     * The collapsing layout's own title is blanked and disabled, so nothing is drawn as a
     * collapsing title. getSupportActionBar is non-null here because setSupportActionBar has just
     * installed the toolbar. The navigation arrow routes to onBackPressed.
     */
    void setupToolBar() {
        collapsingToolbarLayoutMyFullProfile.setTitle("");
        collapsingToolbarLayoutMyFullProfile.setTitleEnabled(false);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Section headers toggle their table bodies. The kundli entry, the photo and the address
     * button open other screens, and the favourite and interest buttons send requests.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personal_info_linear_layout:
                // isShown is true only when the view and all of its ancestors are visible. So if a
                // parent card is hidden, a tap sets the body VISIBLE instead of hiding it. The
                // else-if repeats the same test, so exactly one branch runs per tap.
                if (!basic_one_card_view.isShown()) {
                    basic_one_card_view.setVisibility(View.VISIBLE);
                } else if (basic_one_card_view.isShown()) {
                    basic_one_card_view.setVisibility(View.GONE);
                }
                break;
            case R.id.diet_information_linear_layout:
                if (!diet_cardview.isShown()) {
                    diet_cardview.setVisibility(View.VISIBLE);
                } else if (diet_cardview.isShown()) {
                    diet_cardview.setVisibility(View.GONE);
                }
                break;
            case R.id.working_information_linear_layout:
                if (!woking_cardview.isShown()) {
                    woking_cardview.setVisibility(View.VISIBLE);
                } else if (woking_cardview.isShown()) {
                    woking_cardview.setVisibility(View.GONE);
                }
                break;
            case R.id.parent_information_linear_layout:
                if (!parent_info_cardview.isShown()) {
                    parent_info_cardview.setVisibility(View.VISIBLE);
                } else if (parent_info_cardview.isShown()) {
                    parent_info_cardview.setVisibility(View.GONE);
                }
                break;
            case R.id.service_information_linear_layout:
                if (!service_cardview.isShown()) {
                    service_cardview.setVisibility(View.VISIBLE);
                } else if (service_cardview.isShown()) {
                    service_cardview.setVisibility(View.GONE);
                }
                break;
            case R.id.medical_information_linear_layout:
                if (!physical_disability_cardview.isShown()) {
                    physical_disability_cardview.setVisibility(View.VISIBLE);
                } else if (physical_disability_cardview.isShown()) {
                    physical_disability_cardview.setVisibility(View.GONE);
                }
                break;
            case R.id.hobbies_information_linear_layout:
                if (!hobies_cardview.isShown()) {
                    hobies_cardview.setVisibility(View.VISIBLE);
                } else if (hobies_cardview.isShown()) {
                    hobies_cardview.setVisibility(View.GONE);
                }
                break;
            case R.id.family_info_linear_layout:
                if (!family_info_tablelayout.isShown()) {
                    family_info_tablelayout.setVisibility(View.VISIBLE);
                } else if (family_info_tablelayout.isShown()) {
                    family_info_tablelayout.setVisibility(View.GONE);
                }
                break;
            case R.id.qualification_information_linear_layout:
                if (!qualification_linearLayout.isShown()) {
                    qualification_linearLayout.setVisibility(View.VISIBLE);
                } else if (qualification_linearLayout.isShown()) {
                    qualification_linearLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.aboard_information_linear_layout:
                if (!abroad_cardview.isShown()) {
                    abroad_cardview.setVisibility(View.VISIBLE);
                } else if (abroad_cardview.isShown()) {
                    abroad_cardview.setVisibility(View.GONE);
                }
                break;
            case R.id.business_information_linear_layout:
                if (!business_cardview.isShown()) {
                    business_cardview.setVisibility(View.VISIBLE);
                } else if (business_cardview.isShown()) {
                    business_cardview.setVisibility(View.GONE);
                }
                break;
            case R.id.partner_preffrences_linear_layout:
                if (!partner_preffrences_cardview.isShown()) {
                    partner_preffrences_cardview.setVisibility(View.VISIBLE);
                } else if (partner_preffrences_cardview.isShown()) {
                    partner_preffrences_cardview.setVisibility(View.GONE);
                }
                break;
            case R.id.qualification_preffrences_linear_layout:
                if (!partner_qualification_cardview.isShown()) {
                    partner_qualification_cardview.setVisibility(View.VISIBLE);
                } else if (partner_qualification_cardview.isShown()) {
                    partner_qualification_cardview.setVisibility(View.GONE);
                }
                break;
            case R.id.location_preffernces_linear_layout:
                if (!location_preffernces_cardview.isShown()) {
                    location_preffernces_cardview.setVisibility(View.VISIBLE);
                } else if (location_preffernces_cardview.isShown()) {
                    location_preffernces_cardview.setVisibility(View.GONE);
                }
                break;
            // Opens the kundli screen for the viewed profile, passing candidateUserId as
            // interest_userid.
            case R.id.view_kundali_linear_layout:
                Intent intentKundli = new Intent(this, ViewKundliDetailsActivity.class);
                intentKundli.putExtra("viewKundli", "viewKundli");
                intentKundli.putExtra("interest_user_id", candidateUserId);
                startActivity(intentKundli);
                break;
            case R.id.personal_remark_linear_layout:
                if (!personal_remark_tablelayout.isShown()) {
                    personal_remark_tablelayout.setVisibility(View.VISIBLE);
                } else if (personal_remark_tablelayout.isShown()) {
                    personal_remark_tablelayout.setVisibility(View.GONE);
                }
                break;
            case R.id.addRemark:
                openRemarkDialog();
                break;
            // Opens the photo screen for the viewed member. refrenceNo may still be null when no
            // entry path or parse has set it.
            case R.id.image_switch_activity:
                Intent intent = new Intent(this, ProfileDetailActivity.class);
                intent.putExtra("candidate_user_id", candidateUserId);
                intent.putExtra("password", password);
                intent.putExtra("refrence_id", refrenceNo);
                intent.putExtra("type", "profileImage");
                startActivity(intent);
                break;
            // The address request screen receives both the user's own id and the viewed member's
            // id.
            case R.id.address_button_switch_activity:
                Intent intentAddress = new Intent(this, ProfileDetailActivity.class);
                intentAddress.putExtra("user_id", userID);
                intentAddress.putExtra("interest_userid", candidateUserId);
                intentAddress.putExtra("type", "address");
                startActivity(intentAddress);
                break;
            case R.id.add_favourite_switch_activity:
                addFavouriteFunctionality();
                break;
            case R.id.show_interest_view_profile_activity:
                showInterestFunctionality();
                break;

            default:
                break;
        }
    }

    //method for open remark dialog
    private void openRemarkDialog() {
        // The dialog cannot be cancelled by back or an outside tap, so only OK or Cancel close it.
        // The OK handler passes the raw, untrimmed text to addRemarkOfUser.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_remark, null);
        builder.setView(view);
        final AlertDialog mDialog = builder.create();
        mDialog.setCancelable(false);
        final EditText dialogRemarkEditText = view.findViewById(R.id.dialog_remark);
        final Button okButton = view.findViewById(R.id.dialogRemarkOk);
        Button cancelButton = view.findViewById(R.id.dialogRemarkCancel);
        // Pre-fills any earlier remark and puts the cursor at the trimmed length. For "good " the
        // length is 5 and the trimmed length 4, so the cursor lands before the trailing space.
        if (!remarkMessage.isEmpty()) {
            dialogRemarkEditText.setText(remarkMessage);
            dialogRemarkEditText.setSelection(dialogRemarkEditText.getText().toString().trim().length());
        }

        // onTextChanged runs after beforeTextChanged, so its check decides the final state. OK is
        // disabled when the text becomes empty and enabled otherwise. For example, deleting "b"
        // from "ab" leaves "a" and keeps OK enabled.
        dialogRemarkEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (start == 0) {
                    okButton.setEnabled(false);
                } else {
                    okButton.setEnabled(true);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    okButton.setEnabled(false);
                } else {
                    okButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The dialog is dismissed right after the request is queued, without waiting for the
        // server's answer. The result arrives later as a toast.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeKeyboard();
                String remarkMsg = dialogRemarkEditText.getText().toString();
                addRemarkOfUser(remarkMsg);
                mDialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeKeyboard();
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    //** method for close keyboard **//
    private void closeKeyboard() {
        // getCurrentFocus can return null when no view has focus. Any exception is swallowed here,
        // so the callers still go on to dismiss their dialog.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }
    }

    //** adding user remark
    private void addRemarkOfUser(String remarkMsg) {
        // Its URL is WebUrl.SAVE_REMARK used as is, without WebUrl.domainName. The progress dialog
        // cannot be cancelled, so the user waits for one of the listeners.
        final ProgressDialog pDialog = new ProgressDialog(this, R.style.progressDialogTheme);
        pDialog.setMessage("Adding Remark...");
        pDialog.setCancelable(false);
        pDialog.show();

        // The body carries the session credentials, the viewed member's id and the remark text.
        JSONObject postParams = new JSONObject();
        try {
            postParams.put("user_id", userID);
            postParams.put("password", password);
            postParams.put("interest_userid", candidateUserId);
            postParams.put("my_candidate_remark", remarkMsg);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    WebUrl.SAVE_REMARK,
                    postParams,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // This endpoint reports success under a capitalised "Status" key,
                                // unlike the lowercase "status" that the profile endpoint uses.
                                if (response.getString("Status").equals("1")) {
                                    Toast.makeText(ViewFullProfileActivity.this, "Remark Added", Toast.LENGTH_SHORT).show();
                                    // After a successful save the profile is reloaded with flag 3,
                                    // which refreshes remarkMessage from the server and shows the
                                    // shared progress dialog again.
                                    viewProfileApiCall(WebUrl.domainName + WebUrl.FULL_PROFILE_SHOW, candidateUserId, 3);
                                } else {
                                    Toast.makeText(ViewFullProfileActivity.this, "Try again after sometime!!", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // The dismiss sits after the try/catch, so the progress dialog also
                            // closes when the "Status" key is missing and getString throws.
                            pDialog.dismiss();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Error types other than the four checked leave the message as "", so the
                    // toast is empty. Every error path also closes the activity.
                    String message = "";
                    if (volleyError instanceof NetworkError) {
                        message = "Please check your Internet connection!";
                    } else if (volleyError instanceof ServerError) {
                        message = "Please try again after some time!!";
                    } else if (volleyError instanceof NoConnectionError) {
                        message = "Please check your Internet connection!";
                    } else if (volleyError instanceof TimeoutError) {
                        message = "Please check your internet connection.";
                    }

                    Toast.makeText(ViewFullProfileActivity.this, message, Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                    ViewFullProfileActivity.this.finish();
                }
            });
            // DefaultRetryPolicy(5000, 0, ...) gives a 5000 ms socket timeout and zero retries, so
            // the backoff multiplier has no effect. The other requests here use the same policy.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //** method for complete profile api call **//
    public void viewProfileApiCall(String url, String candidate_userID, final int flagValueForWebCall) {
        // The flag picks the request body: 3 and 4 send interest_userid with login_status, 2 sends
        // "user" and 1 sends "ref". Any other flag posts an empty object. The shared progress
        // dialog is shown here and dismissed by both listeners. Each call uses the shared request
        // queue.
        progressDialog.show();
        // On flag 3, for example, the body holds user_id, password, login_status and
        // interest_userid, with the candidate id as the value of interest_userid.
        JSONObject object = new JSONObject();
        try {
            // Flags 3 and 4 build identical bodies. They differ only in how onCreate prepares the
            // screen before the call.
            if (flagValueForWebCall == 3) {
                object.put("user_id", userID);
                object.put("password", password);
                object.put("login_status", loginStatus);
                object.put("interest_userid", candidate_userID);
            }
            if (flagValueForWebCall == 2) {
                object.put("user_id", userID);
                object.put("password", password);
                object.put("user", candidate_userID);
            }
            if (flagValueForWebCall == 1) {
                object.put("user_id", userID);
                object.put("password", password);
                object.put("ref", candidate_userID);
            }
            if (flagValueForWebCall == 4) {
                object.put("user_id", userID);
                object.put("password", password);
                object.put("login_status", loginStatus);
                object.put("interest_userid", candidate_userID);
            }

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Only a lowercase "status" of "1" leads to parsing. getString throws when
                        // that key is absent, and the exception is caught below.
                        if (response.getString("status").equals("1")) {
                            jsonParsingViewProfile(response);
                        } else if (response.getString("status").equals("0")) {
                            progressDialog.dismiss();
                            addRemark.setVisibility(View.GONE);
                            mainProfileDetailLayout.setVisibility(View.GONE);
                            noProfileHint.setVisibility(View.VISIBLE);
                            addressShow.setEnabled(false);
                            addToFavourite.setEnabled(false);
                            showInterest.setEnabled(false);
                        } else if (response.optString("Status").equals("0")) {
                            progressDialog.dismiss();
                            Toast.makeText(ViewFullProfileActivity.this, "Please check your given Username/Ref. Number or You may not have access to this profile or specified profile is either cancelled or deactivated", Toast.LENGTH_SHORT).show();

                        }
                        // This dismiss covers the status-"1" path and any unmatched status value.
                        // A second dismiss on a dialog that is already closed changes nothing.
                        progressDialog.dismiss();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressDialog.dismiss();
                    // Network or server failures show the Volley error's toString text as a toast.
                    Toast.makeText(ViewFullProfileActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                }
            });
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //** method for complete profile api response **//
    public void jsonParsingViewProfile(JSONObject jsonObject) {
        // Walks the "Profile" array and fills each section from its named sub-array. getJSONArray
        // throws for a missing section, and the single catch at the end then skips every later
        // section, including the status-driven button labels. Inside most section loops each
        // element overwrites the same views, so the last element is what stays on screen.
        try {
            JSONArray profileInformationArray = jsonObject.getJSONArray("Profile");
            for (int i = 0; i < profileInformationArray.length(); i++) {
                JSONObject personalInfoObject = profileInformationArray.getJSONObject(i);
                // With two working entries, the second entry's occupation, income, country, city
                // type and city are what remain displayed.
                JSONArray workArray = personalInfoObject.getJSONArray("Working Information");
                for (int k = 0; k < workArray.length(); k++) {
                    JSONObject workingObject = workArray.getJSONObject(k);
                    String workOccupation = workingObject.getString("occupation");
                    String workMonthlyIncome = workingObject.getString("monthlyincome");
                    String workWorkingCountry = workingObject.getString("workingcountry");
                    String workWorkingCitytype = workingObject.getString("workingcitytype");
                    String workWorkingCity = workingObject.getString("workingcity");

                    occupation_view_profile.setText(workOccupation);
                    working_country_view_profile.setText(workWorkingCountry);
                    working_city_view_profile.setText(workWorkingCity);
                    monthly_income_view_profile.setText(workMonthlyIncome);
                    city_type_view_profile.setText(workWorkingCitytype);

                }


                JSONArray parentsArray = personalInfoObject.getJSONArray("Parents Information");
                for (int l = 0; l < parentsArray.length(); l++) {
                    JSONObject parentsInfoObj = parentsArray.getJSONObject(l);
                    parents_current_country_viewProfile.setText(parentsInfoObj.getString("parentcountry"));
                    parent_curent_city_view_profile.setText(parentsInfoObj.getString("currentcity"));
                    Current_Citytype_view_profile.setText(parentsInfoObj.getString("currentcitytype"));
                    native_location_view_profile.setText(parentsInfoObj.getString("othernativelocations"));

                }
                JSONArray dietArray = personalInfoObject.getJSONArray("Diet Information");
                for (int a = 0; a < dietArray.length(); a++) {
                    JSONObject dietObj = dietArray.getJSONObject(a);
                    diet_view_profile.setText(dietObj.getString("diet"));
                    smoking_habit_view_profile.setText(dietObj.getString("smokinghabit"));
                    drinks_alcohol_view_profile.setText(dietObj.getString("drinks"));
                }
                JSONArray qualificationArray = personalInfoObject.getJSONArray("Qualification Information");
                for (int b = 0; b < qualificationArray.length(); b++) {
                    // The loop body reads index 0 whatever b is, and repeats every slot block once
                    // per entry. With 3 entries, slots 1 to 3 are filled three times with the same
                    // data.
                    JSONObject qualificcationObj = qualificationArray.getJSONObject(0);
                    qualificationOne_view_profile.setText(qualificcationObj.getString("qualification"));
                    college_view_profile.setText(qualificcationObj.getString("collegename"));
                    year_view_profile.setText(qualificcationObj.getString("year"));
                    university_view_profile.setText(qualificcationObj.getString("university"));
                    qualification_otherInfo_view_profile.setText(qualificcationObj.getString("otherinfo"));

                    // Slot n is revealed when the array holds at least n entries. Entries beyond
                    // the eighth have no slot and are not shown.
                    if (qualificationArray.length() >= 2) {
                        qualificationLayout2.setVisibility(View.VISIBLE);
                        JSONObject qualificcationtwo = qualificationArray.getJSONObject(1);
                        qualification_two_view_pr.setText(qualificcationtwo.getString("qualification"));
                        college_two_view_profile.setText(qualificcationtwo.getString("collegename"));
                        year_two_view_profile.setText(qualificcationtwo.getString("year"));
                        univercity_two_view_profile.setText(qualificcationtwo.getString("university"));
                        qualification_otherInfo_two_view_profile.setText(qualificcationtwo.getString("otherinfo"));
                    }
                    if (qualificationArray.length() >= 3) {
                        qualificationLayout3.setVisibility(View.VISIBLE);
                        JSONObject qualificcationthree = qualificationArray.getJSONObject(2);
                        qualification_three_view_pr.setText(qualificcationthree.getString("qualification"));
                        college_three_view_profile.setText(qualificcationthree.getString("collegename"));
                        year_three_view_profile.setText(qualificcationthree.getString("year"));
                        univercity_three_view_profile.setText(qualificcationthree.getString("university"));
                        qualification_otherInfo_three_view_profile.setText(qualificcationthree.getString("otherinfo"));
                    }
                    if (qualificationArray.length() >= 4) {
                        qualificationLayout4.setVisibility(View.VISIBLE);
                        JSONObject qualificationFour = qualificationArray.getJSONObject(3);
                        qualification_four_view_pr.setText(qualificationFour.getString("qualification"));
                        college_four_view_profile.setText(qualificationFour.getString("collegename"));
                        year_four_view_profile.setText(qualificationFour.getString("year"));
                        univercity_four_view_profile.setText(qualificationFour.getString("university"));
                        qualification_otherInfo_four_view_profile.setText(qualificationFour.getString("otherinfo"));
                    }
                    if (qualificationArray.length() >= 5) {
                        qualificationLayout5.setVisibility(View.VISIBLE);
                        JSONObject qualificationFive = qualificationArray.getJSONObject(4);
                        qualification_five_view_pr.setText(qualificationFive.getString("qualification"));
                        college_five_view_profile.setText(qualificationFive.getString("collegename"));
                        year_five_view_profile.setText(qualificationFive.getString("year"));
                        univercity_five_view_profile.setText(qualificationFive.getString("university"));
                        qualification_otherInfo_five_view_profile.setText(qualificationFive.getString("otherinfo"));
                    }
                    if (qualificationArray.length() >= 6) {
                        qualificationLayout6.setVisibility(View.VISIBLE);
                        JSONObject qualificationSix = qualificationArray.getJSONObject(5);
                        qualification_six_view_pr.setText(qualificationSix.getString("qualification"));
                        college_six_view_profile.setText(qualificationSix.getString("collegename"));
                        year_six_view_profile.setText(qualificationSix.getString("year"));
                        univercity_six_view_profile.setText(qualificationSix.getString("university"));
                        qualification_otherInfo_six_view_profile.setText(qualificationSix.getString("otherinfo"));
                    }
                    if (qualificationArray.length() >= 7) {
                        qualificationLayout7.setVisibility(View.VISIBLE);
                        JSONObject qualificationSeven = qualificationArray.getJSONObject(6);
                        qualification_seven_view_pr.setText(qualificationSeven.getString("qualification"));
                        college_seven_view_profile.setText(qualificationSeven.getString("collegename"));
                        year_seven_view_profile.setText(qualificationSeven.getString("year"));
                        univercity_seven_view_profile.setText(qualificationSeven.getString("university"));
                        qualification_otherInfo_seven_view_profile.setText(qualificationSeven.getString("otherinfo"));
                    }
                    if (qualificationArray.length() >= 8) {
                        qualificationLayout8.setVisibility(View.VISIBLE);
                        JSONObject qualificationEight = qualificationArray.getJSONObject(7);
                        qualification_eight_view_pr.setText(qualificationEight.getString("qualification"));
                        college_eight_view_profile.setText(qualificationEight.getString("collegename"));
                        year_eight_view_profile.setText(qualificationEight.getString("year"));
                        univercity_eight_view_profile.setText(qualificationEight.getString("university"));
                        qualification_otherInfo_eight_view_profile.setText(qualificationEight.getString("otherinfo"));
                    }
                }

                JSONArray abroadArray = personalInfoObject.getJSONArray("Abroad Information");
                for (int c = 0; c < abroadArray.length(); c++) {
                    JSONObject abroadObj = abroadArray.getJSONObject(c);
                    country_view_profile.setText(abroadObj.getString("country"));
                    year_of_stay_view_profile.setText(abroadObj.getString("yearofstay"));
                    citizen_of_view_profile.setText(abroadObj.getString("citizenof"));
                    Type_of_visa_view_profile.setText(abroadObj.getString("typeofvisa"));
                    type_of_stay_view_profile.setText(abroadObj.getString("typeofstay"));
                }
                JSONArray serviceArray = personalInfoObject.getJSONArray("Service Information");

                for (int d = 0; d < serviceArray.length(); d++) {
                    JSONObject serviceObj = serviceArray.getJSONObject(d);
                    organization_view_profile.setText(serviceObj.getString("organisationrelatedwith"));
                    position_view_profile.setText(serviceObj.getString("positioninorganisation"));
                    experinece_view_profile.setText(serviceObj.getString("totalexperience"));
                    organization_type_view_profile.setText(serviceObj.getString("organisationtype"));
                    service_status_view_profile.setText(serviceObj.getString("servicestatus"));
                }
                JSONArray hobbieArray = personalInfoObject.getJSONArray("Hobbies");

                for (int e = 0; e < hobbieArray.length(); e++) {
                    JSONObject hobbieObj = hobbieArray.getJSONObject(e);
                    hobbie_one_view_profile.setText(hobbieObj.getString("hobbies"));
                }
                JSONArray disabilityArray = personalInfoObject.getJSONArray("Medical Disability");

                for (int e = 0; e < disabilityArray.length(); e++) {
                    JSONObject diasbiliyObj = disabilityArray.getJSONObject(e);
                    diability_view_profile.setText(diasbiliyObj.getString("medicaldisability"));
                }
                // Partner preferences: the last element wins, as in the other sections. The
                // partner subcaste cell is set to the literal "NA", not to anything from the
                // response.
                JSONArray partnerPrefArray = personalInfoObject.getJSONArray("Candidate Preferences");
                for (int f = 0; f < partnerPrefArray.length(); f++) {
                    JSONObject partnerPrefObj = partnerPrefArray.getJSONObject(f);
                    caste_partner_view_profile.setText(partnerPrefObj.getString("cp_caste"));
                    partner_subcaste_view_profile.setText("NA");
                    partner_height_max_view_profile.setText(partnerPrefObj.getString("cp_heightmax"));
                    partner_height_min_view_profile.setText(partnerPrefObj.getString("cp_heightmin"));
                    partenermin_age_differ_view_profile.setText(partnerPrefObj.getString("cp_minagediff"));
                    max_age_diff_view_profile.setText(partnerPrefObj.getString("cp_maxagediff"));
                    min_monthly_inccome_view_profile.setText(partnerPrefObj.getString("cp_monthlyincome"));
                    partner_disability_view_profile.setText(partnerPrefObj.getString("cp_physicaldisability"));
                    partner_occupation_view_profile.setText(partnerPrefObj.getString("cp_occupation"));
                    partner_relegion.setText(partnerPrefObj.getString("cp_religion"));
                    partner_mother_tongue_view_profile.setText(partnerPrefObj.getString("cp_mothertounge"));
                    partner_maritalstaus_view_profile.setText(partnerPrefObj.getString("cp_maritialstatus"));
                }
                JSONArray partnerQualificationArray = personalInfoObject.getJSONArray("Qualification Preferences");
                for (int g = 0; g < partnerQualificationArray.length(); g++) {
                    JSONObject partnerQuaObj = partnerQualificationArray.getJSONObject(g);
                    partner_qualification_view_profile.setText(partnerQuaObj.getString("cp_qualification"));
                }
                JSONArray locationArray = personalInfoObject.getJSONArray("Location Preferences");
                for (int h = 0; h < locationArray.length(); h++) {
                    JSONObject locationObj = locationArray.getJSONObject(h);
                    parents_location_view_profile.setText(locationObj.getString("cp_parentlivinglocation"));
                    candidate_working_city_view_profile.setText(locationObj.getString("cp_candidateworkinglocation"));
                }
                // Personal information: fills the header name and the basic fields, and on the
                // reference and user-number paths also captures the member's id and reference
                // number.
                JSONArray personalInfoData = personalInfoObject.getJSONArray("Personal Information");
                for (int j = 0; j < personalInfoData.length(); j++) {
                    JSONObject object = personalInfoData.getJSONObject(j);

                    String name = object.getString("name");
                    int valueTwo;
                    String nameOnly;

                    // The header shows only the text before the first "(". For "AB (x)" that is
                    // "AB " with the trailing space, while name_view_profile still gets the full
                    // string.
                    if (name.contains("(")) {
                        valueTwo = name.indexOf("(");
                        nameOnly = name.substring(0, valueTwo);

                    } else {
                        nameOnly = object.getString("name");
                    }
                    userNameInFullProfile.setText(nameOnly);

                    // Only the reference and user-number entry paths replace candidateUserId with
                    // the server's interest_userid. The match-list, user-id and bio paths keep the
                    // id they started with.
                    if (getIntent().hasExtra("flagRefNo") || getIntent().hasExtra("flagUserNumber")) {
                        candidateUserId = object.getString("interest_userid");
                        String nameForRef = object.getString("name");
                        int openBracket = nameForRef.indexOf("(");
                        int closeBracket = nameForRef.indexOf(")");

                        // The reference number is cut out of the name starting 9 characters after
                        // the first "(", up to the first ")". For example, with "(" at index 4 and
                        // ")" at index 20, this yields the characters at indices 13 to 19. When
                        // the name has no such part, refrenceNo keeps its previous value.
                        if (openBracket >= 0 && closeBracket >= openBracket + 9) {
                            refrenceNo = nameForRef.substring(openBracket + 9, closeBracket);
                        }
                    }
                    // Caste, mother tongue and subcaste entries are joined with ", ". For caste
                    // names X and Y the text is "X, Y". An empty array leaves the cell with empty
                    // text.
                    StringBuilder casteBuilder = new StringBuilder();
                    JSONArray caste = object.getJSONArray("caste");
                    for (int m = 0; m < caste.length(); m++) {
                        JSONObject obj = caste.getJSONObject(m);

                        String casteOne = obj.getString("cname");
                        if (casteBuilder.length() > 0)
                            casteBuilder.append(", " + casteOne);
                        else {
                            casteBuilder.append(casteOne);
                        }
                    }
                    caste_view_profile.setText(casteBuilder);


                    StringBuilder motherTongueBuilder = new StringBuilder();
                    JSONArray motherTongue = object.getJSONArray("mothertounge");
                    for (int n = 0; n < motherTongue.length(); n++) {
                        JSONObject objLanguage = motherTongue.getJSONObject(n);

                        String motherTongueOne = objLanguage.getString("mname");
                        if (motherTongueBuilder.length() > 0)
                            motherTongueBuilder.append(", " + motherTongueOne);
                        else {
                            motherTongueBuilder.append(motherTongueOne);
                        }
                    }
                    lang_view_profile.setText(motherTongueBuilder);

                    StringBuilder subcasteBuilder = new StringBuilder();
                    JSONArray subcaste = object.getJSONArray("subcaste");
                    for (int o = 0; o < subcaste.length(); o++) {
                        JSONObject objLanguage = subcaste.getJSONObject(o);

                        String subcasteOne = objLanguage.getString("scname");
                        if (subcasteBuilder.length() > 0)
                            subcasteBuilder.append(", " + subcasteOne);
                        else {
                            subcasteBuilder.append(subcasteOne);
                        }
                    }
                    subcaste_view_profile.setText(subcasteBuilder);
                    String religion = object.getString("religion");
                    String birthdate = object.getString("birthdate");
                    String sign = object.getString("sign");
                    String maritialstatus = object.getString("maritialstatus");
                    String height = object.getString("height");
                    String bodyform = object.getString("bodyform");
                    String color = object.getString("color");
                    String spects = object.getString("spects");
                    String bloodgroup = object.getString("bloodgroup");
                    String anydisability = object.getString("anydisability");
                    name_view_profile.setText(name);
                    birthday_view_profile.setText(birthdate);
                    height_view_profile.setText(height);
                    spects_view_profile.setText(spects);
                    relegion_view_profile.setText(religion);
                    sign_view_profile.setText(sign);
                    bodyform_view_profile.setText(bodyform);
                    blood_group_view_profile.setText(bloodgroup);
                    maritalstaus_view_profile.setText(maritialstatus);
                    color_view_profile.setText(color);
                    disability_view_profile.setText(anydisability);


                    // These four sections read only index 0, and an empty section is skipped.
                    JSONArray businessInfo = personalInfoObject.getJSONArray("Business Information");

                    if (businessInfo.length() > 0) {
                        JSONObject businessRelated = businessInfo.getJSONObject(0);
                        String businessRelatedWith = businessRelated.getString("businessrelatedwith");
                        business_organization_view_profile.setText(businessRelatedWith);
                    }

                    JSONArray personalRemarkArray = personalInfoObject.getJSONArray("Personal Remark");

                    if (personalRemarkArray.length() > 0) {
                        JSONObject remarkObject = personalRemarkArray.getJSONObject(0);
                        String personalRemark = remarkObject.getString("remark");
                        personal_remark_view_profile.setText(personalRemark);
                    }

                    JSONArray familyInfoArray = personalInfoObject.getJSONArray("Family Information");

                    if (familyInfoArray.length() > 0) {
                        JSONObject familyInfoObject = familyInfoArray.getJSONObject(0);
                        String familyInfo = familyInfoObject.getString("familyinformation");
                        family_info_view_profile.setText(familyInfo);
                    }

                    // The photo URL is WebUrl.domainImageName followed by img_path. The view is
                    // given a width-to-height ratio of 1.33, and its focus point is centred
                    // horizontally and 20% down from the top. Without a photo entry the view keeps
                    // its previous image.
                    JSONArray candidatePhoto = personalInfoObject.getJSONArray("Candidate Photo");

                    if (candidatePhoto.length() > 0) {
                        JSONObject photoObj = candidatePhoto.getJSONObject(0);
                        String imagepath = photoObj.getString("img_path");
                        String imageUrl = WebUrl.domainImageName + imagepath;
                        Uri imageUri = Uri.parse(imageUrl);

                        PointF focusPoint = new PointF();
                        focusPoint.set(0.5f, 0.2f);
                        image_switch_activity.setAspectRatio(1.33f);
                        image_switch_activity.getHierarchy().setActualImageFocusPoint(focusPoint);
                        image_switch_activity.setImageURI(imageUri);
                    }

                    // remark "1" stores remark_detail for the remark dialog. Any other value
                    // clears it, so the dialog then opens empty.
                    if (object.getString("remark").equals("1")) {
                        remarkMessage = object.getString("remark_detail");
                    } else {
                        remarkMessage = "";
                    }


                }

                // When the "Activity Information" array is empty, these four fields keep the
                // values from an earlier load.
                JSONArray activityInfoArray = personalInfoObject.getJSONArray("Activity Information");
                for (int p = 0; p < activityInfoArray.length(); p++) {
                    JSONObject activityInfoObj = activityInfoArray.getJSONObject(p);
                    favStatus = activityInfoObj.getString("fstatus");
                    InterestSendStatus = activityInfoObj.getString("istatus");
                    respondReceivedStatus = activityInfoObj.getString("rstatus");
                    currentStatus = activityInfoObj.getString("CurrentStatus");
                }
                // The respond card is only ever made visible here, when an interest has been
                // received and the member status is "A".
                if (respondReceivedStatus.equals("Y") && memberStatus.equals("A")) {
                    respondToInterestCard.setVisibility(View.VISIBLE);
                }
                // The labels come from string resources, but the click handlers compare the button
                // text against literal English strings, so the resource texts and those literals
                // must match for the buttons to work.
                if (favStatus.equals("Y")) {
                    addToFavourite.setText(R.string.delete_from_favourite_switch_activity);
                } else if (favStatus.equals("N")) {
                    addToFavourite.setText(R.string.add_to_favourite_switch_activity);
                }
                if (InterestSendStatus.equals("Y")) {
                    showInterest.setText(R.string.delete_from_interest_switch_activity);
                } else if (InterestSendStatus.equals("N")) {
                    showInterest.setText(R.string.show_interest_switch_activity);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //** method for show interest api call **//
    public void showInterestFunctionality() {
        // Sends the logged-in user's first word of name as user_mname. A name without spaces is
        // sent whole.
        String nameBeforeSpace = userName.split(" ")[0];
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userID);
            jsonObject.put("password", password);
            jsonObject.put("interest_userid", candidateUserId);
            // When refrenceNo is null, org.json's put drops the user_refno key instead of storing
            // a null.
            jsonObject.put("user_refno", refrenceNo);
            jsonObject.put("user_mname", nameBeforeSpace);

            // The request is chosen from the button's current label. Any label other than the two
            // literals makes a click do nothing.
            if (showInterest.getText().equals("Show Interest")) {
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.SHOW_INTEREST,
                        jsonObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The server's "Y"/"N" status sets the label. Any other value leaves
                            // it unchanged.
                            if (response.getString("status").equals("Y")) {
                                showInterest.setText(R.string.delete_from_interest_switch_activity);
                            } else if (response.getString("status").equals("N")) {
                                showInterest.setText(R.string.show_interest_switch_activity);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure only a toast appears, and the label stays as it was, so the
                        // user can tap again.
                        Toast.makeText(ViewFullProfileActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
                    }
                });
                request.setRetryPolicy(new DefaultRetryPolicy(5000, 0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                DorriNex.getInstance().addToRequestQueue(request);
            } else if (showInterest.getText().equals("Delete From Interest")) {
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.DELETE_INTEREST,
                        jsonObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The label is reset on any successful HTTP response, without reading the
                        // body.
                        showInterest.setText(R.string.show_interest_switch_activity);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(ViewFullProfileActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
                    }
                });
                request.setRetryPolicy(new DefaultRetryPolicy(5000, 0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                DorriNex.getInstance().addToRequestQueue(request);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //** method for favourite api call **//
    public void addFavouriteFunctionality() {
        // user_mname here is candidateName, which only the match-list entry sets. On other paths
        // it is null, and put drops the key.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userID);
            jsonObject.put("password", password);
            jsonObject.put("interest_userid", candidateUserId);
            jsonObject.put("user_refno", refrenceNo);
            jsonObject.put("user_mname", candidateName);

            // As with interest, the endpoint is picked by the current label. Both success
            // listeners flip the label without inspecting the response body.
            if (addToFavourite.getText().equals("Add To Favourite")) {
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.ADD_FAVOURITE,
                        jsonObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        addToFavourite.setText(R.string.delete_from_favourite_switch_activity);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(ViewFullProfileActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
                    }
                });
                request.setRetryPolicy(new DefaultRetryPolicy(5000, 0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                DorriNex.getInstance().addToRequestQueue(request);
            } else if (addToFavourite.getText().equals("Delete From Favourite")) {
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.DELETE_FAVOURITE,
                        jsonObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        addToFavourite.setText(R.string.add_to_favourite_switch_activity);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(ViewFullProfileActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();

                    }
                });
                request.setRetryPolicy(new DefaultRetryPolicy(5000, 0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                DorriNex.getInstance().addToRequestQueue(request);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //** method for respond to interest dialog **//
    public void respondToInterestDialog() {
        // Builds the reply dialog and pre-checks the radio button that matches currentStatus.
        // currentStatus must already be set by a parse, since trim is called on it. If it matches
        // none of the four texts, nothing is checked and resType keeps its previous value.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_respond_to_interest, null);
        builder.setView(dialogView);
        dialog = builder.create();

        saveRespond = dialogView.findViewById(R.id.save_respond);
        cancelRespond = dialogView.findViewById(R.id.cancel_respond);
        currentResponse = dialogView.findViewById(R.id.current_response_textview);
        radioGroup = dialogView.findViewById(R.id.radio_group);

        // This label has no space around the colon, while a successful reply later rewrites it as
        // "My Current Response : ".
        currentResponse.setText("My Current Response:" + currentStatus);

        // The children are picked by position in the radio group: 0 Liked, 1 Not Decided, 2 Not
        // Suitable, 3 Kundli. Reordering the buttons in the dialog layout would pre-check the
        // wrong one.
        if (currentStatus.trim().equals("Kundli Not Matching")) {
            RadioButton radioButtonOne = (RadioButton) radioGroup.getChildAt(3);
            radioButtonOne.setChecked(true);
            resType = "4";
        }
        if (currentStatus.trim().equals("Liked")) {
            RadioButton radioButtonTwo = (RadioButton) radioGroup.getChildAt(0);
            radioButtonTwo.setChecked(true);
            resType = "2";
        }
        if (currentStatus.trim().equals("Not Suitable")) {
            RadioButton radioButtonThree = (RadioButton) radioGroup.getChildAt(2);
            radioButtonThree.setChecked(true);
            resType = "3";

        }
        if (currentStatus.trim().equals("Not Decided")) {
            RadioButton radioButtonFour = (RadioButton) radioGroup.getChildAt(1);
            radioButtonFour.setChecked(true);
            resType = "1";

        }

        // The listener is attached after the pre-check, so each pre-check branch above sets
        // resType itself. Afterwards resType changes only when the user picks a button. The
        // request codes are: Not Decided 1, Liked 2, Not Suitable 3, Kundli 4.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.not_dicided:
                        resType = "1";
                        break;
                    case R.id.liked:
                        resType = "2";
                        break;
                    case R.id.not_suitable:
                        resType = "3";
                        break;
                    case R.id.kundali:
                        resType = "4";
                        break;
                }
            }
        });
        // Save sends whatever resType holds and leaves the dialog open. The response listener is
        // what closes it.
        saveRespond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                respondToInterestApiCall(resType);
            }
        });
        cancelRespond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //** method for respond to interest api call **//
    public void respondToInterestApiCall(String resType) {
        // Posts the chosen reply code as "reptype" for the viewed member.
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", userID);
            object.put("password", password);
            object.put("interest_userid", candidateUserId);
            object.put("reptype", resType);

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.RESPOND_TO_INTEREST,
                    object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // On "Y" the label shows the server's zrepstatus, refreshDialog reloads
                        // currentStatus for the next time the dialog opens, and the dialog closes.
                        // Any other status closes it with a "Not Allowed" toast.
                        if (response.getString("status").equals("Y")) {
                            currentResponse.setText("My Current Response : " + response.getString("zrepstatus"));
                            refreshDialog();
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                            Toast.makeText(ViewFullProfileActivity.this, "Not Allowed", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed request closes the dialog without any message.
                    dialog.dismiss();
                }
            });
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //** method for refresh dialog **//
    private void refreshDialog() {
        // Re-reads only the current reply status, from a capitalised "Status" key and the "Current
        // Response" object. The favourite and interest labels are left untouched.
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", userID);
            object.put("password", password);
            object.put("interest_userid", candidateUserId);

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, WebUrl.domainName + WebUrl.REFRESH_DIALOG,
                    object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if (response.getString("Status").equals("1")) {
                            JSONObject abc = response.getJSONObject("Current Response");
                            currentStatus = abc.getString("CurrentStatus");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // This runs after the dialog has already been dismissed by the reply listener,
                    // so the dismiss here has no visible effect.
                    dialog.dismiss();
                }
            });
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            DorriNex.getInstance().addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
