/*
 * Records activities whose class equals or extends any class in a ban list, holding them only
 * weakly, and later finishes those still running. check records a match, clear finishes the
 * recorded ones and empties the record, and isValid accepts a handler only if it exists and has a
 * non-empty action.
 */
package com.melsatra.android.app;

import android.app.Activity;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BannedActionHandler {

    /**
     * Weak references let recorded activities be garbage collected before clear runs.
     */
    private final List<WeakReference<Activity>> bannedObjects = new ArrayList<WeakReference<Activity>>();
    private final List<Class<? extends Activity>> bannedList;
    private final String action;

    public BannedActionHandler(String action, List<Class<? extends Activity>> bannedList) {
        this.bannedList = bannedList;
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public void check(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            for (Class<? extends Activity> item : bannedList) {
                // Stops at the first matching class, but calling check twice with one activity
                // records it twice.
                if (item != null && item.isAssignableFrom(activity.getClass())) {
                    bannedObjects.add(new WeakReference<Activity>(activity));
                    return;
                }
            }
        }
    }

    public void clear() {
        for(WeakReference<Activity> reference : bannedObjects) {
            if (reference != null && reference.get() != null) {
                Activity activity = reference.get();
                if (!activity.isFinishing()) {
                    activity.finish();
                    reference.clear();
                }
            }
        }
        bannedObjects.clear();
    }

    public static boolean isValid(BannedActionHandler handler) {
        return handler != null && !TextUtils.isEmpty(handler.getAction());
    }
}
