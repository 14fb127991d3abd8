/*
 * Lets the user choose which alert filters apply to one push group of a device. The group travels
 * as text in the launch extras. It is parsed into the shared model when the setting component is
 * built. onCreate then gives the model the device, binds model and presenter to the layout,
 * attaches the presenter's adapter to the list and asks the presenter to fetch. The presenter is
 * released in onDestroy, after the base class finishes its own teardown.
 */
package com.melsatra.mynetvue4.ui.device.preference.alert

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsatra.android.utils.ClickableText
import com.melsatra.android.utils.bindContentView
import com.melsatra.android.utils.clickableText
import com.melsatra.client.packet.rest.api.DevicePushGroup
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivityDeviceAlertFilterSettingBinding
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.RouterUtils
import com.melsatra.mynetvue4.ui.web.WebViewUtils
import com.melsatra.mynetvue4.utils.ActivityUtils

class AlertFilterSettingActivity : BaseDeviceSettingActivity() {
    /**
     * Created with the activity; the presenter wraps this same instance, so state it writes into
     * the model reaches the bound layout.
     */
    private val globalModel = AlertFilterSettingModel()
    private val globalPresenter = AlertFilterSettingPresenter(globalModel)

    override fun onDeviceSettingComponentBuilt(component: DeviceSettingComponent, parser: ExtrasParser) {
        component.inject(this)
        // updateGroup and setDevice each recompute the label, support flag and filter list from
        // both stored values, so whichever call comes second sees both; a null group leaves the
        // toggle blank and unsupported.
        globalModel.updateGroup(this, DevicePushGroup.parse(parser.anyText()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        globalModel.setDevice(this, device)

        bindContentView<ActivityDeviceAlertFilterSettingBinding>(this, R.layout.activity_device_alert_filter_setting) {
            model = globalModel
            presenter = globalPresenter
            titleBar.setRightTextViewEnable(true)
            recyclerView.layoutManager = LinearLayoutManager(this@AlertFilterSettingActivity)
            recyclerView.adapter = globalPresenter.createAdapter()
            // Hint and link text are joined with a space, but only the link substring is
            // underlined and clickable.
            txtLearnMore.clickableText(
                getString(R.string.MotionAlertFilter_Text_AISkillsNotificationHint) + " " +
                        getString(R.string.MotionAlertFilter_Text_MoreAboutAISkills),
                ClickableText(text = getString(R.string.MotionAlertFilter_Text_MoreAboutAISkills),
                    isUnderlineText = true,
                    onClicked = { learnMoreAboutAISkills() }),
            )
        }

        globalPresenter.fetch(this)
    }

    private fun learnMoreAboutAISkills() {
        val title = getString(R.string.MotionAlertFilter_Text_MoreAboutAISkills)
        // The page is titled with the same link text.
        val url = WebViewUtils.getProtectPlansUrl(this)
        RouterUtils.openURLWithWebView(title, url, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        this.globalPresenter.release(this)
    }

    companion object {
        /**
         * The group's code becomes the text extra that DevicePushGroup.parse turns back into a
         * group during injection.
         */
        fun start(context: Context, serialNumber: String, group: DevicePushGroup) {
            ActivityUtils.start(AlertFilterSettingActivity::class, context, serialNumber) {
                withAnyText(group.code)
            }
        }
    }
}
