package com.melsatra.mynetvue4.ui.home.renviza

import android.content.Context
import androidx.databinding.ObservableBoolean
import com.melsatra.mynetvue4.base.BaseModel
import com.melsatra.mynetvue4.utils.PreferencesUtils

/**
 * The home screen's state: discoveryDataUpdated badges the discovery tab, starting from the stored
 * new-activities flag.
 */
class HomeRenviZaModel(context: Context) : BaseModel() {
    @JvmField
    val discoveryDataUpdated = ObservableBoolean(PreferencesUtils.hasNewActivities(context))
}
