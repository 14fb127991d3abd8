/*
 * Runs one attempt to initialize the A4x video SDK from a token response, keeping a retry counter
 * and an optional progress dialog. getAddXToken fetches and stores the token, and the returned
 * response is what execute consumes. execute returns early when the SDK is already initialized.
 * Otherwise it resolves the endpoint to an AddxNode and calls initA4xSdk. On success the SDK
 * callback reports true and runs postProcess. On failure handleException either re-submits the
 * task with the next round or, once round reaches maxRetry, reports false, clears the token and
 * calls onGettingAddXTokenFailed, with UI steps routed through runOnMainThread.
 */
package addx

import android.content.Context
import android.os.Looper

import com.ai.addxbase.A4xContext
import com.ai.addxbase.AddxNode
import com.ai.addxbase.AddxVideoContextInitCallBack
import com.ai.addxbase.LanguageUtils
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.longToast
import com.melsatra.client.packet.rest.local.api2.GetAddXTokenResponse
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.api.user
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.utils.PreferencesUtils

import org.slf4j.LoggerFactory

class AddXTask(
    val context: Context?,
    var enableShowAddingDeviceDialog: Boolean = true,
    var maxRetry: Int = 3,
    var round: Int = 1,
    var onGettingAddXTokenFailed: ((task: AddXTask) -> Unit)? = AddXUtils::onInitSDKFailed,
    var postProcess: ((task: AddXTask) -> Unit)? = null,
) {
    /**
     * Prefixes log lines; round 2 of maxRetry 3 gives "[2/3]".
     */
    val tag: String get() = "[$round/$maxRetry]"
    /**
     * Created at most once per task and reused across retries; dismissed on skip, success, final
     * failure or an unknown endpoint.
     */
    private var loading: NVDialogFragment? = null
    companion object {
        private val LOG = LoggerFactory.getLogger("AddXTask")

        /**
         * "zh-CN" becomes "zh", which is kept only if it is a key of SUPPORT_LANGUAGE; null or any
         * unsupported code falls back to "en".
         */
        fun getLanguageCompat(language: String?): String {
            val lang = when {
                language == null -> "en"
                language.startsWith("zh-") -> "zh"
                else -> language
            }
            return lang.takeIf { LanguageUtils.SUPPORT_LANGUAGE.keys.contains(it) } ?: "en"
        }
    }

    /**
     * Dismisses any shown dialog first; returns true when init can be skipped, posting postProcess
     * to the main thread.
     */
    fun executeImmediately(isSdkInitialized: Boolean): Boolean {
        // Dismisses whether or not the flag is set, so an open dialog closes even when
        // initialization then proceeds.
        loading?.dismiss(this.context)
        if (isSdkInitialized) {
            runOnMainThread {
                postProcess?.invoke(it)
            }
        }
        return isSdkInitialized
    }

    /**
     * A null context reports failure through onGettingAddXTokenFailed and stops the task.
     */
    fun hasInvalidParams(): Boolean {
        if (context == null) {
            LOG.error("$tag Failed to initA4xSdk without app.context")
            runOnMainThread {
                onGettingAddXTokenFailed?.invoke(it)
            }
            return true
        }
        return false
    }

    @Throws(NVAPIException::class)
    fun getAddXToken(context: Context): GetAddXTokenResponse {
        val resp = user(context) {
            addXToken
        }
        // Logs the encoded form of the response, not its raw fields.
        LOG.debug("addxToken: ${PreferencesUtils.getEncoded(resp)}")
        // Persists the token before returning, so the stored token matches the response later
        // passed to execute.
        AddXUtils.updateToken(context, resp.token)
        return resp
    }

    fun clearAddxToken() {
        LOG.debug("addxToken cleared")
        AddXUtils.clearToken()
    }

    fun showLoadingIfNeeded() {
        // Only the first round may show the dialog; later rounds keep whatever was assigned then.
        if (round > 1) return
        val loading = createLoadingIfNeeded() ?: return
        this.loading = loading
        runOnMainThread {
            this.loading?.show(context, "init_A4xSdk")
        }
    }

    private fun createLoadingIfNeeded(): NVDialogFragment? =
        loading ?: if (context == null || !enableShowAddingDeviceDialog) {
            null
        } else {
            NVDialogFragment.newProgressDialog(context)
        }

    fun execute(
        resp: GetAddXTokenResponse,
        isSdkInitialized: Boolean = false,
        onSdkInitResult: (Boolean) -> Unit,
    ) {
        if (executeImmediately(isSdkInitialized)) return
        val context = AddXUtils.getAppContext(this.context)
        if (context !is NVApplication) {
            LOG.warn("appContext: ${context?.javaClass?.simpleName}")
        }
        // The warning above only logs a non-NVApplication context; a null one throws
        // IllegalArgumentException here.
        requireNotNull(context) { "$tag context cannot be null" }

        val tenantId = resp.tenantId
        val countryNo = resp.countryNo
        val language = getLanguageCompat(resp.language)
        val token = resp.token
        val endPoint = resp.endpoint
        // The endpoint string must equal the toString of an AddxNode constant; otherwise the
        // result is null.
        val addNode = AddxNode.values().firstOrNull { it.toString() == endPoint }
        LOG.debug("addxToken: context: ${context::class.simpleName}")
        LOG.debug("addxToken: endpoint: ${resp.endpoint}")
        LOG.debug("addxToken: addNode: $addNode")
        LOG.debug("addxToken: country: $countryNo")
        LOG.debug("addxToken: language: ${resp.language} => $language")
        LOG.debug("addxToken: ${PreferencesUtils.getEncoded(resp)}")
        // An unknown endpoint throws to the caller instead of entering the retry path.
        if (addNode == null) {
            loading?.dismiss(context)
            throw IllegalArgumentException("$tag Invalid addNode:$addNode($endPoint")
        }
        val done = object: AddxVideoContextInitCallBack {
            override fun success() {
                execute(onSdkInitResult)
            }

            override fun fail(state: Int, error: String?) {
                handleException(state, error, onSdkInitResult = onSdkInitResult)
            }
        }

        // The outcome comes back only through done, either success or fail.
        A4xContext.getInstance().initA4xSdk(
            context, tenantId, language,
            countryNo, addNode, token, false, done,
        )
    }

    fun handleException(
        state: Int,
        error: String? = null,
        exception: Throwable? = null,
        onSdkInitResult: (Boolean) -> Unit,
    ) {
        if (exception == null) {
            LOG.error("$tag initA4xSdk failed: state:$state, error:$error")
        } else {
            LOG.error("$tag initA4xSdk failed(state:$state, error:$error): ${Throwables.getStackTraceAsString(exception)}")
        }
        // With maxRetry 3, failures in rounds 1 and 2 retry, and a failure in round 3 ends the
        // task.
        if (round >= maxRetry) {
            // Reported on the calling thread before the UI cleanup is posted.
            onSdkInitResult(false)
            runOnMainThread {
                clearAddxToken()
                loading?.dismiss(context)
                context?.longToast(R.string.Home_Text_RefreshError)
                onGettingAddXTokenFailed?.invoke(this)
            }
        } else {
            // Incremented before re-submitting, so the tag and the first-round dialog guard see
            // the new attempt.
            round++
            AddXUtils.executeTask(this)
        }
    }

    /**
     * Reports true at once, then dismisses the dialog and runs postProcess on the main thread.
     */
    private fun execute(onSdkInitResult: (Boolean) -> Unit) {
        LOG.info("$tag initA4xSdk done")
        onSdkInitResult(true)
        runOnMainThread {
            loading?.dismiss(this.context)
            postProcess?.invoke(this)
        }
    }

    private fun runOnMainThread(block: (task: AddXTask) -> Unit) {
        // Runs inline when already on the main looper, otherwise posts through RxJavaUtils; the
        // block always receives this task.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block(this)
        } else {
            RxJavaUtils.subscribeOnMain {
                block(this)
            }
        }
    }
}
