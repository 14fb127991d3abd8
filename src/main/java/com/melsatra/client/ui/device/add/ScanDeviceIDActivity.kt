/*
 * Scans a device serial-number QR code and passes a valid one to handleRecognizedDeviceID.
 * onCreate builds the scanner layout and an NvCaptureManager whose result callback pauses capture,
 * trims the code and checks it with AddDeviceUtils.isValidSerialNumber. A bad code gets a dialog
 * that resumes scanning. Lifecycle and input-dialog callbacks request pause or resume through
 * QRCodeScanHandler on the main looper. The capture's destroy, state-saving and permission
 * callbacks run under lock.
 */
package com.melsatra.client.ui.device.add

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.google.zxing.integration.android.IntentResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTplBinding
import com.melsatra.client.ui.device.add.databinding.ActivityScanSerialNumberBinding
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.ui.device.add.router.RouterPathUtils
import com.melsatra.client.ui.device.add.stats.EventTracker
import com.melsatra.client.ui.device.add.stats.TrackEvent
import com.melsatra.client.ui.device.dialog.AddDeviceDialogs
import com.melsatra.client.ui.qrcode.NvCaptureManager
import com.melsatra.client.utils.MathUtils
import com.melsatra.client.utils.Throwables
import java.lang.ref.WeakReference
import java.util.Arrays

open class ScanDeviceIDActivity : AddDeviceActivityTpl() {

    @JvmField var flow: FlowConfig? = null
    override fun getFlowConfig(): FlowConfig? { return this.flow }

    private var barcodeScannerView: DecoratedBarcodeView? = null
    private var capture: NvCaptureManager? = null
    /**
     * An empty array used only as a monitor for the capture calls in onDestroy,
     * onSaveInstanceState and onRequestPermissionsResult.
     */
    private val lock = ByteArray(0)
    private var invalidQRCodeDialog: NVDialogFragment? = null
    private var handler: ScanDeviceIDActivity.QRCodeScanHandler? = null

    override fun onCreate(bundle: Bundle?, binding: ActivityAddDeviceTplBinding, model: AddDeviceUiModel, flow: FlowConfig?) {
        // flow must be present: a null FlowConfig throws NullPointerException before any view or
        // scanner is set up.
        flow!!.clearCachedInfo(true)
        setupDebugUI(binding, flow)
        val scanSerialNumberBinding = DataBindingUtil.inflate<ActivityScanSerialNumberBinding>(layoutInflater, R.layout.activity_scan_serial_number, null, false)
        setBackgroundContentView(scanSerialNumberBinding.root, binding, model)
        barcodeScannerView = scanSerialNumberBinding.zxingBarcodeScanner
        handler = QRCodeScanHandler(this)
        capture = NvCaptureManager(
            this,
            barcodeScannerView,
            object : NvCaptureManager.NvCaptureResultHandler {
                override fun handleScanResult(result: IntentResult?) {
                    // Results with null contents are ignored and leave capture running.
                    if (result!=null && result.contents!= null) {
                        // Capture is paused before the code is checked, so no further scan arrives
                        // while this one is handled; the invalid-code dialog or the next resume
                        // restarts it.
                        pauseCapture()
                        val code = result.contents?.trim() ?: ""
                        // A trimmed code that passes is tracked as scanned_correct_id with the
                        // product name and forwarded with source "scan". A failing one is tracked
                        // as scanned_incorrect_id without a product.
                        if (AddDeviceUtils.isValidSerialNumber(code)) {
                            EventTracker.track(this@ScanDeviceIDActivity, TrackEvent("scanned_correct_id", code, flow.productName))
                            handleRecognizedDeviceID(code, "scan")
                        } else {
                            EventTracker.track(this@ScanDeviceIDActivity, TrackEvent("scanned_incorrect_id", code))
                            showInvalidQRCodeDialog()
                        }
                    }
                }

                override fun handleScanTimeout() {}
            }
        )
        capture?.initializeFromIntent(intent, bundle)

        EventTracker.start(this)
    }

    override fun onInputDeviceIDDialogShowing() {
        super.onInputDeviceIDDialogShowing()
        // Capture pauses once the activity is resumed, so scanning stops behind the dialog. A
        // finishing activity is left alone: its capture is released in onDestroy.
        RxJavaUtils.runOnUiThreadAfterResumed(this) { finishing ->
            if (!finishing) pauseCapture()
        }
    }

    /**
     * Closing the input dialog resumes scanning, the counterpart of the pause requested while it
     * shows.
     */
    override fun onInputDeviceIDDialogDismiss() {
        super.onInputDeviceIDDialogDismiss()
        resumeCapture()
    }

    override fun onResume() {
        super.onResume()
        resumeCapture()
    }

    /**
     * Pause and resume both go through the handler, so an onPause quickly followed by onResume
     * leaves only the resume pending.
     */
    override fun onPause() {
        super.onPause()
        pauseCapture()
    }

    override fun onDestroy() {
        super.onDestroy()
        // capture is released under lock. The handler is cleared afterwards, which drops pending
        // pause or resume runners and the activity reference.
        if (capture !=null) synchronized(lock) {capture?.onDestroy()}
        handler?.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (capture != null) synchronized(lock) { capture?.onSaveInstanceState(outState) }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (capture != null) synchronized(lock) {
            capture?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The scanner view gets each key first; super sees it only when the view does not report
        // it consumed.
        return barcodeScannerView?.onKeyDown(keyCode, event) == true || super.onKeyDown(keyCode, event)
    }

    private fun showInvalidQRCodeDialog() {
        // Dismisses any earlier invalid-code dialog so only the new one is shown; its callback
        // resumes capture for another scan.
        NVDialogFragment.dismissDialog(this, invalidQRCodeDialog)
        invalidQRCodeDialog = AddDeviceDialogs.createInvalidQRCodeDialog(this) {
            LOG.error("should rescan again!")
            resumeCapture()
        }
        invalidQRCodeDialog?.show(this, "ErrorTips")
    }

    private fun resumeCapture() {
        handler?.resumeCapture()
    }

    private fun pauseCapture() {
        handler?.pauseCapture()
    }

    // Debug helper: feeds a generated serial number for the current product into the flow
    private fun onDebugProductClick(flowConfig: FlowConfig, v: View?): Boolean {
        // Fallback serial used when building one from the product throws; the failure is shown in
        // a toast and logged.
        var serialNumber: String = "5416474631501844"
        var product = ""
        try {
            product = flowConfig.productName
            val ignoredProducts = Arrays.asList(
                *RouterPathUtils.otherIndoorProducts
            )
            // Products listed in RouterPathUtils.otherIndoorProducts skip their own snPrefix list
            // and use the three fixed prefixes below. A product with a null or empty list does the
            // same.
            val prefixes = if (ignoredProducts.contains(product)) null else flowConfig.product?.snPrefix
            var prefix: String
            prefix = if (prefixes.isNullOrEmpty()) {
                val idx = MathUtils.random(0, 3)
                arrayOf("0203", "0804", "6116")[idx]
            } else prefixes[MathUtils.random(0, prefixes.size)]
            // The prefix is followed by twelve fixed digits, so prefix "0203" yields
            // "0203012345678901".
            serialNumber = String.format("%s012345678901", prefix)
        } catch (e: Exception) {
            Toast.makeText(this, "模拟设备号异常:\n${Throwables.getStackTraceAsString(e)}", Toast.LENGTH_LONG).show()
            LOG.error("product:{}, e:{}", product, Throwables.getStackTraceAsString(e))
        }
        handleRecognizedDeviceID(serialNumber, "random")

        return false
    }

    private fun setupDebugUI(binding: ActivityAddDeviceTplBinding, flowConfig: FlowConfig) {
    }

    /**
     * Runs capture pause and resume on the main looper while holding the activity only weakly, so
     * queued runners do not keep a destroyed activity alive.
     */
    private class QRCodeScanHandler(activity: ScanDeviceIDActivity?) : Handler(Looper.getMainLooper()) {
        private val resumeRunner: Runnable = object : Runnable {
            override fun run() {
                // Resume is skipped once the reference is cleared, the activity is collected or it
                // is finishing.
                if (reference == null) return
                val activity = reference!!.get()
                if (activity == null || activity.isFinishing) return
                if (activity.capture != null) activity.capture!!.onResume()
            }
        }
        private val pauseRunner: Runnable = object : Runnable {
            override fun run() {
                // Unlike resume, pause still runs for a finishing activity.
                val activity = reference!!.get() ?: return
                if (activity.capture != null) activity.capture!!.onPause()
            }
        }
        private var reference: WeakReference<ScanDeviceIDActivity?>? = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
        }

        fun resumeCapture() {
            // Every pending callback is removed first, so only the latest pause or resume request
            // runs.
            removeCallbacksAndMessages(null)
            postDelayed(resumeRunner, DELAY_FOR_SAMSUNG)
        }

        fun pauseCapture() {
            removeCallbacksAndMessages(null)
            postDelayed(pauseRunner, DELAY_FOR_SAMSUNG)
        }

        fun clear() {
            removeCallbacksAndMessages(null)
            if (reference != null) {
                reference!!.clear()
                reference = null
            }
        }

        companion object {
            /**
             * With a zero delay, postDelayed still queues the runner for a later turn of the main
             * looper instead of running it inline.
             */
            private const val DELAY_FOR_SAMSUNG: Long = 0
        }
    }

}
