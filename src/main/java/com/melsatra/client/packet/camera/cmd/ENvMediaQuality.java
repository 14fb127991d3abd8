/*
 * Media quality levels that Jackson converts to and from their integer LEVEL.
 */
package com.melsatra.client.packet.camera.cmd;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ENvMediaQuality {
    AUTO(0,             "auto"),
    HD(1,               "high-definition"),
    BALANCE(2,          "balance"),
    SD(3,               "smooth/standard-definition"),
    UNKNOWN(-1,         "unknown")
    ;
    
    public final int LEVEL;
    public final String DESC;
    
    private ENvMediaQuality(int level, String desc) {
        this.LEVEL = level;
        this.DESC  = desc;
    }
    
    @JsonCreator
    public static ENvMediaQuality parse(int level) {
        // Indexes values() by level, so it relies on declaration order matching LEVEL for 0 to 3.
        // The length minus 1 bound keeps UNKNOWN out of reach: -1 or 4 both give UNKNOWN, while 3
        // gives SD.
        if(level < 0 || level >= ENvMediaQuality.values().length - 1)
            return UNKNOWN;
        else
            return ENvMediaQuality.values()[level];
    }
    
    /**
     * UNKNOWN serialises as -1, which parse maps back to UNKNOWN.
     */
    @JsonValue
    public int getLevel() {
        return LEVEL;
    }
    
    @Override
    public String toString() {
        return String.format("[%s: name=%s, level=%d, %s]", ENvMediaQuality.class.getSimpleName(), name(), LEVEL, DESC);
    }
}
