/*
 * Shows two vehicle notification switches for one device: my_car for the KNOWN mark and other_car
 * for the UNKNOWN mark. CarMarkViewModel keeps them in step with the server. loadBgData reads the
 * device serial from the intent and requests the current settings, and a successful mNotifyLabel
 * result fills the switches and mList through refreshNotifyUi. A tap sends the wanted new state
 * through setNotify, and the switch is only flipped when mUpdateNotifyLabel reports SUCCESS for
 * that mark. Matching entries in mList are also posted on RxBus under "notify_car_mark".
 */
package com.ai.addxsettings.ui.aiassistant

import android.os.Bundle
import androidx.lifecycle.Observer
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.ViewModelHelper
import com.ai.addx.model.request.NotifyLabelEntry
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.util.ToastUtils
import com.ai.addxbase.view.CommonChooseItemView
import com.ai.addxsettings.R
import com.blankj.rxbus.RxBus

class CarMarkNotifyActivity : BaseToolBarActivity() {
    private lateinit var mCarMarkViewModel: CarMarkViewModel
    private val TAG ="CarMarkNotifyActivity"
    override fun getToolBarTitle()= getString(R.string.vehicle_notification)
    /**
     * Device serial from EXTRA_DEVICE, passed as it is, even when null, to both view model calls.
     */
    private var mSn:String?=null
    private var mList:List<NotifyLabelEntry> = emptyList()

    override fun getLayoutId() = com.ai.addxsettings.R.layout.activity_car_mark_notify
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
    override fun initView() {
        super.initView()
        // mCarMarkViewModel is lateinit, so it must be assigned here before loadBgData or
        // addListeners touch it.
        mCarMarkViewModel = ViewModelHelper.get(CarMarkViewModel::class.java, this)
    }
    override fun loadBgData() {
        super.loadBgData()
        mSn = intent.getStringExtra(CarMarkNotifyActivity.EXTRA_DEVICE)
        mCarMarkViewModel.queryNotifySetting(mSn)
    }

    override fun addListeners() {
        super.addListeners()
        findViewById<CommonChooseItemView>(R.id.my_car).setOnClickListener{
            LogUtils.d(TAG,"my_car--------other_car:${findViewById<CommonChooseItemView>(R.id.other_car).isChecked()}---my_car:${findViewById<CommonChooseItemView>(R.id.my_car).isChecked()}")

            // Blocks turning off the last enabled switch. With my_car on and other_car off,
            // tapping my_car only shows a toast and sends nothing. Otherwise the requested state
            // is the inverse of the current one.
            if (!findViewById<CommonChooseItemView>(R.id.other_car).isChecked() && findViewById<CommonChooseItemView>(R.id.my_car).isChecked()){
                ToastUtils.showShort(R.string.select_one_option)
            }else{
                setNotify(NotifyLabelEntry.KNOWN, "vehicle",!findViewById<CommonChooseItemView>(R.id.my_car).isChecked())
            }
        }
        findViewById<CommonChooseItemView>(R.id.other_car).setOnClickListener{
            LogUtils.d(TAG,"my_car--------other_car:${findViewById<CommonChooseItemView>(R.id.other_car).isChecked()}---my_car:${findViewById<CommonChooseItemView>(R.id.my_car).isChecked()}")

            // Same rule from the other side. With other_car off and my_car on, the condition is
            // false, so setNotify(UNKNOWN, "vehicle", true) is sent.
            if (findViewById<CommonChooseItemView>(R.id.other_car).isChecked() && !findViewById<CommonChooseItemView>(R.id.my_car).isChecked()){
                ToastUtils.showShort(R.string.select_one_option)
            }else{
                setNotify(NotifyLabelEntry.UNKNOWN, "vehicle",!findViewById<CommonChooseItemView>(R.id.other_car).isChecked())
            }
        }
        mCarMarkViewModel.mNotifyLabel?.observe(this, Observer {
            if (it.first == RxViewModel.State.LOADING) {
                showLoadingDialog()
            } else {
                if (it.first == RxViewModel.State.SUCCESS) {
                    // A null or empty list leaves the switches as they are.
                    if (it.second==null||(it.second as List<*>).size==0){
                    }else{
                        refreshNotifyUi(it.second!!)
                    }
                } else if (it.first == RxViewModel.State.NET_ERROR) {

                }
                dismissLoadingDialog()
            }
        })
        mCarMarkViewModel.mUpdateNotifyLabel?.observe(this, Observer {
            if (it.first == RxViewModel.State.LOADING) {
                showLoadingDialog()
            } else {
                if (it.first == RxViewModel.State.SUCCESS) {
                    // it.second carries the mark of the updated setting. On SUCCESS the matching
                    // switch is flipped here, since the click handlers never call setChecked
                    // themselves.
                    if (it.second==NotifyLabelEntry.KNOWN){
                        findViewById<CommonChooseItemView>(R.id.my_car).setChecked(!findViewById<CommonChooseItemView>(R.id.my_car).isChecked())
                    }else if (it.second==NotifyLabelEntry.UNKNOWN){
                        findViewById<CommonChooseItemView>(R.id.other_car).setChecked(!findViewById<CommonChooseItemView>(R.id.other_car).isChecked())
                    }

                } else {
                    // For any other finished state, the switch is set to its current value, so it
                    // stays as it was.
                    if (it.second==NotifyLabelEntry.KNOWN){
                        findViewById<CommonChooseItemView>(R.id.my_car).setChecked(findViewById<CommonChooseItemView>(R.id.my_car).isChecked())
                    }else if (it.second==NotifyLabelEntry.UNKNOWN){
                        findViewById<CommonChooseItemView>(R.id.other_car).setChecked(findViewById<CommonChooseItemView>(R.id.other_car).isChecked())
                    }
                }
                dismissLoadingDialog()
            }
        })
    }
    fun setNotify (mark:String, eventObject: String, checked: Boolean){
        mCarMarkViewModel.updateNotifySetting(mSn,mark, eventObject, checked)
        // Until refreshNotifyUi has run with a non-empty result, mList is empty and nothing is
        // posted.
        for (obj in mList){
            // The RxBus post happens right after the request is sent, without waiting for the
            // update result.
            if (mark==obj.mark){
                obj.checked = checked
                RxBus.getDefault().post(obj,"notify_car_mark")
            }
        }
    }
    fun refreshNotifyUi(list:List<NotifyLabelEntry>){
        mList = list
        if (list.size>0){
            // The loop variable shadows the mList field, so inside the loop mList is a single
            // entry, not the list.
            for (mList in list){
                LogUtils.d(TAG,"it.options?.get(0)?.mark------")

                if (mList.mark==NotifyLabelEntry.KNOWN){
                    findViewById<CommonChooseItemView>(R.id.my_car).setChecked(mList.checked)
                }else if (mList.mark==NotifyLabelEntry.UNKNOWN){
                    findViewById<CommonChooseItemView>(R.id.other_car).setChecked(mList.checked)
                }
            }
        }
    }
    companion object {
        /**
         * Intent extra key holding the device serial that loadBgData reads.
         */
        val EXTRA_DEVICE = "EXTRA_DEVICE"
    }
}
