/*
 * Registered with Retrofit through create(), the factory hands out one converter per body type:
 * answers are read fully into a string and parsed by fastjson into the declared type, and outgoing
 * objects are serialised to UTF-8 JSON bytes. Both converters are stateless lambdas, so one
 * factory can serve every call.
 */
package com.ai.addxnet.fastjson;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter that writes request bodies and reads answers as JSON with fastjson.
 */
public class FastJsonConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The whole body is read into memory before parsing; closing in finally releases the
        // connection even when parsing throws.
        return (Converter<ResponseBody, Object>) value -> {
            try {
                return JSON.parseObject(value.string(), type);
            } finally {
                value.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // With circular reference detection off, fastjson writes an object that appears twice in
        // full each time instead of emitting "$ref" references.
        return (Converter<Object, RequestBody>) value ->
                RequestBody.create(MEDIA_TYPE, JSON.toJSONBytes(value, SerializerFeature.DisableCircularReferenceDetect));
    }
}
