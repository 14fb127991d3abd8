/*
 * Reads and writes one camera's preferences by passing its fixed params to a preference stream and
 * turning any exception into either a thrown NvPreferenceOperationException or a FAILED callback.
 * Callers first get a stream for a preference class from getPreferenceStream, then hand it to a
 * read or write method together with the service. The "async" methods run the stream on the
 * calling thread and invoke the callback once before they return. No state is shared between calls
 * except the params given at construction.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.preference.HumanDetectionPreference
import com.melsatra.client.packet.preference.INvPreference
import com.melsatra.client.packet.preference.NvCameraBuzzerPreference
import com.melsatra.client.packet.preference.NvCameraChimePreference
import com.melsatra.client.packet.preference.NvCameraDoorbellPreference
import com.melsatra.client.packet.preference.NvCameraGeneralPreference
import com.melsatra.client.packet.preference.NvCameraLightPirTriggerPreference
import com.melsatra.client.packet.preference.NvCameraLightPreference
import com.melsatra.client.packet.preference.NvCameraLightTimerPreference
import com.melsatra.client.packet.preference.NvCameraMotion2Preference
import com.melsatra.client.packet.preference.NvCameraMotionPreference
import com.melsatra.client.packet.preference.NvCameraNetStatusPreference
import com.melsatra.client.packet.preference.NvCameraNightVisionModePreference
import com.melsatra.client.packet.preference.NvCameraSleepTimerPreference
import com.melsatra.client.packet.preference.NvCameraSmartGuardPreference
import com.melsatra.client.packet.preference.NvCameraSoundDetectionPreference
import com.melsatra.client.packet.preference.NvCameraSpeakerPreference
import com.melsatra.client.packet.preference.NvCameraSwitchTimerPreference
import com.melsatra.client.packet.preference.NvCameraTFCardPreference
import com.melsatra.client.packet.preference.NvCameraTimePreference
import com.melsatra.client.packet.preference.NvCameraVideoPreference
import com.melsatra.client.packet.preference.NvCameraVoiceCharacterPreference
import com.melsatra.client.service.preference.ENvPreferenceServiceResult
import com.melsatra.client.service.preference.INvPreferenceService
import com.melsatra.client.service.preference.INvPreferenceServiceCallback
import com.melsatra.client.service.preference.INvPreferenceStream
import com.melsatra.client.service.preference.NvPreferenceOperationException
import com.melsatra.client.utils.Throwables
import org.slf4j.LoggerFactory

/**
 * One instance is bound to a single device through params, and every read or write on it sends
 * that same params object to the stream, so serving another device needs another service instance.
 */
class NvCameraPreferenceService<P : INvPreference>(private val params: NvCameraPreferenceServiceParams) : INvPreferenceService<NvCameraPreferenceServiceParams, P> {

    @Throws(NvPreferenceOperationException::class)
    override fun readPreferenceSync(stream: INvPreferenceStream<NvCameraPreferenceServiceParams, P>): P {
        return try {
            stream.readPreference(params)
        } catch (e: Exception) {
            LOG.error("{}", Throwables.getStackTraceAsString(e))
            throw NvPreferenceOperationException(e.message ?: e.toString())
        }
    }

    /**
     * The stream call blocks the caller. The callback fires once, either with FAILED and a null
     * preference or with SUCCESS and the value that was read.
     */
    override fun readPreferenceAsync(stream: INvPreferenceStream<NvCameraPreferenceServiceParams, P>, callback: INvPreferenceServiceCallback<P>) {
        val preference: P = try {
            stream.readPreference(params)
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
            // The early return keeps the SUCCESS call below from also running after a failure.
            callback.onPreferenceReceived(ENvPreferenceServiceResult.FAILED, null)
            return
        }
        // This call sits outside the try, so an exception thrown by the callback itself reaches
        // the caller instead of producing a second FAILED report.
        callback.onPreferenceReceived(ENvPreferenceServiceResult.SUCCESS, preference)
    }

    @Throws(NvPreferenceOperationException::class)
    override fun writePreferenceSync(preference: P, stream: INvPreferenceStream<NvCameraPreferenceServiceParams, P>): P {
        try {
            stream.writePreference(params, preference)
            return preference
        } catch (e: Exception) {
            LOG.error("{}", Throwables.getStackTraceAsString(e))
            throw NvPreferenceOperationException(e.message ?: e.toString())
        }
    }

    /**
     * Unlike readPreferenceAsync, a failure here passes back the preference that was attempted
     * rather than null. As with the read, the SUCCESS callback runs outside the try.
     */
    override fun writePreferenceAsync(preference: P, stream: INvPreferenceStream<NvCameraPreferenceServiceParams, P>, callback: INvPreferenceServiceCallback<P>) {
        try {
            stream.writePreference(params, preference)
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
            callback.onPreferenceSent(ENvPreferenceServiceResult.FAILED, preference)
            return
        }
        callback.onPreferenceSent(ENvPreferenceServiceResult.SUCCESS, preference)
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("NvCameraPreferenceService")

        @JvmStatic
        fun <T : INvPreference> getPreferenceStream(clazz: Class<T>): INvPreferenceStream<NvCameraPreferenceServiceParams, T> {
            return if (clazz == NvCameraBuzzerPreference::class.java) {
                NvCameraBuzzerPreferenceStream() as INvPreferenceStream<NvCameraPreferenceServiceParams, T>
            } else if (clazz == NvCameraChimePreference::class.java) {
                NvCameraChimePreferenceStream() as INvPreferenceStream<NvCameraPreferenceServiceParams, T>
            } else if (clazz == NvCameraSoundDetectionPreference::class.java) {
                NvCameraSoundDetectionPreferenceStream() as INvPreferenceStream<NvCameraPreferenceServiceParams, T>
            } else if (clazz == NvCameraSmartGuardPreference::class.java) {
                NvCameraSmartGuardPreferenceStream() as INvPreferenceStream<NvCameraPreferenceServiceParams, T>
            } else if (clazz == NvCameraVideoPreference::class.java) {
                NvCameraVideoPreferenceStream() as INvPreferenceStream<NvCameraPreferenceServiceParams, T>
            } else if (clazz == NvCameraMotionPreference::class.java) {
                NvCameraMotionPreferenceStream() as INvPreferenceStream<NvCameraPreferenceServiceParams, T>
            } else if (clazz == NvCameraSpeakerPreference::class.java) {
                NvCameraSpeakerPreferenceStream() as INvPreferenceStream<NvCameraPreferenceServiceParams, T>
            } else if (clazz == NvCameraTimePreference::class.java) {
                NvCameraTimePreferenceStream() as INvPreferenceStream<NvCameraPreferenceServiceParams, T>
            } else if (clazz == NvCameraLightPirTriggerPreference::class.java) {
                NVCameraLightPirTriggerPreferenceStream() as INvPreferenceStream<NvCameraPreferenceServiceParams, T>
            } else if (clazz == NvCameraLightPreference::class.java) {
                NVCameraLightPreferenceStream() as INvPreferenceStream<NvCameraPreferenceServiceParams, T>
            } else if (clazz == NvCameraLightTimerPreference::class.java) {
                NVCameraLightTimerPreferenceStream() as INvPreferenceStream<NvCameraPreferenceServiceParams, T>
            } else if (clazz == NvCameraVoiceCharacterPreference::class.java) {
                NvCameraVoiceCharacterPreferenceStream() as INvPreferenceStream<NvCameraPreferenceServiceParams, T>
            } else if (clazz == NvCameraGeneralPreference::class.java) {
                NvCameraGeneralPreferenceStream() as INvPreferenceStream<NvCameraPreferenceServiceParams, T>
            } else if (clazz == NvCameraDoorbellPreference::class.java) {
                NvCameraDoorbellPreferenceStream() as INvPreferenceStream<NvCameraPreferenceServiceParams, T>
            } else if (clazz == NvCameraMotion2Preference::class.java) {
                NvCameraMotion2PreferenceStream() as INvPreferenceStream<NvCameraPreferenceServiceParams, T>
            } else if (clazz == NvCameraNightVisionModePreference::class.java) {
                NvCameraNightVisionModePreferenceStream() as INvPreferenceStream<NvCameraPreferenceServiceParams, T>
            } else if (clazz == NvCameraSleepTimerPreference::class.java) {
                NvCameraSleepTimerPreferenceStream() as INvPreferenceStream<NvCameraPreferenceServiceParams, T>
            } else if (clazz == NvCameraSwitchTimerPreference::class.java) {
                NvCameraSwitchTimerPreferenceStream() as INvPreferenceStream<NvCameraPreferenceServiceParams, T>
            } else if (clazz == NvCameraNetStatusPreference::class.java) {
                NvCameraNetStatusPreferenceStream() as INvPreferenceStream<NvCameraPreferenceServiceParams, T>
            } else if (clazz == NvCameraTFCardPreference::class.java) {
                NvCameraTFCardPreferenceStream() as INvPreferenceStream<NvCameraPreferenceServiceParams, T>
            } else if (clazz == HumanDetectionPreference::class.java) {
                HumanDetectionPreferenceStream() as INvPreferenceStream<NvCameraPreferenceServiceParams, T>
            } else {
                // An unmapped class raises UnsupportedOperationException, not
                // NvPreferenceOperationException, so callers catching only the latter will not
                // handle it.
                throw UnsupportedOperationException("Ignore preference stream: ${clazz.simpleName}")
            }
        }
    }
}
