package com.ai.addxbase.database.daoEntity;

import android.database.sqlite.SQLiteDatabase;

/**
 * The open app database, as MyDaoMaster hands it out.
 */
public class DaoSession {
    private final SQLiteDatabase database;

    public DaoSession(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }
}
