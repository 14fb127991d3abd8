/*
 * First screen for adding an AP device, where the user chooses Wi-Fi or AP binding. onCreate
 * registers this class name with GlobalBindViewModel's bind check, and onDestroy clears it with
 * the same name. The Wi-Fi choice clears the bind and posts an event that switches the device
 * manager tab to Wi-Fi. The AP choice sets the bind type to LOCAL_AP before opening
 * AddAPDevice2Activity. A bind code query through DeviceViewModel runs on every creation.
 */
package com.ai.addxbind.devicebind.ui

import android.content.Context
import android.os.Bundle
import android.widget.TextView

import com.belvovia.common.utils.StatusBarUtil
import com.belvovia.common.utils.ViewModelHelper
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.DeviceViewModel
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.base.GlobalBindViewModel
import com.ai.addxbind.devicebind.utils.BindJumpUtils
import com.blankj.rxbus.RxBus

class AddAPDevice1Activity : BaseToolBarActivity(){

    override fun getLayoutId() = R.layout.activity_add_ap_device_1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BindJumpUtils.setChatInfoIfNeed(myToolBar,"ap_first_page")
        StatusBarUtil.setStatusBarColor(this, 0xFFF6F7F9.toInt())
        GlobalBindViewModel.getInstance().initBindCheckIfNeed(this::class.java.name)
        findViewById<TextView>(R.id.connect_wifi_bind).setOnClickListener {
            BlankFinishActivity.clearBind(this)
            RxBus.getDefault().post(Any(), "CHANGE_DEVICEMANAGER_SELECTION_TAB_TO_WIFI")
        }
        findViewById<TextView>(R.id.connect_ap_bind).setOnClickListener {
            // The bind type is set before the next screen starts, so it is already LOCAL_AP when
            // that screen is created.
            ADDXBind.setBindType(ADDXBind.BindType.LOCAL_AP)
            AddAPDevice2Activity.start(this)
        }
        ViewModelHelper.get(DeviceViewModel::class.java, this).queryBindCode(this)
    }

    override fun onDestroy() {
        // This clears with the same class-name key that onCreate passed to initBindCheckIfNeed,
        // and does so before the base class tears down.
        GlobalBindViewModel.getInstance().clearIfNeed(this::class.java.name)
        super.onDestroy()
    }

    override fun getToolBarTitle() = ""

    companion object{
        fun start(context: Context) {
            // This is a fresh intent with no extras, unlike the AP screens that pass theirs along.
            val intent = android.content.Intent(context,AddAPDevice1Activity::class.java)
            context.startActivity(intent)
        }
    }
}
