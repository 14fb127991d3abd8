/*
 * Hosts the second sign-up screen. onCreate binds the layout to a fresh Register2Model and builds
 * a Register2Presenter with that model and the account manager from NvManagers. It also lets the
 * agreement layout decide whether the top button is enabled. The submit click is passed to the
 * presenter, and the cancel click closes the activity.
 */
package com.melsatra.mynetvue4.ui.register2

import com.melsatra.client.api.AccountManager
import javax.inject.Inject
import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.melsatra.client.api.NvManagers
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.Register2Binding
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.utils.bindContentView

class Register2Activity : BaseActivity() {
    /**
     * component.inject fills this in onAppComponentBuilt, but onCreate gives the presenter the
     * account manager from NvManagers instead.
     */
    @JvmField @Inject var accountManager: AccountManager? = null
    private var mPresenter: Register2Presenter? = null

    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = bindContentView<Register2Binding>(R.layout.activity_register_v2, false)
        val model = Register2Model()
        binding.model = model
        mPresenter = Register2Presenter(this, model, NvManagers.checkIfUpdate(this).account())
        binding.agreeLayout.checkButtonEnable(binding.topBtn)

        // When this feature flag is on, icons are shown in front of the email, phone and password
        // fields and the tips become visible.
        if (AppFeatures.USE_ICON_IN_FRONT_OF_EDITOR_001) {
            model.emailIcon.set(R.drawable.user_email)
            model.phoneIcon.set(R.drawable.user_phone)
            model.passwordIcon.set(R.drawable.user_password)
            model.tipsVisible.set(true)
        }

    }

    override fun getStatusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.status_bar_bgcolor_login)
    }

    fun onCancelClick(v: View) {
        finish()
    }

    fun onButtonClick(v: View) {
        mPresenter?.onRegister(v)
    }

    companion object {
        @JvmStatic
        fun start(context: Activity) {
            IntentBuilder(context, Register2Activity::class.java).start(context)
        }
    }

}
