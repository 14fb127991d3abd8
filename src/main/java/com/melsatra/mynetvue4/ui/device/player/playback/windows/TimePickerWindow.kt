/*
 * Shows a popup with a day, hour and minute picker and reports the chosen time through
 * OnTimePickedListener. The constructor's bind callback keeps the binding, sets up the day column
 * from the day limit, and copies the picker's starting values into the binding's daysAgo, hour and
 * minute fields as a baseline. Submit replaces that baseline with the picker values, while cancel
 * rolls the picker back to it. Either way the listener receives the resulting values and the
 * window is dismissed. setHour and setMinute throw if the bind callback has not yet stored the
 * binding.
 */
package com.melsatra.mynetvue4.ui.device.player.playback.windows

import android.content.Context
import android.view.View
import com.melsatra.android.window.NVPopupWindow
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.ui.camera.player.playback.WindowCameraPlaybackTimePickerBinding
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.TimeZone

class TimePickerWindow {

    interface OnTimePickedListener {

        /**
         * @param confirmed true if the picker was closed with the submit button,
         *                  false if it was cancelled.
         */
        fun onTimePicked(daysAgo: Int, hour: Int, minute: Int, confirmed: Boolean)
    }

    private val window: NVPopupWindow<WindowCameraPlaybackTimePickerBinding>?
    private val mHasViewed: Boolean

    /**
     * Set only inside the bind callback, so it stays null until that callback has run.
     */
    private var binding: WindowCameraPlaybackTimePickerBinding? = null

    constructor(context: Context, timeZone: TimeZone, title: String, daysLimited: Int, listener: OnTimePickedListener?) {
        window =  NVPopupWindow<WindowCameraPlaybackTimePickerBinding>(context, R.layout.window_time_picker).apply {
            this.bindWith { _, _, it ->
                this@TimePickerWindow.binding = it
                it.titleText = title
                // A limit of zero or less hides the day column entirely; a positive limit, for
                // example 7, restricts the day choices, counted in the given time zone.
                if (daysLimited <= 0) {
                    it.playerTimePicker.setDayVisible(false)
                } else {
                    it.playerTimePicker.setDaysLimited(timeZone, daysLimited)
                }
                it.playerTimePicker.setPickerBackgroundEnable(false)
                it.playerTimePicker.setOnTimeChangedListener { _, day: Int, hour: Int, min: Int ->
                    LOG.info("daysAgo:{}, hour:{}, min:{}", day, hour, min)
                }
                it.titleBar.setOnCancelClickListener { _ ->
                    performWindowButtonClick(it, false, listener)
                }
                it.titleBar.setOnSubmitClickListener { _ ->
                    performWindowButtonClick(it, true, listener)
                }
                // This snapshot is the baseline that cancel restores and submit overwrites.
                it.daysAgo     = it.playerTimePicker.day
                it.hour        = it.playerTimePicker.hour
                it.minute      = it.playerTimePicker.minute
            }
        }
        // showAt refuses to run unless this flag is set and the window exists.
        mHasViewed = true
    }

    /**
     * Resolves the title resource to a string and delegates to the primary constructor.
     */
    constructor(context: Context, timeZone: TimeZone, titleTextId: Int, daysLimited: Int, listener: OnTimePickedListener?) : this(context, timeZone, context.getString(titleTextId), daysLimited, listener)

    fun setHour(hour: Int): TimePickerWindow {
        binding!!.playerTimePicker.hour = hour
        return this
    }

    fun setMinute(minute: Int): TimePickerWindow {
        binding!!.playerTimePicker.minute = minute
        return this
    }

    /**
     * The binding's daysAgo, hour and minute fields hold the last confirmed values, while the
     * picker holds what the user is currently looking at.
     */
    private fun performWindowButtonClick(binding: WindowCameraPlaybackTimePickerBinding, confirm: Boolean, listener: OnTimePickedListener?) {
        var daysAgo = binding.daysAgo
        var hour    = binding.hour
        var minute  = binding.minute

        val daysAgoPicker = binding.playerTimePicker.day
        val hourPicker    = binding.playerTimePicker.hour
        val minPicker     = binding.playerTimePicker.minute

        LOG.info("daysAgo:{} -> {}, hour:{} ->{}, min:{} -> {}",
                daysAgo, daysAgoPicker, hour, hourPicker, minute, minPicker)

        if (confirm) {
            daysAgo = daysAgoPicker
            hour    = hourPicker
            minute  = minPicker
            binding.daysAgo = daysAgo
            binding.hour    = hour
            binding.minute  = minute
        } else {
            // Cancel example: if the baseline hour is 10 and the user scrolled to 14, the picker
            // is reset to 10 and the listener receives 10. Only fields that differ are written
            // back.
            if (daysAgo != daysAgoPicker) {
                binding.playerTimePicker.day = daysAgo
            }
            if (hour != hourPicker) {
                binding.playerTimePicker.hour = hour
            }
            if (minute != minPicker) {
                binding.playerTimePicker.minute = minute
            }
        }

        listener?.onTimePicked(daysAgo, hour, minute, confirm)
        // Goes through the companion helper, which does nothing if the window is not showing.
        TimePickerWindow.dismiss(this)
    }

    fun showAt(anchor: View?): TimePickerWindow {
        if (!mHasViewed || null == window) {
            throw IllegalStateException(String.format("Invalid params: hasViewed:%s, window:%s", mHasViewed, (if (null == window) "N" else "Y")))
        }
        if (anchor == null) {
            throw IllegalArgumentException("Cannot show HangUpFeedback window on a null View!")
        }
        // Opens the popup along the bottom of the anchor view.
        window?.showAtBottomOf(anchor)
        return this
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("TimePickerWindow")

        /**
         * Returns true only when a window existed, was showing and was dismissed by this call;
         * null or hidden windows give false.
         */
        fun dismiss(ui: TimePickerWindow?): Boolean {
            if (null != ui && null != ui.window && ui.window.isShowing) {
                ui.window.dismiss()
                return true
            }
            return false
        }
    }
}
