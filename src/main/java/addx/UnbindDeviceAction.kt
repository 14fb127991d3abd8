/*
 * Task action that unbinds the bean serial through the SDK's bind API and reports the outcome to
 * the callback.
 */
package addx

import com.ai.addxbase.ADDXBind

internal class UnbindDeviceAction(private val beanSN: String, private val callback: (sn: String, result: Boolean) -> Unit): (AddXTask) -> Unit {
    override fun invoke(it: AddXTask) {
        ADDXBind.unBindDevice(beanSN, UnbindDeviceListener(callback))
    }
}
