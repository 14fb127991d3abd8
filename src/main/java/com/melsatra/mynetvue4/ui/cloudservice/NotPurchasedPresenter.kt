/*
 * Drives a screen for a cloud service that a device does not have: it loads that service's
 * details, fills the screen model, and offers either buying a plan or starting a free trial. Each
 * network call runs through RxJavaUtils.subscribeOnIO. A progress dialog is shown when the call
 * subscribes and dismissed when it ends. The presenter and its NotPurchasedModel share the fetched
 * ServiceInfoV2, which fetchServiceInfo or setServiceInfo must store before startTrial is called.
 * release should run when the screen goes away, so that pending calls are cancelled.
 */
package com.melsatra.mynetvue4.ui.cloudservice

import com.melsatra.android.activity.NvActivityTpl
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceStatus
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2
import com.melsatra.client.packet.rest.local.request.ServiceInfoRequest
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.ReferenceUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.ui.device.service.CloudServiceUtils
import com.melsatra.mynetvue4.ui.pay.PayUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.util.Calendar
import java.util.concurrent.Callable
import org.slf4j.LoggerFactory

class NotPurchasedPresenter(activity: NvActivityTpl, private val model: NotPurchasedModel) {

    /**
     * The activity is held weakly, so the presenter does not keep a closed screen alive; public
     * methods return early once it is gone.
     */
    private val reference = WeakReference<NvActivityTpl>(activity)

    /**
     * Each handle is kept so that a repeated request can cancel the earlier one.
     */
    private var disposableGetServiceInfo: Disposable? = null
    private var disposableStartTrial: Disposable? = null
    /**
     * Formats the trial end date in the device locale's medium style.
     */
    private val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)

    val context: NvActivityTpl? get() = ReferenceUtils.get(reference)

    /**
     * If the model already holds service info, the request is built from it; otherwise it is built
     * from group. On success the result is stored in the model, and notifyServiceInfoPrepared
     * fills the screen and then runs next. Errors go to ExceptionUtils.
     */
    fun fetchServiceInfo(group: ECloudServiceGroup?, next: Runnable?) {
        val context = context ?: return
        val progressDialog = NVDialogFragment.newProgressDialog(context)
        RxJavaUtils.unsubscribe(disposableGetServiceInfo)
        disposableGetServiceInfo = RxJavaUtils.subscribeOnIO<ServiceInfoV2>(
            Callable { NvManagers.SERVICE.cloud().getServiceInfo(model.serviceInfo?.let { serviceInfo ->
                ServiceInfoRequest(model.device, serviceInfo)
            } ?: ServiceInfoRequest(model.device, group))},
            Consumer { progressDialog.show(context, "loading") },
            Action { progressDialog.dismiss(context) } ,
            Consumer { serviceInfo ->
                model.setServiceInfo(serviceInfo)
                notifyServiceInfoPrepared(next)
            },
            Consumer { throwable -> ExceptionUtils.handle(context, throwable) })
    }

    fun release() {
        RxJavaUtils.unsubscribe(disposableStartTrial)
        RxJavaUtils.unsubscribe(disposableGetServiceInfo)
    }

    /**
     * Returns without running next when the activity or the service info is missing. The trial
     * option is offered only when the status is BEFORE_TRIAL.
     */
    fun notifyServiceInfoPrepared(next: Runnable?) {
        val context = context ?: return
        val serviceInfo = model.serviceInfo ?: return
        model.title.set(CloudServiceUtils.getName(context, serviceInfo.type))
        model.desc.set(CloudServiceUtils.getServiceOffDescription(context, serviceInfo.type))
        model.canStartTrial.set(ECloudServiceStatus.BEFORE_TRIAL == serviceInfo.serviceStatus)
        next?.run()
    }

    /**
     * Closes this screen after opening plan selection, so going back does not return here.
     */
    fun buy() {
        val context = context ?: return
        PlanSelectActivity.start(context, model.serialNumber, model.serviceInfo)
        context.finish()
    }

    fun startTrial() {
        val context = context ?: return
        // Precondition: the service info must already be loaded, or this throws.
        val serviceInfo = model.serviceInfo!!
        val message = context.getString(R.string.CloudServiceOff_TrialDialog_Content,
            CloudServiceUtils.getName(context, serviceInfo.type), getTrialPeriodString(serviceInfo))
        // The negative button closes the screen, and the positive one starts the trial.
        NVDialogFragment.create(DialogConfig(context,
            titleId = R.string.CloudServiceOff_TrialDialog_Title,
            message = message))
            .addButton(textId = R.string.CloudServiceOff_TrialDialog_Btn_Negative,
                onButtonClick = { _, _, _ -> context.finish() } )
            .addButton(textId = R.string.CloudServiceOff_TrialDialog_Btn_Positive,
                onButtonClick = { _, _, _ -> doStartTrial(context) } )
            .show(context, "start-trial")
    }

    private fun getTrialPeriodString(serviceInfo: ServiceInfoV2): String {
        val calendar = Calendar.getInstance()
        // Today counts as the first trial day; for example, 7 trial days add 6 days to today's
        // date. The result has a leading space for the message template.
        calendar.add(Calendar.DAY_OF_MONTH, PayUtils.getTrialDaysByServiceGroup(serviceInfo.type) - 1)
        return String.format(" %s", dateFormat.format(calendar.time))
    }

    private fun doStartTrial(activity: NvActivityTpl) {
        val serviceInfo = model.serviceInfo
        val device = model.device
        val progressDialog = NVDialogFragment.newProgressDialog(activity)
        RxJavaUtils.unsubscribe(disposableStartTrial)
        // The result is always true, so the success path runs whenever the call does not throw.
        disposableStartTrial = RxJavaUtils.subscribeOnIO<Boolean>(Callable {
            with(NvManagers.SERVICE.cloud()) {
                when (serviceInfo.type) {
                    ECloudServiceGroup.FULL_RECORDING -> startFullRecordService(device.webEndpoint, device.deviceID)
                    ECloudServiceGroup.RING_RECORDING -> startCloudService(device.webEndpoint, device.deviceID)
                    else -> LOG.warn("{} not support trial yet!", serviceInfo.type)
                }
            }
            true
        }, Consumer { progressDialog.show(activity, "loading") },
            Action { progressDialog.dismiss(activity) } ,
            Consumer { jumpToPurchased(activity, device, serviceInfo) },
            Consumer { throwable -> ExceptionUtils.handle(activity, throwable, true) })
    }

    /**
     * Opens the purchased view using the device's serial number and closes this screen.
     */
    private fun jumpToPurchased(activity: NvActivityTpl, device: NVLocalDeviceNode, serviceInfo: ServiceInfoV2) {
        PurchasedActivity.start(activity, device.serialNumber, serviceInfo)
        activity.finish()
    }

    companion object {

        private val LOG = LoggerFactory.getLogger("NotPurchasedPresenter")
    }
}
