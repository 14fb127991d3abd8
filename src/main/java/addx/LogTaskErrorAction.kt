/*
 * Logs a task at error level using its string form.
 */
package addx

internal object LogTaskErrorAction : (AddXTask) -> Unit {
    override fun invoke(task: AddXTask) {
        AddXUtils.LOG.error("task:$task")
    }
}
