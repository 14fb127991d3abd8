/*
 * Base screen for the final pages of an add-device flow. It inflates one shared template layout
 * with a title bar, a content area, bottom buttons, a sound list and a debug text view. It wires
 * the title-bar buttons and fills the template from the subclass's flow config. Only then does it
 * call the subclass's abstract onCreate, which places its own content through the addToScrollView,
 * setInternalContentView or setBackgroundContentView helpers. One MediaPlayer is shared by all
 * sound previews; it is released before each new sound and on pause. DebugTextQueue builds a
 * bounded, de-duplicated log of discovered devices for the debug view.
 */
package com.melsatra.client.ui.device.add

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsatra.android.router.Router
import com.melsatra.android.utils.bindContentView
import com.melsatra.android.utils.LottieUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.onClicked
import com.melsatra.android.view.ViewUtils
import com.melsatra.android.view.ViewUtils.whenClicked
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.config.flow.PageConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTerminalTplBinding
import com.melsatra.client.ui.device.add.model.AddDeviceTerminalUiModel
import com.melsatra.client.ui.device.add.preference.AddDevicePreferences
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.ui.device.dialog.AddDeviceDialogs
import com.melsatra.client.utils.Throwables
import java.util.concurrent.LinkedBlockingDeque

abstract class AddDeviceTerminalActivityTpl: BaseActivity() {

    /**
     * At most one player is alive at a time, because playMusic releases the previous one before
     * creating another.
     */
    private var player: MediaPlayer? = null
    /**
     * Holds the result of bindContentView. The delayed-display helpers reach it through safe
     * calls, so they do nothing while it is null.
     */
    private var binding: ActivityAddDeviceTerminalTplBinding? = null
    /**
     * The same model is bound to the layout and passed to the subclass, so changes from either
     * side show on screen.
     */
    val uiModel = AddDeviceTerminalUiModel()

    /**
     * Called at the end of setup, after the template has been filled from the flow. A subclass
     * therefore sees the title and buttons already set and can override them. flowConfig is null
     * when getFlowConfig returned null.
     */
    protected abstract fun onCreate(savedInstanceState: Bundle?, tplBinding: ActivityAddDeviceTerminalTplBinding, tplModel: AddDeviceTerminalUiModel, flowConfig: FlowConfig?)

    /**
     * Queried during onCreate and again each time the close button checks showInterruptAlert.
     */
    protected abstract fun getFlowConfig() :FlowConfig?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        this.binding = this.bindContentView<ActivityAddDeviceTerminalTplBinding>(R.layout.activity_add_device_terminal_tpl) {
            // Inside this block the local binding is used, not the field.
            val binding = this

            LottieUtils.setLoadingColorCommon(binding.lottie)

            // The callback sets the loading colour again only when its flag is false.
            RxJavaUtils.runOnUiThreadAfterResumed(this@AddDeviceTerminalActivityTpl) { activityOnResumeInvoked ->
                if (!activityOnResumeInvoked) {
                    LottieUtils.setLoadingColorCommon(binding.lottie)
                }

            }

            uiModel.showDebugText.set(AddDevicePreferences.isAppUIDebugEnabled(this@AddDeviceTerminalActivityTpl))
            uiModel.withPlayMusicButtons(false)

            binding.model = uiModel

            // Shows the concrete subclass name so a debug build reveals which page is on screen.
            if (AddDevicePreferences.isAppUIDebugEnabled(this@AddDeviceTerminalActivityTpl)) {
                binding.txtActivityNameHolder.visibility = View.VISIBLE
                binding.txtActivityNameHolder.text = this@AddDeviceTerminalActivityTpl.javaClass.simpleName
            }
            // Lets the debug TextView scroll its own text inside the template.
            binding.debugText.movementMethod = ScrollingMovementMethod.getInstance()
            binding.titleBack.onClicked {
                onBackPressedSupport()
            }
            binding.titleClose.onClicked {
                // Asks for confirmation only when a flow exists and that flow asks for it;
                // otherwise the flow ends at once.
                if (showInterruptAlert()) {
                    AddDeviceDialogs.showInterruptAlertDialog(this@AddDeviceTerminalActivityTpl, {
                        AddDeviceUtils.terminateTheAddFlow(this@AddDeviceTerminalActivityTpl)
                    })
                } else {
                    AddDeviceUtils.terminateTheAddFlow(this@AddDeviceTerminalActivityTpl)
                }
            }


            binding.titleCustomService.whenClicked {
                // Passes the current page title along to the chat.
                AddDeviceUtils.startZendeskChat(this@AddDeviceTerminalActivityTpl, uiModel.title.get())
            }

            val flow = getFlowConfig()
            // With no flow the template stays unfilled, but the subclass still receives onCreate
            // with a null config.
            if (flow == null) {
                LOG.warn("flow is null")

            } else {
                setupWorkFlow(binding, uiModel, flow)
            }

            onCreate(savedInstanceState, binding, uiModel, flow)

            // Runs last, after the subclass has added its content views.
            updateWindowPadding(binding.root)
        }
    }

    private fun setupWorkFlow(binding: ActivityAddDeviceTerminalTplBinding, uiModel: AddDeviceTerminalUiModel, flow: FlowConfig) {
        val footprint = flow.footprint
        LOG.debug("footprint: {}", footprint)
        // fillTemplate takes two callbacks: one applied per page through hook, and one that
        // handles button actions.
        AddDeviceUtils.fillTemplate(this, uiModel, flow, binding.positiveBtn, binding.negativeBtn, { page ->
            this@AddDeviceTerminalActivityTpl.hook(flow, page, binding)
        }
        ) { action, step ->
            if (TextUtils.isEmpty(action)) {
                LOG.warn("handle invalid action: {}.{}", footprint, step)
                return@fillTemplate
            }
            LOG.debug("handle action: {} -> {}: action:{}", footprint, step, action)
            AddDeviceUtils.performAction(this@AddDeviceTerminalActivityTpl, flow, action)
        }

        val pageConfig = flow.pageConfig
        if (pageConfig ==null) {
            return
        }
        // Without a page config or a sound section, no sound list is built.
        val sound = pageConfig.sound ?: return
        LOG.debug("adapting sounds:" + sound.sounds)
        // An explicitly empty sound list stops here; a null list still goes on to build the
        // adapter.
        if (sound.sounds != null && sound.sounds!!.isEmpty()) {
            return
        }

        // Tapping an item plays its musicId through the shared player.
        val adapter = SoundAdapter(sound) { _, item, musicId ->
            LOG.debug("test sound:{}, id:{}", item, musicId)
            playMusic(musicId)
        }
        // The list starts hidden.
        binding.soundList.setVisibility(View.GONE)
        binding.soundList.setLayoutManager(LinearLayoutManager(this))
        binding.soundList.setAdapter(adapter)
        adapter.notifyDataSetChanged()
    }


    /**
     * Does nothing by default; subclasses override it to adjust the binding for each page of the
     * flow.
     */
    open fun hook(flow: FlowConfig, page: PageConfig, binding: ActivityAddDeviceTerminalTplBinding) {

    }

    protected fun showInterruptAlert(): Boolean {
        // Returns false when there is no flow, so close ends the flow without a dialog.
        val flow = getFlowConfig() ?: return false
        return flow.showInterruptAlert()
    }

    protected fun addToScrollView(binding: ViewDataBinding, tplBinding: ActivityAddDeviceTerminalTplBinding) {
        addToScrollView(binding.root, tplBinding)
    }

    protected fun addToScrollView(view: View?, tplBinding: ActivityAddDeviceTerminalTplBinding) {
        // Clearing first keeps a single child in the scroll view.
        tplBinding.scrollView.removeAllViews()
        tplBinding.scrollView.addView(view)
    }

    protected fun setInternalContentView(binding: ViewDataBinding, tplBinding: ActivityAddDeviceTerminalTplBinding, tplModel: AddDeviceTerminalUiModel?) {
        setInternalContentView(binding.root, tplBinding, tplModel)
    }

    /**
     * Replaces the scroll view with a full-size view placed below the title bar and above the
     * bottom bar. It is inserted at index 0, so it is drawn beneath the other children.
     */
    protected fun setInternalContentView(v: View?, tplBinding: ActivityAddDeviceTerminalTplBinding, tplModel: AddDeviceTerminalUiModel?) {
        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        layoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar)
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.bottom_bar)
        tplBinding.rootContainer.removeView(tplBinding.scrollView)
        tplBinding.rootContainer.addView(v, 0, layoutParams)
    }

    /**
     * Like setInternalContentView but with no position rules, so the view fills the whole
     * container behind both bars.
     */
    protected fun setBackgroundContentView(v: View?, tplBinding: ActivityAddDeviceTerminalTplBinding, tplModel: AddDeviceTerminalUiModel?) {
        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        tplBinding.rootContainer.removeView(tplBinding.scrollView)
        tplBinding.rootContainer.addView(v, 0, layoutParams)
    }

    fun displaySoundListLater() {
        val size = binding?.soundList?.adapter?.itemCount ?: 0
        // Does nothing when there is no adapter or it has no items.
        if (size <= 0) {
            return
        }
        uiModel.soundItemsVisible.set(false)
        // Hides the items, then shows them after DELAYED_SECONDS * 1000 = 5000 ms.
        binding?.soundList?.postDelayed({ uiModel.soundItemsVisible.set(true)}, DELAYED_SECONDS * 1000)
    }

    fun displayNegativeTextLinkLater() {
        // Applies only when the negative link has non-empty text; it is hidden, then shown after
        // the same 5 second delay.
        uiModel.negativeLinkText.get()?.let {
            if (it.isNotEmpty()) {
                uiModel.negativeTextLinkVisible.set(false)
                binding?.negativeTxtLink?.postDelayed({ uiModel.negativeTextLinkVisible.set(true)}, DELAYED_SECONDS * 1000)
            }
        }
    }


    protected fun playMusic(resId: Int) {
        releaseMusicPlayer()

        // MediaPlayer.create returns null when it fails; the safe call then skips start.
        player = MediaPlayer.create(this@AddDeviceTerminalActivityTpl, resId)
        player?.start()
    }

    protected fun releaseMusicPlayer() {
        if (player == null) {
            return
        }
        // Errors from stop or release are logged and swallowed, so pausing never throws from here.
        try {
            player?.stop()
            player?.release()
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops any preview sound when the screen leaves the foreground.
        releaseMusicPlayer()
    }

    // Bounded log of discovered devices, only filled when UI debugging is enabled.
    class DebugTextQueue(context: Context?): LinkedBlockingDeque<String>(40) {
        /**
         * Read once, so toggling the preference does not affect an existing queue.
         */
        private val debuggable = AddDevicePreferences.isAppUIDebugEnabled(context)
        fun updateText(d: NVLocalDeviceNode): String {
            if (!debuggable) {
                return ""
            }
            // Locks the whole check, add and read sequence so concurrent callers cannot
            // interleave.
            synchronized(this) {
                // With capacity 40, the oldest line is dropped when the queue is full. This
                // happens even if the new line turns out to be a duplicate.
                if (remainingCapacity() == 0) {
                    removeFirst()
                }
                // Each device becomes one newline-terminated line, and lines are compared by this
                // exact text.
                val text = d.serialNumber + ", ip:" + d.address + ", ssid:" + d.wifiSSID + ", fw:" + d.getCurrentFirmware() + "\n"
                val duplicated = contains(text)
                if (!duplicated) {
                    addLast(text)
                }

                val builder = StringBuilder()
                for (s in this) {
                    builder.append(s)
                }

                // A duplicate is not stored again; it is only appended after a separator in the
                // returned text.
                if (duplicated) {
                    builder.append("----------- duplicated\n")
                    builder.append(text)
                }
                return builder.toString()
            }
        }
    }

    companion object {

        /**
         * The delay before deferred sound items and negative links appear.
         */
        private const val DELAYED_SECONDS = 5L
    }

}
