/*
 * Static, process-wide configuration. init must run first: it saves the application context, loads
 * the manifest meta-data Bundle and fills the public fields. Getters with a Context fall back to
 * that saved context when passed null. Meta-data getters read the Bundle on each call and return a
 * default when a key is missing. Folder getters create their directory if needed and return its
 * absolute path; files go either under external app storage (when available), internal files or
 * the cache directory.
 */
package com.melsatra.client.application;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.io.File;

/**
 * The app's configuration: keys and sites from the manifest's meta-data (read once by init), the
 * push switches, and the app's folders under its files and cache directories.
 */
public class NVAppConfig {

    public static final String MP4_TEMP_POSTFIX = "temp";
    /**
     * Robolectric sets Build.FINGERPRINT to "robolectric", so this is true only under Robolectric
     * tests.
     */
    public static final boolean ROBOLECTRIC_ENABLED = "robolectric".equals(Build.FINGERPRINT);

    // switches the test screens may change at run time
    public static boolean GCM_ENABLE = true;
    public static boolean FCM_ENABLE = true;
    public static boolean JPUSH_ENABLE = false;

    // keys from the manifest's meta-data
    public static String STRIPR_KEY = "";
    public static String GCM_SENDER_ID = "";
    public static String WECHAT_APP_ID = "";
    public static String FACEBOOK_APP_ID = "";
    public static String ZENDESK_APP_ID = "";
    public static String ZENDESK_CLIENT_ID = "";
    public static String ZENDESK_CHAT_ACCOUNT_ID = "";
    public static String ZENDESK_CHAT_APP_ID = "";
    /**
     * Stays at us-east-1 unless the meta-data holds a REGION key.
     */
    public static String REGION = "us-east-1";
    public static String MC_BUCKETNAME_1 = "";
    public static boolean USE_NEUTRAL_UI = false;
    public static boolean USE_NEUTRAL_DEVICE_LIST = false;
    public static boolean USE_PHONE_ACCOUNT = false;

    // folders, set by init
    public static String VIDEO_MP4_PATH = "";
    public static String HEAD = "";
    public static String ACTIVITIES_PATH = "";

    private static Context appContext;
    /**
     * Starts as an empty Bundle, so meta() returns its defaults before init or when the package
     * lookup fails.
     */
    private static Bundle metaData = new Bundle();

    public static void init(Context context) {
        // Falls back to the given context when getApplicationContext returns null.
        appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        try {
            ApplicationInfo info = appContext.getPackageManager()
                    .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            // An app without meta-data keeps the empty Bundle rather than a null one.
            if (info.metaData != null) {
                metaData = info.metaData;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Each field's current value is the default, so a missing key keeps it. This field is read
        // from the lower-case key stripe_key, not from its own name.
        STRIPR_KEY = meta("stripe_key", STRIPR_KEY);
        GCM_SENDER_ID = meta("GCM_SENDER_ID", GCM_SENDER_ID);
        WECHAT_APP_ID = meta("WECHAT_APP_ID", WECHAT_APP_ID);
        FACEBOOK_APP_ID = meta("FACEBOOK_APP_ID", FACEBOOK_APP_ID);
        ZENDESK_APP_ID = meta("ZENDESK_APP_ID", ZENDESK_APP_ID);
        ZENDESK_CLIENT_ID = meta("ZENDESK_CLIENT_ID", ZENDESK_CLIENT_ID);
        ZENDESK_CHAT_ACCOUNT_ID = meta("ZENDESK_CHAT_ACCOUNT_ID", ZENDESK_CHAT_ACCOUNT_ID);
        ZENDESK_CHAT_APP_ID = meta("ZENDESK_CHAT_APP_ID", ZENDESK_CHAT_APP_ID);
        REGION = meta("REGION", REGION);
        MC_BUCKETNAME_1 = meta("MC_BUCKETNAME_1", MC_BUCKETNAME_1);
        // Bundle.getBoolean returns the default both when the key is missing and when the stored
        // value is not a boolean.
        USE_NEUTRAL_UI = metaData.getBoolean("USE_NEUTRAL_UI", USE_NEUTRAL_UI);
        USE_NEUTRAL_DEVICE_LIST = metaData.getBoolean("USE_NEUTRAL_DEVICE_LIST", USE_NEUTRAL_DEVICE_LIST);
        USE_PHONE_ACCOUNT = metaData.getBoolean("USE_PHONE_ACCOUNT", USE_PHONE_ACCOUNT);

        // These paths depend on appContext, set above, and each call creates its folder.
        VIDEO_MP4_PATH = getMp4Dir(appContext);
        HEAD = dir(appContext.getFilesDir(), "head");
        ACTIVITIES_PATH = dir(appContext.getFilesDir(), "activities");
    }

    private static String meta(String key, String def) {
        // Meta-data values can be numbers or booleans; String.valueOf turns them into text, for
        // example an integer 42 into "42".
        Object value = metaData.get(key);
        return value == null ? def : String.valueOf(value);
    }

    /**
     * mkdirs also creates missing parents. Its result isn't checked, so the path comes back
     * whether or not the folder exists.
     */
    private static String dir(File parent, String name) {
        File dir = new File(parent, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * A null context is only usable after init has stored appContext.
     */
    private static Context ctx(Context context) {
        return context == null ? appContext : context;
    }

    /**
     * getExternalFilesDir returns null when shared storage is unavailable; internal files then
     * take its place.
     */
    private static File reachable(Context context) {
        File external = ctx(context).getExternalFilesDir(null);
        return external == null ? ctx(context).getFilesDir() : external;
    }

    //region meta-data values
    public static String getUCID() {
        return meta("UCID", "");
    }

    public static String getAppName(Context context) {
        // The app's label from the package manager is used when the meta-data has no APP_NAME.
        return meta("APP_NAME", String.valueOf(ctx(context).getApplicationInfo().loadLabel(ctx(context).getPackageManager())));
    }

    public static String getAgoraRTSAAppID() {
        return meta("AGORA_RTSA_APP_ID", "");
    }

    public static String getDiscoverySite() {
        return meta("DISCOVERY_SITE", "");
    }

    public static String getPromotionsSite() {
        return meta("PROMOTIONS_SITE", "");
    }

    public static String getCloudServiceSite() {
        return meta("CLOUD_SERVICE_SITE", "");
    }

    public static String getDeviceStoreSite(String content) {
        // A slash is always inserted: site S and content p give "S/p". With no DEVICE_STORE_SITE,
        // the result is "/p".
        return String.format("%s/%s", meta("DEVICE_STORE_SITE", ""), content);
    }

    public static String getCaughtOnRenvizaFormUrl() {
        return meta("CAUGHT_ON_RENVIZA_FORM_URL", "");
    }

    public static String getLegacyAgreementUrl() {
        return meta("LEGACY_AGREEMENT_URL", "");
    }

    public static String getLegacyCloudServiceUrl() {
        return meta("LEGACY_CLOUD_SERVICE_URL", "");
    }

    public static String getHumanDetectionUrl() {
        return meta("HUMAN_DETECTION_URL", "");
    }

    public static String getZendeskUrl(Context context) {
        return meta("ZENDESK_URL", "");
    }

    /** The FAQ page: the app's faq_url, unless the FAQ_URL meta-data names another. */
    public static String getFaqUrl(Context context) {
        // The faq_url resource is read on every call, even when FAQ_URL is set, so this needs a
        // context or a prior init.
        return meta("FAQ_URL", ctx(context).getString(com.melsatra.mynetvue4.R.string.faq_url));
    }
    //endregion

    //region folders
    public static String getReachableDir(Context context) {
        return reachable(context).getAbsolutePath();
    }

    public static String getMp4Dir(Context context) {
        return dir(reachable(context), "mp4");
    }

    public static String getCloudStoragePublicDir(Context context) {
        return dir(reachable(context), "cloud");
    }

    /**
     * Unlike getCloudStoragePublicDir, this folder sits in the cache directory, which the system
     * may clear when storage runs low.
     */
    public static String getCloudStorageDir(Context context) {
        return dir(ctx(context).getCacheDir(), "cloud");
    }

    public static String getThumbDir(Context context) {
        return dir(ctx(context).getFilesDir(), "thumb");
    }

    public static String getAvatarDir(Context context) {
        return dir(ctx(context).getFilesDir(), "avatar");
    }

    public static String getImageLruDir(Context context) {
        return dir(ctx(context).getCacheDir(), "image");
    }

    public static String getStatsDir(Context context) {
        return dir(ctx(context).getFilesDir(), "stats");
    }

    public static String getTemporaryDir(Context context) {
        return dir(ctx(context).getCacheDir(), "temp");
    }

    public static String getLogCache(Context context) {
        return dir(ctx(context).getCacheDir(), "log");
    }

    public static String getLogDir(Context context, String name) {
        // Both the log cache folder and the named subfolder are created if missing.
        return dir(new File(getLogCache(context)), name);
    }

    public static String getUDIDPath(Context context) {
        // Only the path is built; neither the file nor any folder is created here.
        return new File(reachable(context), "udid").getAbsolutePath();
    }

    public static String getPrivateImagePath(Context context, String fileName) {
        // The images folder is created, but not the file itself.
        return new File(dir(ctx(context).getFilesDir(), "images"), fileName).getAbsolutePath();
    }

    /** The advertisements' list in the folder the synced archive is extracted to. */
    public static String getAdvertiseDir() {
        // Relies on ACTIVITIES_PATH, so this must be called after init has set it.
        return new File(ACTIVITIES_PATH, "advertise.json").getAbsolutePath();
    }

    public static String getAdvertiseImageDir(String picName) {
        return new File(ACTIVITIES_PATH, picName).getAbsolutePath();
    }
    //endregion
}
