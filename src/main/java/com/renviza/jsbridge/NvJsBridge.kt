/*
 * Bridges JavaScript in a WebView and native code in both directions. JavaScript calls the native
 * side through the JavascriptInterface methods call and returnValue, and native code runs
 * JavaScript through the NvJsEvaluator, mostly using strings built by generateJavaScript. Calls
 * that expect a result get a numeric id, and their handlers stay in a shared map until the page
 * answers through returnValue. An openRouter call can set reject and intercept URL lists that
 * interceptRequest then checks. injectJs runs a background task that sends the internal scripts
 * and then the external ones to the evaluator on the UI thread.
 */
package com.renviza.jsbridge

import android.content.Context
import android.os.AsyncTask
import android.os.Handler
import android.text.TextUtils
import android.webkit.JavascriptInterface
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import org.json.JSONArray
import org.json.JSONObject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class NvJsBridge(
    context: Context?,
    evaluator: NvJsEvaluator?,
    webViewHandler: Handler?
) : NvJsInjectable {

    companion object {
        private const val EMPTY_JSON_OBJECT = "{}"
        private const val EMPTY_RETURN = ""
        private val LOG: Logger = LoggerFactory.getLogger("NvJsBridge")
        /**
         * Timeout in milliseconds that interceptRequestV1 waits for the page to answer.
         */
        private const val JS_METHOD_RETURN_TIMEOUT = 200
        /**
         * Asset paths read by checkInternalInjections; their count is compared with
         * mJsInternalLists to decide whether to reload them.
         */
        private val INNER_INJECTIONS = arrayOf<String>()
    }

    /**
     * handlers for values returned from JS calls
     */
    private val mJsResultsHandlerMap = HashMap<Int, NvJsResultsHandler>()
    /**
     * Only one injection task is kept; injectJs cancels the previous one before starting a new
     * one.
     */
    private var mSimpleJsInjectTask: SimpleJsInjectTask? = null
    private val mJsInternalLists = mutableListOf<String>() //内部注入js
    private val mJsExternalLists = mutableListOf<String>() //外部注入的js，注入APP使用前需要重置这个List

    private val mInterceptedUrls = mutableListOf<String>() //请求命中这些url时，将mInterceptKeyword对应的数据设为true
    /**
     * Substrings that make interceptRequest return true for any URL containing one of them.
     */
    private val mRejectedUrls = mutableListOf<String>()
    private var mInterceptKeyword: String? = null //命中mInterceptedUrls时保存为"true"的数据key

    /**
     * Set to false when an injection task starts and to true when it finishes, so it stays false
     * while scripts are still being sent.
     */
    var isJsInjected: Boolean = false
        private set
    private val mEvaluator: NvJsEvaluator
    private val mContextRef: WeakReference<Context>
    private val mNativeBridge: NvNativeBridge //真正的桥实现者
    private val mInterceptLock = ReentrantLock()

    /**
     * Context and evaluator must both be non-null or construction fails with
     * IllegalArgumentException; the context is held weakly so the bridge does not keep it alive.
     */
    init {
        if (context == null || evaluator == null) {
            throw IllegalArgumentException(
                String.format("One of the args is null: context:%s, evaluator:%s", context, evaluator)
            )
        }
        mEvaluator = evaluator
        mContextRef = WeakReference(context)
        mNativeBridge = NvNativeBridge(webViewHandler!!)
    }

    fun setNativeHandler(handler: NvNativeHandler?) {
        mNativeBridge.handler = handler
    }

    fun getBridgeName(): String {
        return "nvJsBridgeStub"
    }

    private fun getJsAsyncTaskKey(): String {
        return "nvJsAsyncTask"
    }

    fun getJsInterceptResultKey(): String {
        return "jsInterceptResp"
    }

    /**
     * Replaces the external scripts and also resets every intercept setting, so rules from an
     * earlier openRouter call do not carry over until the page sets them again.
     */
    fun setInjectionJsList(injectionJsList: List<String>) {
        mJsExternalLists.clear()
        mInterceptedUrls.clear()
        mRejectedUrls.clear()
        mInterceptKeyword = null
        mJsExternalLists.addAll(injectionJsList)
    }

    /**
     * Reloads the asset scripts only when their count differs from the cached list, so repeated
     * injections reuse the wrapped strings, and any asset that fails to read is logged and
     * skipped.
     */
    private fun checkInternalInjections() {
        synchronized(mJsInternalLists) {
            if (INNER_INJECTIONS.size != mJsInternalLists.size) {
                mJsInternalLists.clear()
                for (js in INNER_INJECTIONS) {
                    try {
                        val contentBuffer = NvWebView.getBytesFromAssets(mContextRef.get(), js)!!
                        val resultJs = wrapJs(contentBuffer)
                        if (!mJsInternalLists.contains(resultJs)) {
                            mJsInternalLists.add(resultJs)
                        }
                    } catch (e: IOException) {
                        LOG.error("{}: {}", js, NvWebViewUtils.getStackTraceAsString(e))
                    }
                }
            }
        }
    }

    /**
     * Id for the next call that expects a result; it is read and increased only while
     * mJsResultsHandlerMap is locked, so each handler gets its own id.
     */
    @Volatile
    private var callID = 0
    /**
     * Turns the arguments into a JSON array that becomes the apply() argument list, for example
     * method "foo" with args ("a", 1) gives
     * (window.nvJsFuncPool.foo||window.foo).apply(window.nvJsFuncPool||window,["a",1]); null args
     * give [].
     */
    fun generateJavaScript(
        method: String?, args: Array<Any?>?, handler: NvJsResultsHandler?
    ): String {
        val params: Collection<Any?> = args?.toList() ?: emptyList()
        val ja = JSONArray(params)
        val jsonParams = ja.toString()
        return generateJavaScript(method, jsonParams, handler)
    }

    /**
     * 返回需要在webView中执行的javaScript字串
     *
     * @param method 方法名
     * @param paramsString 参数，json字串
     * @param handler 用于处理返回结果
     * @return 返回需要在webView中执行的javaScript字串
     */
    fun generateJavaScript(
        method: String?, paramsString: String?, handler: NvJsResultsHandler?
    ): String {
        val bridgeName = getBridgeName()
        // The function is looked up in window.nvJsFuncPool first and then on window, and
        // paramsString is inserted as is, so it must be a JSON array.
        var jsStr = String.format(
            "(window.nvJsFuncPool.%s||window.%s).apply(window.nvJsFuncPool||window,%s)",
            method,
            method,
            paramsString
        )
        // With a handler, the call is wrapped so the page passes its return value back, for
        // example callID 3 gives nvJsBridgeStub.returnValue(3,(...)), the handler is stored under
        // 3 and callID becomes 4.
        if (handler != null) {
            synchronized(mJsResultsHandlerMap) {
                jsStr = String.format("%s.returnValue(%d,%s)", bridgeName, callID, jsStr)
                mJsResultsHandlerMap[callID++] = handler
            }
        }
        return jsStr
    }

    /**
     * 用于过滤网络请求，在此方法里，通过 @see NvJsMethod.OPEN_ROUTER.MTH_NAME 注册过滤方法
     * 每当MTH_NAME对应的方法被调用，表明接下来的网络请求需要过滤处理
     * @param url 网络请求
     * @return true -> 应该拦截，false -> 应该放行
     */
    fun interceptRequest(url: String): Boolean {
        // Empty URLs are never intercepted.
        if (TextUtils.isEmpty(url)) return false
        //先看该请求地址是否是重点考察地址
        for (interceptedUrl in mRejectedUrls) {
            if (TextUtils.isEmpty(interceptedUrl)) continue
            // Rejected substrings are checked first and block the request whatever the other
            // settings are.
            if (url.contains(interceptedUrl)) return true
        }

        //再看是否配置了关键字
        if (TextUtils.isEmpty(mInterceptKeyword)) return false

        //最后看是否有成功事件的网络请求返回
        for (interceptedUrl in mInterceptedUrls) {
            if (TextUtils.isEmpty(interceptedUrl)) continue
            // A matching intercept URL only records "true" under the keyword through the native
            // bridge; the request itself still goes through.
            if (url.contains(interceptedUrl)) {
                //将标志位设置true
                mNativeBridge.saveData(mInterceptKeyword!!, "true")
                break
            }
        }
        // Only rejected URLs return true; intercept URLs always end up here.
        return false
    }

    /**
     * @deprecated
     * 用于过滤网络请求，每逢有待过滤网络请求，将会调用该方法，在此方法里，将调用 nvJsInterceptRequest(url);
     * 因此JS需要实现nvJsInterceptRequest方法
     * @param url 网络请求
     * @return JS返回的结果，失败时为null
     */
    @Deprecated("")
    fun interceptRequestV1(url: String): String? {
        val locked = mInterceptLock.tryLock()
        try {
            // The semaphore starts with one permit, which this thread takes at once, so the second
            // acquire below waits until the handler releases it.
            val semaphore = Semaphore(1)
            val result: MutableList<String?> = ArrayList(1)

            try {
                semaphore.acquire() //获得锁，使后续等待，直到前一个动作结束后被唤醒
            } catch (e: InterruptedException) {
                LOG.error("first acquire lock interrupted")
                return null
            }
            val js = generateJavaScript(
                "nvJsInterceptRequest", arrayOf(url), object : NvJsResultsHandler {
                    override fun handleJsResults(jsonStringValue: String?) {
                        result.add(jsonStringValue)
                        semaphore.release() //释放锁，将会唤醒后续等待的线程
                    }
                })
            // The page answers asynchronously through returnValue, which runs the handler above
            // and adds the value to result.
            mEvaluator.evaluateJs(js)

            //最多等待JS返回 JS_METHOD_RETURN_TIMEOUT 毫秒
            try {
                // If no answer comes in time, result stays empty and reading index 0 below throws,
                // which the outer catch turns into null.
                semaphore.tryAcquire(JS_METHOD_RETURN_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
            } catch (e: InterruptedException) {
                LOG.warn("wait for local finder interrupted")
                return null
            }

            return result[0]
        } catch (e: Exception) {
            LOG.error("interceptRequest: {}", NvWebViewUtils.getStackTraceAsString(e))
            return null
        } finally {
            if (locked) mInterceptLock.unlock()
        }
    }

    /**
     * Starts a new injection pass; the cancelled task's onPostExecute does not run, so only the
     * newest task sets isJsInjected to true.
     */
    override fun injectJs() {
        LOG.info("start all js-injection tasks for obj:{}", getBridgeName())
        if (mSimpleJsInjectTask != null) {
            mSimpleJsInjectTask!!.cancel(true)
        }
        mSimpleJsInjectTask = SimpleJsInjectTask(this)
        mSimpleJsInjectTask!!.execute()
    }

    /**
     * 适用于WebView
     * @param methodName 方法名，适用与JavascriptInterface，使得JS能够执行Native的方法
     * @param params 方法参数，json字串，解析成json对象后，需要按顺序在注册事件处理参数
     * @param asyncTaskName 方法名，若有，则需要异步执行
     * @return 返回方法执行结果，冗余字段
     */
    @JavascriptInterface
    fun call(methodName: String, params: String, asyncTaskName: String): String {
        // An empty method name is rejected before anything is invoked, and the call returns an
        // empty string.
        if (TextUtils.isEmpty(methodName)) {
            LOG.error("Js bridge method called, but there is not a JavascriptInterface object, please set JavascriptInterface object first!")
            return ""
        }
        try {
            LOG.error("method:{}, params: {}, asyncTask:{}", methodName, params, asyncTaskName)
            // Runs the side effects of openRouter first; the method always returns null, so the
            // native call below still runs for every method.
            val result = interceptMethodJsCalling(methodName, params)
            if (!TextUtils.isEmpty(result)) return result!!
            val asyncTask: NvJsAsyncTask?
            return if (TextUtils.isEmpty(asyncTaskName)) {
                asyncTask = null //native执行完方法后就立即返回
                // Without a task name the native method finishes and returns its result at once,
                // and that result is returned to the page as a string.
                mNativeBridge.invoke(methodName, params, asyncTask)
            } else {
                // With a task name the native side can report progress and completion later by
                // calling window[asyncTaskName] in the page.
                asyncTask = SimpleJsAsyncTaskEvaluator(mEvaluator, asyncTaskName) //与javascript双向交互
                mNativeBridge.invoke(methodName, params, asyncTask)
            }.toString()
            //未查询到方法
        } catch (e: Exception) {
            // Any failure is shown to the user in a page alert with the quoted exception message,
            // and the page gets an empty string back.
            val js = String.format(
                "alert('ERROR! \\nCall failed：Function does not exist or parameter is invalid［' + %s + '］')",
                JSONObject.quote(e.message.toString())
            )
            mEvaluator.evaluateJs(js)
            LOG.error(NvWebViewUtils.getStackTraceAsString(e))
        }
        return ""
    }

    /**
     * 当调用某些方法，JS将会给Native配置一些参数，进而在Native中需要先执行这些参数配置的方法，再进行正常的逻辑处理
     */
    private fun interceptMethodJsCalling(methodName: String, params: String): String? {
        // Only openRouter carries router options; a params string that is not valid JSON is logged
        // and the call still goes on.
        if (NvJsMethod.OPEN_ROUTER.MTH_NAME == methodName) {
            try {
                val jsonObject = JSONObject(params)
                if (jsonObject.has("options")) parseRouterOptions(jsonObject.getJSONObject("options"))
            } catch (e: Exception) {
                LOG.error(NvWebViewUtils.getStackTraceAsString(e))
            }
        }
        return null
    }

    private fun parseRouterOptions(options: JSONObject?) {
        if (options == null) return
        // Reads only the resultReview object and ignores other options.
        if (options.has("resultReview")) {
            val reviewObj = options.getJSONObject("resultReview")
            parseReviews(reviewObj)
        }
    }

    /**
     * Each list is replaced only when its key is present, so a review holding just interceptUrls
     * keeps the earlier reject list and keyword.
     */
    private fun parseReviews(review: JSONObject) {
        if (review.has("rejectUrls")) {
            val rejectUrlArray = review.getJSONArray("rejectUrls")
            mRejectedUrls.clear()
            for (i in 0 until rejectUrlArray.length()) {
                val rejectUrl = rejectUrlArray.getString(i)
                mRejectedUrls.add(rejectUrl)
            }
        }
        if (review.has("interceptUrls")) {
            val interceptUrlArray = review.getJSONArray("interceptUrls")
            mInterceptedUrls.clear()
            for (i in 0 until interceptUrlArray.length()) {
                val interceptUrl = interceptUrlArray.getString(i)
                mInterceptedUrls.add(interceptUrl)
            }
        }
        if (review.has("interceptKeyword")) mInterceptKeyword = review.getString("interceptKeyword")
    }

    /**
     * Called by the page with the id from generateJavaScript; removing the handler means each one
     * runs at most once, and ids with no handler are ignored.
     */
    @JavascriptInterface
    fun returnValue(id: Int, value: String?) {
        val handler = synchronized(mJsResultsHandlerMap) { mJsResultsHandlerMap.remove(id) }
        if (null != handler) {
            handler.handleJsResults(value)
        }
    }

    /**
     * Decodes the asset bytes as UTF-8 and adds the javascript: prefix.
     */
    private fun wrapJs(rawJsBuffer: ByteArray): String {
        return String.format("javascript:%s", String(rawJsBuffer, Charsets.UTF_8))
    }

    /**
     * Holds the bridge weakly so a running task does not keep it alive; each step stops quietly
     * once the bridge is gone.
     */
    private class SimpleJsInjectTask(bridge: NvJsBridge) : AsyncTask<Void, String, String>() {
        private val mBridge = WeakReference(bridge)

        override fun onPreExecute() {
            super.onPreExecute()
            val bridge = mBridge.get() ?: return
            bridge.isJsInjected = false
            LOG.debug("injectJs-start")
        }

        /**
         * Runs in the background and hands each script to onProgressUpdate in order, all internal
         * scripts before any external ones.
         */
        override fun doInBackground(vararg voids: Void): String? {
            val bridge = mBridge.get() ?: return null
            bridge.checkInternalInjections()
            var len = bridge.mJsInternalLists.size
            for (i in 0 until len) {
                try {
                    publishProgress(bridge.mJsInternalLists[i])
                } catch (e: Exception) {
                    LOG.error("internal: {}, {}", i, NvWebViewUtils.getStackTraceAsString(e))
                }
            }
            len = bridge.mJsExternalLists.size
            for (i in 0 until len) {
                try {
                    publishProgress(bridge.mJsExternalLists[i])
                } catch (e: Exception) {
                    LOG.error("external: {}, {}", i, NvWebViewUtils.getStackTraceAsString(e))
                }
            }
            return null
        }

        /**
         * Runs on the UI thread, where the evaluator is called for each published script.
         */
        override fun onProgressUpdate(vararg values: String?) {
            if (values.isEmpty()) return
            val jsCmd = values[0]
            LOG.debug("evaluateJs --> {}", jsCmd)
            val bridge = mBridge.get()
            if (null != bridge && null != jsCmd) bridge.mEvaluator.evaluateJs(jsCmd)
        }

        override fun onPostExecute(s: String?) {
            super.onPostExecute(s)
            LOG.debug("injectJs-end")
            val bridge = mBridge.get() ?: return
            bridge.isJsInjected = true
        }
    }

    /**
     * Calls the page function named by mJsAsyncTask with a JSON string, once for each progress
     * update and once when the task completes.
     */
    private class SimpleJsAsyncTaskEvaluator(
        private val mEvaluator: NvJsEvaluator,
        private val mJsAsyncTask: String
    ) : NvJsAsyncTask {
        override fun execute(jsonParams: String) {
            executeJsAsyncTask(jsonParams, true)
        }

        override fun updateProgress(jsonProgress: String) {
            executeJsAsyncTask(jsonProgress, false)
        }

        private fun executeJsAsyncTask(jsonParams: String, completed: Boolean) {
            try {
                // URLEncoder writes spaces as '+', which decodeURIComponent keeps, so they become
                // %20, for example {"a":"b c"} gives %7B%22a%22%3A%22b%20c%22%7D; a real '+' is
                // encoded as %2B and is not affected.
                val encode = URLEncoder.encode(jsonParams, "UTF-8")
                //将经过URLEncoder的空格解译成javascript的空格
                val jsonValue = encode.replace("\\+".toRegex(), "%20")
                // JSONObject.quote escapes the task name so it can be used safely as a property
                // key in the script.
                val jsTarget = "window[" + JSONObject.quote(mJsAsyncTask) + "]"
                var js =
                    String.format("%s(decodeURIComponent(\"%s\"));", jsTarget, jsonValue)
                // Removing the callback from window after the final call means a later completion
                // with the same name cannot reach it.
                if (completed) {    //最后一次更新进度后就清除window域的属性
                    js += "delete $jsTarget"
                }
                mEvaluator.evaluateJs(js)
            } catch (e: UnsupportedEncodingException) {
                LOG.error(NvWebViewUtils.getStackTraceAsString(e))
            }
        }
    }
}
