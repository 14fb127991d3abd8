/*
 * Shows a QR code built from the flow's FlowConfig and, while the screen is resumed, runs a
 * SmartLinkManager connection with the model's Wi-Fi SSID and password. Tapping the code opens a
 * larger copy in a dialog. onResume and onPause post start and stop to an IO thread. There both
 * lock on the activity, and the running flag keeps a session from starting or stopping twice.
 */
package com.melsatra.client.ui.device.add

import android.os.Bundle
import android.view.View
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.doInflate
import com.melsatra.android.view.ClickDelegate
import com.melsatra.client.api.SmartLinkManager
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceQrCodeImageBinding
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTplBinding
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.ui.device.dialog.AddDeviceDialogs
import java.util.concurrent.atomic.AtomicBoolean

class QRCodeImageActivity : AddDeviceActivityTpl() {
    @JvmField
    var flow: FlowConfig? = null
    override fun getFlowConfig(): FlowConfig? {
        return flow
    }

    private lateinit var binding: ActivityAddDeviceQrCodeImageBinding
    /**
     * True between a successful start and the matching stop; with compareAndSet, a repeated start
     * or stop only logs a warning.
     */
    private val running = AtomicBoolean(false)

    override fun onCreate(
        savedInstanceState: Bundle?,
        tplBinding: ActivityAddDeviceTplBinding,
        tplModel: AddDeviceUiModel,
        flowConfig: FlowConfig?
    ) {
        // Without a FlowConfig nothing is inflated and binding stays uninitialized.
        if (flowConfig == null) {
            return
        }
        binding = doInflate(
            R.layout.activity_add_device_qr_code_image
        ) {
            setInternalContentView(this, tplBinding, tplModel)

            // The thumbnail is sized by R.dimen.qrcode_width and the dialog copy below by
            // R.dimen.qrcode_max_width, both drawn from the same flowConfig.
            AddDeviceUtils.generateQRCode(this@QRCodeImageActivity, flowConfig, image, R.dimen.qrcode_width)
            image.setOnClickListener(object : ClickDelegate() {
                override fun performClick(v: View) {
                    AddDeviceUtils.trackEvent(this@QRCodeImageActivity, LOG, "Showing big QRCode")
                    AddDeviceDialogs.showBigQRCodeDialog(this@QRCodeImageActivity) { dialog, binding ->
                        binding!!.root.setOnClickListener(object : ClickDelegate() {
                            override fun performClick(v: View) {
                                // Tapping anywhere on the dialog's root dismisses it.
                                dialog.dismiss(this@QRCodeImageActivity)
                            }
                        })
                        AddDeviceUtils.generateQRCode(this@QRCodeImageActivity, flowConfig, binding.image, R.dimen.qrcode_max_width)
                    }
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Start runs off the main thread and may run after the screen has paused again, so start
        // re-checks isActivityResumed itself.
        RxJavaUtils.subscribeOnIO {
            start()
        }
    }

    override fun onPause() {
        super.onPause()
        RxJavaUtils.subscribeOnIO {
            stop()
        }
    }

    private fun start() { synchronized(this) {
        // Start and stop act only when isActivityResumed agrees.
        if (!isActivityResumed) return
        if (running.compareAndSet(false, true)) {
            val flowConfig = getFlowConfig() ?: return
            val model = flowConfig.model ?: return
            val msg = AddDeviceUtils.getLocalLanguage(this)
            val ssid = model.wifiSSID
            val pwd = model.wifiPassword
            // The password is masked in the log; ssid, language message and serial number are
            // logged as they are.
            LOG.info("smart-link-start: ssid:${ssid}, pwd:***, msg:${msg}, sn:${flow?.serialNumber}")
            SmartLinkManager.startConnection(ssid, pwd, msg, SmartLinkManager.AuthMode.OPEN)
        } else {
            LOG.warn("smart-link-start: failed when already running")
        }
    }}

    private fun stop() { synchronized(this) {
        // A stop that arrives after the screen has resumed again is dropped, so the newer session
        // keeps running.
        if (isActivityResumed) return
        if (running.compareAndSet(true, false)) {
            LOG.info("smart-link-stop")
            SmartLinkManager.stopConnecting()
        } else {
            LOG.warn("smart-link-stop: failed when already running")
        }
    }}
}
