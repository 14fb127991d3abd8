/*
 * Shows a two-option screen for choosing a device's video codec, h264 or h265, and asks the view
 * model to switch it. initView reads the device and a selection code from the launching intent and
 * pre-checks one option, and it assigns mViewModel, so addListeners must run after it. Tapping an
 * unchecked option opens a confirmation dialog, and confirming sends the serial number and codec
 * string to the view model. The result observer then updates both checks and posts the new
 * selection code on the RxBus tag "mCurrent".
 */
package com.ai.addxsettings.ui

import android.view.View
import android.widget.TextView

import com.belvovia.common.utils.ViewModelHelper
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.util.ToastUtils
import com.ai.addxbase.view.CommonChooseItemView
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxbase.zendesk.ZendeskManager
import com.ai.addxsettings.R
import com.ai.addxsettings.viewmodel.DeviceConfigViewModel
import com.blankj.rxbus.RxBus

class SwitchEncodeActivity : BaseToolBarActivity(), View.OnClickListener {
    private var device: DeviceBean? = null
    private val h264 = "h264"
    private val h265 = "h265"
    /**
     * Selection code: 0 means follow the device's default codec, 1 means h264, and any other value
     * means h265.
     */
    private var mCurrent = 0
    override fun getToolBarTitle(): String = resources.getString(R.string.str_inter)

    override fun getLayoutId(): Int = R.layout.activity_switch_encode
    private lateinit var mViewModel: DeviceConfigViewModel
    override fun initView() {
        super.initView()
        mViewModel = ViewModelHelper.get(DeviceConfigViewModel::class.java, this)
        device = intent.getSerializableExtra("DEVICE_BEAN") as DeviceBean
        mCurrent = intent.getIntExtra("mCurrent", 0)
        // With mCurrent 0, only a defaultCodec equal to "h265" checks the h265 item; any other
        // value, including null, checks h264.
        if (mCurrent == 0) {
            if (device!!.defaultCodec.equals(h265))
                (findViewById<CommonChooseItemView>(R.id.item_h265)).isChecked = true
            else (findViewById<CommonChooseItemView>(R.id.item_h264)).isChecked = true
        } else if (mCurrent == 1) {
            (findViewById<CommonChooseItemView>(R.id.item_h264)).isChecked = true
        } else (findViewById<CommonChooseItemView>(R.id.item_h265)).isChecked = true

        (findViewById<TextView>(R.id.switch_264cod_tips)).text = GlobalSwap.resConfig(R.string.switch_264cod_tips)
            .appendDevice().appendDevice()
            .build()

        (findViewById<TextView>(R.id.switch_265cod_tips)).text = GlobalSwap.resConfig(R.string.switch_265cod_tips)
            .configDevice()

    }


    override fun addListeners() {
        super.addListeners()
        findViewById<CommonChooseItemView>(R.id.item_h265).setOnClickListener(this)
        findViewById<CommonChooseItemView>(R.id.item_h264).setOnClickListener(this)
        (findViewById<TextView>(R.id.tv_next)).setOnClickListener(this)
        // Each emission pairs the requested codec string with a request state; states other than
        // ERROR, NET_ERROR and SUCCESS are ignored.
        mViewModel.mCodeSwitchData.observe(this) {
            when (it.second) {
                RxViewModel.State.ERROR, RxViewModel.State.NET_ERROR -> {
                    // Failure leaves the checked flags unchanged, so the codec that was checked
                    // before stays selected.
                    ToastUtils.showShort(R.string.open_fail_retry)
                    (findViewById<CommonChooseItemView>(R.id.item_h265)).setState(2)
                    (findViewById<CommonChooseItemView>(R.id.item_h264)).setState(2)
                }

                RxViewModel.State.SUCCESS -> {
                    if (it.first == h265) {
                        // The posted values match the intent encoding read in initView: 2 for h265
                        // here and 1 for h264 below.
                        RxBus.getDefault().post(2, "mCurrent")
                        (findViewById<CommonChooseItemView>(R.id.item_h265)).isChecked = true
                        (findViewById<CommonChooseItemView>(R.id.item_h264)).isChecked = false

                        (findViewById<CommonChooseItemView>(R.id.item_h265)).setState(2)
                    } else {
                        RxBus.getDefault().post(1, "mCurrent")
                        (findViewById<CommonChooseItemView>(R.id.item_h265)).isChecked = false
                        (findViewById<CommonChooseItemView>(R.id.item_h264)).isChecked = true
                        (findViewById<CommonChooseItemView>(R.id.item_h264)).setState(2)
                    }
                }
                else -> {}
            }
        }
    }


    /**
     * tv_next does not touch the codec; it only opens the help article.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.item_h264 -> {
                onClickChooseView(v as CommonChooseItemView, h264)
            }

            R.id.item_h265 -> {
                onClickChooseView(v as CommonChooseItemView, h265)
            }

            R.id.tv_next -> {
                ZendeskManager.getInstance().showArticles(this, ZendeskManager.Article.ALEXA_SWITCH_ENCODE)

            }
        }
    }

    private fun onClickChooseView(view: CommonChooseItemView, code: String) {
        // Tapping the item that is already checked does nothing, so no dialog or request is made
        // for the current codec.
        if (view.isChecked) {
            return
        }
        showRetainItem(view, code)
    }


    private fun showRetainItem(view: CommonChooseItemView, code: String) {
        val dialog = CommonCornerDialog(this)
        // dismissAfterRightClick is off, so the confirm listener below closes the dialog itself
        // after starting the request.
        dialog.dismissAfterRightClick = false
        if (code == h265) {
            dialog.setMessage(GlobalSwap.resConfig(R.string.switch_265cod_tips2).appendDevice().configDevice())
        } else {
            dialog.setMessage(GlobalSwap.resConfig(R.string.swicth_264cod_tips1).configDevice())
        }
        dialog.setLeftText(R.string.cancel)
        dialog.setRightText(R.string.confirm)
        dialog.setRightClickListener {
            // The tapped item gets state 1 before the request; the observer later sets state 2 on
            // the new item on success, or on both items on failure.
            view.setState(1)
            // Without a device or serial number no request is sent, yet the item keeps state 1 and
            // the dialog still closes.
            device?.serialNumber?.let { it1 ->
                mViewModel.undistracted(it1,code)
            }
            dialog.dismiss()
        }
        dialog.setLeftClickListener { dialog.dismiss() }
        dialog.show()
    }


}
