/*
 * Shows the signed-in user's avatar, names and locale in a data-bound layout, and hands taps,
 * activity results and detach to an Avatar instance. Construction links the binding to an
 * AvatarModel, registers a callback that sets the avatar image into userImage at 200 by 200, and
 * starts a download. update() then refills the model from the stored credential and downloads
 * again. Property order matters: avatar and model must exist before the binding's setup block
 * reads them, and the binding must exist before init uses it.
 */
package com.melsatra.mynetvue4.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.melsatra.android.utils.backgroundColor
import com.melsatra.android.utils.doInflate
import com.melsatra.android.utils.onClicked
import com.melsatra.client.connection.http.NvHttpUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.api.keyManager
import com.melsatra.mynetvue4.databinding.ViewAvatarBinding
import com.melsatra.mynetvue4.ui.home.renviza.HomePageTab
import com.melsatra.mynetvue4.utils.OEMUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import com.melsatra.mynetvue4.view.picselect.CameraUtils
import org.slf4j.LoggerFactory

class AvatarView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        private val LOG = LoggerFactory.getLogger("AvatarView")
    }

    private val avatar = Avatar()
    private val model = AvatarModel()

    private val binding = doInflate<ViewAvatarBinding>(R.layout.view_avatar) {
        model = this@AvatarView.model
        // A tap on the picture opens the selector, while a tap anywhere else on the root opens the
        // user info.
        userImage.onClicked { avatar.showSelectorCompat(root) }
        rootView.onClicked { avatar.showUserInfo(context) }
        // The neutral-UI check only changes the root background colour; the layout and click
        // handlers stay the same.
        if (OEMUtils.useNeutralUI()) {
            rootView.backgroundColor(com.melsatra.android.view.R.color.NV_UED_White)
        }
    }

    init {
        avatar.view { CameraUtils.setImageView(it, binding.userImage, 200, 200) }
        avatar.download(context)
    }

    fun update() {
        val credential = keyManager(context) { userCredential }
        // A null display name is stored as an empty string, which matches the model's starting
        // value.
        model.username.set(credential.visibleNamePreferEmail ?: "")
        model.nickname.set(credential.nickName.orEmpty())
        model.locale.set(NvHttpUtils.getLocaleString())
        // The locale row shows when either the profile tab flag or app UI debugging is on; one of
        // them is enough.
        model.showLocale.set(HomePageTab.PROFILE.showLocale.get() || PreferencesUtils.isAppUIDebugEnabled(context))
        LOG.debug("uname:${model.username.get()}, nickname:${model.nickname.get()}, locale:${model.locale.get()}")
        avatar.download(context)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        avatar.handleResult(context, requestCode, resultCode, data)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        avatar.release()
    }

    /**
     * Observable state read by the inflated layout; the strings start empty and showLocale starts
     * false until update() runs.
     */
    class AvatarModel {
        val nickname = ObservableField("")
        val username = ObservableField("")
        val locale = ObservableField("")
        val showLocale = ObservableBoolean(false)
    }

}
