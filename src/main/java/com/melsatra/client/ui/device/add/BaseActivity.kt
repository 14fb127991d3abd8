/*
 * Base activity for the add-device screens: it switches off the scalpel layout and colors the
 * status bar with the title-bar background color.
 */
package com.melsatra.client.ui.device.add

import android.content.Context
import androidx.core.content.ContextCompat
import com.melsatra.android.activity.BaseCommonActivity

open class BaseActivity : BaseCommonActivity() {

    override fun isScalpelLayoutEnabled(context: Context): Boolean = false

    override fun getStatusBarColor(): Int = ContextCompat.getColor(this, com.melsatra.android.view.R.color.NV_18_TitleBar_Bg)
}
