/*
 * Keeps the Application from the first init call and registers lifecycle callbacks on it. The
 * callbacks keep ACTIVITIES ordered from least to most recently created or resumed, and they count
 * started activities. The count turns the first start into onForeground and the last stop into
 * onBackground for each registered listener. Only activities created or resumed after init are
 * tracked.
 */
package com.belvovia.common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Holds the application and follows its activities, so code without a context can reach them,
 * and tells listeners when the app goes to the foreground or the background.
 */
public final class Utils {

    /**
     * Set once by init and never cleared.
     */
    private static Application sApp;
    /**
     * Holds each activity once, oldest first; every access locks on the list itself.
     */
    private static final LinkedList<Activity> ACTIVITIES = new LinkedList<>();
    /**
     * Keyed so a caller can remove its listener later; putting under an existing key replaces that
     * listener, and insertion order sets the order of calls.
     */
    private static final Map<Object, OnAppStatusChangedListener> STATUS_LISTENERS = new LinkedHashMap<>();
    /**
     * Started activities not yet stopped. For example, A starts (0 to 1, foreground), B starts (1
     * to 2), A stops (2 to 1), and B stops (1 to 0, background).
     */
    private static int sStartedCount;

    /**
     * Told when the app's first activity comes to the front and when its last one leaves.
     */
    public interface OnAppStatusChangedListener {
        void onForeground();

        void onBackground();
    }

    private Utils() {
    }

    public static void init(Context context) {
        // A null context or a second call is ignored, so the first context's application stays.
        if (context == null || sApp != null) {
            return;
        }
        sApp = (Application) context.getApplicationContext();
        sApp.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                moveToTop(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (sStartedCount++ == 0) {
                    // The listeners are iterated over a copied array, so a listener may add or
                    // remove listeners during the call.
                    for (OnAppStatusChangedListener l : listeners()) {
                        l.onForeground();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                moveToTop(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The guard keeps the count from going below zero when an activity started before
                // init is stopped after it.
                if (sStartedCount > 0 && --sStartedCount == 0) {
                    for (OnAppStatusChangedListener l : listeners()) {
                        l.onBackground();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (ACTIVITIES) {
                    // Dropping destroyed activities keeps the list from holding them.
                    ACTIVITIES.remove(activity);
                }
            }
        });
    }

    /**
     * The application given to init; null before it.
     */
    public static Application getApp() {
        return sApp;
    }

    /**
     * The newest activity that is alive and not themed as a dialog, or null.
     */
    public static Activity getTopActivityExceptActivityDialog() {
        synchronized (ACTIVITIES) {
            // Walks from newest to oldest; isFloating skips windows themed as dialogs.
            for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
                Activity activity = ACTIVITIES.get(i);
                if (activity.isFinishing() || activity.isDestroyed()) {
                    continue;
                }
                if (activity.getWindow() != null && activity.getWindow().isFloating()) {
                    continue;
                }
                return activity;
            }
        }
        return null;
    }

    /**
     * The live activities, oldest first.
     */
    public static List<Activity> getActivityList() {
        synchronized (ACTIVITIES) {
            // Callers get a copy, so they can iterate without holding the lock while callbacks
            // change the list.
            return new ArrayList<>(ACTIVITIES);
        }
    }

    public static void addOnAppStatusChangedListener(Object key, OnAppStatusChangedListener listener) {
        synchronized (STATUS_LISTENERS) {
            STATUS_LISTENERS.put(key, listener);
        }
    }

    public static void removeOnAppStatusChangedListener(Object key) {
        synchronized (STATUS_LISTENERS) {
            STATUS_LISTENERS.remove(key);
        }
    }

    private static OnAppStatusChangedListener[] listeners() {
        synchronized (STATUS_LISTENERS) {
            return STATUS_LISTENERS.values().toArray(new OnAppStatusChangedListener[0]);
        }
    }

    private static void moveToTop(Activity activity) {
        synchronized (ACTIVITIES) {
            // Removing before adding keeps each activity in the list once, now at the newest end.
            ACTIVITIES.remove(activity);
            ACTIVITIES.addLast(activity);
        }
    }
}
