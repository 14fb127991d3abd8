package com.melsatra.client.utils

/**
 * The text after the last dot of a qualified class name, e.g. "a.b.Sound@1f" gives "Sound@1f".
 */
fun removePackage(name: String): String = name.substringAfterLast('.')

/**
 * The simple name of the object's class, e.g. "NVApplication" for the application.
 */
fun getJavaSimpleName(obj: Any): String = obj.javaClass.simpleName

@JvmName("javaSimpleNameOf")
fun Any.getJavaSimpleName(): String = getJavaSimpleName(this)
