/*
 * A lazily made SQLite helper on fun_report_events.db, built from ReportManager.context, with one
 * table pending of kind, url and JSON body. keep stores a post that failed. resend reads every row
 * of a kind ordered by id, deletes them, then posts each again through HttpTask with an
 * EventCallback of the same kind and no next callback, and that callback keeps the post again if
 * it fails.
 */
package com.fun.report.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The posts that could not be delivered, by kind ("event" or "adtrack"), until they go again.
 */
public class EventDatabase extends SQLiteOpenHelper {
    static EventDatabase instance;

    /**
     * Synchronized so two threads cannot each make a helper.
     */
    public static synchronized EventDatabase get() {
        if (instance == null) {
            instance = new EventDatabase(ReportManager.context);
        }
        return instance;
    }

    EventDatabase(Context context) {
        super(context, "fun_report_events.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE pending (id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT, url TEXT, body TEXT)");
    }

    /**
     * The schema is at version 1, so there are no upgrade steps.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void keep(String kind, String url, JSONArray body) {
        ContentValues values = new ContentValues();
        values.put("kind", kind);
        values.put("url", url);
        // The body is kept as JSON text and parsed back in resend.
        values.put("body", body.toString());
        getWritableDatabase().insert("pending", null, values);
    }

    /** Posts the kept posts of a kind again, oldest first; one that fails again is kept again. */
    public void resend(String kind) {
        SQLiteDatabase db = getWritableDatabase();
        List<String[]> posts = new ArrayList<>();
        // The autoincrement id grows with each insert, so ordering by it gives oldest first.
        try (Cursor cursor = db.query("pending", new String[]{"url", "body"}, "kind = ?", new String[]{kind}, null, null, "id")) {
            while (cursor.moveToNext()) {
                posts.add(new String[]{cursor.getString(0), cursor.getString(1)});
            }
        }
        // Rows are removed before posting; a retry that fails comes back as a new row at the end.
        db.delete("pending", "kind = ?", new String[]{kind});
        for (String[] post : posts) {
            try {
                // A body that no longer parses is dropped, since its row is already deleted.
                new HttpTask(post[0], new JSONArray(post[1]), new EventCallback(kind, null)).execute();
            } catch (JSONException ignored) {
            }
        }
    }
}
