/*
 * Persists app data in one SQLite file through a single shared helper. Single objects are stored
 * as Gson JSON in the records table under fixed names, written and read by putRecord and
 * getRecord. Actionable transactions live in act_now and act_later, one JSON row each, with the
 * online id copied into its own column for filtering and deletes. The act-now list is replaced as
 * a whole, act-later rows are added and removed one at a time, and ClearTable empties every table.
 */
package com.DalneTor.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.DalneTor.callback.AmcListResponse;
import com.DalneTor.model.request.ActLater;
import com.DalneTor.model.response.ARNListResponse;
import com.DalneTor.model.response.ActionableResponseListObject;
import com.DalneTor.model.response.DBActNowDetail;
import com.DalneTor.model.response.PartnerInfoResponse;
import com.DalneTor.model.response.ProfileResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/** The app's local store: one record per kind (partner, AMC list, profile) and the actionable lists. */
public class DatabaseManager extends SQLiteOpenHelper {
    private static final String DB_NAME = "ofa.db";
    /**
     * Record names are the primary keys of the records table, so each name holds at most one
     * stored object.
     */
    private static final String RECORD_RM = "rm";
    private static final String RECORD_AMC = "amc";
    private static final String RECORD_PROFILE = "profile";
    private static final String RECORD_PARTNER_INFO = "partnerInfo";
    private static DatabaseManager instance;
    private final Gson gson = new Gson();
    private final Context appContext;

    private DatabaseManager(Context appContext) {
        // The schema version is 1, and onUpgrade does nothing, so raising the version alone leaves
        // the existing tables untouched.
        super(appContext, DB_NAME, null, 1);
        this.appContext = appContext;
    }

    /** The store of the running application. */
    public static synchronized DatabaseManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Reuses the cached helper while the application context stays the same, so all callers
        // share one open database.
        if (instance == null || instance.appContext != appContext) {
            instance = new DatabaseManager(appContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE records (name TEXT PRIMARY KEY, data TEXT)");
        // Autoincrement ids follow insertion order, which the ORDER BY id reads rely on; online_id
        // is not unique, so the same transaction can appear twice.
        db.execSQL("CREATE TABLE act_now (id INTEGER PRIMARY KEY AUTOINCREMENT, online_id INTEGER, data TEXT)");
        db.execSQL("CREATE TABLE act_later (id INTEGER PRIMARY KEY AUTOINCREMENT, online_id INTEGER, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private void putRecord(String name, Object value) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("data", gson.toJson(value));
        // CONFLICT_REPLACE overwrites any row with the same name; a null value is stored as the
        // JSON text null and reads back as null.
        getWritableDatabase().insertWithOnConflict("records", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private <T> T getRecord(String name, Class<T> type) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT data FROM records WHERE name = ?", new String[]{name})) {
            // Returns null when nothing is stored under the name, and try-with-resources closes
            // the cursor.
            return cursor.moveToFirst() ? gson.fromJson(cursor.getString(0), type) : null;
        }
    }

    public ARNListResponse.ResponseListObject getRmData() {
        return getRecord(RECORD_RM, ARNListResponse.ResponseListObject.class);
    }

    public void insertRmData(ARNListResponse.ResponseListObject rm) {
        putRecord(RECORD_RM, rm);
    }

    public void insertAmcListData(AmcListResponse amcList) {
        putRecord(RECORD_AMC, amcList);
    }

    public ProfileResponse getProfileData() {
        return getRecord(RECORD_PROFILE, ProfileResponse.class);
    }

    public void insertProfileData(ProfileResponse profile) {
        putRecord(RECORD_PROFILE, profile);
    }

    public void insertPartnerInfo(PartnerInfoResponse partnerInfo) {
        putRecord(RECORD_PARTNER_INFO, partnerInfo);
    }

    /** Replaces the act-now list with the server's latest one. */
    public void insertTrxnListDataList(List<ActionableResponseListObject> list) {
        SQLiteDatabase db = getWritableDatabase();
        // The delete and the inserts commit together. If the loop throws, for example on a null
        // item, endTransaction rolls back and the old list remains. An empty list just clears the
        // table.
        db.beginTransaction();
        try {
            db.delete("act_now", null, null);
            for (ActionableResponseListObject item : list) {
                db.insert("act_now", null, actionableValues(item));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The act-now rows, leaving out those whose online id is in excludedIds. */
    public List<DBActNowDetail> getActNowDetail(ArrayList<Integer> excludedIds) {
        StringBuilder sql = new StringBuilder("SELECT id, data FROM act_now");
        String[] args = new String[excludedIds.size()];
        // With excludedIds [5, 9] the query becomes WHERE online_id NOT IN (?,?) ORDER BY id with
        // args "5" and "9"; an empty list adds no WHERE and passes an empty args array.
        if (!excludedIds.isEmpty()) {
            sql.append(" WHERE online_id NOT IN (");
            for (int i = 0; i < args.length; i++) {
                sql.append(i == 0 ? "?" : ",?");
                args[i] = String.valueOf(excludedIds.get(i));
            }
            sql.append(")");
        }
        List<DBActNowDetail> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(sql.append(" ORDER BY id").toString(), args)) {
            while (cursor.moveToNext()) {
                DBActNowDetail detail = new DBActNowDetail();
                // This is the local row id, not the online id.
                detail.setId(cursor.getInt(0));
                detail.setModel(gson.fromJson(cursor.getString(1), ActionableResponseListObject.class));
                list.add(detail);
            }
        }
        return list;
    }

    public ArrayList<ActLater> getActLater() {
        ArrayList<ActLater> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT id, data FROM act_later ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                ActLater actLater = new ActLater();
                actLater.setId(cursor.getInt(0));
                actLater.setModel(gson.fromJson(cursor.getString(1), ActionableResponseListObject.class));
                list.add(actLater);
            }
        }
        return list;
    }

    public void insertActLater(ActionableResponseListObject item) {
        // Always adds a new row, even when that online id is already saved.
        getWritableDatabase().insert("act_later", null, actionableValues(item));
    }

    public void deleteActLater(int id) {
        // Takes the local row id returned by getActLater, not the online id.
        getWritableDatabase().delete("act_later", "id = ?", new String[]{String.valueOf(id)});
    }

    /** Removes a transaction, by its online id, from both lists. */
    public void deleteActionable(int onlineChildTrxnRegisterId) {
        String[] args = {String.valueOf(onlineChildTrxnRegisterId)};
        // The two deletes run separately, outside any transaction.
        getWritableDatabase().delete("act_now", "online_id = ?", args);
        getWritableDatabase().delete("act_later", "online_id = ?", args);
    }

    private ContentValues actionableValues(ActionableResponseListObject item) {
        ContentValues values = new ContentValues();
        values.put("online_id", item.getOnlineChildTrxnRegisterId());
        values.put("data", gson.toJson(item));
        return values;
    }

    /**
     * Deletes all rows from the three tables but keeps their schema.
     */
    public void ClearTable() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("records", null, null);
        db.delete("act_now", null, null);
        db.delete("act_later", null, null);
    }
}
