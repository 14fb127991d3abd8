/*
 * Stand-in for Fabric's Answers kit (com.crashlytics.android.answers, served by no registry); it
 * sends no events.
 */
package com.crashlytics.android.answers;

import io.fabric.sdk.android.Kit;

public class Answers extends Kit {
}
