/*
 * Provides the shared read and write flow for camera preference streams. Reads take the IoT shadow
 * when params.isOnIoT is true and otherwise take the REST function setting, and subclasses convert
 * between these sources and the preference type. The function setting is cached in a per-instance
 * field that reads and writes share, so a write after a read edits the same object the read used.
 * The shadow is fetched again on each read and is not cached.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.iot.NvIoTPacket
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.preference.INvPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceFunctionSetting
import com.melsatra.client.service.preference.INvPreferenceStream
import com.melsatra.client.service.preference.NvPreferenceOperationException
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.utils.Throwables
import org.slf4j.LoggerFactory

abstract class NvCameraPreferenceStreamTpl<P : INvPreference, S : NvIoTPacket> : INvPreferenceStream<NvCameraPreferenceServiceParams, P> {
    @Throws(NVAPIException::class)
    override fun readPreference(params: NvCameraPreferenceServiceParams): P {
        // Both non-IoT branches run the same steps, so the result does not depend on
        // isFunctionSettingSupported.
        return if (params.isOnIoT) {
            val shadow = getShadow(params)
            fromShadow(params, shadow)
        } else if (params.isFunctionSettingSupported()) {
            val functionSetting = getFunctionSettingNotNull(params)
            fromFunctionSetting(params, functionSetting)
        } else {
            val functionSetting = getFunctionSettingNotNull(params)
            fromFunctionSetting(params, functionSetting)
        }
    }

    // Fetches the function setting once and reuses it afterwards.
    @Throws(NvPreferenceOperationException::class)
    private fun getFunctionSettingNotNull(params: NvCameraPreferenceServiceParams): NVLocalDeviceFunctionSetting {
        // The cache is assigned only after a successful fetch, so a failed fetch leaves it null
        // and the next call tries again.
        return functionSetting ?: getFunctionSetting(params).also { functionSetting = it }
    }

    @Throws(NVAPIException::class)
    override fun writePreference(params: NvCameraPreferenceServiceParams, preference: P) {
        // This check runs before any cache or network work, so a read-only stream has no side
        // effects on a write.
        if (isReadOnly()) {
            throw UnsupportedOperationException(javaClass.simpleName + " is readOnly!")
        }
        if (params.isOnIoT) {
            val dev = params.device
            // toShadow runs outside the try, so exceptions it throws reach the caller unwrapped.
            // Only the client lookup and the update are converted.
            val shadow = toShadow(params, preference)
            try {
                val iot = NvManagers.SERVICE.iot()
                val client = iot.getClient(dev)
                client.updateSettings(dev, shadow)
            } catch (e: Exception) {
                LOG.error(Throwables.getStackTraceAsString(e))
                throw NvPreferenceOperationException(e.message ?: e.toString())
            }
        } else {
            val functionSetting = getFunctionSettingNotNull(params)
            val dID = params.deviceID
            val endpoint = params.endpoint
            // The edit lands on the cached setting before the request; if the request fails the
            // cache is dropped, so later reads refetch the stored setting.
            toFunctionSetting(params, preference, functionSetting)
            try {
                NvManagers.SERVICE.device().setFunctionSetting(functionSetting, dID, endpoint)
            } catch (e: NVAPIException) {
                this.functionSetting = null
                LOG.error(Throwables.getStackTraceAsString(e))
                throw NvPreferenceOperationException(e.toString())
            }
        }
    }

    @Throws(NvPreferenceOperationException::class)
    private fun getFunctionSetting(params: NvCameraPreferenceServiceParams): NVLocalDeviceFunctionSetting {
        return try {
            val dID = params.deviceID
            val endpoint = params.endpoint
            // A null response throws NullPointerException, which this catch does not wrap because
            // it catches only NVAPIException.
            NvManagers.SERVICE.device().getFunctionSetting(dID, endpoint)!!
        } catch (e: NVAPIException) {
            LOG.error(Throwables.getStackTraceAsString(e))
            throw NvPreferenceOperationException(e.toString())
        }
    }

    @Throws(NvPreferenceOperationException::class)
    private fun getShadow(params: NvCameraPreferenceServiceParams): NvIoTDeviceShadowInfo {
        return try {
            val dev = params.device
            val iot = NvManagers.SERVICE.iot()
            val client = iot.getClient(dev)
            val shadowSnapshot = client.getShadow(dev)
            // A null mergedDesired throws inside the try and is therefore reported as
            // NvPreferenceOperationException.
            shadowSnapshot.mergedDesired!!
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
            throw NvPreferenceOperationException(e.message ?: e.toString())
        }
    }

    internal abstract fun fromShadow(params: NvCameraPreferenceServiceParams, shadow: NvIoTDeviceShadowInfo): P

    internal abstract fun fromFunctionSetting(params: NvCameraPreferenceServiceParams, functionSetting: NVLocalDeviceFunctionSetting): P

    internal abstract fun toShadow(params: NvCameraPreferenceServiceParams, preference: P): S

    /**
     * Works by mutating the given setting in place. writePreference then sends that same object,
     * which is also the cached one.
     */
    internal abstract fun toFunctionSetting(params: NvCameraPreferenceServiceParams, preference: P, functionSetting: NVLocalDeviceFunctionSetting)
    /**
     * Subclasses return true to make writePreference reject every write with
     * UnsupportedOperationException.
     */
    protected open fun isReadOnly(): Boolean {
        return false
    }

    /**
     * Holds the last fetched or written setting and has no synchronization. It is set to null only
     * after a failed REST write.
     */
    private var functionSetting: NVLocalDeviceFunctionSetting? = null

    companion object {
        private val LOG = LoggerFactory.getLogger("NvCameraPreferenceStreamTpl")
    }
}
