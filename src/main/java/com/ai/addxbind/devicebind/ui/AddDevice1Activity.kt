/*
 * Shows the power-on step of the device-binding flow and gates moving on behind location-service,
 * BLE-scan-permission and Bluetooth steps. onCreate sets up the shared bind state in
 * GlobalBindViewModel keyed by this class name, and onDestroy clears it again. The layout is
 * trimmed to the configured device type, and a confirm checkbox drives how the next button looks.
 * The next button starts a chain of page steps that all report to one callback, which picks the
 * next step or the next page. A tracking event starts in onStart and ends in onStop, carrying
 * whichever end_way the last user action stored.
 */
package com.ai.addxbind.devicebind.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.belvovia.common.steps.PageStep
import com.belvovia.common.utils.StatusBarUtil
import com.belvovia.common.utils.ViewModelHelper
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.withBindCommon
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.DeviceViewModel
import com.ai.addxbase.permission.A4xPermissionHelper
import com.ai.addxbase.permission.PermissionPageStep
import com.ai.addxbase.permission.ServicePageStep
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.BlueToothStep
import com.ai.addxbind.devicebind.base.GlobalBindViewModel
import com.ai.addxbind.devicebind.utils.BindJumpUtils
import com.ai.addxvideo.track.other.TrackManager
import com.google.android.material.checkbox.MaterialCheckBox

class AddDevice1Activity : BaseToolBarActivity() {

    private lateinit var mDeviceViewModel: DeviceViewModel
    /**
     * Holds how the user left this page, for the end event; it stays "null" until back, next or
     * the other-error path sets it.
     */
    private var countlyEndWay = "null"

    override fun getToolBarTitle() = ""

    override fun getLayoutId() = R.layout.activity_add_device_1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarColor(this, -591879)

        BindJumpUtils.setChatInfoIfNeed(myToolBar, "turn_on")
        GlobalBindViewModel.getInstance().initBindCheckIfNeed(this.javaClass.name)

        // TYPE_BATTERY hides the plug-in panel and the divider, TYPE_PLUGIN hides the battery
        // panel and the divider, and any other type keeps both panels.
        when (ADDXBind.getBuilder().suppBindDevice) {
            ADDXBind.SupportBindDeviceType.TYPE_BATTERY -> {
                this.findViewById<FrameLayout>(R.id.bind_center_line).visibility = View.GONE
                this.findViewById<LinearLayout>(R.id.bind_model_plugin).visibility = View.GONE
            }
            ADDXBind.SupportBindDeviceType.TYPE_PLUGIN -> {
                this.findViewById<FrameLayout>(R.id.bind_center_line).visibility = View.GONE
                this.findViewById<LinearLayout>(R.id.bind_model_battery).visibility = View.GONE
            }
            else -> {
            }
        }

        // Tapping the label flips the checkbox, which fires the listener below, so the next
        // button's selected state always follows the checkbox.
        findViewById<TextView>(R.id.heard_light_on).setOnClickListener { findViewById<MaterialCheckBox>(R.id.heard_voice).isChecked = !findViewById<MaterialCheckBox>(R.id.heard_voice).isChecked }
        findViewById<MaterialCheckBox>(R.id.heard_voice).setOnCheckedChangeListener { _, isChecked ->
            findViewById<TextView>(R.id.tv_next).isSelected = isChecked
        }

        // With no SN from a QR scan, adds connect_failed_desc -2 to this activity's own intent and
        // opens the generic error page. Otherwise it opens the guide page with the scanned SN and
        // request id, using empty strings for nulls.
        findViewById<TextView>(R.id.can_not_power_up).setOnClickListener {
            if (GlobalBindViewModel.getInstance().sLocalSNFromScanQR.isNullOrEmpty()) {
                countlyEndWay = "other"
                intent.putExtra("connect_failed_desc", -2)
                OtherErrorActivity.start(this, intent)
            } else {
                jumpToCourse(this, GlobalBindViewModel.getInstance().sLocalSNRequestid ?: "", GlobalBindViewModel.getInstance().sLocalSNFromScanQR ?: "", "turn_on")
            }
        }

        mDeviceViewModel = ViewModelHelper.get(DeviceViewModel::class.java, this)
        // reportEvent later reads the fetched code through DeviceViewModel.sBindCode.
        mDeviceViewModel.queryBindCode(this)
    }

    /**
     * The origin tag passed here becomes PAGE_ACTION_FROM on the guide page; this page passes
     * "turn_on".
     */
    fun jumpToCourse(context: Context, requeseId: String, sn: String, page: String) {
        val intent = Intent(context, BindDeviceCourseActivity::class.java)
        intent.putExtra("serialNumber", sn)
        intent.putExtra("requestid", requeseId)
        intent.putExtra("PAGE_ACTION_FROM", page)
        context.startActivity(intent)
    }

    override fun onStart() {
        super.onStart()
        // Each time the page becomes visible a show event starts, and onStop ends it, giving one
        // start/end pair per visible stretch.
        reportEvent(true)
    }

    override fun clickBackButton(): Boolean {
        countlyEndWay = "back"
        return super.clickBackButton()
    }

    private fun reportEvent(isStart: Boolean) {
        val countlyTrackManager = TrackManager.get()
        if (isStart) {
            countlyTrackManager.startEvent(TrackManager.Bind.ADDCAMERA_BOOTUP_SHOW)
        } else {
            // The end event adds end_way, launch_way ("change_wifi" in the rebind flow, else
            // "add_button") and bind_code to the shared bind segmentation.
            val segmentation = countlyTrackManager.getSegmentation(TrackManager.Bind.ADDCAMERA_BOOTUP_SHOW)
            val bind = withBindCommon(segmentation)
            bind.put("end_way", countlyEndWay)
            bind.put("launch_way", if (ADDXBind.isInRebindFlow()) "change_wifi" else "add_button")
            bind.put("bind_code", DeviceViewModel.sBindCode)
            countlyTrackManager.endEvent(bind)
        }
    }

    override fun onBackPressed() {
        // Routing through clickBackButton sets end_way to "back" before onStop reports the event.
        clickBackButton()
        super.onBackPressed()
    }

    override fun onStop() {
        super.onStop()
        reportEvent(false)
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_next).setOnClickListener {
            // A checked box goes straight to the permission chain; an unchecked one shows a
            // confirm dialog and continues only from its right button.
            if (findViewById<MaterialCheckBox>(R.id.heard_voice).isChecked) {
                toRequestPermissionAndNextPage()
            } else {
                CommonCornerDialog(this).setMessage(R.string.bind_device_guide_confirm_window).setRightClickListener {
                    toRequestPermissionAndNextPage()
                }.show()
            }
        }
    }

    private fun toRequestPermissionAndNextPage() {
        // One callback handles every step in turn. A service step's success leads to the BLE scan
        // permission, a permission step's success leads to the Bluetooth step, and any other
        // step's success moves on with permission granted. A Failed result at any point still
        // moves on, with havePermission false.
        A4xPermissionHelper.requestLocationServiceForBleScan(this, object : PageStep.StepResultCallback {
            override fun onStepResult(step: PageStep, result: PageStep.PageStepResult) {
                if (result == PageStep.PageStepResult.Failed) {
                    toNextPage(false)
                } else {
                    when (step) {
                        is ServicePageStep -> {
                            A4xPermissionHelper.requestBleScanPermission(this@AddDevice1Activity, this)
                        }
                        is PermissionPageStep -> {
                            requestBlueTooth(this)
                        }
                        else -> {
                            toNextPage(true)
                        }
                    }
                }
            }
        })

    }


    private fun toNextPage(havePermission: Boolean) {
        // Sets end_way to "next". The AP local bind flow goes to the AP ding-dong page with this
        // intent; other flows tag PAGE_ACTION_FROM as "bootup" and pass on the permission outcome.
        countlyEndWay = "next"
        if (ADDXBind.isInAPLocalBindFlow()) {
            BindCameraAPDingDongActivity.start(this, intent)
        } else {
            intent.putExtra("PAGE_ACTION_FROM", "bootup")
            BindCameraActivity.start(this, intent, havePermission)
        }
    }

    private fun requestBlueTooth(stepCallback: PageStep.StepResultCallback) {
        val step: PageStep = BlueToothStep(this)
        // The Bluetooth step reports back through the same callback that started the chain.
        step.execute(stepCallback)
    }

    override fun onDestroy() {
        // Clears the entry made by initBindCheckIfNeed in onCreate, using the same class-name key.
        GlobalBindViewModel.getInstance().clearIfNeed(this.javaClass.name)
        super.onDestroy()
    }

    companion object {
        fun start(context: Context) {
            // Uses a fresh intent, so none of the caller's extras carry over.
            val intent = Intent(context, AddDevice1Activity::class.java)
            context.startActivity(intent)
        }
    }

}
