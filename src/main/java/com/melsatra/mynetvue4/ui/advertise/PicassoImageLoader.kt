/*
 * Adapts the banner library's image-loading hook to Picasso: each banner path is logged and, when
 * it is a String, Uri, File or Int, loaded through PicassoUtils and scaled with fit() into the
 * target view.
 */
package com.melsatra.mynetvue4.ui.advertise

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.melsatra.mynetvue4.utils.PicassoUtils
import com.youth.banner.loader.ImageLoader
import java.io.File
import org.slf4j.LoggerFactory

class PicassoImageLoader : ImageLoader() {
    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
        LOG.debug("path:$path")
        // Paths of any other type match no branch, so the view is left unchanged.
        when (path) {
            is String -> PicassoUtils.with(context).load(path).fit().into(imageView)
            is Uri -> PicassoUtils.with(context).load(path).fit().into(imageView)
            is File -> PicassoUtils.with(context).load(path).fit().into(imageView)
            is Int -> PicassoUtils.with(context).load(path.toInt()).fit().into(imageView)
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("PicassoImageLoader")
    }
}
