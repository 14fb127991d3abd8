/*
 * Shows a device's schedules as a list that can be pulled to refresh and extends itself while
 * scrolling. onCreate builds the model and presenter from deviceNode and deviceManager, then wires
 * the RecyclerView to an endless-scroll listener and a pull-to-refresh handler. A pull calls
 * getScheduleList(false) for a full reload, and scrolling calls getScheduleList(true) for the next
 * page. refreshList applies each batch of items. mAdapter is shared state: while it is null, the
 * empty placeholder is shown and paging is blocked.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsatra.android.view.pulltorefresh.NVHeader
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.callback.OnPtrRefreshCompleteListener
import com.melsatra.mynetvue4.databinding.ScheduleListActivityBinding
import com.melsatra.mynetvue4.di.base.BaseRenviZaXActivity
import com.melsatra.mynetvue4.di.component.RenviZaXComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.InstanceStateSaver
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.EmptyListAdapter
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem
import com.melsatra.mynetvue4.ui.history.listener.EndlessRecyclerOnScrollListener
import com.melsatra.mynetvue4.utils.ActivityUtils
import `in`.srain.cube.views.ptr.PtrFrameLayout

class ScheduleListActivityOld : BaseRenviZaXActivity() {
    private lateinit var mBinding : ScheduleListActivityBinding
    private var mPresenter : ScheduleListPresenter? = null
    private var mModel : ScheduleListModel? = null
    /**
     * This is null until the first non-empty full load, and set back to null whenever the
     * placeholder replaces it.
     */
    private var mAdapter : ScheduleListAdapter? = null
    private var mLayoutManager : LinearLayoutManager? = null
    private lateinit var mScrollListener : EndlessRecyclerOnScrollListener

    /**
     * Both outcomes stop the refresh spinner. On failure the placeholder is installed only if no
     * adapter exists, so items already shown stay visible.
     */
    private val mPtrListener:OnPtrRefreshCompleteListener = object : OnPtrRefreshCompleteListener {
        override fun onComplete() {
            mBinding.schedulePtrLayout.refreshComplete()
        }

        override fun onFailed() {
            mBinding.schedulePtrLayout.refreshComplete()
            if (mBinding.scheduleList.adapter == null) {
                mBinding.scheduleList.adapter = EmptyListAdapter()
            }
        }
    }

    override fun onRenviZaXComponentBuilt(component: RenviZaXComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The model is built first because the presenter and, later, the adapter take it.
        mModel = ScheduleListModel(deviceNode)
        mPresenter = ScheduleListPresenter(this, mModel, deviceManager)

        mBinding = ActivityUtils.bindContentView(this, R.layout.schedule_list_activity) as ScheduleListActivityBinding
        mLayoutManager = LinearLayoutManager(this)
        mBinding.scheduleList.layoutManager = mLayoutManager
        mBinding.scheduleList.itemAnimator = DefaultItemAnimator()

        mScrollListener = object : EndlessRecyclerOnScrollListener() {
            override fun hasMoreDataToLoad(): Boolean {
                // More pages are requested only when a real adapter exists and the presenter
                // reports more to load. The !! relies on onCreate having set mPresenter before
                // this listener is attached.
                return mAdapter != null && mPresenter!!.hasMoreScheduleToLoad()
            }

            override fun onLoadMore() {
                LOG.info("begin to load more schedule")
                mPresenter?.getScheduleList(true, mPtrListener)
            }
        }
        mBinding.scheduleList.setOnScrollListener(mScrollListener)

        mBinding.schedulePtrLayout.setup(NVHeader(this), object : NvPtrFrameLayout.NvPtrDefaultHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                // The scroll listener is reset so paging starts over, matching the full reload
                // requested with loadMore = false.
                mScrollListener.reset()
                val presenter = mPresenter
                if (presenter != null) {
                    presenter.getScheduleList(false, mPtrListener)
                } else {
                    LOG.warn("presenter null !")
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Every onStart, including a return from another screen, schedules an automatic refresh.
        mBinding.schedulePtrLayout.delayAutoRefresh()
    }

    fun refreshList(newItems: List<ScheduleListItem>, loadMore: Boolean) {
        // An empty full reload shows the placeholder and drops the adapter, so the next non-empty
        // result builds a fresh one. An empty load-more page falls through and leaves the current
        // list unchanged.
        if (newItems.isEmpty() && !loadMore) {
            mBinding.scheduleList.adapter = EmptyListAdapter()
            mAdapter = null
        } else {
            var adapter = mAdapter
            if (adapter == null) {
                adapter = ScheduleListAdapter(mPresenter, mModel)
                mAdapter = adapter
                mBinding.scheduleList.adapter = adapter
                // Up to 10 recycled views of view type 0 are kept in the pool.
                mBinding.scheduleList.recycledViewPool.setMaxRecycledViews(0, 10)
            }
            val presenter = mPresenter
            // Without a presenter the adapter receives no new items, but it is still told to
            // redraw.
            if (presenter != null) {
                adapter.setPresenter(presenter)
                adapter.setItemList(newItems, loadMore)
            }
            adapter.notifyDataSetChanged()
            // After a full reload, the current count becomes the listener's previous count. For
            // example, a first page of 20 items sets it to 20.
            if (!loadMore) {
                mScrollListener.setPreviousItemCount(adapter.itemCount)
            }
        }
    }

    fun onBackPress(view: View?) {
        finish()
    }

    fun onRightClick(view: View?) {
        // Opening the add-schedule page is left to the presenter and is skipped if it is null.
        mPresenter?.openAddSchedulePage()
    }

    override fun onSaveInstanceState(stateSaver: InstanceStateSaver) {
        // This only delegates, so nothing from this screen is saved in the state.
        super.onSaveInstanceState(stateSaver)
    }

    companion object {
        /**
         * Only the serial number is passed in the intent.
         */
        fun start(context: Context?, serialNumber: String?) {
            IntentBuilder(context, ScheduleListActivityOld::class.java)
                .serialNum(serialNumber)
                .start(context)
        }
    }
}
