/*
 * Drives the player screen's view holder through its lifecycle. It builds the holder that matches
 * the activity type, then wires the title bar, plugin panels, control bar, recorder and retry view
 * to a presenter and a model. It also forwards orientation and resume or pause events. At the end,
 * detachFromWindow clears the listeners that attachToWindow and setup installed, and release frees
 * the views. Every method except createViewHolder returns without effect on a null holder. Each
 * view is reached through a nullable property, so a layout that lacks a view is simply skipped.
 */
package com.melsatra.mynetvue4.ui.device.player.viewholder

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.databinding.ViewDataBinding

import com.melsatra.android.activity.NvActivityTpl
import com.melsatra.android.activity.NvFragmentActivityTpl
import com.melsatra.android.utils.LottieUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.view.ClickDelegate
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.databinding.ActivityCameraDoorbellPlayerBinding
import com.melsatra.mynetvue4.databinding.ActivityCameraLivePlayerBinding
import com.melsatra.mynetvue4.ui.device.player.PlayerActivityTpl
import com.melsatra.mynetvue4.ui.device.player.PlayerModel
import com.melsatra.mynetvue4.ui.device.player.PlayerPresenterTpl
import com.melsatra.mynetvue4.ui.device.player.PlayerViewHolder
import com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellPlayerActivity
import com.melsatra.mynetvue4.ui.device.player.live.LivePlayerActivity
import com.melsatra.mynetvue4.ui.device.player.utils.PlayerDialogs
import com.melsatra.mynetvue4.ui.device.player.view.PluginContainerPanel

import java.lang.ref.WeakReference

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object PlayerViewHolderUtils {
    val LOG: Logger = LoggerFactory.getLogger("PlayerViewHolderUtils")

    @JvmStatic
    fun createViewHolder(activity: PlayerActivityTpl?, binding: ViewDataBinding?): PlayerViewHolder {
        // A null input or an activity of any other type raises IllegalArgumentException; a binding
        // that does not match the activity's layout fails the cast with ClassCastException.
        if (activity == null || binding == null) throw IllegalArgumentException("activity=$activity,binding=$binding")
        return when (activity) {
            is LivePlayerActivity -> LivePlayerViewHolder(activity, binding as ActivityCameraLivePlayerBinding)
            is DoorBellPlayerActivity -> DoorBellPlayerViewHolder(activity, binding as ActivityCameraDoorbellPlayerBinding)
            else -> throw IllegalArgumentException("activity=${activity::class.java.simpleName}," +
                    "binding=${binding::class.java.simpleName}")
        }
    }

    /**
     * 设置播放器信息，包括设备信息，设备模型等
     */
    fun setup(holder: PlayerViewHolder?, playerModel: PlayerModel?, device: NVLocalDeviceNode?) {
        if (holder == null) return

        // title bar back button
        holder.titleBar?.setOnLeftBtnClick {
            val context = holder.context
            // Back is handled only when the context is an NvFragmentActivityTpl that is not
            // finishing; otherwise the click does nothing.
            if (isContextValid(holder) && context is NvFragmentActivityTpl) {context.onBackPressedSupport()}
        }
        holder.pluginsPanel?.let { pluginPanelProvider ->
            pluginPanelProvider.setViewPagerAdapter(PluginContainerPanel.NvUiCameraBottomBarPagerAdapter(playerModel!!, device!!))
            pluginPanelProvider.setPluginPanelProvider(holder)
        }
        holder.context.let { context ->
            if (isContextValid(holder) && context is NvActivityTpl) {
                holder.lottieLoadingView?.let { lottieView ->
                    RxJavaUtils.runOnUiThreadAfterResumed(context) { LottieUtils.setLoadingColorCommon(lottieView) }
                }
            }
        }
    }

    /**
     * 绑定Presenter
     */
    fun bindPresenter(holder: PlayerViewHolder?, presenter: PlayerPresenterTpl?) {
        if (holder == null) return
        // A null presenter leaves whatever presenter the media player view already had.
        holder.mediaPlayerView?.let { mediaPlayerView ->
            if (presenter != null) mediaPlayerView.setPresenter(presenter)
        }
    }

    /**
     * 设置Listener/View
     */
    @JvmStatic
    fun attachToWindow(context: Context?, holder: PlayerViewHolder?, presenter: PlayerPresenterTpl?, playerModel: PlayerModel?) {
        if (holder == null) return
        holder.controlBar?.also {
            // The presenter is passed as listener even when it is null, which clears any earlier
            // listener.
            it.setOnItemClickListener(presenter)
            it.setOnSubMenuVisibilityChangedListener(presenter)
        }
        holder.pluginsPanel?.setup(playerModel, presenter)
        holder.recordingView?.setMediaRecorderStopClickListener { v ->
            val recorder = presenter?.mediaRecorder
            // Tapping stop when the presenter or its recorder is gone only logs a warning.
            if (recorder == null) { LOG.warn("ignore stop without recorder!"); return@setMediaRecorderStopClickListener }
            recorder.stop(context, false)
        }
        // Control bars start hidden once the listeners are in place.
        presenter?.hideControlBars()
    }

    @JvmStatic
    fun handleScreenOrientationChanged(holder: PlayerViewHolder?, isLandscape: Boolean, isManual: Boolean) {
        if (holder == null) return
        holder.mediaPlayerView?.onScreenOrientationChanged(isLandscape, isManual)
    }

    @JvmStatic
    fun resume(holder: PlayerViewHolder?) {
        if (holder == null) return
        holder.mediaPlayerView?.onResume()
        holder.resumePluginPanels()
    }

    @JvmStatic
    fun pause(holder: PlayerViewHolder?) {
        if (holder == null) return
        holder.mediaPlayerView?.onPause()
        holder.pausePluginPanels()
    }

    /**
     * detachFromWindow
     */
    @JvmStatic fun detachFromWindow(holder: PlayerViewHolder?) {
        if (holder == null) return
        // This only drops listener and provider references; the views and plugin panels are freed
        // separately by release.
        holder.pluginsPanel?.setPluginPanelProvider(null)
        holder.controlBar?.also {
            it.setOnItemClickListener(null)
            it.setOnSubMenuVisibilityChangedListener(null)
        }
    }

    @JvmStatic fun release(holder: PlayerViewHolder?) {
        if (holder == null) return
        holder.mediaPlayerView?.release()
        holder.controlBar?.release()
        holder.pluginsPanel?.release()
        holder.audioOnlyButton?.release()
        holder.releasePluginPanels()
    }

    fun reloadPluginsPanel(holder: PlayerViewHolder?, device: NVLocalDeviceNode?, isLandscape: Boolean, isManual: Boolean) {
        if (holder == null) return
        holder.pluginsPanel?.reloadPluginPanels(device, isLandscape)
        val context = holder.context
        // The panels are reloaded for any context, but only a PlayerActivityTpl is told about the
        // orientation change.
        if (context is PlayerActivityTpl) {
            context.onSensorScreenOrientationChanged(isLandscape, isManual)
        }
    }

    fun setRetryViewOnClickListener(holder: PlayerViewHolder?, presenter: PlayerPresenterTpl, ignoredStatus: Boolean) {
        if (holder == null) return
        holder.retryView?.also {
            // The presenter is kept in the view tag behind a WeakReference and read back at click
            // time; the listener object itself captures only ignoredStatus.
            it.tag = WeakReference<Any>(presenter)
            it.setOnClickListener(object : ClickDelegate() {
                override fun performClick(v: View) {
                    try {
                        @Suppress("UNCHECKED_CAST")
                        val presenter: PlayerPresenterTpl? = (v.tag as WeakReference<PlayerPresenterTpl?>).get()
                        // Unless ignoredStatus is true, a failure dialog that PlayerDialogs shows
                        // for the device ends the retry there; otherwise the camera resumes. If
                        // the presenter has been collected, the !! throws and the exception is
                        // only logged.
                        if (!ignoredStatus && PlayerDialogs.showPlayFailureDialog(v.context, presenter!!.device)) {
                            return
                        }
                        presenter!!.doExecuteResumeCamera()
                    } catch (e: Exception) {
                        LOG.error(Throwables.getStackTraceAsString(e))
                    }
                }
            })
        }
    }

    @JvmStatic
    fun isContextValid(holder: PlayerViewHolder?): Boolean {
        val context = holder?.context ?: return false
        // A context that is not an Activity, such as an application context, counts as valid; an
        // activity stays valid until it starts finishing.
        return if (context !is Activity) true else !context.isFinishing
    }
}
