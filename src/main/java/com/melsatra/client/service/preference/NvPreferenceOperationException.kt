package com.melsatra.client.service.preference

/**
 * A preference could not be read from or written to the device.
 */
class NvPreferenceOperationException(message: String) : Exception(message)
