/*
 * Forwards a task failure with code -1 and lets the task update the shared SDK-initialized flag.
 */
package addx

internal class ExecuteExceptionHandler(private val task: AddXTask) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        task.handleException(-1, exception = e) { AddXUtils.isSdkInitialized = it }
    }
}
