/*
 * Task action that launches the playback page for the captured device bean and ignores the
 * AddXTask it receives.
 */
package addx

import android.content.Context
import com.ai.addx.model.DeviceBean
import com.ai.addxsettings.ADDXSettings

class PlaybackAction(
    private val context: Context,
    private val bean: DeviceBean,
) : (AddXTask) -> Unit {
    override fun invoke(it: AddXTask) {
        ADDXSettings.launchPlaybackPage(context, bean)
    }
}
