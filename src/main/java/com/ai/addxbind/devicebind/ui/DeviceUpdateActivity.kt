/*
 * Runs the firmware-update screen during device binding. It first keeps the device awake, then
 * starts the over-the-air update and shows its progress, and at the end it reports the outcome and
 * moves on to the bind-success flow. A keep-alive success cancels a one-minute fallback timer and
 * calls startOta. After that, OTA states from the bind view model drive the progress ring, the
 * result and end_way. The timeout, the OTA observer and the next button all share endWay,
 * updateResult and currentProgress, and reportCountly reads them, so each path sets them before it
 * reports.
 */
package com.ai.addxbind.devicebind.ui

import android.view.KeyEvent
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.ViewModelHelper
import com.ai.addx.model.response.GetOtaStatueResponse
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxbase.mvvm.DeviceViewModel
import com.ai.addxbase.mvvm.KeepAliveViewModel
import com.ai.addxbase.mvvm.RxViewModel.OtaState
import com.ai.addxbase.util.ToastUtils
import com.ai.addxbase.view.refreshview.CircleProgressBar
import com.ai.addxbase.withBindCommon
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.utils.BindJumpUtils
import com.ai.addxbind.devicebind.viewmodel.DeviceBindViewModel
import com.ai.addxnet.ProgressDialogHandler
import com.ai.addxvideo.track.other.TrackManager

class DeviceUpdateActivity : BaseActivity() {
    //sn
    private val mSN by lazy { intent.getStringExtra("DEVICE_SERIAL_NO") ?: "" }

    //是否处于注册流程
    private val mIsRegister by lazy { ADDXBind.isInRegisterFlow() }

    //上报时的 end_way 字段，记录结束页面的方式
    private var endWay = "skip"

    private lateinit var mBindViewModel: DeviceBindViewModel

    private lateinit var mKeepAliveViewModel: KeepAliveViewModel

    /**
     * Holds the final outcome; the timeout, the OTA observer and the next button each overwrite it
     * before reporting.
     */
    private var updateResult = true
    /**
     * Holds the last percentage shown, which is reported as error_result to record how far the
     * update got.
     */
    private var currentProgress = 0

    /**
     * Fires if keep-alive has not succeeded within one minute of initView; it reports a failure
     * with the last shown progress, which is still 0 unless the OTA already moved it.
     */
    private val mTimeoutRunnable = Runnable {
        updateResult = false
        endWay = "appTimeOut"
        dismissProgressDialog()
        reportCountly(false, currentProgress)
        finishToMainPage()
    }

    private var mDialogHandler:ProgressDialogHandler? = null

    override fun getLayoutId() = R.layout.activity_device_update

    override fun initView() {
        super.initView()
        mBindViewModel = ViewModelHelper.get(DeviceBindViewModel::class.java, this)
        mKeepAliveViewModel = ViewModelHelper.get(KeepAliveViewModel::class.java, this)
        // Skip and device-sleep leave at once without reporting, START resets the ring to 0, and
        // the end states report and then leave after a delay.
        mBindViewModel.mOtaData.observe(this, Observer {
            LogUtils.d(TAG, "first = ${it.first}     second = ${it.second}")
            when (it.first) {
                OtaState.SKIP, OtaState.DEVICE_SLEEP -> {
                    endWay = "skip"
                    updateResult = false
                    finishToMainPage()
                }
                OtaState.START ->
                    setProgres(0)
                OtaState.START_SUCCESS ->
                    findViewById<TextView>(R.id.tv_next).isVisible = true
                OtaState.UPDATE, OtaState.INSTALLING ->
                    (it.second as GetOtaStatueResponse.DataBean?)?.let { results ->
                        setProgress(results)
                    }
                // These end states share the report-then-leave steps, and the inner when only
                // picks end_way, the result and the toast. ERROR and NET_ERROR fall into else and
                // report otaFailed with the network toast.
                OtaState.FAILED, OtaState.ERROR, OtaState.TIME_OUT, OtaState.NET_ERROR, OtaState.SUCCESS -> {
                    when (it.first) {
                        OtaState.SUCCESS -> {
                            setProgres(100)
                            ToastUtils.showShort(R.string.firmware_upgraded_successfully)
                            endWay = "otaSuccess"
                            updateResult = true
                        }
                        OtaState.FAILED -> {
                            endWay = "otaFailed"
                            updateResult = false
                            ToastUtils.showShort(R.string.firmware_update_fail)
                        }
                        OtaState.TIME_OUT -> {
                            endWay = "timeOutServer"
                            updateResult = false
                            ToastUtils.showShort(R.string.firmware_update_timeout)
                        }
                        else -> {
                            endWay = "otaFailed"
                            updateResult = false
                            ToastUtils.showShort(R.string.network_low)
                        }
                    }
                    reportCountly(updateResult, currentProgress)
                    // The 2000 ms delay keeps the screen and its toast visible before the
                    // bind-success jump.
                    findViewById<TextView>(R.id.tv_title).postDelayed(
                        {
                            finishToMainPage()
                        }, 2000
                    )
                }
                else -> {}
            }

        })

        // Only the first SUCCESS counts, because the observers are removed right after startOta,
        // so a later keep-alive success cannot start the update twice.
        mKeepAliveViewModel.keepAliveLiveData.observe(this, Observer {
            if (it.second == KeepAliveViewModel.KeepAliveState.SUCCESS) {
                findViewById<TextView>(R.id.tv_title).removeCallbacks(mTimeoutRunnable)
                mBindViewModel.startOta(mSN, true)
                mKeepAliveViewModel.keepAliveLiveData.removeObservers(this)
                dismissProgressDialog()
            }
        })
        //一分钟容错
        findViewById<TextView>(R.id.tv_title).postDelayed(mTimeoutRunnable, 60 * 1000)
        // The loading dialog covers the wait for keep-alive, and either the keep-alive success or
        // the timeout hides it.
        showProgressDialog()
        mKeepAliveViewModel.keepAliveForSetting(TAG, mSN)

        // The button becomes visible only on START_SUCCESS; tapping it reports result 1 with
        // end_way userClick and the current progress, without waiting for an end state.
        findViewById<TextView>(R.id.tv_next).setOnClickListener {
            updateResult = true
            endWay = "userClick"
            reportCountly(true, currentProgress)
            finishToMainPage()
        }
        findViewById<TextView>(R.id.tv_desc).text =
            GlobalSwap.resConfig(R.string.device_restarted_update).configDevice()
    }

    private fun finishToMainPage() {
        BindJumpUtils.onBindSuccess(this, mSN)
    }

    private fun reportCountly(result: Boolean, progress: Int) {
        TrackManager.get().reportEvent(
            withBindCommon(
                TrackManager.get().getSegmentation(TrackManager.Bind.ADDCAMERA_CAMUPGRADE_SHOW)
                    .apply {
                        put("upgrade_result", if (result) 1 else 0)
                        put("bind_code", DeviceViewModel.sBindCode)
                        put("connect_device", mSN)
                        put("error_result", progress)
                        put("end_way", endWay)
                    }
            )
        )
    }

    /**
     * Creates the handler once and reuses it, then sends message 1; dismissProgressDialog sends
     * message 2 to the same handler.
     */
    private fun showProgressDialog() {
        if (mDialogHandler == null){
            mDialogHandler = ProgressDialogHandler(getContext(),false,getString(R.string.loading))
        }
        mDialogHandler?.obtainMessage(1)?.sendToTarget()
    }

    private fun dismissProgressDialog() {
        mDialogHandler?.obtainMessage(2)?.sendToTarget()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops keep-alive for this serial on every exit, including after finishToMainPage.
        mKeepAliveViewModel.stopKeepAlive(mSN)
    }

    private fun setProgres(progress: Int) {
        findViewById<TextView>(R.id.tv_progress).text = "$progress%"
        findViewById<CircleProgressBar>(R.id.progressView).setProgress(progress)
        currentProgress = progress
    }

    /**
     * Null data resets the ring to 0; otherwise the title shows targetFirmware and the ring shows
     * localDataProgress, so 45 becomes "45%".
     */
    private fun setProgress(data: GetOtaStatueResponse.DataBean?) {
        data?.let {
            findViewById<TextView>(R.id.tv_title).text =
                getString(R.string.update_the_latest_version, it.targetFirmware)
            setProgres(it.localDataProgress)
        } ?: setProgres(0)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed, so this screen can only be left by the button, the timeout or
        // an OTA end state.
        return if (keyCode == KeyEvent.KEYCODE_BACK) true
        else super.onKeyDown(keyCode, event)
    }
}
