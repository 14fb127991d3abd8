/*
 * Test screen that lists nine generated coupon messages. Tapping a listed coupon posts it as a
 * notification. The show button opens a coupon window built from the radio-group choices. onCreate
 * binds the layout to a CouponTestModel and fills the RecyclerView through generateTestData. The
 * window field is the only state kept between clicks: each click dismisses the previous window
 * before asking for a new one.
 */
package com.melsatra.mynetvue4.ui.tests

import android.content.Context
import android.os.Bundle
import android.widget.RadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsatra.android.utils.onClicked
import com.melsatra.android.utils.toast
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.di.base.BaseUserActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.notification.NotificationTemplate
import com.melsatra.mynetvue4.notification.NotificationUtils
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.service.push.NvCloudCouponMessage
import com.melsatra.mynetvue4.ui.window.CouponDetailWindow
import com.melsatra.mynetvue4.databinding.ActivityTestCouponDetailWindowBinding
import com.melsatra.mynetvue4.utils.bindContentView
import com.melsatra.mynetvue4.utils.CouponUtils
import com.melsatra.mynetvue4.view.item.SimpleClickableListItem
import com.melsatra.mynetvue4.view.item.SimpleClickableListItemAdapter
import com.melsatra.mynetvue4.view.item.SimpleClickableListItemOnClickListener

class CouponPopupWindowTestActivity: BaseUserActivity() {

    private val gModel = CouponTestModel()
    /**
     * Holds the window handed back by the last displayCouponWindow callback; it stays null until
     * that callback runs, so the first click dismisses nothing.
     */
    private var window: CouponDetailWindow? = null

    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContentView<ActivityTestCouponDetailWindowBinding>(R.layout.activity_test_coupon_detail_window) {
            model = gModel

            val adapter = SimpleClickableListItemAdapter<NvCloudCouponMessage, MessageItem>()
            recyclerView.layoutManager = LinearLayoutManager(this@CouponPopupWindowTestActivity)
            recyclerView.adapter = adapter

            // Tapping a list entry turns its coupon into a general notification and posts it; the
            // item is asserted non-null, so a null item would throw here.
            val listener = SimpleClickableListItemOnClickListener<NvCloudCouponMessage> { _, _, item ->
                val notification = NotificationTemplate.GENERAL.create(this@CouponPopupWindowTestActivity, item!!)
                NotificationUtils.showBigText(this@CouponPopupWindowTestActivity, notification, 1073741824)
            }
            val items = mutableListOf<MessageItem>()
            // generateTestData calls back synchronously for each coupon, so items is complete
            // before the single adapter.update call below.
            generateTestData(this@CouponPopupWindowTestActivity) {
                items.add(MessageItem(it, listener))
            }
            adapter.update(items)

            serviceTypes.setOnCheckedChangeListener { group, checkedId ->
                val serviceType = group.findViewById<RadioButton>(checkedId)?.text
                this@CouponPopupWindowTestActivity.toast("serviceType: $serviceType")
            }

            btnShowWindow.onClicked {
                window?.dismiss()
                // Inside bindContentView the receiver is the binding, so the model reads the radio
                // groups of this layout.
                val message = gModel.toMessage(this)
                LOG.debug("message: $message")
                CouponUtils.displayCouponWindow(this@CouponPopupWindowTestActivity, message) { window ->
                    this@CouponPopupWindowTestActivity.window = window
                }
            }
        }
    }

    private fun generateTestData(context: Context, callback: ((NvCloudCouponMessage) -> Unit)? = null) {
        // Drops the sub-second part of the current time, e.g. 123456 ms becomes 123000, so every
        // expiry below falls on a whole second.
        val current = System.currentTimeMillis() / 1000 * 1000
        val serviceTypes = listOf("full_record","event_record","human_detection_aws","nv_sgmkr_all","nv_indoor_aws","nv_outdoor_aws","a4x-ai-saas","nv_bird_aws")
        val planTypes = listOf("level1","level2","level3","level4","level5")
        // Expiry offsets from that base, in milliseconds: none, five hours plus ten seconds, one
        // day plus ten seconds, three days, and five days plus ten seconds.
        val priceTypes = listOf(current,
            current + (3600 * 5 + 10) * 1000L,
            current + (86400 + 10) * 1000,
            current + 86400 * 3 * 1000L,
            current + (86400 * 5 + 10) * 1000L
        )
        val trial = listOf(true, false)
        val onlyForUpgrade = listOf(false, true)
        val couponType = listOf("day", "money", "discount")

        // Each of the nine values becomes couponValue, while the other fields cycle through their
        // lists by i modulo the list size; e.g. i = 5 gives nv_indoor_aws, level1, expiry at the
        // base time, isTrial false, type discount and value 60.
        arrayOf(1, 5, 30, 50, 60, 80, 365, 721, 3 * 365).forEachIndexed { i, v ->
            val coupon = NvCloudCouponMessage(NVPushPlatform.FCM).apply {
                this.serviceType = serviceTypes[i % serviceTypes.size]
                this.planType = planTypes[i % planTypes.size]
                this.expireAt = priceTypes[i % priceTypes.size]
                this.isTrial = trial[i % trial.size]
                this.showDialog = onlyForUpgrade[i % onlyForUpgrade.size]
                this.couponType = couponType[i % couponType.size]
                this.couponValue = v
            }
            // The brief info is read as a two-element result and logged as title and content along
            // with the coupon.
            with(CouponUtils) { context.getBriefInfo(coupon) }.let {
                LOG.debug("coupon: title: ${it[0]}\ncontent:[$i] ${it[1]}\n${coupon}")
            }
            callback?.invoke(coupon)
        }

    }

    /**
     * List entry labelled with the message's toString output; its clicks go to the given listener.
     */
    class MessageItem(message: NvCloudCouponMessage,
                      callback: SimpleClickableListItemOnClickListener<NvCloudCouponMessage>
    ) : SimpleClickableListItem<NvCloudCouponMessage>(message, message.toString(), callback)

}
