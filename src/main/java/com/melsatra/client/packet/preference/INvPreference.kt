package com.melsatra.client.packet.preference

/**
 * A device preference: the value a preference stream reads from or writes to a device.
 */
interface INvPreference
