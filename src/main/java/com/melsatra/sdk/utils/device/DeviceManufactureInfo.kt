/*
 * Serializable factory id with manufacture time as epoch milliseconds.
 */
package com.melsatra.sdk.utils.device

import kotlinx.serialization.Serializable

@Serializable
class DeviceManufactureInfo(
    val factoryId: String,
    val dateOfManufacture: Long,
)
