/*
 * Counts new ring and motion events per device in a SharedPreferences file keyed by the signed-in
 * user's ID. Callers get the file from getSharePreferences and then add, reduce, read or reset
 * counts by device ID. The Context overloads resolve the file first. Every read and
 * read-modify-write holds one static lock shared by all devices and both counters.
 */
package com.melsatra.mynetvue4.ui.home.renviza;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.rest.NVRestFactory;

public class OwnDeviceEventCountUtils {

    private static final String PREFERENCES_NAME = "pushCount";
    private static final String NEW_RING_PRE_KEY = "ring:";
    private static final String NEW_MOTION_PRE_KEY = "motion:";

    /**
     * A zero-length array used only as the monitor object; its contents are never read.
     */
    private static final byte[] LOCK_OBJ = new byte[0];

    /**
     * Null when the context or the user credential is missing, and the add and reduce methods then
     * do nothing; for user 7 the file is named "pushCount7".
     */
    public static SharedPreferences getSharePreferences(Context context) {
        NVUserCredential credential = NVRestFactory.getKeyManager().getUserCredential();
        return context == null || credential == null ? null : context.getSharedPreferences(PREFERENCES_NAME + credential.userID, Context.MODE_PRIVATE);
    }

    private static String getRingKey(long deviceID) {
        return NEW_RING_PRE_KEY + deviceID;
    }

    private static String getMotionKey(long deviceID) {
        return NEW_MOTION_PRE_KEY + deviceID;
    }

    /**
     * For example "ring:42" passes here and fails isMotionKey.
     */
    public static boolean isRingKey(@NonNull String key){
        return key.startsWith(NEW_RING_PRE_KEY);
    }

    public static boolean isMotionKey(@NonNull String key){
        return key.startsWith(NEW_MOTION_PRE_KEY);
    }

    /**
     * IDs of zero or below, and missing keys, read as 0. Java monitors are reentrant, so the add
     * and reduce paths can call this while already holding the lock.
     */
    public static int getNewRingCount(SharedPreferences sp, long deviceID){
        synchronized (LOCK_OBJ) {
            return deviceID <= 0 ? 0 : sp.getInt(getRingKey(deviceID), 0);
        }
    }

    public static int getNewMotionCount(SharedPreferences sp, long deviceID){
        synchronized (LOCK_OBJ) {
            return deviceID <= 0 ? 0 : sp.getInt(getMotionKey(deviceID), 0);
        }
    }

    public static void addNewMotionCount(Context context, long deviceID){
        if(deviceID == 0) return;
        addNewMotionCount(getSharePreferences(context), deviceID);
    }

    /**
     * Reading and writing inside one locked block stops two concurrent increments from both
     * reading the same value. apply() updates the in-memory values at once, so the next read
     * already sees the new count.
     */
    private static void addNewMotionCount(SharedPreferences sp, long deviceID) {
        if(deviceID == 0 || sp == null) return;
        synchronized (LOCK_OBJ) {
            int count = getNewMotionCount(sp, deviceID);
            sp.edit().putInt(getMotionKey(deviceID), ++count).apply();
        }
    }

    public static boolean reduceMotionCount(Context context, long deviceID) {
        return reduceMotionCount(getSharePreferences(context), deviceID);
    }

    /**
     * True only when a count was lowered: 2 becomes 1 and returns true, while 0 stays 0 and
     * returns false, so the stored value never drops below zero.
     */
    private static boolean reduceMotionCount(SharedPreferences sp, long deviceID) {
        if(deviceID == 0 || sp == null) return false;
        synchronized (LOCK_OBJ) {
            int newCount = getNewMotionCount(sp, deviceID);
            if (newCount <= 0) return false;
            sp.edit().putInt(getMotionKey(deviceID), --newCount).apply();
            return true;
        }
    }

    public static void addNewRingCount(Context context, long deviceID){
        addNewRingCount(getSharePreferences(context), deviceID);
    }

    private static void addNewRingCount(SharedPreferences sharedPreferences, long deviceID) {
        if(deviceID == 0 || sharedPreferences == null) return;
        synchronized (LOCK_OBJ) {
            int count = getNewRingCount(sharedPreferences, deviceID);
            sharedPreferences.edit().putInt(getRingKey(deviceID), ++count).apply();
        }
    }

    /**
     * Writes zeros rather than removing the keys. Both writes go through one editor, so ring and
     * motion reset together; the device ID is not range-checked here.
     */
    public static void clearCount(SharedPreferences sharedPreferences, long deviceID) {
        synchronized (LOCK_OBJ) {
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt(getMotionKey(deviceID), 0);
                editor.putInt(getRingKey(deviceID), 0);
                editor.apply();
            }
        }
    }

}
