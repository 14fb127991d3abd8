/*
 * Builds the add-device flow's dialogs and one bottom popup from DialogConfig and
 * NVDialogFragment, and wires each button to caller callbacks, event tracking or routing. The two
 * text-entry dialogs (serial number and Wi-Fi) send their confirm button through a DialogFlow. The
 * fragment's binding callback passes the inflated view binding to flow.handleViewBinding. The
 * confirm button then calls flow.next, whose onNext lambda receives a binding to read input from.
 * The branch popup writes the chosen connection method into the flow's model before routing to the
 * branch target. The LOG logger is also used by sibling handler classes in this package.
 */
package com.melsatra.client.ui.device.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import com.melsatra.android.activity.NvActivityTpl
import com.melsatra.android.dialog.DialogContentViewBindingListener
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.DialogFlow
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.mynetvue4.utils.Permission.ENvAppPermission
import com.melsatra.android.view.ClickDelegate
import com.melsatra.android.view.ClickWrapper
import com.melsatra.android.view.NVStateButton
import com.melsatra.android.window.CommonPopupWindow
import com.melsatra.client.ui.device.add.BaseActivity
import com.melsatra.client.ui.device.add.R
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.config.flow.Branch
import com.melsatra.client.ui.device.add.config.flow.BranchParams
import com.melsatra.client.ui.device.add.config.product.Product
import com.melsatra.client.ui.device.add.config.product.isCompatibleWithApp
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceQrCodeBigImageBinding
import com.melsatra.client.ui.device.add.databinding.ViewInputDeviceIdBinding
import com.melsatra.client.ui.device.add.databinding.ViewInputWifiInfoBinding
import com.melsatra.client.ui.device.add.model.AddDeviceModel
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.ui.device.add.router.RoutingAction
import com.melsatra.client.ui.device.add.stats.EventTracker
import com.melsatra.client.ui.device.add.stats.TrackEvent
import com.melsatra.client.utils.IntentUtils
import com.melsatra.client.utils.NetworkUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.view.dialog.NVDialogFragmentTextLinkBinding
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import com.melsatra.android.view.R as ViewR

object AddDeviceDialogs {
    /**
     * Internal rather than private, so SelectChatTargetHandler in the same module logs under the
     * same "AddDeviceDialogs" name.
     */
    internal val LOG: Logger = LoggerFactory.getLogger("AddDeviceDialogs")

    /**
     * Shows a three-button interrupt alert. The first button passes the dialog to n, and the
     * middle one opens support through AddDeviceUtils.showSupport. The last one calls p and then
     * ends event tracking with EventTracker.end(activity, false), so tracking ends even when p is
     * null. Null callbacks are skipped by ?.invoke.
     */
    @JvmStatic
    fun showInterruptAlertDialog(activity: NvActivityTpl, p: ((NVDialogFragment) -> Unit)?=null, n: ((NVDialogFragment) -> Unit)?=null) {
        DialogConfig(activity,
                titleId = R.string.AddDevice_Dialog_Interrupt_Title,
                messageId = R.string.AddDevice_Dialog_Interrupt_Content)
                .button(textId = R.string.AddDevice_Dialog_Interrupt_Negative, onButtonClick = { d, _, _ ->
                    n?.invoke(d)
                })
                .button(textId = R.string.AddDevice_Dialog_Interrupt_Option, onButtonClick = { _, _, _ ->
                    AddDeviceUtils.showSupport(activity)
                })
                .button(textId = R.string.AddDevice_Dialog_Interrupt_Positive, onButtonClick = { d, _, _ ->
                    p?.invoke(d)
                    EventTracker.end(activity, false)
                })
                .show("showInterruptAlertDialog")
    }

    /**
     * Returns the fragment without showing it, so the caller decides when to show it. Its single
     * button passes the clicked View to l, and a null l makes the click call nothing.
     */
    @JvmStatic
    fun createInvalidQRCodeDialog(activity: NvActivityTpl, l: View.OnClickListener?) : NVDialogFragment {
        return NVDialogFragment.create(
                DialogConfig(activity,
                        titleId = R.string.AddDevice_Dialog_InvalidDeviceQRCode_Title,
                        messageId = R.string.AddDevice_Dialog_InvalidDeviceQRCode_Content)
        ).addButton(textId = R.string.AddDevice_Dialog_InvalidDeviceQRCode_Positive, onButtonClick = { _, v, _ ->
            l?.onClick(v)
        })
    }

    /**
     * Returns what show() returns. Only a valid serial number closes the dialog, because the
     * positive button has closeDialogWhenClicked = false. Invalid input leaves the dialog open with a tip.
     */
    @JvmStatic
    fun showSerialNumberInputDialog(
            activity: NvActivityTpl,
            flow: FlowConfig?,
            dismissCb: ((NVDialogFragment, activity: Context?) -> Unit)?=null,
            serialNumberConsumer: ((String) -> Unit)? = null
    ) : Boolean {

        val flowListener = DialogFlow(
                onNext = { dialog, binding: ViewInputDeviceIdBinding ->
                    val serialNumber = binding.deviceIdEt.text.toString().trim { it <= ' ' }
                    LOG.debug("serialNumber_input: {}", serialNumber)
                    if (AddDeviceUtils.isValidSerialNumber(serialNumber)) {
                        // A null flow or a null product name still tracks the event, with an empty
                        // name.
                        val name = flow?.productName ?: ""
                        EventTracker.track(activity, TrackEvent("enter_correct_id", serialNumber, name))
                        // The dialog is dismissed before the consumer runs, so it closes even when
                        // the consumer throws.
                        dialog.dismiss()
                        // Consumer exceptions are caught and logged with the serial number and
                        // stack trace, so they do not propagate out of the button click.
                        try {
                            serialNumberConsumer?.invoke(serialNumber)
                        }
                        catch (e: Exception) {
                            LOG.error("s/n:{}, err:{}", serialNumber, Throwables.getStackTraceAsString(e))
                        }
                    } else {
                        // Incorrect attempts are tracked with the trimmed input and no product
                        // name. The dialog stays open because the positive button does not close
                        // it, and the tip tells the user to retry.
                        EventTracker.track(activity, TrackEvent("enter_incorrect_id", serialNumber))
                        binding.tipsTv.text = activity.getString(R.string.AddDevice_Dialog_EnterDeviceID_InvalidDeviceID)
                    }
                }
        )

        // The dialog can be cancelled with back or an outside tap. The binding callback hands the
        // inflated ViewInputDeviceIdBinding to flowListener, so onNext can read deviceIdEt and
        // write tipsTv. The negative button has no click handler, and dismissCb is registered
        // through onDismiss.
        return NVDialogFragment.create(
                DialogConfig(activity,
                        layoutId = R.layout.view_input_device_id,
                        cancelable = true,
                        cancelOnClickOutside = true,
                        bindingCallback = { dialog, binding -> flowListener.handleViewBinding(dialog, binding) })
        )
        .addButton(
                textId = R.string.AddDevice_Dialog_EnterDeviceID_Negative
        )
        .addButton(
                textId = R.string.AddDevice_Dialog_EnterDeviceID_Positive,
                onButtonClick = { dialog, _, _ ->

                    flowListener.next(dialog)

                },
                controller = NVStateButton.EnableStateController(),
                closeDialogWhenClicked = false
        ).onDismiss(dismissCb).show(activity, "input-device-id")
    }

    /**
     * Shows a full-screen dialog styled with CommonFullScreenDialogStyle and leaves filling the
     * layout to l. The binding is cast to ActivityAddDeviceQrCodeBigImageBinding, which relies on
     * layoutId inflating that binding type. With a null l nothing is bound.
     */
    @JvmStatic
    fun showBigQRCodeDialog(activity: NvActivityTpl, l: DialogContentViewBindingListener<ActivityAddDeviceQrCodeBigImageBinding>?) {
        NVDialogFragment.create(DialogConfig(activity,
                styleId = ViewR.style.CommonFullScreenDialogStyle,
                layoutId = R.layout.activity_add_device_qr_code_big_image,
                bindingCallback = { d, binding ->
                    l?.onDialogContentViewBinding(d, binding as ActivityAddDeviceQrCodeBigImageBinding)
                })).show(activity, "big-image")
    }

    /**
     * Shows a 5 GHz warning that ignores back and outside taps, so the user must choose a button.
     * reconfirm only swaps the negative label: true shows
     * AddDevice_Dialog_Unsupport5G_StillConnect and false shows
     * AddDevice_Dialog_Unsupport5G_Negative. Note that n is listed before p here, the reverse of
     * the interrupt dialog.
     */
    @JvmStatic
    fun show5GHzWiFiNotSupportedDialog(activity: NvActivityTpl,
                                        is5GInstructionsDisabled: Boolean,
                                        n: ((NVDialogFragment) -> Unit)? = null,
                                        p: ((NVDialogFragment) -> Unit)? = null,
                                        textLinkHandler: View.OnClickListener,
                                        reconfirm: Boolean = false) {
        LOG.error("-------------------------R.layout.dialog_text_link")
        val negativeRes = if (reconfirm) R.string.AddDevice_Dialog_Unsupport5G_StillConnect else R.string.AddDevice_Dialog_Unsupport5G_Negative
        // The binding is cast to NVDialogFragmentTextLinkBinding, which relies on
        // ViewR.layout.dialog_text_link producing that binding.
        NVDialogFragment.create(DialogConfig(activity,
                layoutId = ViewR.layout.dialog_text_link,
                cancelable = false,
                cancelOnClickOutside = false,
                bindingCallback = { dialog, binding ->
            // The "learn more" link is hidden when the 5 GHz instructions are disabled
            val learnMoreStringId = if (is5GInstructionsDisabled) null else activity.getString(R.string.AddDevice_Text_LearnMoreAboutWiFiBand)
            val localBinding: NVDialogFragmentTextLinkBinding = binding as NVDialogFragmentTextLinkBinding
            localBinding.contentTitle.text = activity.getString(R.string.AddDevice_Dialog_Unsupport5G_Title)
            localBinding.content.text = activity.getString(R.string.AddDevice_Dialog_Unsupport5G_Content)

            if (TextUtils.isEmpty(learnMoreStringId)) {
                // When the instructions are disabled the string is null, and
                // TextUtils.isEmpty(null) is true. The link also hides if the resource string is
                // empty.
                localBinding.textLink.visibility = View.GONE
            } else {
                localBinding.textLink.text = learnMoreStringId
                // OR-ing UNDERLINE_TEXT_FLAG adds an underline and keeps the paint flags already
                // set.
                localBinding.textLink.paintFlags = localBinding.textLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                localBinding.textLink.setOnClickListener(ClickWrapper(textLinkHandler))
            }
        }))
                .addButton(textId = negativeRes, onButtonClick = { d, _, _ ->
                    n?.invoke(d)
                })
                .addButton(textId = R.string.AddDevice_Dialog_Unsupport5G_Positive, onButtonClick = { d, _, _ ->
                    p?.invoke(d)
                }).show(activity, "confirm-5g-wifi")
    }

    /**
     * A selectable entry whose label is "name (serial)" when the name is non-empty, and just the
     * serial otherwise. For example, name "Porch" with serial "ABC123" gives "Porch (ABC123)",
     * while a null or "" name gives "ABC123". serialNumber stays a separate field so
     * SelectedDeviceUpdater can store the bare serial.
     */
    class DeviceNameItem(
        val serialNumber: String,
        val name: String?
    ): SelectableItem(
        if ((name?.length?:0) > 0) {
            "$name ($serialNumber)"
        } else {
            serialNumber
        }
    )

    /**
     * Shows a bottom popup of params.branches below an optional title. No popup is built when
     * branches is null, because construction sits inside branches?.apply. Clicking a row dismisses
     * the popup, records the connection method and tracking event, and routes to branch.target
     * through AddDeviceUtils.performAction.
     */
    @JvmStatic
    fun showBranchSelectionWindow(context: Context,
                                  flow: FlowConfig?,
                                  params: BranchParams,
                                  target: View) {
        CommonPopupWindow.CommonPopupWindowModel().also { model ->
            model.title.set(params.title)
            // The title row is hidden when the title is null or empty.
            model.titleVisible.set(!TextUtils.isEmpty(params.title))
            model.cancel.set(params.cancelText)
            params.branches?.apply {
                CommonPopupWindow<Branch>(
                    context = context,
                    model = model,
                    dataSet = this,
                    binder = {w, binding, branch, _ ->
                        binding.itemName.text = branch.name
                        binding.root.setOnClickListener(object : ClickDelegate() {
                            override fun performClick(v: View) {
                                // The popup is dismissed before the model update and routing run.
                                w.dismiss()
                                // Records the chosen network connection method and picks the event to track
                                val trackEventName : String? = when(RoutingAction.OPEN_PATH.format(branch.target ?: "")) {
                                    "/AddDeviceV3/ConnectCable" -> {
                                        // WIRED goes with the wired event and WIRELESS with the Wi-Fi event.
                                        // The QR code and SmartLink paths are tracked but leave
                                        // the connection method untouched, and unlisted paths do
                                        // neither.
                                        flow?.model?.withNetworkConnectionMethod(AddDeviceModel.NETWORK_CONNECTION_METHOD_WIRED)
                                        "select_wired_connection_method"
                                    }
                                    "/AddDeviceV3/PowerOn",
                                    "/AddDeviceV3/ConnectAntenna",
                                    "/AddDeviceV3/CloseToRouter" -> {
                                        // With a null flow or model, the connection method is not
                                        // recorded, but the event name is still returned and
                                        // tracked.
                                        flow?.model?.withNetworkConnectionMethod(AddDeviceModel.NETWORK_CONNECTION_METHOD_WIRELESS)
                                        "select_wifi_connection_method"
                                    }
                                    "/AddDeviceV3/ScanWiFiQRCode" -> {
                                        "select_qrcode_config_method"
                                    }
                                    "/AddDeviceV3/SmartLink" -> {
                                        "select_smartlink_config_method"
                                    }
                                    else -> null
                                }
                                trackEventName?.also { EventTracker.track(context, TrackEvent(it)) }
                                // Routing runs for every row click and receives the raw
                                // branch.target, not the formatted path.
                                AddDeviceUtils.performAction(context, flow, branch.target)
                            }
                        })
                    }
                ).showAtBottomOf(target)
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun showWiFiInputDialog(context: Activity, ssid: String?, handler: ((String, String) -> Unit)?=null) {
        val flow = DialogFlow<ViewInputWifiInfoBinding>(
            onViewBinding = { _, binding ->
                val ssidEmpty = TextUtils.isEmpty(ssid)
                binding.setSSIDInputted(!ssidEmpty)
                if (!ssidEmpty) {
                    binding.contentTitle.text = ssid
                }
                Unit
            },
            onNext = { _, binding ->

                handler?.run {
                    // Only a typed SSID is trimmed. Passwords are passed unchanged, so leading or
                    // trailing spaces in them are kept.
                    val input = if (binding.getSSIDInputted()) ssid else binding.ssid.text.toString().trim { it <= ' ' }
                    val pwd = if (binding.getSSIDInputted()) binding.password1.text.toString()  else binding.password2.text.toString()
                    // Only the password length is logged, not its text.
                    LOG.debug("input: ssid:{}, pwd.length:{}", input, pwd.length)
                    // input is a String? because ssid is nullable, so ?: "" supplies the non-null
                    // value that handler requires.
                    this.invoke(input?:"", pwd)
                }

                Unit

            }
        )
        NVDialogFragment.create(DialogConfig(context,
                layoutId = R.layout.view_input_wifi_info,
                bindingCallback = { dialog, viewBinding ->
            flow.handleViewBinding(dialog, viewBinding)
        })).addButton(textId = R.string.AddDevice_Dialog_EnterSSID_Negative)
            .addButton(textId = R.string.AddDevice_Dialog_EnterSSID_Positive, onButtonClick = { d, _, _ ->
                flow.next(d)
            }).show(context, "input-wifi-password")
    }

    // Starts the chat right away without asking for a related device
    fun showSelectDeviceDialog(context: Context, startChat: (String?) -> Unit) {
        startChat.invoke(null)
    }

    /**
     * Branches on Wi-Fi state and SSID. A Wi-Fi connection with a readable SSID routes straight to
     * /AddDeviceV3/LocalFinding. No Wi-Fi connection shows a dialog whose positive button opens
     * the system Wi-Fi settings. A connection whose SSID is empty or contains "<unknown ssid>"
     * asks for the WIFI_STATE permission.
     */
    fun showCheckPhoneNetworkDialog(context: BaseActivity, flow: FlowConfig?) {
        val wifiEnabled = NetworkUtils.isAndroidOSNetworkConnectedWithWiFi(context)
        // A null SSID becomes "", so with Wi-Fi connected it falls into the permission branch.
        val ssid = NetworkUtils.getWifiSsid(context)?:""
        LOG.debug("wifiEnabled: $wifiEnabled, ssid:$ssid")
        if (wifiEnabled && ssid.isNotEmpty() && !ssid.contains("<unknown ssid>")) {
            RoutingAction.OPEN_PATH.perform(context, flow, "/AddDeviceV3/LocalFinding")
        } else if (!wifiEnabled) {
            NVDialogFragment.create(DialogConfig(context,
                titleId = R.string.AddDevice_Dialog_PhoneConnectWiFi_Title,
                messageId = R.string.AddDevice_Dialog_PhoneConnectWiFi_Content)

            ).addButton(textId = R.string.AddDevice_Dialog_PhoneConnectWiFi_Nagetive)
            .addButton(textId = R.string.AddDevice_Dialog_PhoneConnectWiFi_Positive, onButtonClick = { _, _, _ ->
                context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            })
                .show(context, "phone-not-connected-to-wifi")
        } else {

            // Connected to Wi-Fi but the SSID is unreadable: ask for the permission needed to read it
            val cb : (NVDialogFragment, View, String?) -> Unit = { _, _, _ ->
                context.checkPermissionGranted(ENvAppPermission.WIFI_STATE,true){_, granted ->
                    if (!granted) {
                        LOG.debug("GPS/WIFI permission not granted")
                    } else {
                        LOG.debug("GPS/WIFI permission granted")
                    }
                }
            }
            // Both non-routing dialogs use the same tag, "phone-not-connected-to-wifi".
            NVDialogFragment.create(DialogConfig(context,
                    titleId = R.string.AddDevice_Dialog_GPSLocation_Title,
                    messageId = R.string.AddDevice_Dialog_GPSLocation_Content)

            ).addButton(textId = R.string.AddDevice_Dialog_GPSLocation_Negative)
                    .addButton(textId = R.string.AddDevice_Dialog_GPSLocation_Positive, onButtonClick = cb)
                    .show(context, "phone-not-connected-to-wifi")
        }
    }

    /**
     * Returns at once for products compatible with this app. Otherwise it suggests
     * product.recommendAppName: the positive button opens recommendAppDownloadURL with
     * IntentUtils.browse, and the negative one calls onCancel. A null app name becomes "" in the
     * title, in both places in the message and in the button label.
     */
    fun showUserNewAppDialog(context: Context, product: Product, onCancel: (() -> Unit)? = null) {
        if (product.isCompatibleWithApp()) return

        NVDialogFragment.create(
                DialogConfig(context,
                        title = context.getString(R.string.AddDevice_Dialog_UseNewApp_Title, product.recommendAppName?:""),
                        message = context.getString(R.string.AddDevice_Dialog_UseNewApp_Content, product.recommendAppName?:"", product.recommendAppName?:""))
        ).addButton(text = context.getString(R.string.AddDevice_Dialog_UseNewApp_Positive, product.recommendAppName?:""), onButtonClick = { _, _, _ ->
            IntentUtils.browse(context, product.recommendAppDownloadURL)
        }).addButton(textId = R.string.AddDevice_Dialog_UseNewApp_Negative, onButtonClick = { _ , _, _ ->
            onCancel?.invoke()
        }).show(context, "use-new-app")
    }

}
