/*
 * Empty INvPreference implementation for OSD; it declares no fields or methods of its own.
 */
package com.melsatra.client.packet.preference;

public class NvCameraOSDPreference implements INvPreference {
}
