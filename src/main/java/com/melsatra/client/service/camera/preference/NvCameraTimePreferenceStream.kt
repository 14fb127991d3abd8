/*
 * Reads and writes a camera's time zone name, offset and daylight saving flag through the REST
 * service or the local function setting record; the IoT shadow hooks only throw. Every read passes
 * through updatePreferenceForReading and every write through updatePreferenceForWriting. These
 * helpers convert the offset with NvTimeZoneUtils, settle the time zone name and copy both onto
 * the cached NVLocalDeviceNode. Both change the preference object they receive, so the caller's
 * instance ends up holding the converted values.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceTime
import com.melsatra.client.packet.preference.NvCameraTimePreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.request.NVLocalWebUpdateDeviceTimeZoneRequest
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.utils.NvTimeZoneUtils
import com.melsatra.client.utils.StringUtils

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class NvCameraTimePreferenceStream : NvCameraPreferenceStreamTpl<NvCameraTimePreference, NvIoTDeviceTime>() {
    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(NvCameraTimePreferenceStream::class.java.simpleName)
    }

    @Throws(NVAPIException::class)
    override fun readPreference(params: NvCameraPreferenceServiceParams): NvCameraTimePreference {
        val preference = NvCameraTimePreference()
        val deviceTimeZone = NvManagers.SERVICE.rest().getDeviceTimeZone(params.device)
        preference.timezoneName = deviceTimeZone.timezoneName
        preference.timezone = deviceTimeZone.timezone
        preference.summerTimeOn = deviceTimeZone.summerTime
        updatePreferenceForReading(preference, params.device)
        return preference
    }

    @Throws(NVAPIException::class)
    override fun writePreference(params: NvCameraPreferenceServiceParams, preference: NvCameraTimePreference) {
        // preference1 is the same object as preference, now holding the writable offset and chosen
        // name, so the request is built from converted values.
        val preference1 = updatePreferenceForWriting(preference, params.device)
        val request = NVLocalWebUpdateDeviceTimeZoneRequest(
            params.endpoint, params.serialNumber, preference1.timezoneName, preference1.timezone,
                preference1.summerTimeOn
        )
        NvManagers.SERVICE.rest().updateDeviceTimeZone(request)
    }

    override fun fromFunctionSetting(
        params: NvCameraPreferenceServiceParams, functionSetting: NVLocalDeviceFunctionSetting
    ): NvCameraTimePreference {
        // The name is passed as null, so updatePreferenceForReading always replaces it with an ID
        // derived from the offset.
        val preference = NvCameraTimePreference(null, functionSetting.timeZone, functionSetting.isSummerTime)
        updatePreferenceForReading(preference, params.device)
        return preference
    }

    override fun toFunctionSetting(
        params: NvCameraPreferenceServiceParams, preference: NvCameraTimePreference,
        functionSetting: NVLocalDeviceFunctionSetting
    ) {
        // Conversion must run before copying, otherwise the record would receive the readable
        // offset unchanged.
        val preference1 = updatePreferenceForWriting(preference, params.device)
        functionSetting.timeZone = preference1.timezone
        functionSetting.isSummerTime = preference1.summerTimeOn
    }

    override fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo): NvCameraTimePreference {
        throw UnsupportedOperationException("IoT device timezone setting via REST API")
    }

    override fun toShadow(params: NvCameraPreferenceServiceParams, preference: NvCameraTimePreference): NvIoTDeviceTime {
        throw UnsupportedOperationException("IoT device timezone setting via REST API")
    }

    private fun updatePreferenceForReading(preference: NvCameraTimePreference, device: NVLocalDeviceNode) {
        // Computed from the incoming offset before it is overwritten below, so the log shows both
        // the raw and converted values.
        val readableTimeZone = NvTimeZoneUtils.getReadableTimeZone(preference.timezone, true, preference.summerTimeOn)
        if (StringUtils.isNullOrEmpty(preference.timezoneName)) {
            // Fallback when no name is present: a null or empty name is replaced by the ID
            // getTimeZoneIDWithGMT gives for the raw offset.
            preference.timezoneName = NvTimeZoneUtils.getTimeZoneIDWithGMT(preference.timezone)
        }
        LOG.info("read.fixed: tz:{}->{}, useDaylightTime:{}, name:{}",
                preference.timezone, readableTimeZone, preference.summerTimeOn, preference.timezoneName)
        // store the converted values on the preference and the cached device
        preference.timezone = readableTimeZone
        device.timezoneName = preference.timezoneName
        // The cached device keeps the offset as a decimal string.
        device.timeZone = java.lang.String.format("%d", readableTimeZone)
    }

    private fun updatePreferenceForWriting(preference: NvCameraTimePreference, device: NVLocalDeviceNode): NvCameraTimePreference {
        val writableTimeZone = NvTimeZoneUtils.getWritableTimeZone(preference.timezone, true, preference.summerTimeOn)
        // Devices that pass supportVersionIoT keep the caller's name; others get a name rebuilt
        // from the converted offset, discarding any name the caller set.
        val timezoneName = if (device.supportVersionIoT()) preference.timezoneName else NvTimeZoneUtils.getTimeZoneIDWithGMT(writableTimeZone)
        LOG.info("write.fixed: tz:{}->{}, useDaylightTime:{}, name:{}->{}",
                preference.timezone, writableTimeZone, preference.summerTimeOn, preference.timezoneName, timezoneName)
        // store the converted values on the preference and the cached device
        preference.timezone = writableTimeZone
        preference.timezoneName = timezoneName
        device.timezoneName = timezoneName
        device.timeZone = java.lang.String.format("%d", writableTimeZone)
        return preference
    }
}
