/*
 * Guards for code that needs several values present. The one-, two- and three-pair overloads each
 * build a map and defer to the map version, which throws IllegalStateException naming the first
 * null value.
 */
package com.melsatra.client.api

import kotlin.jvm.JvmStatic

object NvManagersUtils {
    @JvmStatic
    fun throwExceptionWhenObjectIsNull(key1:String, value1: Any?, doSomething: String){
        throwExceptionWhenObjectIsNull(mapOf(key1 to value1), doSomething)
    }
    @JvmStatic
    fun throwExceptionWhenObjectIsNull(key1:String, value1: Any?, key2:String, value2: Any?, doSomething: String){
        throwExceptionWhenObjectIsNull(mapOf(key1 to value1, key2 to value2), doSomething)
    }
    @JvmStatic
    fun throwExceptionWhenObjectIsNull(key1:String, value1: Any?, key2:String, value2: Any?, key3:String, value3: Any?, doSomething: String){
        throwExceptionWhenObjectIsNull(mapOf(key1 to value1, key2 to value2, key3 to value3), doSomething)
    }

    @JvmStatic
    fun throwExceptionWhenObjectIsNull(objects: Map<String, Any?>, doSomething: String){
        var nullObjs: String? = null
        val iterator = objects.iterator()
        while (iterator.hasNext() && nullObjs == null){
            val (key, value) = iterator.next()
            if (value == null) nullObjs = key
        }
        if (nullObjs != null) throw IllegalStateException("Failed to $doSomething when $nullObjs is null!")
    }
}
