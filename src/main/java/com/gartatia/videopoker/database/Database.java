/*
 * Defines the local SQLite schema of three tables (profile, stats and likes) and creates or
 * migrates them through Android's open-helper callbacks. A fresh install runs onCreate, which
 * builds all three; a database stored under an older version runs onUpgrade instead.
 */
package com.gartatia.videopoker.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Database extends SQLiteOpenHelper
{
    /**
     * Raising this number makes Android call onUpgrade on existing databases, so each new table
     * also needs a matching branch there.
     */
    public static final int DATABASE_VERSION = 7;
    public static final String DATABASE_NAME = "gartatia_video_poker";

    public static final String PROFILE_TABLE_NAME = "profile";
    public static final String PROFILE_TABLE_CREATE =
            "CREATE TABLE " + PROFILE_TABLE_NAME + " (" +
                    "playerName VARCHAR(255), uid VARCHAR(255), credits INT, level INT, levelPoints INT);";
    public static final String STATS_TABLE_NAME = "stats";
    public static final String STATS_TABLE_CREATE =
            "CREATE TABLE " + STATS_TABLE_NAME + " (" +
                    "playerName VARCHAR(255), todays_score INT, royalflush_wins INT, day LONG);";
    public static final String LIKES_TABLE_NAME = "likes";
    public static final String LIKES_TABLE_CREATE =
            "CREATE TABLE " + LIKES_TABLE_NAME + " (" +
                    "win_id VARCHAR(255));";

    public Database(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL(PROFILE_TABLE_CREATE);
        db.execSQL(STATS_TABLE_CREATE);
        db.execSQL(LIKES_TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // The checks are separate ifs, not else-ifs, so upgrades add up. From version 4, all three
        // run: the profile table is replaced, losing its rows, and stats and likes are added. From
        // version 6, only likes is created.
        if(oldVersion <= 4)
        {
            db.execSQL(
                    "DROP TABLE " + PROFILE_TABLE_NAME + ";");
            db.execSQL(PROFILE_TABLE_CREATE);
        }

        if(oldVersion <= 5)
        {
            db.execSQL(STATS_TABLE_CREATE);
        }

        if(oldVersion <= 6)
        {
            db.execSQL(LIKES_TABLE_CREATE);
        }
    }
}
