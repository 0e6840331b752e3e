/*
 * Stores and reads string flags under caller-chosen names in a private preference file of their
 * own. Each of the two static helpers opens that file by name. The values are strings, not
 * booleans, so callers have to agree on the exact text they write and later compare.
 */
package com.dorrinex.dorrinex.others;

import android.content.Context;
import android.content.SharedPreferences;

/** Per-table "done" flags of the first-run master download, kept in their own preference file. */
public class CheckTableCount {

    private static final String PREF_FILE_NAME = "checkTableCount";

    public static void saveToPreferences(Context context, String preferenceName, String preferenceValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        // apply() updates memory at once and writes to disk in the background, so a read straight
        // after this sees the new value even before it is saved.
        sharedPreferences.edit().putString(preferenceName, preferenceValue).apply();
    }

    public static String readFromPreferences(Context context, String preferenceName, String defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(preferenceName, defaultValue);
    }
}
