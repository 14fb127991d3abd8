package com.melsatra.mynetvue4.ui.history

import com.melsatra.mynetvue4.view.listview.OnEditListener
import java.lang.ref.WeakReference

class EventListFragmentPresenter(
    private val homeModel: HistoryHomeModel
) : HistoryFragmentPresenter {

    override val scrollListener = EventListScrollListener()

    private var eventAdapterRef: WeakReference<HistoryListAdapter>?  = null
    private var presenterRef: WeakReference<HistoryPresenter>? = null
    private var firstStart = true

    /**
     * Must run before getEventAdapter, getOnEditListener or requestEventList. Until then the
     * references are null and those calls return null or do nothing.
     */
    fun setup(presenter: HistoryPresenter, eventAdapter: HistoryListAdapter) {
        scrollListener.setup(presenter, eventAdapter)
        eventAdapter.setPresenter(EventListAdapterPresenter(homeModel, presenter, scrollListener))
        presenterRef = WeakReference(presenter)
        eventAdapterRef = WeakReference(eventAdapter)
    }

    override val eventAdapter: HistoryListAdapter?
        get() = eventAdapterRef?.get()

    override val isEditing: Boolean
        get() = homeModel.inEditMode.get()

    /**
     * Built fresh on each call. If the presenter is already gone, the listener only logs deletes.
     */
    override val onEditListener: OnEditListener
        get() {
            val presenter = presenterRef?.get()
            return EventListOnEditListener(presenter)
        }

    override fun reloadCachedData(source: String) {
        presenterRef?.get()?.reloadCachedData(source)
    }

    /**
     * The first call, the screen's own first refresh, comes with the first load already asked for:
     * it shows what that load has cached (a server request when nothing is yet), so the refresh
     * ends even when the first load finished before it began. Each later call fetches the list
     * from the start, with loadMore false.
     */
    override fun requestEventList() {
        val presenter = presenterRef?.get()
        if (firstStart) {
            firstStart = false
            presenter?.reloadCachedData("UI.RefreshToGetList")
            return
        }
        presenter?.getAllEventsFromServer(source = "UI.RefreshToGetList", loadMore = false)
    }
}
