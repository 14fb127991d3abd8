/*
 * Empty holder object that the thread extension functions in this package attach to.
 */
package com.melsatra.sdk.utils.threads

object ThreadUtils
