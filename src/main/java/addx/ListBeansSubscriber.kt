/*
 * Turns the device-list HTTP response into a callback of (devices, success). Errors and unusable
 * responses both report an empty list with false. A usable response is logged bean by bean and
 * then passed on with true.
 */
package addx

import com.ai.addx.model.DeviceBean
import com.ai.addx.model.response.AllDeviceResponse
import com.ai.addxnet.HttpSubscriber
import com.melsatra.client.utils.Throwables

class ListBeansSubscriber(
    private val callback: (List<DeviceBean>, Boolean) -> Unit,
) : HttpSubscriber<AllDeviceResponse>() {
    override fun doOnError(e: Throwable) {
        super.doOnError(e)
        AddXUtils.LOG.error("Get devices failed: ${Throwables.getStackTraceAsString(e)}")
        callback(emptyList(), false)
    }

    override fun doOnNext(response: AllDeviceResponse?) {
        handleListDeviceResult(response)
    }

    private fun handleListDeviceResult(response: AllDeviceResponse?) {
        val devicesBeans = response?.data?.list
        // A null response maps to -99999, so it falls into the failure branch below.
        val responseResult = response?.result ?: -99999
        // For example, result 0 with 2 beans succeeds, while result -1 fails even when a list is
        // present.
        if (devicesBeans == null || responseResult < 0) {
            AddXUtils.LOG.warn("responseResult:${responseResult}, data:${devicesBeans?.size ?: -1}")
            callback(emptyList(), false)
            return
        }

        val header = "response: state:${response?.result}, data:"
        val deviceList = devicesBeans.joinToString(separator = "\n", transform = DeviceBeanLogFormatter)
        AddXUtils.LOG.debug(header + deviceList)

        callback(devicesBeans, true)
    }
}
