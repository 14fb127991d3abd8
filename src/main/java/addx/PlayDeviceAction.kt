/*
 * Task action that opens the player for the given local device node and passes newTask through;
 * the AddXTask argument is ignored.
 */
package addx

import android.content.Context
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode

class PlayDeviceAction(
    private val context: Context,
    private val node: NVLocalDeviceNode,
    private val newTask: Boolean,
) : (AddXTask) -> Unit {
    override fun invoke(it: AddXTask) {
        AddXPlayerActivity.start(context, node, newTask)
    }
}
