package com.ai.addxbase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Where coroutines run: worker() for blocking work (network, disk), main() for the UI.
 */
object ScopeHelper {

    @JvmStatic
    fun worker(): CoroutineDispatcher = Dispatchers.IO

    @JvmStatic
    fun main(): CoroutineDispatcher = Dispatchers.Main
}
