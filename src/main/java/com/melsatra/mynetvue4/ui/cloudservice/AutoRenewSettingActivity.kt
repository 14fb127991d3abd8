/*
 * Shows the auto-renew settings of one cloud service and lets the user turn auto-renew off. The
 * service info comes from the launch extras when the payment component is built, and onCreate
 * binds the layout to an AutoRenewSettingModel and copies that info into it. Cancelling goes
 * through a confirmation dialog and then an IO task that calls stopAutoCharge while a progress
 * dialog is shown. On success, a second dialog closes the screen. Only one cancel task is held at
 * a time, and it is disposed in onDestroy.
 */
package com.melsatra.mynetvue4.ui.cloudservice

import android.content.Context
import android.os.Bundle
import android.view.View
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivityAutorenewSettingBinding
import com.melsatra.mynetvue4.di.base.BasePaymentActivity
import com.melsatra.mynetvue4.di.component.PaymentComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.service.CloudServiceUtils
import com.melsatra.mynetvue4.ui.pay.PayUtils
import com.melsatra.mynetvue4.utils.bindContentView
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.text.DateFormat
import java.util.Date
import java.util.concurrent.Callable

class AutoRenewSettingActivity : BasePaymentActivity() {
    private var mBinding: ActivityAutorenewSettingBinding? = null
    private var serviceInfo: ServiceInfoV2? = null
    private var task: Disposable? = null
    private var model: AutoRenewSettingModel = AutoRenewSettingModel()
    /**
     * Uses the locale's medium date style, shared by the expiry and next-charge fields.
     */
    private val dateFormat: DateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)

    override fun onPaymentComponentBuilt(component: PaymentComponent, parser: ExtrasParser) {
        component.inject(this)

        this.serviceInfo = parser.serviceInfoV2()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = bindContentView<ActivityAutorenewSettingBinding>(R.layout.activity_autorenew_setting)
        binding.model = model
        mBinding = binding

        onInfoUpdated()
    }

    override fun onDestroy() {
        RxJavaUtils.unsubscribe(task)
        super.onDestroy()
    }

    private fun onInfoUpdated() {
        // Without service info the model keeps its default values.
        val serviceInfo = serviceInfo ?: return
        model.title.set(CloudServiceUtils.getName(this, serviceInfo.type))
        model.autoRenew.set(serviceInfo.autoChargeOn)
        // Both times are passed to Date, so they are read as milliseconds since the epoch.
        model.expiredAt.set(dateFormat.format(Date(serviceInfo.expireTime)))
        model.nextCharge.set(dateFormat.format(Date(serviceInfo.nextChargeTime)))
        model.payMethod.set(PayUtils.maskCardNumber(serviceInfo.payCard))
        // priceToPay is in hundredths: 1999 becomes 19.99 and is shown as "$19.99". The dollar
        // sign is fixed, while the decimal separator follows the default locale.
        val amount = String.format("$%.02f", serviceInfo.priceToPay.toFloat() / 100)
        model.amount.set(amount)
    }

    fun cancelAutoRenew(v: View) {
        NVDialogFragment.create(this, R.string.AutoRenewConfiguration_CancelDialog_Content)
                .addButton(null, R.string.AutoRenewConfiguration_CancelDialog_Negative)
                .addButton(null, R.string.AutoRenewConfiguration_CancelDialog_Positive, onButtonClick = { _, _, _ -> doCancel() })
                .show(this, "cancelAutoRenew")
    }

    private fun doCancel() {
        val progressDialog = NVDialogFragment.newProgressDialog(this)
        // Disposes any earlier cancel task, so only the latest one is tracked and delivers
        // results.
        RxJavaUtils.unsubscribe(task)
        task = RxJavaUtils.subscribeOnIO(
                Callable {
                    // Returns false instead of throwing when the device or service info is
                    // missing, so no success dialog appears.
                    val deviceNode = deviceNode ?: return@Callable false
                    val serviceInfo = serviceInfo ?: return@Callable false
                    cloudServiceManager.stopAutoCharge(deviceNode.webEndpoint, deviceNode.deviceID, serviceInfo.type)
                    true
                },
                Consumer { progressDialog.show(this, "loading") },
                Action { progressDialog.dismiss(this) },
                Consumer { if (it) onCancelSuccess() },
                Consumer { ExceptionUtils.handle(this, it) }
        )
    }

    /**
     * Reuses the cancel-dialog content text, and its only button finishes the activity.
     */
    private fun onCancelSuccess() {
        NVDialogFragment.create(this, R.string.AutoRenewConfiguration_CancelDialog_Content)
                .addButton(null, R.string.AutoRenewConfiguration_CancelDialog_Positive, onButtonClick = { _, _, _ -> finish() })
                .show(this, "deactive-auto-renew")
    }

    fun onBackClick(view: View) {
        finish()
    }

    companion object {
        /**
         * The serial number and service info travel as intent extras, and the service info is read
         * back through ExtrasParser.
         */
        @JvmStatic
        fun start(context: Context, serialNumber: String, infoV2: ServiceInfoV2) {
            IntentBuilder(context, AutoRenewSettingActivity::class.java)
                    .serviceInfoV2(infoV2)
                    .serialNum(serialNumber)
                    .start(context)
        }
    }
}
