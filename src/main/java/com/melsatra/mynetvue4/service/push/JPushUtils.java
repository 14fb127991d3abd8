/*
 * Holds the action and extra-key strings that JPushReceiver matches broadcasts against. It also
 * has static lifecycle and state methods that do no work and return fixed values. Callers always
 * see push as disconnected and stopped, with a registration id of INVALID, whatever they call
 * before.
 */
package com.melsatra.mynetvue4.service.push;

import android.content.Context;

public class JPushUtils {
    /**
     * Actions are compared by exact string equality in JPushReceiver, so these values must match
     * what the sender puts in the intent.
     */
    public static final String ACTION_REGISTRATION_ID = "JPushInterface.ACTION_REGISTRATION_ID";
    public static final String ACTION_MESSAGE_RECEIVED = "JPushInterface.ACTION_MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "JPushInterface.ACTION_NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "JPushInterface.ACTION_NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "JPushInterface.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "JPushInterface.ACTION_CONNECTION_CHANGE";
    public static final String EXTRA_NOTIFICATION_ID = "JPushInterface.EXTRA_NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "JPushInterface.EXTRA_CONNECTION_CHANGE";
    public static final String EXTRA_MESSAGE = "JPushInterface.EXTRA_MESSAGE";
    /**
     * Key for the registration id extra, read only when the action is ACTION_REGISTRATION_ID.
     */
    public static final String EXTRA_REGISTRATION_ID = "JPushInterface.EXTRA_REGISTRATION_ID";
    public static final String EXTRA_EXTRA = "JPushInterface.EXTRA_EXTRA";

    public static void init(Context context){
    }

    public  static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static boolean getConnectionState(Context context) {
        return false;
    }
    public static void setDebugMode(boolean enabled){
    }

    /**
     * Returns the same literal for every context, so no device can be told apart by this id.
     */
    public static String getRegistrationID(Context context) {
        return "INVALID";
    }

    public static void resumePush(Context context) {
    }

    /**
     * Always true, so checks for stopped push always take the stopped path; resumePush changes
     * nothing this reads.
     */
    public static boolean isPushStopped(Context context) {
        return true;
    }
}
