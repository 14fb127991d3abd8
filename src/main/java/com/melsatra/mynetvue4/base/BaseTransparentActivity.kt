/*
 * A base activity whose whole content view is an empty RelativeLayout painted a transparent color
 * once the parent's creation has run.
 */
package com.melsatra.mynetvue4.base

import android.os.Bundle
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat

abstract class BaseTransparentActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = RelativeLayout(this)
        layout.setBackgroundColor(ContextCompat.getColor(this, com.melsatra.android.view.R.color.NV_00_Transparent))
        setContentView(layout)
    }
}
