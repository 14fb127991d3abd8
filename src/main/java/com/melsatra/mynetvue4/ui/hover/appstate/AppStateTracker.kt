/*
 * Keeps a map from each live activity to its latest lifecycle state. The map is fed by lifecycle
 * callbacks that the constructor registers on the application. After each change it sends every
 * listener a fresh snapshot of the map. Service states are not tracked; they are queried from the
 * system each time they are read.
 */
package com.melsatra.mynetvue4.ui.hover.appstate

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle

/**
 * Follows the app's activity stack through the lifecycle callbacks, and reads which of its
 * services run, for the hover menu's app-state page.
 */
class AppStateTracker(private val application: Application) {

    class ActivityState(val name: String, val state: String)

    class ServiceState(val name: String, val isRunning: Boolean)

    class ActivityStackChangeEvent(val activityStack: List<ActivityState>)

    interface ActivityStackChangeEventListener {
        fun onActivityStackChangeEvent(event: ActivityStackChangeEvent?)
    }

    /**
     * Insertion-ordered, so the first activity seen stays first. A state update keeps the
     * activity's place, and a destroyed activity leaves the map.
     */
    private val stack = LinkedHashMap<Activity, String>()
    /**
     * A set, so a listener that is registered twice is still notified only once per change.
     */
    private val listeners = LinkedHashSet<ActivityStackChangeEventListener>()

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = update(activity, "created")
        override fun onActivityStarted(activity: Activity) = update(activity, "started")
        override fun onActivityResumed(activity: Activity) = update(activity, "resumed")
        override fun onActivityPaused(activity: Activity) = update(activity, "paused")
        override fun onActivityStopped(activity: Activity) = update(activity, "stopped")
        // Saving instance state changes no state shown here, so it is ignored.
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            // The activity is removed rather than marked, so this map no longer holds the
            // instance.
            stack.remove(activity)
            notifyListeners()
        }
    }

    init {
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    /**
     * The app's activities, oldest first, with their last lifecycle state.
     */
    val activityStates: List<ActivityState>
        get() = stack.map { (activity, state) -> ActivityState(activity.javaClass.simpleName, state) }

    /**
     * The app's services that the system reports as running.
     */
    @Suppress("DEPRECATION")
    val serviceStates: List<ServiceState>
        get() {
            val manager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Int.MAX_VALUE asks for every running service. The filter keeps only this app's
            // package, and started tells whether a service was explicitly started.
            return manager.getRunningServices(Int.MAX_VALUE)
                .filter { it.service.packageName == application.packageName }
                .map { ServiceState(it.service.shortClassName, it.started) }
        }

    fun registerEventChangedListener(listener: ActivityStackChangeEventListener) {
        listeners.add(listener)
    }

    fun unregisterEventChangedListener(listener: ActivityStackChangeEventListener) {
        listeners.remove(listener)
    }

    private fun update(activity: Activity, state: String) {
        // Adds the activity on its first event; after that, only its state is overwritten in
        // place.
        stack[activity] = state
        notifyListeners()
    }

    private fun notifyListeners() {
        // The event carries a list built at this moment, so listeners see the stack as it was at
        // this change.
        val event = ActivityStackChangeEvent(activityStates)
        // A copy is iterated, so a listener can unregister itself or another listener during the
        // callback without a ConcurrentModificationException.
        listeners.toList().forEach { it.onActivityStackChangeEvent(event) }
    }
}
