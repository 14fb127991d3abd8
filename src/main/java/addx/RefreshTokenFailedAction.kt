/*
 * Stateless task action that only logs a failure line and ignores its task.
 */
package addx

object RefreshTokenFailedAction : (AddXTask) -> Unit {
    override fun invoke(it: AddXTask) {
        AddXUtils.LOG.error("failed")
    }
}
