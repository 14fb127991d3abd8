package com.melsatra.client.ui.device.add.config.flow

/**
 * Marks a field that Parser fills from the flow config bundle: name is the bundle key, type says
 * how the value is read.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class FlowProperty(val name: String, val type: PropertyType)
