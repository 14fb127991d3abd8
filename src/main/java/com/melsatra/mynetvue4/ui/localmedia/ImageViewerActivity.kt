/*
 * Shows a full-screen gallery of image paths or URIs passed in an intent. start packs the list,
 * the start position and an optional target size into the intent. onAppComponentBuilt reads them
 * back into fields before onCreate builds a StfalconImageViewer over the list. The viewer is shown
 * on each resume and dismissed and closed on each pause, and dismissing it finishes the activity.
 * loadImage loads each page with Picasso.
 */
package com.melsatra.mynetvue4.ui.localmedia

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import com.melsatra.client.utils.build
import com.melsatra.client.utils.MD5Utils
import com.melsatra.mynetvue4.base.BaseTransparentActivity
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.utils.PicassoUtils
import com.squareup.picasso.Callback
import com.stfalcon.imageviewer.StfalconImageViewer
import java.io.File

class ImageViewerActivity : BaseTransparentActivity() {

    companion object {
        fun start(
            context: Context,
            imageList: List<String>? = null,
            startPosition: Int? = 0,
            width: Int? = 0,
            height: Int? = 0
        ) {
            // Null arguments become 0, so the activity always receives an explicit position and
            // size.
            val builder = IntentBuilder(context, ImageViewerActivity::class.java)
                    .imageList(imageList)
                    .position(startPosition ?: 0)
                    .withWidth(width ?: 0)
                    .withHeight(height ?: 0)
            builder.start(context)
        }
    }

    private var target: ImageView? = null
    private var width: Int = 0
    private var height: Int = 0
    private var imageList: List<String>? = null
    private var startPosition = 0
    private var viewer: StfalconImageViewer<String>? = null

    override fun onAppComponentBuilt(component: AppComponent?, parser: ExtrasParser?) {
        // Without a parser, the list is empty rather than null and every number is 0.
        imageList = parser?.imageList() ?: emptyList()
        width = parser?.width() ?: 0
        height = parser?.height() ?: 0
        startPosition = parser?.position() ?: 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a null list finishes here; an empty one still builds a viewer.
        val list = imageList ?: let {
            finish()
            return
        }

        // An existing viewer is kept. Each page's position comes from indexOf, so with duplicate
        // URLs such as [a, b, a], the third page logs position 0.
        viewer = viewer ?: StfalconImageViewer.Builder(this, list) { t, url ->
            loadImage(t, url, list.indexOf(url))
        }
                    .withHiddenStatusBar(false)
                    .withStartPosition(startPosition)
                    .withTransitionFrom(target)
                    .withImageChangeListener {  }
                    .withDismissListener { finish() }
                    .build()
    }

    override fun onResume() {
        super.onResume()

        viewer?.show()
    }

    override fun onPause() {
        super.onPause()
        // The viewer field is not cleared, so the next onResume calls show on this same viewer.
        viewer?.dismiss()
        viewer?.close()
    }

    private fun loadImage(target: ImageView, url: String, position: Int) {
        // A view without a context logs the error and loads nothing.
        val ctxt = target.context ?: let {
            LOG.error("target.context invalid, position:$position, url:$url")
            return
        }
        // A picture kept on this phone is named by its path (the event detail's), which Picasso reads as a file.
        PicassoUtils.with(ctxt)
                .load(if (url.startsWith("/")) Uri.fromFile(File(url)) else Uri.parse(url))
                .stableKey(MD5Utils.getMD5(url))
                .noPlaceholder()
                .build {
                    // Resizing needs both sizes to be positive, so 800 by 0, or the default 0 by
                    // 0, loads the image unscaled.
                    if (width > 0 && height > 0) {
                        this.resize(width, height)
                    }
                }
                .into(target, object : Callback {
                    override fun onSuccess() {
                        LOG.debug("position:$position, url:$url")
                    }

                    override fun onError(e: Exception?) {
                        LOG.error("position:$position, url:$url")
                    }
                })
    }
}
