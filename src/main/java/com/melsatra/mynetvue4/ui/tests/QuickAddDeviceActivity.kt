/*
 * Finds cameras on the local network in repeated search rounds, lists them, plays one chosen
 * device with PTZ buttons and starts a binding task for any listed device. A main-looper handler
 * starts each round. NvCameraFinder callbacks feed an Rx stream whose consumer stamps each device
 * in the shared devices map, and an end marker triggers pruning, a list refresh and scheduling of
 * the next round. At most one Screen plays at a time, and the activity lifecycle drives it. The
 * devices map is only touched inside synchronized blocks, because discovery, list refresh and
 * teardown all use it.
 */
package com.melsatra.mynetvue4.ui.tests

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.view.BindingRecyclerViewAdapter
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.client.discover.camera.INvCameraFinderCallback
import com.melsatra.client.discover.camera.NvCameraFinder
import com.melsatra.client.packet.common.ENvReturnResult
import com.melsatra.client.packet.common.NvAddressPair
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.ui.device.add.business.BindingInfo
import com.melsatra.client.ui.device.add.business.CountDownState
import com.melsatra.client.ui.device.add.business.DeviceBindingTask
import com.melsatra.client.ui.device.add.model.DeviceBindingState
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivityQuickAddDeviceBinding
import com.melsatra.mynetvue4.databinding.FragmentSimpleCameraPlayerBinding
import com.melsatra.mynetvue4.databinding.ItemLanDeviceBinding
import com.melsatra.mynetvue4.di.base.BaseUserActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl
import com.melsatra.mynetvue4.ui.device.player.multi.Screen
import com.melsatra.mynetvue4.ui.device.player.multi.ViewHolderImpl
import com.melsatra.mynetvue4.ui.home.renviza.LANDeviceDiscovery
import com.melsatra.mynetvue4.utils.ActivityUtils
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.slf4j.LoggerFactory

class QuickAddDeviceActivity: BaseUserActivity() {
    companion object {
        internal val LOGGER       = LoggerFactory.getLogger(QuickAddDeviceActivity::class.java)
    }
    private lateinit var binding: ActivityQuickAddDeviceBinding
    private val lanDeviceHandler = LanDeviceHandler(this)
    private var cameraFinder: NvCameraFinder? = null
    private var disposable: Disposable? = null
    /**
     * Keyed by serial number. Every read or write happens inside synchronized(devices).
     */
    private val devices   = HashMap<String, LanDeviceModel>()
    /**
     * Play stores the serial number so the PTZ buttons can look up the model, rebuilds the player,
     * and shows the PTZ panel only when the device supports PTZ. Add starts the model's binding
     * task.
     */
    private var adapter   = Adapter(
            { model ->
                val device = model.device
                playingDevice = device.serialNumber
                rebind(device)
                binding.ptzPanel.visibility = if (device.supportPTZ()) View.VISIBLE else View.GONE
            },
            { model -> model.execute(this) { runOnUiThread(it) } }
    )
    /**
     * Stays empty until a device is played, so PTZ clicks before that find no model and pass a
     * null device.
     */
    private var playingDevice = ""
    /**
     * Inflated on the first play and reused for every later device.
     */
    private var videoBinding: FragmentSimpleCameraPlayerBinding? = null
    private var screen: Screen? = null

    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUtils.bindContentView(this, R.layout.activity_quick_add_device)
        binding.deviceList.layoutManager = LinearLayoutManager(this)
        binding.deviceList.adapter = adapter
        binding.btnStopPlayer.setOnClickListener { stopPlayer(binding) }
        // Moves the camera of the device that is currently playing
        val ptzControl = View.OnClickListener { v ->
            val model  = devices[playingDevice]
            val device = model?.device
            val left   = v == binding.ptzLeft
            val up     = v == binding.ptzUp
            val right  = v == binding.ptzRight
            val down   = v == binding.ptzDown
            // Each button sets only one axis. For example, ptzUp gives horizontalSpeed 0 and
            // verticalSpeed 20, while ptzLeft gives 20 and 0.
            val horizontalSpeed = if (up || down) 0 else 20
            val verticalSpeed   = if (left || right) 0 else 20
            SimpleCameraControl.ptzControl(
                    this, device, down, verticalSpeed, right, horizontalSpeed
            )
        }
        binding.ptzLeft.setOnClickListener(ptzControl)
        binding.ptzRight.setOnClickListener(ptzControl)
        binding.ptzUp.setOnClickListener(ptzControl)
        binding.ptzDown.setOnClickListener(ptzControl)
        // What 0 starts the first round with duration 1. Later rounds are queued with what 1 and
        // use duration 3.
        lanDeviceHandler.sendEmptyMessage(0)
    }

    /**
     * Reuses or inflates the player layout, tears down any current Screen, then builds a new
     * Screen for the device and resumes it.
     */
    private fun rebind(device: NVLocalDeviceNode) {
        val vb = videoBinding
               ?: DataBindingUtil.inflate(layoutInflater, R.layout.fragment_simple_camera_player, null, false) as FragmentSimpleCameraPlayerBinding
        videoBinding = vb
        stopPlayer(binding)
        screen = Screen(this, device, ViewHolderImpl(vb), false)
        // stopPlayer has just cleared the container, so the reused root has no parent here.
        // Android will not add a view that already has one.
        binding.videoContainer.addView(vb.root)
        screen?.resume()
    }

    private fun stopPlayer(binding: ActivityQuickAddDeviceBinding) {
        screen?.pause()
        screen?.release()
        screen = null
        binding.videoContainer.removeAllViews()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        screen?.attachToWindow(this)
    }

    /**
     * Each lifecycle hook forwards to the Screen only while one exists; with no player, it does
     * nothing.
     */
    override fun onResume() {
        super.onResume()
        screen?.resume()
    }

    override fun onPause() {
        super.onPause()
        screen?.pause()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        screen?.detachFromWindow()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending rounds are cancelled first so no new search starts while the stream, player,
        // finder and binding tasks are shut down.
        lanDeviceHandler.removeCallbacksAndMessages(null)
        RxJavaUtils.unsubscribe(disposable)
        screen?.release()
        cameraFinder?.stop()
        synchronized(devices) {
            devices.entries.forEach { it.value.task?.stop() }
        }
    }

    private fun discoveryDevices(duration: Int) {
        // Disposes the previous round's stream so two rounds never feed the map at once.
        RxJavaUtils.unsubscribe(disposable)
        val searchDevice = ObservableOnSubscribe<NVLocalDeviceNode> { emitter ->
            cameraFinder = NvCameraFinder(object : INvCameraFinderCallback {
                override fun onSearchStart() {
                }

                override fun onDeviceFound(nvCameraNode: NVLocalDeviceNode) {
                    // Abilities are synced, and the region and both endpoints are overwritten with
                    // fixed values, before the node reaches the map.
                    nvCameraNode.syncAbility()
                    nvCameraNode.region = "cn-north-1"
                    nvCameraNode.webEndpoint = "https://cn-north-1-localweb.example"
                    nvCameraNode.iotEndpoint = "iot-endpoint.cn-north-1.example"
                    emitter.onNext(nvCameraNode)
                    // Ends the stream early once the activity is finishing.
                    if (isFinishing) {
                        emitter.onComplete()
                    }
                }

                override fun onSearchEnd() {
                    // EMPTY_NODE marks the end of a round. The consumer detects it by equality,
                    // not as a device.
                    emitter.onNext(LANDeviceDiscovery.EMPTY_NODE)
                    emitter.onComplete()
                }

                override fun onConfigSucc(deviceID: String, ssid: String) {
                }

            })
            cameraFinder?.startSearch(duration, null)
        }
        val searchDeviceConsumer = Consumer<NVLocalDeviceNode> { nvCameraNode ->
            synchronized(devices) {
                if (LANDeviceDiscovery.EMPTY_NODE == nvCameraNode) {
                    onDiscoverServiceStop()
                } else {
                    // A repeat sighting keeps the existing model, with its task and status, and
                    // only refreshes its timestamp.
                    devices.getOrPut(nvCameraNode.serialNumber, { LanDeviceModel(nvCameraNode) })
                            .updateTimesMs()
                }
            }
        }
        disposable = RxJavaUtils.createOnIO(
                searchDevice, searchDeviceConsumer,
                Consumer { e -> LOGGER.error(Throwables.getStackTraceAsString(e)) }
        )
    }

    /**
     * Drops devices not seen for 10 s or more. For example, a device last stamped 12000 ms ago is
     * removed, while one stamped 9000 ms ago stays. It then refreshes the list.
     */
    private fun onDiscoverServiceStop() {
        synchronized(devices) {
            val expiredDevices = devices.entries.iterator()
            val now = System.currentTimeMillis()
            while (expiredDevices.hasNext()) {
                val next = expiredDevices.next()
                val sn   = next.key
                if (now - next.value.timeMills >= 10 * 1000L) {
                    expiredDevices.remove()
                }
            }
            // Sorting by serial number keeps the row order stable between refreshes.
            val list = devices.values.sortedBy { it.device.serialNumber }
            LOGGER.debug("device: " + list.map { it.device.serialNumber }.toString() + "}")
            adapter.update(list)
            if (!isFinishing && !isDestroyed) {
                // Schedules the next round 3 s after this one ends, unless the activity is
                // finishing or destroyed.
                lanDeviceHandler.sendEmptyMessageDelayed(1, 3000L)
            }
        }
    }

    /**
     * Per-device state. Because the map reuses the model across rounds, status and the binding
     * task survive later searches.
     */
    class LanDeviceModel(val device: NVLocalDeviceNode) {
        /**
         * Wall-clock milliseconds of the last sighting, compared against the 10 s expiry.
         */
        var timeMills: Long         = 0L
        var status: DeviceBindingState = DeviceBindingState.WAIT_TILL_DEVICE_ONLINE
        var task: DeviceBindingTask? = null
        val statusText              = ObservableField("")
        val canBeAdded              = ObservableBoolean(true)

        /**
         * Together with taskRunning, this stops a second tap from starting a duplicate binding
         * task.
         */
        var lastTimeStarted: Long = 0
        var taskRunning: Boolean  = false

        fun updateTimesMs() {
            timeMills = System.currentTimeMillis()
        }

        /**
         * Runs from the binding task's state callback.
         */
        private fun update(info: BindingInfo) {
            status = info.state
            // A finished task no longer blocks a new attempt for this device.
            if (status.isCompleted()) {
                taskRunning = false
            }
            // Disables adding when the result says the device does not exist or is already
            // registered, to this user or another.
            canBeAdded.set(
                    when (info.result) {
                        ENvReturnResult.ERR_DEVICE_NOT_EXISTS,
                        ENvReturnResult.ERR_DEVICE_ALREADY_REGISTERED_TO_ANOTHER_USER,
                        ENvReturnResult.ERR_DEVICE_ALREADY_REG_TO_THIS_USER    -> false
                        else -> true
                    }
            )
            // Shown as "<state>: <result>".
            statusText.set("$status: ${info.result}")
        }

        fun execute(activity: QuickAddDeviceActivity, uiHandler: (Runnable) -> Unit) {
            // A running task started 2 minutes ago makes this return. One started 4 minutes ago is
            // beyond 180000 ms, so it is replaced even if still marked running.
            if (taskRunning && System.currentTimeMillis() - lastTimeStarted <= 3 * 60_000 && task != null) {
                LOGGER.debug("task for ${device.serialNumber} already running")
                return
            }
            val addressPair = NvAddressPair()
            addressPair.parse(device.address)
            val task = DeviceBindingTask(
                    context          = activity,
                    serialNumber     = device.serialNumber,
                    desiredName      = "A_TESTING-" + device.serialNumber.substring(device.serialNumber.length - 4),
                    wifiSSID         = device.wifiSSID,
                    deviceIP         = addressPair.host,
                    deviceToken      = device.offlineToken,
                    debuggable       = true,
                    callback    = object : DeviceBindingTask.Callback {
                        override fun onStateChanged(info: BindingInfo) {
                            LOGGER.debug("BindingInfo.state: ${info.state}")
                            update(info)
                        }

                        override fun handleInternalError(e: NVAPIException) {
                            LOGGER.debug(Throwables.getStackTraceAsString(e))
                        }

                        override fun onDebugEvent(message: String) {
                            LOGGER.debug("message:$message")
                        }

                        override fun onConnectingRouterResult(nvCameraNode: NVLocalDeviceNode, isFinished: Boolean) {
                            LOGGER.debug("s/n:${nvCameraNode.serialNumber}, firstMatched:$isFinished")
                        }

                        override fun countDown(state: CountDownState, distance: Long) {
                            LOGGER.debug("CountDownState:$state, remaining:$distance")
                        }

                    }
            )
            // The old task is stopped before the new one replaces it, so at most one task per
            // model is referenced.
            this.task?.stop()
            task.start()
            lastTimeStarted = System.currentTimeMillis()
            taskRunning = true
            this.task = task
        }
    }

    /**
     * Runs on the main looper. onDestroy removes its queued messages, so no round starts after
     * teardown.
     */
    private class LanDeviceHandler(private val activity: QuickAddDeviceActivity): Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (activity.isFinishing) {
                return
            }
            val duration = if (msg.what == 0) 1 else 3
            activity.discoveryDevices(duration)
        }
    }

    private class Adapter(
            private val onPlayDevice: (LanDeviceModel) -> Unit,
            private val onAddDevice: (LanDeviceModel) -> Unit
    ): BindingRecyclerViewAdapter<ItemLanDeviceBinding, LanDeviceModel>() {
        /**
         * Serial number of the last played device, passed to every row so the selection can be
         * rendered.
         */
        private var globalSelection = ""
        override fun onCreateDataSet(): MutableList<LanDeviceModel> {
            return ArrayList()
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_lan_device
        }

        override fun onBindViewHolder(
                parent: ViewGroup,
                binding: ItemLanDeviceBinding?,
                holder: BindingViewHolder<ItemLanDeviceBinding>,
                position: Int
        ) {
            binding?.setSelection(globalSelection)
            val model = dataSet[position]
            // Listeners are reassigned on each bind, so they always capture the model now at this
            // position.
            binding?.btnPlay?.setOnClickListener {
                globalSelection = model.device.serialNumber
                onPlayDevice.invoke(model)
                // Rebinds every row so the previous selection is cleared along with the new one
                // being set.
                notifyDataSetChanged()
            }
            binding?.btnAdd?.setOnClickListener {
                onAddDevice.invoke(model)
            }
            binding?.setModel(model)
        }

    }
}
