/*
 * Reports failure by calling handleCallback with false; the task argument is not read.
 */
package addx

internal class GetDevicesFailureAction(
    private val handleCallback: (Boolean) -> Unit
) : Function1<AddXTask, Unit> {
    override fun invoke(it: AddXTask) {
        handleCallback.invoke(false)
    }
}
