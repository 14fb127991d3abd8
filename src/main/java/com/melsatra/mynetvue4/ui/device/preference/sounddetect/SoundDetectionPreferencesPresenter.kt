/*
 * Moves sound detection settings between the binding model and the preference service run by the
 * template base. A received preference becomes the model's stored baseline and fills its
 * observables. The save methods change an observable and call setPreference(false), after which
 * getNewPreference builds the outgoing copy. onPreferenceSent either adopts that copy as the new
 * baseline or resets the observables from the old one.
 */
package com.melsatra.mynetvue4.ui.device.preference.sounddetect

import com.melsatra.client.api.AccountManager
import com.melsatra.client.packet.preference.NvCameraSoundDetectionPreference
import com.melsatra.client.service.preference.ENvPreferenceServiceResult
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl

open class SoundDetectionPreferencesPresenter(
    activity: SoundDetectionPreferencesActivity?,
    model: SoundDetectionPreferencesModel,
    accountManager: AccountManager?
): PreferencePresenterTpl<NvCameraSoundDetectionPreference>(
    activity, model, accountManager
) {
    @Throws(CloneNotSupportedException::class)
    override fun getNewPreference(oldPreference: NvCameraSoundDetectionPreference): NvCameraSoundDetectionPreference {
        // Cloning leaves the stored baseline untouched until the send succeeds, so a failure can
        // restore from it.
        val preference = oldPreference.clone() as NvCameraSoundDetectionPreference
        preference.on = soundModel().isOn.get()
        preference.sensitivity = soundModel().sensitivity.get().toDouble()
        return preference
    }

    override fun isPreferenceChangedOnBackPressed(): Boolean =  soundModel().isPreferenceChanged()

    override fun onPreferenceReceived(result: ENvPreferenceServiceResult, preference: NvCameraSoundDetectionPreference?) {
        // A failed fetch or a null preference falls back to a default-constructed one, so the
        // model is always filled.
        val pref = when {
            result === ENvPreferenceServiceResult.FAILED -> NvCameraSoundDetectionPreference()
            preference === null -> NvCameraSoundDetectionPreference()
            else -> preference
        }
        // The baseline is stored before the observables are filled, which keeps
        // isPreferenceChanged false right after a load.
        soundModel().setPreference(pref)
        LOG.debug("result: " + result + ", preferences: on=" + pref.on + ", sensitivity=" + pref.sensitivity)
        soundModel().isOn.set(pref.on)
        soundModel().sensitivity.set(pref.sensitivity.toInt())
    }

    override fun onPreferenceSent(result: ENvPreferenceServiceResult, preference: NvCameraSoundDetectionPreference?) {
        if (result === ENvPreferenceServiceResult.SUCCESS)
            soundModel().setPreference(preference)
        else {
            // On failure, the controls return to the last accepted values, because the observables
            // were already changed before sending.
            soundModel().isOn.set(soundModel().preference.on)
            soundModel().sensitivity.set(soundModel().preference.sensitivity.toInt())
        }
        LOG.debug("result: " + result
            + ", model(on=" + soundModel().isOn + ", sensitivity=" + soundModel().sensitivity
                + "), prefer(on=" + preference?.on + ", sensitivity=" + preference?.sensitivity + ")")
    }

    fun saveStatus(on: Boolean) {
        // An equal value sends nothing, so delivering the current state again causes no request.
        if (soundModel().isOn.get() != on) {
            soundModel().isOn.set(on)
            setPreference(false)
        }
    }

    fun saveSensitivity(sensitivity: Int) {
        if (soundModel().sensitivity.get() != sensitivity) {
            soundModel().sensitivity.set(sensitivity)
            setPreference(false)
        }
    }

    protected fun soundModel() = super.getModel() as SoundDetectionPreferencesModel

    protected fun soundActivity() = super.getActivity() as SoundDetectionPreferencesActivity
}
