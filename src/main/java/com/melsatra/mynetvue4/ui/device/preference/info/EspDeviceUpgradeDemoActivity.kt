package com.melsatra.mynetvue4.ui.device.preference.info

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.view.ViewUtils
import com.melsatra.android.view.ViewUtils.halfScreenHeight
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.request.PatchRequest
import com.melsatra.client.packet.rest.local.response.PatchResponse
import com.melsatra.client.service.esp.EspOTAController
import com.melsatra.client.ui.device.add.DeviceType
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.utils.ContextUtils
import com.melsatra.client.utils.FastJSONUtils
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.IntentUtils
import com.melsatra.client.utils.NetworkUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl
import com.melsatra.mynetvue4.ui.device.player.utils.DevicePickerWindow
import com.melsatra.mynetvue4.utils.ActivityUtils
import com.melsatra.mynetvue4.utils.ObservableField2

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.lang.ref.WeakReference
import java.util.concurrent.Callable

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class EspDeviceUpgradeDemoActivity : BaseActivity() {

    /**
     * Holds the generated data binding created in onCreate; the lifecycle callbacks below reach
     * the presenter through it, so they do nothing if it is still null.
     */
    private var binding: EspDeviceUpgradeDemoActivityBinding? = null

    /**
     * Observable state bound into the layout: the presenter writes these fields and the layout
     * reads them, so setting a value is how the screen gets updated.
     */
    class Model {
        @JvmField var upgradeLog = ObservableField("")
        /**
         * Shows a placeholder until the first in-progress callback from doUpgrade replaces it with
         * byte counts.
         */
        @JvmField var upgradeProgress = ObservableField("---")
        @JvmField var serialNumber = ObservableField("")
        @JvmField var connectedWiFi = ObservableField("")
        /**
         * Mirrors the device ID text box; pickDevice and refresh write the chosen serial number
         * here so the box always shows the selected device.
         */
        @JvmField var input = ObservableField2("")
        @JvmField var inputTips = ObservableField2("")
        @JvmField var patchPath = ObservableField("")
        @JvmField var patchPathTips = ObservableField2("")
        @JvmField var currentFirmware = ObservableField2("")
        @JvmField var newFirmware = ObservableField2("")
        @JvmField var newFirmwareUrl = ObservableField2("")
        /**
         * Both flags start true and are only changed by the two switch handlers,
         * onDeviceChannelChanged and onFirmwareChannelChanged.
         */
        @JvmField var firmwareDownloaded = ObservableBoolean(true)
        @JvmField var pickDevice = ObservableBoolean(true)

        /**
         * Plain field, not observable: it keeps the last patch response for code only, and
         * getPatch clears it whenever a new request starts.
         */
        var patchResponse: PatchResponse? = null
    }

    /**
     * Handles every click from the layout and owns the background tasks and picker window; it sees
     * the activity only through a weak reference, and most handlers call get()!! so they expect
     * the activity to still exist.
     */
    class Presenter(activity: BaseActivity, val model: Model) {

        fun onBackBtnClick(v: View) {
            reference.get()!!.finish()
        }

        fun pickDevice(v: View) {
            // Closes any picker still open so a second tap never leaves two windows showing.
            dismissWindow()
            reference.get()?.let {
                // The first lambda limits the picker to ESP device types; the second stores the
                // chosen serial number in both serialNumber and input, or shows a toast if the
                // device has none.
                this.window = DevicePickerWindow(it, v, it.halfScreenHeight, { _, type ->
                    type.isESPDevice
                }, { w, device ->
                    val sn = device.serialNumber
                    if (!TextUtils.isEmpty(sn)) {
                        model.serialNumber.set(sn)
                        model.input.set(sn)
                        Toast.makeText(it, "已选择设备: $sn", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(it, "选择的设备无效, 请重新选择", Toast.LENGTH_SHORT).show()
                    }
                    w.dismiss()
                })
                this.window!!.show()
            }
        }

        fun sendUpgradeCommand(v: View) {
            val activity = reference.get()!!
            val sn = model.serialNumber.get()
            if (TextUtils.isEmpty(sn)) {
                Toast.makeText(activity, "请先选择一个设备", Toast.LENGTH_SHORT).show()
                return
            }
            // If the node service has no entry for the serial number, the method returns without a
            // dialog or message.
            val node = NvManagers.SERVICE.node().getNode(sn) ?: return
            val dialog = NVDialogFragment.newProgressDialog(activity)
            dialog.show(activity, "esp-demo-loading")
            SimpleCameraControl.upgradeSystem(activity, node) { r ->
                dialog.dismiss(activity)
                // Only code 1 counts as success; every other code, timeouts included, is logged
                // and shown as a failure.
                when(r.code) {
                    1 -> {
                        LOG.info("sys_upgrade success")
                        Toast.makeText(activity, "设备已进入固件升级模式", Toast.LENGTH_LONG).show()
                    }
                    else -> {
                        LOG.error("sys_upgrade failed or timeout: {}", r.code)
                        Toast.makeText(activity, "failed or timeout: ${r.code}", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

        fun selectInputDeviceID(v: View) {
            val activity = reference.get()!!
            val input = model.input.get()
            // Checks the format first and the device type second, each reporting through
            // inputTips; serialNumber changes only when both checks pass.
            if (!AddDeviceUtils.isValidSerialNumber(input)) {
                model.inputTips.set("输入的设备 ID 错误")
                return
            }
            val type = DeviceType.getDeviceType(activity, input!!)
            if (type.isESPDevice) {
                model.serialNumber.set(input)
                Toast.makeText(activity, "已选择设备: $input", Toast.LENGTH_SHORT).show()
                activity.hideSoftInput()
            } else {
                model.inputTips.set("输入的设备类型($type)不支持")
                return
            }
        }

        fun connectToDeviceHotspot(v: View) {
            val activity = v.context
            val sn = model.serialNumber.get()
            if (TextUtils.isEmpty(sn)) {
                Toast.makeText(activity, "请先选择一个设备", Toast.LENGTH_SHORT).show()
                return
            }

            // The expected hotspot SSID is derived from the serial number, and it is compared with
            // the unquoted SSID returned by getConnectedWiFi.
            val hotspotName = DeviceType.getESPHotspotName(sn)
            val manager = ContextUtils.getSystemService(activity, Context.WIFI_SERVICE) as WifiManager
            val connectedWiFi = getConnectedWiFi(manager)
            if (manager.isWifiEnabled && !TextUtils.isEmpty(connectedWiFi) && connectedWiFi == hotspotName) {
                Toast.makeText(activity, String.format("已经连接到设备热点: \"%s\"", hotspotName), Toast.LENGTH_SHORT).show()
            } else {
                // WifiConfiguration expects the SSID wrapped in double quotes, and KeyMgmt.NONE
                // describes an open network with no password.
                val info = WifiConfiguration().apply {
                    SSID = String.format("\"%s\"", hotspotName)
                    allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                }
                val id: Int = manager.addNetwork(info)
                // Passing true asks the system to connect to this network in place of the current
                // one; if that fails, the user is sent to the system Wi-Fi settings.
                val success = manager.enableNetwork(id, true)
                if (success) {
                    waitTillHotspotConnected(manager, hotspotName)
                } else {
                    goToChangeWiFi(activity, hotspotName)
                }
            }
        }

        /**
         * Stores the switch state in pickDevice.
         */
        fun onDeviceChannelChanged(cb: CompoundButton, cheched: Boolean) {
            model.pickDevice.set(cheched)
        }

        fun onFirmwareChannelChanged(cb: CompoundButton, checked: Boolean) {
            model.firmwareDownloaded.set(checked)
        }

        fun getPatch(v: View) {
            val activity = reference.get()!!
            val sn = model.serialNumber.get()
            if (TextUtils.isEmpty(sn)) {
                Toast.makeText(activity, "请先选择一个设备", Toast.LENGTH_SHORT).show()
                return
            }
            // A version typed by the user wins; otherwise the node's current firmware is used and
            // written back to the model, because the request below reads the version from the
            // model.
            var currentVersion = model.currentFirmware.get()
            if (TextUtils.isEmpty(currentVersion)) {
                val node = NvManagers.checkIfUpdate(activity).node().getNode(sn)
                if (node != null) { currentVersion = node.currentFirmware }
                if (TextUtils.isEmpty(currentVersion)) {
                    Toast.makeText(activity, "请在 BM 系统上查询设备当前固件版本, 并在上面手动输入", Toast.LENGTH_SHORT).show()
                    return
                }
                model.currentFirmware.set(currentVersion)
            }
            // Cancels any earlier patch request so that only the latest one writes results into
            // the model.
            RxJavaUtils.unsubscribe(taskGetPatch)
            val dialog = NVDialogFragment.newProgressDialog(activity)
            taskGetPatch = RxJavaUtils.subscribeOnIO(
                Callable {
                    NvManagers.checkIfUpdate(activity).device().getPatch(PatchRequest()
                        .withEndpoint(null)
                        .withSerialNumber(sn)
                        .withSourceVersion(model.currentFirmware.get())
                    )
                },
                Consumer<Disposable> {
                    dialog.show(activity, "dlg-loading")
                    model.patchResponse = null
                    model.newFirmware.set("")
                    model.newFirmwareUrl.set("")
                },
                Consumer<PatchResponse> { res ->
                    LOG.info("got patch: {}", FastJSONUtils.toJSONString(res))
                    dialog.dismiss(activity)
                    model.patchResponse = res
                    model.newFirmware.set(res.targetVersion)
                    // The whole response is shown as JSON in the URL field; on error the same
                    // field shows the stack trace instead.
                    model.newFirmwareUrl.set(FastJSONUtils.toJSONString(res))
                },
                Consumer<Throwable> { ex ->
                    dialog.dismiss(activity)
                    model.newFirmware.set("")
                    model.newFirmwareUrl.set(Throwables.getStackTraceAsString(ex))
                    LOG.error(Throwables.getStackTraceAsString(ex))
                }
            )
        }

        fun downloadPatch(v: View) {
        }

        fun selectPatchPath(v: View) {
            // The picked file comes back in onActivityResult under REQUEST_PATCH_PATH, which
            // writes it into patchPath.
            IntentBuilder.requestContent(reference.get(), REQUEST_PATCH_PATH)
        }

        fun sendFirmwarePatchFile(v: View) {
            val activity = reference.get()!!
            val serialNumber = model.serialNumber.get()
            if (TextUtils.isEmpty(serialNumber)) {
                Toast.makeText(activity, "请先选择一个设备", Toast.LENGTH_SHORT).show()
                return
            }
            val hotspotName = DeviceType.getESPHotspotName(serialNumber)
            // Uses the SSID cached by the last getConnectedWiFi call, made from refresh or
            // connectToDeviceHotspot, rather than asking the Wi-Fi manager again.
            val connectedWiFi = model.connectedWiFi.get()
            if (TextUtils.isEmpty(connectedWiFi) || hotspotName != connectedWiFi) {
                Toast.makeText(activity, "请手动切换手机的 WiFi 为: $hotspotName", Toast.LENGTH_SHORT).show()
                return
            }
            val path = model.patchPath.get()
            if (TextUtils.isEmpty(path)) {
                model.patchPathTips.set("请输入正确的固件路径!")
                return
            }
            // Checks run in a fixed order (device chosen, phone on that device's hotspot, path
            // entered, file valid) and stop at the first failure with a toast or tip.
            if (!FileUtils.isValidFile(path)) {
                model.patchPathTips.set("文件不存在或是空文件!")
                return
            }
            RxJavaUtils.unsubscribe(taskUpgradeFirmware)
            taskUpgradeFirmware = RxJavaUtils.subscribeOnIO(
                Callable {
                    // doUpgrade reports progress and results through its handlers, so the callable
                    // returns true only to finish the task and the success consumer has nothing
                    // left to do.
                    doUpgrade(activity, model)
                    true
                },
                Consumer<Disposable> {
                    clearUpgradeLog()
                    addUpgradeLog(String.format("开始升级: %s\n", path))
                },
                Consumer<Boolean> {
                },
                Consumer<Throwable> {
                    Throwables.getStackTraceAsString(it).apply {
                        LOG.error(this)
                        addUpgradeLog(this)
                    }
                }
            )
        }

        /**
         * Called on subscribe so every upgrade run starts with an empty log.
         */
        private fun clearUpgradeLog() {
            model.upgradeLog.set("")
        }

        private fun addUpgradeLog(info: String) {
            // Appends to the current log text; callers add their own trailing newline.
            val new = model.upgradeLog.get() + info
            model.upgradeLog.set(new)
        }

        /**
         * Sets listeners on the controller returned by getInstance, then calls init and starts the
         * upgrade for the selected serial number and patch file; the handlers write straight into
         * the model.
         */
        private fun doUpgrade(activity: BaseActivity, model: Model) {
            val sn = model.serialNumber.get()
            val patchPath = model.patchPath.get()
            EspOTAController.getInstance()
                .setOnModeChangedListener { mode, version -> LOG.debug("mode: {}, version: {}", mode, version) }
                .setOnPreparedHandler {
                    LOG.debug("prepared......")
                    addUpgradeLog(String.format("已连接设备\n"))
                }
                .setOnErrorHandler {
                    LOG.error(Throwables.getStackTraceAsString(it))
                    addUpgradeLog(String.format("升级异常: %s\n", Throwables.getStackTraceAsString(it)))
                }
                .setUpgradeHandler { status, progress, total ->
                    // status: 0 = in progress, -1 = failed, 1 = succeeded
                    when (status) {
                        0 -> {
                            // For example, progress 51200 and total 204800 give "wrote: 50.00 kb,
                            // total: 200.00 kb, progress:25.00".
                            model.upgradeProgress.set(String.format(
                                "wrote: %.2f kb, total: %.2f kb, progress:%.2f",
                                progress / 1024.0,
                                total / 1024.0,
                                progress * 100.0f / total
                            ))
                        }
                        -1 -> {
                            addUpgradeLog(String.format("xxxxxxxx 升级失败 xxxxxxxx\n"))
                        }
                        1 -> {
                            addUpgradeLog(String.format("√√√√√√√√ 升级成功 √√√√√√√√\n"))
                        }
                        else -> {}
                    }
                }
                .init()
                .upgrade(sn, patchPath)
        }

        /**
         * Returns true only when a picker window was showing and got closed; onBackPressedSupport
         * uses this to let back close the picker before leaving the screen.
         */
        fun dismissWindow(): Boolean {
            this.window?.let {
                if (it.isShowing) {
                    it.dismiss()
                    return true
                }
            }
            return false
        }

        /**
         * Runs on every resume. If the phone is on an ESP hotspot that does not match the selected
         * device, or no device is selected yet, it offers to switch the target to that hotspot's
         * device.
         */
        fun refresh() {
            val activity = reference.get()!!
            val wifi = ContextUtils.getSystemService(activity, Context.WIFI_SERVICE) as WifiManager
            val connected = getConnectedWiFi(wifi)
            // Leaves the screen unchanged when the current network is not an ESP hotspot.
            if (!DeviceType.isESPHotspot(activity, connected)) {
                return
            }
            val deviceSN = model.serialNumber.get()
            val hotspot = DeviceType.getESPHotspotName(deviceSN)
            if (TextUtils.isEmpty(deviceSN) || hotspot != connected) {
                NVDialogFragment.create(DialogConfig(activity,
                    title = "已连接 WiFi: $connected",
                    message = "已连接的 WiFi 是智能设备的热点\n是否选择该设备作为升级对象?")
                ).addButton("取消")
                    .addButton("切换", onButtonClick = { w, id, txt ->
                        val sn = DeviceType.getESPSerialNumber(connected)
                        model.serialNumber.set(sn)
                        model.input.set(sn)
                        model.inputTips.set("")
                        Toast.makeText(activity, "已选择设备 $sn 为升级对象", Toast.LENGTH_SHORT).show()
                    })
                    .show(activity, "use-connected-ap")
            }
        }

        /**
         * Disposes all three background tasks and drops the picker window; called from onDestroy.
         */
        fun release() {
            RxJavaUtils.unsubscribe(taskWaitTillWiFiConnected)
            RxJavaUtils.unsubscribe(taskGetPatch)
            RxJavaUtils.unsubscribe(taskUpgradeFirmware)
            this.window = null
        }

        /**
         * Shows which hotspot to join, then opens the system Wi-Fi settings so the user can
         * connect by hand.
         */
        private fun goToChangeWiFi(context: Context, hotspotName: String) {
            val msg = String.format("请手动连接到设备热点: \"%s\"", hotspotName)
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            IntentUtils.showSystemWiFiSetting(context)
        }

        /**
         * Android reports the SSID wrapped in quotes, so they are stripped here; a null connection
         * info gives an empty string. The result is also cached in the model for
         * sendFirmwarePatchFile.
         */
        private fun getConnectedWiFi(manager: WifiManager): String {
            val result = NetworkUtils.removeDoubleQuotationMarks(manager.connectionInfo?.ssid ?: "")
            model.connectedWiFi.set(result)
            return result
        }

        /**
         * Waits a fixed four seconds after enabling the network, then checks the SSID once instead
         * of polling; a false result or an error sends the user to the Wi-Fi settings.
         */
        private fun waitTillHotspotConnected(wifiManager: WifiManager, hotspotName: String) {
            RxJavaUtils.unsubscribe(taskWaitTillWiFiConnected)
            val dialog = NVDialogFragment.newProgressDialog(reference.get()!!)
            taskWaitTillWiFiConnected = RxJavaUtils.subscribeOnIO(
                Callable {
                    Thread.sleep(4000)
                    val details = getConnectedWiFi(wifiManager)
                    wifiManager.isWifiEnabled && !TextUtils.isEmpty(details) && details == hotspotName
                },
                Consumer<Disposable> {
                    dialog.show(reference.get(), "dlg-loading")
                },
                Consumer<Boolean> {
                    dialog.dismiss(reference.get())
                    if (!it) {
                        goToChangeWiFi(reference.get()!!, hotspotName)
                    }
                },
                Consumer<Throwable> {
                    dialog.dismiss(reference.get())
                    // An InterruptedException, as from cancelling the task while it sleeps, is not
                    // treated as a failed connection, so no settings screen opens.
                    if (it !is InterruptedException) {
                        goToChangeWiFi(reference.get()!!, hotspotName)
                    }
                }
            )
        }

        /**
         * Handles for the three cancellable tasks; each starter disposes its old handle before
         * creating a new one, and release disposes all of them.
         */
        private var taskUpgradeFirmware: Disposable? = null
        private var taskWaitTillWiFiConnected: Disposable? = null
        private var taskGetPatch: Disposable? = null
        private var window: DevicePickerWindow? = null
        /**
         * Handlers read the activity through get(), and most of them dereference it with !!.
         */
        val reference = WeakReference(activity)
    }

    /**
     * Injects this activity's dependencies from the app component.
     */
    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and sets up data binding before the model and presenter are
        // attached.
        this.binding = ActivityUtils.bindContentView(this, R.layout.activity_esp_device_upgrade_demo)
        val model = Model()
        // Presets a default patch path, which the file picker or the text field can replace.
        model.patchPath.set("/sdcard/nv_esp_app_i13_0930170008.bin")
        val presenter = Presenter(this, model)
        this.binding?.model = model
        this.binding?.presenter = presenter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only acts on a successful picker result for this request code; if the result cannot be
        // parsed to a path, the old path stays.
        if (requestCode == REQUEST_PATCH_PATH && resultCode == RESULT_OK && data != null) {
            val file = IntentBuilder.parseRequestContentResult(this, data)
            this.binding!!.model?.let { if(file != null) it.patchPath.set(file)  }
        }
    }

    override fun onBackPressedSupport() {
        this.binding?.presenter?.let {
            // A back press that closed the picker is consumed here, so the activity stays open.
            if (it.dismissWindow()) return
        }
        super.onBackPressedSupport()
    }

    override fun onResume() {
        super.onResume()
        // Re-checks the connected Wi-Fi each time the screen returns, for example after the user
        // joins the hotspot from system settings.
        this.binding?.presenter?.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels background work and drops the window reference once the activity is destroyed.
        this.binding?.presenter?.release()
    }

    companion object {
        val LOG: Logger = LoggerFactory.getLogger("EspDeviceUpgradeDemoActivity")
        /**
         * Request code for the patch file picker, matched in onActivityResult.
         */
        private val REQUEST_PATCH_PATH = 111
    }

}
