/*
 * Reloads the shared user list on the device share admin screen. It reads the device bean from the
 * launching intent and finds the list view's adapter. It then asks the server for the device's
 * shared status and replaces the adapter's data with the returned list.
 */
package addx

import com.ai.addx.model.DeviceBean
import com.ai.addx.model.SharedStatueResponse
import com.ai.addx.model.request.SerialNoEntry
import com.ai.addxbase.util.ToastUtils
import com.ai.addxnet.ApiClient
import com.ai.addxnet.HttpSubscriber
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.share.DeviceShareAdminAdapter
import com.ai.addxsettings.ui.share.DeviceSharedAdminActivity
import com.ai.addxsettings.view.CustomerRecycleView

internal class RefreshSharedUserListAction(private val activity: DeviceSharedAdminActivity) : () -> Unit {
    override fun invoke() {
        // A missing intent, extra, view or adapter ends the refresh silently, before any request
        // is sent.
        val intent = activity.intent ?: return
        val deviceBean = intent.getSerializableExtra("DEVICE_BEAN") ?: return
        val crv = activity.findViewById<CustomerRecycleView>(R.id.crv_share_list) ?: return
        val adapter = crv.refreshableView.adapter ?: return
        if (deviceBean is DeviceBean && adapter is DeviceShareAdminAdapter) {
            ApiClient.getInstance().getDeviceSharedStatue(SerialNoEntry(deviceBean.serialNumber), object : HttpSubscriber<SharedStatueResponse>() {
                override fun doOnNext(body: SharedStatueResponse?) {
                    // The refresh indicator is stopped before the body is checked, so it stops for
                    // null and failed results too.
                    crv.onRefreshComplete()
                    if (body == null) return
                    // A negative result code shows a generic error toast and keeps the current
                    // list; a null list also leaves the list unchanged.
                    if (body.result < 0) {
                        ToastUtils.showShort(R.string.error_unknown)
                    } else {
                        adapter.replaceData(body.data.list ?: return)
                    }
                }

                override fun doOnError(e: Throwable) {
                    // Errors go through the base subscriber's handling first, and then the
                    // indicator is stopped.
                    super.doOnError(e)
                    crv.onRefreshComplete()
                }
            })
        }
    }
}
