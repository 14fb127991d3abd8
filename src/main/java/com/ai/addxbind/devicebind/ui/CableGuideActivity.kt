/*
 * Guides the user to confirm that the Ethernet cable is connected, in one of two modes chosen by
 * the IS_NOT_NET_PAGE extra: cable connection or no internet. On Next, the QR cable flow goes
 * straight to the QR page. Otherwise the cable and network flags of the scanned bind item decide
 * whether to go on to the cable bind flow, reopen this page in no-internet mode, or wait. While
 * waiting, a loading dialog stays up, a DeviceSearcher listener watches for a scan of the same
 * userSN, and a 50 s timeout falls back to BindCameraNextActivity. findDeviceSuccess,
 * timeoutRunnable and the listener registration are shared between the click path, onChange and
 * the lifecycle callbacks.
 */
package com.ai.addxbind.devicebind.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import com.belvovia.common.utils.ViewModelHelper
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.BindHelper
import com.ai.addxbind.devicebind.base.GlobalBindViewModel
import com.ai.addxbind.devicebind.bluetooth.BleWifiManager
import com.ai.addxbind.devicebind.bluetooth.DeviceSearcher
import com.ai.addxbind.devicebind.utils.BindJumpUtils
import com.ai.addxbind.devicebind.viewmodel.DeviceBindViewModel
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.checkbox.MaterialCheckBox
import android.widget.ImageView
import android.widget.TextView

/**
 * 有线绑定引导页：确认网线已连接后，监听设备广播并进入有线绑定流程
 */
class CableGuideActivity :BaseToolBarActivity(),DeviceSearcher.ChangeListener{

    private  val mViewModel by lazy { ViewModelHelper.get(DeviceBindViewModel::class.java, this) }
    private val isRebindWiif by lazy { intent.getBooleanExtra("IS_REBIND_WIFI",false)}


    val mHandler = Handler(Looper.getMainLooper())
    /**
     * Makes sure only the first matching scan navigates. It is reset in onResume, so coming back
     * to this page allows a new match.
     */
    var findDeviceSuccess = false

    /**
     * 是否是没有外网的页面，用于去遍历设备查找数据，更换文案
     */
    private var isNoNetPage = false

    override fun getLayoutId() = R.layout.fragment_cable_guide

    override fun getToolBarTitle(): String = ""

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A redelivered intent switches the mode; a missing extra means cable mode, and updateUi
        // redraws the texts.
        isNoNetPage = intent?.getBooleanExtra(IS_NOT_NET_PAGE,false) ?: false
        updateUi()
    }
    override fun initView() {
        //配置智能提问信息
        BindJumpUtils.setChatInfoIfNeed(myToolBar!!,"connect_way")

        GlobalBindViewModel.getInstance().initBindCheckIfNeed(javaClass.name)

        isNoNetPage = intent?.getBooleanExtra(IS_NOT_NET_PAGE,false) ?: false

        findViewById<TextView>(R.id.tv_next).setOnClickListener {
            // Selection mirrors the checkbox. When it is unchecked, the dialog's right button
            // still proceeds, so the checkbox only adds a confirmation step.
            if (it.isSelected){
                jumpToNextPage()
            }else{
                val commonDialog = CommonCornerDialog(this)
                commonDialog.setMessage(if (isNoNetPage) R.string.ethernet_wire_connect_confirm_window else R.string.ethernet_wire_connect_check_box)
                commonDialog.setRightClickListener{
                    jumpToNextPage()
                }.show()
            }
        }
        findViewById<MaterialCheckBox>(R.id.ensure_cable_connected_cb).setOnCheckedChangeListener{ _, ischeck->
            findViewById<TextView>(R.id.tv_next).isSelected = ischeck
        }
        findViewById<TextView>(R.id.checkbox_text).setOnClickListener {
            // Toggling through the text fires the checked listener above, which keeps tv_next's
            // selection in sync.
            findViewById<MaterialCheckBox>(R.id.ensure_cable_connected_cb).isChecked = !findViewById<MaterialCheckBox>(R.id.ensure_cable_connected_cb).isChecked
        }

        updateUi()
    }

    override fun onResume() {
        super.onResume()
        findDeviceSuccess = false
    }

    private fun jumpToNextPage() {
        // The QR cable flow skips the bind-item checks and forwards this activity's own intent.
        if (ADDXBind.isInCableQRBindFlow()){
            AddDeviceQRCodeActivity.start(this, intent)
        } else {
            // Without a bind item, the tap does nothing.
            val mBindItem = BleWifiManager.INSTANCE.mBindItem ?: return

            if (isNoNetPage){
                if (mBindItem.isNetoworkEnabled()){
                    jumpToNetworkEnabledPage()
                }else{
                    startLoading()
                }
            }else{
                // Example: cable=true, network=false reopens this page in no-internet mode;
                // cable=false waits for a scan; both true goes on to the bind flow.
                if (mBindItem.cableEnabled()){
                    if (mBindItem.isNetoworkEnabled()){
                        jumpToNetworkEnabledPage()
                    }else{
                        start(this,true,intent)
                    }
                }else{
                    startLoading()
                }
            }
        }
    }

    private fun updateUi() {
        if (isNoNetPage){
            findViewById<TextView>(R.id.title_text).setText(R.string.ethernet_internet_failed_title)
            findViewById<TextView>(R.id.context_text).setText(GlobalSwap.resConfig(R.string.ethernet_internet_failed_content).configDevice())

            findViewById<TextView>(R.id.checkbox_text).setText(R.string.ethernet_internet_failed_check_box)
            findViewById<SimpleDraweeView>(R.id.camera_voice).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.nonet_ic).visibility = View.VISIBLE
        }else{
            findViewById<TextView>(R.id.title_text).setText(R.string.ethernet_wire_connect_title)
            findViewById<TextView>(R.id.context_text).setText(GlobalSwap.resConfig(R.string.ethernet_wire_connect_content).configDevice())

            findViewById<TextView>(R.id.checkbox_text).setText(R.string.ethernet_wire_connect_check_box)
            findViewById<SimpleDraweeView>(R.id.camera_voice).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.nonet_ic).visibility = View.INVISIBLE

            // A res-scheme URI with the resource id as its path lets Fresco load and autoplay the
            // local animation.
            findViewById<SimpleDraweeView>(R.id.camera_voice).controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.Builder().scheme("res").path(R.mipmap.git_cable_guide.toString()).build())
                .setAutoPlayAnimations(true)
                .build()

        }
    }

    private fun startLoading(){
        // Any dismissal, whether from success, timeout or the user, unregisters the search
        // listener, so scans stop counting once loading ends.
        showLoadingDialog().setOnDismissListener {
            DeviceSearcher.get().removeListener(this)
        }
        // Removing before posting means repeated taps leave a single pending timeout and restart
        // the 50 s count.
        mHandler.removeCallbacks(timeoutRunnable)
        mHandler.postDelayed(timeoutRunnable,50 *1000L /*50s 的超时*/)
        DeviceSearcher.get().addListener(this)
    }

    val timeoutRunnable = Runnable {
        // When the wait ends without a matching scan, the flow moves to BindCameraNextActivity
        // with the same intent.
        dismissLoadingDialog()
        BindCameraNextActivity.start(this,intent)
    }
    override fun onDestroy() {
        super.onDestroy()
        // Prevents the timeout from starting a new page after this one is gone.
        mHandler.removeCallbacks(timeoutRunnable)
        DeviceSearcher.get().removeListener(this)
    }


    private fun cancelListener(){
        DeviceSearcher.get().removeListener(this)
    }

    override fun onLoadedInfo(all: List<DeviceSearcher.ScanData>, newInfo: DeviceSearcher.ScanData?) {
    }

    override fun onChange(all: List<DeviceSearcher.ScanData>,newInfo: DeviceSearcher.ScanData) {
        // Matches on the bind item's userSN. Once a match has navigated, later scans are ignored.
        if (newInfo.userSN == BleWifiManager.INSTANCE.mBindItem?.userSN && !findDeviceSuccess){
            if (isNoNetPage){
                if (newInfo.isNetoworkEnabled()){
                    // The fresh scan becomes the current item before navigating, so the next page
                    // sees its updated flags.
                    BleWifiManager.INSTANCE.currentItem = newInfo
                    findDeviceSuccess = true
                    dismissLoadingDialog()
                    jumpToNetworkEnabledPage()
                }
            }else{
                if (newInfo.cableEnabled()){
                    BleWifiManager.INSTANCE.currentItem = newInfo
                    findDeviceSuccess = true
                    dismissLoadingDialog()
                    if (newInfo.isNetoworkEnabled()){
                        jumpToNetworkEnabledPage()
                    }else{
                        // The timeout must be cancelled here because this branch does not go
                        // through jumpToNetworkEnabledPage, which cancels it itself.
                        mHandler.removeCallbacks(timeoutRunnable)
                        start(this,true,intent)
                    }
                }
            }

        }
    }


    private fun jumpToNetworkEnabledPage(){
        // The timeout is cancelled before the null check, so it is cleared even when no bind item
        // exists.
        mHandler.removeCallbacks(timeoutRunnable)
        val mBindItem = BleWifiManager.INSTANCE.mBindItem ?: return
        BindHelper.jumpToCableBindFlow(this,mBindItem,mViewModel)
    }


    companion object{
        const val  IS_NOT_NET_PAGE ="IS_NOT_NET_PAGE"
        /**
         * The caller's intent is changed in place and reused, so every extra it already carries is
         * forwarded; a null isNoNetPage is stored as false.
         */
        fun start(context: Activity,isNoNetPage:Boolean? = false,intent: Intent) {
            intent.setClass(context,CableGuideActivity::class.java)
            intent.putExtra(IS_NOT_NET_PAGE,isNoNetPage ?: false)
            context.startActivity(intent)
        }
    }
}
