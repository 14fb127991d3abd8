package com.melsatra.client.service.preference

/**
 * What a preference service needs to reach its device.
 */
interface INvPreferenceServiceParams
