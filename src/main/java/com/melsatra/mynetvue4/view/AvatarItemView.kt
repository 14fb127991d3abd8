/*
 * Shows the current user's avatar as a clickable item that opens the photo picker, connecting an
 * Avatar helper to the icon view and starting a download as soon as the view is built. The host
 * must forward activity results through handleResult for a picked image to be uploaded. Detaching
 * from the window dismisses the popup and stops the download.
 */
package com.melsatra.mynetvue4.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.melsatra.android.utils.doInflate
import com.melsatra.android.utils.onClicked
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.V6ViewAvatarItemBinding
import com.melsatra.mynetvue4.view.picselect.CameraUtils

class AvatarItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    internal val avatar = Avatar()
    private val binding: V6ViewAvatarItemBinding = doInflate(R.layout.v6_view_avatar_item) {
        root.onClicked {
            avatar.showSelector(root)
        }
    }

    init {
        // The loader is set before the first download so that every load draws into the icon at
        // 200 by 200.
        avatar.view {
            CameraUtils.setImageView(it, binding.icon, 200, 200)
        }
        avatar.download(context)
    }

    fun update() {
        // Ignored while a download is still running.
        avatar.download(context)
    }

    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
        avatar.handleResult(context, requestCode, resultCode, data)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        avatar.release()
    }
}
