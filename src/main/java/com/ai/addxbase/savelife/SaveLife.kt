package com.ai.addxbase.savelife

import android.content.Context

/**
 * Keeps the app alive while a doorbell call waits, through the floating view service.
 */
object SaveLife {
    const val TAG = "SaveLife"

    @JvmStatic
    fun applySaveLife(context: Context) {
        FloatViewService.startFloatViewService(context)
    }
}
