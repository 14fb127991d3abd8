/*
 * Starts Fabric with the Crashlytics and Answers kits, built on the application context so that a
 * passed Activity is not held, and with debug reporting turned off.
 */
package com.melsatra.mynetvue4.utils;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;

import io.fabric.sdk.android.Fabric;

public class CrashlyticsUtils {
    private CrashlyticsUtils() {}

    public static void init(Context context) {
        Context appContext = context.getApplicationContext();
        Crashlytics crashlytics = new Crashlytics();
        Answers answers = new Answers();
        Fabric.with(new Fabric.Builder(appContext)
                .kits(crashlytics, answers)
                .debuggable(false)  // 是否在debug mode也统计report信息
                .build());
    }
}
