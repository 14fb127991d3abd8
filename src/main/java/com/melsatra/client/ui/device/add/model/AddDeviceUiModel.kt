/*
 * Base observable model for add-device screens, adding a title and visibility flags for title-bar
 * controls on top of BottomButtonsPanelModel. setTitleFixed(true) locks the title, after which
 * updateTitle ignores new values until it is unlocked. Setting title directly bypasses the lock.
 */
package com.melsatra.client.ui.device.add.model

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.melsatra.android.view.BottomButtonsPanelModel
import org.slf4j.Logger
import org.slf4j.LoggerFactory

open class AddDeviceUiModel : BottomButtonsPanelModel() {
    private var titleFixed = false
    fun setTitleFixed(fixed: Boolean) { titleFixed = fixed }
    /**
     * Logs at warn level on every call, then returns before setting anything while the title is
     * fixed.
     */
    fun updateTitle(title: String) {
        LOG.warn("titleFixed: $titleFixed, title:$title")
        if (titleFixed) { return }
        this.title.set(title)
    }

    /**
     * Starts empty. Every visibility flag below starts true.
     */
    @JvmField var title: ObservableField<String> = ObservableField<String>("")
    @JvmField var titleBold: ObservableBoolean = ObservableBoolean(true)
    @JvmField var titleCloseVisible: ObservableBoolean = ObservableBoolean(true)
    @JvmField var titleCustomServiceVisible:ObservableBoolean = ObservableBoolean(true)
    @JvmField var scrollViewVisible: ObservableBoolean = ObservableBoolean(true)
    @JvmField var titleBackVisible: ObservableBoolean = ObservableBoolean(true)

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("AddDeviceUiModel")
    }
}
