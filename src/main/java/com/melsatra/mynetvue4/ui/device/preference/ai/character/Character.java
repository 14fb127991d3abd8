/*
 * Pairs a raw voice-character identifier with a display label. The label comes from string
 * resources for the three identifiers the code knows, and otherwise is the identifier itself.
 * toString returns the label, so list widgets can render the object directly.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.character;

import android.content.Context;

import com.melsatra.mynetvue4.R;

import java.util.ArrayList;
import java.util.List;

public class Character {
    public String voiceCharacter;
    public String showCharacter;

    public Character(String voiceCharacter, Context context) {
        this.voiceCharacter = voiceCharacter;
        this.showCharacter = characterParseStringRes(voiceCharacter, context);
    }

    /**
     * Unknown identifiers pass through unchanged, so "Robot" would be shown as "Robot". A null
     * character throws, because equals is called on it.
     */
    public String characterParseStringRes(String character, Context context) {
        if (character.equals("NVSGInformalMale")) {
            return context.getString(R.string.character_informal_male);
        } else if (character.equals("NVSGStraightFemale")) {
            return context.getString(R.string.character_straight_female);
        } else if (character.equals("NVSGCuteFemale")) {
            return context.getString(R.string.character_cute_female);
        } else {
            return character;
        }
    }

    @Override
    public String toString() {
        return showCharacter;
    }

    /**
     * Returns a new mutable list that holds only the default identifier.
     */
    public static List<String> getDefaults() {
        List<String> defaults = new ArrayList<>();
        defaults.add(getDefault());
        return defaults;
    }

    public static String getDefault() {
        return "NVSGInformalMale";
    }
}
