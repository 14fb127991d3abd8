/*
 * Entry screen for a cloud service that the device has not bought, which forwards straight to a
 * purchase or a trial. The flow config is injected from intent extras, and its serial number
 * replaces the parser's before the base class handles the user component. Service info comes from
 * the extras or, failing that, from the flow. onCreate binds a NotPurchasedModel and a
 * NotPurchasedPresenter, then acts on the flow's footprint once service info is ready, fetching it
 * first if absent.
 */
package com.melsatra.mynetvue4.ui.cloudservice

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.melsatra.android.router.Router
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.utils.StringUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.di.base.BasePaymentActivity
import com.melsatra.mynetvue4.di.component.PaymentComponent
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.service.CloudServiceUtils
import com.melsatra.mynetvue4.utils.bindContentView

open class NotPurchasedActivity : BasePaymentActivity() {
    private var mBinding: NotPurchasedActivityBinding? = null
    private val model = NotPurchasedModel()

    @Autowired(name = "AddDeviceFlowConfig")
    @JvmField
    var flow: FlowConfig? = null

    override fun onPaymentComponentBuilt(component: PaymentComponent, parser: ExtrasParser) {
        component.inject(this)

        val infoV2 = parser.serviceInfoV2()

        // Extras win and the flow is the fallback; when both are null, onCreate fetches the info
        // instead.
        model.serviceInfo = infoV2 ?: flow?.serviceInfo
        LOG.debug("info: {}", StringUtils.check(infoV2))
    }

    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        Router.inject(this)
        LOG.debug("flow.sn: {}", flow?.serialNumber)
        // The parser's serial number is replaced only when the flow carries a non-empty one.
        if (!TextUtils.isEmpty(flow?.serialNumber)) {
            parser.serialNum(flow?.serialNumber)
        }

        super.onUserComponentBuilt(component, parser)
    }

    override fun onCreate(bundle: Bundle?) {
        // Window features must be requested before content is added, so this precedes
        // super.onCreate and the binding.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(bundle)
        val binding = bindContentView<NotPurchasedActivityBinding>(R.layout.activity_cloudservice_no_purchased, false)
        mBinding = binding
        val device = device
        model.device = device
        binding.model = model

        val presenter = NotPurchasedPresenter(this, model)
        binding.presenter = presenter

        // A null or empty footprint leaves nothing to do, so the screen closes at once.
        val footprint = flow?.footprint
        if (footprint == null || footprint.isEmpty()) {
            LOG.warn("{}: invalid footprint:{}", serialNumber, footprint)
            finish()
            return
        }

        // device is assumed non-null here. Only an owner proceeds to buying, and a shared user
        // gets a refusal dialog.
        if (device!!.isOwned) {
            if (model.serviceInfo == null) {
                presenter.fetchServiceInfo(flow?.serviceGroup, {
                    jump(presenter, footprint)
                })
            } else {
                presenter.notifyServiceInfoPrepared({
                    jump(presenter, footprint)
                })
            }
        } else {
            CloudServiceUtils.showRefuseSharedSubscriptionDialog(this, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding holds the only reference to the presenter, so it is released through the
        // binding.
        mBinding?.presenter?.release()
    }

    /**
     * "buy" starts a purchase and "trial" starts a trial; any other value is logged and closes the
     * screen.
     */
    private fun jump(presenter: NotPurchasedPresenter, footprint: String) {
        when (footprint) {
            "buy" -> presenter.buy()
            "trial" -> presenter.startTrial()
            else -> {
                LOG.warn("{}: invalid footprint:{}", serialNumber, footprint)
                finish()
            }
        }
    }

    fun onBackClick(view: View) {
        finish()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, serialNumber: String, infoV2: ServiceInfoV2) {
            IntentBuilder(context, NotPurchasedActivity::class.java)
                    .serviceInfoV2(infoV2)
                    .serialNum(serialNumber)
                    .start(context)
        }
    }
}
