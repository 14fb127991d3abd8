/*
 * A test screen for building one general notification by hand or from a scanned QR code, then
 * simulating it as a push notification or adding it as an activity shown at home. The layout
 * binding gets gModel as its model. The model's scan callback checks camera permission and starts
 * a ZXing scan. onActivityResult takes the scanned text, or downloads it when it is an http link,
 * and parses it into an NvActivity off the main thread. The parsed title, image and target URLs
 * are written back into gModel's observable fields.
 */
package com.melsatra.mynetvue4.ui.tests

import android.accounts.NetworkErrorException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ObservableField
import com.google.zxing.integration.android.IntentIntegrator
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.bindContentView
import com.melsatra.mynetvue4.utils.Permission.ENvAppPermission
import com.melsatra.client.packet.rest.local.pojo.NvActivity
import com.melsatra.client.utils.FastJSONUtils
import com.melsatra.client.utils.OkhttpUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.ActivityCreateGeneralNotificationBinding
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.service.push.NvCloudMessageManager
import com.melsatra.mynetvue4.service.sync.task.NvSyncActivities
import com.melsatra.mynetvue4.utils.PreferencesUtils
import com.melsatra.mynetvue4.utils.ToastUtils
import io.reactivex.functions.Consumer
import java.util.concurrent.Callable
import okhttp3.Request

class CreateGeneralNotificationActivity : BaseActivity() {

    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
    }

    /**
     * Built when the activity is constructed, so the lambda captures this activity. A scan starts
     * only once CAMERA is granted; a refusal is just logged.
     */
    private val gModel = Model {
        checkPermissionGranted(ENvAppPermission.CAMERA) { permission, granted ->
            if (granted) {
                IntentIntegrator(this).initiateScan()
            } else {
                LOG.info("permission {} is not granted!", permission.getName())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContentView<ActivityCreateGeneralNotificationBinding>(
                R.layout.activity_create_general_notification) {
            model = gModel

            titleBar.setNvTitle(getString(R.string.Test_Title_ADTest))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        LOG.debug("result: " + result.contents)

        // A cancelled scan has null contents, so nothing is parsed.
        if (isFinishing || result.contents == null) {
            return
        }

        // The scanned content is either the JSON itself or a URL pointing to it
        Callable {
            val content = if (result.contents.startsWith("http")) {
                val request = Request.Builder().url(result.contents).get().build()
                val response = OkhttpUtils.createOkhttpClient().newCall(request).execute()

                val code = response.code
                // Only exactly 200 is accepted; for example, 204 throws. The response is closed
                // before throwing, so the connection is not left open.
                if (code != 200) {
                    val msg = response.message
                    response.close()
                    throw NetworkErrorException("code=$code, msg:$msg")
                }

                // A missing body gives null, which the check below turns into an exception.
                response.body?.string()
            } else {
                result.contents
            }

            if (content == null) {
                throw IllegalAccessException("Invalid content")
            }

            // Parsing runs inside the Callable, so bad JSON reaches the error consumer below like
            // a network failure does.
            FastJSONUtils.parseObject(content, NvActivity::class.java)
        }.apply {
            // The Callable is handed to subscribeOnIO. The first consumer receives the parsed
            // activity and the second receives any exception.
            RxJavaUtils.subscribeOnIO(this, Consumer<NvActivity> { activity ->
                gModel.title.set(activity.title)
                // The scanned imageUrl is stored in mediaUrl; the model's imageUrl field stays
                // unchanged.
                gModel.mediaUrl.set(activity.imageUrl)
                gModel.targetUrl.set(activity.targetUrl)
            }, Consumer<Throwable> { throwable ->
                Throwables.getStackTraceAsString(throwable).apply {
                    LOG.error(this)

                    ToastUtils.longToast(this@CreateGeneralNotificationActivity,
                            "二维码内容格式错误: $this")
                }
            })
        }
    }

    /**
     * Each field starts as an empty string. The scan action comes from the activity, so the model
     * starts no Android components itself.
     */
    class Model(val scanQRCode: () -> Unit) {
        val title: ObservableField<String> = ObservableField("")
        val content: ObservableField<String> = ObservableField("")
        val imageUrl: ObservableField<String> = ObservableField("")
        val targetUrl: ObservableField<String> = ObservableField("")
        val mediaUrl: ObservableField<String> = ObservableField("")

        /**
         * Title and targetUrl are both required, plus either image field. For example, title "A",
         * targetUrl "u", imageUrl "" and mediaUrl "m" passes.
         */
        private fun isValid() =
            (!title.get().isNullOrEmpty() &&
                    !targetUrl.get().isNullOrEmpty() &&
                    ( !imageUrl.get().isNullOrEmpty() || !mediaUrl.get().isNullOrEmpty()))

        /**
         * The context argument is ignored; this only runs the supplied scan callback.
         */
        fun scanADData(context: Context?) {
            scanQRCode.invoke()
        }

        fun showNotification(context: Context?) {
            if (context == null) return

            this@Model.apply {
                // Null fields are sent as empty strings.
                NvCloudMessageManager.simulateGeneralNotification(context,
                        title.get() ?: "", content.get() ?: "", imageUrl.get() ?: "",
                        targetUrl.get() ?: "", mediaUrl.get() ?: "")
            }
        }

        fun displayAtHome(context: Context?) {
            if (context == null) return

            // The new entry is placed first and the stored list is appended after it, so it comes
            // ahead of earlier entries when saved. Its image comes from mediaUrl.
            NvSyncActivities.updateActivitiesAndShow(context) {
                if (isValid()) {
                    NvActivity().apply {
                        setTitle(this@Model.title.get())
                        setDescription(this@Model.content.get())
                        setImageUrl(this@Model.mediaUrl.get())
                        setTargetUrl(this@Model.targetUrl.get())
                    }.let {
                        arrayListOf(it)
                    }.apply {
                        addAll(PreferencesUtils.getAdDeviceList(context))

                        PreferencesUtils.setAdDeviceList(context, this)
                    }
                }

                // Advertise testing is enabled even when the form is invalid and nothing was
                // added.
                PreferencesUtils.setAdvertiseTestingEnabled(context, true)
            }
        }
    }
}
