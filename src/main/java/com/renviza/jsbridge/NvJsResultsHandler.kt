package com.renviza.jsbridge

/**
 * Gets the JSON value a JavaScript call returned.
 */
interface NvJsResultsHandler {
    fun handleJsResults(jsonStringValue: String?)
}
