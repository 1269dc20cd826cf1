/*
 * Opens the SQLite database favourites.db at schema version 1. The videos table is created the
 * first time the database is opened.
 */
package com.BelleLio.Test.Utility;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local favourites: table videos, one row per stored video, keyed by the video's id.
 */
public class FavoriteDtabse extends SQLiteOpenHelper {

    public FavoriteDtabse(Context context) {
        super(context, "favourites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is the primary key, so a second row with an id that is already stored is rejected.
        // The other four columns match TempVideo's fields one to one.
        db.execSQL("create table videos (id text primary key, cat_id text, video_name text, youtube_id text, description text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
