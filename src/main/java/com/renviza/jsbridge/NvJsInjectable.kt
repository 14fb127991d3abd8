package com.renviza.jsbridge

/**
 * Injects the bridge's scripts into the loaded page.
 */
interface NvJsInjectable {
    fun injectJs()
}
