/*
 * Common shape for converter inputs: a typed payload plus an emptiness check.
 */
package com.melsatra.client.media.mux

abstract class Inputs<T> {
    abstract fun getData(): T
    abstract fun isEmpty(): Boolean
}
