/*
 * Keeps the character picked in the list beside the device's stored preference, so the screen can
 * tell whether the user changed it.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.character;

import com.melsatra.client.packet.preference.NvCameraVoiceCharacterPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;

public class CharacterSettingModel extends PreferenceModelTpl<NvCameraVoiceCharacterPreference> {
    /**
     * Starts as an empty string, not null, until the presenter copies in the stored value.
     */
    private String character = "";

    CharacterSettingModel(NVLocalDeviceNode device) {
        super(device);
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public String getCharacter() {
        return character;
    }

    /**
     * Compares the picked identifier with the stored one, and treats a null pick as unchanged. It
     * reads getPreference().voiceCharacter, so a preference must be present.
     */
    public boolean isSettingChanged() {
        if (character != null && !character.equals(getPreference().voiceCharacter)) {
            return true;
        }
        return false;
    }
}
