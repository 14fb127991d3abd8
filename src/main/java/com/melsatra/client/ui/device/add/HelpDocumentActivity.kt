/*
 * Shows a help page in a web view inside the add-device template screen. The injector fills the
 * flow field. The template reads it through getFlowConfig, and onCreate hands it to the web view.
 * The page reloads on every resume and configuration change, and Back goes to the web view first.
 */
package com.melsatra.client.ui.device.add

import android.content.res.Configuration
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.config.flow.FlowType
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceHelpDocumentBinding
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTplBinding
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel

class HelpDocumentActivity : AddDeviceActivityTpl() {
    private lateinit var binding: ActivityAddDeviceHelpDocumentBinding

    // Injected from the "AddDeviceFlowConfig" intent extra by the ARouter syringe
    @JvmField
    var flow: FlowConfig? = null

    override fun getFlowConfig(): FlowConfig? {
        return flow
    }

    override fun showInterruptAlert(): Boolean {
        val flow = this.flow
        // True only when a flow was injected and its type is the same ADD_DEVICE instance; with no
        // flow this is false.
        return flow != null && flow.type === FlowType.ADD_DEVICE
    }

    override fun onCreate(bundle: Bundle?, parent: ActivityAddDeviceTplBinding, model: AddDeviceUiModel, config: FlowConfig?) {
        model.titleCustomServiceVisible.set(false)
        // Inflated without a parent; setInternalContentView then places it in the template layout.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_add_device_help_document, null, false)
        model.bottomBarVisible.set(false)
        setInternalContentView(binding, parent, model)
        binding.webView.setFlowConfig(config, model)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding.webView.reload()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.reload()
    }

    override fun onBackPressedSupport() {
        // The activity's own Back runs only when the web view returns false.
        if (!binding.webView.canGoBackOnBackPressed()) {
            super.onBackPressedSupport()
        }
    }
}
