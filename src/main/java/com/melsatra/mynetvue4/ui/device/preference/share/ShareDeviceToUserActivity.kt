/*
 * Form for sharing a device with another account, entered as a username or an email address.
 * UpdateTextActivity drives the flow. onCreate fills in the texts and, when a how-to video name is
 * configured, turns the bottom bar's negative button into a link that plays it. isValidate gates
 * the input, and fetchData sends the share request for the device whose serial number came from
 * the extras. A result closes the screen, while an error is logged and passed to ExceptionUtils.
 * The serial number is read in onUserComponentBuilt and written back in onSaveInstanceState so it
 * survives recreation.
 */
package com.melsatra.mynetvue4.ui.device.preference.share

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import com.melsatra.android.utils.RxUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.central.request.DeviceSharingRequest
import com.melsatra.client.packet.rest.local.pojo.NVDeviceSharing
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.databinding.ActivityUpdateTextBinding
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.InstanceStateSaver
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.common.UpdateTextActivity
import com.melsatra.mynetvue4.ui.common.UpdateTextModel
import com.melsatra.mynetvue4.ui.localmedia.LocalMediaPlayerActivity
import com.melsatra.mynetvue4.utils.NVUtils

class ShareDeviceToUserActivity : UpdateTextActivity<NVDeviceSharing>() {
    /**
     * Null if the launching intent carried no serial number; fetchData passes it to getNode as it
     * is.
     */
    private var serialNumber: String? = null

    @Throws(Exception::class)
    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        component.inject(this)
        serialNumber = parser.serialNum()
    }

    override fun onCreate(savedInstanceState: Bundle?, binding: ActivityUpdateTextBinding, model: UpdateTextModel) {
        model.setFormatter(UpdateTextModel.DEFAULT_FORMATTER)
        model.title.set(getString(R.string.AddShareUser_Text_Title))
        model.cancel.set(getString(R.string.AddShareUser_Button_Cancel))
        model.submit.set(getString(R.string.AddShareUser_Button_Add))
        model.nameHint.set(getString(R.string.AddShareUser_Text_AccountPlaceholder))
        model.tips.set(getString(R.string.AddShareUser_Text_AccountHint))
        try {
            // With no video name the method returns before the bottom bar is made visible, so the
            // how-to button never appears.
            if (TextUtils.isEmpty(AppFeatures.VIDEO_HOW_TO_FIND_ACCOUNT)) {
                LOG.warn("no video name configured")
                return
            }
            model.bottomBarVisible.set(true)
            // Only the negative button is shown, and it is relabelled to open the how-to video.
            model.positiveBtnVisible.set(false)
            model.negativeBtnVisible.set(true)
            model.negativeBtnText.set(getString(R.string.AddShareUser_Button_HowToFindAccount))
            val activity: Context = this
            binding.bottomPanel.setOnNegativeButtonClickListener { view ->
                val videoName = AppFeatures.VIDEO_HOW_TO_FIND_ACCOUNT
                // The name is read from AppFeatures again at click time, so it is checked again
                // here.
                if (TextUtils.isEmpty(videoName)) {
                    LOG.warn("no video name configured")
                    return@setOnNegativeButtonClickListener
                }
                val path = RxUtils.getRawResourceUriPath(activity, videoName)
                LOG.debug("view_video: {}", path)
                LocalMediaPlayerActivity.start(activity, path)
            }
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }

    override fun isValidate(input: String, onSubmit: Boolean): Boolean {
        // Input must be non-empty and pass at least one check; for example, text that fails the
        // username rule but is a valid email is accepted.
        return !TextUtils.isEmpty(input) && (NVUtils.validateUsername(input) || NVUtils.validateEmail(input))
    }

    @Throws(Exception::class)
    override fun fetchData(model: UpdateTextModel): NVDeviceSharing {
        // The node is looked up by serial number; the request carries that node, the typed name
        // and the flag true.
        val node = NvManagers.SERVICE.node().getNode(serialNumber)
        return NvManagers.SERVICE.device().share(DeviceSharingRequest(node,
                model.name.get(), true))
    }

    override fun handleUpdateTextResult(result: NVDeviceSharing?) {
        // The returned sharing object is not inspected; any result without an error closes the
        // screen.
        finish()
    }

    override fun handleUpdateTextError(e: Throwable) {
        LOG.error(Throwables.getStackTraceAsString(e))
        // The trace is logged first, then ExceptionUtils gets the activity so it can react to the
        // error on this screen.
        ExceptionUtils.handle(this, e)
    }

    override fun onSaveInstanceState(stateSaver: InstanceStateSaver) {
        // The serial number is added to the saver before the base class stores its own state, so a
        // recreated screen can read it again.
        super.onSaveInstanceState(stateSaver.serialNum(serialNumber))
    }

    companion object {

        @JvmStatic fun start(context: Context?, serialNumber: String?) {
            IntentBuilder(context, ShareDeviceToUserActivity::class.java)
                    .serialNum(serialNumber)
                    .start(context)
        }
    }
}
