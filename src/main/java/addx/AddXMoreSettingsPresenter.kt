/*
 * Adds no behaviour to AlertSettingsPresenter and only narrows the model type.
 */
package addx

import com.melsatra.mynetvue4.ui.device.preference.alert.AlertSettingsPresenter

class AddXMoreSettingsPresenter(
    private val model: AddXMoreSettingsModel
): AlertSettingsPresenter(model)
