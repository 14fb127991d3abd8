/*
 * Shows a 4×4-pixel, non-focusable, translucent overlay window in the top-left corner for as long
 * as this service runs. startFloatViewService starts the service on the application handler after
 * a one-second delay, but only when the overlay permission is granted. onCreate adds the view and
 * onDestroy removes it, and the service cannot be bound.
 */
package com.ai.addxbase.savelife

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.A4xContext
import com.ai.addxbase.R
import kotlin.jvm.JvmStatic

class FloatViewService : Service() {
    private var windowManager: WindowManager? = null
    private var mFloatView: View? = null
    private var TAG: String = "FloatViewService"


    companion object {
        @JvmStatic
        fun startFloatViewService(context: Context) {
            // Needs API 23 or higher plus a granted overlay permission; on older versions or
            // without the permission, nothing is started.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M&&Settings.canDrawOverlays(context)){
                LogUtils.d(SaveLife.TAG,"to start FloatViewService")
                // The posted lambda keeps the passed Context until it runs 1000 ms later.
                A4xContext.getInstance().getmApplicationHandler().postDelayed({
                    context.startService(Intent(context, FloatViewService::class.java))
                }, 1000)
            }

        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        LogUtils.d(TAG, "onCreate---")
        showOver()
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d(TAG, "onDestroy---")
        // showOver sets windowManager just before it adds the view, so a null value means showOver
        // never got that far.
        if (windowManager != null) {
            windowManager!!.removeView(mFloatView)
        }
    }

    private fun showOver() {
        LogUtils.d(TAG, "showOver---")
        // Inflating with a null root drops the layout root's own size params; the window size
        // comes from the LayoutParams below.
        val inflater = baseContext.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mFloatView = inflater.inflate(R.layout.inflater_float_view,null)
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        val params: WindowManager.LayoutParams = WindowManager.LayoutParams()
        // API 26 and above need TYPE_APPLICATION_OVERLAY for overlay windows; older versions use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE
        }
        params.width = 4
        params.height = 4
        params.x = 0
        params.y = 0
        params.gravity = Gravity.LEFT or Gravity.TOP
        // Not focusable, so key input keeps going to the windows underneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        params.format = PixelFormat.TRANSLUCENT

        windowManager?.addView(mFloatView, params)

    }
}
