/*
 * Base activity for the add-device screens. onCreate sets up a shared template layout with a title
 * bar, a scroll area and a bottom bar holding positive and negative buttons, and binds a new
 * AddDeviceUiModel to it. When the subclass's getFlowConfig returns a flow,
 * AddDeviceUtils.fillTemplate fills that template and sends button actions to
 * AddDeviceUtils.performAction. Subclasses add their own content in the four-argument onCreate,
 * which runs last, so the content-swapping helpers can be used from there. The public methods
 * tagged with MagicMethod handle named steps such as branch selection, manual serial entry and
 * Wi-Fi credential input.
 */
package com.melsatra.client.ui.device.add

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.melsatra.android.router.Router
import com.melsatra.android.view.ClickDelegate
import com.melsatra.android.view.ViewUtils
import com.melsatra.android.view.ViewUtils.whenClicked
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTplBinding
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel
import com.melsatra.client.ui.device.add.preference.AddDevicePreferences
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.ui.device.add.router.MagicMethod
import com.melsatra.client.ui.device.add.stats.EventTracker
import com.melsatra.client.ui.device.add.stats.TrackEvent
import com.melsatra.client.ui.device.dialog.AddDeviceDialogs
import com.melsatra.client.utils.IntentUtils
import com.melsatra.client.utils.Throwables

abstract class AddDeviceActivityTpl : BaseActivity() {

    /**
     * Assigned near the end of onCreate and null until then, which is why showBranches falls back
     * to the window's decor view.
     */
    private var binding: ActivityAddDeviceTplBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Router.inject(this)

        val tplBinding = DataBindingUtil.setContentView<ActivityAddDeviceTplBinding>(this, R.layout.activity_add_device_tpl)
        val root = tplBinding.root

        updateWindowPadding(root)

        // javaClass gives the runtime subclass, so the debug label shows the concrete screen's
        // name rather than this base class.
        if(AddDevicePreferences.isAppUIDebugEnabled(this)) {
            tplBinding.txtActivityNameHolder.visibility = View.VISIBLE
            tplBinding.txtActivityNameHolder.text = javaClass.simpleName
        }

        val model = AddDeviceUiModel()
        tplBinding.model = model

        // Stored before the listeners and the subclass hook run, so showBranches sees the bound
        // root once setup has finished.
        binding = tplBinding

        tplBinding.titleBack.setOnClickListener(object : ClickDelegate() {
            override fun performClick(v: View) {
                onBackPressedSupport()
            }
        })

        tplBinding.titleClose.setOnClickListener(object : ClickDelegate() {
            override fun performClick(v: View) {
                // A confirmation dialog appears only when showInterruptAlert returns true. The
                // confirmed path calls terminate(true) and the direct path calls terminate(false).
                if(showInterruptAlert()) {
                    AddDeviceDialogs.showInterruptAlertDialog(this@AddDeviceActivityTpl, { terminate(true) })
                }
                else {
                    terminate(false)
                }
            }
        })

        tplBinding.titleCustomService.whenClicked {
            // The title is read when the button is clicked, not during setup, so it reflects
            // whatever the flow later wrote into the model.
            AddDeviceUtils.startZendeskChat(this, model.title.get())
        }

        val flow = getFlowConfig()
        // With no flow, the template buttons are never wired, but the subclass onCreate below
        // still runs and receives null.
        if(flow == null) {
            LOG.warn("flow is null")
        }
        else {
            setupWorkFlow(tplBinding, model, flow)
        }

        onCreate(savedInstanceState, tplBinding, model, flow)
    }

    /**
     * The default implementation ends the flow whatever the flag is. Overrides can use the flag to
     * tell a confirmed exit from a direct one.
     */
    protected open fun terminate(confirmed : Boolean) {
        AddDeviceUtils.terminateTheAddFlow(this)
    }

    private fun setupWorkFlow(binding: ActivityAddDeviceTplBinding, model : AddDeviceUiModel, flow : FlowConfig) {
        val footprint = flow.footprint
        LOG.debug("footprint: {}", footprint)
        // The callback receives the action string and its source. An empty action is only logged,
        // and any non-empty one goes to performAction together with the same flow.
        AddDeviceUtils.fillTemplate(this, model, flow, binding.positiveBtn, binding.negativeBtn, null) { action, source ->
            if(TextUtils.isEmpty(action)) {
                LOG.warn("handle invalid action: {}.{}", footprint, source)
            }
            else{
                LOG.debug("handle action: {} -> {}: action:{}", footprint, source, action)
                AddDeviceUtils.performAction(this@AddDeviceActivityTpl, flow, action)
            }
        }
    }

    protected abstract fun getFlowConfig() : FlowConfig?

    protected open fun showInterruptAlert() : Boolean {
        // Without a flow no alert is shown, so the close button calls terminate(false) straight
        // away.
        val flow = getFlowConfig() ?: return false
        return flow.showInterruptAlert()
    }

    protected fun addToScrollView(binding: ViewDataBinding, tplBinding : ActivityAddDeviceTplBinding) {
        addToScrollView(binding.root, tplBinding)
    }

    /**
     * Clears the scroll view first, so it only ever holds the most recently added view.
     */
    protected fun addToScrollView(view: View, tplBinding : ActivityAddDeviceTplBinding) {
        tplBinding.scrollView.removeAllViews()
        tplBinding.scrollView.addView(view)
    }

    protected fun setInternalContentView(binding: ViewDataBinding, tplBinding : ActivityAddDeviceTplBinding, tplModel : AddDeviceUiModel) {
        return setInternalContentView(binding.root, tplBinding, tplModel)
    }

    /**
     * Replaces the scroll view with v, sized to fill the space between title_bar and bottom_bar.
     * Inserting at index 0 puts v first in drawing order, so later children such as the bars draw
     * on top of it.
     */
    protected fun setInternalContentView(v: View, tplBinding : ActivityAddDeviceTplBinding, tplModel : AddDeviceUiModel) {
        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        params.addRule(RelativeLayout.BELOW, R.id.title_bar)
        params.addRule(RelativeLayout.ABOVE, R.id.bottom_bar)

        tplBinding.rootContainer.removeView(tplBinding.scrollView)
        tplBinding.rootContainer.addView(v, 0, params)
    }

    /**
     * Like setInternalContentView but with no position rules, so v fills the whole container
     * behind the title and bottom bars.
     */
    protected fun setBackgroundContentView(v: View, tplBinding : ActivityAddDeviceTplBinding, tplModel : AddDeviceUiModel) {
        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        tplBinding.rootContainer.removeView(tplBinding.scrollView)
        tplBinding.rootContainer.addView(v, 0, params)
    }

    @MagicMethod("showBranches")
    fun showBranches() {
        val flow = getFlowConfig() ?: return

        val footprint = flow.footprint
        try {

            LOG.debug("showBranches: footprint:{}", footprint)

            val root = binding?.root ?: window.decorView

            // A missing page or branch returns silently without a toast. Only exceptions thrown
            // while building or showing the window reach the catch block.
            val page = flow.pageConfig ?: return
            val branch = page.branch ?: return
            AddDeviceDialogs.showBranchSelectionWindow(this@AddDeviceActivityTpl, flow, branch, root)

        } catch (e: Exception) {
            LOG.error("footprint:{}, error:{}", footprint, Throwables.getStackTraceAsString(e))
            Toast.makeText(this, "@showBranches: branchParams is null!", Toast.LENGTH_LONG).show()
        }
    }

    @MagicMethod("learnMoreAboutWiFiBand")
    fun learnMoreAboutWiFiBand() {
        IntentUtils.browse(this, "https://help-center.example/hc/en-us/articles/360001498258")
    }

    @MagicMethod("changeNetwork")
    fun changeNetwork() {
        // The event is recorded before the system Wi-Fi settings screen opens.
        AddDeviceUtils.trackEvent(this, LOG, "User try enable WiFi")
        IntentUtils.showSystemWiFiSetting(this)
    }

    @MagicMethod("showManualInputView")
    fun showManualInputView() {
        EventTracker.track(this, TrackEvent("enter_id_manually"))
        // onInputDeviceIDDialogShowing runs only when the dialog call returns true. Dismissing the
        // dialog calls onInputDeviceIDDialogDismiss, and an entered number continues with source
        // "input".
        if(AddDeviceDialogs.showSerialNumberInputDialog(this, getFlowConfig(),
                        { _, _ -> onInputDeviceIDDialogDismiss() },
                        { serialNumber ->  handleRecognizedDeviceID(serialNumber, "input") })) {

            onInputDeviceIDDialogShowing()
        }
    }

    protected fun handleRecognizedDeviceID(serialNumber: String, source: String) {
        LOG.info("startAddDeviceFlow: s/n: $serialNumber, src:$source")
        EventTracker.userInputDeviceInfo(serialNumber)
        // Logging and tracking happen even when there is no flow, but then no add flow starts. The
        // footprint is overwritten on the shared flow object, so later log lines for this flow
        // carry the new value.
        getFlowConfig()?.let { flow ->
            flow.footprint = "/AddDeviceV3/DeviceIDScanner"
            AddDeviceUtils.startAddDeviceFlow(this, flow, serialNumber)
        }
    }

    @MagicMethod("playVideo")
    fun playVideo() {
        val flow = getFlowConfig() ?: return
        val product = flow.product ?: return
        IntentUtils.browse(this, product.setupDemoVideo)
    }

    @MagicMethod("showManualEnterDialog")
    fun showManualEnterDialog() {
        // Passes no known SSID to the Wi-Fi dialog.
        showWiFiInputDialog(null)
    }

    @MagicMethod("checkNetwork")
    fun checkNetwork() {
        AddDeviceDialogs.showCheckPhoneNetworkDialog(this, getFlowConfig())
    }

    protected fun showWiFiInputDialog(knownSSID : String?) {
        AddDeviceDialogs.showWiFiInputDialog(this, knownSSID) { ssid, password -> handleInputtedWiFiInfo(ssid, password)  }
    }

    /**
     * The serial number is captured before the flow is changed, so the error log can include it. A
     * null flow returns from the whole method and also skips the finish check.
     */
    private fun handleInputtedWiFiInfo(ssid : String?, password : String?) {
        var serial : String? = null
        try {
            val flow = getFlowConfig() ?: return

            serial = flow.serialNumber
            // The SSID and password are written into the flow before the success target runs, so
            // that action sees them.
            flow.withWifiSSID(ssid).withWifiPassword(password)

            // A null page, status or target still goes to performAction unchanged.
            val action = flow.pageConfig?.status?.successTarget
            AddDeviceUtils.performAction(this, flow, action)

        } catch (e: Exception) {
            LOG.error("s/n:{}, ssid:{}, e:{}", serial, ssid, Throwables.getStackTraceAsString(e))
            showUnknownError()
        }

        // Runs after both success and a caught failure, but only when a flow existed.
        if(shouldFinishAfterInput()) {
            finish()
        }
    }

    fun showUnknownError() {
        Toast.makeText(this, R.string.NVErrorCode_Uknown, Toast.LENGTH_SHORT).show()
    }

    /**
     * These no-op hooks let subclasses react to the serial-number dialog opening or closing.
     */
    protected open fun onInputDeviceIDDialogShowing() {}
    protected open fun onInputDeviceIDDialogDismiss() {}

    protected abstract fun onCreate(savedInstanceState: Bundle?, tplBinding : ActivityAddDeviceTplBinding, tplModel : AddDeviceUiModel, flowConfig : FlowConfig?)

    /**
     * The default of false keeps the activity open after Wi-Fi details are entered.
     */
    protected open fun shouldFinishAfterInput() : Boolean { return  false }
}
