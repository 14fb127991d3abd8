/*
 * Rewires the item clicks of the full screen live menu so that the rocker preset list can be
 * hooked once its views exist. hookRockerPositionLayout first looks for the PreLocationAdapter
 * inside the rocker layout. If that adapter is not there yet, it wraps the menu adapter's click
 * listener with one that calls the previously bound listener and, after a tap on the rocker entry,
 * runs hookRockerPositionLayout again. The wrapper and the original listener live in the player's
 * LiveFullScreenMenuPopupWindowHookCache, and its menuList maps a tapped position to a menu type.
 * View lookups by resource id are tried before reflective reads of private fields.
 */
package addx

import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.belvovia.common.ui.BaseRecycleView
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxvideo.addxvideoplay.LiveFullScreenMenuPopupWindow
import com.ai.addxvideo.addxvideoplay.PreLocationAdapter
import com.ai.addxvideo.addxvideoplay.RockerPositionLayout

import org.slf4j.Logger

/**
 * Example: a first call with internalCall false installs the click wrapper; tapping the rocker
 * entry runs the previous listener and then this function with internalCall true, which hooks the
 * preset adapter if it now exists. Exceptions are caught and dropped.
 */
fun LiveFullScreenMenuPopupWindow.hookRockerPositionLayout(player: A4xVideoView, device: DeviceBean, logger: Logger, internalCall: Boolean = false) {
    try {
        val frameRockerPosition = getFrameRockerPosition()
        // Without the frame the rocker views are absent from the content view, so nothing is
        // hooked.
        if (frameRockerPosition == null) {
            logger.warn("A4xHook: Failed to get LiveFullScreenMenuPopupWindow.mFrameRockerPosition")
            return
        }
        val rockerPositionLayout = this@hookRockerPositionLayout.getRockerPosition(logger)
        val preLocationAdapter = rockerPositionLayout?.getPreLocationAdapter(logger)
        if (preLocationAdapter == null) {
            val menuView = this@hookRockerPositionLayout.getMenuView(logger)
            if (menuView == null) {
                logger.warn("A4xHook: Failed to hook LiveFullScreenMenuPopupWindow.MenuView")
                return
            }
            val adapter = menuView.getAdapter()
            if (adapter is LiveFullScreenMenuPopupWindow.LiveMenuAdapter) {
                adapter.hook(player.fullScreenMenuPopupWindowHookCache, logger, internalCall) {
                    hookRockerPositionLayout(player, device, logger, true)
                }
            } else {
                logger.warn("A4xHook: Failed to hook LiveFullScreenMenuPopupWindow.mAdapter!")
            }
        } else {
            // Once the preset adapter exists, the menu listener is left unchanged and only the
            // adapter is hooked.
            preLocationAdapter.hook(player, device, logger)
        }
    } catch (e: Exception) {
    }
}

/**
 * Builds the ordered menu type codes. Example: a non-admin device that supports rocker and light
 * gives [5, 4, 6]; 6 is always appended, so the list is never empty.
 */
internal fun createLiveOptMenuBy(device: DeviceBean): List<Int> {
    val mList = mutableListOf<Int>()

    if (device.isSupportSportAuto && device.isAdmin) {
        mList.add(3)
    }

    if (device.isSupportRocker) {
        mList.add(5)
    }

    if (device.isSupportAlarm) {
        mList.add(2)
    }

    if (device.isSupportLight) {
        mList.add(4)
    }

    mList.add(6)

    return mList
}

/**
 * The original listener is read from the cache at click time, not at creation. A position past the
 * end of menuList throws before the original listener runs.
 */
private fun createHookOnItemClickListener(logger: Logger, cache: LiveFullScreenMenuPopupWindowHookCache, internalCall: Boolean, callback: () -> Unit): BaseQuickAdapter.OnItemClickListener {
    return BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
        logger.info("A4xHook: LiveFullScreenMenuPopupWindow.MenuView.onItemClick, position:$position")
        val type = cache.menuList.get(position)
        val onItemClickListenerBoundToView = cache.onItemClickListenerBoundToView
        if (onItemClickListenerBoundToView != null) {
            onItemClickListenerBoundToView.onItemClick(adapter, view, position)
        }
        // 5 is the rocker entry added in createLiveOptMenuBy
        if (type == 5 && !internalCall) {
            callback()
        }
    }
}

internal fun LiveFullScreenMenuPopupWindow.LiveMenuAdapter.hook(cache: LiveFullScreenMenuPopupWindowHookCache, logger: Logger, internalCall: Boolean = true, callback: () -> Unit) {
    val onItemClickListenerBoundToView = this.getOnItemClickListener()
    // If the cached wrapper differs from the current listener, the current one is saved as the
    // original and a new wrapper is built; if they match, the wrapper is simply set again. This
    // stops repeated calls from wrapping a wrapper, which would run the original once per layer.
    if (cache.onItemClickListenerHook != onItemClickListenerBoundToView) {
        cache.onItemClickListenerBoundToView = onItemClickListenerBoundToView
        cache.onItemClickListenerHook = createHookOnItemClickListener(logger, cache, internalCall, callback)
    }
    // When no wrapper is cached, the current listener is kept.
    this.setOnItemClickListener(cache.onItemClickListenerHook ?: onItemClickListenerBoundToView)
}

fun LiveFullScreenMenuPopupWindow.getMenuView(logger: Logger?): BaseRecycleView? {
    return try {
        // A missing id gives null; an exception, such as one from a null content view, is logged
        // and gives null.
        this.getContentView().findViewById<BaseRecycleView>(com.ai.addxvideo.R.id.recycle_view_menu)
    } catch (e: Exception) {
        e.printStackTrace()
        logger?.error("A4xHook: Failed to get LiveFullScreenMenuPopupWindow.MenuView, err:${e.stackTraceToString()}")
        null
    }
}

fun LiveFullScreenMenuPopupWindow.getFrameRockerPosition(): FrameLayout? {
    return try {
        this.getContentView().findViewById<FrameLayout>(com.ai.addxvideo.R.id.frame_rocker_position)
    } catch (e: Exception) {
        null
    }
}

fun LiveFullScreenMenuPopupWindow.getRockerPosition(logger: Logger?): RockerPositionLayout? {
    return try {
        // The frame's first child is checked first; if the frame is missing, topView is null and
        // the private mRockerPositon field is read instead.
        val topView = getFrameRockerPosition()?.getChildAt(0)
        if (topView is RockerPositionLayout) {
            return topView
        }
        val rockerPosition = LiveFullScreenMenuPopupWindow::class.java.getDeclaredField("mRockerPositon")
        rockerPosition.isAccessible = true
        rockerPosition.get(this) as RockerPositionLayout?
    } catch (e: Exception) {
        e.printStackTrace()
        logger?.error("A4xHook: Failed to get LiveFullScreenMenuPopupWindow.mRockerPositon, err:${e.stackTraceToString()}")
        null
    }
}

fun RockerPositionLayout.getPreLocationAdapter(logger: Logger?): PreLocationAdapter? {
    return try {
        // The search covers only this layout's subtree. If the id is not found, reading adapter
        // throws and the catch returns null without trying the field.
        val menuView = findViewById<RecyclerView>(com.ai.addxvideo.R.id.recycle_view_menu)
        val menuViewAdapter = menuView.adapter
        if (menuViewAdapter is PreLocationAdapter) {
            return menuViewAdapter
        }
        val preLocationAdapter = RockerPositionLayout::class.java.getDeclaredField("preLocationAdapter")
        preLocationAdapter.isAccessible = true
        preLocationAdapter.get(this) as PreLocationAdapter?
    } catch (e: Exception) {
        e.printStackTrace()
        logger?.error("A4xHook: Failed to get RockerPositionLayout.preLocationAdapter, err:${e.stackTraceToString()}")
        null
    }
}
