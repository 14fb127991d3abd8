/*
 * Shows the placeholder for an empty device list: the layout is inflated once at construction and
 * bound to a Model whose flags pick either the full layout with tips and store or a bare
 * placeholder, and the add-device button starts the add-device flow.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.databinding.ObservableBoolean
import com.melsatra.android.utils.doInflate
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.databinding.DeviceListEmptyViewBinding
import com.melsatra.mynetvue4.utils.AppUtils

class DeviceListEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet ? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * The flags are fixed at construction: simplify=true gives hasTips=false, hasStore=false,
     * hasPlaceHolder=true, and false gives the reverse.
     */
    class Model(simplify: Boolean = false) {
        val hasTips         = ObservableBoolean(!simplify)
        val hasStore        = ObservableBoolean(!simplify)
        val hasPlaceHolder  = ObservableBoolean(simplify)
    }

    private val binding: DeviceListEmptyViewBinding

    init {
        binding = doInflate<DeviceListEmptyViewBinding>(R.layout.device_list_empty_view) {
            // The feature flag is read here, in init, when each view is built.
            model = Model(AppFeatures.USE_SIMPLE_EMPTY_DEVICE_LIST_UI)
            btnAddDevice.setOnClickListener { AppUtils.startAddDeviceFlow(context) }
        }
    }
}
