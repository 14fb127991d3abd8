/*
 * Shows a camera's memory card state and lets the user start a format. Preference data comes in
 * through the PreferencePresenterTpl base and reaches onPreferenceReceived. That method stores it
 * on the Model, and updateTFCardInfo turns it into the observable strings and flags that the
 * layout binding displays. Formatting runs in order: formatSDCard shows the dialog picked from the
 * cached status, the confirm button runs extFormat, and extFormat sends the command and keeps its
 * Disposable until the result or release. The formatting flag is raised in extFormat and cleared
 * by a failed result, by getPreference, or by the next updateTFCardInfo.
 */
package com.melsatra.mynetvue4.ui.device.preference.tfcard

import android.content.Context
import android.text.TextUtils

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.melsatra.android.utils.LottieUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.AccountManager
import com.melsatra.client.packet.preference.NvCameraTFCardPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.preference.ENvPreferenceServiceResult
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.utils.SizeConverter
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl
import com.melsatra.mynetvue4.utils.ActivityUtils

import io.reactivex.disposables.Disposable

/**
 * Screen for the memory card preference; it reads the preference but never sends an edited one
 * back.
 */
class TFCardPreferenceActivity : PreferenceActivityTpl<NvCameraTFCardPreference>() {

    /**
     * Stays null until onCreate binds the layout.
     */
    private var binding: TFCardPreferenceActivityBinding? = null
    /**
     * Set only in newModel, and onCreate reads it, so the title bar gets it only if the base
     * template builds the model before calling onCreate.
     */
    private var leftTitle: String? = null

    override fun onDeviceSettingComponentBuilt(component: DeviceSettingComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun newModel(parser: ExtrasParser, deviceNode: NVLocalDeviceNode): PreferenceModelTpl<NvCameraTFCardPreference> {
        leftTitle = parser.title()
        return Model(this, deviceNode)
    }

    override fun newPresenter(
            parser: ExtrasParser,
            model: PreferenceModelTpl<NvCameraTFCardPreference>,
            accountManager: AccountManager
    ): Presenter {
        return Presenter(this, model, accountManager)
    }


    override fun onCreate(parser: ExtrasParser) {
        // The cast assumes R.layout.activity_tf_card_setting produces a
        // TFCardPreferenceActivityBinding.
        val binding =
                ActivityUtils.bindContentView(this, R.layout.activity_tf_card_setting) as TFCardPreferenceActivityBinding
        this.binding = binding
        // The lottie colour is applied once the activity has resumed, not at bind time.
        RxJavaUtils.runOnUiThreadAfterResumed(this) {
            LottieUtils.setLoadingColorCommon(binding.lottie)
        }
        if (!TextUtils.isEmpty(leftTitle)) {
            binding.titleBar.setLeftTitleText(leftTitle)
        }
        // These casts hold because newModel and newPresenter always return this file's Model and
        // Presenter.
        binding.model = mModel as Model
        binding.presenter = mPresenter as Presenter
    }

    class Model(context: Context, device: NVLocalDeviceNode) : PreferenceModelTpl<NvCameraTFCardPreference>(device) {
        /**
         * Last status seen from the device; it starts at 0, which TFCardUtils maps to the not-card
         * texts.
         */
        var status = 0
        @JvmField
        var title = ObservableField("")
        @JvmField
        var subTitle = ObservableField("")
        /**
         * Starts at "0 KB", which matches what getByteString returns for a zero size, so the text
         * looks the same before and after an empty result.
         */
        @JvmField
        var freeSize = ObservableField("0 KB")
        @JvmField
        var recordSize = ObservableField("0 KB")
        @JvmField
        var totalSize = ObservableField("0 KB")
        @JvmField
        var statusTip = ObservableField("")
        @JvmField
        var mounted = ObservableBoolean()
        @JvmField
        var panelVisible = ObservableBoolean()
        @JvmField
        var formatting = ObservableBoolean()

        init {
            // Fills the tip before any preference arrives, using the initial status of 0.
            statusTip.set(TFCardUtils.getStatusTip(context, status))
        }
    }

    class Presenter(context: TFCardPreferenceActivity, model: PreferenceModelTpl<NvCameraTFCardPreference>,
                    accountManager: AccountManager) :
            PreferencePresenterTpl<NvCameraTFCardPreference>(context, model, accountManager) {
        private var taskSendCommand: Disposable? = null

        /**
         * Clears a leftover formatting flag before every new fetch, including after a successful
         * format result, which leaves it set.
         */
        override fun getPreference(): Boolean {
            (mModel as Model).formatting.set(false)
            return super.getPreference()
        }

        val tfCardActivity: TFCardPreferenceActivity
            get() = super.getActivity() as TFCardPreferenceActivity

        fun onBackPressed() {
            context.onBackPressedSupport()
        }

        /**
         * Returns false because this screen holds no edited preference to save when the user goes
         * back.
         */
        override fun isPreferenceChangedOnBackPressed(): Boolean {
            return false
        }

        override fun onPreferenceReceived(result: ENvPreferenceServiceResult, preference: NvCameraTFCardPreference?) {
            val model = mModel as Model
            // The preference is stored before the view data is rebuilt, so later calls such as
            // formatSDCard see the current device.
            model.setPreference(preference)

            val activity = tfCardActivity
            activity.updateTFCardInfo(model, preference)
        }

        override fun onPreferenceSent(result: ENvPreferenceServiceResult, preference: NvCameraTFCardPreference?) {
            // Nothing to do
        }

        @Throws(NVAPIException::class, CloneNotSupportedException::class)
        override fun getNewPreference(oldPreference: NvCameraTFCardPreference): NvCameraTFCardPreference? {
            return null
        }

        fun formatSDCard() {
            val activity = tfCardActivity
            val model = mModel as Model
            val device = model.device
            // Uses the status cached by the last updateTFCardInfo, so the dialog reflects the last
            // fetched state, not a live one.
            val status = model.status
            // extFormat runs only from the confirm button, which TFCardUtils shows just for
            // statuses 1, 2, 4 and 5 on an online device.
            TFCardUtils.showDialogByStatus(activity, device, status) { this.extFormat() }
        }

        override fun release() {
            super.release()
            // Cancels a format command that is still pending so its callback cannot touch the
            // model after release.
            RxJavaUtils.unsubscribe(taskSendCommand)
        }

        private fun extFormat() {
            val model = mModel as Model
            val device = model.device
            // Raises formatting and shows the panel before the command goes out; the result
            // callback hides the panel again.
            model.formatting.set(true)
            model.panelVisible.set(true)
            // Drops any earlier command first, so only the latest callback stays subscribed.
            RxJavaUtils.unsubscribe(taskSendCommand)
            taskSendCommand = SimpleCameraControl.formatExternalStorage(
                    this.tfCardActivity, device
            ) { result ->
                model.panelVisible.set(false)
                // Code 1 leaves formatting set until the next fetch or update clears it. Codes -1,
                // 0 and any other value clear it at once and log the code.
                when (result.code) {
                    1     -> {
                        LOG.info("ext_format done")
                    }

                    -1, 0 -> {
                        model.formatting.set(false)
                        LOG.error("ext_format failed or timeout: {}", result.code)
                    }

                    else                        -> {
                        model.formatting.set(false)
                        LOG.error("ext_format failed or timeout: {}", result.code)
                    }
                }
            }
        }
    }

    private fun updateTFCardInfo(model: Model, preference: NvCameraTFCardPreference?) {
        // A null preference leaves every model field as it was.
        if (preference == null) {
            LOG.warn("do nothing without preference obj!")
            return
        }
        val status = preference.status
        model.status = status
        // Any received preference ends the formatting state, whatever its status.
        model.formatting.set(false)

        val freeSize = model.freeSize
        freeSize.set(getByteString(preference.freeSize))
        model.recordSize.set(getByteString(preference.recordedSize))
        model.totalSize.set(getByteString(preference.totalSize))

        val working = TFCardUtils.isWorking(status)
        val noTFCard = TFCardUtils.isNoTFCard(status)

        model.mounted.set(working)
        // The panel is shown only for status 0, and extFormat also shows it while a format is in
        // progress.
        model.panelVisible.set(noTFCard)

        if (working) {
            // The title adds the used space, total minus free. For example, totalSize 1000 and
            // freeSize 400 give the converted text for 600.
            model.title.set(
                    java.lang.String.format(
                            "%s %s",
                            getText(R.string.SDCard_Text_Normal_Title),
                            getByteString(preference.totalSize - preference.freeSize)
                    )
            )

            // Reuses the free size text already formatted a few lines above.
            model.subTitle.set("" + getText(R.string.SDCard_Text_Normal_SubTitle) + model.freeSize.get())
        } else {
            // Any status other than 1 takes its title and subtitle from the TFCardUtils lookup
            // tables.
            model.title.set(getString(TFCardUtils.getStatusTitle(status)))
            model.subTitle.set(getString(TFCardUtils.getStatusSubTitle(status)))
        }
        model.statusTip.set(TFCardUtils.getStatusTip(this, status))
    }

    companion object {

        private fun getByteString(size: Long): String {
            // Any converter output of "0 B" or a bare "0" becomes "0 KB". For example, a size of 0
            // shows "0 KB", the same as the Model defaults.
            val sizeText = SizeConverter.KBTrim.convert(size)
            return if (sizeText == "0 B" || sizeText.trim { it <= ' ' } == "0") {
                "0 KB"
            } else sizeText
        }

        @JvmStatic
        @JvmOverloads
        fun start(context: BaseActivity, serialNumber: String?, leftTitle: String? = null) {
            // The title passed here is what newModel later reads back through parser.title() and
            // shows on the title bar.
            IntentBuilder(context, TFCardPreferenceActivity::class.java)
                    .serialNum(serialNumber)
                    .title(leftTitle)
                    .start(context)
        }
    }
}
