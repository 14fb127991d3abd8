package com.melsatra.mynetvue4.utils

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.router.IntentBuilder
import kotlin.reflect.KClass

/**
 * Content-view and start helpers shared by the screens.
 */
object ActivityUtils {

    /** Inflates the layout as the activity's content and returns its data binding. */
    @JvmStatic
    fun <T : ViewDataBinding> bindContentView(activity: Activity, layoutId: Int): T {
        return DataBindingUtil.setContentView(activity, layoutId)
    }

    /** Same, then runs init on the binding. */
    fun <T : ViewDataBinding> bindContentView(activity: Activity, layoutId: Int, init: T.() -> Unit): T {
        return activity.bindContentView(layoutId, init = init)
    }

    @JvmStatic
    fun <T : ViewDataBinding> setContentViewWithBinding(activity: Activity, layoutId: Int): T {
        return DataBindingUtil.setContentView(activity, layoutId)
    }

    /** For layouts without data binding. */
    @JvmStatic
    fun setContentViewWithoutBinding(activity: Activity, layoutId: Int) {
        activity.setContentView(layoutId)
    }

    @JvmStatic
    fun contentView(activity: Activity, layoutId: Int) {
        activity.setContentView(layoutId)
    }

    @JvmStatic
    fun getVisibilityInt(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE

    /**
     * Starts a device screen for the given serial number; init adds further extras. A null
     * context does nothing.
     */
    @JvmStatic
    @JvmOverloads
    fun start(clazz: Class<out Activity>, context: Context?, serialNumber: String?, init: (IntentBuilder.() -> Unit)? = null) {
        context ?: return
        val builder = IntentBuilder.from(context, clazz).serialNum(serialNumber)
        init?.invoke(builder)
        builder.start(context)
    }

    @JvmStatic
    @JvmOverloads
    fun start(clazz: Class<out Activity>, context: Context?, device: NVLocalDeviceNode?, init: (IntentBuilder.() -> Unit)? = null) {
        start(clazz, context, device?.serialNumber, init)
    }

    fun start(clazz: KClass<out Activity>, context: Context?, serialNumber: String?, init: (IntentBuilder.() -> Unit)? = null) {
        start(clazz.java, context, serialNumber, init)
    }

    fun start(clazz: KClass<out Activity>, context: Context?, device: NVLocalDeviceNode?, init: (IntentBuilder.() -> Unit)? = null) {
        start(clazz.java, context, device?.serialNumber, init)
    }
}

/**
 * Sets the layout as content with data binding, then runs init on the binding. With
 * fitSystemWindows false, the content view's window-insets listener is cleared; the window still
 * fits the system bars.
 */
fun <T : ViewDataBinding> Activity.bindContentView(layoutId: Int, fitSystemWindows: Boolean = true, init: (T.() -> Unit)? = null): T {
    val binding: T = DataBindingUtil.setContentView(this, layoutId)
    if (!fitSystemWindows) {
        findViewById<View>(android.R.id.content)?.let { ViewCompat.setOnApplyWindowInsetsListener(it, null) }
    }
    init?.invoke(binding)
    return binding
}

fun Activity.contentView(layoutId: Int) {
    setContentView(layoutId)
}
