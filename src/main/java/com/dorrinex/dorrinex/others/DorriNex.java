/*
 * Acts as the application object. onCreate stores the instance for static access and starts
 * Fresco, and the single Volley queue is created lazily on first use. The static helpers read and
 * write strings and booleans in one private preference file, and the overload called depends on
 * the value's type.
 */
package com.dorrinex.dorrinex.others;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.drawee.backends.pipeline.Fresco;

/** The application: holds the shared Volley queue and the app's own preference file. */
public class DorriNex extends Application {

    private static final String PREF_FILE_NAME = "DorriNexPreferences";
    private static DorriNex mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is stored before Fresco starts, so getInstance() returns null only when it
        // is called before the application's onCreate has run.
        mInstance = this;
        // No native code: the Java image pipeline only.
        Fresco.initialize(this, null, null, false);
    }

    public static synchronized DorriNex getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        // The queue is built on first request with the application context, so it is tied to the
        // application rather than to any activity.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }

    public static void saveToPreferences(Context context, String preferenceName, String preferenceValue) {
        preferences(context).edit().putString(preferenceName, preferenceValue).apply();
    }

    public static String readFromPreferences(Context context, String preferenceName, String defaultValue) {
        return preferences(context).getString(preferenceName, defaultValue);
    }

    /**
     * Booleans and strings share one file, and reading a key through the other type's getter
     * throws ClassCastException, so each key has to keep a single type.
     */
    public static void saveToPreferences(Context context, String preferenceName, boolean preferenceValue) {
        preferences(context).edit().putBoolean(preferenceName, preferenceValue).apply();
    }

    public static boolean readFromPreferences(Context context, String preferenceName, boolean defaultValue) {
        return preferences(context).getBoolean(preferenceName, defaultValue);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }
}
