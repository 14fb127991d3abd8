/*
 * Registers with ARouter under a fixed route as its serialization service, so route arguments are
 * turned to and from JSON by the app's FastJSON wrapper. The init method needs no setup and does
 * nothing.
 */
package com.melsatra.mynetvue4.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.melsatra.client.utils.FastJSONUtils;

import java.lang.reflect.Type;

@Route(path = "/mynetvue4/json")
public class JsonServiceImpl implements SerializationService {
    @Override public void init(Context context) {

    }

    @Override public <T> T json2Object(String text, Class<T> clazz) {
        return FastJSONUtils.parseObject(text, clazz);
    }

    @Override public String object2Json(Object instance) {
        return FastJSONUtils.toJSONString(instance);
    }

    @Override public <T> T parseObject(String text, Type type) {
        return FastJSONUtils.parseObject(text, type);
    }
}
