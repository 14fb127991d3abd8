/*
 * Talk panel for the live player: init inflates the control-panel binding into this view, then
 * builds the floating microphone helper through RxJavaUtils.subscribeOnIO from a layered drawable
 * bitmap. If rendering fails, it builds a helper without a bitmap. The helper and the presenter
 * can arrive in either order, so both setPresenter and the init callbacks call
 * setVisibilityChangedListener, which registers a listener only once both exist. That listener
 * holds the presenter weakly and forwards microphone visibility changes to it. release frees the
 * helper and clears the binding's model and presenter.
 */
package com.melsatra.mynetvue4.ui.device.player.live

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.view.NvFloatingMicrophoneViewHelper
import com.melsatra.android.view.NvFloatingView
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.BitmapUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerLiveControlPanelBinding
import com.melsatra.mynetvue4.ui.device.player.PlayerModel
import com.melsatra.mynetvue4.ui.device.player.PlayerPresenterTpl
import com.melsatra.mynetvue4.ui.device.player.view.PluginPanelTpl

import io.reactivex.functions.Consumer

import java.lang.ref.WeakReference
import java.util.concurrent.Callable

import org.slf4j.LoggerFactory

class LivePluginPanel : PluginPanelTpl {

    /**
     * Assigned in init; every later use goes through a safe call, so calls before that do nothing.
     */
    private var binding: ViewCameraPlayerLiveControlPanelBinding? = null
    /**
     * Created in init's async callbacks, so it stays null for a while after construction.
     */
    private var microphoneViewHelper: NvFloatingMicrophoneViewHelper? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun init(context: Context, attributeSet: AttributeSet?) {
        super.init(context, attributeSet)
        // attachToRoot true adds the inflated layout to this panel; the cast requires the layout
        // to produce this binding type.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.view_camera_player_live_control_panel,
            this, true) as ViewCameraPlayerLiveControlPanelBinding
        this.binding = binding

        RxJavaUtils.subscribeOnIO(
            Callable {
                BitmapUtils.createXmlBitmap(
                    resources,
                    R.drawable.nv_v5_player_microphone_on_layers,
                    1)
            },
            Consumer<Bitmap> { bitmap ->
                LOG.debug("bitmap: {}", bitmap)
                // Success path: the helper gets the rendered microphone bitmap, then tries to
                // register the listener, which works only if a presenter is already bound.
                microphoneViewHelper = NvFloatingMicrophoneViewHelper(
                    context,
                    binding.btnTalk.floatingHostView,
                    bitmap
                )
                setVisibilityChangedListener()
            },
            Consumer<Throwable> { e ->
                LOG.debug("err: {}", Throwables.getStackTraceAsString(e))
                // Failure path: the same helper is built without a bitmap, so a failed render
                // still leaves a helper in place.
                microphoneViewHelper = NvFloatingMicrophoneViewHelper(
                    context,
                    binding.btnTalk.floatingHostView
                )
                setVisibilityChangedListener()
            }
        )
    }

    override fun getPanelTitle(context: Context?): String? {
        return context?.getString(R.string.LivePlay_Tab_Talk)
    }

    override fun setPlayerModel(model: PlayerModel) {
        binding?.setPlayerModel(model)
    }

    /**
     * Only calls super; behaviour is unchanged.
     */
    override fun getPresenter(): PlayerPresenterTpl? {
        return super.getPresenter()
    }

    override fun setPresenter(presenter: PlayerPresenterTpl?) {
        super.setPresenter(presenter)
        // The cast allows null, but any presenter type other than LivePlayerPresenter throws
        // ClassCastException.
        val _presenter = (presenter as LivePlayerPresenter?)
        binding?.setPresenter(_presenter)
        // Registers the listener now if the helper already exists; otherwise the init callbacks do
        // it later.
        setVisibilityChangedListener()
    }

    private fun setVisibilityChangedListener() {
        // Reads the presenter back from the binding and does nothing until both it and the helper
        // are non-null.
        binding?.presenter?.also { presenter ->
            microphoneViewHelper?.also {
                it.setVisibilityChangedListener(
                    MicrophoneViewVisibilityChangedListener(
                        presenter
                    )
                )
            }
        }
    }

    override fun release() {
        super.release()
        // Uses a safe call because the helper may not have been created yet.
        microphoneViewHelper?.release()
        // Clearing the binding's presenter also stops setVisibilityChangedListener from
        // registering anything afterwards.
        binding?.setPlayerModel(null)
        binding?.setPresenter(null)
    }

    override fun shouldPresentOnReload(
        device: NVLocalDeviceNode?,
        isLandscape: Boolean
    ): Boolean {
        // Returns true for any device and orientation.
        return true
    }

    private class MicrophoneViewVisibilityChangedListener(presenter: LivePlayerPresenter) :
        NvFloatingView.OnFloatingViewVisibilityChangedListener {
        /**
         * A weak reference, so the registered listener does not keep the presenter reachable;
         * events after the presenter is collected are dropped.
         */
        val presenterRef: WeakReference<LivePlayerPresenter> = WeakReference(presenter)

        override fun onFloatingViewVisibilityChanged(visible: Boolean) {
            presenterRef.get().also {
                LOG.debug("presenter: {}", it)
                // Forwards to LivePlayerPresenter.onFloatingViewVisibilityChanged, which restyles
                // the talk button and toggles the microphone.
                it?.onFloatingViewVisibilityChanged(visible)
            }
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("LivePluginPanel")
    }

}
