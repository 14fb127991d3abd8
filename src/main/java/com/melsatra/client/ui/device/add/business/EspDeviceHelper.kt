/*
 * Runs three jobs on the shared EspWifiController instance as RxJava observables: connecting to
 * the device, fetching a Wi-Fi list, and sending Wi-Fi credentials. Each job is built through
 * RxJavaUtils.createOnIO, and its Disposable is kept in its own field. A new call of the same kind
 * first unsubscribes the earlier one. The controller's handlers feed the emitter: success emits
 * one value and completes, and an error is passed on as onError. release unsubscribes all three
 * held tasks.
 */
package com.melsatra.client.ui.device.add.business

import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFi
import com.melsatra.client.service.esp.EspWifiController
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.Arrays
import org.slf4j.LoggerFactory

class EspDeviceHelper {
    companion object {
        private val LOG = LoggerFactory.getLogger(EspDeviceHelper::class.java.simpleName)
    }

    /**
     * Holds the newest subscription of each job, so a repeat call or release can unsubscribe it.
     */
    private var taskConnectAP: Disposable? = null
    private var taskListWiFi: Disposable? = null
    private var taskSetWifi: Disposable? = null

    fun connect(round: Long,
                maxRound: Long,
                immediately: Boolean,
                onSubscribe: Consumer<Disposable>,
                onNext: Consumer<List<String>>,
                onError: Consumer<Throwable>) {

        // Unsubscribe the previous connect attempt before this field is overwritten, or its
        // Disposable would be lost.
        RxJavaUtils.unsubscribe(taskConnectAP)
        taskConnectAP = RxJavaUtils.createOnIO(
                ObservableOnSubscribe<List<String>> { emitter ->
                    if (!immediately) {
                        try {
                            Thread.sleep(3 * 1000)
                        } catch (e: InterruptedException) {
                        }
                    }
                    // The handlers are set before init().connect(), so the prepared or error
                    // callback reaches this emitter; round and maxRound are used only in log
                    // lines.
                    EspWifiController.getInstance()
                        .setOnEspModeChangedListener { _, _ -> }
                        .setOnPreparedHandler { connectPrepared(round, maxRound, emitter) }
                        .setOnErrorHandler { e -> connectFailed(round, maxRound, emitter, e) }
                        .init().connect()
                },
                onSubscribe,
                onNext,
                onError )
    }

    private fun connectPrepared(round: Long, maxRound: Long, emitter: ObservableEmitter<List<String>>) {
        val serialNumber = EspWifiController.getInstance().serialNumber
        val token = EspWifiController.getInstance().token
        LOG.info("device connected {}/{}: s/n:{}", round, maxRound, serialNumber)
        // Emits a two-element list, index 0 the serial number and index 1 the token, then
        // completes the stream.
        emitter.onNext(Arrays.asList(serialNumber, token))
        emitter.onComplete()
    }

    private fun connectFailed(round: Long, maxRound: Long, emitter: ObservableEmitter<List<String>>, e: Throwable?) {
        LOG.error("connect to device failed {}/{}. {}", round, maxRound, e)
        emitter.onError(e!!)
        emitter.onComplete()
    }

    /**
     * Asks the controller for its Wi-Fi list and emits that list once; router events go to the
     * given handler, and the subscription replaces any earlier list request.
     */
    fun getWiFiList(handler: EspWifiController.RouterEventHandler?,
                    loadingHandler: Consumer<Disposable>?,
                    resultHandler: Consumer<List<NvCameraPluginParamWiFi>>?,
                    errorHandler: Consumer<Throwable>?) {

        RxJavaUtils.unsubscribe(taskListWiFi)
        taskListWiFi = RxJavaUtils.createOnIO(
                ObservableOnSubscribe<List<NvCameraPluginParamWiFi>> {
                    EspWifiController.getInstance()
                        .setOnErrorHandler { e ->
                            it.onError(e!!)
                            it.onComplete()
                        }
                        .setOnWifiListReceivedHandler { wifiList ->
                            it.onNext(wifiList!!)
                            it.onComplete()
                        }
                        .setRouterEventHandler(handler).getWifiList()
                },
                loadingHandler,
                resultHandler,
                errorHandler )
    }

    /**
     * Sends ssid and password through the controller; a setup success emits true once, and an
     * error is passed to errorHandler.
     */
    fun setWiFi(ssid: String?,
                password: String?,
                handler: EspWifiController.RouterEventHandler?,
                loadingHandler: Consumer<Disposable>?,
                resultHandler: Consumer<Any>?,
                errorHandler: Consumer<Throwable>?) {

        RxJavaUtils.unsubscribe(taskSetWifi)

        taskSetWifi = RxJavaUtils.createOnIO(
                ObservableOnSubscribe<Any> {
                    EspWifiController.getInstance()
                        .setOnErrorHandler { e ->
                            it.onError(e!!)
                            it.onComplete()
                        }
                        .setOnSetupSuccessHandler {
                            it.onNext(true)
                            it.onComplete()
                        }
                        .setRouterEventHandler(handler).setWifi(ssid, password)
                }
                , loadingHandler
                , resultHandler
                , errorHandler)
    }

    /**
     * Unsubscribes every job this helper started; the fields keep their old references afterwards.
     */
    fun release() {
        RxJavaUtils.unsubscribe(taskConnectAP)
        RxJavaUtils.unsubscribe(taskListWiFi)
        RxJavaUtils.unsubscribe(taskSetWifi)
    }
}
