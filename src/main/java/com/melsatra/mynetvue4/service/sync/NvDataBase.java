/*
 * Static helpers for the sync data model. One turns a possibly null list into a read-only list.
 * The other uses reflection to copy field values between two objects by matching their Jackson
 * JsonProperty names.
 */
package com.melsatra.mynetvue4.service.sync;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.Throwables;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvDataBase {
    private static final Logger LOGGER = LoggerFactory.getLogger("NvDataBase");

    public static <E> List<E> getNonNullList(List<E> e) {
        // Null becomes the shared empty list; otherwise the result is an unmodifiable view, so
        // later changes to the original list still show through.
        return e == null? Collections.<E>emptyList() : Collections.unmodifiableList(e);
    }

    /**
     * Copies the values of fields sharing the same {@link JsonProperty} name from src into dest.
     * @param src source object
     * @param dest destination object
     * @return dest
     */
    public static <S, T> T copyJson(S src, T dest) {
        if (src != null && dest != null) {
            // getDeclaredFields sees only fields declared on the runtime class itself, so
            // annotated inherited fields are never copied.
            Field[] srcFields = src.getClass().getDeclaredFields();
            Field[] destFields = dest.getClass().getDeclaredFields();
            if (srcFields != null && destFields != null) {
                Map<String, Field> mapDst = new HashMap<>();//dest json map
                for (Field field : destFields) {
                    JsonProperty jp = field.getAnnotation(JsonProperty.class);
                    // Fields whose annotation has an empty name are skipped; if two dest fields
                    // share a name, the later one in the array wins.
                    if (jp != null && !TextUtils.isEmpty(jp.value())) {
                        mapDst.put(jp.value(), field);
                    }
                }
                for (Field field : srcFields) {
                    field.setAccessible(true);
                    JsonProperty jp = field.getAnnotation(JsonProperty.class);
                    if (jp != null && !TextUtils.isEmpty(jp.value())) {
                        Field fld = mapDst.get(jp.value());
                        if (fld == null) {
                            LOGGER.warn("ignore: {}", jp.value());
                        } else {
                            try {
                                fld.setAccessible(true);
                                // Example: a src field annotated "id" that holds 7 sets the dest
                                // field annotated "id" to 7, whatever either Java field is called;
                                // a type mismatch throws, is logged, and the loop goes on.
                                fld.set(dest, field.get(src));
                            } catch (Exception e) {
                                LOGGER.error("{}, err: {}", jp.value(), Throwables.getStackTraceAsString(e));
                            }
                        }
                    }
                }
            }

        }
        return dest;
    }
}
