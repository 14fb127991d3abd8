/*
 * Stateless task action that only logs when a token refresh finishes.
 */
package addx

object RefreshTokenDoneAction : (AddXTask) -> Unit {
    override fun invoke(it: AddXTask) {
        AddXUtils.LOG.error("refreshToken: done")
    }
}
