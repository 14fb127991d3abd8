/*
 * Keeps a single shared registry of progress overlays for SD-card formatting and firmware updates,
 * one per device serial and update type, and shows them on the content layout of whichever
 * activity is attached. Callers attach an activity, whose content FrameLayout becomes the host.
 * They then call updateView, which inflates the overlay on first use, switches its state and
 * pushes progress. On success or failure, and only while an activity is attached, the overlay is
 * released and replaced by a toast or a dialog. detach takes every overlay off the screen but
 * keeps the entries, so a later attach can show them again or replay a finished result; RxBus
 * events report state changes and retry clicks.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbase.util.ToastUtils
import com.ai.addxsettings.R
import com.ai.addxsettings.dialog.CommonBottomDialog
import com.blankj.rxbus.RxBus
import java.lang.ref.WeakReference

class GlobalViewHelper  {

    /**
     * Held weakly so that the singleton does not keep an old activity's layout alive; getContainer
     * returns null once it has been collected.
     */
    private var mContainer: WeakReference<FrameLayout>? = null
    private val context = MyApp.getInstance()
    /**
     * Held strongly until detach; changeState ignores SUCCESS and FAILED while this is null.
     */
    private var activity: Activity? = null
    /**
     * The key is the serial followed by the enum name, for example "A1TYPE_SD_CARD"; initRootView,
     * release and getContentView must all build it the same way.
     */
    private val mAllViews = HashMap<String, ViewContainer>()

    companion object Companion_2 {
        // The JvmName makes Java callers see the getter as instance(); getInstance() gives the
        // usual accessor name as well.
        @get:JvmName("instance")
        val instance: GlobalViewHelper by lazy { GlobalViewHelper() }

        fun getInstance(): GlobalViewHelper = instance
    }

    enum class State {
        UPDATING, SUCCESS, FAILED
    }
    enum class UpdateType {
        TYPE_SD_CARD, TYPE_FIRE_UPDATE
    }

    /**
     * Drops the entry and takes its overlay off its parent; for an unknown key it only logs.
     */
    fun release(sn: String, type: UpdateType) {
        val identify = sn + type
        val view = mAllViews[identify]
        if (view != null) {
            mAllViews.remove(identify)
            removeView(view)
        }
        LogUtils.d("GlobalViewHelper", "releaseView sn = $sn type = $type")
    }

    /**
     * Per serial and type, holds the inflated overlay, the last state applied and the counter used
     * for automatic SD progress.
     */
    class ViewContainer {
        var sn: String? = null
        var type: UpdateType? = null
        var contentView: View? = null
        var callBack: UpdateResultCallBack? = null
        var state: State? = null
        var progress : Int = 0
    }

    /**
     * Returns the registered container, or creates one: it inflates the layout, sets the
     * description for the type, adds it to the current host if there is one and registers it.
     * state is left null, so the caller's first changeState always runs.
     */
    private fun initRootView(sn: String, type: UpdateType) : ViewContainer {
        var viewContainer = getContentView(sn, type)
        if (viewContainer == null) {
            viewContainer = ViewContainer()
            val rootView = LayoutInflater.from(context).inflate(R.layout.common_window, null, false) as FrameLayout
            viewContainer!!.contentView = rootView
            if (type == UpdateType.TYPE_FIRE_UPDATE) {
                rootView.findViewById<TextView>(R.id.desc).text =
                    GlobalSwap.resConfig(R.string.device_restarted_update).appendDevice().configDevice()
            } else {
                rootView.findViewById<TextView>(R.id.desc).setText(R.string.sd_is_formatting)
            }
            addViewToWindow(viewContainer!!.contentView)
            viewContainer.type = type
            viewContainer.sn = sn
            mAllViews[sn + type] = viewContainer
        }
        return viewContainer!!
    }

    /**
     * Every registered overlay gets its description, failure text and button label again from
     * resources, so the texts follow the current language even while an update is still running.
     */
    fun reloadUiWhenLaunguageChange() {
        val iterator = mAllViews.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val value = entry.value

            if (value.type == UpdateType.TYPE_FIRE_UPDATE) {
                value.contentView!!.findViewById<TextView>(R.id.desc).text = GlobalSwap.resConfig(R.string.device_restarted_update).appendDevice().configDevice()
            } else {
                value.contentView!!.findViewById<TextView>(R.id.desc).setText(R.string.sd_is_formatting)
            }
            value.contentView!!.findViewById<TextView>(R.id.result_text).setText(if (value.type == UpdateType.TYPE_FIRE_UPDATE) R.string.fireware_update_failed else R.string.sd_card_format_failed)
            value.contentView!!.findViewById<TextView>(R.id.i_know).setText(R.string.please_retry)
        }
    }

    /**
     * Every registered entry has a non-null state, because this method assigns one right after
     * initRootView creates it.
     */
    fun updateView(sn: String, type: UpdateType, state: State, progress : Int? = null) {
        val viewContainer = initRootView(sn, type)
        // changeState runs only on a real transition, so repeated UPDATING calls do not post the
        // state event again.
        if (viewContainer.state == null || viewContainer.state != state) {
            viewContainer.state = state
            changeState(viewContainer, state)
        }
        if (state == State.UPDATING) {
            if (type == UpdateType.TYPE_SD_CARD) {
                // Without a value, SD progress moves forward 5 per call: 5, 10 … 95, then 100 is
                // capped at 99. A given value is shown but not stored, so later calls without one
                // carry on from the counter.
                if (progress == null) {
                    viewContainer.progress += 5
                    if (viewContainer.progress >= 99) {
                        viewContainer.progress = 99
                    }
                    onProgressUpdate(viewContainer.contentView!!, viewContainer.progress)
                } else {
                    onProgressUpdate(viewContainer.contentView!!, progress)
                }
            } else {
                // Firmware progress moves only when the caller supplies a value; a null leaves the
                // display as it was.
                if (progress != null) {
                    viewContainer.progress = progress
                    onProgressUpdate(viewContainer.contentView!!, progress)
                }
            }
        }
    }

    /**
     * Either view may be missing from the layout; a progress of 42 shows as "42%".
     */
    private fun onProgressUpdate(view: View, progress: Int) {
        val progressText = view.findViewById<TextView>(R.id.progress_text)
        if (progressText != null) {
            progressText.setText(String.format("%s", progress.toString()) + "%")
        }
        val loadingBar = view.findViewById<ProgressBar>(R.id.progress)
        if (loadingBar != null) {
            loadingBar.progress = progress
        }
    }

    private fun changeState(viewContainer: ViewContainer, state: State) {
        val view = viewContainer.contentView!!
        // Posted on every call, including the replays made by attach.
        RxBus.getDefault().post(Any(), "event_click_fire_update_state")
        when (state) {
            State.UPDATING -> {
                val loadingView = view.findViewById<LinearLayout>(R.id.loading_container)
                loadingView?.visibility = View.VISIBLE
                val resultView = view.findViewById<FrameLayout>(R.id.result)
                resultView?.visibility = View.GONE
            }

            State.SUCCESS -> {
                // With no activity, a finished entry stays registered with its final state. The
                // next attach(activity, sn) replays it, and that replay releases it and shows the
                // result.
                if (this.activity != null) {
                    release(viewContainer.sn!!, viewContainer.type!!)
                    if (viewContainer.type == UpdateType.TYPE_FIRE_UPDATE) {
                        ToastUtils.showShort(R.string.firmware_upgraded_successfully)
                    } else if (viewContainer.type == UpdateType.TYPE_SD_CARD) {
                        ToastUtils.showShort(R.string.sd_card_format_success)
                    }
                }
            }

            State.FAILED -> {
                if (this.activity != null) {
                    release(viewContainer.sn!!, viewContainer.type!!)
                    if (viewContainer.type == UpdateType.TYPE_FIRE_UPDATE) {
                        // The dialog reuses the overlay layout and hides the loading section, so
                        // that only the result section shows. i_know posts the retry event before
                        // it dismisses the dialog.
                        val builder = CommonBottomDialog.Builder(activity!!)
                            .LayoutId(R.layout.common_window)
                            .gravity(Gravity.CENTER)
                        val dialog = builder.create()
                        dialog.findViewById<LinearLayout>(R.id.loading_container).visibility = View.GONE
                        dialog.findViewById<ImageView>(R.id.close).setOnClickListener { dialog.dismiss() }
                        dialog.findViewById<TextView>(R.id.i_know).setOnClickListener {
                            RxBus.getDefault().post(Any(), "event_click_fire_update_retry")
                            dialog.dismiss()
                        }
                        dialog.show()
                    } else if (viewContainer.type == UpdateType.TYPE_SD_CARD) {
                        val builder = CommonBottomDialog.Builder(activity!!)
                            .LayoutId(R.layout.common_window)
                            .gravity(Gravity.CENTER)
                        val dialog = builder.create()
                        dialog.findViewById<LinearLayout>(R.id.loading_container).visibility = View.GONE
                        dialog.findViewById<TextView>(R.id.result_text).setText(R.string.sd_card_format_failed)
                        dialog.findViewById<ImageView>(R.id.close).setOnClickListener { dialog.dismiss() }
                        dialog.findViewById<TextView>(R.id.i_know).setOnClickListener {
                            RxBus.getDefault().post(Any(), "event_click_sd_format_retry")
                            dialog.dismiss()
                        }
                        dialog.show()
                    }
                }
            }
        }
    }

    /**
     * Returns null when there is no activity or when the content view cannot be found or cast as a
     * FrameLayout; the exception is caught.
     */
    private fun getActivityRoot(activity: Activity?): FrameLayout? {
        if (activity == null) return null
        try {
            return activity.window.decorView.findViewById<View>(android.R.id.content) as FrameLayout
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }


    /**
     * Any other registered overlays stay off-screen, because attach(activity) removed them and
     * only this serial and type is added back.
     */
    fun attach(activity: Activity, sn: String, type: UpdateType) {
        attach(activity)
        val viewContainer = getContentView(sn, type)
        if (viewContainer != null) {
            addViewToWindow(viewContainer.contentView)
        }
        RxBus.getDefault().post(Any(), "event_click_fire_update_state")
    }

    /**
     * The firmware entry wins over the SD entry. Its stored state is replayed, so a result that
     * finished while no activity was attached is handled now.
     */
    fun attach(activity: Activity, sn: String) {
        attach(activity)
        val fireContainer = getContentView(sn, UpdateType.TYPE_FIRE_UPDATE)
        if (fireContainer != null) {
            addViewToWindow(fireContainer.contentView)
            changeState(fireContainer, fireContainer.state!!)
        } else {
            val sdContainer = getContentView(sn, UpdateType.TYPE_SD_CARD)
            if (sdContainer != null) {
                addViewToWindow(sdContainer.contentView)
                changeState(sdContainer, sdContainer.state!!)

            }
        }

        RxBus.getDefault().post(Any(), "event_click_fire_update_state")
    }

    interface UpdateResultCallBack {
        fun onClickFailed(sn: String, type: UpdateType)
    }

    private fun getContentView(sn: String, type: UpdateType): ViewContainer? {
        return mAllViews[sn + type]
    }

    fun isFireUpdating(sn: String): Boolean {
        val fireView = getContentView(sn, UpdateType.TYPE_FIRE_UPDATE)
        return fireView?.contentView != null && fireView.state == State.UPDATING
    }

    fun isSDUpdating(sn: String): Boolean {
        val fireView = getContentView(sn, UpdateType.TYPE_SD_CARD)
        return fireView?.contentView != null && fireView.state == State.UPDATING
    }

    /**
     * An SD entry that is not updating falls through to the firmware entry.
     */
    fun isUpdating(sn: String):Boolean {
        val sdView = getContentView(sn, UpdateType.TYPE_SD_CARD)
        if (sdView == null) {
            val fireView = getContentView(sn, UpdateType.TYPE_FIRE_UPDATE)
            return fireView != null && fireView.state == State.UPDATING
        }
        val fireView = getContentView(sn, UpdateType.TYPE_FIRE_UPDATE)
        return sdView.state == State.UPDATING || (fireView != null && fireView.state == State.UPDATING)
    }

    /**
     * The activity is stored before the host is worked out, so the result dialogs can run even if
     * no content FrameLayout was found.
     */
    private fun attach(activity: Activity) {
        this.activity = activity
        var container = getActivityRoot(activity)
        attach(container)
        LogUtils.d("GlobalViewHelper", "attach++++")
    }

    /**
     * Takes every overlay off its old parent before switching hosts, so none stays on the previous
     * activity. The callers re-add only the overlays they want; a null container just clears the
     * host.
     */
    private fun attach(container: FrameLayout?) {
        if (container == null) {
            mContainer = null
        } else {
            var iterator = mAllViews.entries.iterator()
            while (iterator.hasNext()) {
                var entry = iterator.next()
                val v = entry.value
                removeView(v)
            }
            mContainer = WeakReference<FrameLayout>(container)
        }
    }

    /**
     * A mismatch is only logged; the teardown runs either way.
     */
    fun detach(activity: Activity) {
        if (activity != this.activity) {
            LogUtils.e("GlobalViewHelper", "maybe some leak " + this.activity?.componentName)
        }
        detach()
        LogUtils.d("GlobalViewHelper", "detach----")
    }

    /**
     * Entries stay in the map, so the update state survives and later isUpdating calls or an
     * attach can still use it.
     */
    private fun detach() {
        val iterator = mAllViews.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val view = entry.value
            removeView(view)
        }
        activity = null
        mContainer = null
    }

    /**
     * With no host the view is not added anywhere; it appears only when an attach overload adds it
     * again.
     */
    private fun addViewToWindow(view: View?) {
        val container = getContainer()
        if (container != null) {
            view?.let {
                container?.addView(view)
            }
        }
    }

    /**
     * Does nothing when the overlay is already detached or its parent is not a ViewGroup.
     */
    private fun removeView(view: ViewContainer) {
        view?.let {
            var v = it.contentView
            if (v != null) {
                var parent = v!!.parent
                if (parent is ViewGroup) {
                    parent.removeView(v)
                }
            }
        }
    }

    private fun getContainer(): FrameLayout? {
        return mContainer?.get()
    }
}
