/*
 * Task action that only logs the request code it was built with.
 */
package addx

class ScanSharedQrLogAction(private val requestCode: Int) : (AddXTask) -> Unit {
    override fun invoke(it: AddXTask) {
        AddXUtils.LOG.error("requestCode:${requestCode}")
    }
}
