package com.ai.addxbase.bluetooth

import com.ai.addxbase.bluetooth.response.BaseResponseData
import java.lang.reflect.ParameterizedType

object APUtils {

    /**
     * The class a reply is parsed into: the type argument the callback's class gives its generic
     * parent, e.g. `object : Callback<BaseResponseData>()`. Without one, BaseResponseData.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> getTypeClassFromParadigm(callback: Any): Class<T> {
        var clazz: Class<*>? = callback.javaClass
        while (clazz != null && clazz != Any::class.java) {
            val type = clazz.genericSuperclass
            if (type is ParameterizedType) {
                val arg = type.actualTypeArguments[0]
                if (arg is Class<*>) return arg as Class<T>
                if (arg is ParameterizedType) return arg.rawType as Class<T>
            }
            clazz = clazz.superclass
        }
        return BaseResponseData::class.java as Class<T>
    }
}
