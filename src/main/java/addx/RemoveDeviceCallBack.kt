/*
 * Forwards a device deletion, with its bean serial and admin flag, to AddXUtils.removeDevice using
 * the stored context.
 */
package addx

import android.content.Context
import com.ai.addxsettings.ADDXSettings

class RemoveDeviceCallBack(private val appContext: Context) : ADDXSettings.CallBack {

    override fun onDeviceBeDeleteed(beanSN: String, isAdmin: Boolean) {
        AddXUtils.removeDevice(appContext, beanSN, isAdmin)
    }
}
