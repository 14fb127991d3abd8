package com.melsatra.client.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JSON through the app's Jackson mapper, for objects with Jackson annotations.
 */
public class JSONCompatUtils {
    private static final Logger LOG = LoggerFactory.getLogger("JSONCompatUtils");

    public static String toJSONString(Object object) {
        try {
            return NVObjectMapperFactory.getObjectMapper().writeValueAsString(object);
        } catch (Exception e) {
            LOG.error("toJSONString: {}", e.getMessage());
            return null;
        }
    }

    /** null when the text is empty or not of that shape. */
    public static <T> T parse(String text, Class<T> clazz) {
        if (StringUtils.isNullOrEmpty(text)) {
            return null;
        }
        try {
            return NVObjectMapperFactory.getObjectMapper().readValue(text, clazz);
        } catch (Exception e) {
            LOG.error("parse {}: {}", clazz.getSimpleName(), e.getMessage());
            return null;
        }
    }
}
