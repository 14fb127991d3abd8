/*
 * Adds the history injection layer on the media layer and offers a shared mapping from device
 * event types to title string resources. onMediaComponentBuilt injects this activity from the
 * media component and derives a HistoryComponent from the injected historyModule. It passes that
 * component, with the same parser, to the subclass hook.
 */
package com.melsatra.mynetvue4.di.base

import com.melsatra.client.api.HistoryManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.di.component.HistoryComponent
import com.melsatra.mynetvue4.di.component.MediaComponent
import com.melsatra.mynetvue4.di.module.HistoryModule
import com.melsatra.mynetvue4.router.ExtrasParser

import javax.inject.Inject

import kotlin.jvm.JvmStatic

abstract class BaseHistoryActivity : BaseMediaActivity() {

    @Inject lateinit var historyModule : HistoryModule

    /**
     * Fetched again through NvManagers.checkIfUpdate on every read, not cached.
     */
    protected val historyManager : HistoryManager
        get() = NvManagers.checkIfUpdate(this).history()

    @Throws(Exception::class)
    override fun onMediaComponentBuilt(component: MediaComponent, parser: ExtrasParser) {
        component.inject(this)
        val historyComponent = component.plus(historyModule)
        onHistoryComponentBuilt(historyComponent, parser)
    }

    @Throws(Exception::class)
    protected abstract fun onHistoryComponentBuilt(component: HistoryComponent, parser: ExtrasParser)

    companion object {

        // Returns a string resource id. A null type is treated as UNKNOWN, which has no branch of
        // its own and so gets the motion title. Only the call types look at isAnAnsweredCallEvent:
        // DOOR_BELL_V2 with true gives AnsweredCall, and with false gives MissedCall.
        @JvmStatic fun getEventTitle(eventType: NVDeviceEventTypeV2?, isAnAnsweredCallEvent: Boolean) = when (eventType ?: NVDeviceEventTypeV2.UNKNOWN) {
            NVDeviceEventTypeV2.SMART_GUARD_CALL, NVDeviceEventTypeV2.SMART_GUARD_CALL_V4, NVDeviceEventTypeV2.DOOR_BELL_V2, NVDeviceEventTypeV2.DOOR_BELL_V4, NVDeviceEventTypeV2.START_DOOR_BELL_V3 -> {
                if (isAnAnsweredCallEvent) R.string.EventsViewer_Text_Title_AnsweredCall else R.string.EventsViewer_Text_Title_MissedCall
            }
            NVDeviceEventTypeV2.SMART_GUARD_DELIVER, NVDeviceEventTypeV2.SMART_GUARD_DELIVER_V4 -> {
                R.string.EventsViewer_Text_Title_Delivery
            }
            NVDeviceEventTypeV2.SMART_GUARD_OPEN_DOOR, NVDeviceEventTypeV2.SMART_GUARD_OPEN_DOOR_V4 -> {
                R.string.EventsViewer_Text_Title_Schedule
            }
            NVDeviceEventTypeV2.SMART_GUARD_LEAVE_MESSAGE, NVDeviceEventTypeV2.SMART_GUARD_LEAVE_MESSAGE_V4 -> {
                R.string.EventsViewer_Text_Title_LeaveMsg
            }
            NVDeviceEventTypeV2.MOTION, NVDeviceEventTypeV2.NEW_MOTION -> {
                R.string.EventsViewer_Text_Title_Motion
            }
            // Sound detection uses the SoundDetected text rather than a Title_ resource.
            NVDeviceEventTypeV2.SOUND_DETECTION -> {
                R.string.EventsViewer_Text_SoundDetected
            }
            else                                                               -> {
                // Every type not listed above, including UNKNOWN, shares the motion title with
                // MOTION and NEW_MOTION.
                R.string.EventsViewer_Text_Title_Motion
            }
        }
    }
}
