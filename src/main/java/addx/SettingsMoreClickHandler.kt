/*
 * Resolves the clicked bean's serial to its local node serial through devicesMap, then starts
 * AddXMoreSettingsActivity with that node serial.
 */
package addx

import android.view.View
import com.ai.addx.model.DeviceBean
import com.ai.addxsettings.ADDXSettings
import com.melsatra.mynetvue4.utils.ActivityUtils

class SettingsMoreClickHandler : ADDXSettings.SettingsMoreClickListener {

    override fun onSettingsMoreClick(v: View, deviceBean: DeviceBean) {
        val context = v.context
        val beanSn = deviceBean.serialNumber
        // A null or empty serial throws, so no settings page opens.
        if (beanSn.isNullOrEmpty()) {
            throw IllegalArgumentException("AddxSN is invalid")
        }
        // Throws when the map has no entry or the entry has no node serial. Unlike
        // GetBeanAsyncAction, this read does not synchronize on the map.
        val localNode = AddXUtils.devicesMap[beanSn]?.node?.serialNumber
            ?: throw IllegalStateException("NodeSN not found for device with AddxSN:$beanSn")
        AddXUtils.LOG.debug("beanSN:$beanSn, nodeSN:$localNode")
        ActivityUtils.start(
            AddXMoreSettingsActivity::class.java,
            context,
            localNode
        )
    }
}
