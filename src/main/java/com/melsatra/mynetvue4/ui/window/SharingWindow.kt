/*
 * Shows a bottom popup listing sharing targets and sends the chosen target to an action for an
 * image or a video. Callers use the companion's share helpers, which build the target list,
 * construct SharingWindow and show it at the bottom of the activity. The window's setup lambda
 * fills a Flexbox-laid-out RecyclerView with SharingTargetItem entries. A tap goes through
 * SharingListAdapter's callback, which dismisses the window and then invokes the caller's
 * callback. Each SharingTargetItem also serves as its item view's layout params, which fixes the
 * view's size.
 */
package com.melsatra.mynetvue4.ui.window

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup

import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.melsatra.android.view.BindingRecyclerViewAdapter
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.android.view.ClickDelegate
import com.melsatra.android.window.NVPopupWindow
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.analytics.share.SharingTarget
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.databinding.WindowSharingBinding
import com.melsatra.mynetvue4.databinding.WindowSharingItemBinding
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.utils.MediaConverterUtils
import com.melsatra.mynetvue4.utils.FacebookSharingUtils

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The lambda passed to NVPopupWindow does all setup with the window and its binding. With a null
 * callback, a tap on an item only dismisses the popup.
 */
class SharingWindow(context: Context, targets: List<SharingTarget>, callback: ((SharingTarget) -> Unit)? = null) : NVPopupWindow<WindowSharingBinding>(context, R.layout.window_sharing,
    { window, contentView, binding ->
        val adapter = SharingListAdapter({ target ->
            window.dismiss()
            callback?.invoke(target)
        })

        val layoutManager = FlexboxLayoutManager(context)
        /**
         * SPACE_AROUND spreads the fixed-size items evenly across each row and wraps them to
         * further rows when they don't fit.
         */
        layoutManager.justifyContent = JustifyContent.SPACE_AROUND
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        val list = ArrayList<SharingTargetItem>()
        /**
         * Every item gets the same pixel size, read once from dimension resources and stored in
         * each SharingTargetItem.
         */
        val itemWidth = context.resources.getDimensionPixelSize(com.melsatra.android.view.R.dimen.nvued_118px)
        val itemHeight = context.resources.getDimensionPixelSize(com.melsatra.android.view.R.dimen.nvued_90px)
        /**
         * Items keep the order of targets, so the popup shows targets in the order the caller
         * built them.
         */
        targets.forEach {
            list.add(SharingTargetItem(itemWidth, itemHeight, it))
        }
        adapter.update(list)

        binding.btnClose.setOnClickListener(object : ClickDelegate() {
            override fun performClick(v: View) {
                window.dismiss()
            }
        })

    }) {

    companion object {
        @JvmField
        val LOG: Logger = LoggerFactory.getLogger("SharingWindow")

        /**
         * CAUGHT_ON_RENVIZA opens the form URL in a browser, and MORE opens the system share
         * chooser for the file. Any other target does nothing.
         */
        @JvmStatic
        @Deprecated("")
        fun shareImage(activity: Activity, filePath: String?) {
            share(activity) {
                when(it) {
                    SharingTarget.CAUGHT_ON_RENVIZA -> IntentBuilder.browse(activity, NVAppConfig.getCaughtOnRenvizaFormUrl())
                    SharingTarget.MORE -> IntentBuilder.shareImage(activity, filePath, R.string.SocialSharing_ShareTo)
                    else -> {}
                }
            }
        }

        /**
         * Routes targets the same way as the path variant but passes a Uri to the share chooser.
         */
        fun shareImage(activity: Activity, uri: Uri) {
            share(activity) {
                when(it) {
                    SharingTarget.CAUGHT_ON_RENVIZA -> IntentBuilder.browse(activity, NVAppConfig.getCaughtOnRenvizaFormUrl())
                    SharingTarget.MORE -> IntentBuilder.shareImage(activity, uri, R.string.SocialSharing_ShareTo)
                    else -> {}
                }
            }
        }

        @JvmStatic
        fun shareVideo(activity: Activity, preview: Bitmap?, uri: Uri, eventType: NVDeviceEventTypeV2?) {
            share(activity) {
                when(it) {
                    // Only the video helpers handle FACEBOOK.
                    SharingTarget.FACEBOOK -> FacebookSharingUtils.shareVideo(activity, preview, uri)
                    SharingTarget.CAUGHT_ON_RENVIZA -> IntentBuilder.browse(activity, NVAppConfig.getCaughtOnRenvizaFormUrl())
                    SharingTarget.MORE -> IntentBuilder.shareMp4(activity, uri, R.string.SocialSharing_ShareTo)
                    else -> {}
                }
            }
        }

        @JvmStatic
        fun shareVideo(activity: Activity, preview: Bitmap?, filePath: String, eventType: NVDeviceEventTypeV2?) {
            share(activity) {
                // The end clip is appended first, and the target is routed inside the completion
                // callback using the returned path. As a result, every target waits for the
                // conversion, including CAUGHT_ON_RENVIZA, which ignores the path.
                MediaConverterUtils.appendVideoEndClip(activity, filePath) { path ->
                    when(it) {
                        SharingTarget.FACEBOOK -> FacebookSharingUtils.shareVideo(activity, preview, path)
                        SharingTarget.CAUGHT_ON_RENVIZA -> IntentBuilder.browse(activity, NVAppConfig.getCaughtOnRenvizaFormUrl())
                        SharingTarget.MORE -> IntentBuilder.shareMp4(activity, path, R.string.SocialSharing_ShareTo)
                        else -> {}
                    }
                }
            }
        }

        fun share(activity: Activity, callback: ((SharingTarget?) -> Unit)? = null) {
            val fbSharingSupported = AppFeatures.USE_FACEBOOK_SHARING
            val fbInstalled = FacebookSharingUtils.isFacebookAppInstalled(activity)
            LOG.debug("fbInstalled:$fbInstalled, fbSharingSupported:$fbSharingSupported")
            val targets = ArrayList<SharingTarget>()

            // CAUGHT_ON_RENVIZA is added unconditionally, so MORE is always added too and the
            // window is always shown; the Facebook flags are only logged.
            targets.add(SharingTarget.CAUGHT_ON_RENVIZA)
            if (targets.isNotEmpty())
                targets.add(SharingTarget.MORE)
            if (targets.isEmpty())
                callback?.invoke(SharingTarget.MORE)
            else
                SharingWindow(activity, targets, callback).showAtBottomOf(activity)
        }
    }

    open class SharingListAdapter(val callback: ((SharingTarget) -> Unit)? = null) : BindingRecyclerViewAdapter<WindowSharingItemBinding, SharingTargetItem>() {

        /**
         * The data set starts empty and is filled by the single update call in the window setup.
         */
        override fun onCreateDataSet(): MutableList<SharingTargetItem> {
            return ArrayList<SharingTargetItem>()
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.window_sharing_item
        }

        override fun onBindViewHolder(parent: ViewGroup, binding: WindowSharingItemBinding, holder: BindingViewHolder<WindowSharingItemBinding>, position: Int) {
            val item = dataSet[position]
            // The item itself becomes the root view's layout params, so each cell takes the width
            // and height stored in it.
            binding.root.layoutParams = item
            // binding.model receives the target for the item layout to display.
            binding.model = item!!.target
            binding.root.setOnClickListener(object : ClickDelegate() {
                override fun performClick(v: View) {
                    LOG.debug("pos:{}, item:{}", position, item)
                    // The reported target comes from the item captured at bind time, not from a
                    // lookup when the click happens.
                    callback?.invoke(item.target);
                }

            })
        }

    }

    // Extends FlexboxLayoutManager.LayoutParams so one object carries both the size and the
    // target. A 200x150 item for MORE prints SharingTargetItem[200x150, MORE].
    class SharingTargetItem(width: Int, height: Int, val target: SharingTarget) : FlexboxLayoutManager.LayoutParams(width, height) {

        override fun toString(): String {
            return "SharingTargetItem[${width}x$height, $target]"
        }

    }

}
