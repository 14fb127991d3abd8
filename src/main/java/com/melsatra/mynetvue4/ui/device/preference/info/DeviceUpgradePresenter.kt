/*
 * Drives a device firmware upgrade screen by reading the device's upgrade state and writing a
 * coarse screen state, a status text and a progress percent into the shared DeviceUpgradeModel.
 * Construction at once runs a first check on the io scheduler. Depending on what the device
 * reports, that check lands on no upgrade, upgrade prepared, or an upgrade already running, which
 * starts a repeating poll. The user path runs from showUpgradeDialog to doUpgrade, which sends the
 * upgrade command and, once the command is accepted, starts the same poll. Shadow updates arrive
 * only between bindShadowUpdateListener and unbindShadowUpdateListener, and unbinding also cancels
 * all three background tasks.
 */
package com.melsatra.mynetvue4.ui.device.preference.info

import android.content.Context
import android.view.View

import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.FirebaseUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowDocument
import com.melsatra.client.packet.rest.local.device.INvLocalDevicePreferenceListener
import com.melsatra.client.packet.rest.local.device.NVDeviceFirmwareUpgradeState
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import org.slf4j.LoggerFactory

open class DeviceUpgradePresenter(
    activity: BaseActivity,
    val model: DeviceUpgradeModel
) : INvLocalDevicePreferenceListener {

    /**
     * The activity is held weakly so pending background tasks do not keep it alive; context
     * returns null once it has been collected.
     */
    private val reference = WeakReference(activity)
    /**
     * Each task slot holds at most one subscription, because every starter unsubscribes the
     * previous one before it assigns a new one.
     */
    private var taskCheckUpgrade: Disposable? = null
    private var taskSendCommand: Disposable? = null
    private var taskUpdateUpgradeState: Disposable? = null

    val context: BaseActivity?
        get() = reference.get()

    init {
        // An override of checkForUpgrade is called from here, before the subclass's own property
        // initializers have run.
        checkForUpgrade(model)
    }

    override fun onDeviceShadowUpdated(node: NVLocalDeviceNode, document: NvIoTDeviceShadowDocument) {
        // Called for each shadow change while bound: the reported section refreshes the device
        // node and the firmware text is rebuilt, and the activity must still be alive.
        model.updateDeviceNode(document.reported)
        model.updateFirmwareInfo(context!!)
    }

    fun bindShadowUpdateListener() {
        model.device.addPreferenceListeners(this)
    }

    fun unbindShadowUpdateListener() {
        model.device.removePreferenceListeners(this)

        // Cancels the initial check, any pending upgrade command and the poll, so none of them
        // writes to the model after unbinding.
        RxJavaUtils.unsubscribe(taskCheckUpgrade)
        RxJavaUtils.unsubscribe(taskSendCommand)
        RxJavaUtils.unsubscribe(taskUpdateUpgradeState)
    }

    protected open fun checkForUpgrade(model: DeviceUpgradeModel) {
        // Set on the calling thread before the io work starts, so the screen shows checking until
        // the first result is written.
        model.upgradeState.set(DeviceUpgradeState.CHECKING)

        RxJavaUtils.unsubscribe(taskCheckUpgrade)

        taskCheckUpgrade = Observable.fromCallable {
            // true marks the first request: a running upgrade starts polling, and a failed or idle
            // state resolves to prepared or no upgrade.
            checkAndUpdateUpgradeState(true)

            return@fromCallable true
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RxJavaUtils.emptyResultHandler(), Consumer<Throwable> { e ->
                LOG.error(Throwables.getStackTraceAsString(e))
                ExceptionUtils.handle(context, e, true)
            })
    }

    internal fun doUpgrade(activity: BaseActivity) {
        val loadingFragment = NVDialogFragment.newProgressDialog(activity)
        // Drops an earlier command that is still pending, such as one whose retry was just tapped,
        // so only this callback acts on a result.
        RxJavaUtils.unsubscribe(taskSendCommand)
        loadingFragment.show(activity, "send-cmd-loading")

        taskSendCommand = SimpleCameraControl.upgradeSystem(context, model.device) { result ->
            loadingFragment.dismiss(activity)
            // only code 1 means the upgrade command was accepted
            when (result.code) {
                -1, 0 -> {
                    LOG.error("upgradeSystem failed or timeout: {}", result.code)

                    showRetryDialog(activity)
                }
                1 -> {
                    // Switches the screen to upgrading at once, then starts the poll that moves
                    // progress forward.
                    performUpgrading()
                    autoRefreshUpgradeState()
                }
                else -> {
                    LOG.error("upgradeSystem failed or timeout: {}", result.code)

                    showRetryDialog(activity)
                }
            }
        }
    }

    /**
     * The retry button calls doUpgrade again with the same activity, which shows a new loading
     * dialog and replaces taskSendCommand.
     */
    private fun showRetryDialog(activity: BaseActivity) {
        NVDialogFragment
            .create(
                DialogConfig(
                    activity,
                    titleId = R.string.NVErrorCode_Network
                )
            )
            .addButton(null, R.string.dialog_cancel, { dialog, _, _ -> dialog.dismiss(activity) })
            .addButton(null, R.string.add_dev_device_retry, { _, _, _ -> doUpgrade(activity) })
            .show(activity, "sys-upgrade-dialog-failed")
    }

    private fun autoRefreshUpgradeState() {
        // start auto refresh
        stopAutoRefreshTask()

        // Passes the two-second interval and the io scheduler. Each tick rereads state with
        // firstRequest false, so ticks never restart the poll and never fall back to no upgrade.
        taskUpdateUpgradeState = RxJavaUtils.interval(
            INTERVAL_QUERY_UPGRADE_STATE.toLong(),
            TimeUnit.SECONDS, Schedulers.io(), { l ->
                checkAndUpdateUpgradeState(false)
            }, { e ->
                LOG.error(Throwables.getStackTraceAsString(e))
                ExceptionUtils.handle(context, e, true)
            }
        )
    }

    fun stopAutoRefreshTask() {
        RxJavaUtils.unsubscribe(taskUpdateUpgradeState)
    }

    @Throws(Exception::class)
    open fun checkAndUpdateUpgradeState(firstRequest: Boolean) {
        val device = model.device
        // Refreshes the device before reading its state; both callers in this class run this
        // method on the io scheduler.
        device.refresh()

        val state = device.getUpgradeState()
        LOG.info("sn:{}, state: {}", device.serialNumber, state)

        val context = context
        val currProgress = model.upgradingProgress.get()
        // Each running state sets its text and moves progress into that stage's band. For example,
        // UPGRADING with current progress 30 gives 70, while current progress 75 stays 75.
        when (state) {
            NVDeviceFirmwareUpgradeState.DOWNLOADING -> {
                model.txtUpgradeState.set(context!!.getString(R.string.DeviceUpgrade_Text_Downloading))
                updateUpgradingProgress(getNextProgress(currProgress, 10, 25), firstRequest)
            }
            NVDeviceFirmwareUpgradeState.RESTARTING_1 -> {
                model.txtUpgradeState.set(context!!.getString(R.string.DeviceUpgrade_Text_Restarting))
                updateUpgradingProgress(getNextProgress(currProgress, 26, 50), firstRequest)
            }
            NVDeviceFirmwareUpgradeState.UPGRADING -> {
                model.txtUpgradeState.set(context!!.getString(R.string.DeviceUpgrade_Text_Upgrading))
                updateUpgradingProgress(getNextProgress(currProgress, 51, 70), firstRequest)
            }
            NVDeviceFirmwareUpgradeState.RESTARTING_2 -> {
                model.txtUpgradeState.set(context!!.getString(R.string.DeviceUpgrade_Text_Restarting))
                updateUpgradingProgress(getNextProgress(currProgress, 71, 80), firstRequest)
            }
            NVDeviceFirmwareUpgradeState.CHECKING -> {
                model.txtUpgradeState.set(context!!.getString(R.string.DeviceUpgrade_Text_Checking))
                updateUpgradingProgress(getNextProgress(currProgress, 81, 90), firstRequest)
            }
            NVDeviceFirmwareUpgradeState.UPGRADE_REBOOT -> {
                model.txtUpgradeState.set(context!!.getString(R.string.DeviceUpgrade_Text_Restarting))
                updateUpgradingProgress(getNextProgress(currProgress, 91, 99), firstRequest)
            }
            NVDeviceFirmwareUpgradeState.UPGRADE_FAILED -> {
                // On the first check a failed upgrade is treated like an idle device and resolved
                // from firmware versions; while polling, a failure returns the screen to prepared.
                if (firstRequest) {
                    checkAndUpdateUpgradeState(context, device, firstRequest)
                } else {
                    performUpgradePrepared()
                }
            }
            else -> {
                // Any other reported state is resolved from the current and newest firmware
                // versions.
                checkAndUpdateUpgradeState(context, device, firstRequest)
            }
        }
    }

    /**
     * The first request always stops polling and picks prepared or no upgrade. Later polls end
     * with done once the device has no newer firmware, and otherwise leave both the state and the
     * poll unchanged.
     */
    private fun checkAndUpdateUpgradeState(activity: BaseActivity?, device: NVLocalDeviceNode, firstRequest: Boolean) {
        LOG.info("sn:{}, cf:{}, nf:{}", device.serialNumber, device.currentFirmware, device.newestFirmware)
        // Rebuilds the firmware text before the version check below.
        model.updateFirmwareInfo(activity!!)

        when {
            firstRequest -> {
                stopAutoRefreshTask()

                if (device.hasNewFirmwareVersion()) {
                    performUpgradePrepared()
                } else {
                    performNoUpgrade()
                }
            }
            !device.hasNewFirmwareVersion() -> {
                stopAutoRefreshTask()

                performUpgradeSuccess()
            }
        }
    }

    // jumps to the stage's upper bound, capped at 99
    private fun getNextProgress(currProgress: Int, minProgress: Int, maxProgress: Int): Int {
        // Never lowers progress: current 60 in the 26–50 band stays 60, and current 20 in the
        // 91–99 band gives 99.
        return Math.min(Math.max(currProgress, maxProgress), 99)
    }

    private fun updateUpgradingProgress(progressPercent: Int, shouldAutoRefresh: Boolean) {
        // Forces the upgrading state, so a first check that finds the device mid-upgrade shows
        // progress instead of checking.
        performUpgrading()

        model.upgradingProgress.set(progressPercent)
        // Only the first request starts polling; poll ticks pass false, so they do not reset their
        // own timer.
        if (shouldAutoRefresh) {
            autoRefreshUpgradeState()
        }
    }

    private fun performNoUpgrade() {
        LOG.info("already recently version")

        model.upgradeState.set(DeviceUpgradeState.NO_UPGRADE)
    }

    private fun performUpgradePrepared() {
        LOG.info("prepare to upgrade")

        model.upgradeState.set(DeviceUpgradeState.UPGRADE_PREPARED)
    }

    private fun performUpgrading() {
        model.upgradeState.set(DeviceUpgradeState.UPGRADING)
    }

    private fun performUpgradeSuccess() {
        LOG.info("upgrade success")

        model.upgradeState.set(DeviceUpgradeState.UPGRADE_DONE)
    }

    fun onBackBtnClick(v: View) {
        // Does nothing once the activity is gone.
        context?.onBackPressedSupport() ?: return
    }

    fun showUpgradeDialog() {
        val activity = context ?: return
        // Online status is checked here and again on confirm, since the device can go offline
        // while the tip dialog is open.
        if (!model.device.isOnline) {
            showOfflineDialog(activity)
            return
        }
        NVDialogFragment.create(DialogConfig(activity, layoutId = R.layout.dialog_device_upgrade_tip))
            .addButton(null, R.string.DeviceUpgrade_Dialog_UpgradingTip_Positive, { _, _, _ ->
                FirebaseUtils.logEventClick(activity, "device_upgrade", "device_upgrade_dialog", "device_upgrade_dialog_sure", "device_upgrade")
                if (model.device.isOnline) {
                    doUpgrade(activity)
                } else {
                    showOfflineDialog(activity)
                }
            })
            .addButton(null, R.string.DeviceUpgrade_Dialog_UpgradingTip_Negative, { dialog, _, _ -> dialog.dismiss(activity) })
            .show(activity, "device-upgrade-tip")
    }

    internal fun showOfflineDialog(activity: BaseActivity) {
        NVDialogFragment.create(DialogConfig(activity, titleId = R.string.DeviceUpgrade_Dialog_Offline_Title, messageId = R.string.DeviceUpgrade_Dialog_Offline_Content))
            .addButton(null, R.string.DeviceUpgrade_Dialog_Offline_Positive, { dialog, _, _ -> dialog.dismiss(activity) })
            .show(activity, "device_upgrade_offline")
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("DeviceUpgradePresenter")

        /**
         * Seconds between upgrade-state polls.
         */
        private const val INTERVAL_QUERY_UPGRADE_STATE = 2
    }
}
