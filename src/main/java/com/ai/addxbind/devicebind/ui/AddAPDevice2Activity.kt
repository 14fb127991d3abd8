/*
 * Second AP screen, with the same toolbar chat tag "ap_first_page" and status bar colour as the
 * first one. Its button sets the bind type to LOCAL_AP and opens AddDevice1Activity, and onCreate
 * queries the bind code again through DeviceViewModel. Unlike the first screen, it does not
 * register with GlobalBindViewModel.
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
import com.ai.addxbind.devicebind.utils.BindJumpUtils

class AddAPDevice2Activity : BaseToolBarActivity(){

    override fun getLayoutId() = R.layout.activity_add_ap_device_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BindJumpUtils.setChatInfoIfNeed(myToolBar,"ap_first_page")
        StatusBarUtil.setStatusBarColor(this, 0xFFF6F7F9.toInt())
        findViewById<TextView>(R.id.connect_ap_bind).setOnClickListener {
            // The bind type is set here as well, so it is LOCAL_AP whichever way this screen was
            // reached.
            ADDXBind.setBindType(ADDXBind.BindType.LOCAL_AP)
            AddDevice1Activity.start(this)
        }
        ViewModelHelper.get(DeviceViewModel::class.java, this).queryBindCode(this)
    }

    override fun getToolBarTitle() = ""

    companion object{
        fun start(context: Context) {
            val intent = android.content.Intent(context,AddAPDevice2Activity::class.java)
            context.startActivity(intent)
        }
    }
}
