/*
 * Gathers stateless Android view helpers in one singleton object. Extension properties read
 * density, orientation and status-bar height from a Context's resources. Functions convert between
 * dp, sp and px, toggle password masking in an EditText, and read or rewrite an Activity's
 * decor-view system UI flags. Others reshape margins or padding, crop a view's drawing cache into
 * a Bitmap, do 2D point geometry, load fonts, find text in a view tree and show toasts. For system
 * UI, showSystemUi or hideSystemUi call setSystemUi, which edits the flags, writes them to the
 * decor view and hands old and new values to dumpFlagStateToLog.
 */
package com.melsatra.android.view

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Typeface
import android.text.InputType
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat

import com.melsatra.client.utils.MathUtils

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object ViewUtils {
    /**
     * Shared logger for the null and finishing guards in the Activity and window helpers, and for
     * the disabled debug dumps.
     */
    private val LOG: Logger = LoggerFactory.getLogger("ViewUtils")
    val Context.res: Resources get() = resources
    /**
     * While true, traceTouchEvent returns before building or logging anything.
     */
    private const val DISABLE_TOUCH_EVENT_TRACE_LOG = true
    /**
     * While false, dumpFlagStateToLog returns at once, so setSystemUi writes flags without logging
     * them.
     */
    private const val ENABLE_SYSTEM_UI_VISIBILITY_DEBUG = false

    val Context.displayMetrics: DisplayMetrics get() = resources.displayMetrics

    /**
     * 获取当前屏幕方向
     *
     * @return 竖屏 ([Configuration.ORIENTATION_PORTRAIT]) 或 横屏 ([Configuration.ORIENTATION_LANDSCAPE])
     */
    @JvmStatic
    val Context.orientation: Int
        get() = res.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT

    /**
     * Uses DisplayMetrics.density when it can be read and falls back to 160 if that read throws;
     * px2dip divides by this value.
     */
    val Context.density: Float
        get() {
            var density = 160F
            try {
                density = displayMetrics.run {
                    this.density
                }
            } catch (e: Exception) {
            }

            return density
        }

    /**
     * Halves the value MathUtils.max gives for width and height, so the result does not change
     * with rotation; a 1080x2340 display gives 1170 either way.
     */
    val Context.halfScreenHeight: Int
        get() = MathUtils.max(displayMetrics.widthPixels, displayMetrics.heightPixels) / 2

    @JvmStatic
    val Context.statusBarHeight: Int
        get() {
            var height = 0
            try {
                val id = res.getIdentifier("status_bar_height", "dimen", "android")
                if (id > 0) {
                    height = res.getDimensionPixelSize(id)
                }
            } catch (e: Exception) {
            }

            return height
        }

    val View.res: Resources get() = resources
    val View.assets: AssetManager get() = resources.assets
    fun View.getString(id: Int): String = resources.getString(id)


    /**
     * applyDimension multiplies by the display density and toInt truncates, so 1.5dp at density
     * 2.75 gives 4.125, which becomes 4.
     */
    @JvmStatic
    fun Context.dip2px(dpValue: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, displayMetrics).toInt()

    /**
     * Unlike dip2px, SP conversion follows the user's font scaling as well as the display density.
     */
    fun Context.sp2px(spValue: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, displayMetrics).toInt()

    //px转dp
    fun Context.px2dip(px: Float) = (px / density + 0.5f).toInt()

    /**
     * A null view and null text both count as empty, because TextUtils.isEmpty treats null as
     * empty.
     */
    fun isTextEmpty(view: TextView?) = TextUtils.isEmpty(view?.text?.toString())


    /**
     * Passing true shows the password characters and false masks them again.
     */
    @JvmStatic
    fun setEditTextVisibility(editText: EditText, visible: Boolean) {
        editText.setVisible(visible)
    }

    /**
     * Saves the cursor position before changing inputType and restores it afterwards. The typeface
     * is reapplied because switching to a password input type makes TextView fall back to a
     * monospace font.
     */
    private fun EditText.setVisible(visible: Boolean) {
        val selection = selectionStart
        inputType = inputTypeForPassword(visible)
        typeface = getLightTypeface(context)
        setSelection(selection)
    }


    /**
     * The addition equals a bitwise or because the text class and the variation use separate bits.
     * The visible case uses the visible-password variation, and the hidden case uses the masked
     * password variation.
     */
    fun inputTypeForPassword(visible: Boolean): Int {
        return if (visible) {
            InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
    }


    /**
     * 判断context是否是横屏状态
     *
     * @param context
     *            应用上下文
     *
     * @return true: 横屏方向
     */
    @JvmStatic
    fun isOrientationLandscape(context: Context?) = isOrientationLandscape(context?.resources)

    @JvmStatic
    fun isOrientationLandscape(res: Resources?): Boolean {
        // Null resources or a null configuration give false, not an exception.
        val configuration = res?.configuration ?: return false
        return isOrientationLandscape(configuration.orientation)
    }

    /**
     * A null configuration counts as portrait, so isOrientationLandscape(null as Configuration?)
     * returns false.
     */
    @JvmStatic
    fun getOrientation(configuration: Configuration?) = configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT

    @JvmStatic
    fun isOrientationLandscape(configuration: Configuration?) =
            isOrientationLandscape(getOrientation(configuration))


    /**
     * 判断orientation是否是横屏状态
     *
     * @param orientation
     *            orientation
     *
     * @return true: 横屏方向
     */
    @JvmStatic
    fun isOrientationLandscape(orientation: Int) = Configuration.ORIENTATION_LANDSCAPE == orientation

    /**
     * Only the two fixed landscape requests count. Sensor, user-chosen or unspecified landscape
     * requests return false.
     */
    fun isRequestedOrientationLandscape(requestedOrientation: Int) = (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE == requestedOrientation
            || ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE == requestedOrientation)


    fun isRequestedOrientationLandscape(activity: Activity?): Boolean {
        // A null activity logs a warning and is treated as not landscape.
        activity ?: run {
            LOG.warn("invalid activity!")
            return false
        }
        return isRequestedOrientationLandscape(activity.requestedOrientation)
    }

    @JvmStatic
    fun getSystemUiVisibility(activity: Activity?): Int {
        activity ?: run {
            LOG.warn("failed with null activity!")
            return 0
        }

        if (activity.isFinishing) {
            LOG.warn("failed while activity isFinishing!")
            return 0
        }

        val window = activity.window ?: run {
            LOG.warn("failed with null window!")
            return 0
        }
        return window.decorView.systemUiVisibility
    }

    @JvmStatic
    fun setSystemUiVisibility(activity: Activity?, systemUiVisibility: Int) {
        activity ?: run {
            LOG.warn("failed with null activity!")
            return
        }

        if (activity.isFinishing) {
            LOG.warn("failed while activity isFinishing!")
            return
        }

        val window = activity.window ?: run {
            LOG.warn("failed with null window!")
            return
        }
        window.decorView.systemUiVisibility = systemUiVisibility
    }

    @JvmStatic
    fun dumpFlagStateToLog(tag: String?, lastUiFlags: Int, uiFlags: Int) {
        if (!ENABLE_SYSTEM_UI_VISIBILITY_DEBUG) {
            return
        }
        LOG.debug("-----\ntag=$tag, SYSTEM_UI_FLAG_LOW_PROFILE=$lastUiFlags vs $uiFlags\n" +
                ", SYSTEM_UI_FLAG_LAYOUT_STABLE=${hasFlag(uiFlags, View.SYSTEM_UI_FLAG_LAYOUT_STABLE)}" +
                ", SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN=${hasFlag(uiFlags, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)}" +
                ", SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION=${hasFlag(uiFlags, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)}" +
                ", SYSTEM_UI_FLAG_FULLSCREEN=${hasFlag(uiFlags, View.SYSTEM_UI_FLAG_FULLSCREEN)}" +
                ", SYSTEM_UI_FLAG_HIDE_NAVIGATION=${hasFlag(uiFlags, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)}\n" +
                ", SYSTEM_UI_FLAG_LOW_PROFILE=${hasFlag(uiFlags, View.SYSTEM_UI_FLAG_LOW_PROFILE)}" +
                ", SYSTEM_UI_FLAG_IMMERSIVE=${hasFlag(uiFlags, View.SYSTEM_UI_FLAG_IMMERSIVE)}" +
                ", SYSTEM_UI_FLAG_IMMERSIVE_STICKY=${hasFlag(uiFlags, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)}\n" +
                "-----")
    }

    /**
     * True only when every bit of flag is set in flags, not just some of them.
     */
    private fun hasFlag(flags: Int, flag: Int): Boolean {
        return (flags and flag) == flag
    }

    /**
     * 取消全屏标志, 保留隐藏导航栏及浸入式标志
     *
     * @param activity
     *            Window所在 Activity
     */
    @JvmStatic
    fun showSystemUi(activity: Activity) {
        // Matches hideSystemUi except that FULLSCREEN is cleared, so the status bar comes back
        // while navigation stays hidden and immersive.
        setSystemUi(activity, "showSystemUi",
                enableLowProfile = false, enableFullScreen = false, enableHideNavigation = true,
                enableImmersive = true, enableImmersiveSticky = true)
    }

    /**
     * 设置全屏、隐藏导航栏及浸入式标志
     *
     * @param activity
     *            Window所在 Activity
     */
    @JvmStatic
    fun hideSystemUi(activity: Activity) {
        setSystemUi(activity, "hideSystemUi",
                enableLowProfile = false, enableFullScreen = true, enableHideNavigation = true,
                enableImmersive = true, enableImmersiveSticky = true)
    }

    /**
     * Starts from the current decor flags, so bits not named here, such as the LAYOUT_ ones, are
     * kept. Each of the five flags is then set or cleared on its own. For example,
     * LAYOUT_STABLE|FULLSCREEN run through hideSystemUi keeps both and adds HIDE_NAVIGATION,
     * IMMERSIVE and IMMERSIVE_STICKY.
     */
    fun setSystemUi(activity: Activity, tag: String?, enableLowProfile: Boolean, enableFullScreen: Boolean, enableHideNavigation: Boolean,
                    enableImmersive: Boolean, enableImmersiveSticky: Boolean) {
        val decorView = activity.window.decorView
        val lastUiFlags = decorView.systemUiVisibility
        var uiFlags = lastUiFlags

        uiFlags = if (enableLowProfile) (uiFlags or View.SYSTEM_UI_FLAG_LOW_PROFILE) else (uiFlags and View.SYSTEM_UI_FLAG_LOW_PROFILE.inv())

        uiFlags = if (enableFullScreen) (uiFlags or View.SYSTEM_UI_FLAG_FULLSCREEN) else (uiFlags and View.SYSTEM_UI_FLAG_FULLSCREEN.inv())

        uiFlags = if (enableHideNavigation) (uiFlags or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) else (uiFlags and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION.inv())

        uiFlags = if (enableImmersive) (uiFlags or View.SYSTEM_UI_FLAG_IMMERSIVE) else (uiFlags and View.SYSTEM_UI_FLAG_IMMERSIVE.inv())

        uiFlags = if (enableImmersiveSticky) (uiFlags or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) else (uiFlags and View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY.inv())

        // Writes once after all edits, so the decor view receives a single combined change.
        decorView.systemUiVisibility = uiFlags

        dumpFlagStateToLog(tag, lastUiFlags, uiFlags)
    }

    @JvmStatic
    fun getDecorViewMaxLengthOfSide(context: Context): Int {
        val decorView = (context as Activity).window.decorView
        return Math.max(decorView.width, decorView.height)
    }

    @JvmStatic
    fun getDecorViewMinLengthOfSide(context: Context): Int {
        // Fallback that returns the shorter display side from the context's display metrics.
        val func = {
            val displayMetrics = context.displayMetrics
            MathUtils.min(displayMetrics.widthPixels, displayMetrics.heightPixels)
        }

        return if (context is Activity) {
            val decorView= context.window.decorView
            val len = MathUtils.min(decorView.width, decorView.height)
            // A zero length, as seen before the decor view has been measured, falls back to the
            // display metrics.
            if (0 == len) func() else len
        } else {
            func()
        }
    }

    /**
     * Moves value between the horizontal and vertical side while keeping their sum. For margins
     * left 4 and top 10 with preferHorizontal, left and right become 10 and top and bottom become
     * 4; without preferHorizontal, left and right become 4 and top and bottom become 10. The
     * margin branch requires LinearLayout.LayoutParams.
     */
    fun setViewLayout(item: View, preferMargin: Boolean, preferHorizontal: Boolean) {
        if (preferMargin) {
            val lp = (item.layoutParams as LinearLayout.LayoutParams)
            val dm = lp.leftMargin + lp.topMargin
            if (preferHorizontal) {
                lp.leftMargin = Math.max(lp.leftMargin, lp.topMargin)
            } else {
                lp.leftMargin = Math.min(lp.leftMargin, lp.topMargin)
            }
            lp.topMargin = dm - lp.leftMargin
            lp.rightMargin = lp.leftMargin
            lp.bottomMargin = lp.topMargin
        } else {
            // Only the left and top padding feed the result; the existing right and bottom padding
            // are overwritten.
            val left = item.paddingLeft
            val top = item.paddingTop
            val dm = left + top

            val padding = if (preferHorizontal) {
                Math.max(left, top)
            } else {
                Math.min(left, top)
            }

            val paddingOther = dm - padding
            item.setPadding(padding, paddingOther, padding, paddingOther)
        }
    }


    @JvmStatic
    fun createBitmapSafely(view: View, rect: Rect, retryCount: Int): Bitmap? {
        try {
            view.isDrawingCacheEnabled = true
            return Bitmap.createBitmap(view.drawingCache, if (rect.left < 0) 0 else rect.left, if (rect.top < 0) 0 else rect.top, rect.width(), rect.height())
        } catch (e: OutOfMemoryError) {
            if (retryCount > 0) {
                System.gc()
                return createBitmapSafely(view, rect, retryCount - 1)
            }
            return null
        }

    }

    /**
     * Euclidean distance; (0,0) and (3,4) give 5.
     */
    fun getDistanceBetween2Points(p0: PointF, p1: PointF): Float {
        val distY = p0.y - p1.y
        val distX = p0.x - p1.x
        return Math.sqrt(Math.pow(distY.toDouble(), 2.0) + Math.pow(distX.toDouble(), 2.0)).toFloat()
    }

    fun getMiddlePoint(p1: PointF, p2: PointF): PointF {
        return PointF((p1.x + p2.x) / 2.0f, (p1.y + p2.y) / 2.0f)
    }

    /**
     * A percent of 0 returns p1, 1 returns p2 and 0.25 returns a quarter of the way to p2. Values
     * outside 0..1 extrapolate past either end.
     */
    fun getPointByPercent(p1: PointF, p2: PointF, percent: Float): PointF {
        return PointF(evaluate(percent, p1.x, p2.x), evaluate(percent, p1.y, p2.y))
    }

    /**
     * Linear interpolation; evaluate(0.5, 10, 20) returns 15.
     */
    fun evaluate(fraction: Float, startValue: Number, endValue: Number): Float {
        val startFloat = startValue.toFloat()
        return startFloat + fraction * (endValue.toFloat() - startFloat)
    }

    /**
     * Returns the two points at distance radius from pMiddle on the line perpendicular to the line
     * with slope lineK. A slope of 0 gives (x, y - r) and (x, y + r). A null slope stands for a
     * vertical line and gives (x + r, y) and (x - r, y).
     */
    fun getIntersectionPoints(pMiddle: PointF, radius: Float, lineK: Double?): Array<PointF?> {
        var radiusX = 0f
        var radiusY = radius
        if (lineK != null) {
            val lineKRads = Math.atan(lineK).toFloat()
            radiusX = (radius * Math.cos(lineKRads.toDouble())).toFloat()
            radiusY = (radius * Math.sin(lineKRads.toDouble())).toFloat()
        }
        return arrayOf(PointF(pMiddle.x + radiusY, pMiddle.y - radiusX), PointF(pMiddle.x - radiusY, pMiddle.y + radiusX))
    }

    @JvmStatic
    fun getLightTypeface(context: Context): Typeface? {
        return ResourcesCompat.getFont(context, R.font.lato_font_light)
    }

    @JvmStatic
    fun getTypeface(context: Context, bold: Boolean): Typeface? {
        return ResourcesCompat.getFont(context, if (bold) R.font.lato_font_bold else R.font.lato_font_regular)
    }

    @JvmStatic
    fun resetSize(v: View?, width: Int, height: Int) {
        v ?: return

        v.layoutParams = v.layoutParams.also {
            it.width = width
            it.height = height
        }
    }


    @JvmStatic
    fun getViewText(v: View?, prefix: String): String {
        return if (v is ViewGroup) {
            getViewGroupText(v, prefix)
        } else if (v is TextView) {
            getTextViewText(v, prefix)
        } else {
            prefix
        }
    }

    /**
     * Stops at the first TextView even if its text is empty, because "prefix:" never equals
     * prefix. A child group counts as a hit only when its result differs from prefix.
     */
    private fun getViewGroupText(g: ViewGroup, prefix: String): String {
        for (i in 0 until g.childCount) {
            val child = g.getChildAt(i) ?: continue

            if (child is ViewGroup) {
                val result = getViewGroupText(child, prefix)
                if (result != prefix) {
                    return result
                }
            } else if (child is TextView) {
                return getTextViewText(child, prefix)
            }
        }

        return prefix
    }

    private fun getTextViewText(tv: TextView, prefix: String): String {
        return String.format("%s:%s", prefix, tv.text)
    }

    @JvmStatic
    fun traceTouchEvent(context: Context, ev: MotionEvent, view: View, vararg args: Any?) {
        if (DISABLE_TOUCH_EVENT_TRACE_LOG) {
            return
        }

        LOG.trace("ev=$ev vs sViewSystemUiVisibility=${getSystemUiVisibility(context as? Activity?)} args=$args", Exception())
    }

    @JvmStatic
    fun shortToast(context: Context?, textId: Int) {
        Toast.makeText(context, textId, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun shortToast(context: Context?, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun longToast(context: Context?, textId: Int) {
        Toast.makeText(context, textId, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun longToast(context: Context?, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }


    /**
     * Installs an anonymous ClickDelegate subclass whose performClick calls action with the
     * clicked view. Like any setOnClickListener call, it replaces the view's previous listener.
     */
    fun View.whenClicked(action: (View) -> Unit) {
        setOnClickListener(object : ClickDelegate() {
            override fun performClick(v: View) {
                action(v)
            }
        })
    }
}
