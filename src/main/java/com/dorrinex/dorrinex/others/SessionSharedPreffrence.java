/*
 * Keeps the logged-in user's session in one private SharedPreferences file. createLoginSession
 * writes nine profile strings plus a login flag, getUserDetails reads them back, isLoggedIn reads
 * the flag, and logoutUser clears the file. One editor is taken in the constructor and reused by
 * every write, and each write ends with a synchronous commit. checkLogin and logoutUser also start
 * an activity from the stored Context, adding FLAG_ACTIVITY_NEW_TASK so the start works from any
 * kind of Context.
 */
package com.dorrinex.dorrinex.others;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dorrinex.dorrinex.activity.LoginActivity;
import com.dorrinex.dorrinex.activity.MainOptionsActivity;

import java.util.HashMap;

public class SessionSharedPreffrence {

    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;
    /**
     * Zero is the value of Context.MODE_PRIVATE, so only this app can read the file.
     */
    int PRIVATE_MODE = 0;
    private static final String PREF_NAME = "sharePrefference";
    private static final String IS_LOGIN = "IsLoggedIn";
    // Constructor
    public SessionSharedPreffrence(Context context){
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
        editor.apply();
    }
    public static final String KEY_NAME = "name";
    public static final String KEY_AGE = "age";
    public static final String KEY_CITY = "city";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_LOGIN_STATUS = "login_status";
    public static final String KEY_REFERENCE_NO = "reference_no";
    public static final String KEY_MEMBER_STATUS = "memberStatus";
    public static final String KEY_EMAIL = "email";


    /**
     * Overwrites every stored field with the arguments, the password included as given, and sets
     * the login flag; commit writes to disk before returning, and its boolean result is ignored.
     */
    public void createLoginSession(String name, String age, String city, String userId, String refernceNo, String email,
                                   String loginStatus, String password, String memberStatus){
// Storing login value as TRUE
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(KEY_NAME, name);
        editor.putString(KEY_AGE, age);
        editor.putString(KEY_CITY, city);
        editor.putString(KEY_USER_ID, userId);
        editor.putString(KEY_REFERENCE_NO, refernceNo);
        editor.putString(KEY_EMAIL, email);
        editor.putString(KEY_LOGIN_STATUS, loginStatus);
        editor.putString(KEY_PASSWORD, password);
        editor.putString(KEY_MEMBER_STATUS,memberStatus);

        // commit changes
        editor.commit();

    }
/**
 * Replaces only the stored password, leaving the login flag and the other fields as they were.
 */
public void saveChangePasswordSession(String password){
        editor.putString(KEY_PASSWORD,password);
        editor.commit();
}
    /**
     * Opens LoginActivity when the flag is unset and MainOptionsActivity otherwise; CLEAR_TASK
     * with NEW_TASK empties the existing task first, so Back does not return to earlier screens.
     */
    public void checkLogin(){
        if(!this.isLoggedIn()){
        Intent login = new Intent(_context, LoginActivity.class);

        login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

// Staring Login Activity
        _context.startActivity(login);
    }else {
            Intent dashBoard = new Intent(_context,MainOptionsActivity.class);
            dashBoard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            dashBoard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

            dashBoard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

// Starting main options activity
            _context.startActivity(dashBoard);
        }
    }

    /**
     * Returns a new map holding all nine keys every time; a value that was never stored, or was
     * cleared by logoutUser, maps to null.
     */
    public HashMap<String, String> getUserDetails(){

        HashMap<String, String> user = new HashMap<String, String>();
        // user name
        user.put(KEY_NAME, pref.getString(KEY_NAME, null));
        user.put(KEY_AGE, pref.getString(KEY_AGE, null));
        user.put(KEY_CITY, pref.getString(KEY_CITY, null));
        user.put(KEY_USER_ID, pref.getString(KEY_USER_ID, null));
        user.put(KEY_EMAIL, pref.getString(KEY_EMAIL,null));
        user.put(KEY_LOGIN_STATUS, pref.getString(KEY_LOGIN_STATUS,null));
        user.put(KEY_REFERENCE_NO, pref.getString(KEY_REFERENCE_NO,null));
        user.put(KEY_PASSWORD, pref.getString(KEY_PASSWORD, null));
        user.put(KEY_MEMBER_STATUS,pref.getString(KEY_MEMBER_STATUS,null));

        return user;

    }
    /**
     * clear also removes the login flag, so isLoggedIn returns false afterwards; this intent adds
     * CLEAR_TOP and NEW_TASK but not CLEAR_TASK.
     */
    public void logoutUser(){
        // Clearing all data from Shared Preferences
        editor.clear();
        editor.commit();

        // After logout redirect user to Loing Activity
        Intent i = new Intent(_context, LoginActivity.class);
        // Closing all the Activities
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Add new Flag to start new Activity
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Staring Login Activity
        _context.startActivity(i);

    }
    /**
     * False both before the first createLoginSession and after logoutUser.
     */
    public boolean isLoggedIn(){
        return pref.getBoolean(IS_LOGIN, false);
    }
}
