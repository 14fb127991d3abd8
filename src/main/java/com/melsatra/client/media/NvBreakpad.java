/*
 * Checks that the dump directory is non-empty, then calls the native crash-dump init and maps a
 * positive native result to true and anything else to false.
 */
package com.melsatra.client.media;

import android.text.TextUtils;
import android.util.Log;

public class NvBreakpad {

    private static native int nativeInitBreakpad(final String dumpFileDir);

    public static boolean initBreakpad(final String dumpFileDir){
        if(TextUtils.isEmpty(dumpFileDir)){
            Log.e("NvBreakpad", "dumpFileDir can not be empty");
            return false;
        }
        return nativeInitBreakpad(dumpFileDir) > 0 ? true : false;
    }
}
