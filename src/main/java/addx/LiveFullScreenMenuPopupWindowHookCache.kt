/*
 * Holds a device's live full-screen menu items with two optional item-click listeners, one bound
 * to the view and one hook. create fills the items through createLiveOptMenuBy and leaves both
 * listeners null.
 */
package addx

import com.ai.addx.model.DeviceBean
import com.ai.addxbase.adapter.base.BaseQuickAdapter

class LiveFullScreenMenuPopupWindowHookCache(val menuList: List<Int>, var onItemClickListenerBoundToView: BaseQuickAdapter.OnItemClickListener? = null, var onItemClickListenerHook: BaseQuickAdapter.OnItemClickListener? = null) {
    companion object {
        fun create(device: DeviceBean): LiveFullScreenMenuPopupWindowHookCache {
            return LiveFullScreenMenuPopupWindowHookCache(createLiveOptMenuBy(device))
        }
    }
}
