/*
 * Passes any Throwable unchanged to onRequestFailed.
 */
package addx

internal class SingleBeanFailureAction(
    private val onRequestFailed: (Throwable) -> Unit
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        onRequestFailed.invoke(e)
    }
}
