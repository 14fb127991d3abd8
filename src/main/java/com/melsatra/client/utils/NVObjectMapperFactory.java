/*
 * Holds one process-wide Jackson ObjectMapper, configured once when the class loads, and parses
 * JSON strings into lists, maps and generic types through it. Collection targets are described by
 * a parameterised JavaType built from a container class and its element classes, so element types
 * survive erasure.
 */
package com.melsatra.client.utils;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.jsonorg.JsonOrgModule;
import com.fasterxml.jackson.module.kotlin.KotlinModule;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class NVObjectMapperFactory {

    /**
     * Shared by every method here and by every caller of getObjectMapper, so changing its settings
     * through that getter changes them for all.
     */
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    static {
        // Adds support for org.json types and Kotlin classes.
        OBJECT_MAPPER.registerModule(new JsonOrgModule());
        OBJECT_MAPPER.registerModule(new KotlinModule());
        // Objects with no properties serialise instead of failing, and reads ignore JSON fields
        // with no matching property. An empty string for an object reads as null, and writes skip
        // null properties.
        OBJECT_MAPPER.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
        OBJECT_MAPPER.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        OBJECT_MAPPER.enable(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT);
        OBJECT_MAPPER.setSerializationInclusion(JsonInclude.Include.NON_NULL);
    }


    public static ObjectMapper getObjectMapper() {
        return OBJECT_MAPPER;
    }

    /**
     * collectionClass gives the concrete container: ArrayList.class with Foo.class builds
     * ArrayList<Foo>.
     */
    public static <T, L extends List> List<T> readValue(String content, Class<L> collectionClass, Class<T> elementClass) throws IOException {
        JavaType javaType = getCollectionType(collectionClass, elementClass);
        return OBJECT_MAPPER.readValue(content, javaType);
    }

    /**
     * Type parameters are applied in order, so for Map the first class is the key and the second
     * the value.
     */
    private static JavaType getCollectionType(Class<?> collectionClass, Class<?>... elementClasses) {
        return OBJECT_MAPPER.getTypeFactory().constructParametricType(collectionClass, elementClasses);
    }

    public static <T> List<T> parseList(String content, Class<T> elementClass) throws JsonProcessingException {
        return OBJECT_MAPPER.readValue(content, getCollectionType(List.class, elementClass));
    }

    public static <K, V> Map<K, V> parseMap(String content, Class<K> keyClass, Class<V> valueClass) throws JsonProcessingException {
        return OBJECT_MAPPER.readValue(content, getCollectionType(Map.class, keyClass, valueClass));
    }

    public static <T> T parse(String content, TypeReference<T> type) throws JsonProcessingException {
        return OBJECT_MAPPER.readValue(content, type);
    }
}
