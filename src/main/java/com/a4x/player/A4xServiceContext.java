package com.a4x.player;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide settings of the player SDK: the application context, the app's description, the
 * cloud node URL and the user's token. A4xMediaPlayerController.a4xSDKInit fills them.
 */
public class A4xServiceContext {
    private static A4xServiceContext sInstance;

    private Context mContext;
    private AppInfo mAppInfo = new AppInfo();
    private String mNodeUrl;
    private String mToken;

    /**
     * The app as the cloud's requests describe it (the "app" object of each request body).
     */
    public static class AppInfo {
        public String appName;
        public String appType = "Android";
        public String versionName;
        public int versionCode;
        public String bundle;
        public String countryNo;
        public String language;

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("appName", appName);
                json.put("appType", appType);
                json.put("version", versionCode);
                json.put("versionName", versionName);
                json.put("bundle", bundle);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json;
        }
    }

    public static synchronized A4xServiceContext instance() {
        if (sInstance == null) {
            sInstance = new A4xServiceContext();
        }
        return sInstance;
    }

    void init(Context context, AppInfo appInfo, String nodeUrl, String token) {
        mContext = context;
        if (appInfo != null) {
            mAppInfo = appInfo;
        }
        mNodeUrl = nodeUrl;
        mToken = token;
    }

    public Context getContext() {
        return mContext;
    }

    public AppInfo getAppInfo() {
        return mAppInfo;
    }

    public String nodeUrl() {
        return mNodeUrl;
    }

    public String token() {
        return mToken;
    }
}
