/*
 * Loads a device's audio settings into deviceReceiverVoiceLiveData and saves them through four
 * update methods that differ only in the key they report under and the number they report back.
 * Each call posts LOADING at once, then, on the main thread, SUCCESS, ERROR for a negative result
 * code, or NET_ERROR when the request fails. All four update methods share one private update that
 * builds the request and posts its states.
 */
package com.ai.addxsettings.viewmodel

import android.app.Application
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import com.ai.addx.model.request.SerialNumberEntry
import com.ai.addx.model.request.UpdateVoiceReiceverEntry
import com.ai.addx.model.response.BaseResponse
import com.ai.addx.model.response.VoiceReiceverResponse
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxnet.ApiClient
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * A device's audio settings: whether live view and recordings carry sound, the talk volume and
 * the doorbell's ring key. Every update sends all of them.
 */
class VoiceSettingViewModel(application: Application) : RxViewModel(application) {

    /**
     * The second value is non-null only with SUCCESS.
     */
    val deviceReceiverVoiceLiveData = MutableLiveData<Pair<State, VoiceReiceverResponse.DeviceAudio?>>()

    /**
     * Keyed by the setting that changed; on SUCCESS the data is the talk volume sent, or the ring
     * key for KEY_DOOR_BELL_RING_KEY.
     */
    val updateVoiceReceiverResultData = MutableLiveData<Pair<String, DataResult<Int>>>()

    fun getDeviceReceiverVoice(serialNumber: String) {
        // LiveData.setValue must run on the main thread, so this method must be called there.
        deviceReceiverVoiceLiveData.value = Pair(State.LOADING, null)
        addSubscription(
            ApiClient.getInstance().queryDeviceAudio(SerialNumberEntry().apply { this.serialNumber = serialNumber })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: VoiceReiceverResponse ->
                    deviceReceiverVoiceLiveData.value = if (response.result < 0 || response.data == null) {
                        // A missing data object is ERROR even when the result code is not
                        // negative, so observers of SUCCESS can rely on having data.
                        Pair(State.ERROR, null)
                    } else {
                        Pair(State.SUCCESS, response.data)
                    }
                }) {
                    // Runs for any error raised in the chain, not only network failures.
                    deviceReceiverVoiceLiveData.value = Pair(State.NET_ERROR, null)
                }
        )
    }

    /**
     * Each update sends the whole set of settings, so callers must pass the current values of
     * those they are not changing along with the changed one.
     */
    fun updateCommunication(serialNumber: String, live: Boolean, record: Boolean, volume: Int, ringKey: Int) =
        update("KEY_SETUP_COMMUNICATION_VOICE_SIZE", serialNumber, live, record, volume, ringKey, volume)

    fun updateLiveRecerver(serialNumber: String, live: Boolean, record: Boolean, volume: Int, ringKey: Int) =
        update("KEY_LIVE_RECEIVER_VOICE", serialNumber, live, record, volume, ringKey, volume)

    fun updateRecordRecerver(serialNumber: String, live: Boolean, record: Boolean, volume: Int, ringKey: Int) =
        update("KEY_RECORD_RECEIVER_VOICE", serialNumber, live, record, volume, ringKey, volume)

    /**
     * Only the ring-key update reports ringKey back on SUCCESS; the other three report volume.
     */
    fun updateDoorBellRingKey(serialNumber: String, live: Boolean, record: Boolean, volume: Int, ringKey: Int) =
        update("KEY_DOOR_BELL_RING_KEY", serialNumber, live, record, volume, ringKey, ringKey)

    /**
     * result is the value that SUCCESS carries, chosen by the caller.
     */
    private fun update(key: String, serialNumber: String, live: Boolean, record: Boolean, volume: Int, ringKey: Int, result: Int) {
        val entry = UpdateVoiceReiceverEntry().apply {
            this.serialNumber = serialNumber
            liveAudioToggleOn = live
            recordingAudioToggleOn = record
            liveSpeakerVolume = volume
            // The ring key is sent as an object that carries only its id.
            doorBellRingKey = VoiceReiceverResponse.DoorBellRingKey().apply { id = ringKey }
        }
        // Every state is posted with key, so an observer can tell which setting a result belongs
        // to; when requests overlap, results arrive in the order they finish.
        updateVoiceReceiverResultData.value = Pair(key, DataResult(State.LOADING, null))
        addSubscription(
            ApiClient.getInstance().updateDeviceAudio(entry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: BaseResponse ->
                    updateVoiceReceiverResultData.value = Pair(key,
                        if (response.result < 0) DataResult(State.ERROR, null) else DataResult(State.SUCCESS, result))
                }) {
                    // No response exists here, so the data is null.
                    updateVoiceReceiverResultData.value = Pair(key, DataResult(State.NET_ERROR, null))
                }
        )
    }
}
