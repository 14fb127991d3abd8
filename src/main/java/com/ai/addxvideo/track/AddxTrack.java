package com.ai.addxvideo.track;

import android.content.Context;

import com.ai.addxbase.contentprovider.MyApp;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's tracking: who and where the events come from, and one manager per tracking domain
 * (getTrackInstance), to which trackers register.
 */
public class AddxTrack {

    private static final AddxTrack INSTANCE = new AddxTrack();

    public Context mContext;
    public String mBuildEnv;
    public String mFlavor;
    public int mUserid;
    public String mCountry;

    private final Map<Class<?>, AddxTrackManager> mManagers = new HashMap<>();

    public static AddxTrack getInstance() {
        return INSTANCE;
    }

    /**
     * Sets who the events come from, without starting analytics.
     */
    public void initInternal(Context context, String buildEnv, String flavor, int userId, String country) {
        mContext = context;
        mBuildEnv = buildEnv;
        mFlavor = flavor;
        mUserid = userId;
        mCountry = country;
    }

    /**
     * Sets who the events come from and starts analytics with the node's key and server.
     */
    public void init(Context context, String buildEnv, String flavor, int userId, String country,
                     String countlyKey, String countlyServer) {
        initInternal(context, buildEnv, flavor, userId, country);
        MyApp.initCountly();
    }

    /**
     * The manager of a tracking domain, made on first use.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T extends AddxTrackManager> T getTrackInstance(Class<T> clazz) {
        AddxTrackManager manager = mManagers.get(clazz);
        if (manager == null) {
            try {
                manager = clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no tracking manager " + clazz, e);
            }
            mManagers.put(clazz, manager);
        }
        return (T) manager;
    }
}
