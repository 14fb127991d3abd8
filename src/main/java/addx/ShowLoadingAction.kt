/*
 * On subscription, asks the task to show its loading indicator if needed; the disposable itself is
 * not used.
 */
package addx

import io.reactivex.disposables.Disposable

internal class ShowLoadingAction(private val task: AddXTask) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        task.showLoadingIfNeeded()
    }
}
