/*
 * Shows a doorbell install guide step in the bind flow, with two guide links and a skip action.
 * Each link opens a web page for result with request code 1000 and the incoming Intent. When that
 * page returns RESULT_OK, the flow continues through BindJumpUtils.onBindGuideSuccess, the same
 * call the skip button makes.
 */
package com.ai.addxbind.devicebind.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.WebViewActivity
import com.ai.addxbase.util.AppUrlManager
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.utils.BindJumpUtils

class DeviceInstallGuaideActivity :BaseToolBarActivity(){
    override fun getToolBarTitle(): String =""
    override fun getLayoutId(): Int = R.layout.activity_guide_install

    override fun initView() {
        super.initView()
        getMyToolBar().setRightText(R.string.skip).setOnRightClickListener {
            BindJumpUtils.onBindGuideSuccess(this,intent)
        }
        findViewById<TextView>(R.id.doorbell_line).setOnClickListener {
            // The doorbell_line view passes false to getDoorbellGuide, and doorbell_battery below
            // passes true.
            val url= AppUrlManager.getInstance().getDoorbellGuide(false)
            WebViewActivity.startResult(this,url,"",1000,intent)
        }
        findViewById<TextView>(R.id.doorbell_battery).setOnClickListener {
            val url= AppUrlManager.getInstance().getDoorbellGuide(true)
            WebViewActivity.startResult(this,url,"",1000,intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result, such as a cancel, leaves the user on this page.
        if(requestCode == 1000 && resultCode == Activity.RESULT_OK){
            BindJumpUtils.onBindGuideSuccess(this,intent)
        }
    }
    companion object{
        fun start(context: Context,intent:Intent){
            // The caller's Intent is reused, so its extras remain on this Activity's intent for
            // onBindGuideSuccess.
            intent.setClass(context,DeviceInstallGuaideActivity::class.java)
            context.startActivity(intent)

        }
    }

}
