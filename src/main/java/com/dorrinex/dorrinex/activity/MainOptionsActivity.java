/*
 * Shows the member home screen: a grid of option tiles plus a navigation drawer, each of which
 * launches another screen. On create it reads the logged-in user's session values, builds the
 * drawer header and menu, clears the app cache, and can forward a notification intent straight to
 * a full-profile screen. For a user whose login status is "NEW", most tiles and drawer items are
 * greyed out or disabled. A connectivity receiver, live only between resume and pause, fetches the
 * profile photo for the drawer header over Volley whenever the network reports connected. A set of
 * private helpers turn lists of coded preferences into comma-separated display names through
 * lookup tables in the local database.
 */
package com.dorrinex.dorrinex.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.navigation.NavigationView;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.common.CommonClass;
import com.dorrinex.dorrinex.database.Database;
import com.dorrinex.dorrinex.modal.CandidateWorkingCity;
import com.dorrinex.dorrinex.modal.Caste;
import com.dorrinex.dorrinex.modal.DatabaseRetrieveTableValue;
import com.dorrinex.dorrinex.modal.MotherTongue;
import com.dorrinex.dorrinex.modal.ParentLivingCityItem;
import com.dorrinex.dorrinex.modal.Qualification;
import com.dorrinex.dorrinex.modal.Religion;
import com.dorrinex.dorrinex.modal.SubCaste;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles both drawer selections and tile clicks itself, so one activity instance is the listener
 * for the navigation view and for every tile bound below.
 */
public class MainOptionsActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    /**
     * Local database used for logout and for the code-to-name lookups in the list helpers; created
     * with the activity instance at construction time.
     */
    public Database db;
    /**
     * The ButterKnife-bound fields below are only usable after ButterKnife.bind runs in onCreate;
     * each LinearLayout is a clickable tile and each CardView is the card around it, which is
     * dimmed for new users.
     */
    @BindView(R.id.newlyAdded)
    LinearLayout newlyAdded;
    @BindView(R.id.viewFilterMatchList)
    LinearLayout viewFilterMatchList;
    @BindView(R.id.profileViewed)
    LinearLayout profileViewed;
    @BindView(R.id.editSearchCriteria)
    LinearLayout editSearchCriteria;
    @BindView(R.id.interestReceived)
    LinearLayout interestReceived;
    @BindView(R.id.editMyProfile)
    LinearLayout editMyProfile;
    @BindView(R.id.searchUsingName)
    LinearLayout searchUsingName;
    @BindView(R.id.searchMainMenu)
    LinearLayout searchMainMenu;
    @BindView(R.id.myFavouriteList)
    LinearLayout myFavouriteList;
    @BindView(R.id.sendMessage)
    LinearLayout sendMessage;
    @BindView(R.id.favouriteListTxt)
    TextView favouriteListTxt;
    @BindView(R.id.editSearchTxt)
    TextView editSearchTxt;
    @BindView(R.id.editMyProfileTxt)
    TextView editMyProfileTxt;
    @BindView(R.id.searchNameTxt)
    TextView searchNameTxt;
    @BindView(R.id.searchMainMenuTxt)
    TextView searchMainMenuTxt;
    @BindView(R.id.interestReceiveTxt)
    TextView interestReceiveTxt;
    @BindView(R.id.profileViewedTxt)
    TextView profileViewedTxt;
    @BindView(R.id.newlyAddedCard)
    CardView newlyAddedCard;
    @BindView(R.id.viewFilterMatchListCard)
    CardView viewFilterMatchListCard;
    @BindView(R.id.profileViewedCard)
    CardView profileViewedCard;
    @BindView(R.id.editSearchCriteriaCard)
    CardView editSearchCriteriaCard;
    @BindView(R.id.interestReceivedCard)
    CardView interestReceivedCard;
    @BindView(R.id.searchUsingNameCard)
    CardView searchUsingNameCard;
    @BindView(R.id.searchMainMenuCard)
    CardView searchMainMenuCard;
    @BindView(R.id.myFavouriteListCard)
    CardView myFavouriteListCard;
    @BindView(R.id.sendMessageCard)
    CardView sendMessageCard;
    @BindView(R.id.editMyProfileCard)
    CardView editMyProfileCard;
    @BindView(R.id.newAddedTxt)
    TextView newAddedTxt;
    @BindView(R.id.sendMessageTxt)
    TextView sendMessageTxt;
    /**
     * Drawer-header views, looked up from header view 0 of the navigation view in setNavigation
     * rather than bound by ButterKnife.
     */
    SimpleDraweeView header_image_view;
    /**
     * Created in onCreate, registered in onResume and unregistered in onPause, so the register and
     * unregister calls always pair up.
     */
    BroadcastReceiver broadcastReceiver;
    PointF focusPoint;
    /**
     * Copied from the session preferences in getPreferences; memberStatus decides whether the
     * promo-code drawer item stays enabled.
     */
    String memberStatus, password, userId;
    HashMap<String, String> userData;
    LinearLayout navigationHeaderLinearLayout;
    NavigationView navigationView;
    TextView txt_name;
    TextView loginStatus;
    private CommonClass commonClass;
    private DrawerLayout drawerLayout;
    /**
     * Assigned from the session's "login_status" in navigationItemsOperation and read afterwards
     * by setOptionDisable, so it is null until setNavigation has run.
     */
    private String logStatus;
    private Toolbar toolbar;
    SessionSharedPreffrence preffrence;

    /**
     * Fields that need no views are created here, before onCreate; everything that touches the
     * layout waits for onCreate.
     */
    public MainOptionsActivity() {
        db = new Database(this);
        commonClass = new CommonClass();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_options);
        // Binds every @BindView field; any tile access before this line would hit a null field.
        ButterKnife.bind(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getPreferences();
        setNavigation();
        // Empties the app cache directory each time this screen is created; any failure is
        // swallowed inside deleteCache.
        deleteCache(this);


        // A launch carrying messageType "sent_interest_view_full_profile" immediately opens the
        // sender's full profile on top of this screen, passing flagMatchListCall "3" plus the
        // reference number, name and user id taken from this intent. Any other messageType is
        // ignored.
        if (getIntent().hasExtra("messageType")) {
            if (getIntent().getStringExtra("messageType").equals("sent_interest_view_full_profile")) {
                Intent intent = new Intent(MainOptionsActivity.this, ViewFullProfileActivity.class);
                intent.putExtra("flagMatchListCall", "3");
                intent.putExtra("reffrenceNo", getIntent().getStringExtra("ref_no"));
                intent.putExtra("candidate_name",getIntent().getStringExtra("candidate_name"));
                intent.putExtra("user_id", getIntent().getStringExtra("interested_user_id"));
                startActivity(intent);
            }
        }

        // Reacts to connectivity broadcasts by reloading the header photo; nothing else in the
        // shown code calls LoadProfileImage, so the photo is only fetched through this receiver.
        broadcastReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                // Reads the NetworkInfo parcelable the broadcast carries under "networkInfo"; a
                // broadcast without it stops the app with an AssertionError instead of silently
                // skipping.
                NetworkInfo n = (NetworkInfo) intent.getExtras().getParcelable(
                        "networkInfo");
                if (n == null) {
                    throw new AssertionError();
                }
                NetworkInfo.State currentState = n.getState();
                // Only the CONNECTED state triggers a load; states such as CONNECTING or
                // DISCONNECTED are ignored.
                if (currentState == NetworkInfo.State.CONNECTED) {
                    LoadProfileImage();
                }
            }
        };
        // Setting an OnClickListener also makes each tile clickable, which is why setOptionDisable
        // has to run after this block for its setClickable(false) calls to stick.
        newlyAdded.setOnClickListener(this);
        viewFilterMatchList.setOnClickListener(this);
        profileViewed.setOnClickListener(this);
        editSearchCriteria.setOnClickListener(this);
        interestReceived.setOnClickListener(this);
        editMyProfile.setOnClickListener(this);
        searchUsingName.setOnClickListener(this);
        searchMainMenu.setOnClickListener(this);
        myFavouriteList.setOnClickListener(this);
        sendMessage.setOnClickListener(this);

        setOptionDisable();
    }

    /**
     * For a "NEW" user, seven tiles lose clickability and their cards drop to 40% opacity; the
     * first tile is retitled "View Matchlist", while edit profile, send message and the
     * newly-added tile stay active. Any other status leaves the screen as laid out. Requires
     * logStatus to be non-null, otherwise equals throws.
     */
    private void setOptionDisable() {
        if (logStatus.equals("NEW")) {
            newAddedTxt.setText("View Matchlist");
            editSearchCriteria.setClickable(false);
            viewFilterMatchList.setClickable(false);
            myFavouriteList.setClickable(false);
            interestReceived.setClickable(false);
            searchUsingName.setClickable(false);
            searchMainMenu.setClickable(false);
            profileViewed.setClickable(false);

            // Alpha 0.4 only dims the card visually; the tile itself is disabled by the
            // setClickable calls above.
            editSearchCriteriaCard.setAlpha((float) 0.4);
            viewFilterMatchListCard.setAlpha((float) 0.4);
            myFavouriteListCard.setAlpha((float) 0.4);
            interestReceivedCard.setAlpha((float) 0.4);
            searchUsingNameCard.setAlpha((float) 0.4);
            searchMainMenuCard.setAlpha((float) 0.4);
            profileViewedCard.setAlpha((float) 0.4);



        }
    }

    /**
     * Wires the drawer: the header row opens the user's own profile and closes the drawer, and the
     * header text views are looked up before initializeDrawer writes the user's name and status
     * into them.
     */
    private void setNavigation() {
        navigationView = findViewById(R.id.navigation_view);
        // Header view index 0 assumes the navigation view has exactly its layout-declared header;
        // getHeaderView returns null if none exists.
        View hView = navigationView.getHeaderView(0);
        navigationHeaderLinearLayout = hView.findViewById(R.id.navigationHeaderLinearLayout);
        navigationHeaderLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gotToProfilePage = new Intent(v.getContext(), MyProfileActivity.class);
                startActivity(gotToProfilePage);
                // Closing with Gravity.START means the drawer is expected on the start edge,
                // matching GravityCompat.START used in onBackPressed.
                drawerLayout.closeDrawer(Gravity.START);
            }
        });
        txt_name = hView.findViewById(R.id.txt_name);
        loginStatus = hView.findViewById(R.id.txt_sec_info);
        header_image_view = hView.findViewById(R.id.profile_pic_header);
        navigationView.setNavigationItemSelectedListener(this);
        initializeDrawer();

        // Runs last because it both adjusts the menu and assigns logStatus, which onCreate relies
        // on when it calls setOptionDisable.
        navigationItemsOperation();
    }

    /**
     * Loads the stored session map once; the same map later supplies "name" and "login_status" for
     * the drawer header and menu state.
     */
    private void getPreferences() {
        preffrence = new SessionSharedPreffrence(MainOptionsActivity.this);   // session sharedpreffrences
        userData = preffrence.getUserDetails();
        userId = userData.get("user_id");
        memberStatus = userData.get("memberStatus");
        password = userData.get("password");

    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(broadcastReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);

    }

    /**
     * Posts the stored user id and password as JSON to the user-photo endpoint; on status "1" the
     * returned img_path is appended to the image domain and shown in the header with Fresco. Any
     * other status, a JSON error, or a network failure leaves the current header image unchanged.
     */
    void LoadProfileImage() {

        // Re-reads the session rather than using the userId and password fields, so it always
        // sends the values stored at the time of the call.
        SessionSharedPreffrence sharedPreffrence = new SessionSharedPreffrence(this);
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
                        String responseStatus = response.getString("status");
                        if (responseStatus.equals("1")) {

                            JSONObject jsonObject = response.getJSONObject("candidate_photo");
                            // For example, img_path "p/123.jpg" becomes domainImageName followed
                            // by "p/123.jpg", which is then parsed into the Uri handed to the
                            // drawee.
                            String image = WebUrl.domainImageName + jsonObject.getString("img_path");
                            Uri imageUri = Uri.parse(image);
                            // Fresco focus points are fractions of the image size: 0.5
                            // horizontally centres the crop and 0.2 keeps the area near the top
                            // visible, which suits portrait photos.
                            focusPoint = new PointF();
                            focusPoint.set(0.5f, 0.2f);
                            header_image_view.getHierarchy()
                                    .setActualImageFocusPoint(focusPoint);

                            header_image_view.setImageURI(imageUri);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                // Failures are dropped without user feedback; the next CONNECTED broadcast will
                // try again.
                @Override
                public void onErrorResponse(final VolleyError error) {

                }
            });
            // A 5000 ms timeout with zero retries means one attempt per broadcast; the backoff
            // multiplier only matters when retries are enabled.
            request.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            //Volley
            com.android.volley.RequestQueue queue = DorriNex.getInstance().getRequestQueue();
            queue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Adjusts the drawer menu for the account state: a "NEW" login disables nine items and
     * suffixes their titles with "(For Active)", while the new-matchlist item stays enabled as
     * "View MatchList". Separately, member status "Z" disables the promo-code item. Both checks
     * call equals on session values, so "login_status" and "memberStatus" must be present.
     */
    private void navigationItemsOperation() {


        Menu nav_menu = navigationView.getMenu();
        // This is the only place logStatus is assigned, which ties setOptionDisable to running
        // after this method.
        logStatus = userData.get("login_status");

        MenuItem manu_search = nav_menu.findItem(R.id.manu_search);
        MenuItem menu_match_list = nav_menu.findItem(R.id.menu_match_list);
        MenuItem menu_filter_match_list = nav_menu.findItem(R.id.menu_filter_match_list);
        MenuItem menu_my_fav_list = nav_menu.findItem(R.id.menu_my_fav_list);
        MenuItem menu_new_matchlist = nav_menu.findItem(R.id.menu_new_matchlist);
        MenuItem menu_address_taken_by_me = nav_menu.findItem(R.id.menu_address_taken_by_me);
        MenuItem menu_profile_viewed_by_me = nav_menu.findItem(R.id.menu_profile_viewed_by_me);
        MenuItem menu_interest_received = nav_menu.findItem(R.id.menu_interest_received);
        MenuItem generate_Promo_code = nav_menu.findItem(R.id.generate_Promo_code);
        MenuItem menu_interest_sent = nav_menu.findItem(R.id.menu_interest_sent);


        // Disabled items stay visible, so the changed titles tell the user why they cannot be
        // used.
        if (logStatus.equals("NEW")) {
            manu_search.setEnabled(false);
            menu_match_list.setEnabled(false);
            menu_filter_match_list.setEnabled(false);
            generate_Promo_code.setEnabled(false);
            menu_my_fav_list.setEnabled(false);
            menu_address_taken_by_me.setEnabled(false);
            menu_profile_viewed_by_me.setEnabled(false);
            menu_interest_received.setEnabled(false);
            menu_interest_sent.setEnabled(false);


            // This title is later passed as "titleName" to the new-match-list screen, so a new
            // user's screen receives "View MatchList" instead of the menu's default title.
            menu_new_matchlist.setTitle("View MatchList");
            manu_search.setTitle("Search(For Active)");
            menu_match_list.setTitle("View Filtered MatchList(For Active)");
            menu_filter_match_list.setTitle("Instant Temporary Filter(For Active)");
            menu_my_fav_list.setTitle("My Favourite List (For Active)");
            menu_address_taken_by_me.setTitle("Addresses Taken By Me(For Active)");
            menu_profile_viewed_by_me.setTitle("Profiles Viewed By Me(For Active)");
            menu_interest_received.setTitle("Interest Received(For Active)");
            menu_interest_sent.setTitle("Interest Sent(For Active)");


        }
        // Independent of the login check above; a "NEW" user with status "Z" simply has the promo
        // item disabled twice.
        if (memberStatus.equals("Z")) {
            generate_Promo_code.setEnabled(false);


        }


    }

    @Override
    public boolean onNavigationItemSelected(@NonNull final MenuItem menuItem) {

        if (menuItem.isChecked())
            menuItem.setChecked(false);
        else
            menuItem.setChecked(true);

        drawerLayout.closeDrawers();
        // new Handler() binds to the looper of the calling thread, which is the UI thread for
        // navigation callbacks, so startActivity runs on the main thread.
        final Handler handler = new Handler();
        // Delaying by 220 ms lets the drawer start closing before the next screen opens; the
        // runnable captures the final menuItem to read its id and title at that later time.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                switch (menuItem.getItemId()) {
                    case R.id.menu_edit_profile:
                        Intent gotToProfilePage = new Intent(MainOptionsActivity.this, MyProfileActivity.class);
                        startActivity(gotToProfilePage);
                        break;
                    case R.id.menu_register_sms:
                        Intent registerMobile = new Intent(MainOptionsActivity.this, RegisterSmsActivity.class);
                        startActivity(registerMobile);
                        break;
                    case R.id.menu_cancel_membership:
                        Intent cancelMembership = new Intent(MainOptionsActivity.this, CancelMembershipActivity.class);
                        startActivity(cancelMembership);
                        break;
                    case R.id.menu_online_payment:
                        Intent payment = new Intent(MainOptionsActivity.this, PaymentMenuActivity.class);
                        startActivity(payment);
                        break;

                    case R.id.manu_search:
                        Intent searchActivity = new Intent(MainOptionsActivity.this, SearchTabActivity.class);
                        startActivity(searchActivity);

                        break;
                    case R.id.menu_match_list:
                        Intent intent = new Intent(MainOptionsActivity.this, MatchListTabActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.menu_filter_match_list:
                        Intent filterMatches = new Intent(MainOptionsActivity.this, FilterMatchListActivity.class);
                        startActivity(filterMatches);
                        break;
                    case R.id.menu_my_fav_list:
                        Intent favList = new Intent(MainOptionsActivity.this, ProfileViewedActivity.class);
                        favList.putExtra("favList", "favList");
                        // The title is read when the runnable runs, so a title changed by
                        // navigationItemsOperation is what the target screen receives.
                        favList.putExtra("title", menuItem.getTitle().toString());
                        startActivity(favList);
                        break;
                    case R.id.generate_Promo_code:
                        Intent generatePromoCode = new Intent(MainOptionsActivity.this, PromoCodeActivity.class);
                        startActivity(generatePromoCode);
                        break;
                    case R.id.menu_interest_received:
                        Intent interestReceived = new Intent(MainOptionsActivity.this, InterestReceiveTabActivity.class);
                        startActivity(interestReceived);
                        break;
                    case R.id.menu_interest_sent:
                        Intent interestSend = new Intent(MainOptionsActivity.this, IntrestSendTabActivity.class);
                        startActivity(interestSend);
                        break;
                    case R.id.menu_message:
                        Intent messageIntent = new Intent(MainOptionsActivity.this, MessageActivity.class);
                        startActivity(messageIntent);
                        break;
                    case R.id.menu_address_taken_by_me:
                        Intent addressTaken = new Intent(MainOptionsActivity.this, ProfileViewedActivity.class);
                        addressTaken.putExtra("addresstakenByMe", "addresstakenByMe");
                        addressTaken.putExtra("title", menuItem.getTitle().toString());
                        startActivity(addressTaken);
                        break;
                    case R.id.menu_profile_viewed_by_me:
                        Intent viewedByMe = new Intent(MainOptionsActivity.this, ProfileViewedActivity.class);
                        viewedByMe.putExtra("infotakenByMe", "infotakenByMe");
                        viewedByMe.putExtra("title", menuItem.getTitle().toString());
                        startActivity(viewedByMe);
                        break;
                    case R.id.menu_new_matchlist: {

                        Intent newMatchList = new Intent(MainOptionsActivity.this, NewMatchListActivity.class);
                        newMatchList.putExtra("titleName", menuItem.getTitle().toString());
                        startActivity(newMatchList);
                        break;
                    }


                    case R.id.menu_aboutus:
                        Intent aboutUsIntent = new Intent(MainOptionsActivity.this, AboutUsWebViewActivity.class);
                        startActivity(aboutUsIntent);
                        break;
                    case R.id.menu_contact_us:
                        // About Us and Contact Us share one screen; only the "contactUs" extra
                        // distinguishes them.
                        Intent contactUsIntent = new Intent(MainOptionsActivity.this, AboutUsWebViewActivity.class);
                        contactUsIntent.putExtra("contactUs", "contactUs");
                        startActivity(contactUsIntent);
                        break;

                    case R.id.matchList_tatistics:
                        Intent matchList_tatistics = new Intent(MainOptionsActivity.this, StatisticsActivity.class);
                        startActivity(matchList_tatistics);
                        break;

                    // Logout clears the local database session and the shared-preference session,
                    // then finishes this activity; no login screen is started here.
                    case R.id.menu_logout:
                        Toast.makeText(getApplicationContext(), "Logout", Toast.LENGTH_SHORT).show();
                        db.logout();
                        SessionSharedPreffrence preffrence = new SessionSharedPreffrence(MainOptionsActivity.this);
                        preffrence.logoutUser();
                        finish();
                        break;
                    // Any menu id without a case, such as a header or unhandled entry, only shows
                    // a toast.
                    default:
                        Toast.makeText(getApplicationContext(), "Select proper tab..", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }, 220);
        return true;
    }


    /**
     * Connects the drawer to the toolbar's hamburger button and fills the header name and status
     * text from the session map; it needs drawerLayout's host views and the header text views, so
     * it runs from setNavigation after they are found.
     */
    public void initializeDrawer() {
        drawerLayout = findViewById(R.id.activity_dash_board);
        // The overridden open and close callbacks only delegate to the base class, keeping the
        // default icon animation.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.openDrawer, R.string.closeDrawer) {

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };

        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        // syncState aligns the toolbar icon with the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();
        txt_name.setText(userData.get("name"));
        // Shows the raw "login_status" value, for example "NEW", as the header's secondary line.
        loginStatus.setText(userData.get("login_status"));
    }


    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START, true);
        } else {
            if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
                openExitDialog();
            }
        }
    }

    /**
     * Deletes the whole cache directory tree; any exception thrown during deletion is caught and
     * ignored, so callers never see a failure.
     */
    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception ignored) {

        }
    }

    /**
     * Deletes depth-first: every child is removed before its directory, and the walk stops at the
     * first child that fails, returning false without trying its siblings. A plain file is deleted
     * directly; null or a path that is neither file nor directory gives false. For cache/a/b.txt,
     * b.txt goes first, then a, then cache itself.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // dir.list() is called only after isDirectory() returned true; the loop uses its
            // result directly.
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }


    /**
     * Builds a title-less confirmation dialog with a transparent window background so the custom
     * layout supplies the whole look.
     */
    private void openExitDialog() {
        final Dialog mDialog;
        mDialog = new Dialog(this);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mDialog.setContentView(R.layout.dialog_exit);
        // Not cancelable, so back or outside taps cannot dismiss it; only the two buttons below
        // close it.
        mDialog.setCancelable(false);

        mDialog.findViewById(R.id.tvExitOk).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirming clears the cache again before finishing, matching the clear done on
                // create.
                deleteCache(MainOptionsActivity.this);
                mDialog.dismiss();

                MainOptionsActivity.this.finish();

            }
        });
        mDialog.findViewById(R.id.tvExitCancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();

            }
        });
        mDialog.show();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.editMyProfile:
                Intent gotToProfilePage = new Intent(MainOptionsActivity.this, MyProfileActivity.class);
                startActivity(gotToProfilePage);

                break;
            case R.id.editSearchCriteria:
                Intent gotToProfile = new Intent(MainOptionsActivity.this, MyProfileActivity.class);
                startActivity(gotToProfile);

                break;
            case R.id.searchUsingName:

                Intent searchActivity = new Intent(this, SearchTabActivity.class);
                startActivity(searchActivity);
                break;
            case R.id.newlyAdded:

                Intent newMatchList = new Intent(this, MainNavigationActivity.class);
                startActivity(newMatchList);

                break;

            case R.id.myFavouriteList:
                Intent favList = new Intent(MainOptionsActivity.this, ProfileViewedActivity.class);
                favList.putExtra("favList", "favList");
                // Uses the tile's label instead of a menu title, so the favourites screen heading
                // follows whatever text the tile shows.
                favList.putExtra("title", favouriteListTxt.getText().toString());

                startActivity(favList);
                break;


            case R.id.viewFilterMatchList:
                Intent filterMatches = new Intent(this, MatchListTabActivity.class);
                startActivity(filterMatches);

                break;
            case R.id.interestReceived:
                Intent interestReceived = new Intent(this, InterestReceiveTabActivity.class);
                startActivity(interestReceived);
                break;

            case R.id.profileViewed:

                Intent viewedByMe = new Intent(this, ProfileViewedActivity.class);
                viewedByMe.putExtra("infotakenByMe", "infotakenByMe");
                viewedByMe.putExtra("title", profileViewedTxt.getText().toString());
                startActivity(viewedByMe);
                break;
            case R.id.searchMainMenu:
                Intent searchActivityMainMenu = new Intent(this, FilterMatchListActivity.class);
                startActivity(searchActivityMainMenu);
                break;
            case R.id.sendMessage:

                Intent messageIntent = new Intent(this, MessageActivity.class);
                startActivity(messageIntent);
                break;


        }
    }

    /**
     * Builds a comma-separated list of city names for the given city codes by scanning the
     * CITY_PREFERENCES lookup table row by row and, for each row, every code in the list. A comma
     * follows a match unless the matching code is the last list element. Example: codes [A, B]
     * with table rows A→"Pune", B→"Nagpur" yield "Pune,Nagpur"; names come out in table order, not
     * list order. An empty table or empty list gives an empty builder.
     */
    private StringBuilder getCandidateWorkingCity(List<CandidateWorkingCity> candidateWorkingCityList) {
        List<DatabaseRetrieveTableValue> listItem;
        listItem = db.getAllIds(commonClass.CITY_PREFERENCES);
        StringBuilder candidateWorking = new StringBuilder();
        if (!listItem.isEmpty()) {
            for (int i = 0; i < listItem.size(); i++) {
                for (int j = 0; j < candidateWorkingCityList.size(); j++) {

                    // The separator depends on the position j of the matching code within the
                    // input list, not on how many names remain to be appended.
                    if (j == candidateWorkingCityList.size() - 1) {

                        if (candidateWorkingCityList.get(j).getCandidateWorkingCityCode().equals(listItem.get(i).getValueId())) {
                            candidateWorking.append(listItem.get(i).getValueName());

                        }

                    } else {
                        if (candidateWorkingCityList.get(j).getCandidateWorkingCityCode().equals(listItem.get(i).getValueId())) {
                            candidateWorking.append(listItem.get(i).getValueName());
                            candidateWorking.append(",");
                        }
                    }
                }
            }
        }
        return candidateWorking;
    }

    /**
     * Same lookup as getCandidateWorkingCity, matching parent-living-city codes against the
     * CITY_PREFERENCES table and joining matched names with commas. Example: codes [X, Y] with
     * rows Y→"Goa", X→"Delhi" give "Goa" from row Y at j=1 with no comma, then "Delhi," from row X
     * at j=0, producing "GoaDelhi,".
     */
    private StringBuilder getParentLivingCity(List<ParentLivingCityItem> parentLivingCityList) {
        List<DatabaseRetrieveTableValue> listItem;
        listItem = db.getAllIds(commonClass.CITY_PREFERENCES);
        StringBuilder parentLivingCity = new StringBuilder();
        if (!listItem.isEmpty()) {
            for (int i = 0; i < listItem.size(); i++) {
                for (int j = 0; j < parentLivingCityList.size(); j++) {

                    if (j == parentLivingCityList.size() - 1) {
                        if (parentLivingCityList.get(j).getParentLivingCityCode().equals(listItem.get(i).getValueId())) {
                            parentLivingCity.append(listItem.get(i).getValueName());

                        }

                    } else {
                        if (parentLivingCityList.get(j).getParentLivingCityCode().equals(listItem.get(i).getValueId())) {
                            parentLivingCity.append(listItem.get(i).getValueName());
                            parentLivingCity.append(",");
                        }
                    }
                }
            }
        }
        return parentLivingCity;
    }

    /**
     * Resolves qualification codes to names through the QUALIFICATION_PREF_GROUP table with the
     * same table-outer, list-inner scan; cost is table size times list size, and a code appearing
     * twice in the list adds its name twice.
     */
    private StringBuilder getQualification(List<Qualification> qualificationList) {
        List<DatabaseRetrieveTableValue> listItem;
        listItem = db.getAllIds(commonClass.QUALIFICATION_PREF_GROUP);
        StringBuilder qualification = new StringBuilder();
        if (!listItem.isEmpty()) {
            for (int i = 0; i < listItem.size(); i++) {
                for (int j = 0; j < qualificationList.size(); j++) {

                    if (j == qualificationList.size() - 1) {

                        if (qualificationList.get(j).getQualificationCode().equals(listItem.get(i).getValueId())) {
                            qualification.append(listItem.get(i).getValueName());

                        }

                    } else {
                        if (qualificationList.get(j).getQualificationCode().equals(listItem.get(i).getValueId())) {
                            qualification.append(listItem.get(i).getValueName());
                            qualification.append(",");
                        }
                    }
                }
            }
        }
        return qualification;


    }

    /**
     * Resolves sub-caste codes through the SUB_CASTE_MASTER table using the same nested scan;
     * codes with no matching table row contribute nothing.
     */
    private StringBuilder getSubCaste(List<SubCaste> subCasteList) {
        List<DatabaseRetrieveTableValue> listItem;
        listItem = db.getAllIds(commonClass.SUB_CASTE_MASTER);
        StringBuilder subCaste = new StringBuilder();
        if (!listItem.isEmpty()) {
            for (int i = 0; i < listItem.size(); i++) {
                for (int j = 0; j < subCasteList.size(); j++) {

                    if (j == subCasteList.size() - 1) {
                        if (subCasteList.get(j).getSubCasteCode().equals(listItem.get(i).getValueId())) {
                            subCaste.append(listItem.get(i).getValueName());

                        }

                    } else {
                        if (subCasteList.get(j).getSubCasteCode().equals(listItem.get(i).getValueId())) {
                            subCaste.append(listItem.get(i).getValueName());
                            subCaste.append(",");
                        }
                    }
                }
            }
        }
        return subCaste;

    }

    /**
     * Resolves caste codes through the CASTE_MASTER table using the same nested scan and comma
     * rule as the other helpers.
     */
    private StringBuilder getCaste(List<Caste> casteList) {
        List<DatabaseRetrieveTableValue> listItem;
        listItem = db.getAllIds(commonClass.CASTE_MASTER);
        StringBuilder castetext = new StringBuilder();
        if (!listItem.isEmpty()) {

            for (int i = 0; i < listItem.size(); i++) {
                for (int j = 0; j < casteList.size(); j++) {
                    if (j == casteList.size() - 1) {
                        if (casteList.get(j).getCasteCode().equals(listItem.get(i).getValueId())) {
                            castetext.append(listItem.get(i).getValueName());
                        }
                    } else {

                        if (casteList.get(j).getCasteCode().equals(listItem.get(i).getValueId())) {
                            castetext.append(listItem.get(i).getValueName());
                            castetext.append(",");
                        }
                    }
                }
            }
        }
        return castetext;
    }

    /**
     * Resolves language codes through the MOTHER_TONGUE_PREFERENCE table; unlike the private
     * helpers above this one has package access, but builds its string the same way.
     */
    StringBuilder getMotherTongue(List<MotherTongue> motherTongueList) {

        List<DatabaseRetrieveTableValue> listItem;
        listItem = db.getAllIds(commonClass.MOTHER_TONGUE_PREFERENCE);
        StringBuilder motherTounge = new StringBuilder();
        if (!listItem.isEmpty()) {
            for (int i = 0; i < listItem.size(); i++) {
                for (int j = 0; j < motherTongueList.size(); j++) {

                    if (j == motherTongueList.size() - 1) {
                        if (motherTongueList.get(j).getLanguageCode().equals(listItem.get(i).getValueId())) {
                            motherTounge.append(listItem.get(i).getValueName());

                        }

                    } else {
                        if (motherTongueList.get(j).getLanguageCode().equals(listItem.get(i).getValueId())) {
                            motherTounge.append(listItem.get(i).getValueName());
                            motherTounge.append(",");
                        }
                    }
                }
            }
        }
        return motherTounge;
    }

    /**
     * Resolves religion codes through the RELIGION_MASTER table with the same nested scan; for a
     * single-code list j is always the last index, so a match appends the name with no comma.
     */
    StringBuilder getReligion(List<Religion> religionList) {
        List<DatabaseRetrieveTableValue> listItem;
        listItem = db.getAllIds(commonClass.RELIGION_MASTER);
        StringBuilder religion = new StringBuilder();
        if (!listItem.isEmpty()) {
            for (int i = 0; i < listItem.size(); i++) {
                for (int j = 0; j < religionList.size(); j++) {

                    if (j == religionList.size() - 1) {
                        if (religionList.get(j).getReligionCode().equals(listItem.get(i).getValueId())) {
                            religion.append(listItem.get(i).getValueName());

                        }

                    } else {
                        if (religionList.get(j).getReligionCode().equals(listItem.get(i).getValueId())) {
                            religion.append(listItem.get(i).getValueName());
                            religion.append(",");
                        }
                    }
                }
            }
        }
        return religion;

    }


}
