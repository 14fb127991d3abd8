/*
 * Draws the per-item control bar in the device list and decides which of its buttons are visible.
 * configure wraps the page presenter and a home item in a new DeviceListItemControlBarPresenter,
 * stores it on the binding, then copies the item's state into the Model's observable flags, which
 * the binding reads. The Model is created and handed to the binding during inflation in init, so
 * setPresenter and configure can be called any time after construction.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.databinding.ObservableBoolean
import com.melsatra.android.utils.doInflate
import com.melsatra.client.ui.device.add.DeviceType
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.DeviceListItemControlBarBinding

class DeviceListItemControlBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    interface Presenter {
        fun showEvents(context: Context)
        fun startPlayback(context: Context)
        fun showSettings(context: Context)
        fun setPowerOn(context: Context, model: Model, isOn: Boolean)
    }

    class Model {
        val playbackStyle0   = ObservableBoolean(true )
        val showPlayback     = ObservableBoolean(false)
        val showEvents       = ObservableBoolean(false)
        val showEventsBadge  = ObservableBoolean(false)
        val showSettings     = ObservableBoolean(true )
        val showPowerControl = ObservableBoolean(false)
        val isPowerOn        = ObservableBoolean(false)

        /**
         * On an ESP device only power control is shown; on other devices events appear only when
         * the item has an owner and playback only when it supports playback. The badge depends
         * only on the count: eventNumber=3 sets showEventsBadge true even when showEvents is
         * false.
         */
        fun configure(item: RenviZaHomeItem) {
            val eventNumber     = item.eventNumber
            val isESP           = item.deviceType.isESPDevice()
            val isOwner         = item.hasOwner.get()
            showEvents.set(!isESP && isOwner)
            showEventsBadge.set(eventNumber > 0)
            showPlayback.set(!isESP && item.supportPlayback())
            showPowerControl.set(isESP)
            // For any other device type isPowerOn keeps the value from the previous configure.
            when(item.deviceType) {
                DeviceType.SOCKET  -> isPowerOn.set(item.isSwitchOn)
                DeviceType.BULB    -> isPowerOn.set(item.isSmartLightOn)
                else -> {}
            }
        }
    }

    val model: Model
    private val binding: DeviceListItemControlBarBinding

    init {
        model = Model()
        binding = doInflate<DeviceListItemControlBarBinding>(R.layout.device_list_item_control_bar) { model = this@DeviceListItemControlBar.model }
    }

    /**
     * Stores the presenter on the binding, replacing any earlier one.
     */
    fun setPresenter(presenter: Presenter) {
        binding.presenter = presenter
    }

    /**
     * A new presenter is built on every call, so the buttons act on the item from the most recent
     * configure; it holds the page presenter and the item only weakly.
     */
    fun configure(presenter: DeviceListPagePresenter, item: RenviZaHomeItem) {
        setPresenter(DeviceListItemControlBarPresenter(presenter, item))
        model.configure(item)
    }
}
