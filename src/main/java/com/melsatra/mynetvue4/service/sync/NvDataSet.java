package com.melsatra.mynetvue4.service.sync;

import android.content.Context;

/**
 * What the sync tasks and user screens share about the signed-in user: the application context
 * and the user name under which per-user settings are stored.
 */
public class NvDataSet {
    private final Context context;
    private volatile String userName;

    public NvDataSet(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
