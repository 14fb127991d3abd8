/*
 * Supplies a locale string through a single getter.
 */
package com.melsatra.client.connection.http

interface LocaleProvider {
    fun getLocale(): String
}
