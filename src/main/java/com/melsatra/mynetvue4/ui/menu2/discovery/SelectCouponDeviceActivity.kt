/*
 * Screen where the user picks one of their devices to apply a coupon to. The coupon code arrives
 * in the launch intent and is written back through onSaveInstanceState, so it survives recreation.
 * A pull-to-refresh, which is also triggered in onStart, asks the presenter to reload the devices.
 * The presenter then calls back into setNodeList, completeRefresh, the progress methods and
 * showSuccessTips. The list shows an EmptyListAdapter until a non-empty device list arrives, and
 * it switches back to that adapter whenever an empty list comes in.
 */
package com.melsatra.mynetvue4.ui.menu2.discovery

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.view.pulltorefresh.NVHeader
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivitySelectCouponDeviceBinding
import com.melsatra.mynetvue4.di.base.BaseUserActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.InstanceStateSaver
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.EmptyListAdapter
import com.melsatra.mynetvue4.utils.ActivityUtils
import `in`.srain.cube.views.ptr.PtrFrameLayout

class SelectCouponDeviceActivity : BaseUserActivity() {

    companion object {
        /**
         * The coupon code may be null and is stored in the intent extras as given.
         */
        fun start(context: Context, couponCode: String?) {
            IntentBuilder(context, SelectCouponDeviceActivity::class.java)
                    .couponCode(couponCode)
                    .start(context)
        }
    }

    private lateinit var mBinding: ActivitySelectCouponDeviceBinding

    private lateinit var mModel: SelectCouponDeviceModel
    private lateinit var mPresenter: SelectCouponDevicePresenter
    private var mProgress: NVDialogFragment? = null
    private var mAdapter: SelectCouponDeviceAdapter? = null

    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the presenter, the list and the pull-to-refresh layout
        // below are set up.
        mBinding = ActivityUtils.bindContentView<ActivitySelectCouponDeviceBinding>(this, R.layout.activity_select_coupon_device)
        mModel = SelectCouponDeviceModel()

        mPresenter = SelectCouponDevicePresenter(
                this,
                mModel,
                NvManagers.checkIfUpdate(this).device(),
                NvManagers.checkIfUpdate(this).pay()
        )
        val layoutManager = LinearLayoutManager(this)
        mBinding.ownDeviceList.layoutManager = layoutManager
        val animator = DefaultItemAnimator()
        mBinding.ownDeviceList.itemAnimator = animator
        // If parsing fails, the error is only printed and mCouponCode keeps whatever value the
        // model already had.
        try {
            // Reads both the saved state and the intent, so after recreation the code saved in
            // onSaveInstanceState is used.
            val extrasParser = ExtrasParser(savedInstanceState, intent)
            mModel.mCouponCode = extrasParser.couponCode()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This placeholder stays until setNodeList receives a non-empty list, and mAdapter stays
        // null until then.
        mBinding.ownDeviceList.adapter = EmptyListAdapter()
        mBinding.presenter = mPresenter
        val header = NVHeader(this)
        // Each refresh, whether from a pull or from delayAutoRefresh, calls the presenter, and the
        // indicator stays until completeRefresh is called.
        mBinding.ownDevicePtrLayout.setup(header, object : NvPtrFrameLayout.NvPtrDefaultHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                mPresenter.refreshOwnDeviceList()
            }
        })
    }

    /**
     * A non-null mProgress means a dialog is already showing, so repeated calls do not stack
     * dialogs.
     */
    fun showProgress() {
        if (mProgress != null) {
            return
        }
        mProgress = NVDialogFragment.newProgressDialog(this)
        mProgress!!.show(this, "loading")
    }

    fun dismissProgress() {
        if(null != mProgress) {
            mProgress!!.dismiss(this)
            // Clearing the field lets the next showProgress create a fresh dialog.
            mProgress = null
        }
    }

    fun showSuccessTips() {
        // A new dialog is created on each call, and the user can close it with back or by tapping
        // outside it.
        NVDialogFragment
                .create(DialogConfig(this, messageId = R.string.coupon_use_success,
                        cancelable = true, cancelOnClickOutside = true))
                .show(this, "coupon_used")
    }

    /**
     * Returns null while no non-empty list has been shown, because mAdapter is null then.
     */
    fun getSelectedNode(): NVLocalDeviceNode? {
        return mAdapter?.getSelectedNode()
    }

    /**
     * The first non-empty list creates and attaches the adapter. Later non-empty lists reuse it,
     * and its setNodeList resets the selection to the first item. An empty list drops the adapter,
     * so getSelectedNode returns null afterwards.
     */
    fun setNodeList(nodeList: List<NVLocalDeviceNode>) {
        if (nodeList.isNotEmpty()) {
            if (null == mAdapter) {
                mAdapter = SelectCouponDeviceAdapter(this, mPresenter)
                mBinding.ownDeviceList.adapter = mAdapter
            }
            mAdapter?.setNodeList(nodeList)
        } else {
            mAdapter = null
            mBinding.ownDeviceList.adapter = EmptyListAdapter()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs every time the screen becomes visible, so returning from another screen reloads the
        // device list.
        mBinding.ownDevicePtrLayout.delayAutoRefresh()
    }

    fun completeRefresh() {
        mBinding.ownDevicePtrLayout.refreshComplete()
    }

    fun onBackClick(view: View?) {
        finish()
    }

    override fun onSaveInstanceState(stateSaver: InstanceStateSaver) {
        super.onSaveInstanceState(stateSaver)
        // Saves the coupon code so that onCreate can restore it through ExtrasParser after
        // recreation.
        stateSaver.couponCode(mModel.mCouponCode)
    }
}
