/*
 * An application base that turns on Logger output at creation and leaves the environment and push
 * hooks empty.
 */
package com.melsatra.mynetvue4.base

import com.melsatra.android.app.NvApplicationTpl
import com.zendesk.logger.Logger

abstract class NVApplicationImpl : NvApplicationTpl() {
    override fun onCreate() {
        super.onCreate()
        Logger.setLoggable(true)
    }

    override fun afterEnvInitialized() {
    }

    override fun bindPush() {
    }
}
