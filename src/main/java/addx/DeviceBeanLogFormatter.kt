package addx

import com.ai.addx.model.DeviceBean

/**
 * One device of a list for the log: serialNumber:deviceName.
 */
internal object DeviceBeanLogFormatter : Function1<DeviceBean, CharSequence> {
    override fun invoke(bean: DeviceBean): CharSequence = bean.serialNumber.toString() + ":" + bean.deviceName.toString()
}
