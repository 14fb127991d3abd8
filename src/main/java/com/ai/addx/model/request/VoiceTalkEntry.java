/*
 * Adds nothing to SerialNoEntry, and its two constructors pass straight to the matching parent
 * ones.
 */
package com.ai.addx.model.request;

/**
 * Starts a voice talk.
 */
public class VoiceTalkEntry extends SerialNoEntry {


    public VoiceTalkEntry() {}

    public VoiceTalkEntry(String serialNumber) { super(serialNumber); }
}
