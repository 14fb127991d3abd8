/*
 * Extends the alert settings model with two observable pin-to-top flags. One says whether the
 * option is offered and is set from an AppFeatures flag. The other holds the device's current
 * pinned state, read from preferences.
 */
package addx

import android.content.Context
import androidx.databinding.ObservableBoolean
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.ui.device.preference.alert.AlertSettingsModel
import com.melsatra.mynetvue4.utils.PreferencesUtils

class AddXMoreSettingsModel: AlertSettingsModel() {
    @JvmField
    var supportPinDeviceToTop = ObservableBoolean(false)
    @JvmField
    var pinnedAtTop = ObservableBoolean(false)

    override fun updateAbilities(device: NVLocalDeviceNode?) {
        super.updateAbilities(device)
        // If reading the feature flag throws, the option is offered (true) rather than hidden.
        supportPinDeviceToTop.set(try { AppFeatures.USE_PIN_TO_TOP_DEVICE_PREFERENCE} catch (e: Exception) { true })
    }

    fun reload(context: Context, device: NVLocalDeviceNode?) {
        // A null device leaves pinnedAtTop at its previous value.
        device ?: return
        pinnedAtTop.set(PreferencesUtils.isPinnedAtTop(context, device))
    }
}
