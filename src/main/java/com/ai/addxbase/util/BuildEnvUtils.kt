package com.ai.addxbase.util

import android.content.pm.ApplicationInfo
import com.ai.addxbase.contentprovider.MyApp

class BuildEnvUtils private constructor() {

    /**
     * Test-only functions (such as choosing a firmware version) show in debuggable builds only.
     */
    fun showTestFunction(): Boolean {
        return (MyApp.getInstance().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    companion object {
        private val sInstance by lazy { BuildEnvUtils() }

        @JvmStatic
        fun getInstance(): BuildEnvUtils = sInstance
    }
}
