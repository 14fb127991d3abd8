/*
 * Client locale that is written to JSON as its lowercase name and read back leniently.
 */
package com.melsatra.client.packet.rest.local.pojo;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum NVClientLocale {
    en,
    cn,
    es,
    fr,
    pt;
    @JsonValue
    public String getValue() {
        return name().toLowerCase();
    }
    /**
     * A null or empty string gives en, and zh maps to cn. Any other value matches a name
     * case-insensitively, and anything unknown falls back to en. For example, FR gives fr and de
     * gives en.
     */
    @JsonCreator
    public static NVClientLocale parse(String str) {
        if (str == null || str.isEmpty()) {
            return en;
        }
        if (str.equalsIgnoreCase("zh")) {
            return cn;
        }
        for(NVClientLocale l: NVClientLocale.values()){
            if(l.name().equalsIgnoreCase(str)){
                return l;
            }
        }
        return en;
    }

}
