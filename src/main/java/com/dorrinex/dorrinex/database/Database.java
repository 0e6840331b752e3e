package com.dorrinex.dorrinex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorrinex.dorrinex.modal.DatabaseRetrieveTableValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Local store of the master lists downloaded once by server/*ApiCall. Every list lives in one
 * table, told apart by its type (see CommonClass), and is read back in insertion order. Codes are
 * kept as text because city codes carry leading zeros.
 */
public class Database extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "dorrinex.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_MASTER = "master";
    private static final String KEY_TYPE = "type";
    private static final String KEY_CODE = "code";
    private static final String KEY_NAME = "name";

    public Database(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_MASTER + " (" + KEY_TYPE + " INTEGER, " + KEY_CODE + " TEXT, "
                + KEY_NAME + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    public void saveMaster(String code, String name, int type) {
        ContentValues values = new ContentValues();
        values.put(KEY_TYPE, type);
        values.put(KEY_CODE, code);
        values.put(KEY_NAME, name);
        getWritableDatabase().insert(TABLE_MASTER, null, values);
    }

    /** True when rows of this type are already stored. */
    public boolean checkTableCount(int type) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE_MASTER + " WHERE "
                + KEY_TYPE + " = ?", new String[]{String.valueOf(type)});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    /** Names of one master list, in insertion order; the list may be changed by the caller. */
    public List<String> getMaster(int type) {
        List<String> names = new ArrayList<>();
        Cursor cursor = queryType(type);
        try {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
        return names;
    }

    /** (code, name) rows of one master list, in insertion order. */
    public List<DatabaseRetrieveTableValue> getAllIds(int type) {
        List<DatabaseRetrieveTableValue> rows = new ArrayList<>();
        Cursor cursor = queryType(type);
        try {
            while (cursor.moveToNext()) {
                rows.add(new DatabaseRetrieveTableValue(cursor.getString(0), cursor.getString(1)));
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    /** Code of the first row of the type whose name equals name, or "" when none does. */
    public String getMasterID(String name, int type) {
        Cursor cursor = getReadableDatabase().query(TABLE_MASTER, new String[]{KEY_CODE},
                KEY_TYPE + " = ? AND " + KEY_NAME + " = ?", new String[]{String.valueOf(type), name},
                null, null, "rowid", "1");
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        } finally {
            cursor.close();
        }
    }

    private Cursor queryType(int type) {
        return getReadableDatabase().query(TABLE_MASTER, new String[]{KEY_CODE, KEY_NAME}, KEY_TYPE + " = ?",
                new String[]{String.valueOf(type)}, null, null, "rowid");
    }

    /** Heights from 4ft 6in to 7ft, one inch apart, as "5ft 7in - 170cm". */
    public List<String> getHeight() {
        List<String> heights = new ArrayList<>();
        for (int inches = 54; inches <= 84; inches++) {
            String label = (inches / 12) + "ft" + (inches % 12 == 0 ? "" : " " + (inches % 12) + "in");
            heights.add(label + " - " + Math.round(inches * 2.54) + "cm");
        }
        return heights;
    }

    public List<String> getPhysicalD() {
        return new ArrayList<>(Arrays.asList("No", "Yes", "Small Disorder"));
    }

    public List<String> charan() {
        return new ArrayList<>(Arrays.asList("1", "2", "3", "4"));
    }

    /** Sort orders; the screen sends position + 1 as sort_by. */
    public List<String> filterSortBy() {
        return new ArrayList<>(Arrays.asList("Last Login", "Newly Registered", "Age", "Height"));
    }

    /** Which number the list shows: sent as r_u "R" or "U". */
    public List<String> showDetailsFor() {
        return new ArrayList<>(Arrays.asList("Refrence No", "User Number"));
    }

    /** Sent as photo_available "%", "%.%" or "N". */
    public List<String> photoAvailability() {
        return new ArrayList<>(Arrays.asList("All Candidates", "Candidate With Photo Only", "Candidate Without Photo"));
    }

    /** Sent as report_of "%", "N", "I" or "A". */
    public List<String> matchCandidateList() {
        return new ArrayList<>(Arrays.asList("All Matched Candidates", "Newly Added in my MatchList",
                "Whose information is taken by me earlier", "Whose Address is taken by me"));
    }

    /**
     * Called when the session ends. The master lists stay, since they are downloaded only once;
     * the open connection is closed.
     */
    public void logout() {
        close();
    }
}
