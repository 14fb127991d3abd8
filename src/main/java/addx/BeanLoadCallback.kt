/*
 * Receives the result of loading a single device bean. A missing bean, or one with role 0, is
 * treated as an authorization failure: a toast is posted on the main thread and the failure is
 * logged. Otherwise the bean opens settings first and is then stored.
 */
package addx

import android.content.Context
import com.ai.addx.model.DeviceBean
import com.melsatra.android.utils.longToast
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.utils.json
import com.melsatra.mynetvue4.R

class BeanLoadCallback(
    private val beanSN: String,
    private val startSetting: (DeviceBean) -> Unit,
    private val updateBean: (DeviceBean) -> Unit,
    private val context: Context,
) : (DeviceBean?, Boolean) -> Unit {
    override fun invoke(flatBean: DeviceBean?, done: Boolean) {
        if (flatBean == null || flatBean.role == 0) {
            RxJavaUtils.subscribeOnMain {
                context.longToast(R.string.AddxDeviceAuth_Text_GetTokenFailed)
            }
            AddXUtils.LOG.error("Failed to show setting: ${beanSN}, done:${done}, bean:${flatBean.json}")
        } else {
            startSetting(flatBean)
            updateBean(flatBean)
        }
    }
}
