/*
 * Connects a playback plugin view's time seek bar and file-not-found reports to the camera
 * playback presenter. The handler holds the presenter and the view only through weak references,
 * so it does not keep either of them alive. bind registers a callback on the fragment; when that
 * callback gets a presenter, it builds one handler and sets it as both of the view's handlers. The
 * handler holds the plugin in beforeTimeChanged, mirrors drag times to the view, seeks or reports
 * a missing file on selection, and resumes the plugin panel in afterTimeSelected.
 */
package com.melsatra.mynetvue4.ui.device.player.playback

import com.melsatra.android.view.PlayerTimeSeekBar
import com.melsatra.client.utils.StringUtils
import org.slf4j.LoggerFactory
import java.lang.ref.WeakReference

class PresenterPluginHandler(presenter: CameraPlaybackPresenter, view: PlaybackPluginView)
    : PlayerTimeSeekBar.OnTimeChangedListener, PlaybackPluginView.FileNotFoundHandler {

    /**
     * Weak references let the presenter and view be collected while the seek bar still holds this
     * listener.
     */
    private val presenterRef: WeakReference<CameraPlaybackPresenter>
    private val viewRef: WeakReference<PlaybackPluginView>

    init {
        this.presenterRef = WeakReference<CameraPlaybackPresenter>(presenter)
        this.viewRef = WeakReference(view)
    }

    override fun beforeTimeChanged(seekBar: PlayerTimeSeekBar) {
        val presenter = presenterRef.get()!!
        presenter.holdPlugin()
    }

    override fun onTimeChanged(seekBar: PlayerTimeSeekBar, timeText: String, timeMills: Long) {
        val view = viewRef.get()!!
        view.updateTimestampText(timeMills)
    }

    override fun onTimeSelected(seekBar: PlayerTimeSeekBar, timeText: String, timeMills: Long) {
        val presenter = presenterRef.get()
        val view = viewRef.get()
        val currMills = System.currentTimeMillis()
        // Only times after zero and before now are seeked; for example, a selection one minute
        // past now goes to the else branch.
        if (timeMills > 0 && timeMills < currMills) {
            LOG.info("setTime: timeText:{}, timestamp:{}, currMills:{}, presenter:{}, view:{}",
                     timeText, timeMills, currMills,
                     StringUtils.check(presenter), StringUtils.check(view))
            // The view is updated first, and the seek runs only if the presenter is still
            // referenced.
            view!!.setTimeOnSelected(timeMills);
            presenter?.let { it.seek(timeMills) }
        } else {
            LOG.warn("setTime: fileNotFound, startTime:{}, currMills:{}", timeMills, currMills)
            // A zero or negative time is only logged, while a time at or after now is handled as a
            // missing recording.
            if (timeMills >= currMills) {
                handleFileNotFound()
            }
        }
    }

    override fun afterTimeSelected(seekBar: PlayerTimeSeekBar) {
        val presenter = presenterRef.get()!!
        presenter.resumePluginPanel()
    }

    /**
     * The view also calls this as its FileNotFoundHandler, and each side is notified only if its
     * reference still holds.
     */
    override fun handleFileNotFound() {
        val presenter = presenterRef.get()
        val view = viewRef.get()
        LOG.warn("setTimeOnFileNotFound: presenter:{}, plugin:{}",
                 StringUtils.getClassSimpleName(presenter),
                 StringUtils.getClassSimpleName(view))
        view?.let { it.setTimeOnFileNotFound() }
        presenter?.let { it.handlePlaybackFileNotFound() }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(PresenterPluginHandler::class.java.simpleName)

        @JvmStatic
        fun bind(fragment: CameraPlaybackFragment?, view: PlaybackPluginView?) {
            // If either argument is null, the call only logs and attaches no handler.
            if (view == null || fragment == null) {
                LOG.warn("view:{}, fragment:{}",
                         StringUtils.check(view), StringUtils.check(fragment))
            } else {
                // Attaches a handler to the view once the fragment's presenter is available.
                fragment.addPresenterConsumer { presenter ->
                    PresenterPluginHandler(presenter, view).let {
                        view.setTimeChangedHandler(it)
                        view.setFileNotFoundHandler(it)
                    }
                }
            }
        }
    }
}
