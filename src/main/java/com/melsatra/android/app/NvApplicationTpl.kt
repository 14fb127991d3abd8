/*
 * Application base that routes context, resources and configuration changes through
 * LocalizationAppDelegate and creates a WorkManager in onCreate. It remembers registered activity
 * lifecycle callbacks through weak references, so they can later be looked up by type. A
 * process-wide flag records whether the environment is initialized; here it is only stored, and it
 * is set and read through the companion.
 */
package com.melsatra.android.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

import androidx.work.WorkManager

import com.melsatra.android.localization.LocalizationAppDelegate

import java.lang.ref.WeakReference
import java.util.HashSet

abstract class NvApplicationTpl : NvApplicationBuild() {

    companion object {
        /**
         * Held in the companion, so it is shared by the whole process rather than kept per
         * instance.
         */
        private var envInitialized = false

        @JvmStatic
        fun isEnvInitialized() = envInitialized

        @JvmStatic
        fun setEnvInitialized(initialized: Boolean) {
            envInitialized = initialized
        }
    }

    /**
     * Set in onCreate. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var workManger: WorkManager
    private val localizationAppDelegate = LocalizationAppDelegate()
    /**
     * Weak references keep this set from holding callbacks alive. References whose callback was
     * collected are skipped when the set is read.
     */
    private val lifecycleCbRefs = HashSet<WeakReference<Application.ActivityLifecycleCallbacks>>()

    abstract fun afterEnvInitialized()

    abstract fun bindPush()

    val bannedActionHandlers: List<BannedActionHandler>
        get() = emptyList()

    override fun onCreate() {
        super.onCreate()
        workManger = WorkManager.getInstance(this)
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(
                    localizationAppDelegate.attachBaseContext(base))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        localizationAppDelegate.onConfigurationChanged(this, newConfig)
    }

    override fun getApplicationContext(): Context = localizationAppDelegate.getApplicationContext(super.getApplicationContext())

    override fun getResources(): Resources = localizationAppDelegate.getLocalizedResources(this, super.getResources())

    /**
     * Final, so subclasses cannot bypass the tracking. A callback that is already tracked
     * (compared by equals against the live callbacks) is still registered with the platform again,
     * but is not recorded twice.
     */
    final override fun registerActivityLifecycleCallbacks(callback: Application.ActivityLifecycleCallbacks) {
        super.registerActivityLifecycleCallbacks(callback)
        synchronized(lifecycleCbRefs) {
            if(!getLifecycleCbs().contains(callback)) {
                lifecycleCbRefs.add(WeakReference(callback))
            }
        }
    }

    /**
     * Builds a fresh set of the callbacks that are still alive. For instance, two references with
     * one of them cleared give a one-element set.
     */
    private fun getLifecycleCbs(): Set<Application.ActivityLifecycleCallbacks> {
        synchronized(lifecycleCbRefs) {
            if (lifecycleCbRefs.isNullOrEmpty()) {
                return emptySet()
            } else {
                val exist = HashSet<Application.ActivityLifecycleCallbacks>()
                lifecycleCbRefs.forEach { ref->
                    val cb = ref.get()
                    if(cb ==null) return@forEach
                    if(!exist.contains(cb)) exist.add(cb)
                }
                return exist
            }
        }
    }

    /**
     * Returns the first live callback whose class is clazz or a subclass of it, or null when clazz
     * is null or nothing matches. With several matches, which one wins depends on HashSet
     * iteration order.
     */
    fun <T : Application.ActivityLifecycleCallbacks> getLifecycleCallbacks(clazz: Class<T>?): T? {
        synchronized(lifecycleCbRefs) {
            var result: T? = null
            if (clazz == null) return null
            for (cb in getLifecycleCbs()) {
                if (clazz.isAssignableFrom(cb.javaClass)) {
                    result = cb as T
                    break
                }
            }
            return result
        }
    }

}
