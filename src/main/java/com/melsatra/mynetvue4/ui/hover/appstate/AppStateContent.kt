/*
 * Shows a full-screen list of the app's services and activity stack inside a hover menu tab. The
 * view inflates its layout and creates its adapter once, at construction. Each time it is shown,
 * it pulls a snapshot from the tracker. While it is attached to a window, it also receives stack
 * changes through a listener that it registers on attach and removes on detach.
 */
package com.melsatra.mynetvue4.ui.hover.appstate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatra.mynetvue4.R
import io.mattcarroll.hover.Content

/**
 * Presents the current application services and activities that are in the activity stack, in
 * order.
 */
class AppStateContent(context: Context, private val stateTracker: AppStateTracker?, accentColor: Int, baseColor: Int) : FrameLayout(context), Content {
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this null
     * assignment happens before init() sets the adapter. Moving the init block above this line
     * would reset the adapter to null.
     */
    private var mAppStateAdapter: AppStateAdapter? = null

    private val listener: AppStateTracker.ActivityStackChangeEventListener =
        object : AppStateTracker.ActivityStackChangeEventListener {
            override fun onActivityStackChangeEvent(event: AppStateTracker.ActivityStackChangeEvent?) {
                if (event != null && mAppStateAdapter != null) {
                    // Events refresh only the activity list, and service states change only in
                    // onShown.
                    mAppStateAdapter?.setActivityStates(event.activityStack)
                }
            }
        }

    init {
        init(accentColor, baseColor)
    }

    override fun getView(): View {
        return this
    }

    override fun isFullscreen(): Boolean {
        return true
    }

    override fun onShown() {
        mAppStateAdapter?.apply {
            if (stateTracker != null) {
                setServiceStates(stateTracker.serviceStates)
                setActivityStates(stateTracker.activityStates)
            }
        }
    }

    override fun onHidden() {
        // no-op
    }

    override fun onAttachedToWindow() {
        // Registering here and unregistering in onDetachedFromWindow ties the listener to window
        // attachment, so a detached view gets no events and the tracker drops its reference.
        stateTracker?.registerEventChangedListener(listener)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stateTracker?.unregisterEventChangedListener(listener)
    }

    private fun init(accentColor: Int, baseColor: Int) {
        LayoutInflater.from(context).inflate(R.layout.hover_view_app_state_content, this, true)

        mAppStateAdapter = AppStateAdapter(accentColor, baseColor)

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAppStateAdapter
    }
}
