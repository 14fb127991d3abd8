/*
 * Shows one device's camera feed in a floating window that can be dragged by its title bar. The
 * constructor inflates the layout and records the screen's sides. activateDelegate builds the
 * player Screen, title and buttons, adds the root view through WindowViewController at the start
 * point, and then puts a DragTouchListener on the title bar; that listener calls back into
 * getDragViewCenterPosition and moveDragViewTo. deactivate stops and releases the Screen and
 * removes the view, and mIsActivated makes repeated activate or deactivate calls do nothing.
 */
package com.melsatra.mynetvue4.ui.device.player.multi

import android.content.Context
import android.graphics.Point
import android.graphics.PointF
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.melsatra.android.utils.RxUtils
import com.melsatra.android.view.ClickDelegate
import com.melsatra.android.view.ViewUtils
import com.melsatra.android.view.ViewUtils.displayMetrics
import com.melsatra.android.view.ViewUtils.halfScreenHeight
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.device.ENvNodeReachable
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.ui.device.add.DeviceType
import com.melsatra.client.utils.ContextUtils
import com.melsatra.client.utils.MathUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.FragmentSimpleCameraPlayerBinding
import com.melsatra.mynetvue4.ui.device.player.live.LivePlayerActivity
import com.melsatra.mynetvue4.ui.device.player.utils.DevicePickerWindow

import io.mattcarroll.hover.Dragger
import io.mattcarroll.hover.window.WindowViewController

import android.text.TextUtils

import org.slf4j.LoggerFactory

/**
 * Implements the hover library's Dragger, so the same window can be driven by a hover DragListener
 * or, through activateDelegate, with no listener at all.
 */
class CameraPlayerDragger constructor(context: Context, private val device: NVLocalDeviceNode) : Dragger {
    private val binding: FragmentSimpleCameraPlayerBinding
    private var screen: Screen? = null
    private val windowCtrl: WindowViewController
    private var mIsDebugMode: Boolean = false
    private val dragProxy: DragListenerProxy
    private var mIsActivated: Boolean = false
    private val screenWidth: Int
    private val screenHeight: Int

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_simple_camera_player, null, false)
        windowCtrl = WindowViewController(ContextUtils.getSystemService<WindowManager>(context, Context.WINDOW_SERVICE))
        dragProxy = DragListenerProxy()
        mIsActivated = false
        val dm = context.displayMetrics
        // The shorter display side always becomes screenWidth and the longer one screenHeight,
        // whatever the current orientation; a 1920x1080 report gives 1080 and 1920. These bounds
        // clamp moveDragViewTo.
        screenWidth = MathUtils.min(dm.widthPixels, dm.heightPixels)
        screenHeight = MathUtils.max(dm.widthPixels, dm.heightPixels)
    }

    override fun activate(l: Dragger.DragListener, dragStartCenterPosition: Point) = activateDelegate(l, dragStartCenterPosition)

    /**
     * A null listener leaves dragProxy's handler unchanged; a newly built dragger activated by the
     * test picker gets none.
     */
    fun activateDelegate(l: Dragger.DragListener?, dragStartCenterPosition: Point) {
        if (mIsActivated) {
            return
        }

        if (l != null) {
            dragProxy.setHandler(l)
        }
        // The view must exist in the window before the title bar's touch listener is installed.
        createTouchControlView(dragStartCenterPosition)
        setDragListenerEnabled(true)
        mIsActivated = true
    }

    override fun deactivate() {
        if (!mIsActivated) {
            return
        }
        // The Screen is paused, detached and released before the view is removed; the field is not
        // cleared, so a later activation builds a fresh Screen.
        screen?.pause()
        screen?.detachFromWindow()
        screen?.release()

        setDragListenerEnabled(false)
        destroyTouchControlView()

        mIsActivated = false
    }

    override fun enableDebugMode(isDebugMode: Boolean) {
        mIsDebugMode = isDebugMode
        updateTouchControlViewAppearance()
    }

    private fun createTouchControlView(dragStartCenterPosition: Point) {
        val context = RxUtils.getContext(binding)
        val rootView = getRootView()
        binding.floatingWindowTitleBar.visibility = View.VISIBLE
        // A click closes this floating window first and then opens the full-screen live player for
        // the same device.
        binding.playDevice.setOnClickListener(object : ClickDelegate() {
            override fun performClick(v: View) {
                deactivate()
                LivePlayerActivity.start(context, device)
            }
        })
        // Passes this dragger so that the picked device's new window starts from this window's
        // position and replaces it.
        binding.playDevice.setOnLongClickListener { view ->
            test(context, binding.floatingWindowTitleBar, this@CameraPlayerDragger)
            true
        }
        binding.closeWindow.setOnClickListener(object : ClickDelegate() {
            override fun performClick(v: View) {
                deactivate()
            }
        })

        // The width is the decor view's shorter side less HORIZONTAL_MARGIN, and the height is
        // 16:9 with integer division. A 1080 side gives a width of 980 and a height of 551.
        val width = ViewUtils.getDecorViewMinLengthOfSide(context) - HORIZONTAL_MARGIN
        val height = width * 9 / 16

        this.screen = create(binding, device, width, height)
        var deviceName: String = "---"
        // A missing device shows "---". Name and serial are joined only when they differ, so
        // "Door" and "ABC" become "Door(ABC)".
        deviceName = if (screen?.device != null) screen?.device!!.getDeviceName() else "---"
        var serialNumber: String = "---"
        serialNumber = if (screen?.device != null) screen!!.device.getSerialNumber() else "---"
        if (deviceName != serialNumber) {
            deviceName = String.format("%s(%s)", deviceName, serialNumber)
        }
        binding.deviceName.text = deviceName
        // The window height adds the title bar to the video height, and the start point is treated
        // as the window's center when it is converted to a top-left corner.
        val titleBarHeight = context.resources.getDimensionPixelSize(com.melsatra.android.view.R.dimen.nvued_48px)

        // add root view to layer
        // set content size first
        windowCtrl.addView(width, height + titleBarHeight, true, rootView);
        // move view to initial position
        windowCtrl.moveViewTo(rootView, dragStartCenterPosition.x - width / 2, dragStartCenterPosition.y - (height + titleBarHeight) / 2)
        updateTouchControlViewAppearance()
    }

    private fun destroyTouchControlView() = windowCtrl.removeView(getRootView())

    private fun updateTouchControlViewAppearance() {
        // Debug mode shows translucent red, otherwise half-transparent black; toInt is needed
        // because 0x44FF0000 does not fit an Int literal.
        getRootView().setBackgroundColor(if (mIsDebugMode) 0x44FF0000.toInt() else 0x7F000000)
    }

    /**
     * Returns the top-left corner of the window as WindowViewController reports it.
     */
    fun getViewPosition(): Point = windowCtrl.getViewPosition(getRootView())

    /**
     * Drag code works in center coordinates, so the corner is shifted by half the root view's
     * current size.
     */
    fun getDragViewCenterPosition(): PointF {
        val viewPosition: Point = getViewPosition()
        return convertCornerToCenter(PointF(viewPosition.x.toFloat(), viewPosition.y.toFloat()))
    }

    /**
     * The corner is clamped so the view stays inside the screen. With a width of 980 and a
     * screenWidth of 1080, a center x of 1000 gives a corner of 510, which is clamped to 100.
     */
    fun moveDragViewTo(centerPosition: PointF) {
        val cornerPos = convertCenterToCorner(centerPosition)
        cornerPos.x = MathUtils.getBetween(cornerPos.x, 0f, screenWidth.toFloat() - getViewWidth())
        cornerPos.y = MathUtils.getBetween(cornerPos.y, 0f, screenHeight.toFloat() - getViewHeight())
        windowCtrl.moveViewTo(getRootView(), cornerPos.x.toInt(), cornerPos.y.toInt())
    }

    private fun convertCornerToCenter(cornerPosition: PointF): PointF =
        PointF(cornerPosition.x + getViewWidth() / 2f, cornerPosition.y + getViewHeight() / 2f)

    private fun convertCenterToCorner(centerPosition: PointF): PointF =
        PointF(centerPosition.x - getViewWidth() / 2f, centerPosition.y - getViewHeight() / 2f)

    private fun getRootView(): View = binding.root

    /**
     * Android reports 0 until the view has been laid out.
     */
    private fun getViewWidth(): Int = getRootView().width

    private fun getViewHeight(): Int = getRootView().height

    /**
     * Only the title bar takes drag touches, so the player and buttons keep their own click
     * handling.
     */
    private fun getDragView(): View = binding.floatingWindowTitleBar

    /**
     * Each enable attaches a new DragTouchListener built from the shared dragProxy, and disabling
     * sets the listener to null.
     */
    private fun setDragListenerEnabled(enabled: Boolean) {
        val context = RxUtils.getContext(binding)
        getDragView().setOnTouchListener(if (enabled) DragTouchListener(context, this, dragProxy) else null)
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(CameraPlayerDragger::class.java.simpleName)

        /**
         * The player, OSD and loading views are sized to the window before the Screen is built.
         * Its model is bound, and it is attached and resumed, so it returns already playing.
         */
        private fun create(binding: FragmentSimpleCameraPlayerBinding, device: NVLocalDeviceNode, width: Int, height: Int): Screen {
            val context = RxUtils.getContext(binding)
            // resize surface view to same ratio
            ViewUtils.resetSize(binding.mediaPlayer, width, height)
            ViewUtils.resetSize(binding.osdView, width, height)
            ViewUtils.resetSize(binding.videoLoading, width, height)
            val viewHolder = ViewHolderImpl(binding)
            val screen = Screen(context, device, viewHolder)
            binding.playerModel = screen.model

            screen.attachToWindow(context)
            screen.resume()
            return screen
        }

        /**
         * Prefers the first node that is reachable locally, then the first online node, and
         * otherwise returns null.
         */
        private fun getAnyDevice(): NVLocalDeviceNode? {
            var device: NVLocalDeviceNode? = null
            for (d in NvManagers.SERVICE.node().getNodes()) {
                if (d.reachable == ENvNodeReachable.LOCAL) {
                    device = d
                    break
                }
            }
            if (device == null) {
                for (d in NvManagers.SERVICE.node().getNodes()) {
                    if (d.isOnline()) {
                        device = d
                        break
                    }
                }
            }
            return device
        }

        /**
         * With no window to replace, the picked device opens with (0, 0) as its start point.
         */
        fun test(context: Context, anchor: View) {
            test(context, anchor, null)
        }

        /**
         * The picker hides ESP device types. A pick with a non-empty serial activates the new
         * window before the old one is deactivated, and the picker is dismissed in either case.
         */
        private fun test(context: Context, anchor: View, oldDragger: CameraPlayerDragger?) {
            val window = DevicePickerWindow(context, anchor, context.halfScreenHeight,
                { _: NVLocalDeviceNode, type: DeviceType -> !type.isESPDevice() },
                { w: DevicePickerWindow, device: NVLocalDeviceNode ->
                    if (!TextUtils.isEmpty(device.getSerialNumber())) {
                        val point = oldDragger?.getViewPosition() ?: Point(0, 0)
                        CameraPlayerDragger(context, device).activateDelegate(null, point)
                        oldDragger?.deactivate()
                    }
                    w.dismiss()
                })
            window.show()

        }

        private const val DEBUGGABLE = false
        /**
         * The number of pixels taken from the shorter screen side to give the window width.
         */
        private const val HORIZONTAL_MARGIN = 100
    }
}
