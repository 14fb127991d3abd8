/*
 * Adds the payment injection layer on the media layer and exposes payment and cloud-service
 * managers. It injects paymentModule and oAuthManager before deriving a PaymentComponent for the
 * subclass hook.
 */
package com.melsatra.mynetvue4.di.base

import com.melsatra.client.api.CloudServiceManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.api.PaymentManager
import com.melsatra.mynetvue4.di.component.MediaComponent
import com.melsatra.mynetvue4.di.component.PaymentComponent
import com.melsatra.mynetvue4.di.module.PaymentModule
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.service.oauth.OAuthManager

import javax.inject.Inject

abstract class BasePaymentActivity : BaseMediaActivity() {

    @Inject lateinit var paymentModule: PaymentModule
    @Inject lateinit var oAuthManager: OAuthManager

    @Throws(Exception::class)
    override fun onMediaComponentBuilt(component: MediaComponent, parser: ExtrasParser) {
        component.inject(this)
        // paymentModule is lateinit, so inject() must run first or this read throws.
        val paymentComponent = component.plus(paymentModule)
        onPaymentComponentBuilt(paymentComponent, parser)
    }

    @Throws(Exception::class)
    protected abstract fun onPaymentComponentBuilt(component: PaymentComponent, parser: ExtrasParser)

    /**
     * Both managers are fetched through NvManagers.checkIfUpdate on every read rather than stored.
     */
    protected val paymentManager : PaymentManager
        get() = NvManagers.checkIfUpdate(this).pay()

    protected val cloudServiceManager : CloudServiceManager
        get() = NvManagers.checkIfUpdate(this).cloud()
}
