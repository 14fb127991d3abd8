/*
 * Guides the user to join the device's access point by hand and reports when the phone has joined
 * it. onViewCreated reads the SSID and password arguments, fills the text views and wires buttons,
 * one of which opens the system Wi‑Fi settings. From onStart to onStop a 3‑second poll runs, and
 * from onViewCreated to onDestroyView a broadcast receiver is registered. Both call
 * checkWifiState, which cancels the poll and calls the listener's onAPConnected once
 * BleWifiManager reports the SSID matches. Back handling depends on isAPDirectConnect: it either
 * dismisses or restarts BLE pairing, and it always notifies the listener.
 */
package com.ai.addxbind.devicebind.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.belvovia.common.rxjava.BaseSubscriber
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxbase.mvvm.DeviceViewModel
import com.ai.addxbase.mvvm.SwipeDismissFragment
import com.ai.addxbase.util.AppUtils
import com.ai.addxbase.withBindCommon
import com.ai.addxbind.devicebind.base.GlobalBindViewModel
import com.ai.addxbind.devicebind.bluetooth.BleWifiManager
import com.ai.addxbind.devicebind.utils.BindJumpUtils
import com.ai.addxvideo.track.other.TrackManager
import com.base.resmodule.view.MyToolBar
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class UserOptionFragment : SwipeDismissFragment() {
    /**
     * start always stores true here, and a missing argument also reads as true, so false arrives
     * only through arguments built elsewhere.
     */
    private var isAPDirectConnect = false
    private lateinit var mSSID: String
    private lateinit var mPASSWORD: String
    private var mListener: OnUserStateChangeListener? = null
    private var netWrokCheckSub : Subscription? = null

    companion object {
        const val IS_AP_DIRECT_CONNECT = "IS_AP_DIRECT_CONNECT"
        const val KEY_SSID = "KEY_SSID"
        const val KEY_PASSWORD = "KEY_PASSWORD"

        /**
         * Returns silently if the activity does not implement the listener, since the listener is
         * set only here. It also returns if a fragment tagged with this class name is already
         * present, which prevents stacking a second copy.
         */
        fun start(context: BaseActivity, ssid: String, password: String) {
            if (context !is OnUserStateChangeListener) return
            if (context.supportFragmentManager.findFragmentByTag(UserOptionFragment::class.java.name) != null) return
            val addCameraFirstFragment = UserOptionFragment()
            addCameraFirstFragment.setOnUserListener(context)
            val bundle = Bundle()
            bundle.putBoolean(IS_AP_DIRECT_CONNECT, true)
            bundle.putString(KEY_SSID, ssid)
            bundle.putString(KEY_PASSWORD, password)
            addCameraFirstFragment.arguments = bundle
            context.jumpToPage(addCameraFirstFragment)
        }
    }

    interface OnUserStateChangeListener {
        fun onAPConnected(userOptionFragment: UserOptionFragment)
        fun onUserClickBack() {

        }
    }

    override fun getLayoutId(): Int {
        return com.ai.addxbind.R.layout.activity_user_opration_wifi
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fallbacks mean that missing arguments give direct mode and empty strings. The
        // lateinit fields are therefore always set before onStart reads them.
        isAPDirectConnect = arguments?.getBoolean(IS_AP_DIRECT_CONNECT, true) ?: true
        mSSID = arguments?.getString(KEY_SSID, "") ?: ""
        mPASSWORD = arguments?.getString(KEY_PASSWORD, "") ?: ""

        val toolbar = view.findViewById<MyToolBar>(com.ai.addxbind.R.id.my_tool_bar)
        BindJumpUtils.setChatInfoIfNeed(toolbar, "user_click")
        GlobalBindViewModel.getInstance().initBindCheckIfNeed(this::class.java.name)

        requireView().findViewById<TextView>(com.ai.addxbind.R.id.connect_title)
            .setText(GlobalSwap.resConfig(com.ai.addxbind.R.string.bind_ap_help_title).configDevice())

        requireView().findViewById<TextView>(com.ai.addxbind.R.id.ssid_name).text = mSSID
        requireView().findViewById<TextView>(com.ai.addxbind.R.id.ssid_title).text = getString(com.ai.addxbind.R.string.bind_ap_content,mSSID,AppUtils.getAppName())
        // With an empty password, as for an open access point, the password line keeps whatever
        // visibility the layout gives it.
        if (mPASSWORD.isNotEmpty()) {
            requireView().findViewById<TextView>(com.ai.addxbind.R.id.password_title).visibility = View.VISIBLE
            requireView().findViewById<TextView>(com.ai.addxbind.R.id.password_title).text =
                getString(com.ai.addxbind.R.string.bind_ap_help_wifi_pw) + mPASSWORD
        }

        toolbar.setBgColor(Color.WHITE)
            .setLeftDrawable(com.ai.addxbase.R.mipmap.ic_arrow_black)
            .setRightShowDrawable(false)
            .setOnLeftClickListener {
                onBackpress()
            }

        requireView().findViewById<TextView>(com.ai.addxbind.R.id.tv_next).setOnClickListener {
            startActivityForResult(Intent(Settings.ACTION_WIFI_SETTINGS), 1000)
            // In the non-direct flow the fragment is dismissed right after launching settings, so
            // only direct mode stays to watch for the connection.
            if (!isAPDirectConnect) {
                onDismiss()
            }
        }
        // INVISIBLE keeps the view's space in the layout. Its click handler below is still
        // attached but cannot be tapped while hidden.
        if (isAPDirectConnect) {
            requireView().findViewById<TextView>(com.ai.addxbind.R.id.can_not_find_wifi).visibility = View.INVISIBLE
        }

        requireView().findViewById<TextView>(com.ai.addxbind.R.id.can_not_find_wifi).setOnClickListener {
            BindCameraNextActivity.start(requireActivity(),requireActivity().intent)
        }

        val filter = IntentFilter()
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        // Registered on the activity, so it must be unregistered on the same activity in
        // onDestroyView. A second onViewCreated without that would register the receiver twice.
        requireActivity().registerReceiver(receiver,filter)
        reportEvent()
    }


    /*
    埋点
     */
    private fun reportEvent() {
        // Sends the access-point screen "show" event with the common bind fields plus the current
        // bind code.
        val manager = TrackManager.get()
        val segmentation = manager.getSegmentation(TrackManager.Bind.ADDCAMERA_SELECT_AP_SHOW)
        val map = segmentation.withBindCommon()
        map["bind_code"] = DeviceViewModel.sBindCode
        manager.reportEvent(map)
    }

    override fun onStart() {
        super.onStart()
        // Cancelling any earlier subscription first keeps repeated onStart calls from running
        // several polls at once.
        netWrokCheckSub?.unsubscribe()
        // The interval emits every 3 s after the direct check below, re-checking while the user switches
        // networks. Int.MAX_VALUE leaves it effectively unbounded.
        netWrokCheckSub = Observable.interval(3,3, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .take(Int.MAX_VALUE).subscribe(object : BaseSubscriber<Long>() {
                override fun doOnError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun doOnNext(aLong: Long) {
                    checkWifiState()
                }

            })
        // Checked once the poll exists, so a match here also cancels it and fires only once.
        checkWifiState()
    }

    override fun onStop() {
        super.onStop()
        // Only the poll stops here. The receiver stays registered until onDestroyView, so a
        // CONNECTED broadcast can still reach checkWifiState while the fragment is stopped.
        netWrokCheckSub?.unsubscribe()
    }

    override fun onBackPressed(): Boolean {
        onBackpress()
        // Returning true tells the caller that back has been consumed.
        return true
    }

    private fun onBackpress() {
        // Non-direct mode goes back into BLE pairing through ChooseWifiActivity, while direct mode
        // just closes this fragment. In both cases the listener hears onUserClickBack afterwards.
        if (!isAPDirectConnect) {
            ChooseWifiActivity.startBlePair(requireActivity(),requireActivity().intent,true)
        } else {
            onDismiss()
        }
        mListener?.onUserClickBack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.unregisterReceiver(receiver)
    }

    private fun checkWifiState() {
        // Reached from the poll, from onStart and from the receiver. Unsubscribing stops only the
        // poll, so the receiver path can still call onAPConnected again on a later CONNECTED
        // broadcast.
        if (BleWifiManager.INSTANCE.isSSIDSameOne()) {
            netWrokCheckSub?.unsubscribe()
            LogUtils.d(TAG, "checkWifiState------ok")
            mListener?.onAPConnected(this)
        }
    }

    private fun setOnUserListener(context: OnUserStateChangeListener) {
        // Only start calls this, so a fragment created any other way has a null listener and its
        // callbacks are skipped.
        mListener = context
    }

    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only network-state changes whose NetworkInfo is CONNECTED trigger a check. Other
            // states, or a missing extra, are ignored.
            if (intent.action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                val parcelableExtra: Parcelable? = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO)
                if (null != parcelableExtra) {
                    val networkInfo = parcelableExtra as NetworkInfo
                    val state: NetworkInfo.State = networkInfo.state
                    if (state == NetworkInfo.State.CONNECTED) {
                        checkWifiState()
                    }
                }
            }
        }
    }
}
