/*
 * Stores per-device video and setup settings in one private SharedPreferences file, reached
 * through a lazily created shared instance. Most keys join a fixed prefix or suffix with a device
 * serial number, so each device keeps its own live resolution, HD flag, thumbnail refresh times
 * and URL, P2P cache expiry and talk volume. The thumbnail setters compare against the stored
 * server time before writing, so timestamps that are not newer are dropped. All writes go through
 * apply(), which persists them asynchronously.
 */
package com.ai.addxbase;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.DeviceBean;

public class VideoSharePreManager {

    private static final String PREF_NAME = "addx_video";

    private static final String THUMB_IMG_URL = "thumb_img_url";
    private static final String THUMB_IMG_TIME = "thumb_img_time";
    private static final String THUMB_IMG_LOCAL_TIME = "thumb_img_local_time";
    private static final String P2P_SERVER_ADDR_PERIOD = "p2p_server_addr_period";
    public static final String COMMUNICATION_VOICE_SIZE = "communication_voice_size";
    public static final String DOOR_SET_ACCOUNT = "door_set_account";

    public static final String AP_LOCAL_CACHE_LINKEDHASH_MODE = "AP_LOCAL_CACHE_LINKEDHASH_MODE";

    private static VideoSharePreManager sInstance = null;
    private final SharedPreferences mPreference;

    private VideoSharePreManager(Context context) {
        this.mPreference = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so concurrent first calls create only one instance; the application context is
     * kept so the singleton does not hold on to a short-lived caller context.
     */
    public synchronized static VideoSharePreManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new VideoSharePreManager(context.getApplicationContext());
        }

        return sInstance;
    }

    public void setLiveRatio(DeviceBean deviceBean,String resolution){
        mPreference.edit().putString("LIVE_RATIO"+deviceBean.getSerialNumber(), resolution).apply();
    }

    public void setLiveRatioHd(DeviceBean deviceBean,boolean ishd){
        mPreference.edit().putBoolean("LIVE_RATIO_ALIAS"+deviceBean.getSerialNumber(), ishd).apply();
    }

    /**
     * 清晰度默认高清
     */
    public boolean getLiveRatioHd(DeviceBean deviceBean) {
        return mPreference.getBoolean("LIVE_RATIO_ALIAS"+deviceBean.getSerialNumber(), true);
    }

    /**
     * 获取清晰度具体分辨率比如：640X480
     */
    public String getLiveRatio(DeviceBean deviceBean){
        // Returns "" when nothing is stored; otherwise strips the prefix, so a stored
        // "VIDEO_SIZE_640X480" comes back as "640X480".
        String string = mPreference.getString("LIVE_RATIO"+deviceBean.getSerialNumber(), "");
        if (TextUtils.isEmpty(string)){
            LogUtils.d("getLiveRatio","string is empty");
            return "";
        }
        LogUtils.d("getLiveRatio","getLiveRatio----resolution:"+string);
        return string.replace("VIDEO_SIZE_", "");
    }

    public void setThumbImgServerLastFresh(String deviceSerial, Long timestamp, String webUrl)
    {
        //have newer timestamp update local preferences
        if (getThumbImgLastServerFreshTime(deviceSerial) < timestamp) {
            mPreference.edit().putLong(deviceSerial + THUMB_IMG_TIME, timestamp).apply();
            mPreference.edit().putString(deviceSerial + THUMB_IMG_URL, webUrl).apply();
        }
    }

    public Long getThumbImgLastServerFreshTime(String deviceSerial)
    {
        return mPreference.getLong(deviceSerial + THUMB_IMG_TIME, 0L);
    }

    public void setThumbImgLocalLastFresh(String deviceSerial, Long timestamp)
    {
        //have newer timestamp update local preferences
        if (getThumbImgLastServerFreshTime(deviceSerial) < timestamp) {
            mPreference.edit().putLong(deviceSerial + THUMB_IMG_LOCAL_TIME, timestamp).apply();
        }
    }

    public Long getThumbImgLastLocalFreshTime(String deviceSerial)
    {
        return mPreference.getLong(deviceSerial + THUMB_IMG_LOCAL_TIME, 0L);
    }

    public void clearThumbImgLastLocalFreshTime(String deviceSerial)
    {
        mPreference.edit().remove(deviceSerial + THUMB_IMG_LOCAL_TIME).apply();
    }

    public boolean isP2pCacheValid(String serialNumber) {
        // Key puts the prefix before the serial; a missing entry reads as 0 and so counts as
        // expired.
        long p2pCacheEndTime = mPreference.getLong(P2P_SERVER_ADDR_PERIOD + serialNumber, 0);
        // The stored value is an absolute end time in epoch milliseconds, and the cache is valid
        // only while it lies in the future.
        return p2pCacheEndTime > System.currentTimeMillis();
    }

    public void setP2pCacheValid(String serialNumber, Long endtime) {
        mPreference.edit().putLong(P2P_SERVER_ADDR_PERIOD + serialNumber, endtime).apply();
    }

    /**
     * @return 返回通话时的音量 默认返回3
     */
    public float getCommunicationVoiceSize(String deviceSerial){
        return  mPreference.getFloat(COMMUNICATION_VOICE_SIZE + deviceSerial, 3F);
    }

    public void setCommunicationVoiceSize(String deviceSerial, float size){
        mPreference.edit().putFloat(COMMUNICATION_VOICE_SIZE + deviceSerial, size).apply();
    }

    public boolean getDoorSetAccount(){
        return mPreference.getBoolean(DOOR_SET_ACCOUNT,false);
    }

    /**
     * This flag can only be set to true here; nothing in this class clears it.
     */
    public void setDoorSetAccount(){
        mPreference.edit().putBoolean(DOOR_SET_ACCOUNT,true).apply();
    }


    /*一体机AP配网，根据bssid获取deviceSsid*/
    public String getApDeviceSsidByBssid(String bssid){
        // The raw BSSID is the whole key, with no prefix, and an unknown BSSID yields "".
        return mPreference.getString(bssid,"");
    }

    /*一体机AP配网，根据bssid获取deviceSsid*/
    public void setApDeviceSsidByBssid(String bssid,String deviceSsid){
        mPreference.edit().putString(bssid,deviceSsid).apply();
    }

    /*一体机AP配网，是否需要LinkedHashMap获取数据*/
    public boolean getApCacheLinkedHashMode(){
        return mPreference.getBoolean(AP_LOCAL_CACHE_LINKEDHASH_MODE,false);
    }

    /*一体机AP配网，设置LinkedHashMap获取数据*/
    public void setApCacheLinkedHashMode(){
        // Like the door flag, this mode only switches on and stays on.
        mPreference.edit().putBoolean(AP_LOCAL_CACHE_LINKEDHASH_MODE,true).apply();
    }

}
