/*
 * Shows the home screen's match lists in one of two ways: users whose login status is "NEW" get a
 * single NewMatchesFragment in a frame, with the tabs and pager hidden; everyone else gets a
 * two-page ViewPager with linked tabs. onAttach reads the session credentials and posts a request
 * for the count of received interests. The reply is stored in shared preferences under
 * "intrest_count" and shown in the second tab's title, both directly and through
 * MyAdapter.getPageTitle. Page swipes reset NewMatchesFragment's static paging values and tell
 * MainNavigationActivity to hide or show its user hint.
 */
package com.dorrinex.dorrinex.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.tabs.TabLayout;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.activity.MainNavigationActivity;
import com.dorrinex.dorrinex.others.DorriNex;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainTabFragment extends Fragment {

    /**
     * Set only in the "NEW" branch, where the single match list is added by hand.
     */
    FragmentManager mFragmentManager;
    FragmentTransaction mFragmentTransaction;
    /**
     * Every onCreateView overwrites them. The interest-count callback then updates
     * whichever views were inflated last.
     */
    TabLayout tabLayout;
    ViewPager viewPager;
    MyAdapter viewPagerAdapter;
    /**
     * Page count returned by getCount; getItem and getPageTitle handle only positions 0 and 1 and
     * return null for any other, so this must stay at most 2.
     */
    public static int int_items = 2;
    /**
     * Latest count from the server, "0" until a reply arrives; the tab titles read the stored
     * preference instead of this field.
     */
    String intrestCount = "0";
    NewMatchesFragment newMatchesFragment;
    /**
     * Filled in onAttach; used by onCreateView's branch choice and by the interest-count request
     * body.
     */
    String userId,password,loginStatus;

    public MainTabFragment() {

    }

    /**
     * Runs before onCreateView, so loginStatus is set by the time it is tested there. The count
     * request starts here and its reply arrives later, independent of when the views are inflated.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        SessionSharedPreffrence session = new SessionSharedPreffrence(getActivity());
        HashMap<String, String> userDetail = session.getUserDetails();
        userId = userDetail.get("user_id");
        password = userDetail.get("password");
        loginStatus = userDetail.get("login_status");
        getCounterForInterest();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        /**Inflate tab_layout and setup Views.*/
        View view = inflater.inflate(R.layout.fragment_main_tab, container, false);
        tabLayout = view.findViewById(R.id.main_tab_tabs);
        viewPager = view.findViewById(R.id.main_tab_viewpager);

        // loginStatus is dereferenced here, so the session must hold a "login_status" value.
        if (loginStatus.equals("NEW")) {
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);

            // On recreation the child manager restores the existing list, so it is added only once.
            if (savedInstanceState == null) {
                // Same list name and URL as page 0 of the pager, so a "NEW" user sees the first
                // page's content without tabs.
                newMatchesFragment = new NewMatchesFragment("Perfect_Match_List_OneSide", WebUrl.domainName + WebUrl.MATCHlIST_DEFAULT_LIST);
                // This goes through the child manager, the same one the pager uses.
                mFragmentManager = getChildFragmentManager();
                mFragmentTransaction = mFragmentManager.beginTransaction();
                mFragmentTransaction.add(R.id.mainTabframe, newMatchesFragment).commit();
            }
        } else {
            /**Set an Apater for the View Pager*/
            viewPager.setAdapter(new MyAdapter(getChildFragmentManager()));

            /**The tabs are linked to the View Pager from a posted runnable.*/

            tabLayout.post(new Runnable() {
                @Override
                public void run() {
                    // Runs after the current message finishes, so the tabs are built from the
                    // adapter's titles once the pager has its adapter.
                    tabLayout.setupWithViewPager(viewPager);
                }
            });
            // Runs before the posted runnable, so the tab layout takes its titles when
            // setupWithViewPager populates it, not from this call.
            viewPager.getAdapter().notifyDataSetChanged();
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                // Called repeatedly during every drag and settle, so the static values shared by
                // all NewMatchesFragment instances are reset on any swipe, not just on a page
                // change.
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    //Reset the paging state of the match lists
                    NewMatchesFragment.from = 1;
                    NewMatchesFragment.to = 500;
                    NewMatchesFragment.loadingDone = false;
                }

                @Override
                public void onPageSelected(int position) {
                    // The cast requires the host activity to be MainNavigationActivity; page 0
                    // hides the hint and page 1 shows it.
                    if (position == 0) {
                        ((MainNavigationActivity) getActivity()).hindUserHint();
                    } else {
                        ((MainNavigationActivity) getActivity()).showUserHint();

                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }
        return view;
    }

    /**
     * Posts {user_id, password} as JSON and handles the reply on the main thread through Volley's
     * listeners.
     */
    private void getCounterForInterest() {
        JSONObject postBody = new JSONObject();
        try {
            postBody.put("user_id",userId);
            postBody.put("password",password);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,  WebUrl.GET_INTEREST_COUNT,
                    postBody, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Only status "1" is handled; any other status leaves the count
                                // and the title unchanged.
                                if (response.getString("status").equals("1")){
                                    JSONArray dataArray = response.getJSONArray("Interest Information");
                                    // Takes the first entry only; an empty array throws
                                    // JSONException, which the catch below logs.
                                    JSONObject jsonObject = dataArray.getJSONObject(0);
                                    intrestCount = jsonObject.getString("Interests Recieved Not Responded");
                                    Log.d("counter",intrestCount);
                                    // Checked after intrestCount is assigned, so the field updates
                                    // even when the fragment is detached; the preference calls
                                    // below need the activity as a context.
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    //To store data into Shared Preference
                                    DorriNex.saveToPreferences(getActivity(), "intrest_count", intrestCount);
                                    // Reading back returns the value just saved, e.g. "4", with
                                    // "0" only if nothing is stored.
                                    String itemCount = DorriNex.readFromPreferences(getActivity(), "intrest_count", "0");
                                    // The title is set once per tab, so before the tabs are linked it
                                    // is left alone and setupWithViewPager takes it from getPageTitle.
                                    for(int i=0; i<tabLayout.getTabCount(); i++) {

                                        // The body always targets index 1, so it runs only once
                                        // tabs exist; with two linked tabs and a count of "4", tab
                                        // 1 reads "New Interests (4)".
                                        tabLayout.getTabAt(1).setText("New Interests ("+itemCount+")");
                                    }
                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Every error type ends in an empty branch, so a failed request leaves the
                    // count and the title as they were.
                    if (error instanceof NetworkError || error instanceof ServerError
                            || error instanceof NoConnectionError || error instanceof TimeoutError) {

                    }
                }
            });
            // Access the RequestQueue through your singleton class.
            DorriNex.getInstance().addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * FragmentPagerAdapter keeps its page fragments in the child manager and reattaches them, so
     * getItem runs only when a page's fragment does not already exist there.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // Page 0: profiles newly added.
                    return new NewMatchesFragment("Perfect_Match_List_OneSide", WebUrl.domainName + WebUrl.MATCHlIST_DEFAULT_LIST);
                case 1:
                    // Page 1: interests received that have had no response, matching the count
                    // shown in this tab's title.
                    return new NewMatchesFragment("Interested Candidates in My Profile No Response", WebUrl.domainName + WebUrl.INTEREST_REC_RESPONSE_NOT_GIVEN);
            }
            return null;
        }

        @Override
        public int getCount() {
            return int_items;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged treat all pages as changed, so the
            // pager places them again.
            return POSITION_NONE;
        }

        /**
         * This method returns the title of the tab according to the position.
         */

        @Override
        public CharSequence getPageTitle(int position) {

            switch (position) {
                case 0:
                    return "Newly Added Profiles";
                case 1:
                    // Reads the stored count on each call and falls back to "0"; a stored "3"
                    // gives "New Interests (3)".
                    String itemCount = DorriNex.readFromPreferences(getActivity(), "intrest_count", "0");
                    return "New Interests (" + itemCount + ")";

                }
            return null;
        }
    }
}
