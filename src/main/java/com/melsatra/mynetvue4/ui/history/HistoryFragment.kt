/*
 * Shows the history event list inside a pull-to-refresh layout, with the list's adapter, scroll
 * listener and edit listener all taken from an injected presenter. setPresenter must run before
 * onCreateView, because the view setup reads the presenter only once. Every refresh goes through
 * the pull layout: onRefreshBegin marks the list as loading and asks the presenter for events. The
 * presenter then ends the loading state through handleRequestEventsSuccess or
 * handleRequestEventsFailed. The binding stays null until onCreateView runs, and until then the
 * methods that touch views do nothing.
 */
package com.melsatra.mynetvue4.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melsatra.android.utils.RxUtils
import com.melsatra.android.utils.doInflate
import com.melsatra.android.view.pulltorefresh.NVHeader
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.HistoryListFragmentBinding
import com.melsatra.mynetvue4.view.listview.EditableListView
import `in`.srain.cube.views.ptr.PtrFrameLayout
import org.slf4j.LoggerFactory

class HistoryFragment : Fragment() {

    companion object {
        private val LOG = LoggerFactory.getLogger("HistoryFragment")
    }

    internal var binding : HistoryListFragmentBinding? = null
    internal var presenter: HistoryFragmentPresenter? = null

    /**
     * Reports false when no view has been inflated yet.
     */
    val isRefreshing: Boolean
        get() = binding?.historyPtrLayout?.isRefreshing ?: false

    fun setPresenter(presenter: HistoryFragmentPresenter) {
        this.presenter = presenter
    }

    /**
     * Ends the loading state and the pull refresh that onRefreshBegin started.
     */
    fun handleRequestEventsSuccess() {
        binding?.also {
            it.editableListView.setLoading(false)
            it.historyPtrLayout.refreshComplete()
        }
    }

    /**
     * Does exactly what the success handler does, so a failed request also clears the loading
     * indicator and completes the refresh.
     */
    fun handleRequestEventsFailed() {
        binding?.also {
            it.editableListView.setLoading(false)
            it.historyPtrLayout.refreshComplete()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding : HistoryListFragmentBinding = inflater.doInflate(R.layout.history_list_fragment, false, container) {
            // The binding is stored before setup so that the refresh handler callbacks and the
            // other methods can reach the views.
            this@HistoryFragment.binding = this
            val context = RxUtils.getContext(this)
            // The presenter is read here only, so one set after view creation is never wired to
            // the list.
            setup(editableListView, this@HistoryFragment.presenter)
            historyPtrLayout.setup(NVHeader(context), object : NvPtrFrameLayout.NvPtrDefaultHandler() {

                // pull-to-refresh is disabled while the list is in edit mode
                override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
                    return if (this@HistoryFragment.presenter?.isEditing == true) {
                        false
                    } else super.checkCanDoRefresh(frame, content, header)
                }

                override fun onRefreshBegin(frame: PtrFrameLayout) {
                    // Every refresh, whether pulled by hand or started by delayAutoRefresh, ends
                    // up here; this is the only place that calls presenter.requestEventList.
                    this@HistoryFragment.binding?.editableListView?.setLoading(true)
                    this@HistoryFragment.presenter?.scrollListener?.reset()
                    this@HistoryFragment.presenter?.requestEventList()
                }
            })
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts an automatic refresh as soon as the view exists, so the list loads without a
        // pull.
        requestEventList("UI.Created")
    }

    private fun setup(editableListView: EditableListView, presenter: HistoryFragmentPresenter?) {
        if (presenter != null) {
            presenter.scrollListener?.let { editableListView.addOnScrollListener(it) }
            editableListView.setAdapter(presenter.eventAdapter)
            editableListView.setOnEditListener(presenter.onEditListener)
        } else {
            LOG.error("presenter invalid")
        }
        // These list options are applied even when no presenter was available.
        editableListView.setCenterSelector(false)
        editableListView.setSupportDeleteAll(true)
    }

    fun reloadCachedData(source: String) {
        binding?.editableListView?.scrollToPosition(0)
        presenter?.reloadCachedData(source)
    }

    /**
     * Does not ask the presenter directly: it scrolls to the top and triggers the pull layout,
     * whose onRefreshBegin makes the request. The source is only logged.
     */
    fun requestEventList(source: String) {
        LOG.debug("source: $source")
        binding?.also {
            it.editableListView.scrollToPosition(0)
            it.historyPtrLayout.delayAutoRefresh()
        }
    }

    /**
     * The view check matters because the visibility hint can arrive before onCreateView or after
     * the view is gone.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (view != null && isVisibleToUser) {
            binding?.historyPtrLayout?.delayAutoRefresh()
        }
    }

    /**
     * The scroll listener belongs to the presenter and is added again by setup on every
     * onCreateView, so it is removed here to avoid attaching it twice.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.editableListView?.also {
            presenter?.scrollListener?.also { listener ->
                it.removeOnScrollListener(listener)
            }
            it.removeAllViews()
        }
    }

    /**
     * While editing, checkCanDoRefresh refuses pull-to-refresh, provided the presenter's isEditing
     * reflects this state.
     */
    fun edit() {
        binding?.editableListView?.edit()
    }

    fun cancelEdit() {
        binding?.editableListView?.cancelEdit()
    }
}
