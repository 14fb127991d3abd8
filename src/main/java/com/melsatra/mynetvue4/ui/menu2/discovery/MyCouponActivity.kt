/*
 * Lists the user's coupons with pull-to-refresh. Each refresh, including the automatic one started
 * in every onStart, calls MyCouponPresenter.getOldCoupons with mType. Results come in through
 * setCouponsList, which swaps between an empty-state adapter and MyCouponAdapter, and
 * completeRefresh ends the refresh animation.
 */
package com.melsatra.mynetvue4.ui.menu2.discovery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsatra.android.view.pulltorefresh.NVHeader
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.pojo.OldCoupon
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivityMyCouponBinding
import com.melsatra.mynetvue4.di.base.BaseUserActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.EmptyListAdapter
import com.melsatra.mynetvue4.utils.ActivityUtils
import `in`.srain.cube.views.ptr.PtrFrameLayout

class MyCouponActivity : BaseUserActivity() {

    private lateinit var mBinding : ActivityMyCouponBinding

    private var mAdapter : MyCouponAdapter? = null
    private var mPresenter : MyCouponPresenter? = null
    private var mModel : MyCouponModel? = null
    private var mLayoutManager : LinearLayoutManager? = null
    /**
     * Passed to every getOldCoupons call; nothing here changes it from 0.
     */
    private var mType : Int = 0

    fun onBackClick(view: View?) {
        finish()
    }

    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityUtils.bindContentView(this, R.layout.activity_my_coupon) as ActivityMyCouponBinding
        mModel = MyCouponModel()
        // Model and presenter are created here rather than injected, so they exist only after
        // onCreate; the refresh handler's !! relies on this order.
        mPresenter = MyCouponPresenter(this, mModel!!, NvManagers.checkIfUpdate(this).pay())
        mLayoutManager = LinearLayoutManager(this)
        mBinding.couponList.layoutManager = mLayoutManager
        mBinding.couponList.itemAnimator = DefaultItemAnimator()
        // The empty-state adapter stays in place until the first non-empty result arrives.
        mBinding.couponList.adapter = EmptyListAdapter(getString(R.string.coupon_empty_description))

        mBinding.couponsPtrLayout.setup(
            NVHeader(this),
            object: NvPtrFrameLayout.NvPtrDefaultHandler() {
                override fun onRefreshBegin(frame: PtrFrameLayout) {
                    mPresenter!!.getOldCoupons(mType)
                }
            }
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen reloads the list through onRefreshBegin
        // above.
        mBinding.couponsPtrLayout.delayAutoRefresh()
    }

    fun setCouponsList(coupons: List<OldCoupon>?) {
        // Null and empty lists both discard the coupon adapter, so a later non-empty result builds
        // a new MyCouponAdapter; consecutive non-empty lists reuse one adapter and only replace
        // its data.
        if (coupons == null || coupons.size <= 0) {
            mAdapter = null
            mBinding.couponList.adapter = EmptyListAdapter(getString(R.string.coupon_empty_description))
        } else {
            if (mAdapter == null) {
                mAdapter = MyCouponAdapter(mPresenter!!)
                mBinding.couponList.adapter = mAdapter
            }
            mAdapter!!.setCouponList(coupons)
        }
    }

    fun completeRefresh() {
        mBinding.couponsPtrLayout.refreshComplete()
    }

    companion object {
        fun start(context: Context?) {
            // A null context is ignored, so callers may pass a nullable context directly.
            if (context == null) return
            context.startActivity(Intent(context, MyCouponActivity::class.java))
        }
    }

}
