/*
 * Hosts the device-naming step of the add-device flow: onCreate builds a NameDevicePresenter from
 * the injected flow config and shows its root view inside the template. Methods tagged with
 * MagicMethod forward to the presenter or open a routing path, so they must run only after
 * onCreate has set presenter.
 */
package com.melsatra.client.ui.device.add

import android.os.Bundle
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTplBinding
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel
import com.melsatra.client.ui.device.add.router.MagicMethod
import com.melsatra.client.ui.device.add.router.RoutingAction
import com.melsatra.client.utils.StringUtils

open class NameDeviceActivity: AddDeviceActivityTpl() {

    // Filled from the "AddDeviceFlowConfig" intent extra by the ARouter injector
    @JvmField
    var flow: FlowConfig? = null

    /**
     * Because it is lateinit, reading it before onCreate throws
     * UninitializedPropertyAccessException, and that includes the debug log calls below.
     */
    private lateinit var presenter: NameDevicePresenter

    override fun getFlowConfig(): FlowConfig? {
        return this.flow
    }

    override fun onCreate(
        savedInstanceState: Bundle?,
        tplBinding: ActivityAddDeviceTplBinding,
        model: AddDeviceUiModel,
        flowConfig: FlowConfig?
    ) {
        // flowConfig!! throws if the activity has no flow config; a null product passes null
        // naming suggestions.
        this.presenter = NameDevicePresenter(
            this, // activity
            model, // activity tpl ui model
            flowConfig!!,
            flowConfig.product?.recommendNames // suggestions for user naming
        )

        setInternalContentView(presenter.root, tplBinding, model)
    }

    @MagicMethod("nameDevice")
    open fun nameDevice() {
        LOG.debug("presenter: {}", StringUtils.check(this.presenter))

        presenter.nameDevice()
    }

    @MagicMethod("finishDeviceAdding")
    open fun finishDeviceAdding() {
        LOG.debug("presenter: {}", StringUtils.check(this.presenter))

        presenter.finishDeviceAdding(this)
    }

    @MagicMethod("openIndoorChimeSetting")
    open fun openIndoorChimeSetting() {
        LOG.debug("presenter: {}", StringUtils.check(this.presenter))

        // This action reads the injected flow field directly instead of going through the
        // presenter.
        RoutingAction.OPEN_PATH.perform(
            this,
            flow,
            "/AppDevicePreference/DoorBellChimeDuration"
        )
    }
}
