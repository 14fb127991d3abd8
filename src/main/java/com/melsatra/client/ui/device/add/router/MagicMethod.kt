package com.melsatra.client.ui.device.add.router

/**
 * Names a no-argument method of a flow screen that a "@selector(value)" action invokes.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class MagicMethod(val value: String)
