/*
 * Adapts SDK unbind events to a (serial, success) callback. Start is only logged, success reports
 * true and error reports false, each with the serial the SDK passes back.
 */
package addx

import com.ai.addxbase.ADDXBind

class UnbindDeviceListener(private val callback: (sn: String, result: Boolean) -> Unit) : ADDXBind.UnBindInterface {
    override fun onStartUnBind(sn: String) {
        AddXUtils.LOG.debug("sn: $sn")
    }

    override fun onUnBindSuccess(sn: String) {
        AddXUtils.LOG.debug(sn)
        callback(sn, true)
    }

    override fun onUnbindError(sn: String) {
        AddXUtils.LOG.debug(sn)
        callback(sn, false)
    }
}
