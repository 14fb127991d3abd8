/*
 * Dispatches calls from page script, named by a method string with JSON parameters, to a native
 * NvNativeHandler and returns a string result to the script. invoke parses the name into
 * NvJsMethod and, when a callback task is given, first tries handleJsAsyncTask, which handles
 * callback-based methods itself and passes the others on to handleJsCall. Results reach the script
 * either as the returned string or later through the task's execute and updateProgress. The
 * handler property must be set before invoke is called; URL openings are posted to webViewHandler,
 * while other handler calls run on the calling thread.
 */
package com.renviza.jsbridge

import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import com.renviza.jsbridge.pojo.NvJsGeoLocation
import com.renviza.jsbridge.pojo.NvJsRouterConfig
import org.json.JSONException
import org.json.JSONObject
import org.slf4j.LoggerFactory

class NvNativeBridge constructor(private val webViewHandler: Handler) {

    /**
     * Receives every native request; invoke throws while it is null, and the private helpers
     * quietly do nothing if it is null.
     */
    var handler: NvNativeHandler? = null

    @Throws(JSONException::class)
    operator fun invoke(methodName: String, params: String, task: NvJsAsyncTask?): String {
        // These checks sit outside the try, so an empty name or a missing handler reaches the
        // caller as an exception instead of becoming NO_RETURN_VALUE.
        if (TextUtils.isEmpty(methodName)) {
            throw NullPointerException("method not found !")
        }

        if (handler == null) {
            throw NullPointerException("native handler is null !")
        }

        try {
            // A null result from parse skips both dispatchers and ends in NO_RETURN_VALUE.
            val mthEnum = NvJsMethod.parse(methodName)
            var ret: String? = null

            LOG.debug("mth: $methodName, params: $params, task: $task")

            if (mthEnum != null) {
                if (task != null) {
                    ret = handleJsAsyncTask(mthEnum, params, task)
                    // handleJsAsyncTask returns a non-null String, so with a task present the
                    // result always returns here and the handleJsCall below runs only when task is
                    // null.
                    if (ret != null) return ret
                }
                ret = handleJsCall(mthEnum, params)
            }
            return ret ?: NO_RETURN_VALUE
        } catch (e: Exception) {
            LOG.info(NvWebViewUtils.getStackTraceAsString(e))
            return NO_RETURN_VALUE
        }
    }

    /**
     * Saves with storage type 0, unlike the script path, which reads the type from params.
     */
    fun saveData(key: String, value: String) {
        handler?.saveData(key, value, 0)
    }

    @Throws(JSONException::class)
    private fun handleJsCall(mth: NvJsMethod, params: String): String {
        LOG.debug("method:" + mth.MTH_NAME + ", params:" + params)
        with(mth) {
            when (this) {
                NvJsMethod.IS_APP_INTERNAL -> {
                    return "true"
                }
                // A null handler and a null id both give NO_RETURN_VALUE.
                NvJsMethod.GET_UCID -> return handler?.getUCID() ?: NO_RETURN_VALUE
                NvJsMethod.GET_UDID -> return handler?.getUDID() ?: NO_RETURN_VALUE
                NvJsMethod.OPEN_URL_WITH_EXTERNAL_BROWSER -> {
                    val url = JSONObject(params).getString("url")
                    val target = NvWebView.generateJumpToUrl(url)
                    LOG.info("method: {}, url: {}", mth, target)
                    // Opening is posted to webViewHandler, so this returns before the URL is
                    // opened, and handler is read again only when the posted block runs.
                    webViewHandler.post { handler?.openUrlWithWebBrowser(target) }
                    return NO_RETURN_VALUE
                }
                NvJsMethod.OPEN_URL_WITH_WEB_VIEW -> {
                    val url = JSONObject(params).getString("url")
                    LOG.info("method: {}, url: {}", mth, url)
                    webViewHandler.post { handler?.openUrlWithWebView(url) }
                    return NO_RETURN_VALUE
                }
                NvJsMethod.CONTACT_SUPPORT -> {
                    handler?.concatSupport()
                    return NO_RETURN_VALUE
                }
                NvJsMethod.SHOW_ALERT -> {
                    showAlert(params)
                    return NO_RETURN_VALUE
                }
                NvJsMethod.SHOW_LOADING -> {
                    showLoading()
                    return NO_RETURN_VALUE
                }
                NvJsMethod.HIDE_LOADING -> {
                    hideLoading()
                    return NO_RETURN_VALUE
                }
                NvJsMethod.OPEN_ROUTER -> {
                    openRouter(params)
                    return NO_RETURN_VALUE
                }
                NvJsMethod.GET_USER_INFO -> return getUserInfo()
                NvJsMethod.GET_SINGNATURE_HEADERS -> return getSignatureHeaders()
                NvJsMethod.SAVE_DATA -> {
                    saveData(params)
                    return NO_RETURN_VALUE
                }
                NvJsMethod.READ_DATA -> return readData(params)
                // Without a task this only logs and falls through to NO_RETURN_VALUE.
                NvJsMethod.AJAX_REQUEST -> LOG.info("AJAX_REQUEST(sync): $params")
                else -> return NO_RETURN_VALUE
            }
            return NO_RETURN_VALUE
        }
    }

    @Throws(JSONException::class)
    fun handleJsAsyncTask(method: NvJsMethod, params: String, asyncTask: NvJsAsyncTask): String {

        LOG.debug("method:" + method.MTH_NAME + ", params:" + params)
        with(method) {
            // AJAX_REQUEST only logs; the other three report back through asyncTask, possibly
            // later, while the call itself returns NO_RETURN_VALUE; every other method is handled
            // by handleJsCall and its result is returned.
            when (this) {
                NvJsMethod.AJAX_REQUEST -> LOG.info("AJAX_REQUEST(async): $params")
                NvJsMethod.SCAN_QRCODE -> scanQRCode(asyncTask)
                NvJsMethod.GET_GEO_LOCATION -> getGeoLocation(asyncTask)
                NvJsMethod.EXEC_COUNT_DOWN_TASK -> executeCountDownTask(params, asyncTask)
                else -> return handleJsCall(this, params)
            }
            return NO_RETURN_VALUE
        }
    }

    @Throws(JSONException::class)
    private fun getUserInfo(): String {
        val userInfo = JSONObject()

        // With no handler or no user info the script receives an empty JSON object.
        val nativeUserInfo = handler?.userInfo ?: return userInfo.toString()

        userInfo.put("userID", nativeUserInfo.userID)
        userInfo.put("email", nativeUserInfo.email)
        userInfo.put("userName", nativeUserInfo.userName)
        userInfo.put("nickName", nativeUserInfo.nickName)
        userInfo.put("region", nativeUserInfo.region)
        userInfo.put("localEndpoint", nativeUserInfo.localEndpoint)
        userInfo.put("icon", nativeUserInfo.icon)
        userInfo.put("iconBucket", nativeUserInfo.iconBucket)
        userInfo.put("token", nativeUserInfo.token)
        userInfo.put("refreshToken", nativeUserInfo.refreshToken)
        userInfo.put("inNewServer", nativeUserInfo.inNewServer)
        userInfo.put("isTempPassword", nativeUserInfo.isTempPassword)
        // tokens are kept out of the log
        LOG.debug("userInfo for userID: ${nativeUserInfo.userID}")

        return userInfo.toString()
    }

    private fun getGeoLocation(asyncTask: NvJsAsyncTask) {
        handler?.getGeoLocation { nativeGeoLocation ->
            try {
                // A null location is replaced by a default NvJsGeoLocation, so the task still
                // receives latitude and longitude fields.
                val geoLocation = if (nativeGeoLocation == null) {
                    NvJsGeoLocation()
                } else {
                    nativeGeoLocation
                }

                val geoLocationJson = JSONObject()
                geoLocationJson.put("latitude", geoLocation.latitude)
                geoLocationJson.put("longitude", geoLocation.longitude)

                LOG.debug("geoLocation: $geoLocationJson")

                asyncTask.execute(geoLocationJson.toString())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    @Throws(JSONException::class)
    private fun getSignatureHeaders(): String {
        val json = JSONObject()
        // No handler or null headers give an empty JSON object; headers {"a":"1","":"2"} produce
        // {"a":"1"}.
        val headers = handler?.signatureHeaders ?: return json.toString()
        for (entry in headers.entries) {
            // filter out empty key
            if (TextUtils.isEmpty(entry.key)) continue
            json.put(entry.key, entry.value)
        }
        return json.toString()
    }

    @Throws(JSONException::class)
    private fun saveData(params: String) {
        // Expects params with key, type and value; a missing field throws JSONException, which
        // invoke turns into NO_RETURN_VALUE.
        val jsonParams = JSONObject(params)
        val key = jsonParams.getString("key")
        val type = jsonParams.getInt("type")
        val value = jsonParams.getString("value")

        handler?.saveData(key, value, type)
    }

    @Throws(JSONException::class)
    private fun readData(params: String): String {
        val jsonParams = JSONObject(params)
        val key = jsonParams.getString("key")
        val type = jsonParams.getInt("type")

        // A null handler or a null stored value both give NO_RETURN_VALUE.
        return handler?.readData(key, type) ?: NO_RETURN_VALUE
    }

    @Throws(JSONException::class)
    private fun showAlert(params: String) {
        // All three fields are required; a missing one throws before the handler is reached.
        val jsonParams = JSONObject(params)
        val title = jsonParams.getString("title")
        val msg = jsonParams.getString("msg")
        val okTitle = jsonParams.getString("okTitle")

        handler?.showAlert(title, msg, okTitle)
    }

    private fun showLoading() {
        handler?.showLoading()
    }

    private fun hideLoading() {
        handler?.hideLoading()
    }

    private fun scanQRCode(asyncTask: NvJsAsyncTask) {
        // A null scan result is delivered as an empty string, so execute always receives a
        // non-null value.
        handler?.scanQRCode{ qrcode -> asyncTask.execute(qrcode ?: "") }
    }

    @Throws(JSONException::class)
    private fun openRouter(params: String) {
        val jsonParams = JSONObject(params)
        val method = jsonParams.getString("method")
        val routerURL = jsonParams.getString("routerURL")
        // options is read as a string, so an options value given as a nested object arrives as its
        // JSON text.
        val options = jsonParams.getString("options")
        val config = NvJsRouterConfig(method, routerURL, options)

        handler?.openRouter(config)
    }

    @Throws(JSONException::class)
    private fun executeCountDownTask(params: String, asyncTask: NvJsAsyncTask) {
        val jsonParams = JSONObject(params)
        val millsTotal = jsonParams.getLong("millsTotal")
        val millsInterval = jsonParams.getLong("millsInterval")

        // The timer is started and not kept; it reports to asyncTask on its own until it finishes.
        NvNativeCountDownTimer(asyncTask, millsTotal, millsInterval).start()
    }

    /**
     * this nested class does not hold the outer class(NvNativeBridge.this) reference
     */
    private class NvNativeCountDownTimer constructor(asyncTask: NvJsAsyncTask,
                                                     millisInFuture: Long,
                                                     countDownInterval: Long)
        : CountDownTimer(millisInFuture + countDownInterval, countDownInterval) {

        private val mJsAsyncTask: NvJsAsyncTask = asyncTask
        /**
         * Number of steps reported as progressTotal; millsTotal 3000 with millsInterval 1000 gives
         * 3, while the timer itself runs for 4000 ms because the constructor adds one interval; a
         * zero interval divides by 1, so 3000 gives 3000.
         */
        private val count: Int = (millisInFuture / if (0L == countDownInterval) 1L else countDownInterval).toInt()
        /**
         * Sent before being incremented, so the first tick reports progressCurrent 1 and each
         * later tick one more.
         */
        private var progress: Int = 1

        override fun onTick(millisUntilFinished: Long) {
            try {
                val jsonProgress = JSONObject()
                jsonProgress.put("progressCurrent", progress++)
                jsonProgress.put("progressTotal", count)
                mJsAsyncTask.updateProgress(jsonProgress.toString())
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }

        override fun onFinish() {
            // Completion is signalled with an empty payload through execute, separate from the
            // updateProgress ticks.
            mJsAsyncTask.execute("")
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("NvNativeBridge")
        /**
         * Shared result for calls that have nothing to return, that get a null value from the
         * handler, or that fail.
         */
        private val NO_RETURN_VALUE = ""

        const val JSON_INTERCEPT_URLS = "interceptUrls"
        const val JSON_INTERCEPT_KEYWORD = "interceptKeyword"
        const val JSON_OPTIONS = "options"
        const val JSON_RESULT_REVIEW = "resultReview"
        const val JSON_REJECT_URLS = "rejectUrls"
    }
}
