/*
 * Shows a popup where the user picks a timeline time unit and, for cloud recordings, one event
 * tag, then reports both to a Callback on submit. The setup lambda creates a FiltersWindowModel,
 * binds it and wires two radio panels whose adapters write each tap straight into that model. The
 * init block reads the model back from the binding, applies the stored time unit and registers a
 * PreferenceHandler, so later preference changes re-sync the time panel through setTimeUnit.
 * release unregisters that handler and is the counterpart to this registration.
 */
package com.melsatra.mynetvue4.ui.device.player.playback.windows

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melsatra.android.utils.RxUtils
import com.melsatra.android.view.BindingRecyclerViewAdapter
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.android.view.NVStateButton
import com.melsatra.android.view.PlayerTimeUnit
import com.melsatra.android.view.radio.NvRadioButtonAdapter
import com.melsatra.android.view.radio.NvRadioButtonModel
import com.melsatra.android.view.radio.NvRadioButtonPanelModel
import com.melsatra.android.window.NVPopupWindow
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.camera.PlaybackType
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ViewPlaybackEventFiltersDescriptionBinding
import com.melsatra.mynetvue4.databinding.WindowPlaybackFiltersBinding
import com.melsatra.mynetvue4.ui.device.player.playback.PreferenceHandler
import com.melsatra.mynetvue4.utils.PreferencesUtils

import java.util.Locale

import org.slf4j.LoggerFactory

class FiltersWindow(context: Context, device: NVLocalDeviceNode, callback: Callback?) :
    NVPopupWindow<WindowPlaybackFiltersBinding>(
        context, R.layout.window_playback_filters,
        { window, view, binding ->
            val wm = FiltersWindowModel()
            binding.model = wm
            /**
             * Submit passes the model's own eventsFilters list to the callback, not a snapshot of
             * it.
             */
            binding.titleBar.setOnSubmitClickListener { _: View? ->
                window.dismiss()
                LOG.debug("filters: timeUnit:{}, events:{}, wm:{}", wm.timeUnitFilter, wm.eventsFilters, wm)
                callback?.onPlaybackFiltersSelected(wm.timeUnitFilter, wm.eventsFilters)
            }
            binding.titleBar.setOnCancelClickListener { _ -> window.dismiss() }
            initTimeUnitFilterPanel(binding)
            /**
             * false keeps the description strip hidden, so only the radio panel is built here.
             */
            initEventsFilterPanel(binding, device, false)
        }) {

    private val handler: PreferenceHandler
    // The same object the setup lambda stored in binding.model, assigned in init.
    private val windowModel: FiltersWindowModel

    fun showAtBottomOf(anchor: View?, type: PlaybackType) {
        showAtBottomOf(anchor)
        // Event tags are shown only for CLOUD_RECORDING playback; other types hide the panel, but
        // the model keeps its current eventsFilters.
        windowModel.showEventsFilter.set(type == PlaybackType.CLOUD_RECORDING)
    }

    private fun setTimeUnit(timeUnit: PlayerTimeUnit?) {
        // A null unit falls back to ONE_MINUTE, the same default the time adapter preselects; e.g.
        // FIVE_MINUTES maps to TimeUnitFilter.FIVE_MINUTES.
        val filter = when (timeUnit ?: PlayerTimeUnit.ONE_MINUTE) {
            PlayerTimeUnit.ONE_MINUTE -> TimeUnitFilter.ONE_MINUTE
            PlayerTimeUnit.FIVE_MINUTES -> TimeUnitFilter.FIVE_MINUTES
            PlayerTimeUnit.TEN_MINUTES -> TimeUnitFilter.TEN_MINUTES
            PlayerTimeUnit.THIRTY_MINUTES -> TimeUnitFilter.THIRTY_MINUTES
            PlayerTimeUnit.ONE_HOUR -> TimeUnitFilter.ONE_HOUR
            PlayerTimeUnit.TWO_HOURS -> TimeUnitFilter.TWO_HOURS
            else -> TimeUnitFilter.ONE_MINUTE
        }
        // The model is written first, so submit reports the right unit even if the panel holds no
        // TimeUnitFilterAdapter; the adapter call only moves the visible selection.
        windowModel.timeUnitFilter = filter
        val adapter = binding!!.timePanel.adapter
        if (adapter is TimeUnitFilterAdapter) {
            adapter.selectViaFilter(filter)
        }
    }

    fun release() {
        handler.unregister()
    }

    interface Callback {
        fun onPlaybackFiltersSelected(
            timeUnit: TimeUnitFilter,
            eventsFilters: List<EventsFilter?>
        )
    }

    class TimeUnitFilterAdapter(context: Context, val windowModel: FiltersWindowModel) :
        NvRadioButtonAdapter<TimeUnitFilterModel>(createModels(context)) {

        init {
            // On tap the chosen entry is marked selected and becomes the window model's time unit,
            // which submit later reports.
            withListener { radioButton: NVStateButton, list: MutableList<out TimeUnitFilterModel?>?, model: TimeUnitFilterModel ->
                model.selected.set(true)
                radioButton.isSelected = true
                LOG.debug("filters: timeUnit:{}, wm:{}", model.filter, windowModel)
                windowModel.timeUnitFilter = model.filter
            }
        }

        fun selectViaFilter(filter: TimeUnitFilter) {
            // The lambda sets selected to true only on the model whose filter equals the argument
            // and to false on the others; setTimeUnit writes the window model itself.
            select { model -> model.selected.set(model.filter == filter) }
        }

        companion object {
            private fun createModels(context: Context): List<TimeUnitFilterModel> {
                return listOf(
                    TimeUnitFilterModel(context, TimeUnitFilter.ONE_MINUTE),
                    TimeUnitFilterModel(context, TimeUnitFilter.FIVE_MINUTES),
                    TimeUnitFilterModel(context, TimeUnitFilter.TEN_MINUTES),
                    TimeUnitFilterModel(context, TimeUnitFilter.THIRTY_MINUTES),
                    TimeUnitFilterModel(context, TimeUnitFilter.ONE_HOUR),
                    TimeUnitFilterModel(context, TimeUnitFilter.TWO_HOURS)
                ).also {
                    // ONE_MINUTE is preselected to match FiltersWindowModel's initial
                    // timeUnitFilter.
                    it[0].selected.set(true)
                }
            }
        }
    }

    class EventsFilterAdapter(
        context: Context,
        filters: MutableList<EventsFilter>,
        val windowModel: FiltersWindowModel
    ) : NvRadioButtonAdapter<EventsFilterModel>(createModels(context, filters)) {

        init {
            // Whichever branch runs, the tapped tag ends up marked selected and replaces the
            // window model's filters with just that tag; MOTION yields [MOTION, AI_DETECTION]
            // there.
            withListener { button, list, model ->

                when (model.filter) {
                    EventsFilter.MOTION, EventsFilter.AI_DETECTION, EventsFilter.RING, EventsFilter.ALL -> {
                        model.selected.set(true)
                        button.isSelected = true
                        windowModel.selectEventFilter(model.filter)
                    }
                    else -> windowModel.selectEventFilter(model.filter.also {
                        model.selected.set(true)
                        button.isSelected = true
                    })
                }
                LOG.debug(
                    "filters: current:{}, selected:{}, wm:{}",
                    model.filter, windowModel.eventsFilters, windowModel
                )
            }
        }

        companion object {
            // Prepends ALL to the given filters when missing and preselects the first entry
            private fun createModels(
                context: Context,
                filters: MutableList<EventsFilter>
            ): MutableList<EventsFilterModel> {
                // The caller's list is changed in place, so initEventsFilterPanel's list gains ALL
                // too; e.g. [MOTION, RING] becomes [ALL, MOTION, RING], and the preselected ALL
                // matches the model's initial [ALL].
                if (!filters.contains(EventsFilter.ALL)) {
                    filters.add(0, EventsFilter.ALL)
                }
                return filters.map { EventsFilterModel(context, it) }
                    .toMutableList()
                    .also {
                        it[0].selected.set(true)
                    }
            }
        }
    }

    class TimeUnitFilterModel(context: Context, val filter: TimeUnitFilter) :
        NvRadioButtonModel(String.format(Locale.getDefault(), "%d %s", filter.count, context.getString(filter.resId))) {
        init {
            withGroup(filter.group)
        }
    }

    class EventsFilterModel(context: Context, @JvmField val filter: EventsFilter) :
        NvRadioButtonModel(context.getString(filter.resId)) {
        init {
            withGroup(filter.group)
        }
    }

    init {
        // Each preference change for this device passes its time unit, the third argument, to
        // setTimeUnit until release unregisters the handler.
        handler = PreferenceHandler(context, device) { _, _, unit ->
            this@FiltersWindow.setTimeUnit(unit)
        }.also(PreferenceHandler::register)
        // Relies on the setup lambda having already set binding.model; a null model throws here.
        windowModel = binding.model!!
        // Applies the unit stored for this device, so the window opens on it rather than on the
        // ONE_MINUTE default.
        setTimeUnit(PreferencesUtils.getPlaybackTimeUnit(context, device))
    }

    companion object {

        private val LOG = LoggerFactory.getLogger("FiltersWindow")

        private fun initTimeUnitFilterPanel(binding: WindowPlaybackFiltersBinding) {
            val context: Context = RxUtils.getContext(binding)
            binding.timePanel.model.title.set(context.getString(R.string.Replay_Text_UnitOfTime))
            // No adapter is installed if the binding has no model.
            binding.model?.let { binding.timePanel.setup(TimeUnitFilterAdapter(context, it)) }
        }

        private fun initEventsFilterPanel(
            binding: WindowPlaybackFiltersBinding,
            device: NVLocalDeviceNode?,
            descriptionSwitcher: Boolean
        ) {
            val context: Context = RxUtils.getContext(binding)
            val pm: NvRadioButtonPanelModel = binding.typePanel.model
            pm.title.set(context.getString(R.string.Replay_Text_EventTags))
            // The same list instance goes to the adapter and to the description view, so both see
            // the ALL entry the adapter prepends.
            val filters = getSupportedFilters(device)
            binding.model?.let { binding.typePanel.setup(EventsFilterAdapter(context, filters, it)) }
            pm.descriptionVisible.set(descriptionSwitcher)
            if (descriptionSwitcher) {
                binding.typePanel.addDescriptionView(createEventsFilterDescriptionView(context, filters))
            }
        }

        fun createEventsFilterDescriptionView(
            context: Context?,
            filters: List<EventsFilter>?
        ): View {
            // A null context throws here; the strip lays out one item per filter horizontally.
            val rv = RecyclerView(context!!)
            rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            rv.adapter = object : BindingRecyclerViewAdapter<ViewPlaybackEventFiltersDescriptionBinding, EventsFilter>(filters) {
                override fun onCreateDataSet(): MutableList<EventsFilter> = arrayListOf()
                override fun getLayoutId(viewType: Int): Int = R.layout.view_playback_event_filters_description

                override fun onBindViewHolder(
                    parent: ViewGroup,
                    binder: ViewPlaybackEventFiltersDescriptionBinding,
                    holder: BindingViewHolder<ViewPlaybackEventFiltersDescriptionBinding>,
                    position: Int
                ) {
                    // Each item's binding receives the filter at its position; a null entry
                    // throws.
                    binder.filter = dataSet[position]!!
                }
            }
            return rv
        }

        fun getSupportedFilters(device: NVLocalDeviceNode?): MutableList<EventsFilter> {
            val filters = arrayListOf<EventsFilter>()
            filters.add(EventsFilter.MOTION)
            // MOTION is always first; without a device the result is just [MOTION].
            device ?: return filters

            LOG.info("humanDetection:supported(abi):{}, enabled(shadow.motion.bd):{}, advHumanDetection:{}",
                device.supportHumanDetection(),
                device.humanDetectionEnabled,
                device.supportAdvancedHumanDetection()
            )
            // Either detection capability adds AI_DETECTION, while humanDetectionEnabled is only
            // logged; e.g. a doorbell with human detection gives [MOTION, AI_DETECTION, RING].
            if (device.supportHumanDetection() || device.supportAdvancedHumanDetection()) {
                filters.add(EventsFilter.AI_DETECTION)
            }

            LOG.info("doorbell:supported(abi):{}", device.supportDoorBell())
            if (device.supportDoorBell()) {
                filters.add(EventsFilter.RING)
            }
            return filters
        }
    }
}
