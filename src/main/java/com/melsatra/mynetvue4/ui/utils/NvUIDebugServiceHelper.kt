/*
 * Starts DemoHoverMenuService once overlay drawing is granted, with the permission check triggered
 * through a ClickCounter fed by view taps or a Handler. It reuses NvOverlayPermissionHelper, so
 * the host must still route activity results to checkPermissionResult.
 */
package com.melsatra.mynetvue4.ui.utils

import com.melsatra.mynetvue4.ui.hover.DemoHoverMenuService
import android.content.Intent
import android.os.Handler
import android.view.View
import com.melsatra.android.view.ClickCounter
import com.melsatra.mynetvue4.base.BaseActivity

class NvUIDebugServiceHelper(activity: BaseActivity) :
    NvOverlayPermissionHelper({ granted ->
        if (granted) {
            activity.startService(Intent(activity, DemoHoverMenuService::class.java))
        }
    }){

    private val backDoorClickCounter: ClickCounter = ClickCounter(
        "check-overlay-permission",
        MAX_CLICK_COUNT,
        {
            checkPermission(activity)
        }
    )

    fun count(v: View?) {
        // Null views or handlers are ignored rather than passed to the counter.
        if (v == null) return
        backDoorClickCounter.count(v)
    }

    fun count(handler: Handler?) {
        if (handler == null) return
        backDoorClickCounter.count(handler)
    }

    companion object {
        // 点击该次数触发悬浮窗权限检查
        private const val MAX_CLICK_COUNT = 8
    }
}
