package com.renviza.jsbridge

/**
 * Native work the page waits for: progress goes back through updateProgress, the result through
 * execute, which ends the task.
 */
interface NvJsAsyncTask {
    fun execute(jsonParams: String)
    fun updateProgress(jsonProgress: String)
}
