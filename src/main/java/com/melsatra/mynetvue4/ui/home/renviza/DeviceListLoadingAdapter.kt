/*
 * A placeholder adapter with exactly one fixed row holding a centred progress spinner; it has no
 * data behind it, so binding does nothing and the row never changes.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView

/**
 * Stands in the device list while the devices load: one row with a spinner.
 */
class DeviceListLoadingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row spans the list's width and wraps its height, so the spinner sits horizontally
        // centred in a strip only as tall as the spinner itself.
        val row = FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(ProgressBar(parent.context), FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        // An anonymous holder is enough because no view inside the row is looked up again.
        return object : RecyclerView.ViewHolder(row) {}
    }

    /**
     * Nothing to bind: the spinner is the row's only content, and it is set up at creation.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    override fun getItemCount() = 1
}
