/*
 * Shows image URLs as a grid of Fresco drawee views inside the content area inherited from
 * CustomerContentDialog. setCars inflates a GridLayout and adds it to the content. It then adds
 * one image cell per URL and returns the dialog for chaining.
 */
package com.ai.addxsettings.ui.aiassistant

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.GridLayout
import com.belvovia.common.utils.SizeUtils
import com.ai.addxsettings.R
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequest

class CarMarkLabelDialog(context: Context) : CustomerContentDialog(context) {
    fun setCars(carsList: java.util.ArrayList<String>): CarMarkLabelDialog {
        val gridLayout = View.inflate(context, R.layout.inflater_dialog_car_mark, null) as GridLayout
        addToContentView(gridLayout)
        // Stops at index 4, so only the first four URLs appear. An empty list leaves the grid
        // empty.
        for (i in carsList.indices) {
            if (i == 4) {
                break
            }
            val imageView = SimpleDraweeView(context)
            val controller =
                Fresco.newDraweeControllerBuilder()
                    .setImageRequest(ImageRequest.fromUri(Uri.parse(carsList[i])))
                    .setOldController(imageView.controller)
                    .build()
            imageView.controller = controller
            // A weight of 1 on both the row and column specs shares the grid's space equally among
            // the cells. Each cell gets 1dp margins and an 80dp height.
            val layoutParams = GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, 1f)
            )
            val dp1 = SizeUtils.dp2px(1f)
            layoutParams.setMargins(dp1, dp1, dp1, dp1)
            layoutParams.height = SizeUtils.dp2px(80f)
            gridLayout.addView(imageView, layoutParams)

            layoutParams.height = SizeUtils.dp2px(80f)
        }
        return this
    }

    override fun initView() {}
}
