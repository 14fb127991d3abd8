/*
 * Shows live video from up to four cameras in a two-column grid, with the system bars hidden.
 * onCreate picks the devices once from the node manager and hands them to the adapter. The adapter
 * builds one Screen per bound cell and keeps them in a list. Each activity lifecycle callback is
 * then forwarded to every Screen in that list, so the players resume, pause, detach and release
 * together with the activity.
 */
package com.melsatra.mynetvue4.ui.device.player.multi

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.melsatra.android.utils.RxUtils
import com.melsatra.android.view.BindingRecyclerViewAdapter
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.android.view.ViewUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.device.ENvNodeReachable
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.MathUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.ActivityMultiCamerasPlayerBinding
import com.melsatra.mynetvue4.databinding.FragmentSimpleCameraPlayerBinding
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.utils.ActivityUtils

class MultiCamerasPlayerActivity: BaseActivity() {

    /**
     * The single adapter that owns every Screen; the lifecycle overrides below reach the players
     * only through it.
     */
    private val adapter = Adapter()

    /**
     * Nothing is taken from the component or the extras; the device list comes straight from the
     * node manager in onCreate.
     */
    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is repeated in onResume so the bars are hidden again each time the activity returns
        // to the front.
        ViewUtils.hideSystemUi(this)
        val binding = ActivityUtils.bindContentView<ActivityMultiCamerasPlayerBinding>(this, R.layout.activity_multi_cameras_player)

        // Up to four devices: locally reachable ones first, then filled up with online ones
        val selected = mutableListOf<NVLocalDeviceNode>()
        for (node in NvManagers.SERVICE.node().nodes) {
            // The contains check keeps a node from being added twice. For example, with two LOCAL
            // nodes and three other online nodes, the second loop adds online nodes until the list
            // holds four.
            if (node.reachable == ENvNodeReachable.LOCAL && !selected.contains(node)) {
                selected.add(node)
                LOG.debug("selected-device:{}", node.serialNumber)
                if (selected.size >= 4) break
            }
        }
        // This only runs when fewer than four local nodes were found; a node that is both local
        // and online is already in the list, so contains skips it here.
        if (selected.size < 4) {
            for (node in NvManagers.SERVICE.node().nodes) {
                if (node.isOnline && !selected.contains(node)) {
                    selected.add(node)
                    LOG.debug("selected-device:{}", node.serialNumber)
                    if (selected.size >= 4) break
                }
            }
        }

        // If no node is local or online, the list stays empty, the grid shows no cells and no
        // Screen is ever created.
        adapter.update(selected)
        // Two columns, so four devices form a 2x2 grid, which matches the half-size cells computed
        // in onBindViewHolder.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This forwards to every Screen created so far, with this activity as the context.
        adapter.onAttachedToWindow(this)
    }

    override fun onResume() {
        super.onResume()
        ViewUtils.hideSystemUi(this)
        // This resumes the Screens already in the list; new Screens are resumed by the adapter
        // when they are first bound.
        adapter.resume()
    }

    override fun onPause() {
        super.onPause()
        adapter.pause()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        adapter.onDetachedFromWindow(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player of each Screen that the adapter holds.
        adapter.release()
    }

    //<editor-fold desc="Adapter">
    internal class Adapter: BindingRecyclerViewAdapter<FragmentSimpleCameraPlayerBinding, NVLocalDeviceNode>() {

        /**
         * Screens are kept in bind order, and index i is taken as the Screen for position i. Every
         * lifecycle method below locks on this list while it walks it.
         */
        private val screens = mutableListOf<Screen>()

        fun onAttachedToWindow(context: Context) {
            synchronized(screens) {
                Screen.control({it.attachToWindow(context)}, screens)
            }
        }

        fun resume() {
            synchronized(screens) {
                Screen.control({it.resume()}, screens)
            }
        }

        fun pause() {
            synchronized(screens) {
                Screen.control({it.pause()}, screens)
            }
        }

        fun onDetachedFromWindow(context: Context) {
            synchronized(screens) {
                // The context parameter is not passed on, because Screen.detachFromWindow needs
                // only its holder.
                Screen.control({it.detachFromWindow()}, screens)
            }
        }

        fun release() {
            synchronized(screens) {
                Screen.control({it.release()}, screens)
            }
        }

        /**
         * Starts empty; the selected devices arrive through update in onCreate.
         */
        override fun onCreateDataSet() = mutableListOf<NVLocalDeviceNode>()

        override fun getLayoutId(viewType: Int) = R.layout.fragment_simple_camera_player

        override fun onBindViewHolder(parent: ViewGroup, binding: FragmentSimpleCameraPlayerBinding, holder: BindingViewHolder<FragmentSimpleCameraPlayerBinding>, position: Int) {
            val context = RxUtils.getContext(binding)
            val device = dataSet[position]

            // A position below the list size already has its Screen, so rebinding that cell reuses
            // it. Otherwise a new Screen is built for this binding and device, with multi-screen
            // mode on.
            val isBound = position < screens.size
            val screen = if (isBound) screens[position] else Screen(context, device, ViewHolderImpl(binding), true)
            binding.playerModel = screen.model
            binding.deviceName.text = device.deviceName
            // Each cell is given half of the parent's longer side and half of its shorter side. A
            // 1920x1080 parent gives 960 and 540, so four cells fill the 2x2 grid.
            val w = parent.measuredWidth
            val h = parent.measuredHeight
            val maxL = MathUtils.max(w, h) / 2
            val minL = MathUtils.min(w, h) / 2
            ViewUtils.resetSize(binding.mediaPlayer, maxL, minL)
            ViewUtils.resetSize(binding.osdView, maxL, minL)
            ViewUtils.resetSize(binding.videoLoading, maxL, minL)

            // A new Screen is resumed here, once, before it is stored, because the activity's
            // onResume only reaches Screens that are already in the list.
            if (!isBound) {
                screen.resume()
                screens.add(screen)
            }
        }
    }
    //</editor-fold>
}
