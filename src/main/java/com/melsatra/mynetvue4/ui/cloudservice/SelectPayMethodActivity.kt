/*
 * Lets the user pick a saved bank card, or open the add-card screen, and then pays for a service
 * through a PayTask. After injection, onPaymentComponentBuilt builds the PayTask from the intent
 * extras and checks any returned WeChat pay code. onCreate binds the layout and the buy button.
 * Each onResume reloads the card list on an IO thread, rebuilds the methods list and refreshes the
 * adapter. The adapter, the selection logic and the buy button all share the methods list, and the
 * model's enabled flag follows whether a row is currently checked.
 */
package com.melsatra.mynetvue4.ui.cloudservice

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.view.ClickDelegate
import com.melsatra.android.view.NvCheckableItem
import com.melsatra.client.packet.rest.business.enums.PAYMENT_METHOD
import com.melsatra.client.packet.rest.local.pojo.BankCardInfo
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2
import com.melsatra.client.packet.rest.local.pojo.ServicePrice
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.databinding.ActivitySelectPayMethodBinding
import com.melsatra.mynetvue4.di.base.BasePaymentActivity
import com.melsatra.mynetvue4.di.component.PaymentComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.pay.AddBankCardActivity
import com.melsatra.mynetvue4.ui.pay.PayInfo
import com.melsatra.mynetvue4.ui.pay.PayResultHandler
import com.melsatra.mynetvue4.ui.pay.PayStatusModel
import com.melsatra.mynetvue4.ui.pay.PayTask
import com.melsatra.mynetvue4.ui.pay.PayUtils
import com.melsatra.mynetvue4.utils.ActivityUtils
import com.melsatra.mynetvue4.utils.ToastUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.Callable
import kotlin.jvm.JvmStatic

class SelectPayMethodActivity : BasePaymentActivity() {

    companion object {
        /**
         * This overload also stores the order id and the WeChat pay code as extras, and
         * onPaymentComponentBuilt reads them back.
         */
        @JvmStatic
        fun start(context: Context?, serialNumber: String?, info: ServiceInfoV2?, price: ServicePrice?, autoRenew: Boolean,
                  useDiscount: Boolean, orderId: String?, wxCode: Int) {
            IntentBuilder(context, SelectPayMethodActivity::class.java)
                    .serviceInfoV2(info)
                    .servicePrice(price)
                    .autoCharge(autoRenew)
                    .useDiscount(useDiscount)
                    .orderId(orderId)
                    .serialNum(serialNumber)
                    .wxPayCode(wxCode)
                    .start(context)
        }

        /**
         * This overload leaves the order id and WeChat pay code extras unset.
         */
        fun start(context: Context?, serialNumber: String?, info: ServiceInfoV2?, price: ServicePrice?, autoRenew: Boolean,
                  useDiscount: Boolean) {
            IntentBuilder(context, SelectPayMethodActivity::class.java)
                    .serviceInfoV2(info)
                    .servicePrice(price)
                    .autoCharge(autoRenew)
                    .useDiscount(useDiscount)
                    .serialNum(serialNumber)
                    .start(context)
        }
    }

    /**
     * Maps a list row to the PAYMENT_METHOD handed to PayTask.pay. ADD carries null because its
     * row opens the add-card screen instead of paying.
     */
    private enum class Type (val method: PAYMENT_METHOD?) {
        WECHAT (PAYMENT_METHOD.WXPAY),
        ALIPAY (PAYMENT_METHOD.ALIPAY),
        STRIPE (PAYMENT_METHOD.CARDS),

        ADD (null)
    }

    /**
     * Holds the state of one list row. setSelected and initMethods change checked in place, and
     * only card rows carry a cardInfo.
     */
    private class PayMethodWrapper @JvmOverloads constructor(var type: Type, @DrawableRes var iconRes: Int, var text: String,
                                    var checked: Boolean,
                                    var cardInfo: BankCardInfo? = null)

    private inner class PayMethodAdapter : RecyclerView.Adapter<PayMethodAdapter.ViewHolder>() {

        inner class ViewHolder (var item: NvCheckableItem) : RecyclerView.ViewHolder(item)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val item = NvCheckableItem(this@SelectPayMethodActivity)
            item.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            return ViewHolder(item)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val wrapper = methods[position]

            holder.item.setNvTitle(wrapper.text)
            holder.item.setNvIcon(resources.getDrawable(wrapper.iconRes))
            holder.item.setNvChecked(wrapper.checked)

            // The ADD row hides its checkbox and starts AddBankCardActivity. When the user comes
            // back, onResume reloads the cards and rebuilds the list.
            if (wrapper.type == Type.ADD) {
                holder.item.setNvCheckedVisible(false)
                holder.item.setOnClickListener(object : ClickDelegate() {
                    override fun performClick(v: View) {
                        AddBankCardActivity.start(this@SelectPayMethodActivity)
                    }
                })
            } else {
                holder.item.setNvCheckedVisible(true)
                holder.item.setOnClickListener(object : ClickDelegate() {
                    override fun performClick(v: View) {
                        // Tapping toggles the row, so tapping a checked row unchecks it. Nothing
                        // is then selected and the buy click returns early.
                        setSelected(wrapper, !wrapper.checked)
                    }
                })
            }
        }

        /**
         * Copies the new flag into model.enabled and unchecks the other rows only when selecting.
         * Example: with rows [card A checked, card B, add], tapping B gives B true, A false and
         * enabled true. Tapping B again gives B false and enabled false.
         */
        fun setSelected(payMethodWrapper: PayMethodWrapper, selected: Boolean) {
            payMethodWrapper.checked = selected
            model.enabled.set(selected)

            if (payMethodWrapper.checked) {
                methods.filter { it !== payMethodWrapper }
                        .forEach { it.checked = false }
            }

            // Several rows can change at once, so the whole list is redrawn.
            runOnUiThread {
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int = methods.size

    }

    /**
     * Shared between the adapter, the selection logic and getSelectedMethod. initMethods replaces
     * its contents on each successful card load.
     */
    private val methods = mutableListOf<PayMethodWrapper>()
    private var task: PayTask? = null
    private var autoRenew: Boolean = false
    private var binding: ActivitySelectPayMethodBinding? = null
    private var taskGetCardList: Disposable? = null
    private var dlgLoading: NVDialogFragment? = null
    private var adapter: PayMethodAdapter? = null
    private val model: PayStatusModel = PayStatusModel()

    /**
     * inject must run first so that deviceNode and the managers are filled. Without a device node
     * the method returns before building task, and every later task?. call is then skipped.
     */
    override fun onPaymentComponentBuilt(component: PaymentComponent, parser: ExtrasParser) {
        component.inject(this)

        autoRenew = parser.autoCharge()
        val deviceNode = deviceNode ?: return

        task = PayTask(PayInfo(deviceNode, parser.orderId())
                .withServiceInfo(parser.serviceInfoV2())
                .withPrice(parser.servicePrice())
                .autoRenew(parser.autoCharge())
                .useDiscount(parser.useDiscount()))

        // Passes the WeChat code from the intent so the task can handle a result coming back from
        // WeChat Pay.
        task!!.checkWxPayStatus(this, parser.wxPayCode(), getPayResultHandler())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUtils.bindContentView(this, R.layout.activity_select_pay_method) as ActivitySelectPayMethodBinding
        model.enabled.set(false)
        binding!!.model = model
        binding!!.btnBuy.setOnClickListener(object : ClickDelegate() {
            override fun performClick(v: View) {
                // Pays with the checked row's method and card. Nothing happens if no row is
                // checked.
                val selected = getSelectedMethod() ?: return
                task?.pay(this@SelectPayMethodActivity, oAuthManager, selected.type.method, selected.cardInfo, getPayResultHandler())
            }
        })

        init()
    }

    private fun init() {
        adapter = PayMethodAdapter()
        binding?.let {
            // The amount is shown only if task already exists when init runs.
            task?.let { t -> it.amount.text = t.getCommitPriceText(this)}
            it.payMethodList.layoutManager = LinearLayoutManager(this)
            it.payMethodList.adapter = adapter
        }
    }

    override fun onResume() {
        super.onResume()

        try {
            // Skips the card reload when the intent carries a WeChat error code. If the extras
            // fail to parse, the failure is logged and the reload goes ahead.
            if (ExtrasParser(intent).hasWxPayErrorCode()) {
                LOG.warn("hasWxPayErrorCode: ignored getPaymentManager().getCardList()")
                return
            }
        } catch (e: Exception) {
            LOG.warn("parse from intent failed. ", e)
        }

        val loading = NVDialogFragment.newProgressDialog(this)
        dlgLoading = loading
        // Cancels any earlier load so that a stale result cannot rebuild the list after a newer
        // one.
        RxJavaUtils.unsubscribe(taskGetCardList)
        taskGetCardList = RxJavaUtils.subscribeOnIO(Callable { paymentManager.cardList },
                Consumer<Disposable> { loading.show(this, "loading") },
                Consumer<List<BankCardInfo>> { resp ->
                    LOG.debug("card.list: {}", resp.size)
                    // Dismisses through the field, which the next onResume may already have
                    // replaced.
                    dlgLoading?.dismiss(this)
                    initMethods(resp)
                },
                Consumer<Throwable> { throwable ->
                    dlgLoading?.dismiss(this)
                    ExceptionUtils.handle(this, throwable)
                })
    }

    override fun onPause() {
        super.onPause()
        // Stops the dialog and the load while paused. onResume starts both again.
        dlgLoading?.dismiss(this)
        RxJavaUtils.unsubscribe(taskGetCardList)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxJavaUtils.unsubscribe(taskGetCardList)
        task?.release()
    }

    private fun initMethods(cardInfos: List<BankCardInfo>) {
        // Adds one card row per card and then the ADD row last, so methods is never empty and
        // methods[0] exists. Example: two cards give [card, card, add], with the first card
        // checked and enabled true.
        methods.clear()

        // Read here only for logging.
        val isPayment3rdSupported = AppFeatures.USE_3RD_PARTY_PLATFORMS_PAYMENT
        LOG.debug("autoRenew:{}, isPayment3rdSupported:{}", autoRenew, isPayment3rdSupported)

        cardInfos.forEach {
            methods.add(PayMethodWrapper(Type.STRIPE, R.drawable.settings_icon_credit_card,
                    PayUtils.maskCardNumber(it.cardNumber), false, it))
        }
        methods.add(PayMethodWrapper(Type.ADD, R.drawable.add_2, getString(R.string.SelectPayMethod_Text_AddCard), false))

        methods[0].checked = true
        // enabled is turned on only when at least one card row comes before the ADD row. Otherwise
        // it keeps its previous value.
        if (methods.size > 1) {
            model.enabled.set(true)
        }

        adapter?.let { it.notifyDataSetChanged() }
    }

    /**
     * Builds a new handler on each call. Both payment and the WeChat status check report through
     * it.
     */
    private fun getPayResultHandler(): PayResultHandler = object : PayResultHandler {
        override fun onPaySuccess(context: Context?, info: PayInfo?, method: PAYMENT_METHOD?, thirdPartyProcessing: Boolean) {
            LOG.info("payResult: via:{}, thirdPartyProcessing:{}, info:{}", method, thirdPartyProcessing, info)
            // When a third party is still processing, the local success handling is skipped.
            if (!thirdPartyProcessing) {

                // Assumes that info is non-null on success.
                PayTask.handleSuccessfulPaymentResult(this@SelectPayMethodActivity, info!!)
            }
        }

        override fun onPayFailed(context: Context?, info: PayInfo?, method: PAYMENT_METHOD?) {
            LOG.info("payResult: via:{}, info:{}", method, info)
            ToastUtils.longToast(context, R.string.Payment_Text_PaymentFailed)

        }
    }

    private fun getSelectedMethod(): PayMethodWrapper? {
        // Returns the first checked row, or null if none is checked.
        return methods.find { it.checked }
    }

    fun onBackClick(view: View?) {
        // Asks for confirmation before leaving. Only the positive button finishes the activity,
        // and the negative one just closes the dialog.
        NVDialogFragment.create(this, R.string.SelectPayMethod_LeaveConfirmDialog_Title,
                R.string.SelectPayMethod_LeaveConfirmDialog_Content)
                .addButton(textId = R.string.SelectPayMethod_Dialog_Negative)
                .addButton(textId = R.string.SelectPayMethod_Dialog_Positive,
                        onButtonClick = { _, _, _ -> finish() })
                .show(this, "backspace")
    }
}
