/*
 * Shows one device's recorded video by swapping two page fragments, one per source, in a single
 * container that the tab bar drives. onMediaComponentBuilt stores the event time and type from the
 * parser, and onCreate binds PlaybackFragmentModel to the layout. Once the device is known, the
 * tab layout reports which sources exist and asks showPage for the chosen one. showPage hides the
 * visible page and reuses a page found by its tag, so each source has at most one fragment.
 * Rotation only flips the full-screen flag.
 */
package com.melsatra.mynetvue4.ui.device.player.playback

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle

import com.melsatra.android.view.ViewUtils
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.camera.PlaybackType
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivityCameraPlaybackPlayerBinding
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity
import com.melsatra.mynetvue4.di.base.BaseMediaActivity
import com.melsatra.mynetvue4.di.component.MediaComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.preference.SettingsActivity
import com.melsatra.mynetvue4.utils.ActivityUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

/**
 * Plays back a device's recordings: one page for the cloud and one for the SD card, with tabs when
 * the device has both. Opened for an event, the shown page starts at the event's time.
 */
class PlaybackFragmentActivity : BaseMediaActivity() {

    /**
     * Bound by the layout through uiModel; holds the titles and the settings, tabs and full-screen
     * flags.
     */
    private val model = PlaybackFragmentModel()
    private var binding: ActivityCameraPlaybackPlayerBinding? = null
    /**
     * The event time from the parser; 0 means no event, which turns off both the event title and
     * the auto start in showPage.
     */
    private var replayTime = 0L
    private var eventType: NVDeviceEventTypeV2? = NVDeviceEventTypeV2.UNKNOWN
    /**
     * Null until the first showPage, which is how showPage tells the first page apart from later
     * switches.
     */
    private var currentPage: PageFragment? = null

    override fun onMediaComponentBuilt(component: MediaComponent, parser: ExtrasParser) {
        component.inject(this)
        replayTime = parser.getReplayTime()
        eventType = parser.eventType()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = ActivityUtils.setContentViewWithBinding<ActivityCameraPlaybackPlayerBinding>(
            this, R.layout.activity_camera_playback_player
        )
        binding = b
        b.uiModel = model
        model.title.set(getString(R.string.Replay_Text_Title))
        // The event title is shown only when an event's time was given.
        if (replayTime > 0) {
            model.leftTitle.set(getString(BaseHistoryActivity.getEventTitle(eventType, false)))
        }
        model.isFullScreen.set(ViewUtils.isOrientationLandscape(this))
        b.titleBar.setOnLeftBtnClick { finish() }
        // Without a device, setup stops here: only the title and back button work, and no tabs or
        // pages are set up.
        val device = device ?: return
        model.hasSettingsEntry.set(device.isOwned)
        b.titleBar.setOnRightBtnClick { SettingsActivity.start(this, device) }
        // The first callback shows tabs only when both sources exist, so cloud true with sdcard
        // false gives no tabs. The second callback opens the page for the chosen source.
        b.tabLayout.setup(device,
            { cloud, sdcard -> model.hasTabs.set(cloud && sdcard) },
            { node, type -> showPage(node, type) })
    }

    private fun showPage(device: NVLocalDeviceNode, type: PlaybackType) {
        // The choice is saved for this device before anything else, even when that page is already
        // shown.
        PreferencesUtils.setRecentlyUsedPlaybackType(this, device, type)
        val tag = type.name
        val fm = supportFragmentManager
        // The tag is the enum name, so a page hidden earlier is found again rather than added
        // twice. SD_CARD gets the SD card page, and any other type gets the cloud page.
        val page = fm.findFragmentByTag(tag) as PageFragment?
            ?: if (type == PlaybackType.SD_CARD) SDCardPlaybackFragment() else CloudStoragePlaybackFragment()
        // Picking the source that is already shown stops here, after the preference is saved.
        if (page === currentPage) return
        val transaction = fm.beginTransaction()
        currentPage?.let { transaction.hide(it) }
        if (page.isAdded) transaction.show(page) else transaction.add(R.id.fragment, page, tag)
        // commitNow applies the hide, show and add at once, so the page is attached before the
        // post below runs.
        transaction.commitNow()
        val first = currentPage == null
        currentPage = page
        // The event's time is handed only to the first page shown, once its player is attached.
        if (first && replayTime > 0) {
            val time = replayTime
            // The time is copied before posting. The call runs after the container's queued work,
            // so the page's views exist when it starts playing.
            binding?.fragment?.post { page.checkAutoStart(time) }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the full-screen flag follows the new orientation; the pages and the current page
        // stay as they are.
        model.isFullScreen.set(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, device: NVLocalDeviceNode?) {
            // Time 0 means no event, so there is no event title and no page gets an auto start.
            startForEvent(context, device, 0L, NVDeviceEventTypeV2.UNKNOWN)
        }

        /**
         * Opens playback at alertTime; 0 opens it with no event.
         */
        @JvmStatic
        fun startForEvent(context: Context?, device: NVLocalDeviceNode?, alertTime: Long, eventType: NVDeviceEventTypeV2?) {
            // Both are required; the message shows "N" for whichever one is null.
            if (context == null || device == null) {
                throw IllegalArgumentException(
                    String.format(
                        "context: %s, node:%s",
                        context?.javaClass?.simpleName ?: "N",
                        device?.serialNumber ?: "N"
                    )
                )
            }
            IntentBuilder.from(context, PlaybackFragmentActivity::class.java)
                .serialNum(device.serialNumber)
                .eventType(eventType)
                .replayTime(alertTime)
                .clearTop()
                .start(context)
        }
    }
}
