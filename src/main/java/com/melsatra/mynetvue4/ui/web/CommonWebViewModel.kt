/*
 * Holds the observable state that a web view screen binds to: network and input flags, whether the
 * page can close, and a progress value with its visibility. updateProgress, showProgress and
 * hideProgress keep the value and its visibility in step. finishLoading and shouldDisplayLoading
 * track whether the first URL has loaded.
 */
package com.melsatra.mynetvue4.ui.web

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import org.slf4j.LoggerFactory

class CommonWebViewModel(
        tag: String,
        @JvmField val baseTitle: String,
        @JvmField val baseUrl: String,
        @JvmField val displayLoadingForTheFirstURL: Boolean = false) {

    /**
     * An empty tag falls back to the title.
     */
    val tag: String = if (tag.isEmpty()) baseTitle else tag

    @JvmField
    var hasLoadingDialog = false

    @JvmField
    val isNetDisconnected = ObservableBoolean(false)
    @JvmField
    val hasInput = ObservableBoolean(false)
    @JvmField
    var pageClosable = ObservableBoolean(false)

    var showProgress = ObservableBoolean(true)
    @JvmField
    var progress = ObservableInt(0)

    @Volatile
    private var isFirstURLLoaded = false

    init {
        LOG.debug("tag:$tag, title:${this.baseTitle}, displayFirstURLLoading:${this@CommonWebViewModel.displayLoadingForTheFirstURL}, url:${this.baseUrl}")
    }

    /**
     * This is true from the start when displayLoadingForTheFirstURL is set; otherwise it becomes
     * true only after finishLoading has been called.
     */
    val shouldDisplayLoading: Boolean
        get() = this.displayLoadingForTheFirstURL || isFirstURLLoaded

    fun finishLoading() {
        if (!this@CommonWebViewModel.isFirstURLLoaded) {
            this@CommonWebViewModel.isFirstURLLoaded = true
        }
    }

    fun updateProgress(value: Int){
        progress.set(value)
        // Only 100 hides the bar; for example, 40 keeps it visible at 40.
        showProgress.set(value != 100)
    }

    @JvmOverloads
    fun showProgress(resetProgress: Boolean = false){
        if (resetProgress) progress.set(0)
        showProgress.set(true)
    }

    @JvmOverloads
    fun hideProgress(completeProgress: Boolean = false){
        if (completeProgress) progress.set(100)
        showProgress.set(false)
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(CommonWebViewModel::class.java.simpleName)!!
    }
}
