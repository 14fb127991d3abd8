package com.renviza.jsbridge

/**
 * The page side of the bridge: runs JavaScript in the page and exposes the bridge object to it.
 */
interface NvJsEvaluator {
    fun evaluateJs(js: String)

    fun addJsObject(bridge: NvJsBridge, interfaceName: String)
}
