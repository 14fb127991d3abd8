/*
 * Starts the SDK bind flow for a device. Once binding succeeds, it closes the add-device screens
 * and opens the home screen with its list refreshed. It then fetches the bound device's details by
 * serial number in the background to decide whether to show the free AI dialog. The cancel and
 * start callbacks only log.
 */
package addx

import android.content.Context
import com.belvovia.common.utils.Utils
import com.ai.addxbase.ADDXBind
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.packet.rest.local.device.DeviceUtils
import com.melsatra.client.packet.rest.local.response.GetDeviceMacResponse
import com.melsatra.client.ui.device.add.ProductsActivity
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.client.utils.javaSimpleName
import com.melsatra.mynetvue4.api.device
import com.melsatra.mynetvue4.ui.home.HomeActivityBase
import io.reactivex.functions.Consumer
import java.util.concurrent.Callable

internal class BindDeviceAction(private val context: Context) : (AddXTask) -> Unit {
    override fun invoke(task: AddXTask) {
        val callback = object : ADDXBind.BindInterface {
            override fun onBindCancel() {
                AddXUtils.LOG.debug("launchBind: onBindCancel")
            }

            override fun onBindSccess(sn: String) {
                AddXUtils.LOG.debug("launchBind: onBindSuccess($sn), ctx:${context.javaSimpleName}")
                // Only a ProductsActivity context is finished here; for any other context the add
                // flow is ended without finishing it.
                if (context is ProductsActivity) context.finish()
                AddDeviceUtils.terminateTheAddFlow(context)
                HomeActivityBase.startWithListRefresh(context, true)
                // The MAC lookup for the bound serial runs inside this callable so RxJavaUtils can
                // run it on an IO thread; its response carries the serial number checked below.
                val callable = Callable<GetDeviceMacResponse> {
                    device(context) { getDeviceMac(sn) }
                }
                val consumer = Consumer<GetDeviceMacResponse> {
                    // The free AI dialog appears only when the returned serial number is valid and
                    // is a Birdfy serial. It goes on the screen now on top, as the one that
                    // started the bind may have closed.
                    if (AddDeviceUtils.isValidSerialNumber(it.serialNumber) && DeviceUtils.isBirdfy(it.serialNumber)) {
                        AddXUtils.showFreeBirdfyAIDialog(Utils.getTopActivityExceptActivityDialog() ?: context)
                    }
                }
                // Failures are logged with their full stack trace and then passed to the shared
                // exception handler with the bind context.
                val errorConsumer = Consumer<Throwable> {
                    AddXUtils.LOG.error(Throwables.getStackTraceAsString(it))
                    ExceptionUtils.handle(context, it)
                }
                RxJavaUtils.subscribeOnIO(callable, consumer, errorConsumer)
            }

            override fun onBindStart(callBackUrl: String) {
                AddXUtils.LOG.debug("launchBind: onBindStart($callBackUrl)")
            }
        }
        // The builder holds the callback above, and lanchBind hands both to the SDK with the given
        // context.
        val builder = ADDXBind.Builder()
                .withCallbackUrl("===")
                .withBindCallback(callback)
        ADDXBind.lanchBind(context, builder)
    }

}
