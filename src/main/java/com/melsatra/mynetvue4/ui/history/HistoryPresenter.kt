/*
 * Loads, filters and deletes one device's history events for the history screen, and reports the
 * results through HistoryPresenterCallback. A fetch pulls a page from HistoryManager on an io
 * thread, or rebuilds it from the local events cache. It then keeps only events inside the list
 * model's time range and category, turns them into HistoryItems, passes them through
 * HistoryUtils.sortList and hands them to the callback on the main thread. HistoryListModel holds
 * the time range and the paging cursor: a fetch with loadMore false starts again from the range
 * end, and loadMore continues from listModel.queryTime. The raw events cache is shared across
 * background threads under its own lock, and every subscription goes into a pool that stop()
 * releases.
 */
package com.melsatra.mynetvue4.ui.history

import android.app.Activity
import android.content.Context
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.HistoryManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.business.NvDeviceBusiness
import com.melsatra.client.packet.common.ENvReturnResult
import com.melsatra.client.packet.rest.local.device.DeleteDeviceAllEventsInfo
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAllEvent
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.request.DeleteDeviceAllEventsRequest
import com.melsatra.client.packet.rest.local.request.DeviceAllEventRequest
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceAllEventResponse
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.utils.ExHandlerConfig
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.NvTimeZoneUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.callback.OnPtrRefreshCompleteListener
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Holds the shared events cache, the subscription pool and the delete progress dialog; every
 * network call goes through the HistoryManager obtained once at construction.
 */
class HistoryPresenter(
    private val activity: BaseActivity,
    private val homeModel: HistoryHomeModel,
    private val listModel: HistoryListModel,
    private val callback: HistoryPresenterCallback
) {

    /**
     * Raw, unfiltered events from the server pages fetched so far. A fetch with loadMore false
     * clears it and a loadMore fetch appends to it. Access is synchronized on the list because
     * getAllEvents writes it on an io thread.
     */
    private val events: MutableList<NVLocalDeviceAllEvent> = mutableListOf()
    private var historyManager: HistoryManager = NvManagers.checkIfUpdate(activity).history()
    /**
     * A single dialog instance, reused for every visitor-name edit.
     */
    private val contactDialog = HistoryUpdateContactDialog()
    /**
     * Collects fetch and delete subscriptions so that stop() can release them together.
     */
    private val mSubscriptionPool = CompositeDisposable()
    /**
     * Created when a delete subscribes, and dismissed on both success and failure.
     */
    private var mProgress: NVDialogFragment? = null
    private var mLastItem: HistoryItem? = null


    /**
     * Turns the end of a fetch chain into the callback's success or failure notification.
     */
    private val requestResultHandler: OnPtrRefreshCompleteListener = object : OnPtrRefreshCompleteListener {
        override fun onComplete() {
            callback.onRequestEventListSuccess()
        }

        override fun onFailed() {
            callback.onRequestEventListFailed()
        }
    }

    /**
     * Call when the screen stops; the pool is handed to RxJavaUtils.unsubscribe, so pending fetch
     * and delete results are no longer delivered.
     */
    fun stop() {
        RxJavaUtils.unsubscribe(mSubscriptionPool)
    }

    /**
     * Only resets the model's range and paging; the reload itself is left to the callback, with
     * loadFromCache false so that a new range goes to the server.
     */
    fun resetTimeRange(source: String, startTime: Long, endTime: Long) {
        listModel.reset(source, startTime, endTime)
        callback.onReloadEventList(source, loadFromCache = false)
    }

    /**
     * Rebuilds the list from the events cache without a request when the cache has events; an
     * empty cache falls through to a server fetch from the range end.
     */
    fun reloadCachedData(source: String) {
        fetchEventList(source, loadMore = false, loadFromCache = true)
    }

    fun getAllEventsFromServer(source: String, loadMore: Boolean) {
        LOG.debug("$source: loadMore:$loadMore")
        // A fresh load keeps the current range but resets paging, so the request starts from
        // endTime again.
        if (!loadMore) {
            listModel.reset(source, listModel.startTime, listModel.endTime)
        }
        fetchEventList(source, loadMore, loadFromCache = false)
    }

    /**
     * autoLoadMoreThreshold is the number of visible items still wanted before the chain stops
     * fetching more pages on its own.
     */
    private fun fetchEventList(source: String,
                               loadMore: Boolean,
                               loadFromCache: Boolean,
                               autoLoadMoreThreshold: Int = 6) {
        LOG.debug("$source: listModel:$listModel, loadFromCache:$loadFromCache")
        // Null items are dropped before sorting, so the callback only ever receives non-null
        // HistoryItems.
        val disposable = getAllEventsItems(listModel, loadMore, loadFromCache)
                .map { historyItems -> HistoryUtils.sortList(historyItems.filterNotNull().toMutableList()) }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ historyItems: List<HistoryItem> ->
                    val size = historyItems.size
                    callback.onEventListChanged(historyItems, loadMore, listModel)
                    // onComplete is reported only when no follow-up page is requested; otherwise
                    // the last fetch in the chain reports it.
                    if (!fetchMoreEvents(source, autoLoadMoreThreshold, size)) {
                        requestResultHandler.onComplete()
                    }
                }, { throwable: Throwable ->
                    LOG.error("get event failed, {}", throwable.message)
                    // A user-not-match error reports neither success nor failure to
                    // requestResultHandler; its handler callback returns to the home page and
                    // refreshes instead.
                    if (ENvReturnResult.match(throwable, ENvReturnResult.ERR_DEVICE_USER_NOT_MATCH)) {
                        ExceptionUtils.handle(activity, throwable, ExHandlerConfig(true, false)
                                .withCallback { _, _ -> AddDeviceUtils.showHomePageAndRefresh() })
                    } else {
                        ExceptionUtils.handle(activity, throwable)
                        requestResultHandler.onFailed()
                    }
                })
        mSubscriptionPool.add(disposable)
    }

    private fun fetchMoreEvents(source: String, autoLoadMoreThreshold: Int, size: Int): Boolean {
        // Example: with threshold 6, a first page that yields 2 visible items starts another page
        // with threshold 4. If that page yields 4, then 4 < 4 is false and the chain stops. A page
        // that yields 0 keeps the threshold at 6, so fetching goes on until isAllEventLoaded.
        val autoLoadMore = autoLoadMoreThreshold > 0 && size < autoLoadMoreThreshold && !listModel.isAllEventLoaded
        LOG.info("$source: autoLoadMore:$autoLoadMore, threshold:$autoLoadMoreThreshold, size:$size, allLoaded:${listModel.isAllEventLoaded}")
        if (autoLoadMore) {
            fetchEventList(source,
                    loadMore = true,
                    loadFromCache = false,
                    autoLoadMoreThreshold = autoLoadMoreThreshold - size)
        }
        return autoLoadMore
    }

    /**
     * Query and transform device event list.
     */
    private fun getAllEventsItems(listModel: HistoryListModel,
                                  loadMore: Boolean,
                                  loadFromCache: Boolean): Observable<List<HistoryItem>> {
        // Runs on an io thread; a missing device throws, and the throw reaches the subscriber's
        // error branch.
        return Observable.fromCallable {
            val device = listModel.deviceProvider() ?: throw IllegalStateException("device not found")
            // Takes a snapshot copy under the lock, so the later filtering never sees the list
            // while getAllEvents is changing it.
            val cached = synchronized(events) { events.toList() }
            // The cache is used only when it was asked for and is non-empty.
            val response = if (loadFromCache && cached.isNotEmpty()) {
                NVLocalWebGetDeviceAllEventResponse(cached)
            } else {
                // The device's time zone is checked before querying, when NvDeviceBusiness says it
                // needs updating.
                if (NvDeviceBusiness.shouldUpdateTimezone(device)) {
                    HistoryUtils.checkTimeZone(device)
                }
                getAllEvents(listModel, device, loadMore)
            }
            response
        }
                .subscribeOn(Schedulers.io())
                .map { response: NVLocalWebGetDeviceAllEventResponse ->
                    val device = listModel.deviceProvider() ?: throw IllegalStateException("device not found")
                    transformEvents(device, listModel, response)
                }
                .subscribeOn(Schedulers.computation())
    }

    /**
     * Transform device events into display objects.
     */
    internal fun transformEvents(device: NVLocalDeviceNode,
                                 listModel: HistoryListModel,
                                 response: NVLocalWebGetDeviceAllEventResponse): List<HistoryItem> {
        // The device's time zone offset is passed to each item that is created, for display.
        val timeZoneOffset = NvTimeZoneUtils.getTimezoneCompat(device)
        LOG.info("listModel:$listModel")
        // Replaces response.events rather than the events cache, so the cache stays unfiltered and
        // a later cache reload can filter it again with a different range or category.
        response.events = filterEventsByTime(response.events ?: emptyList(), listModel)
        response.events = listModel.category.filterEvents(response.events, HistoryUtils.getObjectMapper())
        // mapNotNull drops every event for which createHistoryItem returns null.
        return response.events?.mapNotNull {
            HistoryUtils.createHistoryItem(activity, device, timeZoneOffset, it)
        } ?: emptyList()
    }

    /**
     * Keeps only the events whose alert time lies within the list model's time range.
     */
    private fun filterEventsByTime(events: List<NVLocalDeviceAllEvent>, listModel: HistoryListModel): MutableList<NVLocalDeviceAllEvent> {
        // Both ends are inclusive: with range 100..200, alert times 100 and 200 are kept and 201
        // is dropped.
        return events
                .filter { event -> event.alertTime in listModel.startTime..listModel.endTime }
                .toMutableList()
    }

    /**
     * Get device all events.
     */
    private fun getAllEvents(listModel: HistoryListModel,
                             device: NVLocalDeviceNode,
                             loadMore: Boolean): NVLocalWebGetDeviceAllEventResponse {
        // When loading more and the model says everything is loaded, an empty response is returned
        // with no request and no change to the model.
        if (loadMore && listModel.isAllEventLoaded) {
            LOG.debug("All events are already loaded.")
            return NVLocalWebGetDeviceAllEventResponse(listOf())
        }
        // A fetch that starts the list again asks from the range's end, not from where a fetch
        // running beside it (the screen's first refresh beside its first load) moved the paging
        // cursor.
        val response = historyManager.getAllEvents(DeviceAllEventRequest(device)
                .withCategory(listModel.category)
                .withRegion(HistoryUtils.getAwsRegion(device))
                .withEndTime(if (loadMore) listModel.queryTime else listModel.endTime)
                .withLimit(listModel.queryLimit))
        val newEvents = response.events
        // The reset and the append happen under one lock, so a cache read sees either the old
        // events or the new page, never half of it.
        synchronized(events) {
            if (!loadMore) {
                events.clear()
            }
            if (!newEvents.isNullOrEmpty()) {
                events.addAll(newEvents)
            }
        }
        // The last event is taken as the oldest and the first as the newest, so the code expects
        // the server to return events newest first.
        val min = newEvents?.lastOrNull()?.alertTime
        val max = newEvents?.firstOrNull()?.alertTime
        val size = newEvents?.size ?: 0
        LOG.debug("NewEvents.alertTime: min=$min, max=$max; size:$size")
        // No events returned: report the current time range with zero results.
        if (min == null && max == null) {
            // No events returned: report the current time range with zero results.
            listModel.handleQueryResult(listModel.startTime, listModel.endTime, 0)
        } else if (min != null && max != null) {
            // The page's time span and its count let the list model advance its paging cursor and
            // decide whether all events are loaded.
            listModel.handleQueryResult(min, max, size)
        }
        return response
    }

    /**
     * Change the name of the visitor shown in a history item.
     */
    fun changeVisitorName(context: Context?, item: HistoryItem?) {
        // A null context or item only logs and returns.
        when {
            context == null -> {
                LOG.error("context null!!!")
                return
            }
            item == null -> {
                LOG.error("item null!!!")
                return
            }
            else -> {}
        }
        val event = item.smartGuard
        if (event == null) {
            LOG.error("onListItemHeaderClick, invalid history item type: {}", item.javaClass)
            return
        }
        // Only the owner may rename, and only for items that show visitor head info and whose
        // event has a contact.
        if (!item.showVisitorHeadInfo() || !listModel.isOwner() || event.contact == null) {
            LOG.error("event:{}", item.eventType)
            return
        }
        val device = listModel.deviceProvider() ?: run {
            LOG.error("device not found")
            return
        }
        // The context must be a BaseActivity, or the cast throws. After a change the list is
        // rebuilt from the cache, with no new server request.
        contactDialog.show((context as BaseActivity), device, event) {
            callback.onReloadEventList(source = "UI.VisitorNameChanged", loadFromCache = true)
        }
    }

    /**
     * View detail of device event.
     */
    fun viewEventDetail(context: Context?, item: HistoryItem?) {
        when {
            context == null -> {
                LOG.error("context null!!!")
                return
            }
            item == null -> {
                LOG.error("item null!")
                return
            }
            else -> {}
        }
        // Records the opened item before the device check, so it is set even when the device is
        // missing.
        mLastItem = item
        // The context must be an Activity, or the cast throws.
        val hostActivity = context as Activity
        val device = listModel.deviceProvider() ?: run {
            LOG.error("device not found")
            return
        }
        HistoryUtils.displayHistoryEvent(hostActivity, device, item)
    }

    /**
     * Delete one or all events.
     * @param positions : positions to delete when mode is delete one
     *                     ,or ignore positions when mode is delete all.
     * @param mode : mode to delete events; 1 deletes all events.
     */
    fun deleteEvents(positions: List<Int>, mode: Int) {
        // Edit mode is left in every case, including for non-owners and empty selections.
        homeModel.inEditMode.set(false)
        // A non-owner only gets a log line; no dialog and no request.
        if (!listModel.isOwner()) {
            LOG.debug("Only the owner can delete events")
        } else if (mode == 1) {
            showDeleteAllEventDialog(activity)
        } else if (positions.isNotEmpty()) {
            // Delete this single or multiple events.
            showDeleteEventDialog(activity, positions)
        }
    }

    private fun showDeleteEventDialog(activity: BaseActivity, positions: List<Int>) {
        // The confirmation message shows how many events are selected.
        val contentText = activity.getString(R.string.Notification_ActionSheet_DeleteSelected, positions.size)
        NVDialogFragment.create(DialogConfig(activity, message = contentText))
                .addButton(textId = R.string.Notification_ActionSheet_Cancel)
                .addButton(textId = R.string.dialog_confirm, onButtonClick = { _, _, _ -> deleteEventsInternal(positions, 0) })
                .show(activity, "delete_event")
    }

    private fun showDeleteAllEventDialog(activity: BaseActivity) {
        NVDialogFragment.create(DialogConfig(activity,
                titleId = R.string.Notification_Dialog_DeleteAll_Title,
                messageId = R.string.Notification_Dialog_DeleteAll_Content))
                .addButton(textId = R.string.Notification_Dialog_DeleteAll_Negative)
                .addButton(textId = R.string.Notification_Dialog_DeleteAll_Positive, onButtonClick = { _, _, _ -> deleteEventsInternal(emptyList(), 1) })
                .show(activity, "delete_all_events")
    }

    /**
     * mode 0 deletes the events at the given positions and mode 1 deletes all. Each position must
     * be a valid index into the callback's current list.
     */
    private fun deleteEventsInternal(positions: List<Int>, mode: Int) {
        Observable.fromCallable {
            val device = listModel.deviceProvider() ?: throw IllegalStateException("device not found")
            val toDelete: MutableList<DeleteDeviceAllEventsInfo> = mutableListOf()
            if (positions.isNotEmpty()) {
                val events = callback.onProvideEventList()
                for (pos: Int in positions) {
                    // The callback must supply a non-null list here, or the !! throws and the
                    // error goes to the failure branch.
                    val event = events!![pos]
                    val eventInfo = DeleteDeviceAllEventsInfo()
                    // An event is identified for deletion only by its alertTime.
                    eventInfo.alertTime = event.alertTime
                    toDelete.add(eventInfo)
                }
            }
            val requestInfo = DeleteDeviceAllEventsRequest(toDelete, mode)
                    .withEndpoint(device.webEndpoint)
                    .withSerialNumber(device.serialNumber)
            historyManager.deleteEvents(requestInfo)
            // The value is ignored; fromCallable just needs a non-null item to signal success.
            true
        }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    mProgress = NVDialogFragment.newProgressDialog(activity)
                    mProgress?.show(activity, "loading")
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    LOG.info("delete event success")
                    // The callback is told which kind of delete succeeded, so it can clear the
                    // list or remove just those positions.
                    if (mode == 1) {
                        callback.onDeleteAllEvents()
                    } else {
                        callback.onDeleteEvents(positions)
                    }
                    mProgress?.dismiss(activity)
                }, { e: Throwable ->
                    LOG.info("delete event fail")
                    // The progress dialog is dismissed before the error is handled, so any error
                    // UI is not covered by it.
                    mProgress?.dismiss(activity)
                    ExceptionUtils.handle(activity, e)
                })
                .also { mSubscriptionPool.add(it) }
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("HistoryPresenter")
    }
}
