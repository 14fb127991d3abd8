/*
 * Pairs a voice character key used by the device with the text shown to the user, resolved once in
 * the constructor from string resources.
 */
package com.melsatra.mynetvue4.ui.camera.preference.ai.character;

import android.content.Context;

import com.melsatra.mynetvue4.R;

import java.util.ArrayList;
import java.util.List;

public class Character {
    public String voiceCharacter;

    public Character(String voiceCharacter, Context context) {
        this.voiceCharacter = voiceCharacter;
        this.showCharacter = characterParseStringRes(voiceCharacter, context);
    }

    public String showCharacter;

    public String characterParseStringRes(final String voiceCharacter, Context context) {
        // Three known keys map to localized strings; any other key is shown as is, and a null key
        // throws here because equals is called on it.
        if (voiceCharacter.equals("NVSGInformalMale")) {
            return context.getString(R.string.character_informal_male);
        } else if (voiceCharacter.equals("NVSGStraightFemale")) {
            return context.getString(R.string.character_straight_female);
        } else if (voiceCharacter.equals("NVSGCuteFemale")) {
            return context.getString(R.string.character_cute_female);
        } else {
            return voiceCharacter;
        }
    }
    @Override
    public String toString() {
        return showCharacter;
    }

    /**
     * Returns a new one-element list holding the default key.
     */
    public static List<String> getDefaults() {
        final List<String> list = new ArrayList<>();
        list.add(getDefault());
        return list;
    }

    public static String getDefault() {
        return "NVSGInformalMale";
    }
}
