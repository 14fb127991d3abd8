/*
 * A single shared floating window is inflated from a layout and shown over the app. The user can
 * drag it, its checkboxes can be read, and a view can be saved as a JPEG with the window drawn on
 * top. showWindow must be called first, with an Activity, because it sets the window manager, root
 * view, layout params and visible-frame rect that onTouch, updateViewLayout and the screenshot
 * code unwrap with !!. Drag positions are clamped against mWindowRect, which
 * onConfigurationChanged re-reads while the window is showing. releaseView removes the window and
 * clears the showing flag so it can be shown again.
 */
package com.ai.addxbind.devicebind.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.util.ToastUtils
import com.ai.addxbind.R
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The constructor is private, so the only instance comes from get(). It registers itself as the
 * touch listener of the root view in showWindow.
 */
class  GlobalViewTest private constructor() : View.OnTouchListener {

     private val mShould = true
     
    /**
     * Context
     */
    private var mContext: Context? = null

    /**
     * Window Manager
     */
    private var mWindowManager: WindowManager? = null

    /**
     * View屏幕Rect
     */
    private var mWindowRect: Rect? = null

    /**
     * 页面的根View
     */
    private var mView: View? = null


    /**
     * 实际可控和更新的时间字段
     */
    private var mTimeStateView: TextView? = null

    /**
     * 布局参数
     */
    private var mLayoutParams: WindowManager.LayoutParams? = null

    /**
     * 按下时的触摸坐标及窗口起始坐标
     */
    private var mDownX = 0f
    private var mDownY = 0f
    private var mStartX = 0f
    private var mStartY = 0f

    /**
     * 是否是横屏，默认竖屏
     */
    private var mIsHorizantal = false

    /**
     * 是否正在显示
     */
    private var mIsShowing = false

    /**
     * 时间显示format
     */
    private val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    private var mHandler: Handler? = null

    private var tvCopy :View?=null
    private var tvClear :View?=null

    private var currentFunctionIndex: Int = 0

    /**
     * 展示悬浮窗
     */
    fun showWindow(context: Context) {
        // A second call while showing returns at once, so the first context, view and params stay
        // in use.
        if (mIsShowing){
            return
        }
        mIsShowing = true
        LogUtils.d(TAG, "showWindow")
        this.mContext = context
        mWindowRect = Rect()
        mWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The view is inflated with a null parent, so the layout's root size attributes are
        // dropped; the window size comes only from mLayoutParams below.
        mView = LayoutInflater.from(context).inflate(R.layout.window_delay_time, null)
        mView?.setOnTouchListener(this)
        mLayoutParams = WindowManager.LayoutParams()

        LogUtils.df(TAG,"showWindow sdkInd : %s ",Build.VERSION.SDK_INT)
        // From API 26 on, an app overlay must use TYPE_APPLICATION_OVERLAY; older versions use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mLayoutParams!!.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            mLayoutParams!!.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }

        mLayoutParams!!.format = PixelFormat.RGBA_8888
        // LEFT上方
        mLayoutParams!!.gravity = Gravity.LEFT or Gravity.TOP
        // NOT_TOUCH_MODAL sends touches outside the window to the windows behind it, and
        // NOT_FOCUSABLE keeps key input away from the overlay.
        mLayoutParams!!.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        (context as Activity).window.decorView.getWindowVisibleDisplayFrame(mWindowRect)
        LogUtils.df(TAG,"window width : %s ",mWindowRect!!.width())
        // Both sizes come from the visible frame's width, and the integer division runs first: for
        // a width of 1080, the window is 1080/5*4 = 864 wide and 1080/3*2 = 720 high. The context
        // must be an Activity, or the cast above throws.
        mLayoutParams!!.width = mWindowRect!!.width()/5 *4
        mLayoutParams!!.height = mWindowRect!!.width()/3 *2
        // x and y are still 0, so with LEFT|TOP gravity the window first appears at the top-left
        // corner.
        mWindowManager!!.addView(mView, mLayoutParams)
    }

    fun isEnabled(): Boolean {
        return mIsShowing
    }

    fun isWireSupport(): Boolean {
         // Each call looks the checkbox up again by id and returns false if the window was never
         // inflated or the id is not found.
         return mView?.findViewById<CheckBox>(R.id.check_wireless)?.isChecked?:false
    }

    fun isCableSupport(): Boolean {
        return mView?.findViewById<CheckBox>(R.id.check_cable)?.isChecked?:false
    }

    fun isCableEnable(): Boolean {
        return mView?.findViewById<CheckBox>(R.id.check_cable_enable)?.isChecked?:false
    }

    fun isNetEnable(): Boolean {
        return mView?.findViewById<CheckBox>(R.id.check_net_enable)?.isChecked?:false
    }


    /**
     * Returns false for a null bitmap or when an IOException is thrown. use closes the stream in
     * both cases. The bitmap is recycled only when writing gets past compress without an
     * exception.
     */
    fun save(src: Bitmap?, file: File, format: Bitmap.CompressFormat, recycle: Boolean): Boolean {

        if (src == null) return false
        var result = false
        try {
            BufferedOutputStream(FileOutputStream(file)).use { os ->
                result = src.compress(format, 100, os)
            }
            if (recycle && !src.isRecycled) src.recycle()

        } catch (e: IOException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Draws the overlay's cached image onto the given view's cached image at the overlay's window
     * position, so the saved picture shows both.
     */
    private fun normalShot(view: View, file: File) {
        // 设置是否可以进行绘图缓存
        view.isDrawingCacheEnabled = true
        // 如果绘图缓存无法、强制构建绘图缓存
        view.buildDrawingCache()
        // 返回这个缓存视图
        val bitmap = view.drawingCache
        // 设置是否可以进行绘图缓存
        mView!!.isDrawingCacheEnabled = true
        // 如果绘图缓存无法、强制构建绘图缓存

        mView!!.buildDrawingCache()
        // 返回这个缓存视图
        val overlayBitmap = mView!!.drawingCache

        // Once added, the root view's params are the WindowManager ones; with LEFT|TOP gravity, x
        // and y are offsets from the top-left.
        val params = mView!!.layoutParams as WindowManager.LayoutParams

        val canvas = Canvas(bitmap)
        canvas.drawBitmap(overlayBitmap,params.x *1f,params.y*1f,Paint())
        // 保存位图
        saveBitMapInternal(bitmap,file)

        // 销毁缓存信息
        view.destroyDrawingCache()
        mView!!.destroyDrawingCache()
    }

    private fun saveBitMapInternal(bitmap1: Bitmap,file: File) {
        // JPEG at quality 100. recycle is true, so the bitmap is freed once saving succeeds.
        val success = save(bitmap1,file,Bitmap.CompressFormat.JPEG,true)
        LogUtils.df(TAG,"bitmap1 %s  %s",bitmap1.width,bitmap1.height)
        // The scan broadcast and the toast with the file path happen only after a successful
        // write.
        if (success) {
            // 通知媒体库扫描保存的文件
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val uri = Uri.fromFile(File(file.absolutePath))
            intent.data = uri
            mContext!!.sendBroadcast(intent)
            ToastUtils.showShort("截图已保持至 ${file.absolutePath}")

        }

    }

    /**
     * 释放View
     */
    fun releaseView() {
        // The flag is cleared first, so showWindow can run again even if no view was added.
        mIsShowing = false
        if (mWindowManager != null && mView != null) {
            mWindowManager!!.removeView(mView)
        }
        mHandler?.removeCallbacksAndMessages(null)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            // Records the raw finger position and the window's origin; returning true keeps the
            // rest of the gesture coming to this listener.
            MotionEvent.ACTION_DOWN -> {
                mDownX = event.rawX
                mDownY = event.rawY

                mStartX = mLayoutParams!!.x *1F
                mStartY = mLayoutParams!!.y *1F
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                run {
                    val getX = event.rawX - mDownX
                    val getY = event.rawY - mDownY
                    // New position = start + finger delta, then clamped. With right = 1080, width
                    // = 864 and x = 300: 300 + 864 = 1164 > 1080, so x becomes 216. A negative x
                    // becomes 0.
                    mLayoutParams!!.x = (mStartX + getX).toInt()
                    mLayoutParams!!.y = (mStartY + getY).toInt()
                    if (mLayoutParams!!.x < 0) {
                        mLayoutParams!!.x = 0
                    } else {
                        if (mLayoutParams!!.x + mLayoutParams!!.width > mWindowRect!!.right) {
                            mLayoutParams!!.x = mWindowRect!!.right - mLayoutParams!!.width
                        }
                    }
                    if (mLayoutParams!!.y < 0) {
                        mLayoutParams!!.y = 0
                    } else {
                        if (mLayoutParams!!.y + mLayoutParams!!.height > mWindowRect!!.bottom) {
                            mLayoutParams!!.y = mWindowRect!!.bottom - mLayoutParams!!.height
                        }
                    }
                    updateViewLayout()
                }
            }
            else -> return v.onTouchEvent(event)
        }
        // After a MOVE, the result is whatever the view's own onTouchEvent returns.
        return v.onTouchEvent(event)
    }

    /**
     * 更新布局
     */
    private fun updateViewLayout() {
        // mWindowManager is set together with these in showWindow, so it is non-null whenever this
        // guard passes.
        if (mView != null && mLayoutParams != null) {
            mWindowManager!!.updateViewLayout(mView, mLayoutParams)
        }

    }

    /**
     * 配置更改方向
     *
     * @param isHri
     */
    fun onConfigurationChanged(isHri: Boolean) {
        // The window's size is not recomputed; only the clamp bounds are refreshed, and only while
        // the window is showing.
        mIsHorizantal = isHri
        if (mContext != null && mIsShowing && mWindowRect != null) {
            (mContext as Activity?)!!.window.decorView.getWindowVisibleDisplayFrame(mWindowRect)
        }
    }

    companion object {


        private const val TAG = "TimeCounterHelper"

        /**
         * SYNCHRONIZED lazy creates exactly one instance on the first get(), even with concurrent
         * callers.
         */
        private val INSTANCE: GlobalViewTest by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalViewTest() }
        fun get(): GlobalViewTest {
            return INSTANCE
        }
    }

}
