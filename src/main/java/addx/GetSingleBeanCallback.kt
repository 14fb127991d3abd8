package addx

import com.ai.addx.model.DeviceBean

/**
 * Hands a fetched bean to the caller; nothing is called back when no bean was found.
 */
internal class GetSingleBeanCallback(
    private val callback: (bean: DeviceBean) -> Unit
) : Function2<DeviceBean?, Boolean, Unit> {
    override fun invoke(bean: DeviceBean?, success: Boolean) {
        if (bean != null) callback(bean)
    }
}
