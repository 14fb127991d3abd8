/*
 * Collects timestamps for a client configuration query. Each fluent setter turns a long into its
 * decimal string, stores it in the field of the same name and returns this for chaining, while
 * fields left unset stay null. The static toMap walks the declared fields by reflection and
 * gathers the non-empty string values under their JsonProperty names. The result is a flat string
 * map that holds only the items whose setter was called.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.utils.StringUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class NVLocalWebGetClientConfigV2Request {
    @JsonProperty("fileMaxTime")
    public String fileMaxTime;

    @JsonProperty("voiceCharacters")
    public String voiceCharacters;

    @JsonProperty("deviceNameInfo")
    public String deviceNameInfo;

    @JsonProperty("injectJs")
    public String injectJs;

    @JsonProperty("promotions")
    public String promotions;

    @JsonProperty("screenAD")
    public String screenAD;

    @JsonProperty("motionCallPrice")
    public String motionCallPrice;

    @JsonProperty("logBucket")
    public String logBucket;


    /**
     * Stores the decimal text, so 42 becomes "42". Every setter below follows the same pattern for
     * its own field.
     */
    public NVLocalWebGetClientConfigV2Request fileMaxTime(long timestamp) {
        fileMaxTime = String.valueOf(timestamp);
        return this;
    }

    public NVLocalWebGetClientConfigV2Request voiceCharacters(long timestamp) {
        voiceCharacters = String.valueOf(timestamp);
        return this;
    }

    public NVLocalWebGetClientConfigV2Request deviceNameInfo(long timestamp) {
        deviceNameInfo = String.valueOf(timestamp);;
        return this;
    }

    public NVLocalWebGetClientConfigV2Request injectJs(long timestamp) {
        injectJs = String.valueOf(timestamp);
        return this;
    }

    public NVLocalWebGetClientConfigV2Request promotions(long timestamp) {
        promotions = String.valueOf(timestamp);;
        return this;
    }

    public NVLocalWebGetClientConfigV2Request screenAD(long timestamp) {
        screenAD = String.valueOf(timestamp);
        return this;
    }

    public NVLocalWebGetClientConfigV2Request motionCallPrice(long timestamp) {
        motionCallPrice = String.valueOf(timestamp);
        return this;
    }

    public NVLocalWebGetClientConfigV2Request logBucket(long timestamp) {
        logBucket = String.valueOf(timestamp);
        return this;
    }

    // Collects the non-empty String fields, keyed by their JsonProperty name (or field name if empty)
    public static Map<String, String> toMap(NVLocalWebGetClientConfigV2Request content) {
        // A null request yields null rather than an empty map.
        if(content == null) {
            return null;
        }
        
        Map<String, String> map = new HashMap<String, String>();
        
        // Any exception thrown while reading fields is swallowed, and the entries gathered up to
        // that point are returned.
        try {
            for (Field f : content.getClass().getDeclaredFields()) {
                Object valueObject = f.get(content);
                // The instanceof test is also false for null, so unset fields and fields that are
                // not Strings are skipped.
                if(valueObject != null && valueObject instanceof String) {
                    String value = (String) valueObject;
                    if(!StringUtils.isNullOrEmpty(value)) {
                        JsonProperty property = f.getAnnotation(JsonProperty.class);
                        // A field without a JsonProperty annotation is left out of the map, even
                        // when it holds a value.
                        if(property != null) {
                            String key = property.value();
                            if(StringUtils.isNullOrEmpty(key)) {
                                map.put(f.getName(), value);
                            }
                            else {
                                map.put(key, value);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        return map;
    }
}
