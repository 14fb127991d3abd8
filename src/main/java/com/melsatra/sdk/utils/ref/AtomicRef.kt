/*
 * Exposes an AtomicReference as a readable and writable value property, and passes compare-and-set
 * and get-and-set straight through to it.
 */
package com.melsatra.sdk.utils.ref

import java.util.concurrent.atomic.AtomicReference

class AtomicRef<T>(initialValue: T) {
    private var reference: AtomicReference<T> = AtomicReference(initialValue)

    var value: T
        get() = reference.get()
        set(newValue) {
            reference.set(newValue)
        }
    fun compareAndSet(expect: T, update: T) = reference.compareAndSet(expect, update)
    fun getAndSet(value: T) = reference.getAndSet(value)
}
