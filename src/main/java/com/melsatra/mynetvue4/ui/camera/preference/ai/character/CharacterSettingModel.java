/*
 * Model for the character screen, holding the user's pending choice next to the device preference
 * kept by the template base.
 */
package com.melsatra.mynetvue4.ui.camera.preference.ai.character;

import com.melsatra.client.packet.preference.NvCameraVoiceCharacterPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.camera.player.v1.MediaPlayerParam;
import com.melsatra.mynetvue4.ui.camera.preference.NvUiCameraPreferenceModelTpl;

public class CharacterSettingModel extends NvUiCameraPreferenceModelTpl<NvCameraVoiceCharacterPreference> {

    CharacterSettingModel(NVLocalDeviceNode device, MediaPlayerParam param) {
        super(device, param);
    }

    private String character = "";

    public void setCharacter(String character) {
        this.character = character;
    }

    public String getCharacter() {
        return character;
    }

    public boolean isSettingChanged() {
        // Example: a pending NVSGCuteFemale against a stored NVSGInformalMale gives true; a null
        // pending value gives false rather than throwing.
        return character != null && !character.equals(getPreference().voiceCharacter);
    }
}
