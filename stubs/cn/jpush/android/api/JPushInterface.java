/*
 * Stand-in for the JPush SDK's JPushInterface (cn.jiguang.sdk:jpush, not served). There is no JPush
 * server here: the client never connects and never gets a registration id.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /** Whether the push connection is up: never, with no JPush server. */
    public static boolean getConnectionState(Context context) {
        return false;
    }

    /** The id the JPush server gave this install; empty until one registers, as the SDK does. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
