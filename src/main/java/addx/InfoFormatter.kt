/*
 * Formats a possibly null bean with AddXUtils.getInfo, giving an empty string when that returns
 * null.
 */
package addx

import com.ai.addx.model.DeviceBean

internal object InfoFormatter : Function1<DeviceBean?, CharSequence> {
    override fun invoke(bean: DeviceBean?): CharSequence = AddXUtils.getInfo(bean) ?: ""
}
