/*
 * Wraps the power and keyguard services so callers can keep the screen on, blank it by proximity,
 * light it briefly, or toggle the lock screen. The constructor builds three wake locks once from
 * the context held by A4xContext. Each start method acquires its lock and the matching stop method
 * releases it, both checking isHeld first. Callers share one manager through instance.
 */
package com.ai.addxbase

import android.app.KeyguardManager
import android.content.Context
import android.os.PowerManager

class WakeLockManager {
    var powerManager: PowerManager? = null
    var mScreenOnWakeLock: PowerManager.WakeLock? = null
    var mScreenOffWakeLock: PowerManager.WakeLock? = null
    var mScreenLightWakeLock: PowerManager.WakeLock? = null
    private var keyguardLock: KeyguardManager.KeyguardLock? = null

    init {
        // All three locks are built here once and reused by every start and stop call.
        powerManager = A4xContext.getInstance().getmContext().getSystemService(Context.POWER_SERVICE) as PowerManager
        powerManager?.let {
            mScreenLightWakeLock = powerManager!!.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "LightWakeLock")
            mScreenOnWakeLock = powerManager?.newWakeLock(PowerManager.FULL_WAKE_LOCK, "ScreenOnWakeLock")
            mScreenOffWakeLock = powerManager?.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "ScreenOffWakeLock")
        }
    }

    /**
     * Acquiring only when not held keeps the reference count at one, so a single stopKeepScreenOn
     * call frees the lock however often this runs.
     */
    fun keepScreenOn() {
        if (mScreenOnWakeLock != null) {
            if (!mScreenOnWakeLock!!.isHeld) {
                mScreenOnWakeLock?.acquire()
            }
        }
    }

    /**
     * Releasing an unheld wake lock throws, so the isHeld check lets this run even when the screen
     * was never kept on.
     */
    fun stopKeepScreenOn() {
        if (mScreenOnWakeLock != null) {
            if (mScreenOnWakeLock!!.isHeld) {
                mScreenOnWakeLock?.release()
            }
        }
    }

    fun turnOffScreen() {
        if (mScreenOffWakeLock != null && !mScreenOffWakeLock!!.isHeld) {
            mScreenOffWakeLock?.acquire()
        }
    }

    fun stopTurnOffScreen() {
        if (mScreenOffWakeLock != null) {
            if (mScreenOffWakeLock!!.isHeld) {
                mScreenOffWakeLock?.release()
            }
        }
    }

    fun lightScreenWakeup() {
        // The 5000 ms timeout releases the lock by itself; stopLightScreenWakeup only ends it
        // sooner while it is still held.
        mScreenLightWakeLock?.acquire(5000)
    }

    fun stopLightScreenWakeup() {
        if (mScreenLightWakeLock != null) {
            if (mScreenLightWakeLock!!.isHeld) {
                mScreenLightWakeLock?.release()
            }
        }
    }

    fun setScreenKeyBoard(enable: Boolean) {
        val mKeyguardManager = A4xContext.getInstance().getmContext().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
        val mKeyguardLock: KeyguardManager.KeyguardLock? = keyguardLock ?: mKeyguardManager?.newKeyguardLock("Lock")?.also { keyguardLock = it }
        if (enable) {
            mKeyguardLock?.reenableKeyguard()
        } else {
            mKeyguardLock?.disableKeyguard()
        }
    }


    fun isUserLocked(): Boolean {
        val mKeyguardManager = A4xContext.getInstance().getmContext().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return mKeyguardManager.inKeyguardRestrictedInputMode()
    }

    fun isScreenLight(): Boolean {
        val pm = A4xContext.getInstance().getmContext().getSystemService(Context.POWER_SERVICE) as PowerManager
        return pm.isScreenOn
    }

    fun wakeUpAndUnlock(context: Context) {
        /*解锁*/
        val km: KeyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        val kl: KeyguardManager.KeyguardLock = km.newKeyguardLock("unLock")
        kl.disableKeyguard()
        /*获取电源管理器对象*/
        val pm: PowerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val wl: PowerManager.WakeLock = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.SCREEN_DIM_WAKE_LOCK, "com.example.app:bright")
        /*点亮屏幕*/
        wl.acquire()
        // Releasing right after acquire leaves no lock held; only the wake-up from
        // ACQUIRE_CAUSES_WAKEUP remains.
        wl.release()
    }

    companion object {
        /**
         * Created when the companion loads; as a var it can be replaced, and instance returns
         * whatever is stored.
         */
        var mWakeLockManager: WakeLockManager = WakeLockManager()
            get() = field

        val instance: WakeLockManager
            get() {
                return mWakeLockManager
            }
    }
}
