/*
 * Shows and submits the nickname-editing screen, built on the generic UpdateTextActivity flow. The
 * injected credential supplies the current nickname, which onCreate puts into the shared
 * UpdateTextModel with the screen's texts. fetchData sends the edited name to the account service
 * and returns it. A success result closes the screen, and a failure is logged and passed to
 * ExceptionUtils.
 */
package com.melsatra.mynetvue4.ui.menu2.account

import android.app.Activity
import android.os.Bundle

import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.central.request.UpdateUserRequest
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.databinding.ActivityUpdateTextBinding
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.common.UpdateTextActivity
import com.melsatra.mynetvue4.ui.common.UpdateTextModel
import com.melsatra.mynetvue4.utils.NVUtils

import javax.inject.Inject

class ChangeUserNameActivity : UpdateTextActivity<String>()
{
    companion object {
        @JvmStatic
        fun start(context: Activity) {
            IntentBuilder(context, ChangeUserNameActivity::class.java).start(context)
        }
    }

    /**
     * Filled by component.inject in onUserComponentBuilt; it is lateinit, so reading it before
     * injection throws.
     */
    @Inject
    lateinit var credential: NVUserCredential

    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?, binding: ActivityUpdateTextBinding, model: UpdateTextModel) {
        val useNicknameTips = AppFeatures.USE_NICKNAME_TIPS
        model.setFormatter(UpdateTextModel.DEFAULT_FORMATTER)
        // originName keeps the starting nickname, and name starts with the same value, so the
        // field opens showing the current nickname.
        model.originName = credential.getNickName()
        model.name.set(model.originName)
        model.title.set(getString(R.string.Nickname_Text_Title))
        model.cancel.set(getString(R.string.Nickname_Button_Cancel))
        model.submit.set(getString(R.string.Nickname_Button_Save))
        model.nameHint.set(getString(R.string.Nickname_Placeholder_Nickname))
        // When the feature flag is off, tips is set to an empty string rather than left unset.
        model.tips.set(if (useNicknameTips) getString(R.string.Nickname_Text_Tip) else "")
    }

    override fun isValidate(text: String, onSubmit: Boolean): Boolean {
        return NVUtils.validateNikeName(text)
    }

    @Throws(Exception::class)
    override fun fetchData(model: UpdateTextModel): String {
        // Only the third constructor argument, the edited name, carries a value; the others are
        // passed as null. Any exception from the request escapes, as @Throws declares.
        NvManagers.checkIfUpdate(this).account().updateUserRequest(UpdateUserRequest(null, null, model.name.get(), null))
        // Returns the name that was sent, not a value read back from the server; the !! throws if
        // name is null.
        return model.name.get()!!
    }

    override fun handleUpdateTextResult(result: String?) {
        finish()
    }

    override fun handleUpdateTextError(e: Throwable) {
        LOG.info("change name failed: {}", Throwables.getStackTraceAsString(e))
        ExceptionUtils.handle(this, e)
    }

}
