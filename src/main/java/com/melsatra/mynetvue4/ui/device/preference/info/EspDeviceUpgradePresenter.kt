/*
 * Runs an ESP device firmware upgrade. checkForUpgrade asks the camera to upgrade, and
 * checkAndUpdateUpgradeState reacts to the device's reported upgrade state. Both paths lead to
 * changeWiFi, which joins the phone to the device's open network, named from its serial number,
 * and waits for that connection. changeWiFi then calls doTransferBin, which sets listeners on the
 * EspOTAController singleton and sends a firmware image from a fixed file path. Progress is shown
 * as toasts, and the code relies on the base class's model.device and nullable context.
 */
package com.melsatra.mynetvue4.ui.device.preference.info

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.widget.Toast

import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.packet.rest.local.device.NVDeviceFirmwareUpgradeState
import com.melsatra.client.service.esp.EspOTAController
import com.melsatra.client.utils.ContextUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl

import java.util.concurrent.Callable

import org.slf4j.LoggerFactory

class EspDeviceUpgradePresenter constructor(activity: BaseActivity, model: DeviceUpgradeModel): DeviceUpgradePresenter(activity, model) {

    /**
     * A progress dialog stays up until the upgrade callback dismisses it. Every result code still
     * moves on to changeWiFi; codes other than 1 also show a toast with the code.
     */
    override fun checkForUpgrade(model: DeviceUpgradeModel) {
        val c = context ?: return
        val loadingDialog = NVDialogFragment.newProgressDialog(c)
        loadingDialog.show(c, "loading")
       SimpleCameraControl.upgradeSystem(c, model.device) { res ->
           loadingDialog.dismiss(c)
           when(res.code) {
               -1, 0 -> { // failed or timeout
                   LOG.error("sys_upgrade failed or timeout: {}", res.code)
                   Toast.makeText(c, "failed or timeout: ${res.code}", Toast.LENGTH_LONG).show()
                   changeWiFi()
               }
               1 -> {
                   LOG.info("sys_upgrade success")
                   changeWiFi()
               }
               else -> {
                   LOG.error("sys_upgrade failed or timeout: {}", res.code)
                   Toast.makeText(c, "failed or timeout: ${res.code}", Toast.LENGTH_LONG).show()
                   changeWiFi()
               }
           }
       }
    }

    /**
     * The device is refreshed before its state is read, so the decision uses current data.
     * NO_UPDATE and UNKNOWN change nothing. Any other state starts the Wi-Fi switch and stops the
     * auto-refresh task.
     */
    override fun checkAndUpdateUpgradeState(firstRequest: Boolean) {
        val device = model.device
        device.refresh()
        val upgradeState = device.getUpgradeState()
        LOG.info("sn:{}, state: {}", device.serialNumber, upgradeState)
        when(upgradeState) {
            NVDeviceFirmwareUpgradeState.NO_UPDATE, NVDeviceFirmwareUpgradeState.UNKNOWN  -> {
                // do nothing
            }
            else -> {
                changeWiFi()
                stopAutoRefreshTask()
            }
        }
    }

    /**
     * The body runs as a Callable through RxJavaUtils.subscribeOnIO. It returns false when the
     * context is gone or enableNetwork fails, and the second lambda then shows a toast. A thrown
     * exception goes to the third lambda instead.
     */
    private fun changeWiFi() {
        RxJavaUtils.subscribeOnIO(Callable<Boolean> {
            val c = context ?: return@Callable false
            val serialNumber = model.device.serialNumber
            val wifiManager =  ContextUtils.getSystemService(c, Context.WIFI_SERVICE) as WifiManager
            val wifiConf = WifiConfiguration()
            // WifiConfiguration expects the SSID in double quotes, so the fixed prefix plus the
            // serial number is wrapped in them; the loop below compares against the unquoted form.
            val ssid = String.format("\"%s\"", "renviza_$serialNumber")
            wifiConf.SSID = ssid
            // KeyMgmt.NONE with no key set registers the network as open, with no password.
            wifiConf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            val netID = wifiManager.addNetwork(wifiConf)
            val ret =  wifiManager.enableNetwork(netID, true)
            if(ret) {
                // Polls the current connection until its SSID, with quotes stripped, matches the
                // device network, or the activity finishes, or the thread is interrupted. A null
                // connection info or SSID waits one second before checking again.
                while (!c.isFinishing) {
                    if (Thread.interrupted())
                        break
                    val info = wifiManager.connectionInfo
                    if (info?.ssid == null) {
                        Thread.sleep(1000)
                        continue
                    }
                    val currentSSID = info.ssid.replace("\"", "")
                    if (currentSSID == String.format("renviza_%s", serialNumber)) {
                        break
                    }
                }
                // Every way out of the loop, including finishing or interruption, still reaches
                // this 4-second wait and starts the transfer.
                Thread.sleep(4000)
                doTransferBin()
                return@Callable true
            }
            return@Callable false
        }, {
            if(!it) {
                Toast.makeText(context, "change wifi failed", Toast.LENGTH_LONG).show()
            }
        }, {
            Toast.makeText(context, "upgrade failed: " + Throwables.getStackTraceAsString(it), Toast.LENGTH_LONG).show()
        })
    }

    /**
     * The listeners are registered on the shared controller before init() and upgrade() run. The
     * upgrade handler treats state 1 as success and finishes the activity, 0 as progress with
     * current and total, and -1 as failure; other values are ignored. Each toast is posted through
     * runOnUiThread.
     */
    private fun doTransferBin() {
        val upgrader = EspOTAController.getInstance()
                .setOnModeChangedListener { mode, ver ->
                    LOG.debug("mode: {}, version: {}", mode, ver)
                }
                .setOnPreparedHandler {
                    LOG.debug("prepared......")
                }
                .setOnErrorHandler {
                    LOG.error(Throwables.getStackTraceAsString(it))
                }
                .setUpgradeHandler { upgradeState, current, total ->
                    val c = context ?: return@setUpgradeHandler
                    when(upgradeState) {
                        1 -> c.runOnUiThread {
                            Toast.makeText(c, "upgrade success", Toast.LENGTH_LONG).show()
                            c.finish()
                        }
                        0 -> c.runOnUiThread {
                            Toast.makeText(c, String.format("upgrade transfer: progress:%d, total: %d", current, total), Toast.LENGTH_LONG).show()
                        }
                        -1 -> c.runOnUiThread {
                            Toast.makeText(c, "upgrade failed", Toast.LENGTH_LONG).show()
                        }
                    }
                }
                .init()

        upgrader.upgrade(model.device.serialNumber, "/sdcard/nv_esp_app_i13_0930170008.bin")
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("EspDeviceUpgradePresenter")
    }
}
