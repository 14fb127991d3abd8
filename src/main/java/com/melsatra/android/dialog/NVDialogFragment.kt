/*
 * Builds and manages a dialog fragment whose look and behaviour come from a DialogConfig plus a
 * list of button configs. Factory methods in the companion attach the config, and the chaining
 * methods add buttons or change config flags. All of these must run before onCreateDialog, which
 * is the only place the config is turned into an AlertDialog. Showing goes through
 * showDialogFragment, which checks the activity's state, that the fragment is not already added,
 * and that no fragment with the tag is present. Show and dismiss flush pending transactions, and
 * onDismiss runs the stored callback and may finish the activity.
 */
package com.melsatra.android.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatra.android.activity.NvActivityTpl
import com.melsatra.android.utils.LottieUtils
import com.melsatra.android.view.NVStateButton
import com.melsatra.android.view.R
import com.melsatra.android.view.databinding.AddDeviceImageDialogViewBinding
import com.melsatra.android.view.databinding.ProgressDialogBlackBinding
import com.melsatra.client.utils.Throwables
import org.slf4j.LoggerFactory

open class NVDialogFragment : DialogFragment() {
    /**
     * Null when the fragment was created without a factory; onCreateDialog then falls back to the
     * base dialog, and every config-changing method does nothing.
     */
    private var config: DialogConfig? = null
    /**
     * Rendered by the recycler view at creation time; in the default layout path an empty list
     * gets a single "got it" button.
     */
    private val dialogBtnConfigs = ArrayList<DialogButtonConfig>()

    private fun setConfig(config: DialogConfig): NVDialogFragment {
        this.config = config
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a config there is nothing to inflate, so the platform's plain dialog is
        // returned.
        val dialogViewConfig = this.config ?: return super.onCreateDialog(savedInstanceState)
        val defaultLayout = DialogConfig.defaultLayout
        val layoutId = dialogViewConfig.layoutId ?: defaultLayout
        val styleId = dialogViewConfig.styleId ?: DialogConfig.defaultStyle
        val context = dialogViewConfig.context
        val inflater = LayoutInflater.from(context)
        val builder = AlertDialog.Builder(dialogViewConfig.context, styleId)

        val binding: ViewDataBinding
        val recyclerView: RecyclerView?
        val view: View?
        if (dialogViewConfig.replaceLayout == true) {
            binding = DataBindingUtil.inflate(inflater, layoutId, null, false)
            // The callback receives the raw binding before its root is attached, so it can fill in
            // views of the custom layout.
            dialogViewConfig.bindingCallback?.invoke(this, binding)
            view = binding.root
            // A layout without a recycler_view id gives null here, and the button list is then
            // skipped.
            recyclerView = try {
                binding.root.findViewById<RecyclerView>(R.id.recycler_view)
            }catch (e: Exception) {
                null
            }
        } else {
            // The shell layout is always inflated in this path, so the cast to its binding type
            // holds.
            binding = DataBindingUtil.inflate(inflater, R.layout.add_device_image_dialog_view, null, false)
            val bindingImg = binding as AddDeviceImageDialogViewBinding
            // A custom layout other than 0 or the default takes the content area's place;
            // otherwise title, message and image are filled. For example, layoutId 0 shows the
            // title and message texts.
            if (layoutId != 0 && layoutId != defaultLayout) {
                val bindingCustom = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, null, false)
                dialogViewConfig.bindingCallback?.invoke(this, bindingCustom)
                replaceView(bindingImg.contentView, bindingCustom.root)
            } else {
                setContentText(bindingImg.contentTitle, dialogViewConfig.title, dialogViewConfig.titleId)
                setContentText(bindingImg.contentMessage, dialogViewConfig.message, dialogViewConfig.messageId)
                setContentImage(bindingImg.imageContent, dialogViewConfig)
            }
            if (dialogBtnConfigs.isEmpty()) {
                dialogBtnConfigs.addAll(listOf(DialogButtonConfig(textId = R.string.dialog_got_it)))
            }
            view = binding.root
            recyclerView = bindingImg.recyclerView
        }

        // The adapter gets the fragment and the same button list, so its clicks can reach this
        // dialog.
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = DialogButtonListAdapter(this@NVDialogFragment, dialogBtnConfigs)
        }

        builder.setView(view)
        val dialog = builder.create()
        // Makes the window background transparent, so only the inflated layout's own background is
        // drawn.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // A null flag means taps outside do not cancel.
        dialog.setCanceledOnTouchOutside(dialogViewConfig.cancelOnClickOutside ?: false)
        // Only an explicit false installs the listener; returning true for the back key consumes
        // it, so back neither cancels nor dismisses.
        if (dialogViewConfig.canceledOnBackPressed == false) {
            dialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        }

        // Set on both the fragment and the dialog so each follows the same flag.
        isCancelable = dialogViewConfig.cancelable
        dialog.setCancelable(dialogViewConfig.cancelable)
        return dialog
    }

    /**
     * A non-empty text wins over textId, and a textId of 0 counts as absent; any failure, such as
     * a missing resource, hides the view instead of throwing.
     */
    private fun setContentText(view: TextView, text: String?, textId: Int?) {
        try {
            view.visibility = View.VISIBLE
            if (!text.isNullOrEmpty()) {
                view.text = text
            } else if (textId != null && textId != 0) {
                view.text = view.context.getString(textId)
            } else {
                view.visibility = View.GONE
            }
        } catch (e: Exception) {
            view.visibility = View.GONE
        }
    }

    /**
     * A null or 0 imageId hides the image, and any other value sets it and applies the configured
     * size. A prepared listener then forces the image visible, even when imageId was absent, and
     * lets the caller fill it in.
     */
    private fun setContentImage(imageView: ImageView, dialogViewConfig: DialogConfig) {
        try {
            if (dialogViewConfig.imageId != null ) {
                if (dialogViewConfig.imageId == 0) {
                    imageView.visibility = View.GONE
                } else {
                    imageView.visibility = View.VISIBLE
                    dialogViewConfig.imageId?.let { imageView.setImageResource(it) }
                    dialogViewConfig.applyWidth(imageView)
                    dialogViewConfig.applyHeight(imageView)
                }
            } else {
                imageView.visibility = View.GONE
            }
            dialogViewConfig.imagePreparedListener?.let {
                imageView.visibility = View.VISIBLE
                it.invoke(imageView)
            }
        } catch (e: Exception) {
            imageView.visibility = View.GONE
        }
    }

    /**
     * After the base dismiss, pending transactions are run so the fragment is removed before this
     * call returns.
     */
    override fun dismiss() {
        LOG.info("Dialog_${config?.nvTag}, ctx:${getDialogContextName()}")
        super.dismiss()
        executePendingTransactions(false)
    }

    /**
     * Stores the tag in the config before logging, so dialogTag and dismiss logs report it; then
     * commits and flushes.
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        config?.nvTag = tag
        LOG.info("Dialog_${tag}, ctx:${getDialogContextName()}, ${config?.getContent()}")
        val res = super.show(transaction, tag)
        executePendingTransactions(true)
        return res
    }

    /**
     * Same as the transaction variant, but it flushes the given manager directly.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        config?.nvTag = tag
        LOG.info("Dialog_${tag}, ctx:${getDialogContextName()}, ${config?.getContent()}")
        super.show(manager, tag)
        manager.executePendingTransactions()
    }

    /**
     * Prefers the tag recorded by show, then the fragment's own tag, and falls back to "-".
     */
    val dialogTag: String
        get() {
            if (config != null && config!!.nvTag != null) {
                return config!!.nvTag!!
            } else if (tag != null) {
                return tag!!
            }
            return "-"
        }

    /**
     * The config's context is preferred over the attached one; logging gets "-" when neither
     * exists.
     */
    private fun getDialogContextName(): String {
        val ctx = config?.context ?: context
        return ctx?.javaClass?.simpleName?: "-"
    }

    @Suppress("unused")
    fun show(tag: String?) {
        // requireContext throws when there is no config context and the fragment is not attached.
        val context = config?.context?: requireContext()
        show(context, tag)
    }

    /**
     * A null context throws; otherwise the result is false whenever showDialogFragment's checks
     * refuse the show.
     */
    fun show(context: Context?, tag: String?): Boolean {
        if (context == null) {
            throw UnsupportedOperationException("show dialog with invalid Activity!")
        } else {
            return showDialogFragment(context, this, tag)
        }
    }

    /**
     * Picks the fragment manager from the context type: the support manager for a
     * FragmentActivity, the framework manager for any other Activity, and the fragment's own
     * manager for other contexts. A missing manager is logged, not thrown.
     */
    private fun executePendingTransactions(show: Boolean) {
        val context: Context? = config?.context ?: requireContext()

        if (context is FragmentActivity) {
            context.supportFragmentManager.executePendingTransactions()
        } else if (context is Activity) {
            if (context.fragmentManager != null) {
                context.fragmentManager.executePendingTransactions()
            } else {
                LOG.warn("executePendingTransactions failed on {}", if (show) "show" else "dismiss")
            }
        } else {
            if (fragmentManager != null) {
                fragmentManager!!.executePendingTransactions()
            } else {
                LOG.warn("executePendingTransactions failed on {}", if (show) "show" else "dismiss")
            }
        }
    }

    /**
     * A view may have only one parent, so newView is detached from any previous parent before it
     * is added at the old view's index.
     */
    private fun replaceView(currentView: View, newView: View) {
        val parent = currentView.parent as ViewGroup
        val index = parent.indexOfChild(currentView)
        parent.removeView(currentView)
        if (newView.parent != null) {
            (newView.parent as ViewGroup).removeView(newView)
        }
        parent.addView(newView, index, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        // Runs only when the config's updateHeightMagic flag is explicitly true.
        if (config != null && config!!.updateHeightMagic == true) {
            // Once laid out, resize the container to the height of the replaced content
            parent.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed on the first call, so the height is fixed once rather than on every
                    // later layout pass.
                    parent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val params = parent.layoutParams ?: return
                    // For example, content measured at 480 pixels sets the container's height to
                    // 480.
                    params.height = newView.measuredHeight
                    parent.layoutParams = params
                }
            })
        }
    }

    /**
     * Nothing is added when both text and textId are null; the fragment is returned for chaining
     * either way.
     */
    fun addButton(
        text: String? = null, textId: Int? = null,
        onButtonClick: ((dialog: NVDialogFragment, v: View, tag: String?) -> Unit)? = null,
        tag: String? = null, controller: NVStateButton.EnableStateController? = null,
        closeDialogWhenClicked: Boolean = true
    ): NVDialogFragment {
        if (text != null || textId != null) {
            addButton(
                DialogButtonConfig(
                    text, textId, onButtonClick,
                    tag, controller, closeDialogWhenClicked
                )
            )
        }
        return this
    }

    fun addButton(textId: Int, onButtonClick: ((dialog: NVDialogFragment, v: View, tag: String?) -> Unit)?): NVDialogFragment =
        addButton(null, textId, onButtonClick)

    /**
     * A null or empty list leaves the buttons unchanged.
     */
    fun addButtons(buttons: List<DialogButtonConfig>?): NVDialogFragment {
        if (buttons.isNullOrEmpty()) return this
        this.dialogBtnConfigs.addAll(buttons)
        return this
    }

    fun addButton(buttonConfig: DialogButtonConfig): NVDialogFragment {
        this.dialogBtnConfigs.add(buttonConfig)
        return this
    }

    /**
     * Only has effect before the dialog is created, and only when a config exists.
     */
    fun canceledOnTouchOutside(cancelOnClickOutside: Boolean): NVDialogFragment {
        config?.cancelOnClickOutside = cancelOnClickOutside
        return this
    }

    fun canceledOnBackPressed(canceledOnBackPressed: Boolean): NVDialogFragment {
        config?.canceledOnBackPressed = canceledOnBackPressed
        return this
    }

    /**
     * Replaces any callback stored earlier; null clears it.
     */
    fun onDismiss(
        callback: ((dialog: NVDialogFragment, context: Context?) -> Unit)? = null
    ): NVDialogFragment {
        config?.dismissCallback = callback

        return this
    }

    /**
     * The callback runs after the base dismissal and gets the config's context. The activity is
     * finished only when the flag is explicitly true and that context is an Activity; a failure
     * there is logged, not rethrown.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        config?.let {
            it.dismissCallback?.invoke(this, it.context)
            if (it.finishActivityOnDismiss == true && it.context is Activity) {
                try {
                    (it.context as Activity).finish()
                } catch (e: Exception) {
                    LOG.error("finishOnDismiss:{}, tag:{}, err:{}",
                        true, tag, Throwables.getStackTraceAsString(e))
                }
            }
        }
    }

    /**
     * Dismisses only when the fragment is added and not detached, and the context is not a
     * finishing or destroyed Activity.
     */
    fun dismiss(context: Context?) {
        if (isValidToDismiss(this) && isActivityValidCompat(context)) {
            dismiss()
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("NVDialogFragment")
        /**
         * Shared tag for the activity overload of showDialogFragment, so only one dialog shown
         * through it is present at a time.
         */
        private const val DIALOG_TAG = "dialog"

        @JvmStatic
        fun create(config: DialogConfig): NVDialogFragment {
            return NVDialogFragment().setConfig(config)
        }

        /**
         * A titleId or messageId of 0 hides that text in the default layout.
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            context: Context, titleId: Int = 0, messageId: Int = 0, styleRes: Int = R.style.CommonDialogStyle,
            layoutId: Int = R.layout.add_device_image_dialog_view
        ): NVDialogFragment {
            val dialogConfig = DialogConfig(
                context=context, titleId=titleId, messageId=messageId,
                layoutId=layoutId, styleId=styleRes
            )
            return NVDialogFragment().setConfig(dialogConfig)
        }

        /**
         * Uses the progress layout as a whole layout and lets back press cancel. The callback
         * casts the binding to the progress binding and sets the loading animation's colour.
         */
        @JvmStatic
        @JvmOverloads
        fun newProgressDialog(context: Context, cancelOnClickOutside: Boolean = true): NVDialogFragment {
            return NVDialogFragment().setConfig(
                DialogConfig(
                    context = context,
                    styleId = R.style.CommonProgressStyle,
                    layoutId = R.layout.progress_dialog_black,
                    replaceLayout = true,
                    canceledOnBackPressed = true,
                    cancelOnClickOutside = cancelOnClickOutside,
                    bindingCallback = { _: NVDialogFragment, viewBinding: ViewDataBinding ->
                        LottieUtils.setLoadingColorCommon((viewBinding as ProgressDialogBlackBinding).lottie)
                    }
                )
            )
        }

        @JvmStatic
        fun dismissDialog(context: Context?, dialog: NVDialogFragment?) {
            dialog?.dismiss(context)
        }

        /**
         * False for a null, finishing or destroyed activity, and for an NvActivityTpl whose
         * hasSavedInstance returns true.
         */
        @JvmStatic
        fun isActivityValid(activity: Activity?): Boolean {
            return activity != null && !activity.isFinishing &&
                    !activity.isDestroyed &&
                    !(activity is NvActivityTpl && activity.hasSavedInstance())
        }

        /**
         * Synchronized with the other overload on the companion, so concurrent calls cannot both
         * pass the tag check and show two dialogs.
         */
        @Synchronized
        @JvmStatic
        fun showDialogFragment(activity: AppCompatActivity, nvDialogFragment: NVDialogFragment): Boolean {
            if (!isActivityValidCompat(activity) || !isValidToShow(nvDialogFragment) || hasDialogOnShown(activity, DIALOG_TAG)) return false

            val fragmentManager = activity.supportFragmentManager
            nvDialogFragment.show(fragmentManager, DIALOG_TAG)
            return true
        }

        @Synchronized
        @JvmStatic
        fun showDialogFragment(context: Context?, nvDialogFragment: NVDialogFragment, tag: String?): Boolean {
            // A non-Activity context passes the validity check, so, for example, an application
            // context reaches the throw below instead of returning false.
            if (isActivityValidCompat(context) && isValidToShow(nvDialogFragment)) {
                if (context is AppCompatActivity) {
                    // An existing fragment with the same tag blocks the show and gives false.
                    if (hasDialogOnShown(context, tag)) return false

                    val fragmentManager = context.supportFragmentManager
                    nvDialogFragment.show(fragmentManager, tag)
                    return true
                } else {
                    throw UnsupportedOperationException("DialogFragment only can be shown with Activity!")
                }
            } else {
                return false
            }
        }

        private fun isValidToShow(dialog: NVDialogFragment?): Boolean {
            // A fragment that is already added is refused, so one instance is never shown twice.
            return dialog != null && !dialog.isAdded
        }

        fun isValidToDismiss(dialog: NVDialogFragment?): Boolean {
            return dialog != null && dialog.isAdded && !dialog.isDetached
        }

        fun isActivityValidCompat(context: Context?): Boolean {
            // Only Activity contexts are checked; any other context, including null, counts as
            // valid.
            return context !is Activity || isActivityValid(context)
        }

        private fun hasDialogOnShown(activity: AppCompatActivity, tag: String?): Boolean {
            // Looks the tag up in the activity's support fragment manager; any fragment found with
            // it blocks showing.
            return activity.supportFragmentManager.findFragmentByTag(tag) != null
        }
    }
}
