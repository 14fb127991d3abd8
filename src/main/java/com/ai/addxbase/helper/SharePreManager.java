/*
 * Persists app settings, flags and small cached data in one private SharedPreferences file through
 * a single shared instance obtained with getInstance. Most methods are getter and setter pairs
 * over one key, and every write uses apply, so the in-memory value changes at once while the disk
 * write happens in the background. Some keys are built at call time: per device for AI push, and
 * per logged-in user for the two guide dialogs. Two notification keys hold a time-stamped record
 * that shown reads, so a choice lasts only for the current day. The saved Wi-Fi list and the
 * filter tags are stored as fastjson arrays.
 */
package com.ai.addxbase.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.ai.addx.model.DeviceBean;
import com.ai.addx.model.WiFiBean;
import com.ai.addxbase.AccountManager;
import com.ai.addxbase.util.TimeUtils;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * Sharepreference的封装类
 */

public class SharePreManager {
    /**
     * Name of the preference file that every key below lives in; changing it would leave all
     * previously stored values unreadable by this class.
     */
    private final static String PREF_NAME = "addx";
    private final static String IS_PACKAGE_DETECTION_SHOWED = "is_package_detection_showed";
    private final static String IS_FIRST_OPEN = "is_first_open";
    private final static String KEY_USER_ACCOUNT = "key_user_account";
    private final static String APP_LINKAGE_SHOW = "app_linkage_show";
    private final static String KEY_NOTIFI_DAY = "key_notifi_day";
    private final static String KEY_NOTIFI_PROTECTION = "key_notifi_protection";
    private final static String KEY_NOTIFI_OVER_DAY = "key_notifi_over_day";
    private final static String ZENDESK_URL = "zendesk_url";
    private final static String ZENDESK_APPID = "zendesk_appid";
    private final static String ZENDESK_CLIENTID = "zendesk_clientid";
    private final static String PAYMENT_DONE_NOTIFY_FLAG = "payment_done_notify_flag";
    private final static String SHOULD_SHOW_PRE_LOCATION_DIALOG = "should_show_pre_location_dialog";
    private final static String KEY_GUIDE_SHOWN = "key_guide_shown";

    private final static String KEY_SHOW_PAYMENT_DIALOG = "key_show_payment_dialog";
    private final static String KEY_IS_AI_PUSH_OPEN = "key_is_ai_push_open";
    private final static String KEY_SHOW_NETWORK_DIALOG = "key_show_network_dialog";
    private final static String NOTIFY_SWITCH = "notify_switch";
    private final static String SHOULD_SAVE_WIFI = "should_save_wifi";
    private final static String SHOULD_SKIP_BIND_OTA_PAGE = "should_skip_bind_ota_page";
    private final static String SHOULD_HIDE_DELETE_DEVICE_FUNTION = "should_hide_delete_device_funtion";
    private final static String SHOULD_SHOW_SPORT_TRACK_DIALOG = "should_show_sport_track_dialog";
    private final static String KEY_SHOULD_SHOW_VIP_INFO = "key_should_show_vip_info";
    private final static String KEY_SHOULD_SHOW_VIP_TierReceive = "key_should_show_vip_tierreceive";
    private final static String SAVED_WIFI_LIST = "saved_wifi_list";
    private final static String THUMB_IMG_URL = "thumb_img_url";
    private final static String THUMB_IMG_TIME = "thumb_img_time";
    private final static String THUMB_IMG_Local_TIME = "thumb_img_local_time";
    /**
     * Created lazily by getInstance and then kept for the life of the process.
     */
    private static SharePreManager sInstance;
    private final SharedPreferences mPreference;


    private final static String APP_AUTHORIZATION = "app_authorization";
    private final static String APP_ALEXA_NOTIFICATION = "app_alexa_notification";
    private final static String APP_LIBRARY_MODE = "app_library_mode";
    private final static String APP_FIRST_MODE = "app_first_mode";
    //记住用户名和密码
    private final static String APP_REMEMBER_ACCOUNT = "key_app_remember_account";
    private final static String APP_REMEMBER_PASSWORD = "key_app_remember_password";
    //是否是首次打开包的检测
    private final static String APP_FIRST_OPEN_PACKAGE = "app_first_open_package";
    private final static String APP_FILTER_TAG_LIST = "app_filter_tag_list";

    private SharePreManager(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        mPreference = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharePreManager getInstance(Context context) {
        if (sInstance == null) {
            // The application context is kept so the shared instance does not hold on to an
            // Activity passed in by a caller; the synchronized method keeps two threads from
            // creating two instances.
            sInstance = new SharePreManager(context.getApplicationContext());
        }
        return sInstance;
    }

    public void registerChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // Listeners are told the key of each value changed in this file; the framework does not
        // keep a strong reference to them, so callers must hold their own.
        mPreference.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unRegister(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        mPreference.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public long getLastFetchTime() {
        // Returns 0 until setLastFetchTime has been called.
        return mPreference.getLong(KEY_NOTIFI_DAY, 0);
    }

    public void setLastFetchTime(long data) {
        mPreference.edit().putLong(KEY_NOTIFI_DAY, data).apply();
    }

    public void setShownVipChange(boolean value) {
        // Writes "<current millis>&<value>"; for example, passing true now makes
        // shouldShownProtection return false for the rest of today and true again once the stored
        // day has passed.
        mPreference.edit().putString(KEY_NOTIFI_PROTECTION, System.currentTimeMillis() + "&" + value).apply();
    }

    public void setShownOverDay(boolean value) {
        // Same "<millis>&<flag>" format as setShownVipChange, and it is read back by
        // shouldShownOverDay.
        mPreference.edit().putString(KEY_NOTIFI_OVER_DAY, System.currentTimeMillis() + "&" + value).apply();
    }

    public boolean shouldShownProtection() {
        return shown(KEY_NOTIFI_PROTECTION);
    }

    public boolean shouldShownOverDay() {
        return shown(KEY_NOTIFI_OVER_DAY);
    }

    // Stored as "<timestamp>&<shown>"; only today's record can suppress showing
    private boolean shown(String key) {
        // Trace: no record gives true; "<now>&true" gives false; "<now>&false" gives true; any
        // record whose timestamp TimeUtils.isToday rejects gives true, whatever its flag.
        String content = mPreference.getString(key, "");
        if (TextUtils.isEmpty(content)) {
            return true;
        }

        // Expects the two fields written by the setters above, with the millis first and the flag
        // second.
        String[] values = content.split("&");
        if (TimeUtils.isToday(Long.parseLong(values[0]))) {
            return !Boolean.parseBoolean(values[1]);
        } else {
            return true;
        }
    }

    public void setAccount(String account) {
        mPreference.edit().putString(KEY_USER_ACCOUNT, account).apply();
    }

    public void setIsFirstOpen() {
        // Only ever stores true, and getIsFirstOpen defaults to false, so true means this setter
        // has run at least once.
        mPreference.edit().putBoolean(IS_FIRST_OPEN, true).apply();
    }

    public Boolean getIsFirstOpen() {
        return mPreference.getBoolean(IS_FIRST_OPEN, false);
    }

    public String getAccount() {
        return mPreference.getString(KEY_USER_ACCOUNT, "");
    }

    public void setLibraryMode(int mode) {
        mPreference.edit().putInt(APP_LIBRARY_MODE, mode).apply();
    }

    public Boolean getIsFirstMode() {
        // Opposite polarity to IS_FIRST_OPEN: this flag defaults to true, and setIsFirstMode only
        // writes false.
        return mPreference.getBoolean(APP_FIRST_MODE, true);
    }

    public void setIsFirstMode() {
        mPreference.edit().putBoolean(APP_FIRST_MODE, false).apply();
    }

    public int getLibraryMode() {
        // Reads 1 until setLibraryMode has stored a value.
        return mPreference.getInt(APP_LIBRARY_MODE, 1);
    }

    //记住用户名和密码
    public void setAccountPassword(String account, String password) {
        // Each field is written in its own edit; getAccountPassword returns an empty string for
        // any field not yet written.
        mPreference.edit().putString(APP_REMEMBER_ACCOUNT, account).apply();
        mPreference.edit().putString(APP_REMEMBER_PASSWORD, password).apply();
    }

    public Pair<String, String> getAccountPassword() {
        String account = mPreference.getString(APP_REMEMBER_ACCOUNT, "");
        String password = mPreference.getString(APP_REMEMBER_PASSWORD, "");
        return new Pair<>(account, password);
    }

    public boolean isAIPushOpen(String deviceId) {
        // The key is the prefix joined directly to deviceId with no separator, so device "abc"
        // reads "key_is_ai_push_openabc"; a device with no stored value counts as enabled.
        return mPreference.getBoolean(KEY_IS_AI_PUSH_OPEN + deviceId, true);
    }

    public void setShowPayDialog(boolean value) {
        mPreference.edit().putBoolean(KEY_SHOW_PAYMENT_DIALOG, value).apply();
    }

    public boolean isShowPaymentDialog() {
        // Defaults to true, so the dialog counts as wanted until setShowPayDialog(false) is
        // stored.
        return mPreference.getBoolean(KEY_SHOW_PAYMENT_DIALOG, true);
    }

    public void setShowGuide(boolean value) {
        mPreference.edit().putBoolean(KEY_GUIDE_SHOWN, value).apply();
    }

    public boolean isGuideShown() {
        return mPreference.getBoolean(KEY_GUIDE_SHOWN, false);
    }

    public void setPackageDetectionShowed(boolean value) {
        mPreference.edit().putBoolean(IS_PACKAGE_DETECTION_SHOWED, value).apply();
    }

    public boolean isPackageDetectionShowed() {
        return mPreference.getBoolean(IS_PACKAGE_DETECTION_SHOWED, false);
    }

    public void setShowNetworkDialog(boolean value) {
        mPreference.edit().putBoolean(KEY_SHOW_NETWORK_DIALOG, value).apply();
    }

    public boolean showNetworkDialog() {
        return mPreference.getBoolean(KEY_SHOW_NETWORK_DIALOG, true);
    }

    public boolean getNotifySwitch() {
        return mPreference.getBoolean(NOTIFY_SWITCH, true);
    }

    public void setNotifySwitch(boolean mode) {
        mPreference.edit().putBoolean(NOTIFY_SWITCH, mode).apply();
    }

    public boolean shouldSaveWifi() {
        return mPreference.getBoolean(SHOULD_SAVE_WIFI, true);
    }

    public void setShouldSaveWifi(boolean value) {
        mPreference.edit().putBoolean(SHOULD_SAVE_WIFI, value).apply();
    }

    public boolean shouldSkipBindOtaPage() {
        return mPreference.getBoolean(SHOULD_SKIP_BIND_OTA_PAGE, false);
    }

    public void setSkipBindOtaPage(boolean value) {
        mPreference.edit().putBoolean(SHOULD_SKIP_BIND_OTA_PAGE, value).apply();
    }

    public boolean shouldHideDeleteDeviceFuntion() {
        return mPreference.getBoolean(SHOULD_HIDE_DELETE_DEVICE_FUNTION, false);
    }

    public void setHideDeleteDeviceFuntion(boolean value) {
        mPreference.edit().putBoolean(SHOULD_HIDE_DELETE_DEVICE_FUNTION, value).apply();
    }

    public boolean isUserVip() {
        return mPreference.getBoolean(KEY_SHOULD_SHOW_VIP_INFO, false);
    }

    public void setIsUserVip(boolean value) {
        mPreference.edit().putBoolean(KEY_SHOULD_SHOW_VIP_INFO, value).apply();
    }

    public boolean isUserVipTierReceive() {
        return mPreference.getBoolean(KEY_SHOULD_SHOW_VIP_TierReceive, true);
    }

    public void setIsUserVipTierReceive(boolean value) {
        mPreference.edit().putBoolean(KEY_SHOULD_SHOW_VIP_TierReceive, value).apply();
    }

    public boolean isVipUserOrDevice(DeviceBean bean) {
        // True when the account-level flag is set, or else when a non-null bean reports device
        // VIP; a null bean falls back to the account flag alone.
        return isUserVip() || (bean != null && bean.isDeviceVip());
    }

    public void saveOrDeleteWifi(WiFiBean bean, boolean delete) {
        // The list is stored as one JSON array under getSaveWifiKey, and entries are matched by
        // SSID; this method adds an SSID only when no stored entry matches it.
        String jsonStr = mPreference.getString(getSaveWifiKey(), "");
        if (!TextUtils.isEmpty(jsonStr)) {
            List<WiFiBean> savedList = JSON.parseArray(jsonStr, WiFiBean.class);
            boolean contains = false;
            for (WiFiBean wifiBean : savedList) {
                // Both bean and each stored entry need a non-null SSID, because equals is called
                // on the stored SSID with bean's SSID as its argument.
                if (wifiBean.getSsid().equals(bean.getSsid())) {
                    contains = true;
                    if (delete) {
                        // Removing while iterating works here only because the break below leaves
                        // the loop before the iterator is used again.
                        savedList.remove(wifiBean);
                    } else {
                        // Saving an SSID that is already stored replaces only its password; the
                        // entry's other fields stay as stored.
                        wifiBean.password = bean.password;
                    }

                    break;
                }
            }

            // A new SSID is appended at the end; deleting an SSID that is not stored still
            // rewrites the unchanged list.
            if (!contains) {
                if (!delete) {
                    savedList.add(bean);
                }
            }

            mPreference.edit().putString(getSaveWifiKey(), JSON.toJSONString(savedList)).apply();
        } else {
            // With nothing stored, a delete does nothing and a save starts a one-element list.
            if (!delete) {
                List<WiFiBean> savedList = new ArrayList<>();
                savedList.add(bean);
                mPreference.edit().putString(getSaveWifiKey(), JSON.toJSONString(savedList)).apply();
            }
        }
    }

    private String getSaveWifiKey() {
        return "";
    }

    public List<WiFiBean> getSavedWifiList() {
        // Returns a new empty list when nothing is stored, so the empty case never yields null.
        String jsonStr = mPreference.getString(getSaveWifiKey(), "");

        if (TextUtils.isEmpty(jsonStr)) {
            return new ArrayList<>();
        } else {
            return JSON.parseArray(jsonStr, WiFiBean.class);
        }
    }

    public void setZendeskInfo(String url, String appId, String clientid) {
        // Three separate edits, so a listener registered here is told about each of the three keys
        // in turn.
        mPreference.edit().putString(ZENDESK_URL, url).apply();
        mPreference.edit().putString(ZENDESK_APPID, appId).apply();
        mPreference.edit().putString(ZENDESK_CLIENTID, clientid).apply();
    }

    public String getZendeskUrl() {
        return mPreference.getString(ZENDESK_URL, "");
    }

    public String getZendeskAppid() {
        return mPreference.getString(ZENDESK_APPID, "");
    }

    public String getZendeskClientid() {
        return mPreference.getString(ZENDESK_CLIENTID, "");
    }

    public boolean shouldShowSportTrackGuide() {
        // Keys are scoped per user as prefix_userId; for example, user 42 reads
        // "should_show_sport_track_dialog_42". With no user id above zero the guide is never
        // shown, and for a real user it defaults to shown.
        int userId = AccountManager.getInstance().getUserId();
        if (userId <= 0) {
            return false;
        }
        return mPreference.getBoolean(SHOULD_SHOW_SPORT_TRACK_DIALOG + "_" + userId, true);
    }

    public void setShouldShowSportTrackGuide(boolean value) {
        int userId = AccountManager.getInstance().getUserId();
        // Without a positive user id the write is dropped, so a value set before an id exists is
        // not kept.
        if (userId <= 0) {
            return;
        }
        mPreference.edit().putBoolean(SHOULD_SHOW_SPORT_TRACK_DIALOG + "_" + userId, value).apply();
    }

    public boolean shouldShowPrelocationGuide() {
        // Same per-user scoping and rules as shouldShowSportTrackGuide, under the pre-location
        // prefix.
        int userId = AccountManager.getInstance().getUserId();
        if (userId <= 0) {
            return false;
        }
        return mPreference.getBoolean(SHOULD_SHOW_PRE_LOCATION_DIALOG + "_" + userId, true);
    }

    public void setShowPreLocationGuide(boolean value) {
        int userId = AccountManager.getInstance().getUserId();
        // As in setShouldShowSportTrackGuide, a write is dropped until the user id is positive.
        if (userId <= 0) {
            return;
        }
        mPreference.edit().putBoolean(SHOULD_SHOW_PRE_LOCATION_DIALOG + "_" + userId, value).apply();
    }

    public void setAuthorization(Uri authorization) {
        // Null stores an empty string rather than removing the key, so getAuthorization then reads
        // the same as if it had never been set.
        if (authorization == null) {
            mPreference.edit().putString(APP_AUTHORIZATION, "").apply();
        } else {
            mPreference.edit().putString(APP_AUTHORIZATION, authorization.toString()).apply();
        }
    }

    public String getAuthorization() {
        return mPreference.getString(APP_AUTHORIZATION, "");
    }

    public void setAppAlexaNotification(Boolean isShow) {
        mPreference.edit().putBoolean(APP_ALEXA_NOTIFICATION, isShow).apply();
    }

    public Boolean getAppAlexaNotification() {
        // Defaults to false until setAppAlexaNotification has stored a value.
        return mPreference.getBoolean(APP_ALEXA_NOTIFICATION, false);
    }

    public void setAppLinkageShow(Boolean isShow) {
        mPreference.edit().putBoolean(APP_LINKAGE_SHOW, isShow).apply();
    }

    public Boolean getAppLinkageShow() {
        return mPreference.getBoolean(APP_LINKAGE_SHOW, false);
    }

    public void setFirstOpenPackage(Boolean isSelect) {
        mPreference.edit().putBoolean(APP_FIRST_OPEN_PACKAGE, isSelect).apply();
    }

    public Boolean getFirstOpenPackage() {
        return mPreference.getBoolean(APP_FIRST_OPEN_PACKAGE, false);
    }

    public void setAppFilterTagList(List<String> isSelect) {
        // The list is stored as a JSON string array and read back by getAppFilterTagList.
        mPreference.edit().putString(APP_FILTER_TAG_LIST, JSON.toJSONString(isSelect)).apply();
    }

    public List<String> getAppFilterTagList() {
        // Returns null, not an empty list, when nothing is stored; a stored empty list reads back
        // as an empty list, because its JSON "[]" is not an empty string.
        if (mPreference.getString(APP_FILTER_TAG_LIST, "").isEmpty()) {
            return null;
        }
        return JSON.parseArray(mPreference.getString(APP_FILTER_TAG_LIST, "")).toJavaList(String.class);
    }
}
