/*
 * Holds one shared set of database objects for the whole process. init opens a writable database
 * named "app_data" through MyDaoMaster.MyDaoHelper, wraps it in a MyDaoMaster and opens a
 * DaoSession from it. getDaoSession runs init with the A4xContext context when no session exists
 * yet, while the other getters return null until init has run.
 */
package com.ai.addxbase.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ai.addxbase.A4xContext;
import com.ai.addxbase.database.daoEntity.DaoSession;

/**
 * 数据库辅助类， 注意初始化的时间
 */

public class MyGreenHelp {


    private static MyGreenHelp INSTANCE = new MyGreenHelp();

    private MyDaoMaster.MyDaoHelper daoHelper;
    private SQLiteDatabase db;
    private MyDaoMaster daoMaster;
    private DaoSession daoSession;

    public  static MyGreenHelp getInstance() {
      return   INSTANCE;
    }

    public  void init(Context context){
        daoHelper = new MyDaoMaster.MyDaoHelper(context, "app_data");
        // The database is opened here, during init, so the first caller pays the cost of opening
        // it.
        db = daoHelper.getWritableDatabase();
        daoMaster = new MyDaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public MyDaoMaster.MyDaoHelper getDaoHelper() {
        return daoHelper;
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    public MyDaoMaster getDaoMaster() {
        return daoMaster;
    }

    /**
     * Synchronized so that threads reaching the null check together do not each run init.
     */
    public synchronized DaoSession getDaoSession() {



        if (daoSession == null) {
            init(A4xContext.getInstance().getmContext());
        }
        return daoSession;
    }
}
