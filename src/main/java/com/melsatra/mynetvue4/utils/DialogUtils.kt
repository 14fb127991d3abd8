/*
 * Builds and shows the app's dialogs: error messages, terms pages in a full-screen web view, a
 * notice that closes a page missing its data, a swipeable advertisement banner and a two-button
 * load-failure prompt. Most helpers fill a DialogConfig, pass it to NVDialogFragment.create, add
 * buttons or a binding callback that wires the inflated layout's views, then show the dialog under
 * a tag. Two dialog types share the name NVDialogFragment: the library one used by most helpers,
 * and an app-local one handled only through the framework fragment manager. Several helpers check
 * the activity with isActivityValid first and return null or false instead of creating anything.
 */
package com.melsatra.mynetvue4.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.DialogFlow
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.view.ClickDelegate
import com.melsatra.client.application.NVAppConfig
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.AdvertiseBannerViewBinding
import com.melsatra.mynetvue4.pojo.Advertise
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.router.RouterUtils
import com.melsatra.mynetvue4.ui.advertise.PicassoImageLoader
import com.melsatra.mynetvue4.view.dialog.DialogAgreementBinding
import com.melsatra.mynetvue4.view.dialog.DialogAgreementLoginBinding
import com.youth.banner.Banner
import java.io.File
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object DialogUtils {

    /**
     * Shared by all three showErrorDialog overloads, so every error dialog is shown under this one
     * tag.
     */
    private const val ERROR_DIALOG_TAG = "error"

    /**
     * Default tag for the framework overload of showDialogFragment; because that method refuses to
     * show when a fragment already holds the tag, callers using the default get at most one such
     * dialog at a time.
     */
    private const val DIALOG_TAG = "dialog"
    private val LOG: Logger = LoggerFactory.getLogger("DialogUtils")

    /**
     * A null fragment is ignored; the dismissal itself goes through the library with the given
     * context.
     */
    @JvmStatic
    fun dismissDialog(context: Context, nvDialogFragment: NVDialogFragment?) {
        nvDialogFragment?.dismiss(context)
    }

    @JvmStatic
    fun dismissDialog(context: Context?, dialog: com.melsatra.mynetvue4.view.dialog.NVDialogFragment?) {
        // A dialog that was never shown, or is already gone, is left alone.
        if (dialog != null && dialog.isAdded) {
            // The state-loss variant lets this run after the activity has saved its state without
            // the framework throwing IllegalStateException.
            dialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Shows a dialog of the older kind (a framework DialogFragment) under the tag. Returns false,
     * showing nothing, when the context is no live activity, the dialog is already added, or a
     * dialog with the same tag is on screen.
     */
    @JvmStatic
    @JvmOverloads
    fun showDialogFragment(context: Context?, dialog: com.melsatra.mynetvue4.view.dialog.NVDialogFragment?, tag: String? = DIALOG_TAG): Boolean {
        // A null context or one that is not an Activity, such as the application context, fails
        // the safe cast and ends the call with false.
        val activity = context as? Activity ?: return false
        if (dialog == null || dialog.isAdded || !isActivityValid(activity)) {
            return false
        }
        val fragmentManager = activity.fragmentManager
        if (fragmentManager.findFragmentByTag(tag) != null) {
            return false
        }
        dialog.show(fragmentManager, tag)
        return true
    }

    /**
     * Pure pass-through to the library's static helper, which decides what the returned flag
     * means.
     */
    @JvmStatic
    fun showDialogFragment(activity: AppCompatActivity, dialog: NVDialogFragment): Boolean =
        NVDialogFragment.showDialogFragment(activity, dialog)

    /**
     * Same pass-through for a nullable context, with the caller's tag handed on unchanged.
     */
    @JvmStatic
    fun showDialogFragment(context: Context?, dialog: NVDialogFragment, tag: String?): Boolean =
        NVDialogFragment.showDialogFragment(context, dialog, tag)

    @JvmStatic
    @Synchronized
    fun showErrorDialog(activity: BaseActivity, errorMsgId: Int, confirmTextId: Int) {
        val config =
            DialogConfig(activity, messageId = errorMsgId, cancelable = true, cancelOnClickOutside = true)
        val dialog = NVDialogFragment.create(config)
            .addButton(textId = confirmTextId)
        dialog.show(activity, ERROR_DIALOG_TAG)
    }

    /**
     * Same dialog as the resource-id overload, but the message is given as text and passed to
     * DialogConfig as is, null included.
     */
    @JvmStatic
    @Synchronized
    fun showErrorDialog(activity: BaseActivity, errorMsg: String?, confirmTextId: Int) {
        val config =
            DialogConfig(activity, message = errorMsg, cancelable = true, cancelOnClickOutside = true)
        val dialog = NVDialogFragment.create(config)
            .addButton(textId = confirmTextId)
        dialog.show(activity, ERROR_DIALOG_TAG)
    }

    /**
     * Adds a title to the dialog; otherwise built and shown exactly like the other error
     * overloads.
     */
    @JvmStatic
    @Synchronized
    fun showErrorDialog(activity: BaseActivity, titleId: Int, textId: Int, confirmTextId: Int) {
        val config =
            DialogConfig(activity, titleId = titleId, messageId = textId, cancelable = true,
                cancelOnClickOutside = true)
        val dialog = NVDialogFragment.create(config)
            .addButton(textId = confirmTextId)
        dialog.show(activity, ERROR_DIALOG_TAG)
    }

    @JvmStatic
    fun isActivityValid(activity: Activity): Boolean {
        return NVDialogFragment.isActivityValid(activity)
    }

    @JvmStatic
    fun showAgreementTips(activity: BaseActivity) {
        var url = NVAppConfig.getLegacyAgreementUrl()
        LOG.info("url:{}", url)
        // The feature flag picks the route: when true the legacy agreement URL opens outside the
        // app through IntentBuilder with the user-terms title, otherwise it is shown in the in-app
        // agreement dialog.
        when(AppFeatures.USE_EXTERNAL_TERMS_OF_SERVICE){
            true -> IntentBuilder.browse(activity, url, R.string.OAuth_Text_UserTerms)
            else ->{
                url = NVAppConfig.getLegacyAgreementUrl()
                showCommonAgreementTips(activity, url)
            }
        }
    }

    @JvmStatic
    fun showCloudServiceAgreementTips(activity: BaseActivity) {
        // Unlike showAgreementTips there is no feature flag here, so the cloud-service terms are
        // always shown inside the app.
        val url = NVAppConfig.getLegacyCloudServiceUrl()
        showCommonAgreementTips(activity, url)
    }

    /**
     * Full-screen, cancelable dialog whose web view loads the url and whose positive button
     * dismisses it; the url is also used as the show tag, so each address gets its own tag.
     */
    private fun showCommonAgreementTips(activity: BaseActivity, url: String) {
        LOG.debug("url:{}", url)

        NVDialogFragment.create(
            DialogConfig(
                activity,
                styleId = com.melsatra.android.view.R.style.CommonFullScreenDialogStyle,
                layoutId = R.layout.dialog_agreement,
                cancelable = true,
                bindingCallback = { dialog, viewBinding ->
                    val binding = viewBinding as DialogAgreementBinding
                    binding.webwiew.loadUrl(url)
                    binding.positiveBtn.setOnClickListener(object : ClickDelegate() {
                        override fun performClick(v: View?) {
                            dialog.dismiss(activity)
                        }
                    })
                }
            )
        ).show(activity, url)
    }

    /**
     * Login variant: not cancelable, so only the buttons end it. Accept dismisses and, for a
     * non-null key, stores false as that key's agreement-visible flag; reject does not dismiss and
     * only hands the dialog to the callback, so with a null callback the reject button does
     * nothing. The fragment is returned so the caller can dismiss it later.
     */
    @JvmStatic
    fun showAgreementTipsAfterSingedIn(activity: BaseActivity, key: String?, rejectAgreementCallback: ((fragment: NVDialogFragment) -> Unit)? = null) : NVDialogFragment{
        val url = NVAppConfig.getLegacyAgreementUrl()

        LOG.info("key:{}, url:{}", key, url)

        val dialogFragment = NVDialogFragment.create(
            DialogConfig(
                activity,
                styleId = com.melsatra.android.view.R.style.CommonFullScreenDialogStyle,
                layoutId = R.layout.dialog_agreement_login,
                cancelable = false,
                bindingCallback = { dialog, viewBinding ->
                    val binding = viewBinding as DialogAgreementLoginBinding
                    binding.webwiew.loadUrl(url)
                    binding.positiveBtn.setOnClickListener(object : ClickDelegate() {
                        override fun performClick(v: View?) {
                            dialog.dismiss(activity)
                            key?.let {
                                PreferencesUtils.setAgreementVisible(activity, it, false)
                            }
                        }
                    })
                    binding.negativeBtn.setOnClickListener(object : ClickDelegate() {
                        override fun performClick(v: View?) {
                            rejectAgreementCallback?.invoke(dialog)
                        }
                    })
                }
            )
        )
        // Uses the url as tag, the same tag scheme as showCommonAgreementTips.
        dialogFragment.show(activity, url)
        return dialogFragment
    }

    @JvmStatic
    fun showMissNecessaryDataDialog(activity: BaseActivity) {
        val msg = activity.getString(R.string.fail_to_load_data)
        // The callback runs only when a dialog was created, so an invalid activity means nothing
        // is shown and no error is raised.
        createNullParamTipsDialog(activity, msg) { activity, dialog ->
            dialog.show(activity, MISS_DATA_DIALOG_TAG)
        }
    }

    private const val MISS_DATA_DIALOG_TAG = "miss_data_tips_dialog"

    @JvmStatic
    fun createNullParamTipsDialog(
        activity: BaseActivity,
        message: String?,
        callback: ((activity: BaseActivity, dialog: NVDialogFragment) -> Unit)? = null,
    ): NVDialogFragment? {
        // Returns null, with only a log line, when the activity is not valid; a touch outside does
        // not close the dialog, leaving the button as the way out.
        val dialog: NVDialogFragment? = if (isActivityValid(activity)) {
            NVDialogFragment.create(
                DialogConfig(activity, message = message, cancelOnClickOutside = false)
            )
                                .addButton(
                                    textId = R.string.dialog_got_it,
                                    onButtonClick = { _, _, _ ->
                                        // The page cannot work without its data, so close it
                                        if (isActivityValid(activity)) {
                                            // The activity may have finished between showing and
                                            // the click, so validity is checked again before
                                            // calling finish.
                                            activity.finish()
                                        }
                                    }
                                )
        } else {
            LOG.info("activity is null or finishing, do not create dialog")
            null
        }
        if (dialog != null) {
            // The callback runs synchronously, before this method returns the dialog.
            callback?.let { it(activity, dialog) }
        }
        return dialog
    }

    @JvmStatic
    fun createAdvertiseDialog(
        activity: BaseActivity,
        advertises: List<Advertise>?,
        tag : String,
        onPageSelected: ((position : Int)-> Unit)? = null,
        bannerPrepared : ((banner : Banner)-> Unit)? = null
    ): NVDialogFragment? {
        // The check is on the list only; a list whose entries all lack imagePath still yields a
        // dialog with an empty banner.
        if (!isActivityValid(activity) || advertises.isNullOrEmpty()) {
            return null
        }

        // The view-wiring lambda runs when handleViewBinding is called from the binding callback
        // below; onNext is left empty.
        val dialogFlow = DialogFlow<AdvertiseBannerViewBinding>(onViewBinding = {dialog: NVDialogFragment, binding: AdvertiseBannerViewBinding ->
            val images = ArrayList<File>()
            val shownAdvertises = ArrayList<Advertise>()
            advertises.forEach {
                val imagePath = it.imagePath
                // Entries without an image are left out of both lists, so banner indices follow
                // shownAdvertises, not the input. For input [A without path, B, C], images are [B,
                // C] and tapping index 0 opens B's link.
                if (null == imagePath) return@forEach
                images.add(File(imagePath))
                shownAdvertises.add(it)
            }
            binding.banner.setImageLoader(PicassoImageLoader())
            binding.banner.setImages(images)
            binding.banner.setOnBannerListener { index ->
                if (index < shownAdvertises.size) {
                    val advertise = shownAdvertises[index]
                    val link = advertise.link
                    // TextUtils.isEmpty treats null and the empty string alike, so either one
                    // means no navigation.
                    if (!TextUtils.isEmpty(link)) {
                        LOG.info("go to link :{}", link)
                        RouterUtils.openURLFromAD(activity, link)
                    } else {
                        LOG.info("link is empty,do nothing")
                    }
                }
            }
            binding.closeBtn.setOnClickListener(object : ClickDelegate() {
                override fun performClick(v: View) {
                    dialog.dismiss(activity)
                }
            })
            binding.banner.setOnPageChangeListener(object :ViewPager.OnPageChangeListener{
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    // Forwards the banner's selected page to the caller; the other two listener
                    // methods are intentionally empty.
                    onPageSelected?.invoke(position)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })
            binding.banner.start()
            bannerPrepared?.invoke(binding.banner)
        },onNext={ _, _ -> }
        )

        // Transparent style without a minimum width, with the banner layout replacing the default
        // one.
        val dialogFragment = NVDialogFragment
                .create(DialogConfig(
                    activity,
                    styleId = com.melsatra.android.view.R.style.NVDialogNoMinWidthTransparent,
                    layoutId = R.layout.advertise_banner_view,
                    replaceLayout = true,
                    bindingCallback = {dialog:NVDialogFragment,binding:ViewDataBinding->
                        dialogFlow.handleViewBinding(dialog, binding)
                    }))
                    .onDismiss { dialog, _ ->
                        LOG.debug("dismiss banner dialog")
                        // On dismissal the dialog is handed to dialogFlow.next.
                        dialogFlow.next(dialog)
                    }
        dialogFragment.show(activity, tag)
        return dialogFragment
    }
    /**
     * Title-only prompt: Cancel calls the negative listener and Confirm the positive one, each
     * receiving the dialog; a null listener adds nothing to the button. Unlike the other helpers
     * there is no activity check, and show takes only the tag, relying on the context given in the
     * config.
     */
    @JvmStatic
    fun showDataLoadFailed(
        context: Context,
        tag: String,
        positiveBtnListener : ((fragment : NVDialogFragment)-> Unit)? = null,
        negativeBtnListener: ((fragment: NVDialogFragment)-> Unit)? = null
    ){
        NVDialogFragment.create(
                DialogConfig(context, titleId = R.string.Common_Text_DataLoadFail)
            )
            .addButton(
                textId = R.string.Common_Navigation_Text_Cancel,
                onButtonClick = {dialog,_,_->
                    negativeBtnListener?.invoke(dialog)
                }
            )
            .addButton(
                textId = R.string.Common_Navigation_Text_Confirm,
                onButtonClick = {dialog,_,_->
                    positiveBtnListener?.invoke(dialog)
                }
            )
            .show(tag)
    }
}
