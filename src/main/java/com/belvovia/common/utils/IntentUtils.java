/*
 * Checks that some activity resolves an intent before starting it, so a missing handler gives a
 * logged warning and false instead of a thrown exception.
 */
package com.belvovia.common.utils;

import android.app.Activity;
import android.content.Intent;

import android.content.Context;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Starts activities only when something can handle the intent.
 */
public class IntentUtils {
    private static final Logger LOG = LoggerFactory.getLogger("IntentUtils");

    public static boolean canStartActivity(Context context, Intent intent) {
        return context != null && intent != null && intent.resolveActivity(context.getPackageManager()) != null;
    }

    /** Returns false when nothing handles the intent. */
    public static boolean startActivity(Context context, Intent intent) {
        if (!canStartActivity(context, intent)) {
            LOG.warn("no activity for {}", intent);
            return false;
        }
        if (!(context instanceof Activity)) {
            // Starting from a non-activity context, such as the application, needs a new task; the
            // flag is added to the caller's own intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
