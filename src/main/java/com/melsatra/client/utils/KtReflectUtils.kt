/*
 * Finds the fields declared directly on a class whose type matches a given type, makes each one
 * accessible and passes it to a callback; the extension form uses the receiver's runtime class.
 */
package com.melsatra.client.utils

import java.lang.reflect.Field
import java.lang.reflect.ParameterizedType

typealias ListField = (
    Field
) -> Unit

object KtReflectUtils {
    fun Any.listFields(fieldType: Class<*>, handler: ListField) {
        listFields(javaClass, fieldType, handler)
    }

    /**
     * Uses declaredFields, so inherited fields are not visited; the non-parameterized match is by
     * class name, so a field of type java.lang.String matches String::class.java.
     */
    fun listFields(objectType: Class<*>, fieldType: Class<*>, handler: ListField) {
        // Parameterized types are compared by generic type, others by class name
        val matcher: (Field) -> Boolean = if (fieldType is ParameterizedType) {
            { it.genericType is ParameterizedType && fieldType == it.genericType }
        } else {
            { it.type.name == fieldType.name }
        }
        objectType.declaredFields.forEach {
            if (matcher(it)) {
                // Set before the handler runs so the handler can read or write private fields.
                it.isAccessible = true
                handler(it)
            }
        }
    }
}
