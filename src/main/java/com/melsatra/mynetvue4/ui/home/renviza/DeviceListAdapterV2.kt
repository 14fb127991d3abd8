/*
 * A RecyclerView adapter for the home-page device list that uses three row layouts: camera, plug
 * (socket) and light (bulb). getItemViewType maps each item's device type to a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the typed binding to
 * a setup method. That setup method binds the item, attaches a Router and loads the row's
 * background image. The companion's image loaders pick an on/off drawable for sockets and bulbs,
 * and for other devices the last screenshot file or a default image. ImageCallback reports whether
 * the camera cover should show, and Router turns row actions into presenter or SimpleCameraControl
 * calls.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.melsatra.android.view.BindingViewHolder
import com.melsatra.client.packet.iot.shadow.NvIotSmartLight
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.ui.device.add.DeviceType
import com.melsatra.client.utils.FileUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeDeviceHolderCameraBinding
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeDeviceHolderLightBinding
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeDeviceHolderPlugBinding
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeRouter
import com.melsatra.mynetvue4.ui.home.miraie.utils.MIRUIUtils
import com.melsatra.mynetvue4.utils.NVUtils
import com.melsatra.mynetvue4.utils.PicassoUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import com.squareup.picasso.Callback

import java.io.File
import kotlin.math.abs

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Passes itself to every item's bind call as the DeviceItemStateChangedListener, so item state
 * changes come back through this adapter.
 */
class DeviceListAdapterV2(activity: Context, listView: RecyclerView?, private val presenter: DeviceListPagePresenter) :
        DeviceListAdapterTpl(activity, listView, presenter), DeviceItemStateChangedListener, DeviceListUpdateProxy{
    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("DeviceListAdapterV2")
        /**
         * These three view ids are the only values getItemViewType returns, and TYPE_CAMERA is
         * also the pool whose recycled-view cap init raises.
         */
        private const val TYPE_CAMERA = 0
        private const val TYPE_PLUG   = 1
        private const val TYPE_LIGHT  = 2

        /**
         * Tags the view with the device before any load starts, so a delayed screenshot load can
         * later read which device the view now shows. For SOCKET and BULB the device must be
         * non-null, because it is dereferenced with !!.
         */
        fun loadImageCompat(snapshot: ImageView, device: NVLocalDeviceNode?, callback: ImageCallback?) {
            val context = snapshot.context
            snapshot.setTag(R.id.snapshot, device)
            val deviceType = DeviceType.getDeviceType(context, device)
            // a loaded placeholder or resource image hides the camera cover
            val callbackWithoutCover = object : Callback {
                override fun onSuccess() { notifyImageLoaded(callback, false) }

                override fun onError(e: Exception?) { notifyImageLoaded(callback, false) }
            }
            when (deviceType) {
                DeviceType.SOCKET -> {
                    loadImageResource(snapshot, callbackWithoutCover, if (device!!.switchOn) R.drawable.home_item_bg_socket_on else R.drawable.home_item_bg_socket_off)
                }
                DeviceType.BULB -> {
                    val light = device!!.smartLight
                    // A bulb with no smartLight state is drawn with the off image.
                    loadImageResource(snapshot, callbackWithoutCover, if (light != null && light.isOn) R.drawable.home_item_bg_bulb_on else R.drawable.home_item_bg_bulb_off)
                }
                else -> loadImageFile(snapshot, device, callback, callbackWithoutCover)
            }
        }

        private fun loadImageResource(snapshot: ImageView, callback: Callback, res: Int) {
            PicassoUtils.with(snapshot.context)
                    .load(res)
                    .noFade()
                    .fit()
                    .centerCrop()
                    .into(snapshot, callback)
        }

        /**
         * If the screenshot is missing, the default image loads and the cover is reported hidden.
         * If it exists but was modified within two seconds, the load waits two seconds. Example:
         * modified 500 ms ago gives a gap of 500, which is not over 2000, so the load is posted
         * with a delay. abs also delays files stamped in the future.
         */
        private fun loadImageFile(snapshot: ImageView, device: NVLocalDeviceNode?, callback: ImageCallback?, callbackWithoutCover: Callback) {
            val context = snapshot.context
            val path = NVUtils.getDeviceLastScreenshotPath(context, device)
            if (FileUtils.isFileExist(path)) {
                val lastModified: Long = File(path).lastModified()
                // a screenshot written in the last two seconds may still be incomplete
                if (abs(System.currentTimeMillis() - lastModified) > 2000L) {
                    doLoadImage(snapshot, device, context, callback, callbackWithoutCover)
                }
                else {
                    // The delayed load still runs if the view has been recycled in the meantime.
                    // That case is safe because doLoadImage reads the device from the view tag
                    // rather than this captured node.
                    Handler(Looper.getMainLooper()).postDelayed({
                        doLoadImage(snapshot, device, context, callback, callbackWithoutCover)
                    }, 2000L)
                }
            }
            else {
                loadDefaultImage(snapshot, callbackWithoutCover)
            }
        }

        private fun doLoadImage(snapshot: ImageView, node: NVLocalDeviceNode?, context: Context, callback: ImageCallback?, callbackWithoutCover: Callback) {
            // The tag wins over the passed node, so a rebound view loads its current device's
            // screenshot. The node is used only when the tag is null.
            val device = snapshot.getTag(R.id.snapshot) as NVLocalDeviceNode? ?: node
            val path = NVUtils.getDeviceLastScreenshotPath(context, device)
            val lastModified: Long = File(path).lastModified()
            // The cover is reported visible only when the screenshot decodes. On error the default
            // image loads through callbackWithoutCover, which reports the cover hidden.
            val callbackWithCover = object : Callback {
                override fun onSuccess() { notifyImageLoaded(callback, true) }

                override fun onError(e: Exception?) {
                    LOG.warn("load camera bg failed, setup default bg")
                    loadDefaultImage(snapshot, callbackWithoutCover)
                }
            }
            // Putting lastModified in the stable key gives a rewritten screenshot a new cache key,
            // so Picasso does not serve the older cached bitmap for the same path.
            PicassoUtils.with(context)
                    .load(File(path))
                    .stableKey(path + lastModified)
                    .noFade()
                    .fit()
                    .centerCrop()
                    .into(snapshot, callbackWithCover)
        }

        /**
         * Unlike the other loads this one uses fit without centerCrop.
         */
        private fun loadDefaultImage(snapshot: ImageView, callback: Callback) {
            PicassoUtils.with(snapshot.context)
                    .load(R.drawable.renviza_default)
                    .noFade()
                    .fit()
                    .into(snapshot, callback)
        }

        /**
         * Plug and light rows pass a null callback, so for them nothing is reported.
         */
        fun notifyImageLoaded(callback: ImageCallback?, coverVisible: Boolean) {
            callback?.onImageLoaded(coverVisible)
        }


    }

    /**
     * isCoverVisible is true only after a screenshot file has loaded successfully.
     */
    interface ImageCallback {
        fun onImageLoaded(isCoverVisible: Boolean)
    }

    /**
     * One Router is built per bind and keeps that row's item. The control-bar presenter is made
     * from the same presenter and item unless one is passed in. logout, changeAvatar and
     * onBackDoorRequest do nothing here.
     */
    private class Router(private val presenter: DeviceListPagePresenter,
                         private val item: RenviZaHomeItem,
                         private val controlBarPresenter: DeviceListItemControlBarPresenter = DeviceListItemControlBarPresenter(presenter, item)) : MIRHomeRouter {

        /**
         * The device argument is ignored, and the click is reported for the row's item.
         */
        override fun playLiveVideo(device: NVLocalDeviceNode?) { presenter.onListItemClick(item, true) }

        override fun logout() {}

        override fun changeAvatar() {}

        override fun onBackDoorRequest(v: View?) {}

        /**
         * Settings, messages and playback all go to the control-bar presenter, and only when a
         * context is given.
         */
        override fun showSettings(context: Context?, device: NVLocalDeviceNode?) {
            contextExec(context) { controlBarPresenter.showSettings(it) }
        }

        override fun showMessages(context: Context?, device: NVLocalDeviceNode?) {
            contextExec(context) { controlBarPresenter.showEvents(it) }
        }

        override fun playback(context: Context?, device: NVLocalDeviceNode?) {
            contextExec(context) { controlBarPresenter.startPlayback(it) }
        }

        override fun switchLight(context: Context?, device: NVLocalDeviceNode?) {
            if (context == null) return
            if (device == null) return
            val smartLight = device.smartLight
            // This is a toggle: a missing smartLight counts as off, so the request turns the light
            // on. It is computed before the offline check but used only after it.
            val switchOn = !(smartLight?.isOn ?: false)
            if (!device.isOnline) {
                Toast.makeText(context, R.string.Home_Dialog_Offline_Title, Toast.LENGTH_SHORT).show()
                return
            }
            // A non-bulb device is silently ignored, and no toast is shown.
            if (DeviceType.BULB != DeviceType.getDeviceType(context, device)) return
            // When the device has no light state, a fresh NvIotSmartLight carries only the new
            // isOn value.
            val light = smartLight ?: NvIotSmartLight()
            light.isOn = switchOn
            SimpleCameraControl.controlSmartLight(context, device, light)
        }

        /**
         * Unlike switchLight, the target state comes from the caller rather than being toggled. An
         * offline device gets a toast and no command.
         */
        override fun switchPlug(context: Context?, device: NVLocalDeviceNode?, switchOn: Boolean) {
            if (context == null) return
            if (device == null) return
            if (!device.isOnline) {
                Toast.makeText(context, R.string.SocketHome_Text_Offline, Toast.LENGTH_SHORT).show()
                return
            }
            if (DeviceType.SOCKET != DeviceType.getDeviceType(context, device)) return
            SimpleCameraControl.switchControl(context, device, switchOn)
        }

        private fun contextExec(context: Context?, run: (context: Context) -> Unit) {
            if (context == null) return
            run.invoke(context)
        }
    }

    init {
        // Camera rows may keep up to 10 recycled views, raised from RecyclerView's default of five
        // per view type.
        listView?.recycledViewPool?.setMaxRecycledViews(TYPE_CAMERA, 10)
    }

    /**
     * Example: a SOCKET item returns TYPE_PLUG (1), and any type other than SOCKET or BULB falls
     * to TYPE_CAMERA.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItemAt(position)
        return when (item.deviceType) {
            DeviceType.SOCKET -> TYPE_PLUG
            DeviceType.BULB   -> TYPE_LIGHT
            else              -> TYPE_CAMERA
        }
    }

    /**
     * The fallback layout is used only for a view type outside the three constants.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        return when (viewType) {
            TYPE_CAMERA -> BindingViewHolder(parent, R.layout.mir_home_page_device_list_camera_item, viewType)
            TYPE_PLUG -> BindingViewHolder(parent, R.layout.mir_home_page_device_list_plug_item, viewType)
            TYPE_LIGHT -> BindingViewHolder(parent, R.layout.mir_home_page_device_list_light_item, viewType)
            else -> BindingViewHolder(parent, R.layout.device_list_item, viewType)
        }
    }

    /**
     * Margins are set from position and itemCount for every row before the type-specific binding
     * runs.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        MIRUIUtils.setHomeListTopMargin(holder.binding, position)
        MIRUIUtils.setHomeListBottomMargin(holder.binding, position, itemCount)
        // bind to target
        when (holder.viewType) {
            TYPE_CAMERA -> bind<MIRHomeDeviceHolderCameraBinding>(holder, position, this) { presenter, position, listener ->
                setupCameraItem(this, presenter, position, listener)
            }
            TYPE_PLUG   -> bind<MIRHomeDeviceHolderPlugBinding>(holder, position, this) { presenter, position, listener ->
                setupPlugItem(this, presenter, position, listener)
            }
            TYPE_LIGHT  -> bind<MIRHomeDeviceHolderLightBinding>(holder, position, this) { presenter, position, listener ->
                setupLightItem(this, presenter, position, listener)
            }
        }
    }

    private fun setupCameraItem(
        binding: MIRHomeDeviceHolderCameraBinding,
        presenter: DeviceListPagePresenter,
        position: Int,
        listener: DeviceItemStateChangedListener
    ) {
        // bind gives back the item used below for both the device and the Router.
        val it = getItemAt(position).bind(position, listener)
        val device: NVLocalDeviceNode? = it.device
        binding.device = device
        binding.router = Router(presenter, it)
        // tag the view with its device; the delayed image load reads it back
        binding.snapshot.setTag(R.id.snapshot, device)
        // Only camera rows pass an ImageCallback, and it toggles the cover overlay when the image
        // result arrives.
        loadImageCompat(binding.snapshot, device, object : ImageCallback {
            override fun onImageLoaded(isCoverVisible: Boolean) {
                binding.setCoverVisible(isCoverVisible)
            }
        })
        val context = binding.root.context
        binding.deviceType.setupDeviceTypeStyle(it, position)
        binding.setDebugUIVisible(PreferencesUtils.isAppUIDebugEnabled(context))
        binding.deviceSerialNumber.text = getSerialNumbers(device)
    }

    private fun setupPlugItem(
        binding: MIRHomeDeviceHolderPlugBinding,
        presenter: DeviceListPagePresenter,
        position: Int,
        listener: DeviceItemStateChangedListener
    ) {
        val it = getItemAt(position).bind(position, listener)
        val device: NVLocalDeviceNode? = it.device
        binding.device = device
        binding.router = Router(presenter, it)
        // The load is posted to the row's message queue, so it runs after this bind returns. It
        // needs no callback because drawable loads never show a cover.
        binding.root.post {
            loadImageCompat(binding.snapshot, device, null)
        }
        val context = binding.root.context
        binding.deviceType.setupDeviceTypeStyle(it, position)
        binding.setDebugUIVisible(PreferencesUtils.isAppUIDebugEnabled(context))
        binding.deviceSerialNumber.text = getSerialNumbers(device)
    }

    private fun setupLightItem(
            binding: MIRHomeDeviceHolderLightBinding,
            presenter: DeviceListPagePresenter,
            position: Int,
            listener: DeviceItemStateChangedListener
    ) {
        val it = getItemAt(position).bind(position, listener)
        val device: NVLocalDeviceNode? = it.device
        binding.device = device
        binding.router = Router(presenter, it)
        // Same posted load as plug rows; the drawable depends on the bulb's on state at the moment
        // the posted load runs.
        binding.root.post {
            loadImageCompat(binding.snapshot, device, null)
        }
        val context = binding.root.context
        binding.deviceType.setupDeviceTypeStyle(it, position)
        binding.setDebugUIVisible(PreferencesUtils.isAppUIDebugEnabled(context))
        binding.deviceSerialNumber.text = getSerialNumbers(device)
    }

    /**
     * Returns null for a null device. When onAddX is set, addXSn goes on a second line: serial
     * "A1" with addXSn "B2" gives "A1\nB2".
     */
    private fun getSerialNumbers(device: NVLocalDeviceNode?): String? {
        device ?: return null
        return device.serialNumber + (if (device.onAddX) "\n" + device.addXSn else "")
    }
}
