/*
 * Implements the router's support-chat hook by handing the context to ZendeskUtils.startChat.
 */
package addx

import android.content.Context
import com.melsatra.client.ui.device.add.router.AddDeviceAppPageRouter
import com.melsatra.mynetvue4.utils.ZendeskUtils

internal class AppPageRouter : AddDeviceAppPageRouter {

    override fun startZendeskChat(context: Context) {
        ZendeskUtils.startChat(context)
    }
}
