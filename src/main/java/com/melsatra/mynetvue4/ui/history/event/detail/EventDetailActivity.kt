/*
 * Shows a list of alarm events one at a time in a swipeable pager, starting at a chosen position,
 * with save, share and, where allowed, replay actions. The alarm id, position and event list JSON
 * come in through onInstanceStateReadable, and init depends on those fields being filled before
 * onCreate runs it. init parses the list and builds one EventDetailModel that the binding,
 * presenter and adapter all share. Each page change rewrites that model's event, counter and
 * title. onSaveInstanceState writes the alarm id, position and list back out under the same keys
 * that start uses.
 */
package com.melsatra.mynetvue4.ui.history.event.detail

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.alibaba.fastjson.TypeReference
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent
import com.melsatra.client.utils.FastJSONUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.EventDetailActivityBinding
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity
import com.melsatra.mynetvue4.di.component.HistoryComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.InstanceStateSaver
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.player.playback.PlaybackFragmentActivity
import com.melsatra.mynetvue4.utils.bindContentView
import com.melsatra.mynetvue4.view.player.BottomBarItemType

import kotlin.jvm.JvmStatic

class EventDetailActivity : BaseHistoryActivity() {

    private var mBinding                : EventDetailActivityBinding? = null
    private var mAlarmId                : String?                    = null
    private var currPosition            : Int                        = 0
    private var mEventListJson          : String?                     = null
    private var mPresenter              : EventDetailPresenterInterface? = null
    private var mEventDetailAdapter     : EventDetailAdapter?         = null

    /**
     * Fills only the fields that init reads, so it has to run before init if the first page is to
     * be right.
     */
    override fun onInstanceStateReadable(parser: ExtrasParser) {
        super.onInstanceStateReadable(parser)
        mAlarmId        = parser.alarmID()
        currPosition    = parser.position()
        mEventListJson = parser.getEventListString()
    }

    override fun onHistoryComponentBuilt(component: HistoryComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onSaveInstanceState(stateSaver: InstanceStateSaver) {
        super.onSaveInstanceState(stateSaver)
        // Saves the adapter's list rather than the raw JSON string, so a restore brings back the
        // list the pager was showing.
        stateSaver
            .eventList(mEventDetailAdapter!!.data)
            .alarmID(mAlarmId)
            .position(currPosition)
    }

    private fun init() {
        val nvs = NvManagers.checkIfUpdate(this).aws()

        mBinding = this.bindContentView<EventDetailActivityBinding>(R.layout.event_detail_activity)
        // currPosition indexes this parsed list directly, so it has to lie within 0 until
        // list.size.
        val list = FastJSONUtils.parseObjectList(mEventListJson, object : TypeReference<List<NVLocalDeviceAlarmEvent>>() {})
        val event = list[currPosition]

        // The counter string is one-based, so position 0 in a list of 5 reads "1/5".
        val edmi = EventDetailModel(
                deviceNode,
                event,
                this,
                mAlarmId,
                (currPosition + 1).toString() + "/" + list.size
        )

        mBinding?.model = edmi

        // The presenter gets the activity through a lambda instead of a stored reference.
        mPresenter = EventDetailPresenter(nvs, edmi) { this }

        mBinding?.titleBar?.setTitleText(mBinding?.model?.titleStr)

        mEventDetailAdapter = EventDetailAdapter(this, edmi, nvs)
        mEventDetailAdapter!!.notifyDataSetChanged(list)

        mBinding?.imagePager?.adapter = mEventDetailAdapter
        mBinding?.imagePager?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Keeps the shared model, the counter and the title bar in step with the page on
            // screen. This also updates currPosition, which is what gets saved.
            override fun onPageSelected(position: Int) {
                currPosition = position
                mBinding?.model?.setEvent(mEventDetailAdapter!!.getEvent(position), this@EventDetailActivity)
                mBinding?.model?.setPositionStr((position + 1).toString() + "/" + mEventDetailAdapter!!.count)
                mBinding?.titleBar?.setTitleText(mBinding?.model?.titleStr)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        mBinding?.presenter = mPresenter
        // Set after the adapter is attached, so the pager opens on the same event the model was
        // built from.
        mBinding?.imagePager?.currentItem = currPosition

        // Without a device node the bottom bar keeps its default items.
        val node = deviceNode
        if (node != null) {
            // REPLAY is offered only when the node reports that it can play back. Otherwise only
            // SAVE and SHARE are shown.
            if (node.canPlayback()) {
                mBinding?.bottomBar?.updateItems(
                        BottomBarItemType.SAVE,
                        BottomBarItemType.SHARE,
                        BottomBarItemType.REPLAY)
            } else {
                mBinding?.bottomBar?.updateItems(
                        BottomBarItemType.SAVE,
                        BottomBarItemType.SHARE)
            }
        }

        mBinding?.bottomBar?.setOnItemClickListener { bar, item, type ->
            when (type) {
                BottomBarItemType.REPLAY -> {
                    if (!replay()) {
                        LOG.warn("Failed to replay")
                    }
                }

                BottomBarItemType.SAVE -> {
                    if (!saveAlbumAsync()) {
                        LOG.warn("Failed to save album")
                    }
                }

                BottomBarItemType.SHARE -> {
                    shareThePicture()
                }

                else -> {

                }
            }
        }
    }

    fun onBackClick(v: View?) {
        finish()
    }

    /**
     * Returns true whenever a presenter exists. The result of the save itself is not reported back
     * here.
     */
    private fun saveAlbumAsync(): Boolean {
        if (mPresenter != null) {
            mPresenter!!.saveToAlbum()
            return true
        }
        return false
    }

    private fun shareThePicture() {
        mPresenter?.shareImage()
    }

    private fun replay(): Boolean {
        // Returns false when no model or event is bound, and the click handler logs that as a
        // failed replay.
        val device = mBinding?.model?.event ?: return false
        val currentTime = device.alertTime

        // Uses the shown event's alertTime and always passes NEW_MOTION as the event type,
        // whatever the event's own type is.
        PlaybackFragmentActivity.startForEvent(
                this,
                deviceNode,
                currentTime,
                NVDeviceEventTypeV2.NEW_MOTION
        )
        return true
    }

    companion object {

        @JvmStatic
        fun start(context: Context?, serialNumber: String?, list: List<NVLocalDeviceAlarmEvent>?, alarmId: String?, position: Int) {

            // The alarm id, position and event list set here are the extras that
            // onInstanceStateReadable reads back.
            IntentBuilder(context, EventDetailActivity::class.java)
                    .serialNum(serialNumber)
                    .eventList(list)
                    .alarmID(alarmId)
                    .position(position)
                    .start(context)
        }
    }
}
