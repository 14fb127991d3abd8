package com.belvovia.common.utils;

import android.app.Activity;
import android.app.Application;

/**
 * Finds the app's screens.
 */
public final class UiUtil {

    private UiUtil() {
    }

    /**
     * The newest live activity of the app whose class has the given simple name, or null.
     */
    public static Activity getActivitieByApplication(Application application, String simpleName) {
        Utils.init(application);
        Activity found = null;
        for (Activity activity : Utils.getActivityList()) {
            if (!activity.isFinishing() && activity.getClass().getSimpleName().equals(simpleName)) {
                found = activity;
            }
        }
        return found;
    }
}
