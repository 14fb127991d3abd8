/*
 * Holds what the popup reports on submit: the time unit, defaulting to ONE_MINUTE, whether the
 * event panel shows, and the event tags, which start as [ALL]; this class changes the tags only
 * while holding the list's lock.
 */
package com.melsatra.mynetvue4.ui.device.player.playback.windows

import androidx.databinding.ObservableBoolean

import java.util.ArrayList

class FiltersWindowModel {
    var timeUnitFilter = TimeUnitFilter.ONE_MINUTE
    @JvmField
    var showEventsFilter = ObservableBoolean(false)
    val eventsFilters: MutableList<EventsFilter> = ArrayList()

    init {
        eventsFilters.add(EventsFilter.ALL)
    }

    @Deprecated("")
    fun toggleEventsFilter(models: List<FiltersWindow.EventsFilterModel>, filter: EventsFilter?) {
        synchronized(eventsFilters) {
            // Toggles one tag in a multi-selection; e.g. [ALL] plus MOTION gives [MOTION], and
            // toggling MOTION again empties the list, which falls back to [ALL] with the ALL model
            // reselected.
            if (filter == null || filter == EventsFilter.ALL) return
            eventsFilters.remove(EventsFilter.ALL)
            if (eventsFilters.contains(filter)) {
                eventsFilters.remove(filter)
            } else {
                eventsFilters.add(filter)
            }

            if (eventsFilters.isEmpty()) {
                selectAllEventsFilter()
                models.firstOrNull { it.filter == EventsFilter.ALL }?.selected?.set(true)
            }
        }
    }

    @Deprecated("")
    fun selectAllEventsFilter() {
        selectEventFilter(EventsFilter.ALL)
    }

    fun selectEventFilter(filter: EventsFilter) {
        synchronized(eventsFilters) {
            eventsFilters.clear()
            eventsFilters.add(filter)
            if (filter == EventsFilter.MOTION) {
                eventsFilters.add(EventsFilter.AI_DETECTION)
            }
        }
    }
}
