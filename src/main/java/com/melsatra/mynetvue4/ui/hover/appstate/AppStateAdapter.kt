/*
 * Shows the app-state page as one plain text row per entry. Services take the first rows and
 * activities the rest. Each setter replaces its whole list and redraws every row, so each call
 * must pass a complete snapshot, not a change.
 */
package com.melsatra.mynetvue4.ui.hover.appstate

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Lists the app's running services, then its activities with their states; services show in the
 * accent colour, activities in the base colour.
 */
class AppStateAdapter(private val accentColor: Int, private val baseColor: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var services: List<AppStateTracker.ServiceState> = emptyList()
    private var activities: List<AppStateTracker.ActivityState> = emptyList()

    fun setServiceStates(states: List<AppStateTracker.ServiceState>) {
        // Only the list reference is swapped; no per-row difference is worked out, so the full
        // redraw follows.
        services = states
        notifyDataSetChanged()
    }

    fun setActivityStates(states: List<AppStateTracker.ActivityState>) {
        activities = states
        notifyDataSetChanged()
    }

    override fun getItemCount() = services.size + activities.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val text = TextView(parent.context).apply {
            // 8 dp of padding on each side, converted to pixels with the display density.
            val padding = (8 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        // A single anonymous holder type, since every row is the same bare TextView.
        return object : RecyclerView.ViewHolder(text) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val text = holder.itemView as TextView
        // Positions below the service count are services: with 2 services and 3 activities,
        // positions 0 and 1 are services and 2 to 4 are activities.
        if (position < services.size) {
            val service = services[position]
            text.text = "${service.name}: ${if (service.isRunning) "running" else "stopped"}"
            text.setTextColor(accentColor)
        } else {
            // Offset by the service count: with 2 services, position 3 reads activities[1].
            val activity = activities[position - services.size]
            text.text = "${activity.name}: ${activity.state}"
            text.setTextColor(baseColor)
        }
    }
}
