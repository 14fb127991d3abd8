/*
 * Defines the single upload log table and creates it through MyDaoHelper, a SQLiteOpenHelper at
 * schema version 1. A MyDaoMaster wraps an already open database, and each newSession call wraps
 * that same database object in a new DaoSession.
 */
package com.ai.addxbase.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ai.addxbase.database.daoEntity.DaoSession;

/**
 * The app database's schema: the upload log table. MyDaoHelper creates it; newSession hands out
 * the open database.
 */
public class MyDaoMaster {
    public static final int SCHEMA_VERSION = 1;
    public static final String TABLE_UPLOAD_LOG = "UPLOAD_LOG_BEAN";

    private final SQLiteDatabase db;

    public MyDaoMaster(SQLiteDatabase db) {
        this.db = db;
    }

    public DaoSession newSession() {
        return new DaoSession(db);
    }

    static void createAllTables(SQLiteDatabase db) {
        // _id is SQLite's row id, while ID is the record's own key; its UNIQUE constraint lets an
        // insert with CONFLICT_REPLACE swap out the stored row that has the same ID.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_UPLOAD_LOG + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "ID INTEGER NOT NULL UNIQUE, "
                + "CUT_INDEX INTEGER NOT NULL, "
                + "RET INTEGER NOT NULL, "
                + "FILE_NAME TEXT, "
                + "POSITION INTEGER NOT NULL, "
                + "SIZE INTEGER NOT NULL, "
                + "START_TIME INTEGER NOT NULL, "
                + "END_TIME INTEGER NOT NULL, "
                + "CREATE_TIME INTEGER NOT NULL)");
    }

    public static class MyDaoHelper extends SQLiteOpenHelper {

        public MyDaoHelper(Context context, String name) {
            super(context, name, null, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createAllTables(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // IF NOT EXISTS makes this do nothing for a table that is already there, so an upgrade
            // only adds a missing table and never changes existing columns.
            createAllTables(db);
        }
    }
}
