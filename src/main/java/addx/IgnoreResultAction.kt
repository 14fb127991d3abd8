/*
 * Shared no-op handler that accepts any Boolean result, including null, and discards it.
 */
package addx

internal object IgnoreResultAction : Function1<Boolean?, Unit> {
    override fun invoke(value: Boolean?) {
        // ignore
    }
}
