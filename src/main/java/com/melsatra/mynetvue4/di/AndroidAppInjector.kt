/*
 * Wires app-wide dependency injection and activity bookkeeping. init builds the Dagger
 * AppComponent, injects it into the application, and registers one lifecycle-callback object. That
 * object counts started activities, runs per-class resume and pause hooks, and injects each
 * created BaseActivity and its fragments. When constructed, the same object fills
 * BannedActionReceiverCache with handlers that pair an action with a list of activity classes, and
 * registers a single receiver for those actions. Because of that, notifyLogout and the ban methods
 * only need to send a broadcast. hasForegroundActivity reads the counter back through the
 * application.
 */
package com.melsatra.mynetvue4.di

import addx.AddXPlaybackActivity
import addx.AddXPlayerActivity
import addx.AddXUtils

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.launcher.ARouter
import com.google.common.base.Throwables
import com.melsatra.android.app.BannedActionHandler
import com.melsatra.android.app.BannedActionReceiverCache
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.base.BaseFragment
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.di.base.BaseUserActivity
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.di.component.DaggerAppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.service.error.CrashHandler
import com.melsatra.mynetvue4.ui.cloudservice.NotPurchasedActivity
import com.melsatra.mynetvue4.ui.cloudservice.OrderConfirmActivity
import com.melsatra.mynetvue4.ui.cloudservice.PlanSelectActivity
import com.melsatra.mynetvue4.ui.cloudservice.SelectPayMethodActivity
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOfflineWiFiConfigActivity
import com.melsatra.mynetvue4.ui.home.HomeActivity
import com.melsatra.mynetvue4.ui.home.HomeActivityBase
import com.melsatra.mynetvue4.ui.v6.AccountInfoDisplayActivity
import com.melsatra.mynetvue4.ui.v6.AccountInfoInputActivity
import com.melsatra.mynetvue4.ui.v6.LoginWithPasswordActivity
import com.melsatra.mynetvue4.ui.v6.SendCodeActivity
import com.melsatra.mynetvue4.utils.OEMUtils

import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.JvmStatic

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object AndroidAppInjector {
    private const val ACTION_USER_LOGOUT = "com.melsatra.action.ACTION_USER_LOGOUT"
    private const val ACTION_PURCHASED = "com.melsatra.action.ACTION_PURCHASED"
    private const val ACTION_TERMINATE_SEND_CODE_FLOW = "com.melsatra.action.ACTION_TERMINATE_SEND_CODE_FLOW"
    // 下面的广播会关闭第三方的回放和播放界面，并打开首页
    private const val ACTION_TERMINATE_THIRD_PARTY_PLAYERS = "com.melsatra.action.ACTION_TERMINATE_THIRD_PARTY_PLAYERS"

    /**
     * The component is built and injected into the application before the callbacks are
     * registered, so the component exists by the time onActivityCreated asks NVApplication for it.
     * Only activities created after registration pass through the callbacks.
     */
    fun init(context: Context) {
        val app = NVApplication.get(context)
        CrashHandler.init(app)
        val appComponent = DaggerAppComponent.builder()
            .application(app)
            .build()
        appComponent.inject(app)

        app.registerActivityLifecycleCallbacks(
            ActivityLifecycleCallbacksImpl(app).hook(AddXUtils.getActivityLifecycleHooks())
        )
    }

    /**
     * True while at least one BaseUserActivity sits between onStarted and onStopped. Returns false
     * when the application holds no ActivityLifecycleCallbacksImpl, for example before init.
     */
    fun hasForegroundActivity(context: Context): Boolean {
        val application = NVApplication.get(context)
        val cb = application.getLifecycleCallbacks(ActivityLifecycleCallbacksImpl::class.java)
        return cb?.activityCount?.let { it.get() >= 1 } ?: false
    }

    /**
     * Implementations are stored per activity class name through hook() and called from
     * onActivityResumed and onActivityPaused.
     */
    interface ActivityLifecycleHook {
        fun onActivityResume(activity: Activity)

        fun onActivityPause(activity: Activity)
    }

    fun notifyLogout(context: Context) {
        // ACTION_USER_LOGOUT is bound to HomeActivity in initBannedActionReceiver, so this
        // broadcast reaches that screen through the shared receiver.
        IntentBuilder(ACTION_USER_LOGOUT).broadcast(context)
    }

    /**
     * JvmStatic lets Java callers write AndroidAppInjector.banPurchased(context) without going
     * through INSTANCE.
     */
    @JvmStatic
    fun banPurchased(context: Context) {
        IntentBuilder(ACTION_PURCHASED).broadcast(context)
    }

    fun banSendCodeFlow(context: Context) {
        IntentBuilder(ACTION_TERMINATE_SEND_CODE_FLOW).broadcast(context)
    }

    fun banThirdPartyPlayers(context: Context) {
        IntentBuilder(ACTION_TERMINATE_THIRD_PARTY_PLAYERS).broadcast(context)
        // The home screen is started right after the broadcast, with true passed as the
        // list-refresh argument.
        HomeActivityBase.startWithListRefresh(context, true)
    }

    internal class ActivityLifecycleCallbacksImpl(application: NVApplication) :
        Application.ActivityLifecycleCallbacks {
        /**
         * Counts only BaseUserActivity instances; other activities are skipped in both
         * onActivityStarted and onActivityStopped, so the increments and decrements stay paired.
         */
        val activityCount = AtomicInteger(0)
        /**
         * Keyed by the fully qualified class name (javaClass.name), with one hook per class; a
         * repeated name passed to hook() replaces the earlier entry.
         */
        private val activityMap = hashMapOf<String, ActivityLifecycleHook>()

        init {
            // Runs during construction, so the banned-action receiver is live before init
            // registers this object for lifecycle events.
            initBannedActionReceiver(application)
        }

        override fun onActivityCreated(
            activity: Activity,
            savedInstanceState: Bundle?
        ) {
            LOG.debug("atyCnt:$activityCount, aty:${activity.javaClass.simpleName}")
            CrashHandler.updateLastActivity(activity)
            val appComponent = NVApplication.getAppComponent(activity)
            // Injection runs before BannedActionReceiverCache.check, so the activity is already
            // set up when the check runs.
            injectToActivity(
                appComponent,
                activity,
                savedInstanceState
            )
            // 检查当前页面是否需要关闭
            BannedActionReceiverCache.check(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            if (activity is BaseUserActivity) {
                // Example: the first BaseUserActivity starts, the count goes 0→1, and
                // fromBackground is true. Moving from A to B starts B (count 2) before A stops
                // (back to 1), so B sees false. After every activity has stopped (count 0), the
                // next start reaches 1 again and reports true.
                val count = activityCount.incrementAndGet()
                val fromBackground = count == 1
                LOG.debug("activityCount=$count, startFromBackground:$fromBackground")
                activity.setStartFromBackground(fromBackground)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            val hook = activityMap[activity.javaClass.name]
            hook?.onActivityResume(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            val hook = activityMap[activity.javaClass.name]
            hook?.onActivityPause(activity)
        }

        override fun onActivityStopped(activity: Activity) {
            if (activity is BaseUserActivity)
                LOG.debug("activityCount=${activityCount.decrementAndGet()}, class:${activity.javaClass.simpleName}")
        }

        override fun onActivitySaveInstanceState(
            activity: Activity,
            outState: Bundle
        ) {

        }

        override fun onActivityDestroyed(activity: Activity) {
            LOG.debug("atyCnt:$activityCount, aty:${activity.javaClass.simpleName}")
        }

        /**
         * Returns this so that init can chain the call onto the constructor.
         */
        fun hook(hooks: List<Pair<String, ActivityLifecycleHook>>): ActivityLifecycleCallbacksImpl {
            hooks.forEach {
                this.activityMap[it.first] = it.second
            }
            return this
        }

        fun initBannedActionReceiver(application: NVApplication) {
            // The force-logout handler clears the user component and then jumps to login. A
            // failure is logged and not rethrown, so it does not escape the receiver. The handlers
            // added next each pair an action with activity classes, and the application's own
            // bannedActionHandlers are appended last.
            BannedActionReceiverCache.bind("com.melsatra.client.action.FORCE_LOGOUT") { context, _, action ->
                try {
                    NVApplication.get(context).clearUserComponent()
                    OEMUtils.jumpToLoginAndClearTask(context)
                } catch (e: Exception) {
                    LOG.error("action:{}, err:{}", action, Throwables.getStackTraceAsString(e))
                }
            }.add(
                BannedActionHandler(ACTION_PURCHASED, listOf(
                    NotPurchasedActivity::class.java,
                    PlanSelectActivity::class.java,
                    OrderConfirmActivity::class.java,
                    SelectPayMethodActivity::class.java
                )),
                BannedActionHandler("com.melsatra.action.ACTION_TERMINATE_ADD_DEVICE_FLOW", AddDeviceUtils.whiteList),
                BannedActionHandler("com.melsatra.action.ACTION_TERMINATE_WIFI_CONFIG", listOf(DeviceOfflineWiFiConfigActivity::class.java)),
                BannedActionHandler(ACTION_TERMINATE_SEND_CODE_FLOW, listOf(
                    SendCodeActivity::class.java,
                    AccountInfoInputActivity::class.java,
                    AccountInfoDisplayActivity::class.java,
                    LoginWithPasswordActivity::class.java
                )),
                BannedActionHandler(ACTION_TERMINATE_THIRD_PARTY_PLAYERS, listOf(
                    AddXPlayerActivity::class.java,
                    AddXPlaybackActivity::class.java
                )),
                BannedActionHandler(ACTION_USER_LOGOUT, listOf(
                    HomeActivity::class.java
                ))
            ).add(application.bannedActionHandlers)
            // One receiver for every action the cache now holds hands each broadcast to it.
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // An intent with a null action is dropped by the early return.
                    BannedActionReceiverCache.handleReceivedIntent(context, intent, intent.action ?: return)
                }
            }
            // The filter is read only after every bind and add above, so it covers all the actions
            // those calls put in the cache.
            val filter = BannedActionReceiverCache.getFilter()
            // From Android 13, RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent by this
            // app. Older versions use the overload without flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) application.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
            else application.registerReceiver(receiver, filter)
        }
    }

    /**
     * Acts only on BaseActivity. Extras are built from the saved state and the intent, and a
     * BaseUserActivity receives them before onAppComponentBuilt. ARouter.init is called on every
     * such creation. Any exception is logged with the activity's class name, and the activity's
     * creation carries on.
     */
    private fun injectToActivity(
        appComponent: AppComponent,
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        try {
            if(activity is BaseActivity) {
                val extras = ExtrasParser(savedInstanceState, activity.getIntent())
                if (activity is BaseUserActivity) {
                    activity.onInstanceStateReadable(extras)
                }
                val application = activity.getApplication()
                if (application != null) {
                    ARouter.init(application)
                } else {
                    LOG.error("Failed to init ARouter without app instance!")
                }

                activity.onAppComponentBuilt(appComponent, extras)
                registerFragmentLifecycleCallbacks(activity, appComponent, extras)
            }
        } catch (e: Exception) {
            LOG.error(
                activity.javaClass.simpleName + ": " + Throwables.getStackTraceAsString(e)
            )
        }
    }

    private fun registerFragmentLifecycleCallbacks(
        activity: Activity,
        appComponent: AppComponent,
        parser: ExtrasParser
    ) {
        // Activities without a support FragmentManager get no fragment injection.
        if (activity !is FragmentActivity) return
        // Passing true as the second argument also covers nested child fragments. Every fragment
        // reuses the parser and component captured when its activity was created.
        activity.getSupportFragmentManager()
            .registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentCreated(
                    fm: FragmentManager,
                    fragment: Fragment,
                    savedInstanceState: Bundle?
                ) {
                    injectToFragment(
                        fragment,
                        appComponent,
                        parser,
                        activity.javaClass.simpleName
                    )
                }
            }, true)
    }

    private fun injectToFragment(
        fragment: Fragment,
        appComponent: AppComponent,
        parser: ExtrasParser,
        activityName: String
    ) {
        try {
            if (fragment is BaseFragment) {
                // Only BaseFragment instances are injected. A failure is logged as
                // "Activity.Fragment: trace" and does not stop the fragment from being created.
                fragment.onAppComponentBuilt(appComponent, parser)
            }
        } catch (e: Exception) {
            LOG.error(
                activityName + "." + fragment.javaClass.simpleName + ": " + Throwables.getStackTraceAsString(
                    e
                )
            )
        }
    }


    private val LOG: Logger = LoggerFactory.getLogger("AndroidAppInjector")
}
