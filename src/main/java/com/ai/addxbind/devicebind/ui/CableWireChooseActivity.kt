/*
 * Lets the user choose between a wireless and a wired bind path for a device, and records that
 * choice for analytics. The launcher supplies an Intent with the AP-connect flag and a page
 * source, and the same Intent is passed on to the next bind screen, so its extras travel along. A
 * tap stores the chosen way in countlyEndWay, sets the bind type on ADDXBind and opens the next
 * screen. onStop then reports that way.
 */
package com.ai.addxbind.devicebind.ui

import android.content.Intent
import android.widget.RelativeLayout
import com.belvovia.common.utils.StatusBarUtil
import com.belvovia.common.utils.ViewModelHelper
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.withBindCommon
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.DeviceViewModel
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.BindHelper
import com.ai.addxbind.devicebind.base.GlobalBindViewModel
import com.ai.addxbind.devicebind.bluetooth.BleWifiManager
import com.ai.addxbind.devicebind.utils.BindJumpUtils
import com.ai.addxbind.devicebind.viewmodel.DeviceBindViewModel
import com.ai.addxvideo.track.other.TrackManager

class CableWireChooseActivity : BaseToolBarActivity(){
    override fun getLayoutId(): Int {
        return R.layout.fragment_choose_cable_wire
    }
    override fun getToolBarTitle(): String=""

    private lateinit var deviceBindViewModel:DeviceBindViewModel
    override fun initView() {
        StatusBarUtil.setStatusBarColor(this,0xFFF6F7F9.toInt())
        BindJumpUtils.setChatInfoIfNeed(getMyToolBar()!!,"cable_wire_choose")
        GlobalBindViewModel.getInstance().initBindCheckIfNeed(javaClass.name)
        // The view model is only used by the AP wired flow, which hands it to BindHelper.
        deviceBindViewModel = ViewModelHelper.get(DeviceBindViewModel::class.java, this)
        findViewById<RelativeLayout>(R.id.wire_title_root).setOnClickListener {
            countlyEndWay = "wireless"
            // Both branches open the same Wi-Fi screen with the incoming Intent; only the bind
            // type recorded on ADDXBind differs.
            if(isApConnectWay()){
                ADDXBind.setBindType(ADDXBind.BindType.WIFI_AP)
                ChooseWifiActivity.startRebind(this,intent)
            }else{
                ADDXBind.setBindType(ADDXBind.BindType.WIFI_QR)
                ChooseWifiActivity.startRebind(this,intent)
            }
        }
        findViewById<RelativeLayout>(R.id.cable_title_root).setOnClickListener {
            countlyEndWay = "wired"
            if(isApConnectWay()){
                // In AP mode the wired flow needs the item held by BleWifiManager; if it is null
                // the tap does nothing, though countlyEndWay already says wired.
                val mBindItem = BleWifiManager.INSTANCE.mBindItem?:return@setOnClickListener
                BindHelper.jumpToCableBindFlow(this,mBindItem,deviceBindViewModel)
            }else{
                ADDXBind.setBindType(ADDXBind.BindType.CABLE_QR)
                CableGuideActivity.start(this, false, intent)
            }
        }
    }

    /**
     * Stays other if the page is left without tapping either option; a tap sets it before the next
     * screen opens, so the following onStop reports the tapped way.
     */
    private var countlyEndWay="other"
    override fun onStop() {
        super.onStop()
        // Runs on every stop, so coming back to this page and leaving again reports another event
        // with the latest value.
        reportEvent(countlyEndWay)
    }
    private fun reportEvent(countlyEndWay: String?=null) {
        TrackManager.get().getSegmentation(TrackManager.Bind.ADDCAMERA_FIND_DEVICE_SHOW).let {
            val map = it.withBindCommon()
            map.put("end_way",countlyEndWay)
            // launch_way and launch_button are both read from PAGE_ACTION_FROM. A missing or empty
            // value becomes other for launch_way, and a missing one becomes an empty string for
            // launch_button.
            val launchWay = intent.getStringExtra("PAGE_ACTION_FROM")
            map.put("launch_way",if(launchWay.isNullOrEmpty())"other"else launchWay)
            val launchButton = intent.getStringExtra("PAGE_ACTION_FROM")
            map.put("launch_button",launchButton?:"")
            map.put("bind_code", DeviceViewModel.sBindCode)
            TrackManager.get().reportEvent(map)
        }
    }
    private fun isApConnectWay():Boolean{
        // Defaults to false, so an Intent without the flag takes the QR branches.
        return intent.getBooleanExtra("BIND_TYPE_IS_AP_CONNECT",false)
    }
    companion object{
        /**
         * Reuses the caller's Intent, so extras already on it reach this screen and are forwarded
         * onward. For example, a call from BindCameraActivity with no pageFrom stores
         * addCamera_find_device_show as PAGE_ACTION_FROM.
         */
        fun start(context:BaseActivity, intent:Intent, isAPConnectWay:Boolean, pageFrom:String?=null){
            intent.setClass(context, CableWireChooseActivity::class.java)
            intent.putExtra("BIND_TYPE_IS_AP_CONNECT",isAPConnectWay)
            // Without an explicit source, derive it from the launching page
            val launchButton = if(pageFrom.isNullOrEmpty()){
                when(context){
                    is BindCameraActivity -> "addCamera_find_device_show"
                    is ConnResultActivity -> "addCamera_connecting_show"
                    else -> "other"
                }
            }else{
                pageFrom
            }
            intent.putExtra("PAGE_ACTION_FROM",launchButton)
            context.startActivity(intent)
        }
    }
}
