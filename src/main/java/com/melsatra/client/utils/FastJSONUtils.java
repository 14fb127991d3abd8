/*
 * Static wrappers over fastjson's JSON class that turn objects into text and text into a
 * JSONObject, a class instance, a list, a set or any reflected type. Each call passes straight
 * through with no catch, so parse errors surface as fastjson throws them.
 */
package com.melsatra.client.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Set;

/**
 * JSON through fastjson.
 */
public class FastJSONUtils {
    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }

    public static JSONObject parseObject(String text) {
        return JSON.parseObject(text);
    }

    public static <T> T parseObject(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }

    public static <T> T parseObject(String text, Type type) {
        return JSON.parseObject(text, type);
    }

    public static <T> List<T> parseArray(String text, Class<T> clazz) {
        return JSON.parseArray(text, clazz);
    }

    /**
     * The TypeReference keeps a generic target such as List<String> intact through erasure, which
     * a plain Class cannot do.
     */
    public static <T> T parseObjectList(String text, TypeReference<T> type) {
        return JSON.parseObject(text, type);
    }

    public static <T> Set<T> parseObjectSet(String text) {
        return JSON.parseObject(text, new TypeReference<Set<T>>() {
        });
    }
}
