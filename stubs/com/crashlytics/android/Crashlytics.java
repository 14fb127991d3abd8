/*
 * Stand-in for Fabric's Crashlytics kit (com.crashlytics.android, served by no registry); the app
 * reports crashes through Firebase Crashlytics, and this kit sends nothing.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
