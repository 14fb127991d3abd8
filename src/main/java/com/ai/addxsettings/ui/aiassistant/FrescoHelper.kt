/*
 * Provides one static helper that points a Fresco SimpleDraweeView at an image URL.
 */
package com.ai.addxsettings.ui.aiassistant

import android.net.Uri

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequest

class FrescoHelper {
    companion object {
        /**
         * A null url gives no Uri for the request, and a null view skips the final assignment;
         * passing the old controller lets Fresco reuse it.
         */
        fun loadNetImageToView(imageView: SimpleDraweeView?, url: String?) {
            val controller: DraweeController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(ImageRequest.fromUri(url?.let { Uri.parse(it) }))
                .setOldController(imageView?.controller)
                .build()
            imageView?.controller = controller
        }
    }
}
