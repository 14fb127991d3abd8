/*
 * Holds a camera's WiFi signal and noise strengths, each with the timestamp of its reading, and
 * builds them from an IoT net status, using the local device record as fallback. parseFrom starts
 * from a zero-filled instance and fills in the strengths first, then the timestamps from the
 * status metadata. Whenever a piece is missing, it logs an error with the device serial number.
 * equals and hashCode cover all four fields, and clone is shallow, which is enough since every
 * field is a primitive.
 */
package com.melsatra.client.packet.preference

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceNetStatus
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode

import java.util.Objects

import org.slf4j.LoggerFactory

class NvCameraNetStatusPreference(
    @JvmField var wifiSignalStrengthTimestamp: Long = 0, @JvmField var wifiSignalStrength: Int = 0,
    private var wifiNoiseStrengthTimestamp: Long = 0, @JvmField var wifiNoiseStrength: Int = 0,
): INvPreference, Cloneable {

    fun getWifiNoiseStrengthTimestamp(): Long {
        return wifiNoiseStrengthTimestamp
    }

    fun setWifiNoiseStrengthTimestamp(wifiNoiseStrengthTimestamp: Long) {
        this.wifiNoiseStrengthTimestamp = wifiNoiseStrengthTimestamp
    }

    override fun equals(other: Any?): Boolean {
        return if (other is NvCameraNetStatusPreference) {
            wifiSignalStrengthTimestamp == other.wifiSignalStrengthTimestamp
                    && wifiSignalStrength == other.wifiSignalStrength
                    && wifiNoiseStrengthTimestamp == other.wifiNoiseStrengthTimestamp
                    && wifiNoiseStrength == other.wifiNoiseStrength
        } else super.equals(other)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun hashCode(): Int {
        return Objects.hash(
            wifiSignalStrength, wifiNoiseStrength,
            wifiSignalStrengthTimestamp, wifiNoiseStrengthTimestamp
        )
    }

    open override fun toString(): String {
        val reportStr = javaClass.simpleName
        // Formats as, for example, NvCameraNetStatusPreference{signal(-60, 5), noise(-90, 7)} for
        // a strength of -60 read at 5 and a noise of -90 read at 7.
        val signalText = String.format(
            "signal(%d, %d)",
            wifiSignalStrength, wifiSignalStrengthTimestamp
        )
        val noiseText = String.format(
            ", noise(%d, %d)",
            wifiNoiseStrength, wifiNoiseStrengthTimestamp
        )
        return "$reportStr{$signalText$noiseText}"
    }

    companion object {
        /**
         * Logger named by a fixed string; parseFrom uses it to report missing parts of the status.
         */
        private val LOG = LoggerFactory.getLogger("NvCameraNetStatusPreference")
        
        /**
         * 解析设备网络状态信息
         * 
         * 优先使用IoT设备状态中的WiFi信号强度和噪声强度，缺失时使用本地设备信息；
         * 时间戳从元数据中读取，元数据缺失时记录错误日志。
         * 
         * @param device 设备本地信息
         * @param status IoT设备网络状态，可为空
         * @return 网络状态配置对象
         */
        @JvmStatic
        fun parseFrom(device: NVLocalDeviceNode, status: NvIoTDeviceNetStatus?): NvCameraNetStatusPreference {
            // 状态为空时返回默认配置
            if (status == null) {
                // A null status still yields an object, with all four fields at zero, rather than
                // null.
                LOG.error("device:{}, status: null", device.serialNumber)
                return NvCameraNetStatusPreference()
            }
            val wifiNoise = status.wifiNoiseStrength
            val wifiSignal = status.wifiSignalStrength
            // Each strength falls back on its own. With an IoT signal of -60 and no IoT noise,
            // signal becomes -60 and noise takes device.wifiNoise.
            val preference = NvCameraNetStatusPreference()
            // IoT状态缺失时使用本地设备信息
            preference.wifiNoiseStrength = wifiNoise ?: device.wifiNoise
            preference.wifiSignalStrength = wifiSignal ?: device.wifiSignal
            // 解析元数据中的时间戳
            val metaData = status.metaData
            // Timestamps stay at 0 whenever the metadata or one of its entries is missing, while
            // the strengths set above are kept.
            if (metaData != null) {
                val signal = metaData.wifiSignalStrength
                val noise = metaData.wifiNoiseStrength
                // Signal and noise timestamps are read independently, so one can be filled while
                // the other stays 0.
                if (signal != null) {
                    preference.wifiSignalStrengthTimestamp = signal.orGenerateTimestamp
                } else {
                    LOG.error("device:{}, netStatus.wifiSignalStrength.metaData: null", device.serialNumber)
                }
                if (noise != null) {
                    preference.setWifiNoiseStrengthTimestamp(noise.orGenerateTimestamp)
                } else {
                    LOG.error("device:{}, netStatus.wifiNoiseStrength.metaData: null", device.serialNumber)
                }
            } else {
                LOG.error("device:{}, netStatus.metaData: null", device.serialNumber)
            }
            return preference
        }
    }
}
